/*
 * Binds an ornament item layout to typed fields for its picture, its selected marker, the
 * pic_container frame and the name text. Callers either inflate through this class or pass an
 * already inflated root to bind. Both paths end in bind, which succeeds only when all four ids
 * resolve below the root. The resulting object is immutable and tied to that one view tree.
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

public final class ItemOrnamentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrnamentPic;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Typed as FrameLayout, so if the layout declares another view class under pic_container, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final TextView tvOrnamentName;

  private ItemOrnamentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOrnamentPic,
      @NonNull ImageView ivSelected, @NonNull FrameLayout picContainer,
      @NonNull TextView tvOrnamentName) {
    this.rootView = rootView;
    this.ivOrnamentPic = ivOrnamentPic;
    this.ivSelected = ivSelected;
    this.picContainer = picContainer;
    this.tvOrnamentName = tvOrnamentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrnamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own XML layout params are dropped, so the caller sets params
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrnamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ornament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrnamentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first missing id wins: if iv_selected and tv_ornament_name are both absent, only
    // iv_selected appears in the message.
    missingId: {
      id = R.id.iv_ornament_pic;
      ImageView ivOrnamentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrnamentPic == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.tv_ornament_name;
      TextView tvOrnamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrnamentName == null) {
        break missingId;
      }

      return new ItemOrnamentBinding((ConstraintLayout) rootView, ivOrnamentPic, ivSelected,
          picContainer, tvOrnamentName);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
