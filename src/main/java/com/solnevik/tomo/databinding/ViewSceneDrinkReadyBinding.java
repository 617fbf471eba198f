/*
 * Binds the view_scene_drink_ready layout, which has fourteen required child views, to typed
 * fields. inflate creates the tree from that layout, and bind checks each child by id in the order
 * of the fields, casting it to its declared class. The constructor receives the results only when
 * every lookup succeeded. Otherwise the first missing id ends the checks and is reported in a
 * NullPointerException.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.DynamicCustomProgressBar;

/**
 * The public fields are final and are set once by bind, so any one binding always points at the
 * same view objects.
 */
public final class ViewSceneDrinkReadyBinding implements ViewBinding {
  /**
   * The top view returned by getRoot, which is the object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colProgress;

  @NonNull
  public final ConstraintLayout colTips;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LottieAnimationView lottieEnd;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final TextView narration;

  @NonNull
  public final DynamicCustomProgressBar progressBar;

  @NonNull
  public final ShapedRelativeLayout srlLottie;

  @NonNull
  public final ShapedRelativeLayout srlTips;

  @NonNull
  public final TextView tvMainVoice;

  /**
   * Private so that a binding can only be created through bind, with every view already checked
   * for null.
   */
  private ViewSceneDrinkReadyBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerLine,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colProgress,
      @NonNull ConstraintLayout colTips, @NonNull LinearLayout llSelector,
      @NonNull LottieAnimationView lottie, @NonNull LottieAnimationView lottieEnd,
      @NonNull ImageView mainIcon, @NonNull LottieAnimationView mainIconLottie,
      @NonNull TextView narration, @NonNull DynamicCustomProgressBar progressBar,
      @NonNull ShapedRelativeLayout srlLottie, @NonNull ShapedRelativeLayout srlTips,
      @NonNull TextView tvMainVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colProgress = colProgress;
    this.colTips = colTips;
    this.llSelector = llSelector;
    this.lottie = lottie;
    this.lottieEnd = lottieEnd;
    this.mainIcon = mainIcon;
    this.mainIconLottie = mainIconLottie;
    this.narration = narration;
    this.progressBar = progressBar;
    this.srlLottie = srlLottie;
    this.srlTips = srlTips;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and attaches nothing, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ViewSceneDrinkReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneDrinkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; returning the parent, as LayoutInflater does when attaching,
    // would hand bind the wrong root.
    View root = inflater.inflate(R.layout.view_scene_drink_ready, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout and it
   * contains each id with the expected class.
   */
  @NonNull
  public static ViewSceneDrinkReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.centerLine;
      // Lookups cover only the descendants of rootView, so a required id placed on the root itself
      // would count as missing.
      Space centerLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.colBottom;
      ConstraintLayout colBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colProgress;
      ConstraintLayout colProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colProgress == null) {
        break missingId;
      }

      id = R.id.colTips;
      ConstraintLayout colTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colTips == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.lottie;
      // lottie and lottieEnd are checked separately, so either one missing stops the chain at its
      // own id.
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottieEnd;
      LottieAnimationView lottieEnd = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieEnd == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.mainIconLottie;
      LottieAnimationView mainIconLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (mainIconLottie == null) {
        break missingId;
      }

      id = R.id.narration;
      TextView narration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      id = R.id.progressBar;
      DynamicCustomProgressBar progressBar = (DynamicCustomProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.srlLottie;
      ShapedRelativeLayout srlLottie = (ShapedRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLottie == null) {
        break missingId;
      }

      id = R.id.srlTips;
      ShapedRelativeLayout srlTips = (ShapedRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlTips == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // rootView is cast here without a check, so a root of any class other than ConstraintLayout
      // throws ClassCastException even when all children were found.
      return new ViewSceneDrinkReadyBinding((ConstraintLayout) rootView, centerLine, colBottom,
          colProgress, colTips, llSelector, lottie, lottieEnd, mainIcon, mainIconLottie, narration,
          progressBar, srlLottie, srlTips, tvMainVoice);
    }
    // Only a break reaches here, leaving id at the first missing view; getResourceName turns it
    // into a package:type/entry name such as com.solnevik.tomo:id/tvMainVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
