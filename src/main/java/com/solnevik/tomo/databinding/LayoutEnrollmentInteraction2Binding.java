/*
 * Binds the views of the layout_enrollment_interaction2 layout to typed public fields, so callers
 * reach them without their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root to bind directly.
 * bind looks up eighteen child ids in a fixed order and builds the instance only when every one is
 * found. The first absent id stops the search and is reported by name in a NullPointerException.
 * Once built, the object just holds the references, and getRoot returns the ConstraintLayout at
 * the top of the layout.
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
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class LayoutEnrollmentInteraction2Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed root to
   * ConstraintLayout before storing it, so it can never hold another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView enrollmentContent;

  @NonNull
  public final ShapedTextView enrollmentContentTitle;

  @NonNull
  public final ConstraintLayout enrollmentInteraction;

  @NonNull
  public final ImageView enrollmentTitle;

  @NonNull
  public final ConstraintLayout envelopContent;

  /**
   * Typed as Lottie's LottieAnimationView, so a view with this id of any other type makes bind
   * fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView envelope;

  @NonNull
  public final ImageView icPetEnrollment;

  /**
   * line1 to line3 are declared as plain View, so bind accepts a view of any type under these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ConstraintLayout petInfo;

  @NonNull
  public final ShapedTextView tvMayor;

  @NonNull
  public final TextView tvPetBirthday;

  @NonNull
  public final TextView tvPetBirthdayTitle;

  @NonNull
  public final TextView tvPetGrade;

  @NonNull
  public final TextView tvPetGradeTitle;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetNameTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private LayoutEnrollmentInteraction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView enrollmentContent, @NonNull ShapedTextView enrollmentContentTitle,
      @NonNull ConstraintLayout enrollmentInteraction, @NonNull ImageView enrollmentTitle,
      @NonNull ConstraintLayout envelopContent, @NonNull LottieAnimationView envelope,
      @NonNull ImageView icPetEnrollment, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull ConstraintLayout petInfo, @NonNull ShapedTextView tvMayor,
      @NonNull TextView tvPetBirthday, @NonNull TextView tvPetBirthdayTitle,
      @NonNull TextView tvPetGrade, @NonNull TextView tvPetGradeTitle, @NonNull TextView tvPetName,
      @NonNull TextView tvPetNameTitle) {
    this.rootView = rootView;
    this.enrollmentContent = enrollmentContent;
    this.enrollmentContentTitle = enrollmentContentTitle;
    this.enrollmentInteraction = enrollmentInteraction;
    this.enrollmentTitle = enrollmentTitle;
    this.envelopContent = envelopContent;
    this.envelope = envelope;
    this.icPetEnrollment = icPetEnrollment;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.petInfo = petInfo;
    this.tvMayor = tvMayor;
    this.tvPetBirthday = tvPetBirthday;
    this.tvPetBirthdayTitle = tvPetBirthdayTitle;
    this.tvPetGrade = tvPetGrade;
    this.tvPetGradeTitle = tvPetGradeTitle;
    this.tvPetName = tvPetName;
    this.tvPetNameTitle = tvPetNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnrollmentInteraction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent LayoutParams to
    // resolve against, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnrollmentInteraction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build LayoutParams from parent
    // yet still return the layout's own root, which bind needs. With attach set to true, inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.layout_enrollment_interaction2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnrollmentInteraction2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the return at the block's end is reached only when all eighteen views were found. For
    // example, if tv_pet_grade is absent, the block exits after fourteen successful lookups with
    // id equal to R.id.tv_pet_grade. In that case the three ids after it are never checked.
    missingId: {
      id = R.id.enrollment_content;
      ShapedTextView enrollmentContent = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContent == null) {
        break missingId;
      }

      id = R.id.enrollment_content_title;
      ShapedTextView enrollmentContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContentTitle == null) {
        break missingId;
      }

      id = R.id.enrollment_interaction;
      ConstraintLayout enrollmentInteraction = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentInteraction == null) {
        break missingId;
      }

      id = R.id.enrollment_title;
      ImageView enrollmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTitle == null) {
        break missingId;
      }

      id = R.id.envelop_content;
      ConstraintLayout envelopContent = ViewBindings.findChildViewById(rootView, id);
      if (envelopContent == null) {
        break missingId;
      }

      id = R.id.envelope;
      LottieAnimationView envelope = ViewBindings.findChildViewById(rootView, id);
      if (envelope == null) {
        break missingId;
      }

      id = R.id.ic_pet_enrollment;
      ImageView icPetEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (icPetEnrollment == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.pet_info;
      ConstraintLayout petInfo = ViewBindings.findChildViewById(rootView, id);
      if (petInfo == null) {
        break missingId;
      }

      id = R.id.tv_mayor;
      ShapedTextView tvMayor = ViewBindings.findChildViewById(rootView, id);
      if (tvMayor == null) {
        break missingId;
      }

      id = R.id.tv_pet_birthday;
      TextView tvPetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvPetBirthday == null) {
        break missingId;
      }

      id = R.id.tv_pet_birthday_title;
      TextView tvPetBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_grade;
      TextView tvPetGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPetGrade == null) {
        break missingId;
      }

      id = R.id.tv_pet_grade_title;
      TextView tvPetGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_pet_name_title;
      TextView tvPetNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetNameTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here, even after every lookup has succeeded.
      return new LayoutEnrollmentInteraction2Binding((ConstraintLayout) rootView, enrollmentContent,
          enrollmentContentTitle, enrollmentInteraction, enrollmentTitle, envelopContent, envelope,
          icPetEnrollment, line1, line2, line3, petInfo, tvMayor, tvPetBirthday,
          tvPetBirthdayTitle, tvPetGrade, tvPetGradeTitle, tvPetName, tvPetNameTitle);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
