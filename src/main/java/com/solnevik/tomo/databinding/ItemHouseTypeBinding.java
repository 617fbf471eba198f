/*
 * Gives typed access to the item_house_type layout: a ConstraintLayout root holding four
 * ImageViews, a FrameLayout and a TextView. inflate builds the tree unattached, optionally adds it
 * to a parent and hands it to bind. bind resolves the six children in a fixed order and returns a
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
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

import com.solnevik.tomo.R;

public final class ItemHouseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOwned;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Looked up as a separate child. Views nested inside it, such as the thumbnail, are still found
   * by the other lookups, because each search covers the whole subtree under the root.
   */
  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final TextView tvName;

  private ItemHouseTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurrent,
      @NonNull ImageView ivLock, @NonNull ImageView ivOwned, @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout thumbnailContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.ivLock = ivLock;
    this.ivOwned = ivOwned;
    this.ivThumbnail = ivThumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so it is returned rather than the parent. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTypeBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id so that the exception can name it. If iv_lock and
    // tv_name are both absent, the message names iv_lock, because lookups stop at the first
    // failure.
    int id;
    missingId: {
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_owned;
      ImageView ivOwned = ViewBindings.findChildViewById(rootView, id);
      if (ivOwned == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; every one but the root is a
      // distinct ImageView, FrameLayout or TextView, so swapped ImageViews would still compile.
      return new ItemHouseTypeBinding((ConstraintLayout) rootView, ivCurrent, ivLock, ivOwned,
          ivThumbnail, thumbnailContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
