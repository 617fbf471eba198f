/*
 * Binds the views of the activity_formation_home layout to typed, non-null fields so the screen's
 * code can reach them without repeated ID lookups. Both inflate methods end in bind, which looks
 * up every required view under the root by ID. For each included sub-layout, bind hands the found
 * view to that layout's own binding class. Once every lookup succeeds, bind passes all results to
 * the private constructor. The first ID that cannot be found stops the process with a
 * NullPointerException that names that ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ImageTextBtnView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.widget.RollingImageView;

/**
 * Holds one reference per required view. Adding or removing a view means changing the field, the
 * constructor parameter and assignment, the lookup in bind, and the argument list of the final
 * constructor call, all together. Otherwise the class will not compile, or a view is left unbound.
 */
public final class ActivityFormationHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type matches the cast in bind, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeTextView addAttribute;
  
  /**
   * Binding for an included sub-layout rather than a plain view. Culture and sports use the same
   * binding type, but each holds its own instance tied to a different included root.
   */
  @NonNull
  public final LayoutFormationStudyNumBinding art;
  
  @NonNull
  public final ImageView bg;
  
  @NonNull
  public final ImageTextBtnView btnAcademic;
  
  @NonNull
  public final ImageTextBtnView btnEduSystem;
  
  @NonNull
  public final ImageTextBtnView btnFurther;
  
  @NonNull
  public final LayoutFormationStudyNumBinding culture;
  
  /**
   * Nested binding built from the view with ID energy_list. Its own children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutFormationEnergyBinding energyList;
  
  @NonNull
  public final ConstraintLayout exam;
  
  /**
   * Binding for the included title bar. Like the other nested bindings, it was bound against its
   * own root, so its child IDs are resolved inside that subtree only.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding formationTop;
  
  @NonNull
  public final FrameLayout fyPetInfo;
  
  @NonNull
  public final ImageView icAttribute;
  
  @NonNull
  public final ImageView icEnergy;
  
  @NonNull
  public final ImageView iconExam;
  
  @NonNull
  public final ShapedTextView ivExam;
  
  @NonNull
  public final ShapedLabelView ivExamPrepare;
  
  @NonNull
  public final ShapedTextView ivExamSignUp;
  
  /**
   * Typed as a plain View because nothing more specific is needed from it, so no narrower cast is
   * applied when it is looked up.
   */
  @NonNull
  public final View line;
  
  /**
   * Three pet sections (classroom, futter, question) are each bound through their own generated
   * binding class. Each can throw its own missing-view exception during bind.
   */
  @NonNull
  public final LayoutPetStudyClassroomBinding petClassroom;
  
  @NonNull
  public final LayoutPetStudyFutterBinding petFutter;
  
  @NonNull
  public final ShapedConstraintLayout petInfoView;
  
  @NonNull
  public final LayoutPetStudyQuestionBinding petQuestion;
  
  @NonNull
  public final ShapedTextView petStatus;
  
  @NonNull
  public final MoveEffectRelativeLayout schoolBtn;
  
  @NonNull
  public final ConstraintLayout schoolBtnRoot;
  
  @NonNull
  public final ConstraintLayout schoolDetail;
  
  @NonNull
  public final ShapedTextView schoolGrade;
  
  @NonNull
  public final ShapedTextView schoolGradeTitle;
  
  @NonNull
  public final ImageView schoolIcon;
  
  @NonNull
  public final ShapedTextView schoolName;
  
  @NonNull
  public final ShapedTextView schoolTitle;
  
  @NonNull
  public final ShapedConstraintLayout schoolView;
  
  @NonNull
  public final NestedScrollView scroll;
  
  @NonNull
  public final ConstraintLayout scrollRoot;
  
  @NonNull
  public final LayoutFormationStudyNumBinding sports;
  
  @NonNull
  public final ConstraintLayout studyBtn;
  
  @NonNull
  public final RollingImageView studyBtnRoll;
  
  @NonNull
  public final TextView studyBtnTxt;
  
  @NonNull
  public final TextView teacherComment;
  
  @NonNull
  public final ImageView teacherCommentBg;
  
  @NonNull
  public final TextView teacherCommentTitle;
  
  @NonNull
  public final ShapedLabelView tvAgreeText;
  
  @NonNull
  public final TextView tvSignUp;
  
  private ActivityFormationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView addAttribute, @NonNull LayoutFormationStudyNumBinding art,
      @NonNull ImageView bg, @NonNull ImageTextBtnView btnAcademic,
      @NonNull ImageTextBtnView btnEduSystem, @NonNull ImageTextBtnView btnFurther,
      @NonNull LayoutFormationStudyNumBinding culture,
      @NonNull LayoutFormationEnergyBinding energyList, @NonNull ConstraintLayout exam,
      @NonNull ViewCommonTitlebarWithstatebarBinding formationTop,
      @NonNull FrameLayout fyPetInfo, @NonNull ImageView icAttribute, @NonNull ImageView icEnergy,
      @NonNull ImageView iconExam, @NonNull ShapedTextView ivExam,
      @NonNull ShapedLabelView ivExamPrepare, @NonNull ShapedTextView ivExamSignUp,
      @NonNull View line, @NonNull LayoutPetStudyClassroomBinding petClassroom,
      @NonNull LayoutPetStudyFutterBinding petFutter,
      @NonNull ShapedConstraintLayout petInfoView,
      @NonNull LayoutPetStudyQuestionBinding petQuestion, @NonNull ShapedTextView petStatus,
      @NonNull MoveEffectRelativeLayout schoolBtn, @NonNull ConstraintLayout schoolBtnRoot,
      @NonNull ConstraintLayout schoolDetail, @NonNull ShapedTextView schoolGrade,
      @NonNull ShapedTextView schoolGradeTitle, @NonNull ImageView schoolIcon,
      @NonNull ShapedTextView schoolName, @NonNull ShapedTextView schoolTitle,
      @NonNull ShapedConstraintLayout schoolView, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout scrollRoot, @NonNull LayoutFormationStudyNumBinding sports,
      @NonNull ConstraintLayout studyBtn, @NonNull RollingImageView studyBtnRoll,
      @NonNull TextView studyBtnTxt, @NonNull TextView teacherComment,
      @NonNull ImageView teacherCommentBg, @NonNull TextView teacherCommentTitle,
      @NonNull ShapedLabelView tvAgreeText, @NonNull TextView tvSignUp) {
    // The assignments follow the parameter order, and each field is final, so every reference is
    // fixed for the life of the binding.
    this.rootView = rootView;
    this.addAttribute = addAttribute;
    this.art = art;
    this.bg = bg;
    this.btnAcademic = btnAcademic;
    this.btnEduSystem = btnEduSystem;
    this.btnFurther = btnFurther;
    this.culture = culture;
    this.energyList = energyList;
    this.exam = exam;
    this.formationTop = formationTop;
    this.fyPetInfo = fyPetInfo;
    this.icAttribute = icAttribute;
    this.icEnergy = icEnergy;
    this.iconExam = iconExam;
    this.ivExam = ivExam;
    this.ivExamPrepare = ivExamPrepare;
    this.ivExamSignUp = ivExamSignUp;
    this.line = line;
    this.petClassroom = petClassroom;
    this.petFutter = petFutter;
    this.petInfoView = petInfoView;
    this.petQuestion = petQuestion;
    this.petStatus = petStatus;
    this.schoolBtn = schoolBtn;
    this.schoolBtnRoot = schoolBtnRoot;
    this.schoolDetail = schoolDetail;
    this.schoolGrade = schoolGrade;
    this.schoolGradeTitle = schoolGradeTitle;
    this.schoolIcon = schoolIcon;
    this.schoolName = schoolName;
    this.schoolTitle = schoolTitle;
    this.schoolView = schoolView;
    this.scroll = scroll;
    this.scrollRoot = scrollRoot;
    this.sports = sports;
    this.studyBtn = studyBtn;
    this.studyBtnRoll = studyBtnRoll;
    this.studyBtnTxt = studyBtnTxt;
    this.teacherComment = teacherComment;
    this.teacherCommentBg = teacherCommentBg;
    this.teacherCommentTitle = teacherCommentTitle;
    this.tvAgreeText = tvAgreeText;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given. After inflate, that is the layout's
    // inflated top view, not any parent passed in.
    return rootView;
  }

  @NonNull
  public static ActivityFormationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. Layout params that depend on a parent are therefore not
    // generated for the root, and the caller must add the root to a hierarchy itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller asked for attachment. With
    // true, LayoutInflater would return the parent rather than the inflated layout, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_formation_home, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails with a
    // NullPointerException at addView, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment. A missing view therefore throws only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFormationHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its ID is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after the
    // block, skipping the constructor call. At that point id still holds the last ID tried. For
    // example, if bg is absent, add_attribute and art have already been found, id equals R.id.bg,
    // and the message names bg.
    missingId: {
      id = R.id.add_attribute;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. If
      // the view with this ID in the XML has an incompatible class, this line throws a
      // ClassCastException instead of reaching the null check.
      StrokeTextView addAttribute = ViewBindings.findChildViewById(rootView, id);
      if (addAttribute == null) {
        break missingId;
      }

      id = R.id.art;
      // Included layouts are first found as plain Views, because only their root's existence is
      // checked here. The typed wrapping happens right after the null check.
      View artRoot = ViewBindings.findChildViewById(rootView, id);
      if (artRoot == null) {
        break missingId;
      }
      // The nested bind searches only within artRoot. Any view it needs that is missing raises
      // that binding's own exception, which propagates out of this method without passing through
      // the missing-ID branch below.
      LayoutFormationStudyNumBinding art = LayoutFormationStudyNumBinding.bind(artRoot);

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_academic;
      ImageTextBtnView btnAcademic = ViewBindings.findChildViewById(rootView, id);
      if (btnAcademic == null) {
        break missingId;
      }

      id = R.id.btn_edu_system;
      ImageTextBtnView btnEduSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnEduSystem == null) {
        break missingId;
      }

      id = R.id.btn_further;
      ImageTextBtnView btnFurther = ViewBindings.findChildViewById(rootView, id);
      if (btnFurther == null) {
        break missingId;
      }

      id = R.id.culture;
      View cultureRoot = ViewBindings.findChildViewById(rootView, id);
      if (cultureRoot == null) {
        break missingId;
      }
      // The same binding class as for art, applied to a different root. The two results share no
      // views, even though their children use the same IDs.
      LayoutFormationStudyNumBinding culture = LayoutFormationStudyNumBinding.bind(cultureRoot);

      id = R.id.energy_list;
      View energyListRoot = ViewBindings.findChildViewById(rootView, id);
      if (energyListRoot == null) {
        break missingId;
      }
      LayoutFormationEnergyBinding energyList = LayoutFormationEnergyBinding.bind(energyListRoot);

      id = R.id.exam;
      ConstraintLayout exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.formation_top;
      View formationTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (formationTopRoot == null) {
        break missingId;
      }
      // The title-bar binding is built here. From this point, a failure in any later lookup
      // discards everything built so far, because none of it is stored until the constructor runs.
      ViewCommonTitlebarWithstatebarBinding formationTop = ViewCommonTitlebarWithstatebarBinding.bind(formationTopRoot);

      id = R.id.fy_pet_info;
      FrameLayout fyPetInfo = ViewBindings.findChildViewById(rootView, id);
      if (fyPetInfo == null) {
        break missingId;
      }

      id = R.id.ic_attribute;
      ImageView icAttribute = ViewBindings.findChildViewById(rootView, id);
      if (icAttribute == null) {
        break missingId;
      }

      id = R.id.ic_energy;
      ImageView icEnergy = ViewBindings.findChildViewById(rootView, id);
      if (icEnergy == null) {
        break missingId;
      }

      id = R.id.icon_exam;
      ImageView iconExam = ViewBindings.findChildViewById(rootView, id);
      if (iconExam == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ShapedTextView ivExam = ViewBindings.findChildViewById(rootView, id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.iv_exam_prepare;
      ShapedLabelView ivExamPrepare = ViewBindings.findChildViewById(rootView, id);
      if (ivExamPrepare == null) {
        break missingId;
      }

      id = R.id.iv_exam_sign_up;
      ShapedTextView ivExamSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ivExamSignUp == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast beyond View is needed, so any view class carrying this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pet_classroom;
      View petClassroomRoot = ViewBindings.findChildViewById(rootView, id);
      if (petClassroomRoot == null) {
        break missingId;
      }
      LayoutPetStudyClassroomBinding petClassroom = LayoutPetStudyClassroomBinding.bind(petClassroomRoot);

      id = R.id.pet_futter;
      View petFutterRoot = ViewBindings.findChildViewById(rootView, id);
      if (petFutterRoot == null) {
        break missingId;
      }
      LayoutPetStudyFutterBinding petFutter = LayoutPetStudyFutterBinding.bind(petFutterRoot);

      id = R.id.pet_info_view;
      ShapedConstraintLayout petInfoView = ViewBindings.findChildViewById(rootView, id);
      if (petInfoView == null) {
        break missingId;
      }

      id = R.id.pet_question;
      View petQuestionRoot = ViewBindings.findChildViewById(rootView, id);
      if (petQuestionRoot == null) {
        break missingId;
      }
      LayoutPetStudyQuestionBinding petQuestion = LayoutPetStudyQuestionBinding.bind(petQuestionRoot);

      id = R.id.pet_status;
      ShapedTextView petStatus = ViewBindings.findChildViewById(rootView, id);
      if (petStatus == null) {
        break missingId;
      }

      id = R.id.school_btn;
      MoveEffectRelativeLayout schoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (schoolBtn == null) {
        break missingId;
      }

      id = R.id.school_btn_root;
      ConstraintLayout schoolBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (schoolBtnRoot == null) {
        break missingId;
      }

      id = R.id.school_detail;
      ConstraintLayout schoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (schoolDetail == null) {
        break missingId;
      }

      id = R.id.school_grade;
      ShapedTextView schoolGrade = ViewBindings.findChildViewById(rootView, id);
      if (schoolGrade == null) {
        break missingId;
      }

      id = R.id.school_grade_title;
      ShapedTextView schoolGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolGradeTitle == null) {
        break missingId;
      }

      id = R.id.school_icon;
      ImageView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_name;
      ShapedTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.school_title;
      ShapedTextView schoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitle == null) {
        break missingId;
      }

      id = R.id.school_view;
      ShapedConstraintLayout schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.sports;
      View sportsRoot = ViewBindings.findChildViewById(rootView, id);
      if (sportsRoot == null) {
        break missingId;
      }
      // The third study-number section, again a separate instance of the same binding class used
      // for art and culture.
      LayoutFormationStudyNumBinding sports = LayoutFormationStudyNumBinding.bind(sportsRoot);

      id = R.id.study_btn;
      ConstraintLayout studyBtn = ViewBindings.findChildViewById(rootView, id);
      if (studyBtn == null) {
        break missingId;
      }

      id = R.id.study_btn_roll;
      RollingImageView studyBtnRoll = ViewBindings.findChildViewById(rootView, id);
      if (studyBtnRoll == null) {
        break missingId;
      }

      id = R.id.study_btn_txt;
      TextView studyBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (studyBtnTxt == null) {
        break missingId;
      }

      id = R.id.teacher_comment;
      TextView teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

      id = R.id.teacher_comment_bg;
      ImageView teacherCommentBg = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentBg == null) {
        break missingId;
      }

      id = R.id.teacher_comment_title;
      TextView teacherCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has succeeded. Passing
      // a root of another type therefore fails with a ClassCastException at the very end, not at
      // the start.
      return new ActivityFormationHomeBinding((ConstraintLayout) rootView, addAttribute, art, bg,
          btnAcademic, btnEduSystem, btnFurther, culture, energyList, exam, formationTop, fyPetInfo,
          icAttribute, icEnergy, iconExam, ivExam, ivExamPrepare, ivExamSignUp, line,
          petClassroom, petFutter, petInfoView, petQuestion, petStatus, schoolBtn, schoolBtnRoot,
          schoolDetail, schoolGrade, schoolGradeTitle, schoolIcon, schoolName, schoolTitle,
          schoolView, scroll, scrollRoot, sports, studyBtn, studyBtnRoll, studyBtnTxt,
          teacherComment, teacherCommentBg, teacherCommentTitle, tvAgreeText, tvSignUp);
    }
    // Reached only through a break out of the labeled block. getResourceName converts the numeric
    // ID into its full package:type/entry name, so the message shows a readable ID instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding. A
    // layout variant without one of these IDs fails on the first missing view, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
