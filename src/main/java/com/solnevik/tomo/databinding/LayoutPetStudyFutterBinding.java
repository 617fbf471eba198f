/*
 * Gives typed access to three child views of the layout_pet_study_futter layout: a dialog frame, a
 * Lottie pet icon and the dialog text. inflate creates the tree and hands it to bind. bind looks
 * up the children in order and then either builds the binding, whose fields never change, or
 * throws an exception naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class LayoutPetStudyFutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final LottieAnimationView petIcon;

  @NonNull
  public final TextView tvPetDialog;

  private LayoutPetStudyFutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout petDialog, @NonNull LottieAnimationView petIcon,
      @NonNull TextView tvPetDialog) {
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
  public static LayoutPetStudyFutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root itself, which bind needs. A
   * given parent still shapes the layout params. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static LayoutPetStudyFutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pet_study_futter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetStudyFutterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // On a miss, id is left at the failing lookup. For example, if pet_dialog is found but
    // pet_icon is not, the message names R.id.pet_icon, and tv_pet_dialog is never searched.
    missingId: {
      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_icon;
      LottieAnimationView petIcon = ViewBindings.findChildViewById(rootView, id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.tv_pet_dialog;
      TextView tvPetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPetDialog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the three children may sit
      // at any depth below it.
      return new LayoutPetStudyFutterBinding((ConstraintLayout) rootView, petDialog, petIcon,
          tvPetDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
