/*
 * Binds the view_diary_scene_common layout: an actor icon, an actor label, an actor container, a
 * bottom container, a selector row and a typewriter text view for the main line. inflate builds
 * the view tree and passes it to bind. bind resolves the six required children by id in a fixed
 * order and passes them, with the root, to the private constructor, or throws naming the first
 * missing id. As a result, every public field of a returned binding is set once and non-null.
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

public final class ViewDiarySceneCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actorIcon;

  @NonNull
  public final SceneActorLabelView actorLabel;

  @NonNull
  public final ConstraintLayout colActor;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final TypewriterTextView tvMainVoice;

  private ViewDiarySceneCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actorIcon, @NonNull SceneActorLabelView actorLabel,
      @NonNull ConstraintLayout colActor, @NonNull ConstraintLayout colBottom,
      @NonNull LinearLayout llSelector, @NonNull TypewriterTextView tvMainVoice) {
    this.rootView = rootView;
    this.actorIcon = actorIcon;
    this.actorLabel = actorLabel;
    this.colActor = colActor;
    this.colBottom = colBottom;
    this.llSelector = llSelector;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySceneCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so a caller that
    // attaches it later has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySceneCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params, and attaching happens in the addView call.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_scene_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySceneCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any lookup jumps past the return to the error path with id left at that
    // view's id, so views later in the sequence are never searched.
    missingId: {
      id = R.id.actorIcon;
      ImageView actorIcon = ViewBindings.findChildViewById(rootView, id);
      if (actorIcon == null) {
        break missingId;
      }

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

      id = R.id.tvMainVoice;
      TypewriterTextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewDiarySceneCommonBinding((ConstraintLayout) rootView, actorIcon, actorLabel,
          colActor, colBottom, llSelector, tvMainVoice);
    }
    // For example, a missing actorLabel leaves id equal to R.id.actorLabel, and the message ends
    // with its full resource name, of the form package:id/actorLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
