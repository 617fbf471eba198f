/*
 * Binds the dialog_coffee layout, exposing its FrameLayout root and six child views as public
 * final fields that bind guarantees are non-null. Callers either inflate a fresh copy, which
 * routes through bind, or pass bind a view inflated elsewhere. Either way each id is resolved
 * once, and later code uses the held references directly.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogCoffeeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the narrower type, which is the class the layout's
   * root must have for bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedTextView drinkToday;

  @NonNull
  public final ShapedLinearLayout layoutConsultantExpert;

  @NonNull
  public final ShapedLinearLayout layoutGoLibrary;

  @NonNull
  public final ShapedTextView title;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final TextView tvRemainTimes;

  private DialogCoffeeBinding(@NonNull FrameLayout rootView, @NonNull ShapedTextView drinkToday,
      @NonNull ShapedLinearLayout layoutConsultantExpert,
      @NonNull ShapedLinearLayout layoutGoLibrary, @NonNull ShapedTextView title,
      @NonNull TextView tvRemainNum, @NonNull TextView tvRemainTimes) {
    this.rootView = rootView;
    this.drinkToday = drinkToday;
    this.layoutConsultantExpert = layoutConsultantExpert;
    this.layoutGoLibrary = layoutGoLibrary;
    this.title = title;
    this.tvRemainNum = tvRemainNum;
    this.tvRemainTimes = tvRemainTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If drink_today exists but
    // layout_consultant_expert does not, id still equals R.id.layout_consultant_expert when the
    // block exits, and that is the name reported.
    missingId: {
      id = R.id.drink_today;
      ShapedTextView drinkToday = ViewBindings.findChildViewById(rootView, id);
      if (drinkToday == null) {
        break missingId;
      }

      id = R.id.layout_consultant_expert;
      ShapedLinearLayout layoutConsultantExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantExpert == null) {
        break missingId;
      }

      id = R.id.layout_go_library;
      ShapedLinearLayout layoutGoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoLibrary == null) {
        break missingId;
      }

      id = R.id.title;
      ShapedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_remain_num;
      TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_remain_times;
      TextView tvRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimes == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the NullPointerException below if the root is not a
      // FrameLayout, even when all six children were found.
      return new DialogCoffeeBinding((FrameLayout) rootView, drinkToday, layoutConsultantExpert,
          layoutGoLibrary, title, tvRemainNum, tvRemainTimes);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. It runs only
    // on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
