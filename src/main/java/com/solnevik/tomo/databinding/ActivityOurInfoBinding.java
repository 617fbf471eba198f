/*
 * Binds the activity_our_info layout to typed references to its views. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds each required child by id and
 * passes them to the private constructor. The binding keeps those references and nothing else.
 * bind throws at the first missing view instead of returning a partial binding, and the root must
 * be a ConstraintLayout.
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

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class ActivityOurInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Every public field is found by id below this root, so none of
   * them refers to this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedFrameLayout flInfoOther;

  @NonNull
  public final ShapedFrameLayout flInfoSelf;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapedFrameLayout friendAvatarBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AvatarView ivFriendAvatar;

  @NonNull
  public final ImageView ivFriendClips;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ImageView ivSelfClips;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvSelf;

  @NonNull
  public final ShapedFrameLayout selfAvatarBg;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ShapedTextView tvFriendId;

  @NonNull
  public final ShapedTextView tvSelfId;

  /**
   * Called only from bind, once all lookups have succeeded. It stores references and does nothing
   * more.
   */
  private ActivityOurInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedFrameLayout flInfoOther, @NonNull ShapedFrameLayout flInfoSelf,
      @NonNull FrameLayout frameLayout, @NonNull ShapedFrameLayout friendAvatarBg,
      @NonNull ImageView ivBack, @NonNull AvatarView ivFriendAvatar,
      @NonNull ImageView ivFriendClips, @NonNull AvatarView ivSelfAvatar,
      @NonNull ImageView ivSelfClips, @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvSelf,
      @NonNull ShapedFrameLayout selfAvatarBg, @NonNull FrameLayout titleBar,
      @NonNull ShapedTextView tvFriendId, @NonNull ShapedTextView tvSelfId) {
    this.rootView = rootView;
    this.flInfoOther = flInfoOther;
    this.flInfoSelf = flInfoSelf;
    this.frameLayout = frameLayout;
    this.friendAvatarBg = friendAvatarBg;
    this.ivBack = ivBack;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivFriendClips = ivFriendClips;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfClips = ivSelfClips;
    this.rvFriend = rvFriend;
    this.rvSelf = rvSelf;
    this.selfAvatarBg = selfAvatarBg;
    this.titleBar = titleBar;
    this.tvFriendId = tvFriendId;
    this.tvSelfId = tvSelfId;
  }

  /**
   * Returns the view that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params derived from a
   * parent and the caller must attach it.
   */
  @NonNull
  public static ActivityOurInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not parent. parent only
    // shapes the root's layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_our_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws here, even though the root may already be in parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout. A root of another class passes every lookup
   * and then throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityOurInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Lookups go in field-name order. The first null breaks out with id still naming that view,
    // which skips the return. For example, if both rv_friend and tv_self_id are absent, only
    // rv_friend is reported.
    missingId: {
      id = R.id.fl_info_other;
      // The search covers only views below rootView. A view with this id but another class fails
      // with ClassCastException at this assignment rather than at the null check.
      ShapedFrameLayout flInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (flInfoOther == null) {
        break missingId;
      }

      id = R.id.fl_info_self;
      ShapedFrameLayout flInfoSelf = ViewBindings.findChildViewById(rootView, id);
      if (flInfoSelf == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.friend_avatar_bg;
      ShapedFrameLayout friendAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (friendAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      AvatarView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friend_clips;
      ImageView ivFriendClips = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendClips == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_clips;
      ImageView ivSelfClips = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfClips == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_self;
      RecyclerView rvSelf = ViewBindings.findChildViewById(rootView, id);
      if (rvSelf == null) {
        break missingId;
      }

      id = R.id.self_avatar_bg;
      ShapedFrameLayout selfAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_friend_id;
      ShapedTextView tvFriendId = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendId == null) {
        break missingId;
      }

      id = R.id.tv_self_id;
      ShapedTextView tvSelfId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfId == null) {
        break missingId;
      }

      // The root's own class is checked only here, after all lookups, because nothing earlier
      // depends on it.
      return new ActivityOurInfoBinding((ConstraintLayout) rootView, flInfoOther, flInfoSelf,
          frameLayout, friendAvatarBg, ivBack, ivFriendAvatar, ivFriendClips, ivSelfAvatar,
          ivSelfClips, rvFriend, rvSelf, selfAvatarBg, titleBar, tvFriendId, tvSelfId);
    }
    // If id is unknown, this throws Resources.NotFoundException instead. Otherwise the message
    // ends with a name such as "com.solnevik.tomo:id/rv_self".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
