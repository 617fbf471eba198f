/*
 * Wraps the views of the unpair notice screen in typed fields. That includes three included
 * sub-layouts, each exposed as its own nested binding. inflate creates the layout and passes its
 * root to bind. bind finds each required child in a fixed order and, for each include, calls that
 * layout's own bind on the found view. The first child it cannot find makes it throw an error
 * naming that id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.widget.ArcTextView;

/**
 * All fields are final and set only by the private constructor, after bind has resolved every view
 * and nested binding.
 */
public final class ActivityUnpairNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding for an included layout rather than a plain view, so the include's own children can be
   * reached through this field.
   */
  @NonNull
  public final LayoutUnpairNotice1Binding notice1;

  @NonNull
  public final LayoutUnpairNotice2Binding notice2;

  @NonNull
  public final LayoutUnpairNotice3Binding notice3;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final ArcTextView title;

  @NonNull
  public final MoveEffectRelativeLayout tvCancel;

  @NonNull
  public final MoveEffectRelativeLayout tvConfirm;

  @NonNull
  public final ShapedLabelView tvConfirmTxt;

  /**
   * Reached only from bind; the arguments follow the order of the fields.
   */
  private ActivityUnpairNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgTitle, @NonNull ImageView ivBack, @NonNull LayoutUnpairNotice1Binding notice1,
      @NonNull LayoutUnpairNotice2Binding notice2, @NonNull LayoutUnpairNotice3Binding notice3,
      @NonNull NestedScrollView slContent, @NonNull ArcTextView title,
      @NonNull MoveEffectRelativeLayout tvCancel, @NonNull MoveEffectRelativeLayout tvConfirm,
      @NonNull ShapedLabelView tvConfirmTxt) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.notice1 = notice1;
    this.notice2 = notice2;
    this.notice3 = notice3;
    this.slContent = slContent;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTxt = tvConfirmTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpairNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually only when asked; attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ActivityUnpairNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unpair_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from bg_img through tv_confirm_txt; any one missing stops the lookup at that point.
   */
  @NonNull
  public static ActivityUnpairNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_title;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // An include is first found as a plain View, so a missing include root reports the id
      // notice1 itself.
      id = R.id.notice1;
      View notice1 = ViewBindings.findChildViewById(rootView, id);
      if (notice1 == null) {
        break missingId;
      }
      // The nested bind runs at once and checks the include's own children, so it can throw its
      // own missing-view error before the later views here are looked up.
      LayoutUnpairNotice1Binding binding_notice1 = LayoutUnpairNotice1Binding.bind(notice1);

      id = R.id.notice2;
      View notice2 = ViewBindings.findChildViewById(rootView, id);
      if (notice2 == null) {
        break missingId;
      }
      LayoutUnpairNotice2Binding binding_notice2 = LayoutUnpairNotice2Binding.bind(notice2);

      id = R.id.notice3;
      View notice3 = ViewBindings.findChildViewById(rootView, id);
      if (notice3 == null) {
        break missingId;
      }
      LayoutUnpairNotice3Binding binding_notice3 = LayoutUnpairNotice3Binding.bind(notice3);

      id = R.id.sl_content;
      NestedScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.title;
      ArcTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MoveEffectRelativeLayout tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Casting rootView requires the layout root to be a ConstraintLayout; another root type
      // gives ClassCastException.
      return new ActivityUnpairNoticeBinding((ConstraintLayout) rootView, bgImg, bgTitle, ivBack,
          binding_notice1, binding_notice2, binding_notice3, slContent, title, tvCancel, tvConfirm,
          tvConfirmTxt);
    }
    // Only reached by a break, so id holds the first missing view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
