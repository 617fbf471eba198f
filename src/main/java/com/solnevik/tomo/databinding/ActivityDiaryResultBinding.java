/*
 * Binds activity_diary_result, which needs three children under a ConstraintLayout root: cltop,
 * emotion_bottle and iv_back. inflate builds the layout and calls bind. bind checks each id in
 * turn, leaves the labeled block at the first null, and reports that id in a NullPointerException.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.icloser.view.diary.DiaryEmotionBottleView2;
import com.solnevik.tomo.R;

public final class ActivityDiaryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, not the root cast the way clwraper is in ActivityDiaryReportBinding,
   * so it is a separate view from getRoot().
   */
  @NonNull
  public final ConstraintLayout cltop;

  @NonNull
  public final DiaryEmotionBottleView2 emotionBottle;

  @NonNull
  public final ImageView ivBack;

  private ActivityDiaryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltop, @NonNull DiaryEmotionBottleView2 emotionBottle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cltop = cltop;
    this.emotionBottle = emotionBottle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than parent. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_diary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cltop;
      ConstraintLayout cltop = ViewBindings.findChildViewById(rootView, id);
      if (cltop == null) {
        break missingId;
      }

      id = R.id.emotion_bottle;
      DiaryEmotionBottleView2 emotionBottle = ViewBindings.findChildViewById(rootView, id);
      if (emotionBottle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDiaryResultBinding((ConstraintLayout) rootView, cltop, emotionBottle,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
