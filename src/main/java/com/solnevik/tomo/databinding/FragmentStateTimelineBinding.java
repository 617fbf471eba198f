/*
 * Binds R.layout.fragment_state_timeline, whose ConstraintLayout root holds an empty-state image
 * and a RecyclerView. inflate produces the tree and bind looks up both views, returning them in
 * one binding. Callers use its fields instead of repeated findViewById calls.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class FragmentStateTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvStateList;

  private FragmentStateTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvStateList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvStateList = rvStateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a non-null parent only supplies layout params. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_state_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateTimelineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // iv_empty is checked first, then rvStateList, and id names whichever lookup failed.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvStateList;
      // The result is cast to RecyclerView on assignment, so another view class under this id
      // throws ClassCastException.
      RecyclerView rvStateList = ViewBindings.findChildViewById(rootView, id);
      if (rvStateList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentStateTimelineBinding((ConstraintLayout) rootView, ivEmpty, rvStateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without rvStateList the message ends in com.solnevik.tomo:id/rvStateList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
