/*
 * Binds the sub_view_diary_scene_pic_combine layout's views to typed final fields so callers use
 * them without their own lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up seven required children by id in a fixed order and builds the instance only
 * when every one is present. If any is absent, it throws, naming the first missing id. The fields
 * never change after construction, and getRoot returns the ConstraintLayout that bind received.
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

public final class SubViewDiaryScenePicCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout colInfo;

  @NonNull
  public final View holderEnd;

  @NonNull
  public final View holderStart;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tv;

  private SubViewDiaryScenePicCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout colInfo, @NonNull View holderEnd, @NonNull View holderStart,
      @NonNull ImageView ivPic, @NonNull TextView tv) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.colInfo = colInfo;
    this.holderEnd = holderEnd;
    this.holderStart = holderStart;
    this.ivPic = ivPic;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDiaryScenePicCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDiaryScenePicCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater derive layout params
    // from parent but still return the layout's own root. Attaching here would return parent
    // instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.sub_view_diary_scene_pic_combine, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewDiaryScenePicCombineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowLeft;
      // findChildViewById searches only the descendants of rootView, so a match on the root's own
      // id does not count.
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ConstraintLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
        break missingId;
      }

      id = R.id.holderEnd;
      View holderEnd = ViewBindings.findChildViewById(rootView, id);
      if (holderEnd == null) {
        break missingId;
      }

      id = R.id.holderStart;
      View holderStart = ViewBindings.findChildViewById(rootView, id);
      if (holderStart == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new SubViewDiaryScenePicCombineBinding((ConstraintLayout) rootView, arrowLeft,
          arrowRight, colInfo, holderEnd, holderStart, ivPic, tv);
    }
    // For example, if arrowLeft is found but arrowRight is not, id still holds R.id.arrowRight.
    // The message then carries that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
