/*
 * Inflates or attaches the settings screen layout and collects typed references to its views, so
 * callers use fields instead of repeated ID lookups. Callers either use one of the inflate
 * methods, which build the view tree and hand it to bind, or call bind directly on a tree that
 * already exists. bind looks up each required view by ID in a fixed order. If any one is absent it
 * throws a NullPointerException naming that ID; otherwise it builds an instance holding every view
 * plus bindings for the two included sub-layouts. An instance keeps no state beyond those
 * references.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and set once to a view from the same tree as rootView.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAnimate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AvatarView ivFriendAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ShapedLabelView lvAbout;

  /**
   * Same object as the root, obtained in bind by a cast rather than by an ID lookup, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final StatusBarHost statusBar;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final ShapedTextView tvSignOut;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ShapedLabelView lvAccountCenter;

  @NonNull
  public final ShapedLabelView lvMusicOpen;

  @NonNull
  public final ShapedLabelView lvPersonInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding for the included relation sub-layout, wrapped around the view found under
   * R.id.relation, so its inner views are reached through this field rather than directly.
   */
  @NonNull
  public final SubAvatarRelationBinding relation;

  /**
   * Binding for the included title bar sub-layout, wrapped around the view found under
   * R.id.titleBar in the same way as relation.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  /**
   * Takes views that bind has already resolved and does no lookups or checks itself. Several
   * parameters share a type (TextView, ShapedLabelView, LinearLayout), so a swapped argument would
   * compile and silently point a field at the wrong view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivAnimate, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull AvatarView ivFriendAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull ShapedLabelView lvAbout, @NonNull ConstraintLayout main,
      @NonNull StatusBarHost statusBar, @NonNull TextView tvFriendName, @NonNull TextView tvLogout,
      @NonNull TextView tvSelfName, @NonNull ShapedTextView tvSignOut,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutTop,
      @NonNull ShapedLabelView lvAccountCenter, @NonNull ShapedLabelView lvMusicOpen,
      @NonNull ShapedLabelView lvPersonInfo, @NonNull TextView tvDate,
      @NonNull TextView tvNumberValue, @NonNull TextView tvTitle,
      @NonNull SubAvatarRelationBinding relation,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.ivAnimate = ivAnimate;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.lvAbout = lvAbout;
    this.main = main;
    this.statusBar = statusBar;
    this.tvFriendName = tvFriendName;
    this.tvLogout = tvLogout;
    this.tvSelfName = tvSelfName;
    this.tvSignOut = tvSignOut;
    this.layoutNumber = layoutNumber;
    this.layoutTop = layoutTop;
    this.lvAccountCenter = lvAccountCenter;
    this.lvMusicOpen = lvMusicOpen;
    this.lvPersonInfo = lvPersonInfo;
    this.tvDate = tvDate;
    this.tvNumberValue = tvNumberValue;
    this.tvTitle = tvTitle;
    this.relation = relation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent and bind works on that root; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the
    // first ID that was not found. Views are checked in the order written, and only that first
    // missing one is reported.
    missingId: {
      id = R.id.iv_animate;
      LottieAnimationView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.lv_about;
      ShapedLabelView lvAbout = ViewBindings.findChildViewById(rootView, id);
      if (lvAbout == null) {
        break missingId;
      }

      // The root itself serves as main, so it is cast rather than looked up; a root that is not a
      // ConstraintLayout fails here with a ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statusBar;
      StatusBarHost statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_self_name;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      ShapedTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lv_account_center;
      ShapedLabelView lvAccountCenter = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountCenter == null) {
        break missingId;
      }

      id = R.id.lv_music_open;
      ShapedLabelView lvMusicOpen = ViewBindings.findChildViewById(rootView, id);
      if (lvMusicOpen == null) {
        break missingId;
      }

      id = R.id.lv_person_info;
      ShapedLabelView lvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number_value;
      TextView tvNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.relation;
      View relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped in its own binding type.
      SubAvatarRelationBinding binding_relation = SubAvatarRelationBinding.bind(relation);

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as main.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ivAnimate, ivBack, ivBg,
          ivFriendAvatar, ivSelfAvatar, lvAbout, main, statusBar, tvFriendName, tvLogout,
          tvSelfName, tvSignOut, layoutNumber, layoutTop, lvAccountCenter, lvMusicOpen,
          lvPersonInfo, tvDate, tvNumberValue, tvTitle, binding_relation, binding_titleBar);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. For example, if
    // iv_animate was found but iv_back was not, id still holds R.id.iv_back and the message ends
    // with the app package followed by :id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
