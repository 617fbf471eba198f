/*
 * Holds typed references to the four views of the activity_scene_take_in layout: the root, a
 * content container, a full-screen animation view and a scene view. inflate inflates the layout
 * and delegates to bind, which looks up the three children in order and throws naming the first
 * one missing. The root is both returned by getRoot and exposed as main.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.SceneView;

public final class ActivitySceneTakeInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView fullScreenLottie;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  private ActivitySceneTakeInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LottieAnimationView fullScreenLottie,
      @NonNull ConstraintLayout main, @NonNull SceneView sceneView) {
    this.rootView = rootView;
    this.content = content;
    this.fullScreenLottie = fullScreenLottie;
    this.main = main;
    this.sceneView = sceneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTakeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTakeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, if requested, happens manually
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_take_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTakeInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fullScreenLottie;
      LottieAnimationView fullScreenLottie = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLottie == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view error; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      return new ActivitySceneTakeInBinding((ConstraintLayout) rootView, content, fullScreenLottie,
          main, sceneView);
    }
    // Only the first absent id is reported, for example a name ending in :id/sceneView when
    // content and fullScreenLottie were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
