/*
 * Binds the coffee-order screen layout to typed fields, so callers reach its views without
 * repeated lookups. The inflate methods inflate R.layout.activity_coffee_order and pass the new
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each
 * required child id in a fixed order, stops at the first one that is absent and throws with that
 * id's resource name. If every lookup succeeds, bind builds the instance through the private
 * constructor. The view found under id top is wrapped in its own
 * ViewCommonTitlebarWithstatebarBinding, and every field is final, so an instance always points at
 * the views of one inflated tree.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class ActivityCoffeeOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bkTop;

  @NonNull
  public final LottieAnimationView changeCupAnimation;

  @NonNull
  public final LottieAnimationView guide1;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivCupBottom;

  @NonNull
  public final ImageView ivCupFull;

  @NonNull
  public final ImageView ivLceCube;

  @NonNull
  public final ImageView ivLceCubeShovel;

  @NonNull
  public final LottieAnimationView ivMachine;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final ShapedFrameLayout materialListRoot;

  @NonNull
  public final TextView maxTips;

  @NonNull
  public final TextView maxTips2;

  @NonNull
  public final ShapedTextView maxTipsNum;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final TextView step;

  @NonNull
  public final ShapedTextView stepNum;

  @NonNull
  public final TextView stepTitle;

  /**
   * This is the binding of the nested title bar layout, not a view; its root is the view that bind
   * found under R.id.top.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding top;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; the
   * constructor itself checks nothing.
   */
  private ActivityCoffeeOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bkTop,
      @NonNull LottieAnimationView changeCupAnimation, @NonNull LottieAnimationView guide1,
      @NonNull ImageView ivCup, @NonNull ImageView ivCupBottom, @NonNull ImageView ivCupFull,
      @NonNull ImageView ivLceCube, @NonNull ImageView ivLceCubeShovel,
      @NonNull LottieAnimationView ivMachine, @NonNull RecyclerView materialList,
      @NonNull ShapedFrameLayout materialListRoot, @NonNull TextView maxTips,
      @NonNull TextView maxTips2, @NonNull ShapedTextView maxTipsNum, @NonNull ImageView removeImage,
      @NonNull TextView step, @NonNull ShapedTextView stepNum, @NonNull TextView stepTitle,
      @NonNull ViewCommonTitlebarWithstatebarBinding top, @NonNull ShapedLabelView tvAgreeText,
      @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.bkTop = bkTop;
    this.changeCupAnimation = changeCupAnimation;
    this.guide1 = guide1;
    this.ivCup = ivCup;
    this.ivCupBottom = ivCupBottom;
    this.ivCupFull = ivCupFull;
    this.ivLceCube = ivLceCube;
    this.ivLceCubeShovel = ivLceCubeShovel;
    this.ivMachine = ivMachine;
    this.materialList = materialList;
    this.materialListRoot = materialListRoot;
    this.maxTips = maxTips;
    this.maxTips2 = maxTips2;
    this.maxTipsNum = maxTipsNum;
    this.removeImage = removeImage;
    this.step = step;
    this.stepNum = stepNum;
    this.stepTitle = stepTitle;
    this.top = top;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params for the root, and attaching is done by hand below, because inflate with attachToRoot
    // true would return the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_coffee_order, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeOrderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id that failed; success returns from inside the block, so the code after it runs
    // only when a view is missing.
    missingId: {
      id = R.id.bk_top;
      // Searches the views beneath rootView for this id; a null result means the inflated layout
      // has no such view.
      ImageView bkTop = ViewBindings.findChildViewById(rootView, id);
      if (bkTop == null) {
        break missingId;
      }

      id = R.id.change_cup_animation;
      LottieAnimationView changeCupAnimation = ViewBindings.findChildViewById(rootView, id);
      if (changeCupAnimation == null) {
        break missingId;
      }

      id = R.id.guide_1;
      LottieAnimationView guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.iv_cup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if this lookup returns null, id is R.id.iv_cup when the break runs, so the
      // exception names iv_cup and none of the lookups after it run.
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.iv_cup_bottom;
      ImageView ivCupBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCupBottom == null) {
        break missingId;
      }

      id = R.id.iv_cup_full;
      ImageView ivCupFull = ViewBindings.findChildViewById(rootView, id);
      if (ivCupFull == null) {
        break missingId;
      }

      id = R.id.iv_lce_cube;
      ImageView ivLceCube = ViewBindings.findChildViewById(rootView, id);
      if (ivLceCube == null) {
        break missingId;
      }

      id = R.id.iv_lce_cube_shovel;
      ImageView ivLceCubeShovel = ViewBindings.findChildViewById(rootView, id);
      if (ivLceCubeShovel == null) {
        break missingId;
      }

      id = R.id.iv_machine;
      LottieAnimationView ivMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine == null) {
        break missingId;
      }

      id = R.id.material_list;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.material_list_root;
      ShapedFrameLayout materialListRoot = ViewBindings.findChildViewById(rootView, id);
      if (materialListRoot == null) {
        break missingId;
      }

      id = R.id.max_tips;
      TextView maxTips = ViewBindings.findChildViewById(rootView, id);
      if (maxTips == null) {
        break missingId;
      }

      id = R.id.max_tips2;
      TextView maxTips2 = ViewBindings.findChildViewById(rootView, id);
      if (maxTips2 == null) {
        break missingId;
      }

      id = R.id.max_tips_num;
      ShapedTextView maxTipsNum = ViewBindings.findChildViewById(rootView, id);
      if (maxTipsNum == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_num;
      ShapedTextView stepNum = ViewBindings.findChildViewById(rootView, id);
      if (stepNum == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because the field stores the nested binding built from it, not the
      // view itself.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method unchanged.
      ViewCommonTitlebarWithstatebarBinding binding_top = ViewCommonTitlebarWithstatebarBinding.bind(top);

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new ActivityCoffeeOrderBinding((ConstraintLayout) rootView, bkTop,
          changeCupAnimation, guide1, ivCup, ivCupBottom, ivCupFull, ivLceCube, ivLceCubeShovel,
          ivMachine, materialList, materialListRoot, maxTips, maxTips2, maxTipsNum, removeImage,
          step, stepNum, stepTitle, binding_top, tvAgreeText, tvFurther);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failed iv_cup
    // lookup reports a name ending in id/iv_cup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a successful bind never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
