/*
 * Binds the popup layout whose root is a ShapedLinearLayout holding two ShapedTextView options,
 * one for owned and one for unowned. inflate builds the tree and passes it to bind. bind takes the
 * root by cast, finds the two text views below it, and then either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class LayoutPopupFilterOwnedBinding implements ViewBinding {
  @NonNull
  private final ShapedLinearLayout rootView;

  @NonNull
  public final ShapedLinearLayout filterPopupRoot;

  @NonNull
  public final ShapedTextView tvFilterOwned;

  @NonNull
  public final ShapedTextView tvFilterUnowned;

  private LayoutPopupFilterOwnedBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull ShapedLinearLayout filterPopupRoot, @NonNull ShapedTextView tvFilterOwned,
      @NonNull ShapedTextView tvFilterUnowned) {
    this.rootView = rootView;
    this.filterPopupRoot = filterPopupRoot;
    this.tvFilterOwned = tvFilterOwned;
    this.tvFilterUnowned = tvFilterUnowned;
  }

  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupFilterOwnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Detached inflation makes the call return the popup root itself. A parent is needed only if
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static LayoutPopupFilterOwnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_filter_owned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupFilterOwnedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If tv_filter_owned is missing, id stays R.id.tv_filter_owned, the second lookup is skipped,
    // and the message names that id.
    missingId: {
      // The container is the root view itself, so it is taken by cast rather than searched for,
      // since findChildViewById only looks below rootView. As a result, rootView and
      // filterPopupRoot refer to the same object.
      ShapedLinearLayout filterPopupRoot = (ShapedLinearLayout) rootView;

      id = R.id.tv_filter_owned;
      ShapedTextView tvFilterOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOwned == null) {
        break missingId;
      }

      id = R.id.tv_filter_unowned;
      ShapedTextView tvFilterUnowned = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUnowned == null) {
        break missingId;
      }

      return new LayoutPopupFilterOwnedBinding((ShapedLinearLayout) rootView, filterPopupRoot,
          tvFilterOwned, tvFilterUnowned);
    }
    // getResourceName turns the failing int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
