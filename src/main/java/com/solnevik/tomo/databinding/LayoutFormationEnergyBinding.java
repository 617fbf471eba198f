/*
 * Binds the eight progress bars of layout_formation_energy, energyItem1 to energyItem8, to fields
 * under a ShapedLinearLayout root. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the bars in order from 1 to 8. It either builds the binding with all eight
 * bars or throws a NullPointerException naming the first id it could not find.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.tomo.R;

public final class LayoutFormationEnergyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ShapedLinearLayout type, so callers need no cast.
   */
  @NonNull
  private final ShapedLinearLayout rootView;

  /**
   * Each bar has its own field and nothing here groups them, so code that steps through all eight
   * must name each field.
   */
  @NonNull
  public final ProgressBar energyItem1;

  @NonNull
  public final ProgressBar energyItem2;

  @NonNull
  public final ProgressBar energyItem3;

  @NonNull
  public final ProgressBar energyItem4;

  @NonNull
  public final ProgressBar energyItem5;

  @NonNull
  public final ProgressBar energyItem6;

  @NonNull
  public final ProgressBar energyItem7;

  @NonNull
  public final ProgressBar energyItem8;

  /**
   * Reached only from bind, after every bar was found.
   */
  private LayoutFormationEnergyBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull ProgressBar energyItem1, @NonNull ProgressBar energyItem2,
      @NonNull ProgressBar energyItem3, @NonNull ProgressBar energyItem4,
      @NonNull ProgressBar energyItem5, @NonNull ProgressBar energyItem6,
      @NonNull ProgressBar energyItem7, @NonNull ProgressBar energyItem8) {
    this.rootView = rootView;
    this.energyItem1 = energyItem1;
    this.energyItem2 = energyItem2;
    this.energyItem3 = energyItem3;
    this.energyItem4 = energyItem4;
    this.energyItem5 = energyItem5;
    this.energyItem6 = energyItem6;
    this.energyItem7 = energyItem7;
    this.energyItem8 = energyItem8;
  }

  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormationEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormationEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root LayoutParams from parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.layout_formation_energy, parent, false);
    // parent must be non-null whenever attachToParent is true, or this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormationEnergyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing bar leaves the block with id set to that bar's id. For example, if energy_item_5
    // is absent, bars 1 to 4 were found, id is R.id.energy_item_5, and bars 6 to 8 are never
    // looked up.
    missingId: {
      id = R.id.energy_item_1;
      ProgressBar energyItem1 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem1 == null) {
        break missingId;
      }

      id = R.id.energy_item_2;
      ProgressBar energyItem2 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem2 == null) {
        break missingId;
      }

      id = R.id.energy_item_3;
      ProgressBar energyItem3 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem3 == null) {
        break missingId;
      }

      id = R.id.energy_item_4;
      ProgressBar energyItem4 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem4 == null) {
        break missingId;
      }

      id = R.id.energy_item_5;
      ProgressBar energyItem5 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem5 == null) {
        break missingId;
      }

      id = R.id.energy_item_6;
      ProgressBar energyItem6 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem6 == null) {
        break missingId;
      }

      id = R.id.energy_item_7;
      ProgressBar energyItem7 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem7 == null) {
        break missingId;
      }

      id = R.id.energy_item_8;
      ProgressBar energyItem8 = ViewBindings.findChildViewById(rootView, id);
      if (energyItem8 == null) {
        break missingId;
      }

      // The root must be a ShapedLinearLayout, or this cast throws a ClassCastException.
      return new LayoutFormationEnergyBinding((ShapedLinearLayout) rootView, energyItem1,
          energyItem2, energyItem3, energyItem4, energyItem5, energyItem6, energyItem7,
          energyItem8);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
