/*
 * Binds the paint-color item layout R.layout.item_egg_paint_color, whose root is a
 * ShapedFrameLayout. inflate builds the item and hands the root to bind. bind looks up only the
 * color image by id and sets both the private root and the public flPaintColorBorder field to the
 * same root object.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ItemEggPaintColorBinding implements ViewBinding {
  @NonNull
  private final ShapedFrameLayout rootView;

  /**
   * This is the same object as getRoot; it is set from rootView, not looked up.
   */
  @NonNull
  public final ShapedFrameLayout flPaintColorBorder;

  @NonNull
  public final ShapedImageView ivPaintColor;

  private ItemEggPaintColorBinding(@NonNull ShapedFrameLayout rootView,
      @NonNull ShapedFrameLayout flPaintColorBorder, @NonNull ShapedImageView ivPaintColor) {
    this.rootView = rootView;
    this.flPaintColorBorder = flPaintColorBorder;
    this.ivPaintColor = ivPaintColor;
  }

  @Override
  @NonNull
  public ShapedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggPaintColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggPaintColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_egg_paint_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggPaintColorBinding bind(@NonNull View rootView) {
    // The root itself serves as the border view; the color view must be present.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root could not be found by
      // id and is taken directly. This cast runs before any lookup, so a root of another class
      // throws ClassCastException at once.
      ShapedFrameLayout flPaintColorBorder = (ShapedFrameLayout) rootView;

      id = R.id.iv_paint_color;
      // This is the only lookup, so a break here reports iv_paint_color.
      ShapedImageView ivPaintColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPaintColor == null) {
        break missingId;
      }

      return new ItemEggPaintColorBinding((ShapedFrameLayout) rootView, flPaintColorBorder,
          ivPaintColor);
    }
    // The message ends in the resource name of iv_paint_color, the one view that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
