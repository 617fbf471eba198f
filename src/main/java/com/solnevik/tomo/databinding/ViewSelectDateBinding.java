/*
 * Binds the view_select_date layout, rooted in a ShapedConstraintLayout, to twelve typed children.
 * Six of them are WheelView pickers: year, month, day, hour, min and second. inflate builds the
 * tree and hands its root to bind. bind resolves all twelve ids in alphabetical order, not in the
 * year-to-second order of the fields. It either builds the binding or throws NullPointerException
 * naming the first id that did not resolve. Only references are held; no wheel is given data or
 * listeners here.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * Each instance comes from bind, so all twelve public fields are non-null. Code using the binding
 * can touch any wheel without null checks.
 */
public final class ViewSelectDateBinding implements ViewBinding {
  /**
   * A ShapedConstraintLayout from the com.mc.fastkit library, used as the root. getRoot returns
   * this type, so callers get its own methods without a cast.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  /**
   * WheelView comes from the com.contrarywind library. The six wheels are separate fields, so code
   * that shows or fills them has to name each one.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * A LinearLayout with the id timepicker. Its relation to the wheels is set by the layout file,
   * not by this class.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final ShapedTextView tvChooseTitle;

  @NonNull
  public final ShapedTextView tvGregorian;

  @NonNull
  public final ShapedTextView tvLunar;

  @NonNull
  public final WheelView year;

  /**
   * Private, and reached only from bind after all twelve lookups have passed. The argument order
   * here must match the order of the call in bind.
   */
  private ViewSelectDateBinding(@NonNull ShapedConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivConfirm, @NonNull LinearLayout linearLayout,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull ShapedTextView tvChooseTitle,
      @NonNull ShapedTextView tvGregorian, @NonNull ShapedTextView tvLunar,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivConfirm = ivConfirm;
    this.linearLayout = linearLayout;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvChooseTitle = tvChooseTitle;
    this.tvGregorian = tvGregorian;
    this.tvLunar = tvLunar;
    this.year = year;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored, and the caller must supply
    // layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by inflate. The explicit addView below
    // attaches it, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run day, hour, iv_confirm, linearLayout, min, month, second, timepicker, the three
    // text views, then year. For example, if both year and month are absent, the error names
    // month.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.min;
      // The local variable min shadows no field use here; it is only passed on to the constructor
      // below.
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      ShapedTextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_gregorian;
      ShapedTextView tvGregorian = ViewBindings.findChildViewById(rootView, id);
      if (tvGregorian == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      ShapedTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Casting to ShapedConstraintLayout throws ClassCastException if rootView is a plain
      // ConstraintLayout or any other class.
      return new ViewSelectDateBinding((ShapedConstraintLayout) rootView, day, hour, ivConfirm,
          linearLayout, min, month, second, timepicker, tvChooseTitle, tvGregorian, tvLunar, year);
    }
    // id is the last value assigned before the break. A missing hour wheel gives a message ending
    // in id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
