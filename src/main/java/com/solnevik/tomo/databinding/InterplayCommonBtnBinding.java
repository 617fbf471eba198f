/*
 * Binds the interplay_common_btn layout's text view into a typed field. inflate adds the layout's
 * views straight into the given parent and passes that parent to bind, so the binding's root is
 * the caller's group, not a new view.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ScaleShapedTextView;

public final class InterplayCommonBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaleShapedTextView tvBtnText;

  private InterplayCommonBtnBinding(@NonNull View rootView,
      @NonNull ScaleShapedTextView tvBtnText) {
    this.rootView = rootView;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A failed lookup breaks out of the labeled block past the return, and id still holds the id
   * that was tried, so the exception names the view that was not found.
   */
  @NonNull
  public static InterplayCommonBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBtnText;
      ScaleShapedTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      return new InterplayCommonBtnBinding(rootView, tvBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InterplayCommonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast, even though the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.interplay_common_btn, parent);
    return bind(parent);
  }
}
