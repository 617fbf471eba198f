/*
 * Binds the activity_obtain_egg layout to typed references to its views. The inflate methods build
 * the view tree from that layout and hand its root to bind. bind finds each required child by id
 * and passes them all to the private constructor. The result keeps final references into that one
 * tree and no other state, so each inflate or bind call yields a new object tied to the tree it
 * was given. bind throws at the first view it cannot find instead of returning a partly filled
 * binding, and the root must be a ShapedConstraintLayout.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.pet.EggFigureView;
import com.solnevik.tomo.view.pet.EggPaintColorView;
import com.solnevik.tomo.view.pet.EggView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityObtainEggBinding implements ViewBinding {
  /**
   * Root of the bound tree. clEggParent refers to this same object, because bind fills both from
   * one cast of the root.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final BlurView blurViewEgg;

  @NonNull
  public final ImageView btnCloseObtain;

  @NonNull
  public final ShapedLabelView btnCompleteFigure;

  @NonNull
  public final ShapedTextView btnPaintComplete;

  @NonNull
  public final ConstraintLayout clEggObtainContent;

  /**
   * Unlike every other public field, this one is not found by id below the root. It is the root
   * view itself, so it is the same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final ShapedConstraintLayout clEggParent;

  @NonNull
  public final EggFigureView eggFigureView;

  @NonNull
  public final EggPaintColorView eggPaintColorView;

  @NonNull
  public final EggView eggViewObtain;

  @NonNull
  public final FrameLayout flBlurEgg;

  @NonNull
  public final ImageView imgEggFlower;

  @NonNull
  public final ShapedTextView ivAskHelp;

  @NonNull
  public final ImageView ivPhotoFrame;

  @NonNull
  public final ImageView ivStageObtain;

  @NonNull
  public final LinearLayout llBtnPaint;

  @NonNull
  public final ShapedLinearLayout llEggPaintAlarm;

  @NonNull
  public final LottieAnimationView lottieEggStep1;

  @NonNull
  public final LottieAnimationView lottieEggStep2;

  @NonNull
  public final LottieAnimationView lottieOpenScreen;

  @NonNull
  public final RelativeLayout rlTitleObtain;

  @NonNull
  public final StatusBarHost statusEggObtain;

  @NonNull
  public final TextView tvEggPaintAlarmDesc;

  @NonNull
  public final TextView tvEggPaintAlarmTitle;

  @NonNull
  public final ShapedTextView tvSelectStyleAlarm;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. It
   * stores references and does no inflation or lookup of its own.
   */
  private ActivityObtainEggBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull BlurView blurViewEgg, @NonNull ImageView btnCloseObtain,
      @NonNull ShapedLabelView btnCompleteFigure, @NonNull ShapedTextView btnPaintComplete,
      @NonNull ConstraintLayout clEggObtainContent, @NonNull ShapedConstraintLayout clEggParent,
      @NonNull EggFigureView eggFigureView, @NonNull EggPaintColorView eggPaintColorView,
      @NonNull EggView eggViewObtain, @NonNull FrameLayout flBlurEgg, @NonNull ImageView imgEggFlower,
      @NonNull ShapedTextView ivAskHelp, @NonNull ImageView ivPhotoFrame,
      @NonNull ImageView ivStageObtain, @NonNull LinearLayout llBtnPaint,
      @NonNull ShapedLinearLayout llEggPaintAlarm, @NonNull LottieAnimationView lottieEggStep1,
      @NonNull LottieAnimationView lottieEggStep2, @NonNull LottieAnimationView lottieOpenScreen,
      @NonNull RelativeLayout rlTitleObtain, @NonNull StatusBarHost statusEggObtain,
      @NonNull TextView tvEggPaintAlarmDesc, @NonNull TextView tvEggPaintAlarmTitle,
      @NonNull ShapedTextView tvSelectStyleAlarm) {
    this.rootView = rootView;
    this.blurViewEgg = blurViewEgg;
    this.btnCloseObtain = btnCloseObtain;
    this.btnCompleteFigure = btnCompleteFigure;
    this.btnPaintComplete = btnPaintComplete;
    this.clEggObtainContent = clEggObtainContent;
    this.clEggParent = clEggParent;
    this.eggFigureView = eggFigureView;
    this.eggPaintColorView = eggPaintColorView;
    this.eggViewObtain = eggViewObtain;
    this.flBlurEgg = flBlurEgg;
    this.imgEggFlower = imgEggFlower;
    this.ivAskHelp = ivAskHelp;
    this.ivPhotoFrame = ivPhotoFrame;
    this.ivStageObtain = ivStageObtain;
    this.llBtnPaint = llBtnPaint;
    this.llEggPaintAlarm = llEggPaintAlarm;
    this.lottieEggStep1 = lottieEggStep1;
    this.lottieEggStep2 = lottieEggStep2;
    this.lottieOpenScreen = lottieOpenScreen;
    this.rlTitleObtain = rlTitleObtain;
    this.statusEggObtain = statusEggObtain;
    this.tvEggPaintAlarmDesc = tvEggPaintAlarmDesc;
    this.tvEggPaintAlarmTitle = tvEggPaintAlarmTitle;
    this.tvSelectStyleAlarm = tvSelectStyleAlarm;
  }

  /**
   * Returns the stored root typed as ShapedConstraintLayout rather than View, so callers need no
   * cast. It is the same object as clEggParent.
   */
  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With no parent, the root's own
   * layout_ attributes are not turned into layout params, and the caller must place the root
   * itself.
   */
  @NonNull
  public static ActivityObtainEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent.
    // The parent, if given, only supplies the root's layout params. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_obtain_egg, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here and no binding is returned, even though
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. rootView must be a
   * ShapedConstraintLayout, or the cast for clEggParent throws ClassCastException.
   */
  @NonNull
  public static ActivityObtainEggBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block gives all failed lookups one shared exit. A break leaves id holding the
    // failing id and skips the constructor, so control reaches the throw after the block. A full
    // pass returns from inside the block and never gets there. Lookups run in field-name order, so
    // if both lottie_egg_step1 and tv_select_style_alarm were absent, only lottie_egg_step1 would
    // be reported.
    missingId: {
      id = R.id.blur_view_egg;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // at this assignment, so a view with a matching id but the wrong class fails with
      // ClassCastException here, not at the null check.
      BlurView blurViewEgg = ViewBindings.findChildViewById(rootView, id);
      if (blurViewEgg == null) {
        break missingId;
      }

      id = R.id.btn_close_obtain;
      ImageView btnCloseObtain = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseObtain == null) {
        break missingId;
      }

      id = R.id.btn_complete_figure;
      ShapedLabelView btnCompleteFigure = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteFigure == null) {
        break missingId;
      }

      id = R.id.btn_paint_complete;
      ShapedTextView btnPaintComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPaintComplete == null) {
        break missingId;
      }

      id = R.id.cl_egg_obtain_content;
      ConstraintLayout clEggObtainContent = ViewBindings.findChildViewById(rootView, id);
      if (clEggObtainContent == null) {
        break missingId;
      }

      // The root is not searched for, because lookups only look below it. A root of any other
      // class throws ClassCastException here, before the remaining lookups run.
      ShapedConstraintLayout clEggParent = (ShapedConstraintLayout) rootView;

      id = R.id.eggFigureView;
      EggFigureView eggFigureView = ViewBindings.findChildViewById(rootView, id);
      if (eggFigureView == null) {
        break missingId;
      }

      id = R.id.eggPaintColorView;
      EggPaintColorView eggPaintColorView = ViewBindings.findChildViewById(rootView, id);
      if (eggPaintColorView == null) {
        break missingId;
      }

      id = R.id.eggView_obtain;
      EggView eggViewObtain = ViewBindings.findChildViewById(rootView, id);
      if (eggViewObtain == null) {
        break missingId;
      }

      id = R.id.fl_blur_egg;
      FrameLayout flBlurEgg = ViewBindings.findChildViewById(rootView, id);
      if (flBlurEgg == null) {
        break missingId;
      }

      id = R.id.img_egg_flower;
      ImageView imgEggFlower = ViewBindings.findChildViewById(rootView, id);
      if (imgEggFlower == null) {
        break missingId;
      }

      id = R.id.iv_ask_help;
      ShapedTextView ivAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAskHelp == null) {
        break missingId;
      }

      id = R.id.iv_photo_frame;
      ImageView ivPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrame == null) {
        break missingId;
      }

      id = R.id.iv_stage_obtain;
      ImageView ivStageObtain = ViewBindings.findChildViewById(rootView, id);
      if (ivStageObtain == null) {
        break missingId;
      }

      id = R.id.llBtnPaint;
      LinearLayout llBtnPaint = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPaint == null) {
        break missingId;
      }

      id = R.id.ll_egg_paint_alarm;
      ShapedLinearLayout llEggPaintAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llEggPaintAlarm == null) {
        break missingId;
      }

      id = R.id.lottie_egg_step1;
      LottieAnimationView lottieEggStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggStep1 == null) {
        break missingId;
      }

      id = R.id.lottie_egg_step2;
      LottieAnimationView lottieEggStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggStep2 == null) {
        break missingId;
      }

      id = R.id.lottie_open_screen;
      LottieAnimationView lottieOpenScreen = ViewBindings.findChildViewById(rootView, id);
      if (lottieOpenScreen == null) {
        break missingId;
      }

      id = R.id.rl_title_obtain;
      RelativeLayout rlTitleObtain = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleObtain == null) {
        break missingId;
      }

      id = R.id.status_egg_obtain;
      StatusBarHost statusEggObtain = ViewBindings.findChildViewById(rootView, id);
      if (statusEggObtain == null) {
        break missingId;
      }

      id = R.id.tv_egg_paint_alarm_desc;
      TextView tvEggPaintAlarmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEggPaintAlarmDesc == null) {
        break missingId;
      }

      id = R.id.tv_egg_paint_alarm_title;
      TextView tvEggPaintAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEggPaintAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_style_alarm;
      ShapedTextView tvSelectStyleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStyleAlarm == null) {
        break missingId;
      }

      // This cast repeats the one made for clEggParent and cannot fail by now.
      return new ActivityObtainEggBinding((ShapedConstraintLayout) rootView, blurViewEgg,
          btnCloseObtain, btnCompleteFigure, btnPaintComplete, clEggObtainContent, clEggParent,
          eggFigureView, eggPaintColorView, eggViewObtain, flBlurEgg, imgEggFlower, ivAskHelp,
          ivPhotoFrame, ivStageObtain, llBtnPaint, llEggPaintAlarm, lottieEggStep1, lottieEggStep2,
          lottieOpenScreen, rlTitleObtain, statusEggObtain, tvEggPaintAlarmDesc,
          tvEggPaintAlarmTitle, tvSelectStyleAlarm);
    }
    // getResourceName gives the full name, for example "com.solnevik.tomo:id/lottie_egg_step2". It
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
