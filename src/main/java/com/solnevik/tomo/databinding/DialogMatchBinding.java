/*
 * Wraps the dialog_match layout, a FrameLayout root with fourteen children exposed as typed final
 * fields. The inflate overloads delegate to bind, which looks up each id in a fixed order beneath
 * the root and throws a NullPointerException naming the first one absent. The children include a
 * ShapedEditText, a Guideline, two LottieAnimationView instances and two AvatarView instances; the
 * constructor runs only after all are found.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedEditText;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class DialogMatchBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to FrameLayout, so the layout root must be
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapedEditText etFriendId;

  /**
   * A Guideline is looked up like any other child, so it must be present too or bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  /**
   * Although named imageView2, this field is a LottieAnimationView, unlike imageView, which is a
   * plain ImageView.
   */
  @NonNull
  public final LottieAnimationView imageView2;

  @NonNull
  public final LottieAnimationView ivAnimate;

  /**
   * ivFriendAvatar and ivSelfAvatar are both AvatarView from the app's own view package, bound
   * from R.id.iv_friend_avatar and R.id.iv_self_avatar.
   */
  @NonNull
  public final AvatarView ivFriendAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  /**
   * The textView fields carry the layout's generic ids as they stand; textView10 sorts between
   * textView and textView2 in both the fields and the lookups.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelfId;

  /**
   * Private; bind is the only caller and passes only views that passed its null checks.
   */
  private DialogMatchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapedEditText etFriendId, @NonNull Guideline guideLine,
      @NonNull ImageView imageView, @NonNull LottieAnimationView imageView2,
      @NonNull LottieAnimationView ivAnimate, @NonNull AvatarView ivFriendAvatar,
      @NonNull AvatarView ivSelfAvatar, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvName,
      @NonNull TextView tvSelfId) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etFriendId = etFriendId;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivAnimate = ivAnimate;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvName = tvName;
    this.tvSelfId = tvSelfId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout's root; the flag is applied by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_match, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_friend_id;
      ShapedEditText etFriendId = ViewBindings.findChildViewById(rootView, id);
      if (etFriendId == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      LottieAnimationView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      LottieAnimationView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_self_id;
      TextView tvSelfId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfId == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, from contentLayout through tvSelfId.
      return new DialogMatchBinding((FrameLayout) rootView, contentLayout, etFriendId, guideLine,
          imageView, imageView2, ivAnimate, ivFriendAvatar, ivSelfAvatar, textView, textView10,
          textView2, textView3, tvName, tvSelfId);
    }
    // The id is turned into its resource name for the message; if both guideLine and tvName are
    // missing, only guideLine is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
