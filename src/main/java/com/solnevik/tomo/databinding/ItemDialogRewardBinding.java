/*
 * Binds the item_dialog_reward layout, which shows a Lottie animation view behind a reward image
 * and a stroked reward name. The inflate overloads build the view and hand it to bind, which finds
 * the three children by id under the root and throws if any is absent. A successful bind always
 * yields all three references along with the ConstraintLayout root.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

/**
 * A view binding class for the layout <code>item_dialog_reward</code>.
 */
public final class ItemDialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Animation view used as the item's background, found by the id bg.
   */
  @NonNull
  public final LottieAnimationView bg;

  @NonNull
  public final ShapedImageView rewardImg;

  /**
   * Custom stroked text view from the app's own view package; its id must resolve to that type, or
   * the assignment from findChildViewById fails with a cast error.
   */
  @NonNull
  public final StrokeTextView rewardName;

  private ItemDialogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bg, @NonNull ShapedImageView rewardImg,
      @NonNull StrokeTextView rewardName) {
    this.rootView = rootView;
    this.bg = bg;
    this.rewardImg = rewardImg;
    this.rewardName = rewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg, reward_img, reward_name; whichever is missing first is the one
    // reported, since id still holds its value at the break.
    missingId: {
      id = R.id.bg;
      LottieAnimationView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.reward_img;
      ShapedImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_name;
      StrokeTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      return new ItemDialogRewardBinding((ConstraintLayout) rootView, bg, rewardImg, rewardName);
    }
    // Only reached after a break, so id here is always one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
