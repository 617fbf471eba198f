/*
 * Binds the view_scene_hungary_1 layout to seven typed child views plus its root. inflate builds
 * the tree from that layout and passes the root to bind. bind fetches each child by id in
 * declaration order, casting it to its class, including the project's CatView. It constructs the
 * binding only if every child is present, and otherwise throws with the first missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.pet.CatView;

/**
 * Each binding keeps fixed references to the views of one inflated tree; inflating again yields a
 * new binding with new views.
 */
public final class ViewSceneHungary1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ConstraintLayout colSpine;

  @NonNull
  public final LinearLayout llSelector;

  /**
   * Typed as CatView, so the view carrying this id must be a CatView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CatView spineView;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  /**
   * Called only from bind, once all seven children have been found.
   */
  private ViewSceneHungary1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colPetVoice,
      @NonNull ConstraintLayout colSpine, @NonNull LinearLayout llSelector,
      @NonNull CatView spineView, @NonNull TextView tvMainVoice, @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.colSpine = colSpine;
    this.llSelector = llSelector;
    this.spineView = spineView;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneHungary1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added by addView, so the result wraps the new
   * root; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ViewSceneHungary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scene_hungary_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the children are searched below it, not on it.
   */
  @NonNull
  public static ViewSceneHungary1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colBottom;
      ConstraintLayout colBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      id = R.id.colSpine;
      ConstraintLayout colSpine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colSpine == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.spineView;
      // A null result means no descendant has the spineView id, and it stops the checks before the
      // two text views are looked up.
      CatView spineView = (CatView) ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ViewSceneHungary1Binding((ConstraintLayout) rootView, colBottom, colPetVoice,
          colSpine, llSelector, spineView, tvMainVoice, tvPetVoice);
    }
    // id keeps the value of the failed check; if colBottom is missing, the message names colBottom
    // and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
