/*
 * Binds the views of activity_diary_report_detail. inflate builds that layout and passes its root
 * to bind, which looks up twelve required children by id and hands them, with the root, to the
 * private constructor. The lookups sit in one labeled block, and the first null result breaks out
 * of it with id still set to that view's id. The code after the block turns that id into a
 * NullPointerException, so a returned binding has every field non-null, and its root must be a
 * ConstraintLayout.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ActivityDiaryReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeedbackDislike;

  @NonNull
  public final TextView btnFeedbackLike;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so whatever widget the layout places under iv_my_paperclip is accepted.
   * Only View methods are available through this field.
   */
  @NonNull
  public final View ivMyPaperclip;

  @NonNull
  public final RelativeLayout layoutMyReport;

  @NonNull
  public final RelativeLayout layoutTaReport;

  @NonNull
  public final ShapedTextView tvMyReportContent;

  @NonNull
  public final TextView tvMyReportTitle;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final ShapedTextView tvTaReportContent;

  @NonNull
  public final TextView tvTaReportTitle;

  private ActivityDiaryReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFeedbackDislike, @NonNull TextView btnFeedbackLike,
      @NonNull ImageView ivBack, @NonNull View ivMyPaperclip,
      @NonNull RelativeLayout layoutMyReport, @NonNull RelativeLayout layoutTaReport,
      @NonNull ShapedTextView tvMyReportContent, @NonNull TextView tvMyReportTitle,
      @NonNull TextView tvReportTime, @NonNull TextView tvReportTitle,
      @NonNull ShapedTextView tvTaReportContent, @NonNull TextView tvTaReportTitle) {
    this.rootView = rootView;
    this.btnFeedbackDislike = btnFeedbackDislike;
    this.btnFeedbackLike = btnFeedbackLike;
    this.ivBack = ivBack;
    this.ivMyPaperclip = ivMyPaperclip;
    this.layoutMyReport = layoutMyReport;
    this.layoutTaReport = layoutTaReport;
    this.tvMyReportContent = tvMyReportContent;
    this.tvMyReportTitle = tvMyReportTitle;
    this.tvReportTime = tvReportTime;
    this.tvReportTitle = tvReportTitle;
    this.tvTaReportContent = tvTaReportContent;
    this.tvTaReportTitle = tvTaReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound, and parent
    // only supplies LayoutParams. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_diary_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label shares its name with the String declared after the block. Labels and local
    // variables live in separate namespaces, so they do not clash. The block ends in a return, so
    // only a break reaches the code after it.
    missingId: {
      id = R.id.btn_feedback_dislike;
      TextView btnFeedbackDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackDislike == null) {
        break missingId;
      }

      id = R.id.btn_feedback_like;
      TextView btnFeedbackLike = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackLike == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_paperclip;
      View ivMyPaperclip = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPaperclip == null) {
        break missingId;
      }

      id = R.id.layout_my_report;
      RelativeLayout layoutMyReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyReport == null) {
        break missingId;
      }

      id = R.id.layout_ta_report;
      RelativeLayout layoutTaReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaReport == null) {
        break missingId;
      }

      id = R.id.tv_my_report_content;
      ShapedTextView tvMyReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReportContent == null) {
        break missingId;
      }

      id = R.id.tv_my_report_title;
      TextView tvMyReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_ta_report_content;
      ShapedTextView tvTaReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaReportContent == null) {
        break missingId;
      }

      id = R.id.tv_ta_report_title;
      TextView tvTaReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaReportTitle == null) {
        break missingId;
      }

      // This cast is the only check that the root is a ConstraintLayout, and it runs after all
      // twelve lookups. By contrast, ActivityDiaryReportBinding.bind casts before its lookups.
      return new ActivityDiaryReportDetailBinding((ConstraintLayout) rootView, btnFeedbackDislike,
          btnFeedbackLike, ivBack, ivMyPaperclip, layoutMyReport, layoutTaReport,
          tvMyReportContent, tvMyReportTitle, tvReportTime, tvReportTitle, tvTaReportContent,
          tvTaReportTitle);
    }
    // Example: a layout lacking tv_report_time passes eight lookups and breaks at the ninth with
    // id equal to R.id.tv_report_time, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
