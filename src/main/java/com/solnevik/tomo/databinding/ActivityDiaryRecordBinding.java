/*
 * Binds the activity_diary_record layout, giving callers direct fields for its content area,
 * scroll view, image and flag views, two text views and the title bar. inflate creates the tree
 * without attaching it, adds it to the parent only on request, and then delegates to bind. bind
 * looks up each required view in declaration order; the first one it cannot find stops the lookups
 * and becomes an exception naming that id. The root view is reachable both through getRoot and
 * through the main field, and both refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ActivityDiaryRecordBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, and it refers to the same instance stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivColorFlag;

  @NonNull
  public final ShapedImageView ivImg;

  @NonNull
  public final ImageView ivSelectFlag;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoodName;

  private ActivityDiaryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull ImageView ivColorFlag,
      @NonNull ShapedImageView ivImg, @NonNull ImageView ivSelectFlag,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar, @NonNull TextView tvContent,
      @NonNull TextView tvMoodName) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.ivColorFlag = ivColorFlag;
    this.ivImg = ivImg;
    this.ivSelectFlag = ivSelectFlag;
    this.main = main;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvMoodName = tvMoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params on the root
    // without letting the inflater attach it. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_diary_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivColorFlag;
      ImageView ivColorFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivColorFlag == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ShapedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivSelectFlag;
      ImageView ivSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFlag == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step can never take the missing-id path. A
      // root of any other type throws ClassCastException, not the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The raw title bar view is wrapped in its own binding before tvContent and tvMoodName are
      // looked up, so problems inside the title bar surface before those two are checked.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      TextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodName == null) {
        break missingId;
      }

      return new ActivityDiaryRecordBinding((ConstraintLayout) rootView, content, icon, ivColorFlag,
          ivImg, ivSelectFlag, main, scrollView, binding_titleBar, tvContent, tvMoodName);
    }
    // If content and icon exist but ivColorFlag does not, id still holds R.id.ivColorFlag at the
    // break. The message therefore names ivColorFlag, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
