/*
 * Binds a layout whose root is itself the indicator dot, so no child lookup is needed and the root
 * fills both fields.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.tomo.R;

public final class ItemMatchHistoryIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dot;

  private ItemMatchHistoryIndicatorBinding(@NonNull View rootView, @NonNull View dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchHistoryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchHistoryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_history_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchHistoryIndicatorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is caught here and
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dot and rootView are the same object, so changing one changes what the other shows.
    View dot = rootView;

    return new ItemMatchHistoryIndicatorBinding(rootView, dot);
  }
}
