/*
 * Binds the dialog_coffee_order layout, whose root is a ConstraintLayout, to nine typed child
 * views, including a RecyclerView and a MoveEffectRelativeLayout. The inflate overloads create the
 * view tree and hand it to bind, which resolves each id in a fixed order and throws on the first
 * one not found. Only references are held; adapters, text and listeners are left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogCoffeeOrderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the given root to it, so this layout's root must stay
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoveEffectRelativeLayout btnConfirm;

  @NonNull
  public final ImageView ivCoin;

  /**
   * No adapter or layout manager is set by the binding.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ImageView shapedView;

  @NonNull
  public final ImageView shapedViewTop;

  @NonNull
  public final ShapedLabelView tvConfirmText;

  @NonNull
  public final ShapedTextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The parameter list holds three ImageViews and two
   * TextViews, so arguments of the same type must stay in matching order.
   */
  private DialogCoffeeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoveEffectRelativeLayout btnConfirm, @NonNull ImageView ivCoin,
      @NonNull RecyclerView rvMenu, @NonNull ImageView shapedView,
      @NonNull ImageView shapedViewTop, @NonNull ShapedLabelView tvConfirmText,
      @NonNull ShapedTextView tvRemaining, @NonNull TextView tvRemainingTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCoin = ivCoin;
    this.rvMenu = rvMenu;
    this.shapedView = shapedView;
    this.shapedViewTop = shapedViewTop;
    this.tvConfirmText = tvConfirmText;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The explicit addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coffee_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left on the failed view. If btn_confirm and iv_coin resolve but
    // rv_menu does not, the exception names rv_menu and the remaining six ids go unchecked.
    missingId: {
      id = R.id.btn_confirm;
      MoveEffectRelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.shaped_view;
      ImageView shapedView = ViewBindings.findChildViewById(rootView, id);
      if (shapedView == null) {
        break missingId;
      }

      id = R.id.shaped_view_top;
      ImageView shapedViewTop = ViewBindings.findChildViewById(rootView, id);
      if (shapedViewTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm_text;
      ShapedLabelView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      ShapedTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_remaining_title;
      TextView tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, even when all nine children were
      // found.
      return new DialogCoffeeOrderBinding((ConstraintLayout) rootView, btnConfirm, ivCoin, rvMenu,
          shapedView, shapedViewTop, tvConfirmText, tvRemaining, tvRemainingTitle, tvTitle);
    }
    // Only the failure path reaches this; the numeric id becomes its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
