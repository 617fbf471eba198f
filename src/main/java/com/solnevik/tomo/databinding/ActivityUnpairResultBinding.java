/*
 * Holds typed references to the ConstraintLayout root and seventeen child views of the
 * activity_unpair_result layout, so callers can reach them without their own id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child by id and
 * only then calls the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. Once built, the binding only stores references and never looks views up
 * again, so each field is set exactly once and is non-null.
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
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityUnpairResultBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout by the cast in bind. getRoot returns it to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null, so a caller can use it without a null check.
   */
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgTitleImg;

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
  public final ShapedTextView showDetailBtn;

  @NonNull
  public final ImageView titleOneStarLeft;

  @NonNull
  public final ImageView titleOneStarRight;

  @NonNull
  public final TextView tvPetDialog;

  @NonNull
  public final MoveEffectRelativeLayout tvRematch;

  @NonNull
  public final MoveEffectRelativeLayout tvSingle;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final TextView unmatchTips;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityUnpairResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgTitleImg, @NonNull ImageView icLoveUnmatch,
      @NonNull AvatarView ivOtherAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull TextView matchTime, @NonNull CatView pet, @NonNull FrameLayout petDialog,
      @NonNull LottieAnimationView petIcon, @NonNull ShapedTextView showDetailBtn,
      @NonNull ImageView titleOneStarLeft, @NonNull ImageView titleOneStarRight,
      @NonNull TextView tvPetDialog, @NonNull MoveEffectRelativeLayout tvRematch,
      @NonNull MoveEffectRelativeLayout tvSingle, @NonNull StrokeTextView tvTitle,
      @NonNull TextView unmatchTips) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgTitleImg = bgTitleImg;
    this.icLoveUnmatch = icLoveUnmatch;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.matchTime = matchTime;
    this.pet = pet;
    this.petDialog = petDialog;
    this.petIcon = petIcon;
    this.showDetailBtn = showDetailBtn;
    this.titleOneStarLeft = titleOneStarLeft;
    this.titleOneStarRight = titleOneStarRight;
    this.tvPetDialog = tvPetDialog;
    this.tvRematch = tvRematch;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
    this.unmatchTips = unmatchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpairResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so LayoutInflater drops the root's own layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnpairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root.
    // Attaching is left to the explicit addView below, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_unpair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnpairResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order, and id is written before each search, so when one returns
    // null, id still holds that view's id. Example: if match_time is absent, bg_img through
    // iv_self_avatar pass and the sixth check breaks out. The message then names match_time even
    // if later views are missing too.
    missingId: {
      id = R.id.bg_img;
      // findChildViewById is generic in its return type, so a view with a matching id but an
      // incompatible class fails here with a ClassCastException rather than reaching the
      // missing-view error.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_title_img;
      ImageView bgTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleImg == null) {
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

      id = R.id.show_detail_btn;
      ShapedTextView showDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDetailBtn == null) {
        break missingId;
      }

      id = R.id.title_one_star_left;
      ImageView titleOneStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarLeft == null) {
        break missingId;
      }

      id = R.id.title_one_star_right;
      ImageView titleOneStarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarRight == null) {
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

      id = R.id.tv_single;
      MoveEffectRelativeLayout tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unmatch_tips;
      TextView unmatchTips = ViewBindings.findChildViewById(rootView, id);
      if (unmatchTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A tree with another root type fails
      // here with a ClassCastException even when every child was found.
      return new ActivityUnpairResultBinding((ConstraintLayout) rootView, bgImg, bgTitleImg,
          icLoveUnmatch, ivOtherAvatar, ivSelfAvatar, matchTime, pet, petDialog, petIcon,
          showDetailBtn, titleOneStarLeft, titleOneStarRight, tvPetDialog, tvRematch, tvSingle,
          tvTitle, unmatchTips);
    }
    // getResourceName turns the int id into the package:type/entry form, for example
    // com.solnevik.tomo:id/pet_dialog, so the exception names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
