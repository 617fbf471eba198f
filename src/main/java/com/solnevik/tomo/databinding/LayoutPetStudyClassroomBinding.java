/*
 * Wraps an inflated classroom layout in an object whose final fields point at its eight child
 * views, so callers reach them without repeated id lookups. inflate builds the view tree and
 * passes it to bind. bind finds each child in a fixed order and then either calls the private
 * constructor or throws an exception naming the first id it could not find. The fields are set
 * once and never change afterward.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.LottieWidgetView;

public final class LayoutPetStudyClassroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classroomTitle;

  @NonNull
  public final TextView motivationalWords;

  @NonNull
  public final ImageView petClassroomBg;

  @NonNull
  public final LottieAnimationView petClassroomStatus;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final LottieAnimationView petQuestionIcon;

  @NonNull
  public final TextView tvPetDialog;

  @NonNull
  public final LottieWidgetView widgetView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutPetStudyClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classroomTitle, @NonNull TextView motivationalWords,
      @NonNull ImageView petClassroomBg, @NonNull LottieAnimationView petClassroomStatus,
      @NonNull FrameLayout petDialog, @NonNull LottieAnimationView petQuestionIcon,
      @NonNull TextView tvPetDialog, @NonNull LottieWidgetView widgetView) {
    this.rootView = rootView;
    this.classroomTitle = classroomTitle;
    this.motivationalWords = motivationalWords;
    this.petClassroomBg = petClassroomBg;
    this.petClassroomStatus = petClassroomStatus;
    this.petDialog = petDialog;
    this.petQuestionIcon = petQuestionIcon;
    this.tvPetDialog = tvPetDialog;
    this.widgetView = widgetView;
  }

  /**
   * Returns the same ConstraintLayout that bind received; callers add or show this view, while the
   * fields are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetStudyClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so that the call returns the layout's own root rather
   * than parent, while a non-null parent still supplies layout params. attachToParent true
   * requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static LayoutPetStudyClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pet_study_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction fails with
   * ClassCastException. The children are searched below rootView, not in rootView itself.
   */
  @NonNull
  public static LayoutPetStudyClassroomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, which skips
    // construction. For example, if pet_classroom_bg is absent, the first two lookups succeed, id
    // is R.id.pet_classroom_bg, and the exception below names it.
    missingId: {
      id = R.id.classroom_title;
      TextView classroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (classroomTitle == null) {
        break missingId;
      }

      id = R.id.motivational_words;
      TextView motivationalWords = ViewBindings.findChildViewById(rootView, id);
      if (motivationalWords == null) {
        break missingId;
      }

      id = R.id.pet_classroom_bg;
      ImageView petClassroomBg = ViewBindings.findChildViewById(rootView, id);
      if (petClassroomBg == null) {
        break missingId;
      }

      id = R.id.pet_classroom_status;
      LottieAnimationView petClassroomStatus = ViewBindings.findChildViewById(rootView, id);
      if (petClassroomStatus == null) {
        break missingId;
      }

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.pet_question_icon;
      LottieAnimationView petQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (petQuestionIcon == null) {
        break missingId;
      }

      id = R.id.tv_pet_dialog;
      TextView tvPetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPetDialog == null) {
        break missingId;
      }

      id = R.id.widgetView;
      LottieWidgetView widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      return new LayoutPetStudyClassroomBinding((ConstraintLayout) rootView, classroomTitle,
          motivationalWords, petClassroomBg, petClassroomStatus, petDialog, petQuestionIcon,
          tvPetDialog, widgetView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
