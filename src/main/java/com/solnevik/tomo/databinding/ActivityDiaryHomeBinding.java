/*
 * Binds the activity_diary_home layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind, which finds each listed child view by id in a fixed order.
 * The binding is built only after all lookups succeed, so each public field is non-null once an
 * instance exists. The views come from the platform, Material, a calendar library and local view
 * classes, and each lookup assumes the view under that id matches the declared field type.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.icloser.view.diary.DiaryScrollView;
import com.solnevik.tomo.R;

public final class ActivityDiaryHomeBinding implements ViewBinding {
  /**
   * Top-level layout view, returned by getRoot. bind casts the supplied root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarLayout;

  @NonNull
  public final DiaryScrollView diaryHomeView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiaryAdd;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llcalendarLayout;

  @NonNull
  public final LinearLayout lllweekView;

  @NonNull
  public final ShapedTextView tvMonthYear;

  @NonNull
  public final ShapedTextView tvYear;

  /**
   * Only bind calls this, after confirming each view is present, so the arguments need no further
   * checks here.
   */
  private ActivityDiaryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarLayout, @NonNull DiaryScrollView diaryHomeView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView ivChart, @NonNull ImageView ivClose,
      @NonNull ImageView ivDiaryAdd, @NonNull RelativeLayout llTitle,
      @NonNull LinearLayout llcalendarLayout, @NonNull LinearLayout lllweekView,
      @NonNull ShapedTextView tvMonthYear, @NonNull ShapedTextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.diaryHomeView = diaryHomeView;
    this.fabAdd = fabAdd;
    this.ivChart = ivChart;
    this.ivClose = ivClose;
    this.ivDiaryAdd = ivDiaryAdd;
    this.llTitle = llTitle;
    this.llcalendarLayout = llcalendarLayout;
    this.lllweekView = lllweekView;
    this.tvMonthYear = tvMonthYear;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached, so the root's layout attributes in the XML are not
   * applied against a container.
   */
  @NonNull
  public static ActivityDiaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added by hand when attachToParent is true. A
   * null parent with true fails at addView with NullPointerException.
   */
  @NonNull
  public static ActivityDiaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root already inflated from this layout. Lookups search rootView's children, not the
   * root itself.
   */
  @NonNull
  public static ActivityDiaryHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break jumps past the return with id holding the failed lookup, so the statements after the
    // block run only when a view is missing.
    missingId: {
      // The order of lookups matters for reporting. If calendarLayout and tv_year are both absent,
      // the message names calendarLayout and the remaining lookups never run.
      id = R.id.calendarLayout;
      CalendarView calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.diary_home_view;
      DiaryScrollView diaryHomeView = ViewBindings.findChildViewById(rootView, id);
      if (diaryHomeView == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDiaryAdd;
      ImageView ivDiaryAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryAdd == null) {
        break missingId;
      }

      id = R.id.llTitle;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llcalendarLayout;
      LinearLayout llcalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llcalendarLayout == null) {
        break missingId;
      }

      id = R.id.lllweekView;
      LinearLayout lllweekView = ViewBindings.findChildViewById(rootView, id);
      if (lllweekView == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      ShapedTextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      ShapedTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityDiaryHomeBinding((ConstraintLayout) rootView, calendarLayout,
          diaryHomeView, fabAdd, ivChart, ivClose, ivDiaryAdd, llTitle, llcalendarLayout,
          lllweekView, tvMonthYear, tvYear);
    }
    // Converts the numeric id of the failed lookup to its resource name so the exception text
    // names the view. For example, a failure at fab_add gives a name ending in id/fab_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
