/*
 * Turns the activity_improve_info layout into typed view references. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up sixteen
 * descendants by ID in a fixed order and throws on the first one it cannot find. The private
 * constructor is reached only from bind, so every binding it returns has all public fields set and
 * non-null. getRoot gives back the root, which is held privately.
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
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedEditText;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class ActivityImproveInfoBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; getRoot is its only accessor, which is what the
   * ViewBinding contract asks for.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ShapedFrameLayout centerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ShapedFrameLayout flHeadUpload;

  @NonNull
  public final ImageView icMatchDialogTop;

  @NonNull
  public final ShapedEditText inputName;

  @NonNull
  public final ShapedTextView inputNum;

  @NonNull
  public final ShapedImageView ivInfoHead;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ShapedImageView tvCamera;

  @NonNull
  public final ShapedLabelView tvSexBoy;

  @NonNull
  public final ShapedLabelView tvSexGirl;

  @NonNull
  public final MoveEffectRelativeLayout tvSure;

  @NonNull
  public final ShapedLabelView tvSureText;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments is
   * null when it runs.
   */
  private ActivityImproveInfoBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ShapedFrameLayout centerView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout contentView, @NonNull ShapedFrameLayout flHeadUpload,
      @NonNull ImageView icMatchDialogTop, @NonNull ShapedEditText inputName,
      @NonNull ShapedTextView inputNum, @NonNull ShapedImageView ivInfoHead,
      @NonNull LottieAnimationView splashAnimation, @NonNull TextView title,
      @NonNull ConstraintLayout topView, @NonNull ShapedImageView tvCamera,
      @NonNull ShapedLabelView tvSexBoy, @NonNull ShapedLabelView tvSexGirl,
      @NonNull MoveEffectRelativeLayout tvSure, @NonNull ShapedLabelView tvSureText) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.flHeadUpload = flHeadUpload;
    this.icMatchDialogTop = icMatchDialogTop;
    this.inputName = inputName;
    this.inputNum = inputNum;
    this.ivInfoHead = ivInfoHead;
    this.splashAnimation = splashAnimation;
    this.title = title;
    this.topView = topView;
    this.tvCamera = tvCamera;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
    this.tvSure = tvSure;
    this.tvSureText = tvSureText;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params have nothing to be generated against until
   * the caller adds the root to a container.
   */
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always deferred to addView below, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_improve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the labeled block is left early it still holds the ID
    // that failed, and the error below names exactly that view.
    int id;
    // Lookups run top to bottom and the first null breaks out. If both center_view and title were
    // absent, only center_view would be reported.
    missingId: {
      id = R.id.center_view;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. Its generic result is cast to the declared type, so a view of another
      // class under this ID throws ClassCastException instead of reaching the null check.
      ShapedFrameLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.flHeadUpload;
      ShapedFrameLayout flHeadUpload = ViewBindings.findChildViewById(rootView, id);
      if (flHeadUpload == null) {
        break missingId;
      }

      id = R.id.ic_match_dialog_top;
      ImageView icMatchDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (icMatchDialogTop == null) {
        break missingId;
      }

      id = R.id.input_name;
      ShapedEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_num;
      ShapedTextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.ivInfoHead;
      ShapedImageView ivInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHead == null) {
        break missingId;
      }

      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      ShapedImageView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_sex_boy;
      ShapedLabelView tvSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      ShapedLabelView tvSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MoveEffectRelativeLayout tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_sure_text;
      ShapedLabelView tvSureText = ViewBindings.findChildViewById(rootView, id);
      if (tvSureText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ShapedConstraintLayout. Any other root
      // type throws ClassCastException here, even after every child was found.
      return new ActivityImproveInfoBinding((ShapedConstraintLayout) rootView, centerView,
          contentLayout, contentView, flHeadUpload, icMatchDialogTop, inputName, inputNum,
          ivInfoHead, splashAnimation, title, topView, tvCamera, tvSexBoy, tvSexGirl, tvSure,
          tvSureText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified name, so a missing tv_sure yields a message ending in id/tv_sure rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
