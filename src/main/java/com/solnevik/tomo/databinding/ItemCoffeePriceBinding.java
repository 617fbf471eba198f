/*
 * Binds the item_coffee_price layout, a FrameLayout root that holds a shaped inner container with
 * the coffee image, name, price, coin icon and selection icon. Inflation always runs through bind,
 * which looks up all six children in a fixed order and stops at the first one that is absent. The
 * binding object is built only when every lookup succeeds, so each public field is non-null.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * A view binding class for the layout <code>item_coffee_price</code>.
 */
public final class ItemCoffeePriceBinding implements ViewBinding {
  /**
   * The outer FrameLayout handed to bind; it is distinct from itemRoot, which is a child found by
   * id inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedImageView coffeeImg;

  @NonNull
  public final ShapedTextView coffeeName;

  @NonNull
  public final ShapedTextView coffeePrice;

  @NonNull
  public final ImageView iconCoin;

  /**
   * The shaped inner container, looked up by id like the other children rather than taken from the
   * root.
   */
  @NonNull
  public final ShapedConstraintLayout itemRoot;

  @NonNull
  public final ImageView selectIcon;

  private ItemCoffeePriceBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView coffeeImg, @NonNull ShapedTextView coffeeName,
      @NonNull ShapedTextView coffeePrice, @NonNull ImageView iconCoin,
      @NonNull ShapedConstraintLayout itemRoot, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.coffeeImg = coffeeImg;
    this.coffeeName = coffeeName;
    this.coffeePrice = coffeePrice;
    this.iconCoin = iconCoin;
    this.itemRoot = itemRoot;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself only when asked, which keeps the
    // parent's layout params while avoiding a double attach; a null parent with attachToParent
    // true cannot be added.
    View root = inflater.inflate(R.layout.item_coffee_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeePriceBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run top to bottom and the first null ends the block; if both icon_coin and
    // select_icon are absent, the message names icon_coin because it is checked first.
    missingId: {
      id = R.id.coffee_img;
      ShapedImageView coffeeImg = ViewBindings.findChildViewById(rootView, id);
      if (coffeeImg == null) {
        break missingId;
      }

      id = R.id.coffee_name;
      ShapedTextView coffeeName = ViewBindings.findChildViewById(rootView, id);
      if (coffeeName == null) {
        break missingId;
      }

      id = R.id.coffee_price;
      ShapedTextView coffeePrice = ViewBindings.findChildViewById(rootView, id);
      if (coffeePrice == null) {
        break missingId;
      }

      id = R.id.icon_coin;
      ImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.item_root;
      ShapedConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ItemCoffeePriceBinding((FrameLayout) rootView, coffeeImg, coffeeName, coffeePrice,
          iconCoin, itemRoot, selectIcon);
    }
    // The id left by the failed step is turned into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
