/*
 * Binds the dialog_academic_new layout: a ConstraintLayout root, seven plain child views, and one
 * included title bar that is exposed as its own binding. The inflate overloads create the tree and
 * pass it to bind, which resolves each child in order and then calls the private constructor.
 * Unlike the other lookups, formation_top is found as an untyped View and handed to
 * ViewCommonTitlebarWithstatebarBinding.bind. Callers therefore reach the title bar's children
 * through formationTop rather than through fields on this class.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;

public final class DialogAcademicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * A nested binding rather than a View. The included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding formationTop;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final LottieAnimationView petIcon;

  @NonNull
  public final ShapedLabelView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPetSpeech;

  /**
   * Private, so instances only come from bind after every required view has been found.
   */
  private DialogAcademicNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout bottomPanel,
      @NonNull ViewCommonTitlebarWithstatebarBinding formationTop,
      @NonNull FrameLayout petDialog, @NonNull LottieAnimationView petIcon,
      @NonNull ShapedLabelView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvPetSpeech) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomPanel = bottomPanel;
    this.formationTop = formationTop;
    this.petDialog = petDialog;
    this.petIcon = petIcon;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvPetSpeech = tvPetSpeech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcademicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcademicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_academic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcademicNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.formation_top;
      // Looked up as a plain View, because only its presence is checked here. Typing its contents
      // is left to the nested bind call.
      View formationTop = ViewBindings.findChildViewById(rootView, id);
      if (formationTop == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind acts on the included tree even if a
      // later view such as tv_btn turns out to be missing and this method then throws.
      ViewCommonTitlebarWithstatebarBinding binding_formationTop = ViewCommonTitlebarWithstatebarBinding.bind(formationTop);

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

      id = R.id.tv_btn;
      ShapedLabelView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pet_speech;
      TextView tvPetSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvPetSpeech == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // after all lookups succeed.
      return new DialogAcademicNewBinding((ConstraintLayout) rootView, bg, bottomPanel,
          binding_formationTop, petDialog, petIcon, tvBtn, tvContent, tvPetSpeech);
    }
    // The exception names the first missing view in check order. For example, if both bg and
    // tv_btn are absent, only bg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
