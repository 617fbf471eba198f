/*
 * Binds the view_home_avatar layout to typed fields. inflate builds the layout and passes its root
 * to bind. bind fetches six required children by id, in alphabetical order of their ids, and
 * stores them with the root in a new instance. If any child is missing, it throws
 * NullPointerException naming the first missing id. An instance cannot exist with a missing view,
 * and its fields never change after construction.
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
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

/**
 * Instances are created only by bind, so holding one means the root was a ConstraintLayout and all
 * six child ids resolved to views of the declared classes.
 */
public final class ViewHomeAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AvatarView ivFriendAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ShapedLinearLayout linearLayout;

  /**
   * A Lottie animation view from the com.airbnb.lottie library. Lookup only checks that the view
   * exists; nothing here loads an animation or starts playback.
   */
  @NonNull
  public final LottieAnimationView lottieHomeLove;

  @NonNull
  public final ShapedTextView tvHeadMissYou;

  /**
   * Private and called once per successful bind, after every argument has been null-checked.
   */
  private ViewHomeAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AvatarView ivFriendAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull ShapedLinearLayout linearLayout, @NonNull LottieAnimationView lottieHomeLove,
      @NonNull ShapedTextView tvHeadMissYou) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.linearLayout = linearLayout;
    this.lottieHomeLove = lottieHomeLove;
    this.tvHeadMissYou = tvHeadMissYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root has no parent, and the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned View is the layout's root. It is
    // then added by hand only when attachToParent asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The lookups start here. A child present with the right id but a different class throws
      // ClassCastException at this assignment instead of being treated as missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      AvatarView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ShapedLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottie_home_love;
      LottieAnimationView lottieHomeLove = ViewBindings.findChildViewById(rootView, id);
      if (lottieHomeLove == null) {
        break missingId;
      }

      id = R.id.tv_head_miss_you;
      ShapedTextView tvHeadMissYou = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadMissYou == null) {
        break missingId;
      }

      // The final cast fails with ClassCastException if rootView is not a ConstraintLayout, which
      // can happen when bind is called on a view that was not inflated from view_home_avatar.
      return new ViewHomeAvatarBinding((ConstraintLayout) rootView, imageView, ivFriendAvatar,
          ivSelfAvatar, linearLayout, lottieHomeLove, tvHeadMissYou);
    }
    // Only a break reaches this point, so id holds the first id whose lookup returned null. For
    // example, a missing lottie_home_love produces a message ending in id/lottie_home_love.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
