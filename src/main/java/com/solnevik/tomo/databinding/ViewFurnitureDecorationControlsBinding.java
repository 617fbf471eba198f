/*
 * Wraps the LinearLayout root of R.layout.view_furniture_decoration_controls together with its
 * three required AppCompatImageView children, ivConfirm, ivFlip and ivRecall. Both inflate
 * overloads inflate that layout and hand the root to bind, which is the only caller of the private
 * constructor. bind throws instead of returning a binding with a missing child, so every public
 * field is non-null on any instance.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ViewFurnitureDecorationControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivFlip;

  @NonNull
  public final AppCompatImageView ivRecall;

  private ViewFurnitureDecorationControlsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivConfirm, @NonNull AppCompatImageView ivFlip,
      @NonNull AppCompatImageView ivRecall) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivFlip = ivFlip;
    this.ivRecall = ivRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFurnitureDecorationControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes give no LayoutParams until the view
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFurnitureDecorationControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with true returns parent
    // rather than the new root, and bind needs the root. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_furniture_decoration_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFurnitureDecorationControlsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      AppCompatImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_recall;
      AppCompatImageView ivRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivRecall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewFurnitureDecorationControlsBinding((LinearLayout) rootView, ivConfirm, ivFlip,
          ivRecall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
