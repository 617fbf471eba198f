/*
 * Holds typed references to the views of the shop receipt dialog layout, so callers can reach them
 * without repeated lookups. Both inflate overloads parse R.layout.dialog_shop_receipt and hand the
 * result to bind. bind looks up each of the nineteen child views by id and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. Every reference is resolved once, at
 * bind time. After that the fields are final and non-null, and bind throws rather than return a
 * partial binding.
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

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.CoinBadgeView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogShopReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoveEffectRelativeLayout btnCancel;

  @NonNull
  public final MoveEffectRelativeLayout btnConfirm;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivFlowerLeft;

  @NonNull
  public final ImageView ivFlowerRight;

  @NonNull
  public final ImageView ivOwnedHint;

  @NonNull
  public final ShapedImageView line;

  /**
   * A FrameLayout found by id inside the root, distinct from rootView. getRoot returns the outer
   * ConstraintLayout, not this view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final CoinBadgeView topCoin;

  @NonNull
  public final ShapedLabelView tvCancel;

  @NonNull
  public final ShapedLabelView tvConfirm;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by the time it is stored.
   */
  private DialogShopReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoveEffectRelativeLayout btnCancel, @NonNull MoveEffectRelativeLayout btnConfirm,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDivider, @NonNull ImageView ivFlowerLeft,
      @NonNull ImageView ivFlowerRight, @NonNull ImageView ivOwnedHint,
      @NonNull ShapedImageView line, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvItems, @NonNull View shadowBottom, @NonNull View shadowTop,
      @NonNull CoinBadgeView topCoin, @NonNull ShapedLabelView tvCancel,
      @NonNull ShapedLabelView tvConfirm, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivCoin = ivCoin;
    this.ivDivider = ivDivider;
    this.ivFlowerLeft = ivFlowerLeft;
    this.ivFlowerRight = ivFlowerRight;
    this.ivOwnedHint = ivOwnedHint;
    this.line = line;
    this.rootLayout = rootLayout;
    this.rvItems = rvItems;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.topCoin = topCoin;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogShopReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent can supply layout params while
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shop_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopReceiptBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup misses it still holds the id that failed and
    // the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block, and the return inside it runs only
    // when all nineteen lookups succeed. Lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btn_cancel;
      MoveEffectRelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_flower_left;
      ImageView ivFlowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerLeft == null) {
        break missingId;
      }

      id = R.id.iv_flower_right;
      ImageView ivFlowerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRight == null) {
        break missingId;
      }

      id = R.id.iv_owned_hint;
      ImageView ivOwnedHint = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnedHint == null) {
        break missingId;
      }

      id = R.id.line;
      ShapedImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.top_coin;
      CoinBadgeView topCoin = ViewBindings.findChildViewById(rootView, id);
      if (topCoin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapedLabelView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapedLabelView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new DialogShopReceiptBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          ivCoin, ivDivider, ivFlowerLeft, ivFlowerRight, ivOwnedHint, line, rootLayout, rvItems,
          shadowBottom, shadowTop, topCoin, tvCancel, tvConfirm, tvSubtitle, tvTitle, tvTotalAmount,
          tvTotalLabel);
    }
    // Reached only through a break. For example, if R.id.btn_confirm is absent, id still holds it
    // and getResourceName yields its package:id/btn_confirm form for the message. The local
    // variable reuses the label's name, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
