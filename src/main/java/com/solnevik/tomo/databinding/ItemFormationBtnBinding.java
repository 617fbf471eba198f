/*
 * Binds the item_formation_btn layout, a button-like item with a shaped image, a red-dot image and
 * a stroked label inside a ConstraintLayout. inflate always delegates to bind, which resolves the
 * three children by id under the root. A binding is returned only when all three are found;
 * otherwise bind throws with the name of the first one missing.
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

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

/**
 * A view binding class for the layout <code>item_formation_btn</code>.
 */
public final class ItemFormationBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView ivImage;

  /**
   * Small image looked up by the id red_point; showing or hiding it is up to the caller.
   */
  @NonNull
  public final ImageView redPoint;

  /**
   * Stroked text view from the app's own view package, so the layout must declare that type for
   * tv_btn.
   */
  @NonNull
  public final StrokeTextView tvBtn;

  private ItemFormationBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView ivImage, @NonNull ImageView redPoint, @NonNull StrokeTextView tvBtn) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.redPoint = redPoint;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormationBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormationBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by calling addView after inflation, so with a null parent only
    // false is valid.
    View root = inflater.inflate(R.layout.item_formation_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormationBtnBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_image, red_point, tv_btn; the first null ends the block with id still naming
    // that view.
    missingId: {
      id = R.id.iv_image;
      ShapedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      StrokeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ItemFormationBtnBinding((ConstraintLayout) rootView, ivImage, redPoint, tvBtn);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
