/*
 * Binds the item_dialog_study_attribute_tips layout, whose root is itself the single
 * ShapedTextView. No child lookup takes place, so bind cannot fail for a missing id; it only
 * checks for null and casts.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * A view binding class for the layout <code>item_dialog_study_attribute_tips</code>.
 */
public final class ItemDialogStudyAttributeTipsBinding implements ViewBinding {
  @NonNull
  private final ShapedTextView rootView;

  /**
   * Same object as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final ShapedTextView tips;

  private ItemDialogStudyAttributeTipsBinding(@NonNull ShapedTextView rootView,
      @NonNull ShapedTextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ShapedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogStudyAttributeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogStudyAttributeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_study_attribute_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogStudyAttributeTipsBinding bind(@NonNull View rootView) {
    // Guards the cast below; a null view throws with the message rootView instead of the
    // missing-id message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly because findChildViewById only searches a view's children; a root
    // of another type fails here with ClassCastException.
    ShapedTextView tips = (ShapedTextView) rootView;

    return new ItemDialogStudyAttributeTipsBinding((ShapedTextView) rootView, tips);
  }
}
