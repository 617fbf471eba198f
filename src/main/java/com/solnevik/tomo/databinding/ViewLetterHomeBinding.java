/*
 * Gives typed access to three ImageViews in the view_letter_home layout under a ConstraintLayout
 * root. inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind finds the three images by id in order and throws NullPointerException naming the first
 * missing one. It returns a binding only when every image is found.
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

/**
 * A binding only ever comes from bind, so all three image fields are non-null and come from the
 * same tree as getRoot.
 */
public final class ViewLetterHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMailBox;

  @NonNull
  public final ImageView ivMailBoxLetter;

  @NonNull
  public final ImageView ivMailBoxLetterFrame;

  /**
   * Private constructor that copies the already-checked views into final fields.
   */
  private ViewLetterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMailBox,
      @NonNull ImageView ivMailBoxLetter, @NonNull ImageView ivMailBoxLetterFrame) {
    this.rootView = rootView;
    this.ivMailBox = ivMailBox;
    this.ivMailBoxLetter = ivMailBoxLetter;
    this.ivMailBoxLetterFrame = ivMailBoxLetterFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLetterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLetterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout's root, not parent, because attachToRoot is false. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_letter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLetterHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The ids share the prefix iv_mailBox and are checked shortest first: iv_mailBox, then
    // iv_mailBox_letter, then iv_mailBox_letter_frame. Whichever is missing first ends the search.
    missingId: {
      id = R.id.iv_mailBox;
      ImageView ivMailBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBox == null) {
        break missingId;
      }

      id = R.id.iv_mailBox_letter;
      ImageView ivMailBoxLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxLetter == null) {
        break missingId;
      }

      id = R.id.iv_mailBox_letter_frame;
      ImageView ivMailBoxLetterFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxLetterFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ViewLetterHomeBinding((ConstraintLayout) rootView, ivMailBox, ivMailBoxLetter,
          ivMailBoxLetterFrame);
    }
    // Only reachable through a break, with id left at the failed lookup. A missing frame image
    // gives a message ending in id/iv_mailBox_letter_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
