/*
 * Binds the ConstraintLayout root of R.layout.view_mood_statics to five required children: a Space
 * (center), two ImageViews (ivMoodLeft, ivMoodRight) and two ColorProgressBar views
 * (progressBarLeft, progressBarRight). Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the ids in order and either builds the binding or throws, so a caller
 * never sees a partly filled binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ColorProgressBar;

public final class ViewMoodStaticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires this Space like every other child, so a layout without center fails to bind.
   */
  @NonNull
  public final Space center;

  @NonNull
  public final ImageView ivMoodLeft;

  @NonNull
  public final ImageView ivMoodRight;

  @NonNull
  public final ColorProgressBar progressBarLeft;

  @NonNull
  public final ColorProgressBar progressBarRight;

  private ViewMoodStaticsBinding(@NonNull ConstraintLayout rootView, @NonNull Space center,
      @NonNull ImageView ivMoodLeft, @NonNull ImageView ivMoodRight,
      @NonNull ColorProgressBar progressBarLeft, @NonNull ColorProgressBar progressBarRight) {
    this.rootView = rootView;
    this.center = center;
    this.ivMoodLeft = ivMoodLeft;
    this.ivMoodRight = ivMoodRight;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoodStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoodStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the inflated view. Inflating with true
    // would return parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.view_mood_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoodStaticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example with progressBarLeft missing: center, ivMoodLeft and ivMoodRight are found, and id
    // is set to R.id.progressBarLeft. That lookup returns null, so the break skips both the
    // progressBarRight lookup and the constructor.
    missingId: {
      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.ivMoodLeft;
      ImageView ivMoodLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodLeft == null) {
        break missingId;
      }

      id = R.id.ivMoodRight;
      ImageView ivMoodRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodRight == null) {
        break missingId;
      }

      id = R.id.progressBarLeft;
      ColorProgressBar progressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLeft == null) {
        break missingId;
      }

      id = R.id.progressBarRight;
      ColorProgressBar progressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRight == null) {
        break missingId;
      }

      return new ViewMoodStaticsBinding((ConstraintLayout) rootView, center, ivMoodLeft, ivMoodRight,
          progressBarLeft, progressBarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
