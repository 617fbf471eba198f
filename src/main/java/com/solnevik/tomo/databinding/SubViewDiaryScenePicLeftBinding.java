/*
 * Binds the sub_view_diary_scene_pic_left layout's views, including bg and holder, to typed final
 * fields. Either inflate overload creates the layout and forwards its root to bind. bind resolves
 * seven required children one after another and throws on the first that is absent. Callers read
 * the public fields directly and reach the root through getRoot.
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

public final class SubViewDiaryScenePicLeftBinding implements ViewBinding {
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
  public final View holder;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tv;

  private SubViewDiaryScenePicLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull View bg,
      @NonNull ConstraintLayout colInfo, @NonNull View holder, @NonNull ImageView ivPic,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bg = bg;
    this.colInfo = colInfo;
    this.holder = holder;
    this.ivPic = ivPic;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDiaryScenePicLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDiaryScenePicLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind expects. Attaching is
    // then done by hand below when requested, which still keeps layout params built from parent.
    View root = inflater.inflate(R.layout.sub_view_diary_scene_pic_left, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails at addView, so true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewDiaryScenePicLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowLeft;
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
      // Requires only a plain View, so any view type carrying this id satisfies the lookup.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ConstraintLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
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

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new SubViewDiaryScenePicLeftBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          bg, colInfo, holder, ivPic, tv);
    }
    // Lookups run in declaration order, so if both arrows are found and bg is missing, only bg is
    // reported, even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
