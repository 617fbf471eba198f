/*
 * Wraps the dialog_home_letter layout, whose root is a FrameLayout, exposing eleven children as
 * typed final fields. The two inflate overloads delegate to bind, which finds each child by id
 * beneath the root and stops at the first absent one with a NullPointerException naming that id.
 * Three of the children are LottieAnimationView instances and one is a ScrollView; every field is
 * filled in before the object is built, so callers never see a partly bound instance.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class DialogHomeLetterBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the given view to FrameLayout, so a layout with a
   * different root class cannot be bound here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.contentLayout, an id already in camel case, while the other fields convert
   * snake-case ids such as tv_letter_end to tvLetterEnd.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Despite the iv prefix, this field is typed LottieAnimationView, matching the lookup in bind.
   */
  @NonNull
  public final LottieAnimationView ivAnimate;

  @NonNull
  public final ImageView ivLetterBg;

  @NonNull
  public final ImageView ivLetterLine;

  @NonNull
  public final LottieAnimationView lottieGiftBox;

  @NonNull
  public final LottieAnimationView lottieGiftBoxClick;

  @NonNull
  public final ScrollView scrollLetterContent;

  @NonNull
  public final TextView tvLetterAttachment;

  @NonNull
  public final TextView tvLetterContent;

  @NonNull
  public final TextView tvLetterEnd;

  @NonNull
  public final TextView tvTitleLetter;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private DialogHomeLetterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView ivAnimate,
      @NonNull ImageView ivLetterBg, @NonNull ImageView ivLetterLine,
      @NonNull LottieAnimationView lottieGiftBox, @NonNull LottieAnimationView lottieGiftBoxClick,
      @NonNull ScrollView scrollLetterContent, @NonNull TextView tvLetterAttachment,
      @NonNull TextView tvLetterContent, @NonNull TextView tvLetterEnd,
      @NonNull TextView tvTitleLetter) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAnimate = ivAnimate;
    this.ivLetterBg = ivLetterBg;
    this.ivLetterLine = ivLetterLine;
    this.lottieGiftBox = lottieGiftBox;
    this.lottieGiftBoxClick = lottieGiftBoxClick;
    this.scrollLetterContent = scrollLetterContent;
    this.tvLetterAttachment = tvLetterAttachment;
    this.tvLetterContent = tvLetterContent;
    this.tvLetterEnd = tvLetterEnd;
    this.tvTitleLetter = tvTitleLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root has no layout params from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is always false; the root is added to parent separately below,
    // which keeps bind working on the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_home_letter, parent, false);
    // parent must not be null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLetterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      LottieAnimationView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_letter_bg;
      ImageView ivLetterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterBg == null) {
        break missingId;
      }

      id = R.id.iv_letter_line;
      ImageView ivLetterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterLine == null) {
        break missingId;
      }

      id = R.id.lottie_gift_box;
      LottieAnimationView lottieGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (lottieGiftBox == null) {
        break missingId;
      }

      id = R.id.lottie_gift_box_click;
      LottieAnimationView lottieGiftBoxClick = ViewBindings.findChildViewById(rootView, id);
      if (lottieGiftBoxClick == null) {
        break missingId;
      }

      id = R.id.scroll_letter_content;
      ScrollView scrollLetterContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollLetterContent == null) {
        break missingId;
      }

      id = R.id.tv_letter_attachment;
      TextView tvLetterAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterAttachment == null) {
        break missingId;
      }

      id = R.id.tv_letter_content;
      TextView tvLetterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterContent == null) {
        break missingId;
      }

      id = R.id.tv_letter_end;
      TextView tvLetterEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterEnd == null) {
        break missingId;
      }

      id = R.id.tv_title_letter;
      TextView tvTitleLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLetter == null) {
        break missingId;
      }

      // Runs only if all eleven lookups succeeded, in the fixed order contentLayout through
      // tvTitleLetter.
      return new DialogHomeLetterBinding((FrameLayout) rootView, contentLayout, ivAnimate, ivLetterBg,
          ivLetterLine, lottieGiftBox, lottieGiftBoxClick, scrollLetterContent, tvLetterAttachment,
          tvLetterContent, tvLetterEnd, tvTitleLetter);
    }
    // The resource name, rather than the raw int, goes into the message, so a failure shows the id
    // entry of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
