/*
 * Binds the year row layout R.layout.item_choose_year, whose RelativeLayout root holds a selection
 * image and a year text view. inflate builds the row and passes it to bind. bind finds both views
 * and returns them with the root in one binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemChooseYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvYear;

  private ItemChooseYearBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseYearBinding inflate(@NonNull LayoutInflater inflater) {
    // The row has no parent here, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only gives layout params. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choose_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // iv_select is looked up before tv_year, and id keeps the one that came back null.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new ItemChooseYearBinding((RelativeLayout) rootView, ivSelect, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_year gives a message ending in
    // com.solnevik.tomo:id/tv_year.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
