/*
 * Binds the common scene screen layout, inflated from R.layout.activity_common_scene, to typed
 * fields. inflate passes the new root to bind, which looks up content, sceneView and titleBar in
 * that order and throws on the first one absent, naming its resource. The main field is not looked
 * up at all: it is the root view itself, so main and getRoot() always return the same object.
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

public final class ActivityCommonSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout main;

  /**
   * 场景View
   */
  @NonNull
  public final SceneView sceneView;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityCommonSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout main,
      @NonNull SceneView sceneView, @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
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
  public static ActivityCommonSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand so that bind receives
    // the inflated root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSceneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup and no break are needed here, because main is the root cast to ConstraintLayout
      // and cannot be missing; id still holds R.id.content at this point.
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
      // The title bar is kept as its own nested binding built from the found view, and its
      // exceptions are not caught here.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityCommonSceneBinding((ConstraintLayout) rootView, content, main, sceneView,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
