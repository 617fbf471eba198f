/*
 * Binds the view_scene_drink_pour layout to typed fields. The inflate overloads create the view
 * tree and forward its root to bind. bind looks up the seven required children in a fixed order
 * and builds the binding only when all of them are present. Unlike the root, none of these fields
 * comes from the root itself, so every one needs a successful child lookup.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.DynamicCustomProgressBar;

/**
 * Instances hold their view references for as long as the caller keeps the binding; nothing here
 * releases or replaces them.
 */
public final class ViewSceneDrinkPourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colProgress;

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

  /**
   * Only bind calls this constructor, after each argument has passed its null check.
   */
  private ViewSceneDrinkPourBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerLine,
      @NonNull ConstraintLayout colProgress, @NonNull LottieAnimationView lottieEnd,
      @NonNull ImageView mainIcon, @NonNull LottieAnimationView mainIconLottie,
      @NonNull TextView narration, @NonNull DynamicCustomProgressBar progressBar) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colProgress = colProgress;
    this.lottieEnd = lottieEnd;
    this.mainIcon = mainIcon;
    this.mainIconLottie = mainIconLottie;
    this.narration = narration;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneDrinkPourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates into parent only to resolve layout params, then attaches by hand so that the returned
   * binding wraps the new root and not the parent. A null parent together with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ViewSceneDrinkPourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scene_drink_pour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, because the final constructor call casts rootView unchecked.
   */
  @NonNull
  public static ViewSceneDrinkPourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.centerLine;
      // Returns null when no child of the root carries this id; a match of another class throws
      // ClassCastException at this cast.
      Space centerLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.colProgress;
      ConstraintLayout colProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colProgress == null) {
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

      // Reached only after all seven lookups succeeded.
      return new ViewSceneDrinkPourBinding((ConstraintLayout) rootView, centerLine, colProgress,
          lottieEnd, mainIcon, mainIconLottie, narration, progressBar);
    }
    // id still holds the last id tried, so the message names the first required view missing in
    // check order; for example, if centerLine is absent, later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
