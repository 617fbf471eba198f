/*
 * Binds the item_growth_handbook_childhood_card layout, whose ConstraintLayout root also serves as
 * the stage container. bind takes the root itself for stageChildhood and searches its children for
 * the content image and the locked-card overlay. When one of the two is missing it throws with
 * that view's resource name; otherwise every field is set.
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

/**
 * A view binding class for the layout <code>item_growth_handbook_childhood_card</code>.
 */
public final class ItemGrowthHandbookChildhoodCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to both, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout stageChildhood;

  @NonNull
  public final ImageView stageContent;

  /**
   * Custom overlay view from the growth pages package, found by the id view_locked_card.
   */
  @NonNull
  public final GrowthHandbookLockedCardView viewLockedCard;

  private ItemGrowthHandbookChildhoodCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stageChildhood, @NonNull ImageView stageContent,
      @NonNull GrowthHandbookLockedCardView viewLockedCard) {
    this.rootView = rootView;
    this.stageChildhood = stageChildhood;
    this.stageContent = stageContent;
    this.viewLockedCard = viewLockedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHandbookChildhoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHandbookChildhoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attaching is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_growth_handbook_childhood_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHandbookChildhoodCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the stageChildhood view
      ConstraintLayout stageChildhood = (ConstraintLayout) rootView;

      // Only two ids are searched, because findChildViewById looks among children and would never
      // match the root; a root of another type fails at the cast above with ClassCastException
      // before any lookup.
      id = R.id.stageContent;
      ImageView stageContent = ViewBindings.findChildViewById(rootView, id);
      if (stageContent == null) {
        break missingId;
      }

      id = R.id.view_locked_card;
      GrowthHandbookLockedCardView viewLockedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedCard == null) {
        break missingId;
      }

      return new ItemGrowthHandbookChildhoodCardBinding((ConstraintLayout) rootView,
          stageChildhood, stageContent, viewLockedCard);
    }
    // id here is either stageContent or view_locked_card, since the root cast never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
