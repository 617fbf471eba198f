/*
 * Binds the dialog_research_reward layout's five child views to typed fields. Either inflate
 * overload inflates the layout without attaching it, optionally adds it to a parent, and then
 * hands the root to bind. bind checks each id in turn and either constructs the binding or throws,
 * naming the first absent view. The root is expected to be a ConstraintLayout.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogResearchRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoveEffectRelativeLayout btnClaim;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final ShapedLabelView tvConfirmText;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so all five views have been found before these fields are set.
   */
  private DialogResearchRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoveEffectRelativeLayout btnClaim, @NonNull RecyclerView rvReward,
      @NonNull ShapedLabelView tvConfirmText, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.rvReward = rvReward;
    this.tvConfirmText = tvConfirmText;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResearchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResearchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind casts; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_research_reward, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResearchRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks to the throw below with id still set to the failing resource. If
    // rv_reward is absent, btn_claim passes, the break happens at rv_reward, and the message names
    // rv_reward.
    missingId: {
      id = R.id.btn_claim;
      MoveEffectRelativeLayout btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_confirm_text;
      ShapedLabelView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; anything else throws ClassCastException instead
      // of the missing-view message.
      return new DialogResearchRewardBinding((ConstraintLayout) rootView, btnClaim, rvReward,
          tvConfirmText, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
