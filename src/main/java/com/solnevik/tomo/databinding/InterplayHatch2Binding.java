/*
 * Binds the interplay_hatch2 layout, a ConstraintLayout root with fourteen required children, into
 * public typed fields. The inflate overloads create that root without attaching it, add it to a
 * parent if asked, and hand it to bind. bind checks each child id in turn and constructs the
 * binding only when all fourteen are present. The fields are final, so they keep pointing to the
 * views found at bind time.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class InterplayHatch2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument before construction. getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * centerLine is a Space, which draws nothing. It is still required, and bind throws if it is
   * absent.
   */
  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ConstraintLayout colTips;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final LottieAnimationView mainIconLottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView smokeLottie;

  @NonNull
  public final ShapedRelativeLayout srlLottie;

  @NonNull
  public final ShapedRelativeLayout srlTips;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is null in a constructed
   * binding.
   */
  private InterplayHatch2Binding(@NonNull ConstraintLayout rootView, @NonNull Space centerLine,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colPetVoice,
      @NonNull ConstraintLayout colTips, @NonNull LinearLayout llProgressBar,
      @NonNull LottieAnimationView lottie, @NonNull ImageView mainIcon,
      @NonNull LottieAnimationView mainIconLottie, @NonNull ProgressBar progressBar,
      @NonNull LottieAnimationView smokeLottie, @NonNull ShapedRelativeLayout srlLottie,
      @NonNull ShapedRelativeLayout srlTips, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.colTips = colTips;
    this.llProgressBar = llProgressBar;
    this.lottie = lottie;
    this.mainIcon = mainIcon;
    this.mainIconLottie = mainIconLottie;
    this.progressBar = progressBar;
    this.smokeLottie = smokeLottie;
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

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static InterplayHatch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is kept out of the inflater call so that bind always receives the layout's own
   * root, not the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static InterplayHatch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interplay_hatch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow the field order. Say centerLine through llProgressBar are found but lottie is
   * not: id was last set to R.id.lottie, the break skips the eight lookups after it, and the
   * message names lottie.
   */
  @NonNull
  public static InterplayHatch2Binding bind(@NonNull View rootView) {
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

      id = R.id.colTips;
      ConstraintLayout colTips = ViewBindings.findChildViewById(rootView, id);
      if (colTips == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.smokeLottie;
      LottieAnimationView smokeLottie = ViewBindings.findChildViewById(rootView, id);
      if (smokeLottie == null) {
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

      // The root is cast only after all fourteen children are found. A root of another type that
      // has them all fails here with a ClassCastException.
      return new InterplayHatch2Binding((ConstraintLayout) rootView, centerLine, colBottom,
          colPetVoice, colTips, llProgressBar, lottie, mainIcon, mainIconLottie, progressBar,
          smokeLottie, srlLottie, srlTips, tvMainVoice, tvPetVoice);
    }
    // id still holds the failed lookup's id, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
