/*
 * Gives typed access to the five required views of the activity_match layout. inflate builds the
 * tree and delegates to bind, which searches it for each view by id in field order. bind returns a
 * binding only when all five exist; otherwise the first missing id is reported through a
 * NullPointerException.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class ActivityMatchBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind's cast requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivGuide;

  @NonNull
  public final ImageView ivMailBox;

  @NonNull
  public final ImageView ivMailBoxLetter;

  @NonNull
  public final ImageView ivMailBoxLetterFrame;

  /**
   * Called only from bind after all five lookups succeed, so no field holds null.
   */
  private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LottieAnimationView ivGuide, @NonNull ImageView ivMailBox,
      @NonNull ImageView ivMailBoxLetter, @NonNull ImageView ivMailBoxLetterFrame) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGuide = ivGuide;
    this.ivMailBox = ivMailBox;
    this.ivMailBoxLetter = ivMailBoxLetter;
    this.ivMailBoxLetterFrame = ivMailBoxLetterFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams, since false is passed. A true
    // attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the value left after a break names the missing view.
    // Example: with iv_mailBox_letter_frame absent, the first four lookups pass, the fifth breaks,
    // and the message carries that id's resource name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      LottieAnimationView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_mailBox;
      ImageView ivMailBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBox == null) {
        break missingId;
      }

      id = R.id.iv_mailBox_letter;
      ImageView ivMailBoxLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxLetter == null) {
        break missingId;
      }

      id = R.id.iv_mailBox_letter_frame;
      ImageView ivMailBoxLetterFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxLetterFrame == null) {
        break missingId;
      }

      return new ActivityMatchBinding((ConstraintLayout) rootView, ivBg, ivGuide, ivMailBox,
          ivMailBoxLetter, ivMailBoxLetterFrame);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
