/*
 * Binds the ConstraintLayout root of R.layout.view_milk_box to an ImageView (ivPic) and a
 * LottieAnimationView from the Lottie library (lottieView). The inflate overloads inflate the
 * layout and delegate to bind. bind checks both ids and constructs the binding only when both are
 * found; otherwise it throws, naming the first missing id.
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

public final class ViewMilkBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LottieAnimationView lottieView;

  private ViewMilkBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMilkBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMilkBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done afterwards by addView, so root is the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.view_milk_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMilkBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were already found.
      return new ViewMilkBoxBinding((ConstraintLayout) rootView, ivPic, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
