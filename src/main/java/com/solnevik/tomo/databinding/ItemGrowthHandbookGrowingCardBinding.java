/*
 * Gives typed access to the views of the item_growth_handbook_growing_card layout, whose one
 * required child is a GrowthHandbookLockedCardView. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds the child under that root and wraps the root and the child in
 * a new binding. If the child is absent, bind throws a NullPointerException naming the resource
 * instead of returning a partial binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookLockedCardView;

public final class ItemGrowthHandbookGrowingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GrowthHandbookLockedCardView viewLockedCard;

  private ItemGrowthHandbookGrowingCardBinding(@NonNull FrameLayout rootView,
      @NonNull GrowthHandbookLockedCardView viewLockedCard) {
    this.rootView = rootView;
    this.viewLockedCard = viewLockedCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHandbookGrowingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHandbookGrowingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than the parent,
    // and the root is added by hand afterwards. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.item_growth_handbook_growing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHandbookGrowingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_locked_card;
      GrowthHandbookLockedCardView viewLockedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedCard == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemGrowthHandbookGrowingCardBinding((FrameLayout) rootView, viewLockedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
