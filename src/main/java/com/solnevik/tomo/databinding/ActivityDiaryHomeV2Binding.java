/*
 * Holds typed references to the views of the activity_diary_home_v2 layout so callers can skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child in a fixed order and either returns one instance holding all of
 * them or throws, naming the first absent id. The fields are final, so an instance keeps pointing
 * at the tree it was bound to. The title bar is exposed as its own nested binding rather than as a
 * raw view.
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

import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.solnevik.tomo.R;

public final class ActivityDiaryHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CalendarView diaryCalendarView;

  @NonNull
  public final ShapedConstraintLayout goMatch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final TextView tvYear;

  private ActivityDiaryHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull CalendarView diaryCalendarView,
      @NonNull ShapedConstraintLayout goMatch, @NonNull ImageView ivAdd,
      @NonNull ConstraintLayout main, @NonNull ViewCommonTitlebarWithstatebarBinding titleBar,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.content = content;
    this.diaryCalendarView = diaryCalendarView;
    this.goMatch = goMatch;
    this.ivAdd = ivAdd;
    this.main = main;
    this.titleBar = titleBar;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // by hand afterwards, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_diary_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryHomeV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diary_calendarView;
      CalendarView diaryCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (diaryCalendarView == null) {
        break missingId;
      }

      id = R.id.go_match;
      ShapedConstraintLayout goMatch = ViewBindings.findChildViewById(rootView, id);
      if (goMatch == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // main is the root itself rather than a child found by id, so it needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tvYear is checked, so any failure inside the title bar's own
      // views happens first, even if tvYear is also absent.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ActivityDiaryHomeV2Binding((ConstraintLayout) rootView, content, diaryCalendarView,
          goMatch, ivAdd, main, binding_titleBar, tvYear);
    }
    // getResourceName returns the package:type/entry form. If only ivAdd were absent, id still
    // holds R.id.ivAdd at the break, so the message ends in that full name rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
