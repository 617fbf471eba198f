/*
 * Binds the hatch scene layout and exposes its root ConstraintLayout, a SceneView and the title
 * bar as a nested binding. inflate ends in bind, which resolves the two children by id and throws
 * a NullPointerException naming the first one missing.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.base.view.SceneView;

public final class ActivityHatchSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SceneView sceneView;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityHatchSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull SceneView sceneView,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.sceneView = sceneView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHatchSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHatchSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view; any requested
    // attachment happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hatch_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHatchSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself, not a looked-up child, so content and getRoot return the same
      // object; this cast runs before any lookup and throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // id is updated before each lookup so the error path can name whichever lookup failed.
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
      // The title bar subtree gets its own binding; errors raised inside it are not caught here.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityHatchSceneBinding((ConstraintLayout) rootView, content, sceneView,
          binding_titleBar);
    }
    // Reached only through a break; id then holds sceneView or titleBar, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
