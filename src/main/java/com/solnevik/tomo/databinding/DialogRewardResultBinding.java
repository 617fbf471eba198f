/*
 * Binds the dialog_reward_result layout, whose root is a FrameLayout, to nine typed child-view
 * fields, including a Lottie animation view and a RecyclerView. Callers get an instance from
 * either inflate overload or from bind on an already inflated view, and inflate always goes
 * through bind. bind resolves every id in sequence and constructs the binding only if all of them
 * resolve. Otherwise it throws with the resource name of the first missing view.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.widget.ArcTextView;

public final class DialogRewardResultBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so getRoot returns it with no cast at the call
   * site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView bg;

  @NonNull
  public final ConstraintLayout onceView;

  @NonNull
  public final ShapedImageView rewardImg;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final StrokeTextView rewardName;

  @NonNull
  public final ArcTextView title;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  /**
   * Private constructor: bind is its only caller and passes only views it has already found to be
   * non-null.
   */
  private DialogRewardResultBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView bg, @NonNull ConstraintLayout onceView,
      @NonNull ShapedImageView rewardImg, @NonNull RecyclerView rewardList,
      @NonNull StrokeTextView rewardName, @NonNull ArcTextView title, @NonNull ImageView titleImg,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.bg = bg;
    this.onceView = onceView;
    this.rewardImg = rewardImg;
    this.rewardList = rewardList;
    this.rewardName = rewardName;
    this.title = title;
    this.titleImg = titleImg;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, so the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; any attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.dialog_reward_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup exits this labelled block early, skipping the constructor call, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.bg;
      LottieAnimationView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.once_view;
      ConstraintLayout onceView = ViewBindings.findChildViewById(rootView, id);
      if (onceView == null) {
        break missingId;
      }

      id = R.id.reward_img;
      ShapedImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_list;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.reward_name;
      StrokeTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared type, so a view of another
      // class under this id fails with ClassCastException here.
      id = R.id.title;
      ArcTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_further;
      MoveEffectRelativeLayout tvFurther = ViewBindings.findChildViewById(rootView, id);
      if (tvFurther == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; bind on any other root type throws
      // ClassCastException once all nine views have been found.
      return new DialogRewardResultBinding((FrameLayout) rootView, bg, onceView, rewardImg,
          rewardList, rewardName, title, titleImg, tvAgreeText, tvFurther);
    }
    // Resolves the failing id to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
