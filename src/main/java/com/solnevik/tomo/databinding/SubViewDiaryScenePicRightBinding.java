/*
 * Binds the sub_view_diary_scene_pic_right layout's views to typed final fields. It follows the
 * same inflate-then-bind path as the other scene bindings, but requires six children and has no
 * holder view. bind fails fast with an exception naming the first absent id. The instance keeps
 * the ConstraintLayout root it was bound to.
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

public final class SubViewDiaryScenePicRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout colInfo;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tv;

  private SubViewDiaryScenePicRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull View bg,
      @NonNull ConstraintLayout colInfo, @NonNull ImageView ivPic, @NonNull TextView tv) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bg = bg;
    this.colInfo = colInfo;
    this.ivPic = ivPic;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDiaryScenePicRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached binding whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDiaryScenePicRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. With attach false it returns the
    // inflated root, which the cast in bind requires.
    View root = inflater.inflate(R.layout.sub_view_diary_scene_pic_right, parent, false);
    if (attachToParent) {
      // attachToParent set to true assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewDiaryScenePicRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowLeft;
      // Each lookup is a generic call whose result is cast on assignment, so a view with this id
      // but the wrong class throws ClassCastException.
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ConstraintLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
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

      // All six children were found, so every NonNull field gets a real view.
      return new SubViewDiaryScenePicRightBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          bg, colInfo, ivPic, tv);
    }
    // If, say, colInfo is the only missing view, id was last set to R.id.colInfo before the break,
    // and that name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
