/*
 * Binds the view_diary_scene_my layout, which differs from the common scene layout by having a
 * mainIcon where that layout has an actorIcon. inflate creates the view tree and passes it to
 * bind. bind finds the six required children by id, casts the root to ConstraintLayout and calls
 * the private constructor, or throws naming the first missing id. Every public field of a returned
 * binding is therefore non-null.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView;
import com.solnevik.tomo.view.scene.SceneActorLabelView;

public final class ViewDiarySceneMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SceneActorLabelView actorLabel;

  @NonNull
  public final ConstraintLayout colActor;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TypewriterTextView tvMainVoice;

  private ViewDiarySceneMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SceneActorLabelView actorLabel, @NonNull ConstraintLayout colActor,
      @NonNull ConstraintLayout colBottom, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull TypewriterTextView tvMainVoice) {
    this.rootView = rootView;
    this.actorLabel = actorLabel;
    this.colActor = colActor;
    this.colBottom = colBottom;
    this.llSelector = llSelector;
    this.mainIcon = mainIcon;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySceneMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, so
    // the caller provides layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySceneMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the addView call below does any
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_scene_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySceneMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id holding that
    // view's id, so only one missing view is ever reported per call.
    missingId: {
      id = R.id.actorLabel;
      SceneActorLabelView actorLabel = ViewBindings.findChildViewById(rootView, id);
      if (actorLabel == null) {
        break missingId;
      }

      id = R.id.colActor;
      ConstraintLayout colActor = ViewBindings.findChildViewById(rootView, id);
      if (colActor == null) {
        break missingId;
      }

      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TypewriterTextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewDiarySceneMyBinding((ConstraintLayout) rootView, actorLabel, colActor,
          colBottom, llSelector, mainIcon, tvMainVoice);
    }
    // For example, a missing mainIcon leaves id equal to R.id.mainIcon, and the message ends with
    // its resource name, such as package:id/mainIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
