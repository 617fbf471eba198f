/*
 * Binds the thirteen required children of the dialog_consultant_expert layout to typed final
 * fields for the code that shows this dialog. inflate turns the layout resource into a view tree
 * and hands its root to bind, which resolves each id in turn and stops at the first one that is
 * absent. The resulting object only holds references: it sets no text, listeners or visibility, so
 * callers do all of that through the public fields. getRoot returns the root that was inflated or
 * passed in, which is what callers put on screen.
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

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogConsultantExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the border_view id satisfies the lookup.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final MoveEffectRelativeLayout btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MoveEffectRelativeLayout btnConfirm;

  /**
   * Required as a LinearLayout, so the layout must declare this id on that class or a subclass, or
   * bind's generic lookup fails with a ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout buttonGroup;

  /**
   * The panel is a separate child with its own id and not the root; bind requires both to exist.
   */
  @NonNull
  public final ShapedFrameLayout dialogPanel;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapedLabelView lvCostCoin;

  @NonNull
  public final ShapedLabelView tvCancel;

  @NonNull
  public final ShapedLabelView tvConfirm;

  @NonNull
  public final ShapedTextView tvRemaining;

  @NonNull
  public final TextView tvRemainingLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to build an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private DialogConsultantExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderView, @NonNull MoveEffectRelativeLayout btnCancel,
      @NonNull ImageView btnClose, @NonNull MoveEffectRelativeLayout btnConfirm,
      @NonNull LinearLayout buttonGroup, @NonNull ShapedFrameLayout dialogPanel,
      @NonNull ImageView ivCoin, @NonNull ShapedLabelView lvCostCoin,
      @NonNull ShapedLabelView tvCancel, @NonNull ShapedLabelView tvConfirm,
      @NonNull ShapedTextView tvRemaining, @NonNull TextView tvRemainingLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.buttonGroup = buttonGroup;
    this.dialogPanel = dialogPanel;
    this.ivCoin = ivCoin;
    this.lvCostCoin = lvCostCoin;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRemaining = tvRemaining;
    this.tvRemainingLabel = tvRemainingLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultantExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultantExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is fixed at false so that the call returns the inflated root; if it were true,
    // the inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_consultant_expert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultantExpertBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each step first stores the id in the shared local, so that the code after the labelled
      // block knows which lookup failed.
      id = com.solnevik.tomo.R.id.border_view;
      // The search covers only the root's descendants, so an id on the root itself is not found.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.btn_cancel;
      MoveEffectRelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.btn_confirm;
      MoveEffectRelativeLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.dialog_panel;
      ShapedFrameLayout dialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPanel == null) {
        break missingId;
      }

      // A failure here means all six earlier ids were found.
      id = com.solnevik.tomo.R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.lv_cost_coin;
      ShapedLabelView lvCostCoin = ViewBindings.findChildViewById(rootView, id);
      if (lvCostCoin == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_cancel;
      ShapedLabelView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_confirm;
      ShapedLabelView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_remaining;
      ShapedTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_remaining_label;
      TextView tvRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLabel == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogConsultantExpertBinding((ConstraintLayout) rootView, borderView, btnCancel,
          btnClose, btnConfirm, buttonGroup, dialogPanel, ivCoin, lvCostCoin, tvCancel, tvConfirm,
          tvRemaining, tvRemainingLabel, tvTitle);
    }
    // For example, if every view through btn_confirm exists but button_group does not, id holds
    // the button_group value and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
