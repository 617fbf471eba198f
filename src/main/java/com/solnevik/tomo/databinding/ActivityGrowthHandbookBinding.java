/*
 * Wraps the inflated growth handbook layout and holds typed references to its stage container,
 * scroll view, title bar and four stage cards, so callers do not repeat id lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view tree that is already inflated. bind
 * resolves each required child by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so an instance exists only when every field is set.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookChildhoodCardView;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookGrowingCardView;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookHatchingCardView;
import com.solnevik.tomo.pages.growth.view.GrowthHandbookShellCardView;

public final class ActivityGrowthHandbookBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to FrameLayout before storing it
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStageContainer;

  @NonNull
  public final ScrollView svHandbook;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final GrowthHandbookChildhoodCardView viewChildhoodCard;

  @NonNull
  public final GrowthHandbookGrowingCardView viewGrowingCard;

  @NonNull
  public final GrowthHandbookHatchingCardView viewHatchingCard;

  @NonNull
  public final GrowthHandbookShellCardView viewShellCard;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; the
   * parameter order must match the constructor call at the end of bind.
   */
  private ActivityGrowthHandbookBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llStageContainer, @NonNull ScrollView svHandbook,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar,
      @NonNull GrowthHandbookChildhoodCardView viewChildhoodCard,
      @NonNull GrowthHandbookGrowingCardView viewGrowingCard,
      @NonNull GrowthHandbookHatchingCardView viewHatchingCard,
      @NonNull GrowthHandbookShellCardView viewShellCard) {
    this.rootView = rootView;
    this.llStageContainer = llStageContainer;
    this.svHandbook = svHandbook;
    this.titleBar = titleBar;
    this.viewChildhoodCard = viewChildhoodCard;
    this.viewGrowingCard = viewGrowingCard;
    this.viewHatchingCard = viewHatchingCard;
    this.viewShellCard = viewShellCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthHandbookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent; the
    // parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_growth_handbook, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthHandbookBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Every break skips the constructor call; reaching the return means all seven child lookups
    // succeeded.
    missingId: {
      id = R.id.ll_stage_container;
      // findChildViewById searches only rootView's descendants, and a view of another class under
      // this id fails the assignment with ClassCastException instead of taking the null path.
      LinearLayout llStageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStageContainer == null) {
        break missingId;
      }

      id = R.id.sv_handbook;
      ScrollView svHandbook = ViewBindings.findChildViewById(rootView, id);
      if (svHandbook == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar child is handed to its own binding class, and any failure there propagates
      // out of this bind call.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.view_childhood_card;
      GrowthHandbookChildhoodCardView viewChildhoodCard = ViewBindings.findChildViewById(rootView, id);
      if (viewChildhoodCard == null) {
        break missingId;
      }

      id = R.id.view_growing_card;
      GrowthHandbookGrowingCardView viewGrowingCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGrowingCard == null) {
        break missingId;
      }

      id = R.id.view_hatching_card;
      GrowthHandbookHatchingCardView viewHatchingCard = ViewBindings.findChildViewById(rootView, id);
      if (viewHatchingCard == null) {
        break missingId;
      }

      id = R.id.view_shell_card;
      GrowthHandbookShellCardView viewShellCard = ViewBindings.findChildViewById(rootView, id);
      if (viewShellCard == null) {
        break missingId;
      }

      return new ActivityGrowthHandbookBinding((FrameLayout) rootView, llStageContainer, svHandbook,
          binding_titleBar, viewChildhoodCard, viewGrowingCard, viewHatchingCard, viewShellCard);
    }
    // Example: if view_growing_card is absent, id still equals R.id.view_growing_card, so the
    // message carries that resource's full name, and the hatching and shell lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
