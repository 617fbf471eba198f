/*
 * Gives typed access to the item_mail_reward layout: a ConstraintLayout root holding a
 * ShapedImageView and a TextView. inflate builds the tree unattached, attaches it on request and
 * delegates to bind. bind finds reward_img, then reward_name, and returns a binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ItemMailRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView rewardImg;

  @NonNull
  public final TextView rewardName;

  private ItemMailRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView rewardImg, @NonNull TextView rewardName) {
    this.rootView = rootView;
    this.rewardImg = rewardImg;
    this.rewardName = rewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the call returns it instead of the parent. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_mail_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reward_img;
      ShapedImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemMailRewardBinding((ConstraintLayout) rootView, rewardImg, rewardName);
    }
    // id holds the lookup that failed, so reward_name is named only when reward_img was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
