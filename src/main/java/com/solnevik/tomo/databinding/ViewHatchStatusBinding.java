/*
 * Holds typed references to the views of the view_hatch_status layout. inflate builds the layout
 * and hands its root to bind. bind looks up ten required child views by id and either returns a
 * binding holding all of them or throws an exception naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding always points at the views
 * of a single inflated tree. Callers reach that tree's top view through getRoot.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.tomo.R;

/**
 * Only bind creates instances, through the private constructor, so every instance holds ten
 * non-null views taken from the same rootView.
 */
public final class ViewHatchStatusBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout. It is private and reached only through getRoot, the
   * one method the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView avatarPair;

  @NonNull
  public final ShapedImageView avatarSelf;

  @NonNull
  public final ImageView bgHatchStatus;

  /**
   * The pair and self progress images are two sets of three separate fields rather than arrays, so
   * code that updates them by count has to name each one.
   */
  @NonNull
  public final ImageView ivStatusPairProgress1;

  @NonNull
  public final ImageView ivStatusPairProgress2;

  @NonNull
  public final ImageView ivStatusPairProgress3;

  @NonNull
  public final ImageView ivStatusSelfProgress1;

  @NonNull
  public final ImageView ivStatusSelfProgress2;

  @NonNull
  public final ImageView ivStatusSelfProgress3;

  @NonNull
  public final ShapedLinearLayout llProgressSelf;

  private ViewHatchStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView avatarPair, @NonNull ShapedImageView avatarSelf,
      @NonNull ImageView bgHatchStatus, @NonNull ImageView ivStatusPairProgress1,
      @NonNull ImageView ivStatusPairProgress2, @NonNull ImageView ivStatusPairProgress3,
      @NonNull ImageView ivStatusSelfProgress1, @NonNull ImageView ivStatusSelfProgress2,
      @NonNull ImageView ivStatusSelfProgress3, @NonNull ShapedLinearLayout llProgressSelf) {
    this.rootView = rootView;
    this.avatarPair = avatarPair;
    this.avatarSelf = avatarSelf;
    this.bgHatchStatus = bgHatchStatus;
    this.ivStatusPairProgress1 = ivStatusPairProgress1;
    this.ivStatusPairProgress2 = ivStatusPairProgress2;
    this.ivStatusPairProgress3 = ivStatusPairProgress3;
    this.ivStatusSelfProgress1 = ivStatusSelfProgress1;
    this.ivStatusSelfProgress2 = ivStatusSelfProgress2;
    this.ivStatusSelfProgress3 = ivStatusSelfProgress3;
    this.llProgressSelf = llProgressSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
   * ignores the layout_ attributes on the layout's root, so the caller must supply layout params
   * when it adds the view somewhere.
   */
  @NonNull
  public static ViewHatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHatchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but with
    // attachToRoot false. The inflater then returns the layout root itself, not the parent, and
    // adding it is left to the next step.
    View root = inflater.inflate(R.layout.view_hatch_status, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches under root, so it gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order, and the first lookup that returns null ends the
   * search. Example: with avatar_pair present and avatar_self missing, id is left at
   * R.id.avatar_self and none of the later eight views are looked up.
   */
  @NonNull
  public static ViewHatchStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.avatar_pair;
      // findChildViewById is generic, so its result is cast to the declared type here. A view that
      // has this id but a different class fails with ClassCastException rather than counting as
      // missing.
      ShapedImageView avatarPair = ViewBindings.findChildViewById(rootView, id);
      if (avatarPair == null) {
        break missingId;
      }

      id = R.id.avatar_self;
      ShapedImageView avatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelf == null) {
        break missingId;
      }

      id = R.id.bg_hatch_status;
      ImageView bgHatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgHatchStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_pair_progress1;
      ImageView ivStatusPairProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPairProgress1 == null) {
        break missingId;
      }

      id = R.id.iv_status_pair_progress2;
      ImageView ivStatusPairProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPairProgress2 == null) {
        break missingId;
      }

      id = R.id.iv_status_pair_progress3;
      ImageView ivStatusPairProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPairProgress3 == null) {
        break missingId;
      }

      id = R.id.iv_status_self_progress1;
      ImageView ivStatusSelfProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSelfProgress1 == null) {
        break missingId;
      }

      id = R.id.iv_status_self_progress2;
      ImageView ivStatusSelfProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSelfProgress2 == null) {
        break missingId;
      }

      id = R.id.iv_status_self_progress3;
      ImageView ivStatusSelfProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSelfProgress3 == null) {
        break missingId;
      }

      id = R.id.ll_progress_self;
      ShapedLinearLayout llProgressSelf = ViewBindings.findChildViewById(rootView, id);
      if (llProgressSelf == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException even when all ten children were found.
      return new ViewHatchStatusBinding((ConstraintLayout) rootView, avatarPair, avatarSelf,
          bgHatchStatus, ivStatusPairProgress1, ivStatusPairProgress2, ivStatusPairProgress3,
          ivStatusSelfProgress1, ivStatusSelfProgress2, ivStatusSelfProgress3, llProgressSelf);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, e.g. ending in id/avatar_self, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
