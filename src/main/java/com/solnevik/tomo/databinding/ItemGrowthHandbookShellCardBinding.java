/*
 * Gives typed access to the item_growth_handbook_shell_card layout: an ImageView, a
 * GrowthHandbookLockedCardView and the ConstraintLayout root. The root is also exposed as
 * stageShell. Both inflate overloads end in bind. bind looks up stageContent, then
 * view_locked_card, and builds the binding only if both exist. On the first absent view it throws
 * a NullPointerException with that view's resource name.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookLockedCardView;

public final class ItemGrowthHandbookShellCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stageContent;

  /**
   * Holds the root view itself, the same instance as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout stageShell;

  @NonNull
  public final GrowthHandbookLockedCardView viewLockedCard;

  private ItemGrowthHandbookShellCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stageContent, @NonNull ConstraintLayout stageShell,
      @NonNull GrowthHandbookLockedCardView viewLockedCard) {
    this.rootView = rootView;
    this.stageContent = stageContent;
    this.stageShell = stageShell;
    this.viewLockedCard = viewLockedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHandbookShellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHandbookShellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it; it is attached afterwards only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_growth_handbook_shell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHandbookShellCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after the labelled block names the exact
    // view that was not found.
    int id;
    missingId: {
      id = R.id.stageContent;
      ImageView stageContent = ViewBindings.findChildViewById(rootView, id);
      if (stageContent == null) {
        break missingId;
      }

      // Aliases the root without a lookup, so this view can never be reported missing.
      ConstraintLayout stageShell = (ConstraintLayout) rootView;

      id = R.id.view_locked_card;
      GrowthHandbookLockedCardView viewLockedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedCard == null) {
        break missingId;
      }

      return new ItemGrowthHandbookShellCardBinding((ConstraintLayout) rootView, stageContent,
          stageShell, viewLockedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
