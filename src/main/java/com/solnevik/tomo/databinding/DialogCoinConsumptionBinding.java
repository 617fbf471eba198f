/*
 * Binds the views of the dialog_coin_consumption layout to typed final fields, so callers can
 * reach each child without looking it up themselves. Either inflate overload inflates the layout
 * and passes its root to bind, or a caller can pass a root it already holds straight to bind. bind
 * checks nine required children in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws an exception naming the first absent id, and on success every field
 * refers to a view inside the tree returned by getRoot.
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

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogCoinConsumptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming root to this class, so a layout
   * whose root is any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapedLabelView lvCoin;

  @NonNull
  public final MoveEffectRelativeLayout tvAgree;

  @NonNull
  public final MoveEffectRelativeLayout tvDisagree;

  @NonNull
  public final ShapedLabelView tvNegative;

  @NonNull
  public final ShapedLabelView tvPositive;

  @NonNull
  public final ShapedTextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup result
   * before calling it.
   */
  private DialogCoinConsumptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ShapedLabelView lvCoin, @NonNull MoveEffectRelativeLayout tvAgree,
      @NonNull MoveEffectRelativeLayout tvDisagree, @NonNull ShapedLabelView tvNegative,
      @NonNull ShapedLabelView tvPositive, @NonNull ShapedTextView tvRemaining,
      @NonNull TextView tvRemainingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.lvCoin = lvCoin;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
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
  public static DialogCoinConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container, and the caller must attach the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root itself rather than
    // the parent, which bind needs; any attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_coin_consumption, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinConsumptionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.solnevik.tomo.R.id.iv_coin;
      // findChildViewById searches the root's descendants, so a match on the root's own id does
      // not count.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.lv_coin;
      ShapedLabelView lvCoin = ViewBindings.findChildViewById(rootView, id);
      if (lvCoin == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_agree;
      MoveEffectRelativeLayout tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_disagree;
      MoveEffectRelativeLayout tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_negative;
      ShapedLabelView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_positive;
      ShapedLabelView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_remaining;
      ShapedTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_remaining_title;
      TextView tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogCoinConsumptionBinding((ConstraintLayout) rootView, ivCoin, lvCoin, tvAgree,
          tvDisagree, tvNegative, tvPositive, tvRemaining, tvRemainingTitle, tvTitle);
    }
    // id still holds the last value assigned, which is the one whose lookup failed: if iv_coin and
    // lv_coin are found but tv_agree is not, the message names tv_agree. getResourceName itself
    // throws if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
