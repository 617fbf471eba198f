/*
 * Binds view_scene_kitechen_food_select, whose three food slots are included sub-layouts, each
 * wrapped in its own ViewSceneKitchenFoodSelectSubBinding. bind looks up plain views as usual. For
 * each slot it first finds the include's root as a plain View and then binds that root, so the
 * outer object exposes nested bindings rather than raw views. A missing view at either level stops
 * the bind with an exception.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ViewSceneKitechenFoodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  /**
   * Reach into a slot through its nested binding, e.g. foodCenter.ivFood, and use
   * foodCenter.getRoot() for the slot's container.
   */
  @NonNull
  public final ViewSceneKitchenFoodSelectSubBinding foodCenter;

  @NonNull
  public final ViewSceneKitchenFoodSelectSubBinding foodLeft;

  @NonNull
  public final ViewSceneKitchenFoodSelectSubBinding foodRight;

  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final TextView tvPetVoice;

  private ViewSceneKitechenFoodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ViewSceneKitchenFoodSelectSubBinding foodCenter,
      @NonNull ViewSceneKitchenFoodSelectSubBinding foodLeft,
      @NonNull ViewSceneKitchenFoodSelectSubBinding foodRight, @NonNull ImageView ivPot,
      @NonNull LinearLayout llSelector, @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.foodCenter = foodCenter;
    this.foodLeft = foodLeft;
    this.foodRight = foodRight;
    this.ivPot = ivPot;
    this.llSelector = llSelector;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneKitechenFoodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneKitechenFoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_scene_kitechen_food_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneKitechenFoodSelectBinding bind(@NonNull View rootView) {
    // Records the outer id being looked up; inner ids of the slots are tracked by the
    // sub-binding's own bind.
    int id;
    missingId: {
      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.foodCenter;
      // Looked up as a plain View, because the nested binding checks the slot's root type and
      // children.
      View foodCenter = ViewBindings.findChildViewById(rootView, id);
      if (foodCenter == null) {
        break missingId;
      }
      // The slot is bound before the later lookups run. So a slot missing ivBg or ivFood throws
      // from the sub-binding's bind, naming that inner id, and ivPot, llSelector and tvPetVoice
      // are never checked.
      ViewSceneKitchenFoodSelectSubBinding foodCenterBinding = ViewSceneKitchenFoodSelectSubBinding.bind(foodCenter);

      id = R.id.foodLeft;
      View foodLeft = ViewBindings.findChildViewById(rootView, id);
      if (foodLeft == null) {
        break missingId;
      }
      // Same two-step pattern as the center slot: find the include root, then bind it.
      ViewSceneKitchenFoodSelectSubBinding foodLeftBinding = ViewSceneKitchenFoodSelectSubBinding.bind(foodLeft);

      id = R.id.foodRight;
      View foodRight = ViewBindings.findChildViewById(rootView, id);
      if (foodRight == null) {
        break missingId;
      }
      ViewSceneKitchenFoodSelectSubBinding foodRightBinding = ViewSceneKitchenFoodSelectSubBinding.bind(foodRight);

      id = R.id.ivPot;
      ImageView ivPot = ViewBindings.findChildViewById(rootView, id);
      if (ivPot == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // The nested bindings are passed, not the raw slot views found above; the root must be a
      // ConstraintLayout or the cast fails.
      return new ViewSceneKitechenFoodSelectBinding((ConstraintLayout) rootView, colBottom,
          foodCenterBinding, foodLeftBinding, foodRightBinding, ivPot, llSelector, tvPetVoice);
    }
    // Only a missing outer id reaches here; a failure inside a slot has already been thrown by the
    // sub-binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
