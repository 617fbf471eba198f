/*
 * Binds the view_scene_kitechen_food_fry layout to fourteen typed view fields. Among them are a
 * SegmentedProgressBar from the app's own view package and three LottieAnimationViews. inflate
 * builds the tree and hands it to bind, which looks up each child by id in a fixed order and
 * constructs the binding only after all of them are found. A missing view aborts the whole bind
 * with an exception naming its resource, so a partly filled binding is never returned.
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
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.SegmentedProgressBar;

public final class ViewSceneKitechenFoodFryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast from the bound view in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colTips;

  @NonNull
  public final ConstraintLayout colWheel;

  @NonNull
  public final SegmentedProgressBar cookProgressbar;

  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final LottieAnimationView pointLottie;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final LottieAnimationView resultLottie;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPetVoiceHolder;

  @NonNull
  public final ImageView validFlag;

  @NonNull
  public final ImageView wheel;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ViewSceneKitechenFoodFryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colTips,
      @NonNull ConstraintLayout colWheel, @NonNull SegmentedProgressBar cookProgressbar,
      @NonNull ImageView ivPot, @NonNull LinearLayout llSelector,
      @NonNull LottieAnimationView mainIconLottie, @NonNull LottieAnimationView pointLottie,
      @NonNull ImageView pointer, @NonNull LottieAnimationView resultLottie, @NonNull Space space,
      @NonNull TextView tvPetVoiceHolder, @NonNull ImageView validFlag,
      @NonNull ImageView wheel) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.colTips = colTips;
    this.colWheel = colWheel;
    this.cookProgressbar = cookProgressbar;
    this.ivPot = ivPot;
    this.llSelector = llSelector;
    this.mainIconLottie = mainIconLottie;
    this.pointLottie = pointLottie;
    this.pointer = pointer;
    this.resultLottie = resultLottie;
    this.space = space;
    this.tvPetVoiceHolder = tvPetVoiceHolder;
    this.validFlag = validFlag;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneKitechenFoodFryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneKitechenFoodFryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so bind always receives the layout's
    // own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scene_kitechen_food_fry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneKitechenFoodFryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Any null lookup leaves this labeled block early and skips the constructor, which leads to
    // the exception after the block.
    missingId: {
      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colTips;
      ConstraintLayout colTips = ViewBindings.findChildViewById(rootView, id);
      if (colTips == null) {
        break missingId;
      }

      id = R.id.colWheel;
      ConstraintLayout colWheel = ViewBindings.findChildViewById(rootView, id);
      if (colWheel == null) {
        break missingId;
      }

      id = R.id.cookProgressbar;
      // The generic lookup is cast to SegmentedProgressBar on assignment, so a view of another
      // class under this id raises ClassCastException rather than the missing-view error.
      SegmentedProgressBar cookProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cookProgressbar == null) {
        break missingId;
      }

      id = R.id.ivPot;
      ImageView ivPot = ViewBindings.findChildViewById(rootView, id);
      if (ivPot == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.mainIconLottie;
      LottieAnimationView mainIconLottie = ViewBindings.findChildViewById(rootView, id);
      if (mainIconLottie == null) {
        break missingId;
      }

      id = R.id.pointLottie;
      LottieAnimationView pointLottie = ViewBindings.findChildViewById(rootView, id);
      if (pointLottie == null) {
        break missingId;
      }

      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.resultLottie;
      LottieAnimationView resultLottie = ViewBindings.findChildViewById(rootView, id);
      if (resultLottie == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvPetVoiceHolder;
      TextView tvPetVoiceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoiceHolder == null) {
        break missingId;
      }

      id = R.id.validFlag;
      ImageView validFlag = ViewBindings.findChildViewById(rootView, id);
      if (validFlag == null) {
        break missingId;
      }

      id = R.id.wheel;
      ImageView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type: four
      // ImageViews, three LottieAnimationViews and three ConstraintLayouts. Swapping two of the
      // same type would still compile but bind the wrong views.
      return new ViewSceneKitechenFoodFryBinding((ConstraintLayout) rootView, colBottom, colTips,
          colWheel, cookProgressbar, ivPot, llSelector, mainIconLottie, pointLottie, pointer,
          resultLottie, space, tvPetVoiceHolder, validFlag, wheel);
    }
    // Converts the failed id into its package:type/entry resource name, e.g. a missing wheel after
    // all thirteen earlier lookups succeed yields a message ending in id/wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
