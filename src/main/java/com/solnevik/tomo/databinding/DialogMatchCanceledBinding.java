/*
 * Wraps the dialog_match_canceled layout, whose root is a ShapedLinearLayout holding one
 * ShapedTextView. Both inflate overloads end in bind, which finds that child by id or throws a
 * NullPointerException naming the missing id.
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

public final class DialogMatchCanceledBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ShapedLinearLayout.
   */
  @NonNull
  private final ShapedLinearLayout rootView;

  @NonNull
  public final ShapedTextView tvConfirm;

  private DialogMatchCanceledBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull ShapedTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; if attachToParent is true, the root is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_match_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCanceledBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      ShapedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only if tv_confirm was found; a root of another class fails with ClassCastException.
      return new DialogMatchCanceledBinding((ShapedLinearLayout) rootView, tvConfirm);
    }
    // Only one lookup exists, so this message always names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
