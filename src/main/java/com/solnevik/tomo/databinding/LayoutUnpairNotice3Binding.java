/*
 * Holds one inflated layout_unpair_notice3 tree and exposes its child views as typed final fields,
 * so callers can reach them without looking them up. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up 23 children by id in a fixed order. It binds the title
 * child through LayoutUnpairTitleBinding and calls the private constructor only after every lookup
 * has succeeded. Fields never change after construction and point at the live views in the tree,
 * so changes made through them show on screen. An absent id ends bind with a NullPointerException,
 * never a partly filled binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.widget.MultiColorProgressView;

@SuppressWarnings("ALL")
public final class LayoutUnpairNotice3Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which ViewBinding requires; its type comes from
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedFrameLayout allCoinBg;

  @NonNull
  public final ImageView allCoinIcon;

  @NonNull
  public final TextView allCoinNum;

  @NonNull
  public final TextView allCoinTitle;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ImageView leftCoinIcon;

  @NonNull
  public final TextView leftCoinNum;

  @NonNull
  public final TextView leftCoinTitle;

  @NonNull
  public final ShapedFrameLayout leftInfo;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final ShapedImageView line;

  @NonNull
  public final ShapedFrameLayout line1;

  @NonNull
  public final TextView notice;

  @NonNull
  public final MultiColorProgressView progress;

  @NonNull
  public final ImageView rightCoinIcon;

  @NonNull
  public final TextView rightCoinNum;

  @NonNull
  public final TextView rightCoinTitle;

  @NonNull
  public final ShapedFrameLayout rightInfo;

  @NonNull
  public final TextView rightName;

  /**
   * A nested binding, not a view: the child with id title is bound as a layout_unpair_title tree,
   * so its views are reached as title.tvTitle and so on, and title.getRoot() returns that child.
   */
  @NonNull
  public final LayoutUnpairTitleBinding title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutUnpairNotice3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedFrameLayout allCoinBg, @NonNull ImageView allCoinIcon,
      @NonNull TextView allCoinNum, @NonNull TextView allCoinTitle, @NonNull TextView checkText,
      @NonNull ImageView checkView, @NonNull AvatarView ivOtherAvatar,
      @NonNull AvatarView ivSelfAvatar, @NonNull ImageView leftCoinIcon,
      @NonNull TextView leftCoinNum, @NonNull TextView leftCoinTitle,
      @NonNull ShapedFrameLayout leftInfo, @NonNull TextView leftName, @NonNull ShapedImageView line,
      @NonNull ShapedFrameLayout line1, @NonNull TextView notice,
      @NonNull MultiColorProgressView progress, @NonNull ImageView rightCoinIcon,
      @NonNull TextView rightCoinNum, @NonNull TextView rightCoinTitle,
      @NonNull ShapedFrameLayout rightInfo, @NonNull TextView rightName,
      @NonNull LayoutUnpairTitleBinding title) {
    this.rootView = rootView;
    this.allCoinBg = allCoinBg;
    this.allCoinIcon = allCoinIcon;
    this.allCoinNum = allCoinNum;
    this.allCoinTitle = allCoinTitle;
    this.checkText = checkText;
    this.checkView = checkView;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.leftCoinIcon = leftCoinIcon;
    this.leftCoinNum = leftCoinNum;
    this.leftCoinTitle = leftCoinTitle;
    this.leftInfo = leftInfo;
    this.leftName = leftName;
    this.line = line;
    this.line1 = line1;
    this.notice = notice;
    this.progress = progress;
    this.rightCoinIcon = rightCoinIcon;
    this.rightCoinNum = rightCoinNum;
    this.rightCoinTitle = rightCoinTitle;
    this.rightInfo = rightInfo;
    this.rightName = rightName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutUnpairNotice3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the root take layout params suited to that container, while the false
   * below keeps it detached until addView; when attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static LayoutUnpairNotice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unpair_notice3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds every required id, not only one made by inflate here. The
   * root must be a ConstraintLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static LayoutUnpairNotice3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before searching, so a null result breaks out with id already naming that
    // view and no later id is searched. For example, if all_coin_bg is found but all_coin_icon is
    // not, the block exits with id equal to R.id.all_coin_icon and the message names
    // all_coin_icon.
    missingId: {
      id = R.id.all_coin_bg;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException instead of giving null.
      ShapedFrameLayout allCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (allCoinBg == null) {
        break missingId;
      }

      id = R.id.all_coin_icon;
      ImageView allCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (allCoinIcon == null) {
        break missingId;
      }

      id = R.id.all_coin_num;
      TextView allCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (allCoinNum == null) {
        break missingId;
      }

      id = R.id.all_coin_title;
      TextView allCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (allCoinTitle == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.left_coin_icon;
      ImageView leftCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftCoinIcon == null) {
        break missingId;
      }

      id = R.id.left_coin_num;
      TextView leftCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (leftCoinNum == null) {
        break missingId;
      }

      id = R.id.left_coin_title;
      TextView leftCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftCoinTitle == null) {
        break missingId;
      }

      id = R.id.left_info;
      ShapedFrameLayout leftInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftInfo == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.line;
      ShapedImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      ShapedFrameLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.progress;
      MultiColorProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_coin_icon;
      ImageView rightCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightCoinIcon == null) {
        break missingId;
      }

      id = R.id.right_coin_num;
      TextView rightCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (rightCoinNum == null) {
        break missingId;
      }

      id = R.id.right_coin_title;
      TextView rightCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightCoinTitle == null) {
        break missingId;
      }

      id = R.id.right_info;
      ShapedFrameLayout rightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightInfo == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.title;
      // Taken as a plain View because only its presence is checked here; its own children are
      // checked by the nested bind below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If one of the title's own children is absent, that nested bind throws its own
      // NullPointerException naming the nested id, and the constructor is never reached.
      LayoutUnpairTitleBinding binding_title = LayoutUnpairTitleBinding.bind(title);

      // The root cast runs only after all lookups, so a missing child is reported before a wrong
      // root type would be.
      return new LayoutUnpairNotice3Binding((ConstraintLayout) rootView, allCoinBg, allCoinIcon,
          allCoinNum, allCoinTitle, checkText, checkView, ivOtherAvatar, ivSelfAvatar, leftCoinIcon,
          leftCoinNum, leftCoinTitle, leftInfo, leftName, line, line1, notice, progress,
          rightCoinIcon, rightCoinNum, rightCoinTitle, rightInfo, rightName, binding_title);
    }
    // Turns the numeric id into its resource name, such as "com.solnevik.tomo:id/progress", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the one set just before a lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
