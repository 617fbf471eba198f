/*
 * Wraps the view_toast layout, whose root is itself the only bound view, a ShapedTextView. inflate
 * creates that view and passes it to bind. bind does no id lookup: it casts the root and stores
 * the same object twice, as root and as tvToastMessage. As a result, getRoot() and tvToastMessage
 * always refer to the same view.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final ShapedTextView rootView;

  /**
   * The same object as rootView, so changing its text or style also changes what getRoot returns.
   */
  @NonNull
  public final ShapedTextView tvToastMessage;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ViewToastBinding(@NonNull ShapedTextView rootView, @NonNull ShapedTextView tvToastMessage) {
    this.rootView = rootView;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public ShapedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // The only failure that carries an explicit message here. Unlike the other bindings, there is
    // no missing-id case because no child is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapedTextView. Any other class throws ClassCastException here, before
    // any binding is built.
    ShapedTextView tvToastMessage = (ShapedTextView) rootView;

    // rootView is cast again for the root field, so both fields end up holding one view.
    return new ViewToastBinding((ShapedTextView) rootView, tvToastMessage);
  }
}
