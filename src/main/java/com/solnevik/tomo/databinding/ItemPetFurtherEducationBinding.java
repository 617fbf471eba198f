/*
 * Binds an education item layout whose root is a shaped constraint layout, exposing its content
 * text, number text and finish icon. The two inflate overloads funnel into bind, which requires
 * all three children and otherwise throws, naming the first absent id. getRoot returns the shaped
 * root typed as such, so callers can use its own methods without a cast.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ItemPetFurtherEducationBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ShapedTextView content;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ShapedTextView tvNum;

  private ItemPetFurtherEducationBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ShapedTextView content, @NonNull ImageView finishIcon,
      @NonNull ShapedTextView tvNum) {
    this.rootView = rootView;
    this.content = content;
    this.finishIcon = finishIcon;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetFurtherEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetFurtherEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the item root. With attachToParent true, the
    // item is added afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_pet_further_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetFurtherEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if content is present but finish_icon is not, the checks stop there and tv_num
    // is never looked up.
    missingId: {
      id = R.id.content;
      ShapedTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.finish_icon;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapedTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be the shaped layout class itself or a subclass, or this cast throws
      // ClassCastException.
      return new ItemPetFurtherEducationBinding((ShapedConstraintLayout) rootView, content,
          finishIcon, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
