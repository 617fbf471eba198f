/*
 * Inflates or binds the item_class_choose layout, whose root is a ShapedConstraintLayout rather
 * than a plain ConstraintLayout, and keeps references to five required children. bind finds each
 * child by id in a fixed order and throws NullPointerException naming the first missing id. The
 * private constructor therefore only runs once all five are found.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ItemClassChooseBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ImageView attributeIcon;

  @NonNull
  public final TextView attributeUpNum;

  @NonNull
  public final ShapedTextView className;

  @NonNull
  public final TextView energyNum;

  @NonNull
  public final ShapedLinearLayout energyNumView;

  private ItemClassChooseBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ImageView attributeIcon, @NonNull TextView attributeUpNum,
      @NonNull ShapedTextView className, @NonNull TextView energyNum,
      @NonNull ShapedLinearLayout energyNumView) {
    this.rootView = rootView;
    this.attributeIcon = attributeIcon;
    this.attributeUpNum = attributeUpNum;
    this.className = className;
    this.energyNum = energyNum;
    this.energyNumView = energyNumView;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always this item's root; when attachToParent is
    // true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_class_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassChooseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks to the shared error path. The
    // order attribute_icon, attribute_up_num, class_name, energy_num, energy_num_view decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.attribute_icon;
      ImageView attributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (attributeIcon == null) {
        break missingId;
      }

      id = R.id.attribute_up_num;
      TextView attributeUpNum = ViewBindings.findChildViewById(rootView, id);
      if (attributeUpNum == null) {
        break missingId;
      }

      id = R.id.class_name;
      // The view with id class_name must be a ShapedTextView; a view of another type makes the
      // implicit cast on this assignment throw ClassCastException.
      ShapedTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.energy_num;
      TextView energyNum = ViewBindings.findChildViewById(rootView, id);
      if (energyNum == null) {
        break missingId;
      }

      id = R.id.energy_num_view;
      ShapedLinearLayout energyNumView = ViewBindings.findChildViewById(rootView, id);
      if (energyNumView == null) {
        break missingId;
      }

      // Requires the root to be a ShapedConstraintLayout; a root of a different type fails this
      // cast.
      return new ItemClassChooseBinding((ShapedConstraintLayout) rootView, attributeIcon,
          attributeUpNum, className, energyNum, energyNumView);
    }
    // Example: if attribute_icon and attribute_up_num resolve but class_name does not, id is
    // R.id.class_name and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
