/*
 * Holds the root FrameLayout of the dialog_preparation_exam layout and typed, non-null references
 * to 27 views inside it, so dialog code reads fields instead of searching by id. inflate builds
 * the tree from the layout resource and passes it to bind. bind looks the ids up in the order the
 * fields are declared, stops at the first one it cannot find and throws, and otherwise hands every
 * view to the private constructor. Many views come in friend and self pairs, such as
 * ivFriendAvatar and ivSelfAvatar, and each is looked up on its own, so a layout that keeps only
 * one side of a pair still fails to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedEditText;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.VisibilityGroup;

public final class DialogPreparationExamBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its FrameLayout type comes from the cast in bind, so
   * a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout blessingChange;

  @NonNull
  public final ConstraintLayout blessingInfo;

  /**
   * Only the reference is stored; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView blessingList;

  @NonNull
  public final ShapedFrameLayout friendBlessing;

  @NonNull
  public final ShapedImageView friendBlessingImg;

  @NonNull
  public final ShapedConstraintLayout friendBlessingView;

  @NonNull
  public final TextView friendHintTxt;

  /**
   * This is one of three ShapedEditText fields, along with ivFriendBlessingTxt and
   * ivSelfBlessingTxt, while the two hint fields are plain TextView. Changing any of these types
   * in the layout means changing the field, the constructor parameter and the lookup in bind
   * together.
   */
  @NonNull
  public final ShapedEditText inputBlessing;

  @NonNull
  public final ShapedImageView ivBack;

  @NonNull
  public final ImageView ivFriendArrow;

  @NonNull
  public final AvatarView ivFriendAvatar;

  @NonNull
  public final ShapedEditText ivFriendBlessingTxt;

  @NonNull
  public final ShapedTextView ivOtherName;

  @NonNull
  public final ImageView ivSelfArrow;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ShapedEditText ivSelfBlessingTxt;

  @NonNull
  public final ShapedTextView ivSelfName;

  @NonNull
  public final ShapedFrameLayout selfBlessing;

  @NonNull
  public final ImageView selfBlessingChange;

  @NonNull
  public final ShapedImageView selfBlessingImg;

  @NonNull
  public final ShapedConstraintLayout selfBlessingView;

  @NonNull
  public final TextView selfHintTxt;

  @NonNull
  public final ImageView selfRight;

  @NonNull
  public final VisibilityGroup singlePlayerModeGone;

  @NonNull
  public final ShapedTextView title;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  /**
   * The id tv_sure is typed per layout: here it is a MoveEffectRelativeLayout, while the pet
   * classroom binding holds the same id as a ShapedTextView. Each binding checks only its own
   * layout, so this field type must follow the element in dialog_preparation_exam.
   */
  @NonNull
  public final MoveEffectRelativeLayout tvSure;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and touches
   * no text, visibility or listener, so every view keeps the state the layout inflated it with.
   */
  private DialogPreparationExamBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout blessingChange, @NonNull ConstraintLayout blessingInfo,
      @NonNull RecyclerView blessingList, @NonNull ShapedFrameLayout friendBlessing,
      @NonNull ShapedImageView friendBlessingImg,
      @NonNull ShapedConstraintLayout friendBlessingView, @NonNull TextView friendHintTxt,
      @NonNull ShapedEditText inputBlessing, @NonNull ShapedImageView ivBack,
      @NonNull ImageView ivFriendArrow, @NonNull AvatarView ivFriendAvatar,
      @NonNull ShapedEditText ivFriendBlessingTxt, @NonNull ShapedTextView ivOtherName,
      @NonNull ImageView ivSelfArrow, @NonNull AvatarView ivSelfAvatar,
      @NonNull ShapedEditText ivSelfBlessingTxt, @NonNull ShapedTextView ivSelfName,
      @NonNull ShapedFrameLayout selfBlessing, @NonNull ImageView selfBlessingChange,
      @NonNull ShapedImageView selfBlessingImg, @NonNull ShapedConstraintLayout selfBlessingView,
      @NonNull TextView selfHintTxt, @NonNull ImageView selfRight,
      @NonNull VisibilityGroup singlePlayerModeGone, @NonNull ShapedTextView title,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvSure) {
    this.rootView = rootView;
    this.blessingChange = blessingChange;
    this.blessingInfo = blessingInfo;
    this.blessingList = blessingList;
    this.friendBlessing = friendBlessing;
    this.friendBlessingImg = friendBlessingImg;
    this.friendBlessingView = friendBlessingView;
    this.friendHintTxt = friendHintTxt;
    this.inputBlessing = inputBlessing;
    this.ivBack = ivBack;
    this.ivFriendArrow = ivFriendArrow;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivFriendBlessingTxt = ivFriendBlessingTxt;
    this.ivOtherName = ivOtherName;
    this.ivSelfArrow = ivSelfArrow;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfBlessingTxt = ivSelfBlessingTxt;
    this.ivSelfName = ivSelfName;
    this.selfBlessing = selfBlessing;
    this.selfBlessingChange = selfBlessingChange;
    this.selfBlessingImg = selfBlessingImg;
    this.selfBlessingView = selfBlessingView;
    this.selfHintTxt = selfHintTxt;
    this.selfRight = selfRight;
    this.singlePlayerModeGone = singlePlayerModeGone;
    this.title = title;
    this.tvAgreeText = tvAgreeText;
    this.tvSure = tvSure;
  }

  /**
   * Returns the same FrameLayout on every call, typed narrower than ViewBinding's View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreparationExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller then places getRoot() itself, and the
    // root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreparationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when attachToParent is true. The parent only supplies layout
    // params during inflation, and addView below attaches the root once, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.dialog_preparation_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreparationExamBinding bind(@NonNull View rootView) {
    // Set before every lookup so the break path still knows which id failed. With 27 lookups in
    // sequence, the message names only the first missing id in field order, not every missing one.
    int id;
    missingId: {
      id = R.id.blessing_change;
      ConstraintLayout blessingChange = ViewBindings.findChildViewById(rootView, id);
      if (blessingChange == null) {
        break missingId;
      }

      id = R.id.blessing_info;
      ConstraintLayout blessingInfo = ViewBindings.findChildViewById(rootView, id);
      if (blessingInfo == null) {
        break missingId;
      }

      id = R.id.blessing_list;
      RecyclerView blessingList = ViewBindings.findChildViewById(rootView, id);
      if (blessingList == null) {
        break missingId;
      }

      id = R.id.friend_blessing;
      ShapedFrameLayout friendBlessing = ViewBindings.findChildViewById(rootView, id);
      if (friendBlessing == null) {
        break missingId;
      }

      id = R.id.friend_blessing_img;
      ShapedImageView friendBlessingImg = ViewBindings.findChildViewById(rootView, id);
      if (friendBlessingImg == null) {
        break missingId;
      }

      id = R.id.friend_blessing_view;
      ShapedConstraintLayout friendBlessingView = ViewBindings.findChildViewById(rootView, id);
      if (friendBlessingView == null) {
        break missingId;
      }

      id = R.id.friend_hint_txt;
      TextView friendHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (friendHintTxt == null) {
        break missingId;
      }

      id = R.id.input_blessing;
      ShapedEditText inputBlessing = ViewBindings.findChildViewById(rootView, id);
      if (inputBlessing == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, so renaming it in the layout means changing
      // R.id.ivBack here as well.
      id = R.id.ivBack;
      ShapedImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_friend_arrow;
      ImageView ivFriendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendArrow == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      AvatarView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friend_blessing_txt;
      ShapedEditText ivFriendBlessingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendBlessingTxt == null) {
        break missingId;
      }

      id = R.id.iv_other_name;
      ShapedTextView ivOtherName = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherName == null) {
        break missingId;
      }

      id = R.id.iv_self_arrow;
      ImageView ivSelfArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfArrow == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_blessing_txt;
      ShapedEditText ivSelfBlessingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfBlessingTxt == null) {
        break missingId;
      }

      id = R.id.iv_self_name;
      ShapedTextView ivSelfName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfName == null) {
        break missingId;
      }

      id = R.id.self_blessing;
      ShapedFrameLayout selfBlessing = ViewBindings.findChildViewById(rootView, id);
      if (selfBlessing == null) {
        break missingId;
      }

      id = R.id.self_blessing_change;
      ImageView selfBlessingChange = ViewBindings.findChildViewById(rootView, id);
      if (selfBlessingChange == null) {
        break missingId;
      }

      id = R.id.self_blessing_img;
      ShapedImageView selfBlessingImg = ViewBindings.findChildViewById(rootView, id);
      if (selfBlessingImg == null) {
        break missingId;
      }

      id = R.id.self_blessing_view;
      ShapedConstraintLayout selfBlessingView = ViewBindings.findChildViewById(rootView, id);
      if (selfBlessingView == null) {
        break missingId;
      }

      id = R.id.self_hint_txt;
      TextView selfHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfHintTxt == null) {
        break missingId;
      }

      id = R.id.self_right;
      ImageView selfRight = ViewBindings.findChildViewById(rootView, id);
      if (selfRight == null) {
        break missingId;
      }

      id = R.id.single_player_mode_gone;
      VisibilityGroup singlePlayerModeGone = ViewBindings.findChildViewById(rootView, id);
      if (singlePlayerModeGone == null) {
        break missingId;
      }

      id = R.id.title;
      ShapedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findChildViewById returns whatever type the caller asks for, so a tv_sure element of
      // another class fails at this assignment with ClassCastException rather than through the
      // missing-id path. The same holds for every typed lookup in this method.
      MoveEffectRelativeLayout tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all 27 lookups return non-null. The root is cast rather than looked up,
      // so its own id plays no part in binding.
      return new DialogPreparationExamBinding((FrameLayout) rootView, blessingChange, blessingInfo,
          blessingList, friendBlessing, friendBlessingImg, friendBlessingView, friendHintTxt,
          inputBlessing, ivBack, ivFriendArrow, ivFriendAvatar, ivFriendBlessingTxt, ivOtherName,
          ivSelfArrow, ivSelfAvatar, ivSelfBlessingTxt, ivSelfName, selfBlessing, selfBlessingChange,
          selfBlessingImg, selfBlessingView, selfHintTxt, selfRight, singlePlayerModeGone, title,
          tvAgreeText, tvSure);
    }
    // For example, a layout that lacks self_right but has every earlier id leaves id at
    // R.id.self_right, and getResourceName turns it into a package:id/self_right string for the
    // message. The local shares the label's name, which Java allows because labels live apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
