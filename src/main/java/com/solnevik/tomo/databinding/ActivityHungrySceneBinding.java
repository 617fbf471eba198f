/*
 * Binds the hungry scene layout and exposes a content container, a check-out frame, a full-screen
 * Lottie animation view, a SceneView and the title bar binding alongside the root. inflate ends in
 * bind, which looks up each required child by id in turn and throws a NullPointerException naming
 * the first id missing. Here content is a separate child found by id, while main is the root
 * itself.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.SceneView;

public final class ActivityHungrySceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flCheckOut;

  /**
   * The layout must declare a LottieAnimationView under fullScreenLottie, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView fullScreenLottie;

  /**
   * Same instance as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityHungrySceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout flCheckOut,
      @NonNull LottieAnimationView fullScreenLottie, @NonNull ConstraintLayout main,
      @NonNull SceneView sceneView, @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.flCheckOut = flCheckOut;
    this.fullScreenLottie = fullScreenLottie;
    this.main = main;
    this.sceneView = sceneView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHungrySceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHungrySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_hungry_scene, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHungrySceneBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, which the error path turns into a resource name.
    int id;
    missingId: {
      // Unlike main, content must be a descendant, because findChildViewById never matches
      // rootView itself.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flCheckOut;
      FrameLayout flCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (flCheckOut == null) {
        break missingId;
      }

      id = R.id.fullScreenLottie;
      LottieAnimationView fullScreenLottie = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLottie == null) {
        break missingId;
      }

      // The root is cast between lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before sceneView is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar subtree is bound by its own binding class, and its failures propagate out of
      // this call.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityHungrySceneBinding((ConstraintLayout) rootView, content, flCheckOut,
          fullScreenLottie, main, sceneView, binding_titleBar);
    }
    // Example: if sceneView is missing, id equals R.id.sceneView, so the message names that
    // resource and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
