/*
 * Binds the ConstraintLayout root of R.layout.view_momo_time to sixteen required descendant views.
 * These include nested ConstraintLayouts, a ShapedFrameLayout, a FrameLayout, a
 * LottieAnimationView, a ViewSceneBtn, several ImageViews and two TextViews. Callers get an
 * instance only through inflate or bind: inflate inflates the layout and defers to bind, and bind
 * resolves every id in a fixed order. bind calls the private constructor only when all sixteen
 * views are present. Instances share no state; each binding holds only the references it was built
 * with, and getRoot returns the same root every time.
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
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ViewSceneBtn;

public final class ViewMomoTimeBinding implements ViewBinding {
  /**
   * This is the root passed to bind. getRoot hands it back with the narrower ConstraintLayout
   * type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSceneBtn btn;

  @NonNull
  public final ConstraintLayout col;

  @NonNull
  public final ConstraintLayout colContent;

  @NonNull
  public final ShapedFrameLayout colInfo;

  @NonNull
  public final FrameLayout flAddContent;

  @NonNull
  public final LottieAnimationView fullScreenLottie;

  @NonNull
  public final ImageView ivCameraBottom;

  @NonNull
  public final ImageView ivCameraTop;

  @NonNull
  public final ShapedImageView ivDefault;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivStarLeft;

  @NonNull
  public final ImageView ivStarRight;

  @NonNull
  public final ImageView ivTitleFlag;

  @NonNull
  public final TextView timeDescribe;

  @NonNull
  public final TextView timeTitle;

  /**
   * This constructor is private, so bind is its only caller, and it receives views that bind has
   * already null-checked. The argument order must match the field order, since many parameters
   * share a type and a swap between two ImageView arguments would still type-check.
   */
  private ViewMomoTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewSceneBtn btn,
      @NonNull ConstraintLayout col, @NonNull ConstraintLayout colContent,
      @NonNull ShapedFrameLayout colInfo, @NonNull FrameLayout flAddContent,
      @NonNull LottieAnimationView fullScreenLottie, @NonNull ImageView ivCameraBottom,
      @NonNull ImageView ivCameraTop, @NonNull ShapedImageView ivDefault,
      @NonNull ImageView ivHeart, @NonNull ImageView ivPop, @NonNull ImageView ivStarLeft,
      @NonNull ImageView ivStarRight, @NonNull ImageView ivTitleFlag,
      @NonNull TextView timeDescribe, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.col = col;
    this.colContent = colContent;
    this.colInfo = colInfo;
    this.flAddContent = flAddContent;
    this.fullScreenLottie = fullScreenLottie;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraTop = ivCameraTop;
    this.ivDefault = ivDefault;
    this.ivHeart = ivHeart;
    this.ivPop = ivPop;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.ivTitleFlag = ivTitleFlag;
    this.timeDescribe = timeDescribe;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false, so the root gets no
    // LayoutParams from the layout's layout_ attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because inflating with true would return parent rather
    // than the new root; the attach is done by addView after inflation instead. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_momo_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomoTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step writes id before its lookup, so on a break id still names the view that was not
    // found. Order matters when several views are missing: only the first in this sequence,
    // starting with btn, is reported, and later ids are not searched.
    missingId: {
      id = R.id.btn;
      ViewSceneBtn btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.col;
      ConstraintLayout col = ViewBindings.findChildViewById(rootView, id);
      if (col == null) {
        break missingId;
      }

      id = R.id.colContent;
      ConstraintLayout colContent = ViewBindings.findChildViewById(rootView, id);
      if (colContent == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ShapedFrameLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
        break missingId;
      }

      id = R.id.flAddContent;
      FrameLayout flAddContent = ViewBindings.findChildViewById(rootView, id);
      if (flAddContent == null) {
        break missingId;
      }

      id = R.id.fullScreenLottie;
      LottieAnimationView fullScreenLottie = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLottie == null) {
        break missingId;
      }

      id = R.id.ivCameraBottom;
      ImageView ivCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottom == null) {
        break missingId;
      }

      id = R.id.ivCameraTop;
      ImageView ivCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTop == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ShapedImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivPop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.ivStarLeft;
      ImageView ivStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.ivStarRight;
      ImageView ivStarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.ivTitleFlag;
      ImageView ivTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFlag == null) {
        break missingId;
      }

      id = R.id.timeDescribe;
      TextView timeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (timeDescribe == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // sixteen children were found.
      return new ViewMomoTimeBinding((ConstraintLayout) rootView, btn, col, colContent, colInfo,
          flAddContent, fullScreenLottie, ivCameraBottom, ivCameraTop, ivDefault, ivHeart, ivPop,
          ivStarLeft, ivStarRight, ivTitleFlag, timeDescribe, timeTitle);
    }
    // getResourceName turns the int id into package:type/entry form; for example, a missing
    // timeTitle gives a message ending in ":id/timeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
