/*
 * Binds a button made of a ShapedImageView, the redPoint image view and a StrokeTextView, whose
 * views are inflated directly into a parent supplied by the caller instead of under a root of
 * their own. inflate adds them to that parent and then has bind search the parent for them, so the
 * binding's root is the parent itself.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class ViewFormationBtnBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a view created from
   * the layout. Its type is plain View because that container can be any kind of view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapedImageView ivImage;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final StrokeTextView tvBtn;

  private ViewFormationBtnBinding(@NonNull View rootView, @NonNull ShapedImageView ivImage,
      @NonNull ImageView redPoint, @NonNull StrokeTextView tvBtn) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.redPoint = redPoint;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormationBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // here with the message parent instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why no overload
    // without a parent exists and why bind receives parent as its root.
    inflater.inflate(R.layout.view_formation_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormationBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      return new ViewFormationBtnBinding(rootView, ivImage, redPoint, tvBtn);
    }
    // If tv_btn is absent, id is still R.id.tv_btn, and the message ends with its resource name,
    // of the form package:id/tv_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
