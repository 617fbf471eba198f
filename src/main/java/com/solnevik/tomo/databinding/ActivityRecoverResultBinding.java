/*
 * Holds typed, final references to the views of the activity_recover_result layout, so screen code
 * can reach them without its own lookups. Both inflate methods inflate the layout and then hand
 * the root to bind, which can also be called directly on a root inflated elsewhere. bind resolves
 * each child id in a fixed order and constructs the object only when all of them are found. On the
 * first lookup that fails, it throws, naming that id. Unlike the other layouts here, the root is
 * not exposed as a public field and no nested binding is built; every public field comes from a
 * child lookup.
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
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityRecoverResultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgSingle;

  @NonNull
  public final ImageView icLoveUnmatch;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final CatView pet;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final LottieAnimationView petIcon;

  @NonNull
  public final ImageView singleStarLeft;

  @NonNull
  public final ImageView singleStarRight;

  @NonNull
  public final StrokeTextView singleTitle;

  @NonNull
  public final TextView tvPetDialog;

  /**
   * Typed as MoveEffectRelativeLayout rather than a TextView, so TextView calls such as setText
   * are not available on it.
   */
  @NonNull
  public final MoveEffectRelativeLayout tvRematch;

  @NonNull
  public final TextView unmatchTips;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null
   * before this runs.
   */
  private ActivityRecoverResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView bgSingle, @NonNull ImageView icLoveUnmatch,
      @NonNull AvatarView ivOtherAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull TextView matchTime, @NonNull CatView pet, @NonNull FrameLayout petDialog,
      @NonNull LottieAnimationView petIcon, @NonNull ImageView singleStarLeft,
      @NonNull ImageView singleStarRight, @NonNull StrokeTextView singleTitle,
      @NonNull TextView tvPetDialog, @NonNull MoveEffectRelativeLayout tvRematch,
      @NonNull TextView unmatchTips) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgSingle = bgSingle;
    this.icLoveUnmatch = icLoveUnmatch;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.matchTime = matchTime;
    this.pet = pet;
    this.petDialog = petDialog;
    this.petIcon = petIcon;
    this.singleStarLeft = singleStarLeft;
    this.singleStarRight = singleStarRight;
    this.singleTitle = singleTitle;
    this.tvPetDialog = tvPetDialog;
    this.tvRematch = tvRematch;
    this.unmatchTips = unmatchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of the parent. The
    // parent, if present, only shapes layout params, and attachment is done manually below.
    View root = inflater.inflate(R.layout.activity_recover_result, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing true with a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_img;
      // Each lookup searches only the descendants of rootView, never rootView itself, and the
      // order of these checks sets which id is reported when more than one view is absent.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_single;
      ImageView bgSingle = ViewBindings.findChildViewById(rootView, id);
      if (bgSingle == null) {
        break missingId;
      }

      id = R.id.ic_love_unmatch;
      ImageView icLoveUnmatch = ViewBindings.findChildViewById(rootView, id);
      if (icLoveUnmatch == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.pet;
      CatView pet = ViewBindings.findChildViewById(rootView, id);
      if (pet == null) {
        break missingId;
      }

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      LottieAnimationView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.single_star_left;
      ImageView singleStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (singleStarLeft == null) {
        break missingId;
      }

      id = R.id.single_star_right;
      ImageView singleStarRight = ViewBindings.findChildViewById(rootView, id);
      if (singleStarRight == null) {
        break missingId;
      }

      id = R.id.single_title;
      StrokeTextView singleTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_dialog;
      TextView tvPetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPetDialog == null) {
        break missingId;
      }

      id = R.id.tv_rematch;
      MoveEffectRelativeLayout tvRematch = ViewBindings.findChildViewById(rootView, id);
      if (tvRematch == null) {
        break missingId;
      }

      id = R.id.unmatch_tips;
      TextView unmatchTips = ViewBindings.findChildViewById(rootView, id);
      if (unmatchTips == null) {
        break missingId;
      }

      // The cast is unchecked by the missing-view logic, so a root of another type throws
      // ClassCastException here after all lookups have passed.
      return new ActivityRecoverResultBinding((ConstraintLayout) rootView, bgImg, bgSingle,
          icLoveUnmatch, ivOtherAvatar, ivSelfAvatar, matchTime, pet, petDialog, petIcon,
          singleStarLeft, singleStarRight, singleTitle, tvPetDialog, tvRematch, unmatchTips);
    }
    // id still holds the lookup that broke out of the block. The name comes back as
    // package:type/entry, for example ending in :id/unmatch_tips when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
