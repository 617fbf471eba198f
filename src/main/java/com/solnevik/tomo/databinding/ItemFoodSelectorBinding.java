/*
 * Binds the item_food_selector layout: a ConstraintLayout holding a background image, a food icon,
 * a selection flag image and a name label. The inflate overloads create the view and pass it to
 * bind, which finds the four children by id one after another. When one is missing, bind throws
 * with that view's resource name, so a returned binding always has every field set.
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

/**
 * A view binding class for the layout <code>item_food_selector</code>.
 */
public final class ItemFoodSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodIcon;

  /**
   * Image that marks the item as selected; its visibility is left to whoever holds the binding.
   */
  @NonNull
  public final ImageView ivSelectFlag;

  /**
   * Background image, looked up by the id ivbg exactly as written in the layout.
   */
  @NonNull
  public final ImageView ivbg;

  @NonNull
  public final TextView tvName;

  private ItemFoodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFoodIcon, @NonNull ImageView ivSelectFlag, @NonNull ImageView ivbg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFoodIcon = ivFoodIcon;
    this.ivSelectFlag = ivSelectFlag;
    this.ivbg = ivbg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with its parent for layout params but attached only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivFoodIcon, ivSelectFlag, ivbg, tvName; a layout that lacks both
    // ivbg and tvName is reported as lacking ivbg.
    missingId: {
      id = R.id.ivFoodIcon;
      ImageView ivFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectFlag;
      ImageView ivSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFlag == null) {
        break missingId;
      }

      id = R.id.ivbg;
      ImageView ivbg = ViewBindings.findChildViewById(rootView, id);
      if (ivbg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFoodSelectorBinding((ConstraintLayout) rootView, ivFoodIcon, ivSelectFlag,
          ivbg, tvName);
    }
    // id still holds the value from the step that broke out, so the name in the message is that of
    // the first view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
