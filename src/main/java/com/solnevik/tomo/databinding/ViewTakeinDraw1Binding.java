/*
 * Inflates or wraps the view_takein_draw_1 layout and holds its ConstraintLayout root, a
 * LottieAnimationView and an ImageView in final fields. Both inflate overloads end in bind, which
 * checks the two ids in order. bind returns a binding only when both resolve, and otherwise throws
 * NullPointerException naming the first missing one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class ViewTakeinDraw1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView mainIcon;

  private ViewTakeinDraw1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView mainIcon) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.mainIcon = mainIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeinDraw1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeinDraw1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is bound. The parent is added
    // to below only on request, and must then be non-null.
    View root = inflater.inflate(R.layout.view_takein_draw_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeinDraw1Binding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // lottieView is looked up before mainIcon, and a break on either null skips the return and
    // goes to the throw.
    missingId: {
      id = R.id.lottieView;
      // A view with this id but a class other than LottieAnimationView fails the implied cast with
      // ClassCastException, not the null check.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws.
      return new ViewTakeinDraw1Binding((ConstraintLayout) rootView, lottieView, mainIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
