/*
 * Wraps the dialog_egg_born layout so that callers reach its nine child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up each
 * child by id under the root and fails on the first one that is absent. Only after every lookup
 * succeeds does bind call the private constructor, so no instance exists with a view missing. The
 * root must be a ConstraintLayout, because bind casts it to that class.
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

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogEggBornBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; its type matches the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose layout id is its name in snake case, e.g. btnHatchEgg
   * for R.id.btn_hatch_egg, and is set once.
   */
  @NonNull
  public final ShapedTextView btnHatchEgg;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivCameraEgg;

  @NonNull
  public final ShapedImageView ivPhotoBorn;

  @NonNull
  public final LinearLayout llCameraBtn;

  @NonNull
  public final ShapedLinearLayout llCameraContent;

  @NonNull
  public final TextView tvBornDesc;

  @NonNull
  public final TextView tvBornTime;

  @NonNull
  public final TextView tvBornTitle;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private DialogEggBornBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView btnHatchEgg, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivCameraEgg, @NonNull ShapedImageView ivPhotoBorn,
      @NonNull LinearLayout llCameraBtn, @NonNull ShapedLinearLayout llCameraContent,
      @NonNull TextView tvBornDesc, @NonNull TextView tvBornTime, @NonNull TextView tvBornTitle) {
    this.rootView = rootView;
    this.btnHatchEgg = btnHatchEgg;
    this.ivCameraClose = ivCameraClose;
    this.ivCameraEgg = ivCameraEgg;
    this.ivPhotoBorn = ivPhotoBorn;
    this.llCameraBtn = llCameraBtn;
    this.llCameraContent = llCameraContent;
    this.tvBornDesc = tvBornDesc;
    this.tvBornTime = tvBornTime;
    this.tvBornTitle = tvBornTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggBornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggBornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so parent only supplies layout params; attaching by
    // hand below keeps the layout's own root, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.dialog_egg_born, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggBornBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_hatch_egg;
      ShapedTextView btnHatchEgg = ViewBindings.findChildViewById(rootView, id);
      if (btnHatchEgg == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView ivCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_camera_egg;
      ImageView ivCameraEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraEgg == null) {
        break missingId;
      }

      id = R.id.iv_photo_born;
      ShapedImageView ivPhotoBorn = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBorn == null) {
        break missingId;
      }

      id = R.id.ll_camera_btn;
      LinearLayout llCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBtn == null) {
        break missingId;
      }

      id = R.id.ll_camera_content;
      ShapedLinearLayout llCameraContent = ViewBindings.findChildViewById(rootView, id);
      if (llCameraContent == null) {
        break missingId;
      }

      id = R.id.tv_born_desc;
      TextView tvBornDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBornDesc == null) {
        break missingId;
      }

      id = R.id.tv_born_time;
      TextView tvBornTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBornTime == null) {
        break missingId;
      }

      id = R.id.tv_born_title;
      TextView tvBornTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBornTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root of another class fails here with
      // ClassCastException.
      return new DialogEggBornBinding((ConstraintLayout) rootView, btnHatchEgg, ivCameraClose,
          ivCameraEgg, ivPhotoBorn, llCameraBtn, llCameraContent, tvBornDesc, tvBornTime,
          tvBornTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if both
    // iv_camera_close and tv_born_time are absent, the message names only iv_camera_close, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
