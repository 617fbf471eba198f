/*
 * Binds the drink scene layout, exposing its content container, a check-out frame, a SceneView and
 * an included title bar as typed fields. bind finds each required child by id in order and
 * converts the title bar include into its own nested binding. It throws with the resource name of
 * the first view it cannot find. inflate always routes through bind, so any binding it returns has
 * every field set.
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

public final class ActivityDrinkSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flCheckOut;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  /**
   * A nested binding rather than a View; the statistics screen binding uses this same title bar
   * binding type.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityDrinkSceneBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDrinkSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is this layout; adding to the parent
    // happens separately and before bind.
    View root = inflater.inflate(R.layout.activity_drink_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkSceneBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reports the id of the missing view.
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

      // The root itself cast to ConstraintLayout, with no lookup; a root of another type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The include is fetched as a plain View and then wrapped by the title bar binding's own
      // bind, whose lookups run before this binding is constructed.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      // titleBar is stored as the nested binding built above, not as the raw View that was found.
      return new ActivityDrinkSceneBinding((ConstraintLayout) rootView, content, flCheckOut, main,
          sceneView, binding_titleBar);
    }
    // id still holds the failed lookup. If flCheckOut is absent, the message names flCheckOut, and
    // sceneView and titleBar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
