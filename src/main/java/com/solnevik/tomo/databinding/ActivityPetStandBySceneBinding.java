/*
 * Binds the activity_pet_stand_by_scene layout to typed fields so callers can reach its required
 * child views without looking them up again. Callers either use inflate, which builds the tree and
 * hands it to bind, or call bind on a tree they already have. bind finds each child by id and only
 * then calls the private constructor, so a finished instance never holds a missing view. The title
 * bar is kept as a nested binding rather than as a plain view.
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

public final class ActivityPetStandBySceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SceneView sceneView;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityPetStandBySceneBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPetStandBySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetStandBySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pet_stand_by_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetStandBySceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // main is not looked up: it is the root itself, cast, so main and getRoot() return the same
      // object. A root that is not a ConstraintLayout fails here with ClassCastException.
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
      // The included title bar view is turned into its own binding as soon as it is found, before
      // the constructor runs.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityPetStandBySceneBinding((ConstraintLayout) rootView, content, main,
          sceneView, binding_titleBar);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // a missing sceneView gives a message ending in its full resource name, in
    // package:id/sceneView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
