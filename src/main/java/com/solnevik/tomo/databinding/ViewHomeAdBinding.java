/*
 * Binds the FrameLayout root of R.layout.view_home_ad to its two required children, a
 * ShapedImageView (adImage) and an ImageView (closeBtn). Both inflate overloads end in bind, which
 * looks the ids up in order and either builds the binding or throws, so a returned instance always
 * holds non-null children.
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

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ViewHomeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedImageView adImage;

  @NonNull
  public final ImageView closeBtn;

  private ViewHomeAdBinding(@NonNull FrameLayout rootView, @NonNull ShapedImageView adImage,
      @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing id: if ad_image is absent, close_btn is never searched
      // for and the message names ad_image.
      id = R.id.ad_image;
      ShapedImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new ViewHomeAdBinding((FrameLayout) rootView, adImage, closeBtn);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing close button
    // gives a message ending in ":id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
