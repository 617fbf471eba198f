/*
 * Binds the pet drawing scene layout, giving typed access to its content container, a full-screen
 * Lottie animation view and a SceneView. inflate hands off to bind, which finds each required
 * child by id in order. bind throws naming the first absent child; otherwise it builds the binding
 * through the private constructor. main is the root itself rather than a child it searched for.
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

public final class ActivityDrawPetSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView fullScreenLottie;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  /**
   * Reachable only through bind, after every lookup has succeeded.
   */
  private ActivityDrawPetSceneBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDrawPetSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawPetSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is this layout; attaching, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_draw_pet_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawPetSceneBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reports the id of the missing view.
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

      // A cast of the root, not a search; the root must be a ConstraintLayout or this line throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      // findChildViewById's generic result is cast to SceneView on assignment, so a view of
      // another type carrying this id fails with ClassCastException, not the missing-id error.
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      return new ActivityDrawPetSceneBinding((ConstraintLayout) rootView, content, fullScreenLottie,
          main, sceneView);
    }
    // Reached only on a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
