/*
 * Holds an inflated layout_unpair_title tree and exposes its four child views as typed final
 * fields. Inflation goes through bind, which finds each child by id in a fixed order and builds
 * the binding only if all four are present. The first missing child ends the call with a
 * NullPointerException naming that id. LayoutUnpairNotice3Binding also calls bind directly on the
 * title child of its own tree, so the same lookups serve both standalone and nested use.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

@SuppressWarnings("ALL")
public final class LayoutUnpairTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; when bound from LayoutUnpairNotice3Binding it is that binding's title
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView titleOneStarLeft;

  @NonNull
  public final ImageView titleOneStarRight;

  @NonNull
  public final StrokeTextView tvTitle;

  private LayoutUnpairTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView titleOneStarLeft, @NonNull ImageView titleOneStarRight,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.titleOneStarLeft = titleOneStarLeft;
    this.titleOneStarRight = titleOneStarRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnpairTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root, which is attached only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static LayoutUnpairTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unpair_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnpairTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Order only decides which id the message names: if bg_img and tv_title were both missing, the
    // message would name bg_img, the first one checked.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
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

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout or this cast throws ClassCastException;
      // from LayoutUnpairNotice3Binding that root is its title child.
      return new LayoutUnpairTitleBinding((ConstraintLayout) rootView, bgImg, titleOneStarLeft,
          titleOneStarRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
