/*
 * Binds the activity_match_history layout: a ConstraintLayout root and twelve descendants found by
 * ID become typed, non-null fields. The inflate overloads create the view tree and delegate to
 * bind. bind checks the IDs in a fixed order and throws naming the first one not found. Because
 * the constructor is private and only bind calls it, a binding that is returned never has an unset
 * field.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;

public final class ActivityMatchHistoryBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; no public field duplicates it in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgTitleImg;

  @NonNull
  public final MoveEffectRelativeLayout btnContinue;

  @NonNull
  public final MoveEffectRelativeLayout btnRestore;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RecyclerView under the ll_indicator ID. A view of another class there fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView llIndicator;

  @NonNull
  public final ImageView titleOneStarLeft;

  @NonNull
  public final ImageView titleOneStarRight;

  @NonNull
  public final ShapedLabelView tvContinue;

  @NonNull
  public final ShapedLabelView tvRestore;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every child lookup has produced a view.
   */
  private ActivityMatchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgTitleImg, @NonNull MoveEffectRelativeLayout btnContinue,
      @NonNull MoveEffectRelativeLayout btnRestore, @NonNull ImageView ivBack,
      @NonNull RecyclerView llIndicator, @NonNull ImageView titleOneStarLeft,
      @NonNull ImageView titleOneStarRight, @NonNull ShapedLabelView tvContinue,
      @NonNull ShapedLabelView tvRestore, @NonNull StrokeTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgTitleImg = bgTitleImg;
    this.btnContinue = btnContinue;
    this.btnRestore = btnRestore;
    this.ivBack = ivBack;
    this.llIndicator = llIndicator;
    this.titleOneStarLeft = titleOneStarLeft;
    this.titleOneStarRight = titleOneStarRight;
    this.tvContinue = tvContinue;
    this.tvRestore = tvRestore;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is unattached and gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach. A true attachToParent with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_match_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed check jump straight to the shared error path below. The
    // first absent ID in this order is the one reported.
    missingId: {
      id = R.id.bg_img;
      // Searches descendants only and returns null on no match. A matching view of another type
      // throws ClassCastException at this assignment instead.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_title_img;
      ImageView bgTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleImg == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MoveEffectRelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      MoveEffectRelativeLayout btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      RecyclerView llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.title_one_star_left;
      ImageView titleOneStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarLeft == null) {
        break missingId;
      }

      id = R.id.title_one_star_right;
      ImageView titleOneStarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleOneStarRight == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      ShapedLabelView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      ShapedLabelView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityMatchHistoryBinding((ConstraintLayout) rootView, bgImg, bgTitleImg,
          btnContinue, btnRestore, ivBack, llIndicator, titleOneStarLeft, titleOneStarRight,
          tvContinue, tvRestore, tvTitle, viewPager);
    }
    // getResourceName maps the failed numeric ID to its package-qualified name, so the exception
    // message shows the readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
