/*
 * Binds the dialog_pet_further_education layout to typed fields. inflate turns the layout into a
 * ConstraintLayout tree, and bind looks up its eight required children by id and passes them to
 * the private constructor. Views are searched in field order, and the first absent one stops the
 * process with a NullPointerException carrying its resource name, so no binding exists with a null
 * field. The same bind path serves both inflate overloads and callers that already hold an
 * inflated tree.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.widget.RoundedProgressView;

public final class DialogPetFurtherEducationBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView classTitle;

  @NonNull
  public final RecyclerView furtherList;

  @NonNull
  public final LinearLayout gradesList;

  @NonNull
  public final HorizontalScrollView gradesListRoot;

  @NonNull
  public final RoundedProgressView gradesProgress;

  @NonNull
  public final ShapedFrameLayout shapedView;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  /**
   * Private, so the only way to build a binding is through bind, after every view has been found.
   */
  private DialogPetFurtherEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView classTitle, @NonNull RecyclerView furtherList,
      @NonNull LinearLayout gradesList, @NonNull HorizontalScrollView gradesListRoot,
      @NonNull RoundedProgressView gradesProgress, @NonNull ShapedFrameLayout shapedView,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.classTitle = classTitle;
    this.furtherList = furtherList;
    this.gradesList = gradesList;
    this.gradesListRoot = gradesListRoot;
    this.gradesProgress = gradesProgress;
    this.shapedView = shapedView;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached and gets no container layout params.
   */
  @NonNull
  public static DialogPetFurtherEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static DialogPetFurtherEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root itself rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.dialog_pet_further_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetFurtherEducationBinding bind(@NonNull View rootView) {
    int id;
    // Exits on the first missing view with id holding that view's id. For example, if grades_list
    // is present but grades_list_root is not, the fourth lookup breaks out and the message names
    // grades_list_root.
    missingId: {
      id = R.id.class_title;
      ShapedTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.further_list;
      RecyclerView furtherList = ViewBindings.findChildViewById(rootView, id);
      if (furtherList == null) {
        break missingId;
      }

      id = R.id.grades_list;
      LinearLayout gradesList = ViewBindings.findChildViewById(rootView, id);
      if (gradesList == null) {
        break missingId;
      }

      id = R.id.grades_list_root;
      HorizontalScrollView gradesListRoot = ViewBindings.findChildViewById(rootView, id);
      if (gradesListRoot == null) {
        break missingId;
      }

      id = R.id.grades_progress;
      RoundedProgressView gradesProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradesProgress == null) {
        break missingId;
      }

      id = R.id.shaped_view;
      ShapedFrameLayout shapedView = ViewBindings.findChildViewById(rootView, id);
      if (shapedView == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_further;
      MoveEffectRelativeLayout tvFurther = ViewBindings.findChildViewById(rootView, id);
      if (tvFurther == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DialogPetFurtherEducationBinding((ConstraintLayout) rootView, classTitle,
          furtherList, gradesList, gradesListRoot, gradesProgress, shapedView, tvAgreeText,
          tvFurther);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, in which case that
    // exception surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
