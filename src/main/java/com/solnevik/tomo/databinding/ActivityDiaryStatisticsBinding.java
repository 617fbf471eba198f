/*
 * Wraps the inflated diary statistics screen so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either inflate the layout, which hands off to bind, or
 * pass an already inflated view straight to bind. bind resolves every required view once. It turns
 * each included sub-layout into its own binding object: the six mood statistics blocks, the two
 * report blocks, the relation block and the title bar. It then hands everything to the private
 * constructor. A missing view makes bind throw rather than return a partly filled binding, so
 * every field is non-null afterwards.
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

import com.solnevik.tomo.R;

public final class ActivityDiaryStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy returned by getRoot; bind fills it with the same object it
   * stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeedbackLike;

  @NonNull
  public final TextView btnFeedbackNotlike;

  @NonNull
  public final ConstraintLayout colLike;

  @NonNull
  public final ConstraintLayout colNotLike;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNotLike;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStatics;

  /**
   * Not a child looked up by id but the root view itself cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Binding for an included sub-layout, built by passing the view found under the include's id to
   * that binding's own bind.
   */
  @NonNull
  public final SubAvatarRelationBinding relation;

  /**
   * reportMy and reportOther share one binding type but are bound to different included views, so
   * each holds its own set of child views.
   */
  @NonNull
  public final SubDiaryAiReportBinding reportMy;

  @NonNull
  public final SubDiaryAiReportBinding reportOther;

  /**
   * One of six instances of the same mood statistics binding, one per include id subStatics1
   * through subStatics6, each wrapping a separate copy of that sub-layout.
   */
  @NonNull
  public final ViewMoodStaticsBinding subStatics1;

  @NonNull
  public final ViewMoodStaticsBinding subStatics2;

  @NonNull
  public final ViewMoodStaticsBinding subStatics3;

  @NonNull
  public final ViewMoodStaticsBinding subStatics4;

  @NonNull
  public final ViewMoodStaticsBinding subStatics5;

  @NonNull
  public final ViewMoodStaticsBinding subStatics6;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final LinearLayout titleReport;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvTimeFlag;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityDiaryStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFeedbackLike, @NonNull TextView btnFeedbackNotlike,
      @NonNull ConstraintLayout colLike, @NonNull ConstraintLayout colNotLike,
      @NonNull ConstraintLayout content, @NonNull ImageView ivLike, @NonNull ImageView ivNotLike,
      @NonNull LinearLayout llAi, @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llStatics,
      @NonNull ConstraintLayout main, @NonNull SubAvatarRelationBinding relation,
      @NonNull SubDiaryAiReportBinding reportMy, @NonNull SubDiaryAiReportBinding reportOther,
      @NonNull ViewMoodStaticsBinding subStatics1, @NonNull ViewMoodStaticsBinding subStatics2,
      @NonNull ViewMoodStaticsBinding subStatics3, @NonNull ViewMoodStaticsBinding subStatics4,
      @NonNull ViewMoodStaticsBinding subStatics5, @NonNull ViewMoodStaticsBinding subStatics6,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar,
      @NonNull LinearLayout titleReport, @NonNull TextView tvReportTime,
      @NonNull TextView tvReportTitle, @NonNull TextView tvTimeFlag) {
    this.rootView = rootView;
    this.btnFeedbackLike = btnFeedbackLike;
    this.btnFeedbackNotlike = btnFeedbackNotlike;
    this.colLike = colLike;
    this.colNotLike = colNotLike;
    this.content = content;
    this.ivLike = ivLike;
    this.ivNotLike = ivNotLike;
    this.llAi = llAi;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llRemark = llRemark;
    this.llStatics = llStatics;
    this.main = main;
    this.relation = relation;
    this.reportMy = reportMy;
    this.reportOther = reportOther;
    this.subStatics1 = subStatics1;
    this.subStatics2 = subStatics2;
    this.subStatics3 = subStatics3;
    this.subStatics4 = subStatics4;
    this.subStatics5 = subStatics5;
    this.subStatics6 = subStatics6;
    this.titleBar = titleBar;
    this.titleReport = titleReport;
    this.tvReportTime = tvReportTime;
    this.tvReportTitle = tvReportTitle;
    this.tvTimeFlag = tvTimeFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received and cast, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityDiaryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params.
    // Attaching is done separately below, so root is the inflated layout rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_diary_statistics, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it stays in the parent even if bind then throws for
      // a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break it still names the view that was not
    // found.
    int id;
    // Breaking out of this block reports the id of the missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that one is
      // reported even if several are missing.
      id = R.id.btn_feedback_like;
      TextView btnFeedbackLike = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackLike == null) {
        break missingId;
      }

      id = R.id.btn_feedback_notlike;
      TextView btnFeedbackNotlike = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackNotlike == null) {
        break missingId;
      }

      id = R.id.colLike;
      ConstraintLayout colLike = ViewBindings.findChildViewById(rootView, id);
      if (colLike == null) {
        break missingId;
      }

      id = R.id.colNotLike;
      ConstraintLayout colNotLike = ViewBindings.findChildViewById(rootView, id);
      if (colNotLike == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNotLike;
      ImageView ivNotLike = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLike == null) {
        break missingId;
      }

      id = R.id.llAi;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llStatics;
      LinearLayout llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }

      // No search for main: the root itself is used, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than through the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.relation;
      // Included layouts are fetched as plain View and then given to the nested binding's bind,
      // which resolves that sub-layout's own children.
      View relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }
      // The nested bind runs immediately; if it throws, this bind never reaches the lookups that
      // follow.
      SubAvatarRelationBinding binding_relation = SubAvatarRelationBinding.bind(relation);

      id = R.id.reportMy;
      View reportMy = ViewBindings.findChildViewById(rootView, id);
      if (reportMy == null) {
        break missingId;
      }
      SubDiaryAiReportBinding binding_reportMy = SubDiaryAiReportBinding.bind(reportMy);

      id = R.id.reportOther;
      View reportOther = ViewBindings.findChildViewById(rootView, id);
      if (reportOther == null) {
        break missingId;
      }
      SubDiaryAiReportBinding binding_reportOther = SubDiaryAiReportBinding.bind(reportOther);

      // Each statistics include goes through the same find-then-bind sequence. If subStatics3 is
      // absent, id ends as R.id.subStatics3, and subStatics4 to subStatics6 are never searched.
      id = R.id.subStatics1;
      View subStatics1 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics1 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics1 = ViewMoodStaticsBinding.bind(subStatics1);

      id = R.id.subStatics2;
      View subStatics2 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics2 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics2 = ViewMoodStaticsBinding.bind(subStatics2);

      id = R.id.subStatics3;
      View subStatics3 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics3 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics3 = ViewMoodStaticsBinding.bind(subStatics3);

      id = R.id.subStatics4;
      View subStatics4 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics4 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics4 = ViewMoodStaticsBinding.bind(subStatics4);

      id = R.id.subStatics5;
      View subStatics5 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics5 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics5 = ViewMoodStaticsBinding.bind(subStatics5);

      id = R.id.subStatics6;
      View subStatics6 = ViewBindings.findChildViewById(rootView, id);
      if (subStatics6 == null) {
        break missingId;
      }
      ViewMoodStaticsBinding binding_subStatics6 = ViewMoodStaticsBinding.bind(subStatics6);

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.titleReport;
      LinearLayout titleReport = ViewBindings.findChildViewById(rootView, id);
      if (titleReport == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // The resource name uses underscores while the field is camelCase, so renaming the id in the
      // layout needs a matching change to this lookup.
      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeFlag;
      TextView tvTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFlag == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and main refer to the same
      // ConstraintLayout.
      return new ActivityDiaryStatisticsBinding((ConstraintLayout) rootView, btnFeedbackLike,
          btnFeedbackNotlike, colLike, colNotLike, content, ivLike, ivNotLike, llAi, llContent,
          llEmpty, llRemark, llStatics, main, binding_relation, binding_reportMy,
          binding_reportOther, binding_subStatics1, binding_subStatics2, binding_subStatics3,
          binding_subStatics4, binding_subStatics5, binding_subStatics6, binding_titleBar,
          titleReport, tvReportTime, tvReportTitle, tvTimeFlag);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so a missing llEmpty yields a name ending in id/llEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an absent required view fail at bind time instead of surfacing later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
