/*
 * Binds an inflated sub_diary_ai_report tree to five typed final fields. One of them, conInfo, is
 * a nested ConstraintLayout held as a single view, not through another binding. inflate passes the
 * new root to bind. bind checks aiContent, conInfo, ivFemaleFlag, ivMaleFlag and tvTitle in that
 * order and builds the binding only if each is found; otherwise it throws a NullPointerException
 * naming the first absent id.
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

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

@SuppressWarnings("ALL")
public final class SubDiaryAiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView aiContent;

  /**
   * Looked up like a leaf view, so whatever children it holds are neither checked nor exposed by
   * this binding.
   */
  @NonNull
  public final ConstraintLayout conInfo;

  @NonNull
  public final ImageView ivFemaleFlag;

  @NonNull
  public final ImageView ivMaleFlag;

  @NonNull
  public final TextView tvTitle;

  private SubDiaryAiReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView aiContent, @NonNull ConstraintLayout conInfo,
      @NonNull ImageView ivFemaleFlag, @NonNull ImageView ivMaleFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiContent = aiContent;
    this.conInfo = conInfo;
    this.ivFemaleFlag = ivFemaleFlag;
    this.ivMaleFlag = ivMaleFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container layout params and detached.
   */
  @NonNull
  public static SubDiaryAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise it only shapes the root's
   * layout params.
   */
  @NonNull
  public static SubDiaryAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_diary_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubDiaryAiReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If aiContent is found but conInfo is not, id equals R.id.conInfo at the break, and
    // ivFemaleFlag, ivMaleFlag and tvTitle are never searched.
    missingId: {
      id = R.id.aiContent;
      ShapedTextView aiContent = ViewBindings.findChildViewById(rootView, id);
      if (aiContent == null) {
        break missingId;
      }

      id = R.id.conInfo;
      ConstraintLayout conInfo = ViewBindings.findChildViewById(rootView, id);
      if (conInfo == null) {
        break missingId;
      }

      id = R.id.ivFemaleFlag;
      ImageView ivFemaleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleFlag == null) {
        break missingId;
      }

      id = R.id.ivMaleFlag;
      ImageView ivMaleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only rootView is cast here; conInfo being a ConstraintLayout does not stand in for the
      // root, which must itself be one.
      return new SubDiaryAiReportBinding((ConstraintLayout) rootView, aiContent, conInfo,
          ivFemaleFlag, ivMaleFlag, tvTitle);
    }
    // The name comes from rootView's resources, so the message shows the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
