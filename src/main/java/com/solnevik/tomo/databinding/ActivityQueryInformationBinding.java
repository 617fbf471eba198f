/*
 * Holds typed, final references to the views of the activity_query_information layout, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child in a fixed order and builds the object through the private
 * constructor only when every lookup succeeds. Otherwise it throws, naming the first id it could
 * not find. The title bar is exposed as its own nested binding rather than as a plain view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityQueryInformationBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and in this class it is the same object as
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedConstraintLayout addAttribute;

  @NonNull
  public final ImageView addAttributeIcon;

  @NonNull
  public final ShapedTextView addAttributeNum;

  @NonNull
  public final ShapedTextView addAttributeText;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ImageView bk;

  @NonNull
  public final ShapedTextView dialogContent;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final LottieAnimationView lottieResult;

  /**
   * Not looked up among the children: bind casts the root view itself into this field, so it is
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final CatView petIconNormal;

  @NonNull
  public final TextView questionTitle;

  /**
   * Holds a nested binding built over the included title bar view, so its inner views are reached
   * through titleBar's own fields rather than directly from this class.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final StrokeTextView tvCountdownTime;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final ShapedTextView tvSure;

  private ActivityQueryInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedConstraintLayout addAttribute, @NonNull ImageView addAttributeIcon,
      @NonNull ShapedTextView addAttributeNum, @NonNull ShapedTextView addAttributeText,
      @NonNull RecyclerView answerList, @NonNull ImageView bk,
      @NonNull ShapedTextView dialogContent, @NonNull ConstraintLayout dialogView,
      @NonNull LottieAnimationView lottieResult, @NonNull ConstraintLayout main,
      @NonNull FrameLayout petDialog, @NonNull CatView petIconNormal,
      @NonNull TextView questionTitle, @NonNull ViewCommonTitlebarWithstatebarBinding titleBar,
      @NonNull StrokeTextView tvCountdownTime, @NonNull TextView tvRemainNum,
      @NonNull ShapedTextView tvSure) {
    this.rootView = rootView;
    this.addAttribute = addAttribute;
    this.addAttributeIcon = addAttributeIcon;
    this.addAttributeNum = addAttributeNum;
    this.addAttributeText = addAttributeText;
    this.answerList = answerList;
    this.bk = bk;
    this.dialogContent = dialogContent;
    this.dialogView = dialogView;
    this.lottieResult = lottieResult;
    this.main = main;
    this.petDialog = petDialog;
    this.petIconNormal = petIconNormal;
    this.questionTitle = questionTitle;
    this.titleBar = titleBar;
    this.tvCountdownTime = tvCountdownTime;
    this.tvRemainNum = tvRemainNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches and returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_query_information, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_attribute;
      // findChildViewById searches only beneath rootView, so the root itself is never matched.
      // Lookups run in this order, which decides which id the exception names when several views
      // are missing.
      ShapedConstraintLayout addAttribute = ViewBindings.findChildViewById(rootView, id);
      if (addAttribute == null) {
        break missingId;
      }

      id = R.id.add_attribute_icon;
      ImageView addAttributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeIcon == null) {
        break missingId;
      }

      id = R.id.add_attribute_num;
      ShapedTextView addAttributeNum = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeNum == null) {
        break missingId;
      }

      id = R.id.add_attribute_text;
      ShapedTextView addAttributeText = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeText == null) {
        break missingId;
      }

      id = R.id.answer_list;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.bk;
      ImageView bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ShapedTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.lottieResult;
      LottieAnimationView lottieResult = ViewBindings.findChildViewById(rootView, id);
      if (lottieResult == null) {
        break missingId;
      }

      // Cast without a lookup or null check, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_icon_normal;
      CatView petIconNormal = ViewBindings.findChildViewById(rootView, id);
      if (petIconNormal == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The wrapping happens only after the null check has passed; the found view is handed to the
      // nested binding's own bind.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tv_countdown_time;
      StrokeTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_remain_num;
      TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapedTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityQueryInformationBinding((ConstraintLayout) rootView, addAttribute,
          addAttributeIcon, addAttributeNum, addAttributeText, answerList, bk, dialogContent,
          dialogView, lottieResult, main, petDialog, petIconNormal, questionTitle, binding_titleBar,
          tvCountdownTime, tvRemainNum, tvSure);
    }
    // Reached only via break, with id holding the failed lookup. getResourceName gives the
    // package:type/entry form, so a missing tv_sure is reported with a name ending in :id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
