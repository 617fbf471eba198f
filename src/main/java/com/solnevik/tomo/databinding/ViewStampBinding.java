/*
 * Inflates or wraps the view_stamp layout and exposes its ConstraintLayout root plus colZoomStamp
 * and tvName as final fields. The inflate overloads delegate to bind, which builds the binding
 * only when both child ids resolve and otherwise throws NullPointerException naming the missing
 * id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ViewStampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colZoomStamp;

  @NonNull
  public final TextView tvName;

  private ViewStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colZoomStamp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colZoomStamp = colZoomStamp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so the layout root comes back.
    // Attaching happens below only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.view_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStampBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // colZoomStamp is checked before tvName, so if both are absent the exception names
    // colZoomStamp. Reaching the return means both views exist.
    missingId: {
      id = R.id.colZoomStamp;
      ConstraintLayout colZoomStamp = ViewBindings.findChildViewById(rootView, id);
      if (colZoomStamp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewStampBinding((ConstraintLayout) rootView, colZoomStamp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
