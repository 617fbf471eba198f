/*
 * Gives typed, non-null references to the views of the view_scene_hungry_food_eat layout, so
 * callers need no lookups of their own. Both inflate overloads end in bind. bind finds each
 * required child by id and builds the object through the private constructor only when all eleven
 * are present. getRoot then returns the outer ConstraintLayout. The fields are final and set once,
 * so an instance stays tied to the single view tree it was bound to.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class ViewSceneHungryFoodEatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivPetVoiceArrow;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final LottieAnimationView smokeLottie;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ViewSceneHungryFoodEatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerLine, @NonNull ConstraintLayout colBottom,
      @NonNull ConstraintLayout colPetVoice, @NonNull ImageView ivFood,
      @NonNull ImageView ivPetVoiceArrow, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull LottieAnimationView mainIconLottie,
      @NonNull LottieAnimationView smokeLottie, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.ivFood = ivFood;
    this.ivPetVoiceArrow = ivPetVoiceArrow;
    this.llSelector = llSelector;
    this.mainIcon = mainIcon;
    this.mainIconLottie = mainIconLottie;
    this.smokeLottie = smokeLottie;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneHungryFoodEatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not resolved against a
    // container; the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneHungryFoodEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the binding's root is the layout's
    // own top view and never the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_scene_hungry_food_eat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneHungryFoodEatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that was not found,
    // and the error message names it.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below; lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.centerLine;
      Space centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      id = R.id.ivFood;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.ivPetVoiceArrow;
      ImageView ivPetVoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPetVoiceArrow == null) {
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

      id = R.id.mainIconLottie;
      LottieAnimationView mainIconLottie = ViewBindings.findChildViewById(rootView, id);
      if (mainIconLottie == null) {
        break missingId;
      }

      id = R.id.smokeLottie;
      LottieAnimationView smokeLottie = ViewBindings.findChildViewById(rootView, id);
      if (smokeLottie == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new ViewSceneHungryFoodEatBinding((ConstraintLayout) rootView, centerLine, colBottom,
          colPetVoice, ivFood, ivPetVoiceArrow, llSelector, mainIcon, mainIconLottie, smokeLottie,
          tvMainVoice, tvPetVoice);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name. Example: centerLine and colBottom are found but colPetVoice is not, so id is
    // R.id.colPetVoice and the message ends in id/colPetVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
