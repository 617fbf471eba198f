/*
 * Binds the view_takein_step2 layout, whose required children include this app's
 * SceneActorLabelView and TypewriterTextView and two Lottie animation views alongside containers,
 * a Space and a NestedScrollView. inflate produces the tree and calls bind. bind finds each child
 * by ID in a fixed order and throws NullPointerException naming the first one missing; otherwise
 * it passes all ten to the private constructor. The resulting object keeps those final references
 * and returns the original root from getRoot, with no other state.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView;
import com.solnevik.tomo.view.scene.SceneActorLabelView;

public final class ViewTakeinStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actorIcon;

  @NonNull
  public final SceneActorLabelView actorLabel;

  /**
   * A Space draws nothing but is required like every other view here, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colActor;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final LinearLayout llSelector;

  /**
   * mainIconLottie and selectorLottie share one class, so nothing but the argument order in bind's
   * constructor call keeps them apart.
   */
  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final NestedScrollView mainVoiceScrollView;

  @NonNull
  public final LottieAnimationView selectorLottie;

  @NonNull
  public final TypewriterTextView tvMainVoice;

  /**
   * Parameter order mirrors the field order; bind's final call must follow it exactly.
   */
  private ViewTakeinStep2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView actorIcon,
      @NonNull SceneActorLabelView actorLabel, @NonNull Space centerLine,
      @NonNull ConstraintLayout colActor, @NonNull ConstraintLayout colBottom,
      @NonNull LinearLayout llSelector, @NonNull LottieAnimationView mainIconLottie,
      @NonNull NestedScrollView mainVoiceScrollView, @NonNull LottieAnimationView selectorLottie,
      @NonNull TypewriterTextView tvMainVoice) {
    this.rootView = rootView;
    this.actorIcon = actorIcon;
    this.actorLabel = actorLabel;
    this.centerLine = centerLine;
    this.colActor = colActor;
    this.colBottom = colBottom;
    this.llSelector = llSelector;
    this.mainIconLottie = mainIconLottie;
    this.mainVoiceScrollView = mainVoiceScrollView;
    this.selectorLottie = selectorLottie;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeinStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeinStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off in the inflater so that bind receives the layout root; it is done
    // afterwards with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_takein_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeinStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the same ID is missing along with others, the one earliest in this sequence is the one
    // reported.
    missingId: {
      id = R.id.actorIcon;
      // findChildViewById takes its return type from the variable, so a view under this ID of a
      // different class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      ImageView actorIcon = ViewBindings.findChildViewById(rootView, id);
      if (actorIcon == null) {
        break missingId;
      }

      id = R.id.actorLabel;
      SceneActorLabelView actorLabel = ViewBindings.findChildViewById(rootView, id);
      if (actorLabel == null) {
        break missingId;
      }

      id = R.id.centerLine;
      Space centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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

      id = R.id.mainIconLottie;
      LottieAnimationView mainIconLottie = ViewBindings.findChildViewById(rootView, id);
      if (mainIconLottie == null) {
        break missingId;
      }

      id = R.id.mainVoiceScrollView;
      NestedScrollView mainVoiceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainVoiceScrollView == null) {
        break missingId;
      }

      id = R.id.selectorLottie;
      LottieAnimationView selectorLottie = ViewBindings.findChildViewById(rootView, id);
      if (selectorLottie == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      // The layout must declare a TypewriterTextView under this ID, not a plain TextView, for the
      // same reason.
      TypewriterTextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups have succeeded.
      return new ViewTakeinStep2Binding((ConstraintLayout) rootView, actorIcon, actorLabel,
          centerLine, colActor, colBottom, llSelector, mainIconLottie, mainVoiceScrollView,
          selectorLottie, tvMainVoice);
    }
    // If llSelector is the first absent view, for example, id equals R.id.llSelector at this point
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
