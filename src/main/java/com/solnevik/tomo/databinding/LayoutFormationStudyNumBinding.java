/*
 * Binds layout_formation_study_num to four typed fields under a ShapedConstraintLayout root: an
 * ImageView, a RoundedProgressView and two ShapedTextViews. Inflation works the same way as in the
 * other bindings here. inflate passes the root to bind, which checks each id in turn and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.widget.RoundedProgressView;

public final class LayoutFormationStudyNumBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ImageView icStudy;

  /**
   * The id of this view is progressBar rather than snake_case like its siblings, so bind looks it
   * up as R.id.progressBar.
   */
  @NonNull
  public final RoundedProgressView progressBar;

  @NonNull
  public final ShapedTextView studyLevel;

  @NonNull
  public final ShapedTextView studyNum;

  private LayoutFormationStudyNumBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ImageView icStudy, @NonNull RoundedProgressView progressBar,
      @NonNull ShapedTextView studyLevel, @NonNull ShapedTextView studyNum) {
    this.rootView = rootView;
    this.icStudy = icStudy;
    this.progressBar = progressBar;
    this.studyLevel = studyLevel;
    this.studyNum = studyNum;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormationStudyNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormationStudyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching gives the root parent-based LayoutParams and still
    // returns the root itself.
    View root = inflater.inflate(R.layout.layout_formation_study_num, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormationStudyNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On the first failed lookup, id keeps that id. For example, if study_level is missing,
    // ic_study and progressBar were found and study_num is never checked.
    missingId: {
      id = R.id.ic_study;
      ImageView icStudy = ViewBindings.findChildViewById(rootView, id);
      if (icStudy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundedProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.study_level;
      ShapedTextView studyLevel = ViewBindings.findChildViewById(rootView, id);
      if (studyLevel == null) {
        break missingId;
      }

      id = R.id.study_num;
      ShapedTextView studyNum = ViewBindings.findChildViewById(rootView, id);
      if (studyNum == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ShapedConstraintLayout.
      return new LayoutFormationStudyNumBinding((ShapedConstraintLayout) rootView, icStudy,
          progressBar, studyLevel, studyNum);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
