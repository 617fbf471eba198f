/*
 * Gives typed access to the views of the view_scene_checkout layout, so callers can use them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up every required child by id, casts each one to its declared
 * class and hands them all to the private constructor. A binding is produced only when every
 * lookup succeeds; otherwise bind throws and names the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.view.ViewSceneBtn;
import com.solnevik.tomo.widget.UnderlineTextView;

public final class ViewSceneCheckoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root to ConstraintLayout without a
   * check, so any other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ViewSceneBtn btnAction;

  @NonNull
  public final ConstraintLayout colContent;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView contentLeftIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself instead of from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapedRelativeLayout srlAchievement;

  @NonNull
  public final ShapedRelativeLayout srlLine;

  @NonNull
  public final TextView tvAchievement1;

  @NonNull
  public final TextView tvAchievement2;

  @NonNull
  public final TextView tvAchievement3;

  @NonNull
  public final UnderlineTextView tvContent;

  @NonNull
  public final StrokeTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * assigned once here and never changes afterwards.
   */
  private ViewSceneCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ViewSceneBtn btnAction, @NonNull ConstraintLayout colContent,
      @NonNull ConstraintLayout content, @NonNull ImageView contentLeftIcon, @NonNull View divider,
      @NonNull ImageView ivAchievement, @NonNull ImageView ivCorner, @NonNull ImageView ivTitleBg,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout main,
      @NonNull ShapedRelativeLayout srlAchievement, @NonNull ShapedRelativeLayout srlLine,
      @NonNull TextView tvAchievement1, @NonNull TextView tvAchievement2,
      @NonNull TextView tvAchievement3, @NonNull UnderlineTextView tvContent,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnAction = btnAction;
    this.colContent = colContent;
    this.content = content;
    this.contentLeftIcon = contentLeftIcon;
    this.divider = divider;
    this.ivAchievement = ivAchievement;
    this.ivCorner = ivCorner;
    this.ivTitleBg = ivTitleBg;
    this.lottie = lottie;
    this.main = main;
    this.srlAchievement = srlAchievement;
    this.srlLine = srlLine;
    this.tvAchievement1 = tvAchievement1;
    this.tvAchievement2 = tvAchievement2;
    this.tvAchievement3 = tvAchievement3;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ViewSceneCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would then return the
    // parent instead of the new root; parent is still passed so the root's layout params are
    // resolved for that container.
    View root = inflater.inflate(R.layout.view_scene_checkout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree shaped like this layout, not only one built by inflate; the views are
   * looked up afresh on every call.
   */
  @NonNull
  public static ViewSceneCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when nothing has the id. A view that has the id but the wrong class fails the cast
      // with ClassCastException instead of taking the missing-id path.
      id = R.id.bg_view;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ViewSceneBtn btnAction = (ViewSceneBtn) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.colContent;
      ConstraintLayout colContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colContent == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_left_icon;
      ImageView contentLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentLeftIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAchievement;
      ImageView ivAchievement = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.ivCorner;
      ImageView ivCorner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search would never match it; this
      // step therefore cannot break out of the block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.srlAchievement;
      ShapedRelativeLayout srlAchievement = (ShapedRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlAchievement == null) {
        break missingId;
      }

      id = R.id.srlLine;
      ShapedRelativeLayout srlLine = (ShapedRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLine == null) {
        break missingId;
      }

      id = R.id.tvAchievement1;
      TextView tvAchievement1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement1 == null) {
        break missingId;
      }

      id = R.id.tvAchievement2;
      TextView tvAchievement2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement2 == null) {
        break missingId;
      }

      id = R.id.tvAchievement3;
      TextView tvAchievement3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement3 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      UnderlineTextView tvContent = (UnderlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView tvTitle = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is passed both as the root and
      // as main, so the two fields refer to one view.
      return new ViewSceneCheckoutBinding((ConstraintLayout) rootView, bgView, btnAction,
          colContent, content, contentLeftIcon, divider, ivAchievement, ivCorner, ivTitleBg,
          lottie, main, srlAchievement, srlLine, tvAchievement1, tvAchievement2, tvAchievement3,
          tvContent, tvTitle);
    }
    // Reached only through a break, so id still holds the first missing id in check order. If
    // lottie and tvTitle were both missing, the message would name lottie, in the form
    // package:type/entry, such as com.solnevik.tomo:id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
