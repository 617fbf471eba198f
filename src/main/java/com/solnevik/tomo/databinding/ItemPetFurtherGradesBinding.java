/*
 * Holds typed references to a grades item: the grade name text, two status icons, the item image
 * and the shaped frame at its top. inflate builds the view tree, and bind resolves the five
 * children in a fixed order, building the binding only if every one exists. The root is a plain
 * constraint layout while several children use shaped view classes, and each lookup result is cast
 * to its field type when it is assigned.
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

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ItemPetFurtherGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView gradesName;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconFinishStatus;

  @NonNull
  public final ShapedImageView itemImage;

  @NonNull
  public final ShapedFrameLayout itemTop;

  private ItemPetFurtherGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView gradesName, @NonNull ImageView iconDown,
      @NonNull ImageView iconFinishStatus, @NonNull ShapedImageView itemImage,
      @NonNull ShapedFrameLayout itemTop) {
    this.rootView = rootView;
    this.gradesName = gradesName;
    this.iconDown = iconDown;
    this.iconFinishStatus = iconFinishStatus;
    this.itemImage = itemImage;
    this.itemTop = itemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetFurtherGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetFurtherGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root view is returned rather than parent because attach is false. Since it is
    // added to parent afterwards, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_further_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetFurtherGradesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run grades_name first and item_top last, so if grades_name and item_top are both
    // absent, the error names only grades_name.
    missingId: {
      id = R.id.grades_name;
      ShapedTextView gradesName = ViewBindings.findChildViewById(rootView, id);
      if (gradesName == null) {
        break missingId;
      }

      id = R.id.icon_down;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.icon_finish_status;
      ImageView iconFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconFinishStatus == null) {
        break missingId;
      }

      id = R.id.item_image;
      ShapedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_top;
      ShapedFrameLayout itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      return new ItemPetFurtherGradesBinding((ConstraintLayout) rootView, gradesName, iconDown,
          iconFinishStatus, itemImage, itemTop);
    }
    // id here is always the one whose lookup failed, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
