/*
 * Inflates or binds the interplay_hatch3 layout and keeps typed references to its ConstraintLayout
 * root and twelve child views. Both inflate overloads end in bind. bind looks up every child by
 * resource id in a fixed order, then either returns a fully populated binding or throws. Because
 * the constructor is private and only bind calls it, an instance never holds a null view.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;

public final class InterplayHatch3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ConstraintLayout colTips;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final ShapedRelativeLayout srlLottie;

  @NonNull
  public final ShapedRelativeLayout srlTips;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  /**
   * Called only from bind, and only after every lookup has returned a non-null view.
   */
  private InterplayHatch3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull Space centerLine, @NonNull ConstraintLayout colBottom,
      @NonNull ConstraintLayout colPetVoice, @NonNull ConstraintLayout colTips,
      @NonNull LottieAnimationView lottie, @NonNull ImageView mainIcon,
      @NonNull LottieAnimationView mainIconLottie, @NonNull ShapedRelativeLayout srlLottie,
      @NonNull ShapedRelativeLayout srlTips, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.colTips = colTips;
    this.lottie = lottie;
    this.mainIcon = mainIcon;
    this.mainIconLottie = mainIconLottie;
    this.srlLottie = srlLottie;
    this.srlTips = srlTips;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterplayHatch3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterplayHatch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build LayoutParams that suit
    // that parent without adding the view. Attaching is done explicitly just below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.interplay_hatch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterplayHatch3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id holds whichever
    // id was being searched for when the break happened.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if btnAction is found but centerLine is not, id still equals R.id.centerLine
      // at the break.
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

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

      id = R.id.colTips;
      ConstraintLayout colTips = ViewBindings.findChildViewById(rootView, id);
      if (colTips == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      id = R.id.srlLottie;
      ShapedRelativeLayout srlLottie = ViewBindings.findChildViewById(rootView, id);
      if (srlLottie == null) {
        break missingId;
      }

      id = R.id.srlTips;
      ShapedRelativeLayout srlTips = ViewBindings.findChildViewById(rootView, id);
      if (srlTips == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new InterplayHatch3Binding((ConstraintLayout) rootView, btnAction, centerLine,
          colBottom, colPetVoice, colTips, lottie, mainIcon, mainIconLottie, srlLottie, srlTips,
          tvMainVoice, tvPetVoice);
    }
    // Reached only through a break, so id is the first required view not found under rootView.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
