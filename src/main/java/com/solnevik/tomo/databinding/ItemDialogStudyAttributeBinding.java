/*
 * Binds the item_dialog_study_attribute layout, a ConstraintLayout row holding an icon, a title
 * and a content text. Callers obtain it from inflate, which passes the new view to bind, or from
 * bind directly on an existing view. bind searches the root's children for the three ids in turn
 * and throws on the first absent one, so every field of a returned binding is set.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * A view binding class for the layout <code>item_dialog_study_attribute</code>.
 */
public final class ItemDialogStudyAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shaped image for the row's icon; it and both text fields are plain references to views owned
   * by the root's hierarchy.
   */
  @NonNull
  public final ShapedImageView ivIcon;

  @NonNull
  public final ShapedTextView tvContent;

  @NonNull
  public final ShapedTextView tvTitle;

  private ItemDialogStudyAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView ivIcon, @NonNull ShapedTextView tvContent,
      @NonNull ShapedTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogStudyAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogStudyAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards gives the same result as attaching
    // during inflation, but lets bind see the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_dialog_study_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogStudyAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is written before each search so the shared error path after the block knows
    // which lookup failed, for example tvContent when only the icon is present.
    missingId: {
      id = R.id.ivIcon;
      ShapedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogStudyAttributeBinding((ConstraintLayout) rootView, ivIcon, tvContent,
          tvTitle);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
