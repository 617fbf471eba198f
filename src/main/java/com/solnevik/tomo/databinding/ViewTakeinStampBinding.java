/*
 * Binds the view_takein_stamp layout, which needs only two child views, colStamp and stampClick,
 * under a ConstraintLayout root. inflate builds the tree and calls bind, and bind returns a filled
 * instance or throws NullPointerException naming the first missing ID.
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

public final class ViewTakeinStampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colStamp;

  @NonNull
  public final TextView stampClick;

  private ViewTakeinStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colStamp, @NonNull TextView stampClick) {
    this.rootView = rootView;
    this.colStamp = colStamp;
    this.stampClick = stampClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeinStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeinStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call and done afterwards with addView, so bind gets
    // the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_takein_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeinStampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // colStamp is checked before stampClick, so if both are absent the message names colStamp. A
    // root that is not a ConstraintLayout fails only at the final cast, after both lookups
    // succeed.
    missingId: {
      id = R.id.colStamp;
      ConstraintLayout colStamp = ViewBindings.findChildViewById(rootView, id);
      if (colStamp == null) {
        break missingId;
      }

      id = R.id.stampClick;
      TextView stampClick = ViewBindings.findChildViewById(rootView, id);
      if (stampClick == null) {
        break missingId;
      }

      return new ViewTakeinStampBinding((ConstraintLayout) rootView, colStamp, stampClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
