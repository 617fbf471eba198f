/*
 * Binds the common interplay layout and exposes its ten child views, two of them Lottie animation
 * views, as final typed fields. The inflate overloads parse R.layout.interplay_common and pass the
 * root to bind. bind resolves each id in the written order and throws a NullPointerException
 * naming the first missing resource. Otherwise it casts the root to ConstraintLayout and calls the
 * private constructor. Nothing is looked up again after construction, so the fields keep the views
 * found when bind ran.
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

public final class InterplayCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ImageView ivPetVoiceArrow;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final ImageView mainIcon;

  /**
   * Found by its own id, separate from mainIcon, so the static icon and this animation are two
   * distinct views in the layout.
   */
  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final LottieAnimationView smokeLottie;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private InterplayCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerLine,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colPetVoice,
      @NonNull ImageView ivPetVoiceArrow, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull LottieAnimationView mainIconLottie,
      @NonNull LottieAnimationView smokeLottie, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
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
  public static InterplayCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself and the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterplayCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The addView below attaches
    // when requested, and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.interplay_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterplayCommonBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup returns null and breaks out, id still names
    // that view for the error message.
    int id;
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

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException, even
      // though every child was found.
      return new InterplayCommonBinding((ConstraintLayout) rootView, centerLine, colBottom,
          colPetVoice, ivPetVoiceArrow, llSelector, mainIcon, mainIconLottie, smokeLottie,
          tvMainVoice, tvPetVoice);
    }
    // Reached only by a break. For example, if smokeLottie is absent, id still holds
    // R.id.smokeLottie, so the message ends in id/smokeLottie. Views listed after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
