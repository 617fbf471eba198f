/*
 * Gives typed access to the item_growth_handbook_locked_card layout: an ImageView, two TextViews
 * and a ConstraintLayout root. The root is also exposed as LockedStage. inflate creates the tree
 * detached, attaches it if requested and delegates to bind. bind resolves imageView3,
 * tv_locked_summary and tv_stage_title in that order. It throws a NullPointerException carrying
 * the resource name of the first view it cannot find.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemGrowthHandbookLockedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root layout itself, so it is always the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout LockedStage;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvLockedSummary;

  @NonNull
  public final TextView tvStageTitle;

  private ItemGrowthHandbookLockedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LockedStage, @NonNull ImageView imageView3,
      @NonNull TextView tvLockedSummary, @NonNull TextView tvStageTitle) {
    this.rootView = rootView;
    this.LockedStage = LockedStage;
    this.imageView3 = imageView3;
    this.tvLockedSummary = tvLockedSummary;
    this.tvStageTitle = tvStageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHandbookLockedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHandbookLockedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that the call returns it and not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_growth_handbook_locked_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHandbookLockedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root before any lookup, so it cannot cause the missing-view
      // exception. Only a non-ConstraintLayout root fails, and then with ClassCastException.
      ConstraintLayout LockedStage = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      // The found view is cast to the declared type when it is assigned. If the ID sits on a view
      // that is not an ImageView, a ClassCastException is thrown rather than the missing-view
      // error.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_locked_summary;
      TextView tvLockedSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedSummary == null) {
        break missingId;
      }

      id = R.id.tv_stage_title;
      TextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      return new ItemGrowthHandbookLockedCardBinding((ConstraintLayout) rootView, LockedStage,
          imageView3, tvLockedSummary, tvStageTitle);
    }
    // Reached only through a break, when id holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
