/*
 * Wraps the item_coffee_material layout and keeps direct references to its image frame, image,
 * name label and selection icon. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. Every child is resolved once in bind, so holders of the binding
 * never search the view tree again.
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

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

/**
 * A view binding class for the layout <code>item_coffee_material</code>.
 */
public final class ItemCoffeeMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedFrameLayout imgRoot;

  @NonNull
  public final ShapedImageView materialImg;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ImageView selectIcon;

  private ItemCoffeeMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedFrameLayout imgRoot, @NonNull ShapedImageView materialImg,
      @NonNull TextView materialName, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.imgRoot = imgRoot;
    this.materialImg = materialImg;
    this.materialName = materialName;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // stays false; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coffee_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the first view
    // not found; with no material_img child, for example, the loop stops there and select_icon is
    // never checked.
    missingId: {
      id = R.id.img_root;
      ShapedFrameLayout imgRoot = ViewBindings.findChildViewById(rootView, id);
      if (imgRoot == null) {
        break missingId;
      }

      id = R.id.material_img;
      ShapedImageView materialImg = ViewBindings.findChildViewById(rootView, id);
      if (materialImg == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ItemCoffeeMaterialBinding((ConstraintLayout) rootView, imgRoot, materialImg,
          materialName, selectIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id back into a name such as
    // com.solnevik.tomo:id/material_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
