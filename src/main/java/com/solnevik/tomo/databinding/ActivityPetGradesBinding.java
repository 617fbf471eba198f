/*
 * Binds the view tree of R.layout.activity_pet_grades to typed fields, including two nested
 * bindings and a ViewStub. inflate hands the root to bind, which finds each child by id in field
 * order and wraps the two included layouts in their own bindings. It then passes everything to the
 * private constructor. A missing id stops binding with a NullPointerException that names it. This
 * binding has no main field, so the root is reached only through getRoot.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.PrinterTextView;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityPetGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bk;

  /**
   * Declared as plain View, so only View methods are available without a cast; petGradesBg is the
   * same.
   */
  @NonNull
  public final View bottomConstraint;

  /**
   * A nested binding built from the view under R.id.dialog_view, so the dialog's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutGradesDialogViewBinding dialogView;

  @NonNull
  public final FrameLayout flCheckOut;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final View petGradesBg;

  /**
   * Holds the ViewStub itself. After the stub is inflated, Android removes it from the hierarchy
   * and puts the inflated layout in its place, so this field does not lead to the inflated
   * content.
   */
  @NonNull
  public final ViewStub petGradesSecond;

  @NonNull
  public final LottieAnimationView petIcon;

  @NonNull
  public final CatView petIconNormal;

  @NonNull
  public final PrinterTextView petPrinterText;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding top;

  private ActivityPetGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bk, @NonNull View bottomConstraint,
      @NonNull LayoutGradesDialogViewBinding dialogView, @NonNull FrameLayout flCheckOut,
      @NonNull FrameLayout petDialog, @NonNull View petGradesBg,
      @NonNull ViewStub petGradesSecond, @NonNull LottieAnimationView petIcon,
      @NonNull CatView petIconNormal, @NonNull PrinterTextView petPrinterText,
      @NonNull ViewCommonTitlebarWithstatebarBinding top) {
    this.rootView = rootView;
    this.bk = bk;
    this.bottomConstraint = bottomConstraint;
    this.dialogView = dialogView;
    this.flCheckOut = flCheckOut;
    this.petDialog = petDialog;
    this.petGradesBg = petGradesBg;
    this.petGradesSecond = petGradesSecond;
    this.petIcon = petIcon;
    this.petIconNormal = petIconNormal;
    this.petPrinterText = petPrinterText;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pet_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetGradesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after an early break the code below can name the first
    // missing view; views later in the order are not checked.
    missingId: {
      id = R.id.bk;
      ImageView bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.bottom_constraint;
      View bottomConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }
      // Wraps the dialog_view view in its own binding, and the constructor receives that binding
      // rather than the view.
      LayoutGradesDialogViewBinding binding_dialogView = LayoutGradesDialogViewBinding.bind(dialogView);

      id = R.id.flCheckOut;
      FrameLayout flCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (flCheckOut == null) {
        break missingId;
      }

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_grades_bg;
      View petGradesBg = ViewBindings.findChildViewById(rootView, id);
      if (petGradesBg == null) {
        break missingId;
      }

      id = R.id.pet_grades_second;
      ViewStub petGradesSecond = ViewBindings.findChildViewById(rootView, id);
      if (petGradesSecond == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      LottieAnimationView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.pet_icon_normal;
      CatView petIconNormal = ViewBindings.findChildViewById(rootView, id);
      if (petIconNormal == null) {
        break missingId;
      }

      id = R.id.pet_printer_text;
      PrinterTextView petPrinterText = ViewBindings.findChildViewById(rootView, id);
      if (petPrinterText == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Same pattern for the title bar: the view under R.id.top becomes a nested binding stored in
      // the top field.
      ViewCommonTitlebarWithstatebarBinding binding_top = ViewCommonTitlebarWithstatebarBinding.bind(top);

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityPetGradesBinding((ConstraintLayout) rootView, bk,
          bottomConstraint, binding_dialogView, flCheckOut, petDialog, petGradesBg, petGradesSecond,
          petIcon, petIconNormal, petPrinterText, binding_top);
    }
    // The failing id is turned into its full resource name, for example one ending in
    // :id/pet_icon, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
