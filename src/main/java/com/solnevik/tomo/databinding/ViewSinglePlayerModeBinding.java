/*
 * Inflates or wraps the view_single_player_mode layout, whose root is a ShapedConstraintLayout,
 * and holds it together with the icon, label and pill_inner children in final fields. Every path
 * to an instance goes through bind, which resolves the three ids in order. bind either returns a
 * fully populated binding or throws NullPointerException naming the first id it could not find.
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
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class ViewSinglePlayerModeBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StrokeTextView label;

  @NonNull
  public final ShapedFrameLayout pillInner;

  private ViewSinglePlayerModeBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull StrokeTextView label,
      @NonNull ShapedFrameLayout pillInner) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.pillInner = pillInner;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSinglePlayerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSinglePlayerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, and the manual
    // addView below attaches it only when asked. parent must then be non-null.
    View root = inflater.inflate(R.layout.view_single_player_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSinglePlayerModeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run icon, label, pill_inner. The first null result breaks to the throw, so a partly
    // matching layout never produces a binding.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      StrokeTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pill_inner;
      ShapedFrameLayout pillInner = ViewBindings.findChildViewById(rootView, id);
      if (pillInner == null) {
        break missingId;
      }

      // The root must be a ShapedConstraintLayout; a root of another type fails this cast with
      // ClassCastException.
      return new ViewSinglePlayerModeBinding((ShapedConstraintLayout) rootView, icon, label,
          pillInner);
    }
    // Resolves the id that failed last into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
