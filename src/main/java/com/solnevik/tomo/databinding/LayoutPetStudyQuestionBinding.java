/*
 * Gives typed access to three child views of the question layout: a dialog frame, a CatView pet
 * icon and the dialog text. inflate builds the tree and hands it to bind. bind finds each child
 * below the root in order and then either constructs the binding or throws an exception naming the
 * first missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.pet.CatView;

public final class LayoutPetStudyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final CatView petIcon;

  @NonNull
  public final TextView tvPetDialog;

  private LayoutPetStudyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout petDialog, @NonNull CatView petIcon, @NonNull TextView tvPetDialog) {
    this.rootView = rootView;
    this.petDialog = petDialog;
    this.petIcon = petIcon;
    this.tvPetDialog = tvPetDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetStudyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached so that the call returns it rather than parent. It is then added
   * to parent only on request, which requires a non-null parent.
   */
  @NonNull
  public static LayoutPetStudyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pet_study_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetStudyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first miss ends the block. If tv_pet_dialog alone is
    // absent, both earlier lookups succeed and id is R.id.tv_pet_dialog when the exception is
    // built.
    missingId: {
      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      // The view found under pet_icon must be a CatView, since the result is assigned to that
      // type.
      CatView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.tv_pet_dialog;
      TextView tvPetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPetDialog == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPetStudyQuestionBinding((ConstraintLayout) rootView, petDialog, petIcon,
          tvPetDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
