/*
 * Maps the view_home_pet layout onto seven typed child views plus its ConstraintLayout root.
 * inflate creates the view tree, optionally adds it to a parent, then calls bind. bind resolves
 * each child by id in alphabetical order and builds the binding only when all seven are found.
 * Otherwise it throws NullPointerException whose message carries the resource name of the first id
 * that failed. Once built, a binding's references are final.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

/**
 * A successfully returned binding guarantees that every public field is non-null and belongs to
 * the tree under getRoot.
 */
public final class ViewHomePetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout child looked up by id like the others. Its own contents are not bound here, so
   * code that needs views inside it must look them up separately.
   */
  @NonNull
  public final FrameLayout flPetStatus;

  @NonNull
  public final ImageView ivAlarmHomePet;

  @NonNull
  public final ImageView ivHomePetHead;

  @NonNull
  public final ImageView ivPetMat;

  @NonNull
  public final ImageView ivUnknowHomePet;

  /**
   * A ShapedTextView from the com.mc.fastkit library. bind only finds it; no text is set here.
   */
  @NonNull
  public final ShapedTextView tvCountdownTime;

  @NonNull
  public final StrokeTextView tvInCrackHomePet;

  /**
   * Private, so bind is the only way to get an instance. Each argument has already passed bind's
   * null check.
   */
  private ViewHomePetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPetStatus,
      @NonNull ImageView ivAlarmHomePet, @NonNull ImageView ivHomePetHead,
      @NonNull ImageView ivPetMat, @NonNull ImageView ivUnknowHomePet,
      @NonNull ShapedTextView tvCountdownTime, @NonNull StrokeTextView tvInCrackHomePet) {
    this.rootView = rootView;
    this.flPetStatus = flPetStatus;
    this.ivAlarmHomePet = ivAlarmHomePet;
    this.ivHomePetHead = ivHomePetHead;
    this.ivPetMat = ivPetMat;
    this.ivUnknowHomePet = ivUnknowHomePet;
    this.tvCountdownTime = tvCountdownTime;
    this.tvInCrackHomePet = tvInCrackHomePet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps default layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The separate addView below therefore decides
    // attaching, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // fl_pet_status is the first id tried. If it is absent, the remaining six lookups are
      // skipped, and the error reports fl_pet_status even when others are missing as well.
      id = R.id.fl_pet_status;
      FrameLayout flPetStatus = ViewBindings.findChildViewById(rootView, id);
      if (flPetStatus == null) {
        break missingId;
      }

      id = R.id.iv_alarm_home_pet;
      ImageView ivAlarmHomePet = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmHomePet == null) {
        break missingId;
      }

      id = R.id.iv_home_pet_head;
      ImageView ivHomePetHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePetHead == null) {
        break missingId;
      }

      id = R.id.iv_pet_mat;
      ImageView ivPetMat = ViewBindings.findChildViewById(rootView, id);
      if (ivPetMat == null) {
        break missingId;
      }

      // The id is spelled iv_unknow_home_pet, and it has to match the layout exactly for the
      // lookup to succeed.
      id = R.id.iv_unknow_home_pet;
      ImageView ivUnknowHomePet = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknowHomePet == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      ShapedTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_in_crack_home_pet;
      StrokeTextView tvInCrackHomePet = ViewBindings.findChildViewById(rootView, id);
      if (tvInCrackHomePet == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views. The cast to ConstraintLayout still
      // throws ClassCastException if rootView is some other kind of view.
      return new ViewHomePetBinding((ConstraintLayout) rootView, flPetStatus, ivAlarmHomePet,
          ivHomePetHead, ivPetMat, ivUnknowHomePet, tvCountdownTime, tvInCrackHomePet);
    }
    // id still holds the value set just before the failing lookup. Example: if only
    // tv_countdown_time is missing, the message ends in id/tv_countdown_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
