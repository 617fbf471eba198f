/*
 * Binds the activity_pet_weigh layout to typed fields for its required child views, one field per
 * id. inflate builds the tree and hands it to bind. bind can also wrap an existing tree. It finds
 * every child in a fixed order and builds an instance only when all of them are present. Otherwise
 * it throws with the resource name of the first id that was not found. The formation_top view is
 * kept as a nested ViewCommonTitlebarWithstatebarBinding rather than as a raw view, so its own
 * children are reached through that object.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.RoundCircleProgressBar;
import com.solnevik.tomo.view.ticker.TMCountTextView;

public final class ActivityPetWeighBinding implements ViewBinding {
  /**
   * This field is not found by id. It is bind's argument cast to ConstraintLayout, and getRoot()
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final FrameLayout dialogView;

  /**
   * This holds a binding, not a view. Code that needs the included layout's root or children goes
   * through this object.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding formationTop;

  @NonNull
  public final ShapedTextView nextWeight;

  @NonNull
  public final ShapedTextView perWeightTips;

  @NonNull
  public final ShapedImageView petView;

  @NonNull
  public final LottieAnimationView petViewAnimation;

  @NonNull
  public final ShapedTextView preWeight;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvComplete;

  @NonNull
  public final ShapedImageView weightBg1;

  @NonNull
  public final ShapedImageView weightBg2;

  @NonNull
  public final LottieAnimationView weightGuide;

  @NonNull
  public final TMCountTextView weightNum;

  @NonNull
  public final RoundCircleProgressBar weightProgress;

  @NonNull
  public final ShapedImageView weightScale;

  @NonNull
  public final TextView weightUnit;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * That keeps each field non-null, as annotated.
   */
  private ActivityPetWeighBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogTxt,
      @NonNull FrameLayout dialogView, @NonNull ViewCommonTitlebarWithstatebarBinding formationTop,
      @NonNull ShapedTextView nextWeight, @NonNull ShapedTextView perWeightTips,
      @NonNull ShapedImageView petView, @NonNull LottieAnimationView petViewAnimation,
      @NonNull ShapedTextView preWeight, @NonNull ShapedLabelView tvAgreeText,
      @NonNull MoveEffectRelativeLayout tvComplete, @NonNull ShapedImageView weightBg1,
      @NonNull ShapedImageView weightBg2, @NonNull LottieAnimationView weightGuide,
      @NonNull TMCountTextView weightNum, @NonNull RoundCircleProgressBar weightProgress,
      @NonNull ShapedImageView weightScale, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.dialogTxt = dialogTxt;
    this.dialogView = dialogView;
    this.formationTop = formationTop;
    this.nextWeight = nextWeight;
    this.perWeightTips = perWeightTips;
    this.petView = petView;
    this.petViewAnimation = petViewAnimation;
    this.preWeight = preWeight;
    this.tvAgreeText = tvAgreeText;
    this.tvComplete = tvComplete;
    this.weightBg1 = weightBg1;
    this.weightBg2 = weightBg2;
    this.weightGuide = weightGuide;
    this.weightNum = weightNum;
    this.weightProgress = weightProgress;
    this.weightScale = weightScale;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetWeighBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build root layout params for, so the root's
    // layout attributes from the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below. The inflater still uses the parent
    // for layout params, and attachToParent set to true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pet_weigh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeighBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order of the fields. The first one that is missing ends the block with id
    // still set to it. For example, if weight_bg1 and weight_unit are both absent, only weight_bg1
    // is reported.
    missingId: {
      id = R.id.dialog_txt;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException on assignment, not with the missing-view error below.
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.formation_top;
      View formationTop = ViewBindings.findChildViewById(rootView, id);
      if (formationTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      ViewCommonTitlebarWithstatebarBinding binding_formationTop = ViewCommonTitlebarWithstatebarBinding.bind(formationTop);

      id = R.id.next_weight;
      ShapedTextView nextWeight = ViewBindings.findChildViewById(rootView, id);
      if (nextWeight == null) {
        break missingId;
      }

      id = R.id.per_weight_tips;
      ShapedTextView perWeightTips = ViewBindings.findChildViewById(rootView, id);
      if (perWeightTips == null) {
        break missingId;
      }

      id = R.id.pet_view;
      ShapedImageView petView = ViewBindings.findChildViewById(rootView, id);
      if (petView == null) {
        break missingId;
      }

      id = R.id.pet_view_animation;
      LottieAnimationView petViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (petViewAnimation == null) {
        break missingId;
      }

      id = R.id.pre_weight;
      ShapedTextView preWeight = ViewBindings.findChildViewById(rootView, id);
      if (preWeight == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      MoveEffectRelativeLayout tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.weight_bg1;
      ShapedImageView weightBg1 = ViewBindings.findChildViewById(rootView, id);
      if (weightBg1 == null) {
        break missingId;
      }

      id = R.id.weight_bg2;
      ShapedImageView weightBg2 = ViewBindings.findChildViewById(rootView, id);
      if (weightBg2 == null) {
        break missingId;
      }

      id = R.id.weight_guide;
      LottieAnimationView weightGuide = ViewBindings.findChildViewById(rootView, id);
      if (weightGuide == null) {
        break missingId;
      }

      id = R.id.weight_num;
      TMCountTextView weightNum = ViewBindings.findChildViewById(rootView, id);
      if (weightNum == null) {
        break missingId;
      }

      id = R.id.weight_progress;
      RoundCircleProgressBar weightProgress = ViewBindings.findChildViewById(rootView, id);
      if (weightProgress == null) {
        break missingId;
      }

      id = R.id.weight_scale;
      ShapedImageView weightScale = ViewBindings.findChildViewById(rootView, id);
      if (weightScale == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      // Reaching this point means every lookup above returned a view. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPetWeighBinding((ConstraintLayout) rootView, dialogTxt, dialogView,
          binding_formationTop, nextWeight, perWeightTips, petView, petViewAnimation, preWeight,
          tvAgreeText, tvComplete, weightBg1, weightBg2, weightGuide, weightNum, weightProgress,
          weightScale, weightUnit);
    }
    // id is the resource whose lookup returned null. For dialog_txt, the message ends with its
    // full name in package:id/dialog_txt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
