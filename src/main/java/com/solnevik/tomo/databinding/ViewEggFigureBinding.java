/*
 * Wraps the egg figure layout: a LinearLayout root with three style ImageViews. inflate inflates
 * detached, optionally adds the root to the parent, and passes it to bind. bind fetches the three
 * images by id in order 1, 2, 3 and throws naming the first one missing, so a binding exists only
 * when all three are present.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ViewEggFigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivFigureStyle1 to ivFigureStyle3 are independent ImageViews; nothing here groups them beyond
   * the lookup order in bind.
   */
  @NonNull
  public final ImageView ivFigureStyle1;

  @NonNull
  public final ImageView ivFigureStyle2;

  @NonNull
  public final ImageView ivFigureStyle3;

  private ViewEggFigureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFigureStyle1,
      @NonNull ImageView ivFigureStyle2, @NonNull ImageView ivFigureStyle3) {
    this.rootView = rootView;
    this.ivFigureStyle1 = ivFigureStyle1;
    this.ivFigureStyle2 = ivFigureStyle2;
    this.ivFigureStyle3 = ivFigureStyle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEggFigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEggFigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout's own root; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_egg_figure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEggFigureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_figure_style1;
      ImageView ivFigureStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFigureStyle1 == null) {
        break missingId;
      }

      id = R.id.iv_figure_style2;
      ImageView ivFigureStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFigureStyle2 == null) {
        break missingId;
      }

      id = R.id.iv_figure_style3;
      ImageView ivFigureStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFigureStyle3 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element; any other root type throws
      // ClassCastException.
      return new ViewEggFigureBinding((LinearLayout) rootView, ivFigureStyle1, ivFigureStyle2,
          ivFigureStyle3);
    }
    // For example, if style1 is found but style2 is not, id is still R.id.iv_figure_style2 here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
