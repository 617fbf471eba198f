/*
 * Binds the view_scene_kitchen_food_select_sub layout, a ConstraintLayout holding two ImageViews,
 * to typed fields. bind checks ivBg and then ivFood and throws naming the first one missing. The
 * kitchen select binding below uses this class to wrap each of its three included food slots.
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

public final class ViewSceneKitchenFoodSelectSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFood;

  private ViewSceneKitchenFoodSelectSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivFood) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFood = ivFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneKitchenFoodSelectSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneKitchenFoodSelectSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_scene_kitchen_food_select_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneKitchenFoodSelectSubBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivBg or ivFood breaks here to the throw, with id left at the lookup that failed.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFood;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this class fits only views whose top element is
      // that type.
      return new ViewSceneKitchenFoodSelectSubBinding((ConstraintLayout) rootView, ivBg, ivFood);
    }
    // The message carries the full resource name of the missing child, e.g. one ending in
    // id/ivFood when only ivBg was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
