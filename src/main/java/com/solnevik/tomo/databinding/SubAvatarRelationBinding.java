/*
 * Binds the views of an inflated sub_avatar_relation tree to typed final fields: two AvatarViews,
 * an ImageView, a Space and four TextViews. The inflate overloads build the tree and hand its root
 * to bind. bind looks up the eight children in a fixed order and calls the private constructor
 * only once all of them are found. Otherwise it throws a NullPointerException naming the first
 * missing id. After construction the fields never change and refer to the live views in the tree.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

@SuppressWarnings("ALL")
public final class SubAvatarRelationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivFemaleParentAvatar;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final AvatarView ivMaleParentAvatar;

  /**
   * Bound like the other children, so a layout without a view of id space makes bind throw even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFemaleName;

  @NonNull
  public final TextView tvFemaleRelation;

  @NonNull
  public final TextView tvMaleName;

  @NonNull
  public final TextView tvMaleRelation;

  private SubAvatarRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivFemaleParentAvatar, @NonNull ImageView ivLove,
      @NonNull AvatarView ivMaleParentAvatar, @NonNull Space space,
      @NonNull TextView tvFemaleName, @NonNull TextView tvFemaleRelation,
      @NonNull TextView tvMaleName, @NonNull TextView tvMaleRelation) {
    this.rootView = rootView;
    this.ivFemaleParentAvatar = ivFemaleParentAvatar;
    this.ivLove = ivLove;
    this.ivMaleParentAvatar = ivMaleParentAvatar;
    this.space = space;
    this.tvFemaleName = tvFemaleName;
    this.tvFemaleRelation = tvFemaleRelation;
    this.tvMaleName = tvMaleName;
    this.tvMaleRelation = tvMaleRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params and is left detached for the
   * caller to add.
   */
  @NonNull
  public static SubAvatarRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true; in that case parent
   * must be non-null for addView.
   */
  @NonNull
  public static SubAvatarRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_avatar_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubAvatarRelationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each R.id constant must match the layout's id exactly. These mix camelCase ids with
    // snake_case ones, such as iv_love, while field names are camelCase either way. If only
    // tvMaleRelation were absent, the seven earlier lookups would succeed and the message would
    // name tvMaleRelation.
    missingId: {
      id = R.id.ivFemaleParentAvatar;
      // findChildViewById searches below rootView, not rootView itself, and a view of another
      // class under this id throws ClassCastException on assignment.
      AvatarView ivFemaleParentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleParentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivMaleParentAvatar;
      AvatarView ivMaleParentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleParentAvatar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvFemaleName;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.tvFemaleRelation;
      TextView tvFemaleRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleRelation == null) {
        break missingId;
      }

      id = R.id.tvMaleName;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.tvMaleRelation;
      TextView tvMaleRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleRelation == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type.
      return new SubAvatarRelationBinding((ConstraintLayout) rootView, ivFemaleParentAvatar, ivLove,
          ivMaleParentAvatar, space, tvFemaleName, tvFemaleRelation, tvMaleName, tvMaleRelation);
    }
    // id holds the last value set before the break, so this resolves the name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
