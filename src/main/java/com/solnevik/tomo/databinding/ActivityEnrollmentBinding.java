/*
 * Binds the views of the enrollment screen layout to typed fields, either by inflating that layout
 * or by using a root that is already inflated. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, wraps the two included sub-layouts in their own bindings, and
 * throws as soon as one view is absent. Callers read views through the public fields and hand
 * getRoot to the activity or parent.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MomoTimeView;
import com.solnevik.tomo.view.PrinterTextView;

/**
 * Instances are created only inside bind, after every lookup has succeeded, so each field of an
 * existing binding is non-null.
 */
public final class ActivityEnrollmentBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LayoutEnrollmentDialogViewBinding dialogView;

  @NonNull public final View enrollmentInteractionBg;

  /**
   * Holds the stub itself; any layout it later inflates is not bound by this class.
   */
  @NonNull public final ViewStub enrollmentSecond;

  @NonNull public final FrameLayout flCheckOut;

  @NonNull public final MomoTimeView momoView;

  @NonNull public final FrameLayout petDialog;

  @NonNull public final LottieAnimationView petIcon;

  @NonNull public final PrinterTextView petPrinterText;

  @NonNull public final ViewCommonTitlebarWithstatebarBinding top;

  private ActivityEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEnrollmentDialogViewBinding dialogView,
      @NonNull View enrollmentInteractionBg, @NonNull ViewStub enrollmentSecond,
      @NonNull FrameLayout flCheckOut, @NonNull MomoTimeView momoView,
      @NonNull FrameLayout petDialog, @NonNull LottieAnimationView petIcon,
      @NonNull PrinterTextView petPrinterText, @NonNull ViewCommonTitlebarWithstatebarBinding top) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.enrollmentInteractionBg = enrollmentInteractionBg;
    this.enrollmentSecond = enrollmentSecond;
    this.flCheckOut = flCheckOut;
    this.momoView = momoView;
    this.petDialog = petDialog;
    this.petIcon = petIcon;
    this.petPrinterText = petPrinterText;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for it, and attach is always
    // false. Attaching is done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_enrollment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_view;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }
      // The included layout is bound at once, so its own required children are checked before the
      // rest of this layout.
      LayoutEnrollmentDialogViewBinding binding_dialogView = LayoutEnrollmentDialogViewBinding.bind(dialogView);

      id = R.id.enrollment_interaction_bg;
      View enrollmentInteractionBg = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentInteractionBg == null) {
        break missingId;
      }

      id = R.id.enrollment_second;
      ViewStub enrollmentSecond = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentSecond == null) {
        break missingId;
      }

      id = R.id.flCheckOut;
      FrameLayout flCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (flCheckOut == null) {
        break missingId;
      }

      id = R.id.momoView;
      MomoTimeView momoView = ViewBindings.findChildViewById(rootView, id);
      if (momoView == null) {
        break missingId;
      }

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      LottieAnimationView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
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
      ViewCommonTitlebarWithstatebarBinding binding_top = ViewCommonTitlebarWithstatebarBinding.bind(top);

      // The cast expects the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityEnrollmentBinding((ConstraintLayout) rootView, binding_dialogView,
          enrollmentInteractionBg, enrollmentSecond, flCheckOut, momoView, petDialog, petIcon,
          petPrinterText, binding_top);
    }
    // This line is reached only through a break, and id still holds the failed lookup. For
    // example, if dialog_view through pet_dialog are found but pet_icon is not, the message gives
    // pet_icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
