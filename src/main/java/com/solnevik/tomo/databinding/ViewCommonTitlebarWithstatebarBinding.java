/*
 * Binds the view_common_titlebar_withstatebar layout's ten named views to typed final fields.
 * These include a status-bar view, an inner titleBar container, back and side icons, a
 * StrokeTextView and a title text. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves every child in a fixed order and throws naming the first missing id, so a
 * returned binding always has all ten fields set. getRoot returns the outer ConstraintLayout,
 * which is a separate view from titleBar.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class ViewCommonTitlebarWithstatebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colHandBook;

  @NonNull
  public final ConstraintLayout colTitle;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View stateBar;

  /**
   * Looked up as a descendant, so this is a nested ConstraintLayout and never the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final StrokeTextView tvHandBook;

  @NonNull
  public final TextView tvTitle;

  private ViewCommonTitlebarWithstatebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colHandBook, @NonNull ConstraintLayout colTitle,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull View stateBar, @NonNull ConstraintLayout titleBar,
      @NonNull StrokeTextView tvHandBook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.colHandBook = colHandBook;
    this.colTitle = colTitle;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.stateBar = stateBar;
    this.titleBar = titleBar;
    this.tvHandBook = tvHandBook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitlebarWithstatebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitlebarWithstatebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params built from parent, and
    // returns the root rather than parent.
    View root = inflater.inflate(R.layout.view_common_titlebar_withstatebar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitlebarWithstatebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colHandBook;
      // Ten lookups follow, each updating id before the search, so a break always leaves id naming
      // the view that just failed.
      ConstraintLayout colHandBook = ViewBindings.findChildViewById(rootView, id);
      if (colHandBook == null) {
        break missingId;
      }

      id = R.id.colTitle;
      ConstraintLayout colTitle = ViewBindings.findChildViewById(rootView, id);
      if (colTitle == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.stateBar;
      View stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHandBook;
      // The result is cast to the app's StrokeTextView on assignment, so a plain TextView with
      // this id throws ClassCastException instead of breaking out of the block.
      StrokeTextView tvHandBook = ViewBindings.findChildViewById(rootView, id);
      if (tvHandBook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root itself must be a ConstraintLayout.
      return new ViewCommonTitlebarWithstatebarBinding((ConstraintLayout) rootView, colHandBook,
          colTitle, ivArrowLeft, ivArrowRight, ivBack, ivRight, stateBar, titleBar, tvHandBook,
          tvTitle);
    }
    // Example: if the first nine views exist and tvTitle does not, id was last set to
    // R.id.tvTitle, and its resource name ends the message. If both colHandBook and tvTitle are
    // missing, only colHandBook is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
