/*
 * Holds typed references to the child views of the dialog_match_init layout, so callers can reach
 * each child without doing their own lookups. One of the inflate overloads builds the view tree
 * and passes it to bind. bind finds every required child by id, wraps the four included
 * sub-layouts in their own binding objects, and builds the holder. bind can also be called
 * directly on a tree that was inflated elsewhere. All references are set once at construction and
 * never reassigned, and the object holds no other state.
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

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field is set from a
 * tree whose lookups all succeeded.
 */
public final class DialogMatchInitBinding implements ViewBinding {
  /**
   * Outer layout of the tree, returned through getRoot; it is private, so callers reach it through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView choiceNew;

  @NonNull
  public final ShapedTextView chooseTips;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconChange;

  /**
   * This is a binding for an included sub-layout rather than a plain view, so its inner views are
   * reached through this object; rightPetView, userInfoLeft and userInfoRight work the same way.
   */
  @NonNull
  public final LayoutMatchInitPetInfoBinding leftPetView;

  @NonNull
  public final ShapedImageView line;

  @NonNull
  public final LayoutMatchInitPetInfoBinding rightPetView;

  @NonNull
  public final ImageView titleOneBk;

  @NonNull
  public final ImageView titleOneStarLeft;

  @NonNull
  public final ImageView titleOneStarRight;

  @NonNull
  public final ImageView titleTwoBk;

  @NonNull
  public final ImageView titleTwoStarLeft;

  @NonNull
  public final ImageView titleTwoStarRight;

  /**
   * Declared as a layout container, not a text view, even though the name starts with tv; its
   * label is the separate tvConfirmTxt view.
   */
  @NonNull
  public final MoveEffectRelativeLayout tvConfirm;

  @NonNull
  public final ShapedLabelView tvConfirmTxt;

  @NonNull
  public final StrokeTextView tvStepOne;

  @NonNull
  public final StrokeTextView tvStepTwo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutMatchInitUserInfoBinding userInfoLeft;

  @NonNull
  public final LayoutMatchInitUserInfoBinding userInfoRight;

  /**
   * Stores the arguments unchanged. The call at the end of bind must keep this argument order,
   * because several parameters share a type and swapping two of them would still compile.
   */
  private DialogMatchInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView choiceNew, @NonNull ShapedTextView chooseTips,
      @NonNull ConstraintLayout content, @NonNull ImageView iconChange,
      @NonNull LayoutMatchInitPetInfoBinding leftPetView, @NonNull ShapedImageView line,
      @NonNull LayoutMatchInitPetInfoBinding rightPetView, @NonNull ImageView titleOneBk,
      @NonNull ImageView titleOneStarLeft, @NonNull ImageView titleOneStarRight,
      @NonNull ImageView titleTwoBk, @NonNull ImageView titleTwoStarLeft,
      @NonNull ImageView titleTwoStarRight, @NonNull MoveEffectRelativeLayout tvConfirm,
      @NonNull ShapedLabelView tvConfirmTxt, @NonNull StrokeTextView tvStepOne,
      @NonNull StrokeTextView tvStepTwo, @NonNull TextView tvTips, @NonNull TextView tvTips2,
      @NonNull TextView tvTitle, @NonNull LayoutMatchInitUserInfoBinding userInfoLeft,
      @NonNull LayoutMatchInitUserInfoBinding userInfoRight) {
    this.rootView = rootView;
    this.choiceNew = choiceNew;
    this.chooseTips = chooseTips;
    this.content = content;
    this.iconChange = iconChange;
    this.leftPetView = leftPetView;
    this.line = line;
    this.rightPetView = rightPetView;
    this.titleOneBk = titleOneBk;
    this.titleOneStarLeft = titleOneStarLeft;
    this.titleOneStarRight = titleOneStarRight;
    this.titleTwoBk = titleTwoBk;
    this.titleTwoStarLeft = titleTwoStarLeft;
    this.titleTwoStarRight = titleTwoStarRight;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTxt = tvConfirmTxt;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.userInfoLeft = userInfoLeft;
    this.userInfoRight = userInfoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off so that the call returns the inflated root rather than the
    // parent; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_match_init, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that cannot be found, and
   * ClassCastException if rootView is not a ConstraintLayout; it never returns a partly bound
   * object.
   */
  @NonNull
  public static DialogMatchInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before searching, so on exit id names the lookup that failed; when
    // several views are absent, the order of these lookups decides which one is reported.
    missingId: {
      id = R.id.choice_new;
      // The search covers views below rootView. The result is assigned to the declared type
      // without a check, so a view of another class under this id fails with ClassCastException.
      ShapedTextView choiceNew = ViewBindings.findChildViewById(rootView, id);
      if (choiceNew == null) {
        break missingId;
      }

      id = R.id.choose_tips;
      ShapedTextView chooseTips = ViewBindings.findChildViewById(rootView, id);
      if (chooseTips == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_change;
      ImageView iconChange = ViewBindings.findChildViewById(rootView, id);
      if (iconChange == null) {
        break missingId;
      }

      id = R.id.left_pet_view;
      View leftPetView = ViewBindings.findChildViewById(rootView, id);
      if (leftPetView == null) {
        break missingId;
      }
      // The view is wrapped only after the null check, so the included layout's bind never
      // receives null.
      LayoutMatchInitPetInfoBinding binding_leftPetView = LayoutMatchInitPetInfoBinding.bind(leftPetView);

      id = R.id.line;
      ShapedImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_pet_view;
      View rightPetView = ViewBindings.findChildViewById(rootView, id);
      if (rightPetView == null) {
        break missingId;
      }
      LayoutMatchInitPetInfoBinding binding_rightPetView = LayoutMatchInitPetInfoBinding.bind(rightPetView);

      id = R.id.title_one_bk;
      ImageView titleOneBk = ViewBindings.findChildViewById(rootView, id);
      if (titleOneBk == null) {
        break missingId;
      }

      id = R.id.title_one_star_left;
      ImageView titleOneStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarLeft == null) {
        break missingId;
      }

      id = R.id.title_one_star_right;
      ImageView titleOneStarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarRight == null) {
        break missingId;
      }

      id = R.id.title_two_bk;
      ImageView titleTwoBk = ViewBindings.findChildViewById(rootView, id);
      if (titleTwoBk == null) {
        break missingId;
      }

      id = R.id.title_two_star_left;
      ImageView titleTwoStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleTwoStarLeft == null) {
        break missingId;
      }

      id = R.id.title_two_star_right;
      ImageView titleTwoStarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleTwoStarRight == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MoveEffectRelativeLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_txt;
      ShapedLabelView tvConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTxt == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      StrokeTextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      StrokeTextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_info_left;
      View userInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLeft == null) {
        break missingId;
      }
      LayoutMatchInitUserInfoBinding binding_userInfoLeft = LayoutMatchInitUserInfoBinding.bind(userInfoLeft);

      id = R.id.user_info_right;
      View userInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRight == null) {
        break missingId;
      }
      LayoutMatchInitUserInfoBinding binding_userInfoRight = LayoutMatchInitUserInfoBinding.bind(userInfoRight);

      // Reached only when every lookup succeeded; the cast requires the root of the tree to be a
      // ConstraintLayout.
      return new DialogMatchInitBinding((ConstraintLayout) rootView, choiceNew, chooseTips, content,
          iconChange, binding_leftPetView, line, binding_rightPetView, titleOneBk, titleOneStarLeft,
          titleOneStarRight, titleTwoBk, titleTwoStarLeft, titleTwoStarRight, tvConfirm,
          tvConfirmTxt, tvStepOne, tvStepTwo, tvTips, tvTips2, tvTitle, binding_userInfoLeft,
          binding_userInfoRight);
    }
    // Example: if tv_tips is absent, every lookup before it has succeeded and none after it runs,
    // and the message ends with the full resource name of tv_tips in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
