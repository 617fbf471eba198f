/*
 * Binds the view_diary_scene_img_multi layout, which has the same actor, bottom, selector and
 * main-voice views as the common scene layout plus a RecyclerView. inflate creates the view tree
 * and hands it to bind. bind finds the seven required children by id in a fixed order and builds
 * the binding through the private constructor. If any child is absent, bind throws instead, so a
 * returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView;
import com.solnevik.tomo.view.scene.SceneActorLabelView;

public final class ViewDiarySceneImgMultiBinding implements ViewBinding {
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

  /**
   * Found by id like the other children. Nothing here sets an adapter or layout manager on it, so
   * that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TypewriterTextView tvMainVoice;

  private ViewDiarySceneImgMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actorIcon, @NonNull SceneActorLabelView actorLabel,
      @NonNull ConstraintLayout colActor, @NonNull ConstraintLayout colBottom,
      @NonNull LinearLayout llSelector, @NonNull RecyclerView recycler,
      @NonNull TypewriterTextView tvMainVoice) {
    this.rootView = rootView;
    this.actorIcon = actorIcon;
    this.actorLabel = actorLabel;
    this.colActor = colActor;
    this.colBottom = colBottom;
    this.llSelector = llSelector;
    this.recycler = recycler;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySceneImgMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container
    // until the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySceneImgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, but the attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_scene_img_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySceneImgMultiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still set to that view's
    // id. Only when all seven lookups succeed is the return inside reached.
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

      // The recycler is checked between llSelector and tvMainVoice, so a layout missing both
      // recycler and tvMainVoice is reported as missing recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TypewriterTextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewDiarySceneImgMultiBinding((ConstraintLayout) rootView, actorIcon, actorLabel,
          colActor, colBottom, llSelector, recycler, tvMainVoice);
    }
    // Example: if recycler is absent, id holds R.id.recycler, and the message reads Missing
    // required view with ID: followed by a name such as package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
