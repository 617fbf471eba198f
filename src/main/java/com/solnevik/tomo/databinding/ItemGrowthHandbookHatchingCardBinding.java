/*
 * Gives typed access to the item_growth_handbook_hatching_card layout: two ImageViews, a
 * GrowthHandbookLockedCardView and the ConstraintLayout root. The root is also exposed as
 * stageHatching. inflate builds the tree and hands its root to bind, which looks up the three
 * children in a fixed order and stops at the first one it cannot find. The binding is built only
 * when every lookup succeeds; otherwise a NullPointerException names the view that was missing.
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

public final class ItemGrowthHandbookHatchingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView TitleHandbook;

  @NonNull
  public final ImageView stageContent;

  /**
   * The same object as rootView and getRoot(). bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout stageHatching;

  @NonNull
  public final GrowthHandbookLockedCardView viewLockedCard;

  private ItemGrowthHandbookHatchingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView TitleHandbook, @NonNull ImageView stageContent,
      @NonNull ConstraintLayout stageHatching, @NonNull GrowthHandbookLockedCardView viewLockedCard) {
    this.rootView = rootView;
    this.TitleHandbook = TitleHandbook;
    this.stageContent = stageContent;
    this.stageHatching = stageHatching;
    this.viewLockedCard = viewLockedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHandbookHatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHandbookHatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the card root itself. addView then
    // attaches it only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_growth_handbook_hatching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHandbookHatchingCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if stageContent and view_locked_card are both absent, the message names
    // stageContent, because the block stops at the first miss.
    int id;
    missingId: {
      id = R.id.TitleHandbook;
      ImageView TitleHandbook = ViewBindings.findChildViewById(rootView, id);
      if (TitleHandbook == null) {
        break missingId;
      }

      id = R.id.stageContent;
      ImageView stageContent = ViewBindings.findChildViewById(rootView, id);
      if (stageContent == null) {
        break missingId;
      }

      // No lookup is done, so this step can never break out. It fails only with ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout stageHatching = (ConstraintLayout) rootView;

      id = R.id.view_locked_card;
      GrowthHandbookLockedCardView viewLockedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedCard == null) {
        break missingId;
      }

      return new ItemGrowthHandbookHatchingCardBinding((ConstraintLayout) rootView, TitleHandbook,
          stageContent, stageHatching, viewLockedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
