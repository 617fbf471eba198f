/*
 * Binds the activity_milk_scene layout, including a nested binding for an included title bar. bind
 * looks up four descendants by ID and reuses the root as main. It wraps the titleBar view in a
 * ViewCommonTitlebarWithstatebarBinding and throws with the resource name of the first ID not
 * found. inflate builds the view tree and delegates to bind; the private constructor is reached
 * only from there.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.SceneView;

public final class ActivityMilkSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flCheckOut;

  /**
   * Always the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  /**
   * Holds a binding object rather than a view, built by passing the found titleBar view to that
   * type's bind.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityMilkSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout flCheckOut,
      @NonNull ConstraintLayout main, @NonNull SceneView sceneView,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.flCheckOut = flCheckOut;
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
  public static ActivityMilkSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMilkSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_milk_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMilkSceneBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error path after the block reports the one that
    // failed.
    int id;
    missingId: {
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

      // The root carries this ID, and findChildViewById searches only below the root, so the root
      // is cast directly instead. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityMilkSceneBinding((ConstraintLayout) rootView, content, flCheckOut, main,
          sceneView, binding_titleBar);
    }
    // Reached only through a break. It turns the failed numeric ID into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
