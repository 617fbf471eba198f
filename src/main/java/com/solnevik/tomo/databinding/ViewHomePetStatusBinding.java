/*
 * Binds the view_home_pet_status layout, whose root is a FrameLayout, to four typed child views.
 * inflate creates the tree and calls bind on its root. bind finds each child by id in alphabetical
 * order, returning a new binding when all are present and otherwise throwing NullPointerException
 * that names the first missing id. The fields are set once in the private constructor and never
 * reassigned.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * An instance exists only after bind has found all four children, so none of its public fields can
 * be null.
 */
public final class ViewHomePetStatusBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type directly and bind casts rootView to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarPetStatus;

  /**
   * A FrameLayout nested inside the FrameLayout root. Views inside it other than iv_status_unknow
   * are not bound here.
   */
  @NonNull
  public final FrameLayout flStatusUnknow;

  @NonNull
  public final ImageView ivStatusUnknow;

  @NonNull
  public final ShapedTextView tvPetStatus;

  private ViewHomePetStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarPetStatus, @NonNull FrameLayout flStatusUnknow,
      @NonNull ImageView ivStatusUnknow, @NonNull ShapedTextView tvPetStatus) {
    this.rootView = rootView;
    this.avatarPetStatus = avatarPetStatus;
    this.flStatusUnknow = flStatusUnknow;
    this.ivStatusUnknow = ivStatusUnknow;
    this.tvPetStatus = tvPetStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. The root is added to parent only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_home_pet_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePetStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The four lookups run in fixed order. If both fl_status_unknow and tv_pet_status are absent,
    // the error names fl_status_unknow because it is checked first.
    missingId: {
      id = R.id.avatar_pet_status;
      ImageView avatarPetStatus = ViewBindings.findChildViewById(rootView, id);
      if (avatarPetStatus == null) {
        break missingId;
      }

      id = R.id.fl_status_unknow;
      FrameLayout flStatusUnknow = ViewBindings.findChildViewById(rootView, id);
      if (flStatusUnknow == null) {
        break missingId;
      }

      id = R.id.iv_status_unknow;
      ImageView ivStatusUnknow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUnknow == null) {
        break missingId;
      }

      id = R.id.tv_pet_status;
      ShapedTextView tvPetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPetStatus == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a root of
      // another class.
      return new ViewHomePetStatusBinding((FrameLayout) rootView, avatarPetStatus, flStatusUnknow,
          ivStatusUnknow, tvPetStatus);
    }
    // Resolves the failing id to its full resource name, e.g. one ending in id/tv_pet_status, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
