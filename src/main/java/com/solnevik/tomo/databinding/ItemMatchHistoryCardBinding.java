/*
 * Wraps one inflated match history card layout and holds typed references to its nine named child
 * views, so callers avoid repeated lookups. Both inflate overloads inflate the layout and hand the
 * result to bind. bind finds each child by id in a fixed order and builds the instance only when
 * all nine exist; otherwise it throws, naming the first id it could not find. The instance keeps
 * no other state and every field is final, so the references stay tied to the views found at bind
 * time.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.view.pet.CatView;

public final class ItemMatchHistoryCardBinding implements ViewBinding {
  /**
   * The root is typed as the scroll container because bind casts the inflated root to it, and
   * getRoot hands this same object back for callers to place in a parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView icMatchLove;

  @NonNull
  public final AvatarView ivAvatarOther;

  @NonNull
  public final AvatarView ivAvatarSelf;

  @NonNull
  public final LottieAnimationView petIcon;

  @NonNull
  public final CatView petView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMomo;

  @NonNull
  public final TextView tvPeriod;

  private ItemMatchHistoryCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView icMatchLove, @NonNull AvatarView ivAvatarOther,
      @NonNull AvatarView ivAvatarSelf, @NonNull LottieAnimationView petIcon,
      @NonNull CatView petView, @NonNull TextView tvDays, @NonNull TextView tvGrade,
      @NonNull TextView tvMomo, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.icMatchLove = icMatchLove;
    this.ivAvatarOther = ivAvatarOther;
    this.ivAvatarSelf = ivAvatarSelf;
    this.petIcon = petIcon;
    this.petView = petView;
    this.tvDays = tvDays;
    this.tvGrade = tvGrade;
    this.tvMomo = tvMomo;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is returned
    // detached, so the caller must add it and set params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true, so it
    // returns the card's own root rather than the parent, and bind needs that root. The parent
    // still supplies layout params. Attaching is done by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchHistoryCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in a fixed order, so if both tv_days and tv_grade were absent, the error would
    // name only tv_days.
    missingId: {
      id = R.id.ic_match_love;
      ImageView icMatchLove = ViewBindings.findChildViewById(rootView, id);
      if (icMatchLove == null) {
        break missingId;
      }

      id = R.id.iv_avatar_other;
      AvatarView ivAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOther == null) {
        break missingId;
      }

      id = R.id.iv_avatar_self;
      AvatarView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      LottieAnimationView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.petView;
      CatView petView = ViewBindings.findChildViewById(rootView, id);
      if (petView == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_momo;
      TextView tvMomo = ViewBindings.findChildViewById(rootView, id);
      if (tvMomo == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-view error.
      return new ItemMatchHistoryCardBinding((NestedScrollView) rootView, icMatchLove, ivAvatarOther,
          ivAvatarSelf, petIcon, petView, tvDays, tvGrade, tvMomo, tvPeriod);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
