/*
 * Binds the dialog_break_shell layout: a ConstraintLayout root with a Lottie animation view, two
 * plain View elements, a shaped text view, a shaped label and a MoveEffectRelativeLayout. The
 * inflate overloads create the tree and hand it to bind. bind resolves each child by id in a fixed
 * order and constructs the binding only when all six are present, throwing a NullPointerException
 * that names the first missing id otherwise.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogBreakShellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView breakAnimation;

  /**
   * Typed as a plain View, so bind only requires that a view with this id exists, whatever its
   * class. The same holds for ellipse2.
   */
  @NonNull
  public final View ellipse1;

  @NonNull
  public final View ellipse2;

  @NonNull
  public final ShapedTextView tips;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogBreakShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView breakAnimation, @NonNull View ellipse1, @NonNull View ellipse2,
      @NonNull ShapedTextView tips, @NonNull ShapedLabelView tvAgreeText,
      @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.breakAnimation = breakAnimation;
    this.ellipse1 = ellipse1;
    this.ellipse2 = ellipse2;
    this.tips = tips;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_break_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakShellBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each lookup is generic in its return type, so a view whose id matches but whose class does
    // not fit the declared type fails with a ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.break_animation;
      LottieAnimationView breakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (breakAnimation == null) {
        break missingId;
      }

      id = R.id.ellipse1;
      View ellipse1 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse1 == null) {
        break missingId;
      }

      id = R.id.ellipse2;
      View ellipse2 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse2 == null) {
        break missingId;
      }

      id = R.id.tips;
      ShapedTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_further;
      MoveEffectRelativeLayout tvFurther = ViewBindings.findChildViewById(rootView, id);
      if (tvFurther == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which is checked only after all six children
      // have been found.
      return new DialogBreakShellBinding((ConstraintLayout) rootView, breakAnimation, ellipse1,
          ellipse2, tips, tvAgreeText, tvFurther);
    }
    // Because id is overwritten before each lookup, it holds the failing one here. For example, if
    // tips is absent, the message ends in id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
