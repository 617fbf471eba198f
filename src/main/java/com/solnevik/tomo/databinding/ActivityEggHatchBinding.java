/*
 * Gives typed access to the views of the activity_egg_hatch layout. Callers get an instance only
 * through inflate, which builds the view tree and passes its root on, or through bind on a tree
 * that already exists. bind looks up each required child by id in a fixed order, and the private
 * constructor stores the found views in final fields. The root is a ShapedConstraintLayout and is
 * exposed twice, through getRoot and as clHatchParent. Binding is all or nothing: the first id
 * that is not found ends it with a NullPointerException naming that id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ImageMergeView;
import com.solnevik.tomo.view.pet.EggHatchStatus;
import com.solnevik.tomo.view.pet.EggView;
import com.youth.banner.Banner;

import eightbitlab.com.blurview.BlurView;

/**
 * Each public field refers to a view found once during bind. The fields are final, so reading them
 * later never searches the tree again.
 */
public final class ActivityEggHatchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as clHatchParent.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final Banner bannerPlayPreview;

  @NonNull
  public final BlurView blurViewEgg;

  @NonNull
  public final ShapedTextView btnAccelerateHatch;

  @NonNull
  public final ShapedTextView btnAskHelp;

  @NonNull
  public final ImageView btnCloseHatch;

  @NonNull
  public final ConstraintLayout clEggHatch;

  @NonNull
  public final ConstraintLayout clEggHatchContent;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ShapedConstraintLayout clHatchParent;

  @NonNull
  public final EggHatchStatus eggHatchStatus;

  @NonNull
  public final EggView eggViewHatch;

  @NonNull
  public final ShapedFrameLayout flBannerPlay;

  @NonNull
  public final FrameLayout flBlurEgg;

  @NonNull
  public final ImageView imgHatchFlower;

  @NonNull
  public final ImageView ivHammer;

  @NonNull
  public final ImageView ivHammerRight;

  @NonNull
  public final ImageMergeView ivMergeEgg;

  @NonNull
  public final ImageView ivPhotoFrame;

  @NonNull
  public final ImageView ivStageHatch;

  @NonNull
  public final LinearLayout llBtnHatch;

  @NonNull
  public final LinearLayout llToastHatch;

  @NonNull
  public final LottieAnimationView lottieEggClickGuide1;

  @NonNull
  public final LottieAnimationView lottieEggClickGuide2;

  @NonNull
  public final LottieAnimationView lottieEggHatch;

  @NonNull
  public final LottieAnimationView lottieEggHatch2;

  @NonNull
  public final RelativeLayout rlTitleHatch;

  @NonNull
  public final StatusBarHost statusHatch;

  @NonNull
  public final ShapedTextView tvCountdownTime;

  @NonNull
  public final ShapedTextView tvToastHatch;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor does no checks of its own and only copies the arguments into the
   * fields.
   */
  private ActivityEggHatchBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull Banner bannerPlayPreview, @NonNull BlurView blurViewEgg,
      @NonNull ShapedTextView btnAccelerateHatch, @NonNull ShapedTextView btnAskHelp,
      @NonNull ImageView btnCloseHatch, @NonNull ConstraintLayout clEggHatch,
      @NonNull ConstraintLayout clEggHatchContent,
      @NonNull ShapedConstraintLayout clHatchParent, @NonNull EggHatchStatus eggHatchStatus,
      @NonNull EggView eggViewHatch, @NonNull ShapedFrameLayout flBannerPlay,
      @NonNull FrameLayout flBlurEgg, @NonNull ImageView imgHatchFlower, @NonNull ImageView ivHammer,
      @NonNull ImageView ivHammerRight, @NonNull ImageMergeView ivMergeEgg,
      @NonNull ImageView ivPhotoFrame, @NonNull ImageView ivStageHatch,
      @NonNull LinearLayout llBtnHatch, @NonNull LinearLayout llToastHatch,
      @NonNull LottieAnimationView lottieEggClickGuide1,
      @NonNull LottieAnimationView lottieEggClickGuide2, @NonNull LottieAnimationView lottieEggHatch,
      @NonNull LottieAnimationView lottieEggHatch2, @NonNull RelativeLayout rlTitleHatch,
      @NonNull StatusBarHost statusHatch, @NonNull ShapedTextView tvCountdownTime,
      @NonNull ShapedTextView tvToastHatch) {
    this.rootView = rootView;
    this.bannerPlayPreview = bannerPlayPreview;
    this.blurViewEgg = blurViewEgg;
    this.btnAccelerateHatch = btnAccelerateHatch;
    this.btnAskHelp = btnAskHelp;
    this.btnCloseHatch = btnCloseHatch;
    this.clEggHatch = clEggHatch;
    this.clEggHatchContent = clEggHatchContent;
    this.clHatchParent = clHatchParent;
    this.eggHatchStatus = eggHatchStatus;
    this.eggViewHatch = eggViewHatch;
    this.flBannerPlay = flBannerPlay;
    this.flBlurEgg = flBlurEgg;
    this.imgHatchFlower = imgHatchFlower;
    this.ivHammer = ivHammer;
    this.ivHammerRight = ivHammerRight;
    this.ivMergeEgg = ivMergeEgg;
    this.ivPhotoFrame = ivPhotoFrame;
    this.ivStageHatch = ivStageHatch;
    this.llBtnHatch = llBtnHatch;
    this.llToastHatch = llToastHatch;
    this.lottieEggClickGuide1 = lottieEggClickGuide1;
    this.lottieEggClickGuide2 = lottieEggClickGuide2;
    this.lottieEggHatch = lottieEggHatch;
    this.lottieEggHatch2 = lottieEggHatch2;
    this.rlTitleHatch = rlTitleHatch;
    this.statusHatch = statusHatch;
    this.tvCountdownTime = tvCountdownTime;
    this.tvToastHatch = tvToastHatch;
  }

  /**
   * Typed as ShapedConstraintLayout rather than View, so callers need no cast. Pass it to
   * setContentView, or add it to a parent when inflate was not asked to attach.
   */
  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityEggHatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout params for the root. When attachToParent is true, parent
   * must be non-null, because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityEggHatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.activity_egg_hatch, parent, false);
    if (attachToParent) {
      // Adds the root together with the layout params that inflate generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree built elsewhere as well as on one from inflate. The root must be a
   * ShapedConstraintLayout or the cast throws ClassCastException. Each id must also name a view of
   * the declared type below the root, or the generic lookup's cast fails at the assignment.
   */
  @NonNull
  public static ActivityEggHatchBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Lookups run in this fixed order and stop at the first miss, so when several views are absent
    // only the earliest in this list is reported. For example, if both iv_hammer and
    // iv_stage_hatch are missing, the exception names iv_hammer.
    missingId: {
      id = R.id.banner_play_preview;
      // findChildViewById searches below rootView and returns null when the id is not there. Each
      // null check turns that null into a break, carrying the id that was just assigned.
      Banner bannerPlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlayPreview == null) {
        break missingId;
      }

      id = R.id.blur_view_egg;
      BlurView blurViewEgg = ViewBindings.findChildViewById(rootView, id);
      if (blurViewEgg == null) {
        break missingId;
      }

      id = R.id.btn_accelerate_hatch;
      ShapedTextView btnAccelerateHatch = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerateHatch == null) {
        break missingId;
      }

      id = R.id.btn_ask_help;
      ShapedTextView btnAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnAskHelp == null) {
        break missingId;
      }

      id = R.id.btn_close_hatch;
      ImageView btnCloseHatch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHatch == null) {
        break missingId;
      }

      id = R.id.cl_egg_hatch;
      ConstraintLayout clEggHatch = ViewBindings.findChildViewById(rootView, id);
      if (clEggHatch == null) {
        break missingId;
      }

      id = R.id.cl_egg_hatch_content;
      ConstraintLayout clEggHatchContent = ViewBindings.findChildViewById(rootView, id);
      if (clEggHatchContent == null) {
        break missingId;
      }

      // No id lookup here: the root doubles as clHatchParent, so "id" still holds
      // cl_egg_hatch_content and this step can never take the break path. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      ShapedConstraintLayout clHatchParent = (ShapedConstraintLayout) rootView;

      id = R.id.egg_hatch_status;
      EggHatchStatus eggHatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (eggHatchStatus == null) {
        break missingId;
      }

      id = R.id.eggView_hatch;
      EggView eggViewHatch = ViewBindings.findChildViewById(rootView, id);
      if (eggViewHatch == null) {
        break missingId;
      }

      id = R.id.fl_banner_play;
      ShapedFrameLayout flBannerPlay = ViewBindings.findChildViewById(rootView, id);
      if (flBannerPlay == null) {
        break missingId;
      }

      id = R.id.fl_blur_egg;
      FrameLayout flBlurEgg = ViewBindings.findChildViewById(rootView, id);
      if (flBlurEgg == null) {
        break missingId;
      }

      id = R.id.img_hatch_flower;
      ImageView imgHatchFlower = ViewBindings.findChildViewById(rootView, id);
      if (imgHatchFlower == null) {
        break missingId;
      }

      id = R.id.iv_hammer;
      ImageView ivHammer = ViewBindings.findChildViewById(rootView, id);
      if (ivHammer == null) {
        break missingId;
      }

      id = R.id.iv_hammer_right;
      ImageView ivHammerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHammerRight == null) {
        break missingId;
      }

      id = R.id.iv_merge_egg;
      ImageMergeView ivMergeEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeEgg == null) {
        break missingId;
      }

      id = R.id.iv_photo_frame;
      ImageView ivPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrame == null) {
        break missingId;
      }

      id = R.id.iv_stage_hatch;
      ImageView ivStageHatch = ViewBindings.findChildViewById(rootView, id);
      if (ivStageHatch == null) {
        break missingId;
      }

      id = R.id.llBtnHatch;
      LinearLayout llBtnHatch = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHatch == null) {
        break missingId;
      }

      id = R.id.ll_toast_hatch;
      LinearLayout llToastHatch = ViewBindings.findChildViewById(rootView, id);
      if (llToastHatch == null) {
        break missingId;
      }

      id = R.id.lottie_egg_click_guide1;
      LottieAnimationView lottieEggClickGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggClickGuide1 == null) {
        break missingId;
      }

      id = R.id.lottie_egg_click_guide2;
      LottieAnimationView lottieEggClickGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggClickGuide2 == null) {
        break missingId;
      }

      id = R.id.lottie_egg_hatch;
      LottieAnimationView lottieEggHatch = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggHatch == null) {
        break missingId;
      }

      id = R.id.lottie_egg_hatch2;
      LottieAnimationView lottieEggHatch2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggHatch2 == null) {
        break missingId;
      }

      id = R.id.rl_title_hatch;
      RelativeLayout rlTitleHatch = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleHatch == null) {
        break missingId;
      }

      id = R.id.status_hatch;
      StatusBarHost statusHatch = ViewBindings.findChildViewById(rootView, id);
      if (statusHatch == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      ShapedTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_toast_hatch;
      ShapedTextView tvToastHatch = ViewBindings.findChildViewById(rootView, id);
      if (tvToastHatch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here, so the rootView
      // field and clHatchParent hold the same object.
      return new ActivityEggHatchBinding((ShapedConstraintLayout) rootView, bannerPlayPreview,
          blurViewEgg, btnAccelerateHatch, btnAskHelp, btnCloseHatch, clEggHatch, clEggHatchContent,
          clHatchParent, eggHatchStatus, eggViewHatch, flBannerPlay, flBlurEgg, imgHatchFlower,
          ivHammer, ivHammerRight, ivMergeEgg, ivPhotoFrame, ivStageHatch, llBtnHatch, llToastHatch,
          lottieEggClickGuide1, lottieEggClickGuide2, lottieEggHatch, lottieEggHatch2, rlTitleHatch,
          statusHatch, tvCountdownTime, tvToastHatch);
    }
    // Runs only after a break, with "id" holding the resource id of the lookup that failed.
    // getResourceName turns it into a name of the form package:id/entry, for example one ending in
    // id/banner_play_preview when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never hold
    // a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
