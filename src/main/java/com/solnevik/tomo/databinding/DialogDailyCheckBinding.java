/*
 * Binds the seventeen required children of the dialog_daily_check layout to typed final fields,
 * including a RecyclerView and two LottieAnimationView instances. An inflate overload inflates the
 * layout and passes its root to bind, or a caller passes an already inflated root to bind
 * directly. bind resolves the ids in field order and throws on the first one it cannot find, so no
 * half-filled instance is ever returned. The binding stores references only: it sets no adapter on
 * the grid, plays no animation and sets no text. Callers take care of these through the public
 * fields after construction, and show getRoot on screen.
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
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;

public final class DialogDailyCheckBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and so is weeklySigninContainer; both must exist as distinct
   * views, because the child lookup never returns the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View type, so any view with the base_line id passes the lookup.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final ImageView bgImage1;

  @NonNull
  public final ImageView bgImage2;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final MoveEffectRelativeLayout btnMatch;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final StrokeTextView dailyCheckTitle;

  @NonNull
  public final ImageView flowerBottomImage;

  @NonNull
  public final ImageView flowerTopImage;

  @NonNull
  public final ImageView iconMayor;

  /**
   * The binding only locates this RecyclerView; a caller must set its adapter and layout manager
   * before items appear.
   */
  @NonNull
  public final RecyclerView rewardGrid;

  @NonNull
  public final ShapedLinearLayout speechGroup;

  @NonNull
  public final ImageView speechGroupArrow;

  @NonNull
  public final TextView speechTxt;

  /**
   * Both Lottie views are required children, but nothing here loads or starts their animations.
   */
  @NonNull
  public final LottieAnimationView stampLightLottie;

  @NonNull
  public final LottieAnimationView stampLottie;

  /**
   * A nested container found by id beneath the root, not an alias for rootView.
   */
  @NonNull
  public final ConstraintLayout weeklySigninContainer;

  /**
   * Private, so only bind can call it, after it has checked all eighteen arguments; the root
   * arrives already cast.
   */
  private DialogDailyCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View baseLine,
      @NonNull ImageView bgImage1, @NonNull ImageView bgImage2, @NonNull ImageView bgTop,
      @NonNull MoveEffectRelativeLayout btnMatch, @NonNull ImageView closeBtn,
      @NonNull StrokeTextView dailyCheckTitle, @NonNull ImageView flowerBottomImage,
      @NonNull ImageView flowerTopImage, @NonNull ImageView iconMayor,
      @NonNull RecyclerView rewardGrid, @NonNull ShapedLinearLayout speechGroup,
      @NonNull ImageView speechGroupArrow, @NonNull TextView speechTxt,
      @NonNull LottieAnimationView stampLightLottie, @NonNull LottieAnimationView stampLottie,
      @NonNull ConstraintLayout weeklySigninContainer) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.bgImage1 = bgImage1;
    this.bgImage2 = bgImage2;
    this.bgTop = bgTop;
    this.btnMatch = btnMatch;
    this.closeBtn = closeBtn;
    this.dailyCheckTitle = dailyCheckTitle;
    this.flowerBottomImage = flowerBottomImage;
    this.flowerTopImage = flowerTopImage;
    this.iconMayor = iconMayor;
    this.rewardGrid = rewardGrid;
    this.speechGroup = speechGroup;
    this.speechGroupArrow = speechGroupArrow;
    this.speechTxt = speechTxt;
    this.stampLightLottie = stampLightLottie;
    this.stampLottie = stampLottie;
    this.weeklySigninContainer = weeklySigninContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must add the root to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment fixed at false, the inflater returns the layout root, which is the view bind
    // needs; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_daily_check, parent, false);
    // A null parent combined with true here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The shared id variable is overwritten before every lookup, so after a break it identifies
      // the child that was missing.
      id = com.solnevik.tomo.R.id.base_line;
      // findChildViewById walks the root's descendants and returns null when none of them has the
      // id.
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.bg_image1;
      ImageView bgImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bgImage1 == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.bg_image2;
      ImageView bgImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImage2 == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.btn_match;
      MoveEffectRelativeLayout btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.daily_check_title;
      StrokeTextView dailyCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckTitle == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.flower_bottom_image;
      ImageView flowerBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (flowerBottomImage == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.flower_top_image;
      ImageView flowerTopImage = ViewBindings.findChildViewById(rootView, id);
      if (flowerTopImage == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.icon_mayor;
      ImageView iconMayor = ViewBindings.findChildViewById(rootView, id);
      if (iconMayor == null) {
        break missingId;
      }

      // A lookup failing here means the ten children checked earlier were all present.
      id = com.solnevik.tomo.R.id.reward_grid;
      RecyclerView rewardGrid = ViewBindings.findChildViewById(rootView, id);
      if (rewardGrid == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.speech_group;
      ShapedLinearLayout speechGroup = ViewBindings.findChildViewById(rootView, id);
      if (speechGroup == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.speech_group_arrow;
      ImageView speechGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (speechGroupArrow == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.speech_txt;
      TextView speechTxt = ViewBindings.findChildViewById(rootView, id);
      if (speechTxt == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.stamp_light_lottie;
      LottieAnimationView stampLightLottie = ViewBindings.findChildViewById(rootView, id);
      if (stampLightLottie == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.stamp_lottie;
      LottieAnimationView stampLottie = ViewBindings.findChildViewById(rootView, id);
      if (stampLottie == null) {
        break missingId;
      }

      // Checked last, so a layout missing this container and any earlier child reports the earlier
      // one.
      id = com.solnevik.tomo.R.id.weekly_signin_container;
      ConstraintLayout weeklySigninContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklySigninContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast.
      return new DialogDailyCheckBinding((ConstraintLayout) rootView, baseLine, bgImage1, bgImage2,
          bgTop, btnMatch, closeBtn, dailyCheckTitle, flowerBottomImage, flowerTopImage, iconMayor,
          rewardGrid, speechGroup, speechGroupArrow, speechTxt, stampLightLottie, stampLottie,
          weeklySigninContainer);
    }
    // For example, if stamp_light_lottie exists but stamp_lottie does not, id holds the
    // stamp_lottie value and the message names that resource; getResourceName throws instead if
    // the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
