/*
 * Gives typed access to the views of the layout_pet_grades2 layout, so callers can reach each view
 * without looking it up again. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves every
 * required child ID in a fixed sequence and hands the results to the private constructor. If any
 * ID cannot be found, bind throws instead of returning a partly filled object, so every field of a
 * returned instance is set. The root must be a ConstraintLayout, because bind casts it to that
 * type.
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
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.widget.ArcTextView;

/**
 * All view fields are final and are captured once, at bind time, and never refreshed. If a view is
 * later removed or replaced in the hierarchy, the matching field still points at the old object.
 */
public final class LayoutPetGrades2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes this same object as gradesRoot
   * too, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other Shaped* fields, this is typed to a widget class from the com.mc.fastkit shape
   * package. The layout must declare that class, or a subclass, under this ID, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapedTextView art;

  @NonNull
  public final ShapedLabelView artTitle;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ShapedTextView culture;

  @NonNull
  public final ShapedLabelView cultureTitle;

  /**
   * Held only as a plain View, so callers get no type-specific methods. The line, horizontalLine
   * and verticalLine fields are the same.
   */
  @NonNull
  public final View ellipseView;

  @NonNull
  public final ConstraintLayout gradesLeft;

  @NonNull
  public final ConstraintLayout gradesRight;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it holds the same reference as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout gradesRoot;

  @NonNull
  public final ShapedConstraintLayout gradesTable;

  @NonNull
  public final ImageView gradesTitle;

  @NonNull
  public final FrameLayout gradesView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final ImageView icTitleLeft;

  @NonNull
  public final ImageView icTitleRight;

  @NonNull
  public final ImageView iconGradesLeftStart;

  @NonNull
  public final ImageView iconGradesRightStart;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView ivGradesNo;

  @NonNull
  public final ImageView ivPetGradesPhotos;

  @NonNull
  public final ImageView ivPetIcon;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final ImageView qualifiedIcon;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankTips;

  @NonNull
  public final TextView rankTitle;

  /**
   * NestedScrollView comes from androidx core, so this layout needs that library on the classpath
   * along with ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShapedTextView sports;

  @NonNull
  public final ShapedLabelView sportsTitle;

  @NonNull
  public final ShapedFrameLayout title1;

  @NonNull
  public final ShapedFrameLayout title2;

  @NonNull
  public final ShapedTextView total;

  @NonNull
  public final ShapedLabelView totalTitle;

  /**
   * Typed to the app's own ArcTextView widget, the only field whose class comes from
   * com.solnevik.tomo.widget.
   */
  @NonNull
  public final ArcTextView tvGradesTitle;

  @NonNull
  public final TextView tvPetExamTime;

  @NonNull
  public final TextView tvPetExamTimeGone;

  @NonNull
  public final TextView tvPetExamTimeTitle;

  @NonNull
  public final TextView tvPetExamType;

  @NonNull
  public final TextView tvPetExamTypeTitle;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetNameTitle;

  @NonNull
  public final TextView tvPetStudyNo;

  @NonNull
  public final TextView tvPetStudyNoTitle;

  @NonNull
  public final TextView tvTranscript;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. Argument order must match the field list exactly. Many neighbouring parameters share
   * a type, such as several TextView or View in a row, so a swapped pair would still compile but
   * bind the wrong views.
   */
  private LayoutPetGrades2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView art, @NonNull ShapedLabelView artTitle,
      @NonNull ConstraintLayout contentView, @NonNull ShapedTextView culture,
      @NonNull ShapedLabelView cultureTitle, @NonNull View ellipseView,
      @NonNull ConstraintLayout gradesLeft, @NonNull ConstraintLayout gradesRight,
      @NonNull ConstraintLayout gradesRoot, @NonNull ShapedConstraintLayout gradesTable,
      @NonNull ImageView gradesTitle, @NonNull FrameLayout gradesView,
      @NonNull View horizontalLine, @NonNull View horizontalLine2, @NonNull ImageView icTitleLeft,
      @NonNull ImageView icTitleRight, @NonNull ImageView iconGradesLeftStart,
      @NonNull ImageView iconGradesRightStart, @NonNull ImageView iconTop,
      @NonNull ImageView ivGradesNo, @NonNull ImageView ivPetGradesPhotos,
      @NonNull ImageView ivPetIcon, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull ImageView qualifiedIcon,
      @NonNull TextView rank, @NonNull TextView rankTips, @NonNull TextView rankTitle,
      @NonNull NestedScrollView scroll, @NonNull ShapedTextView sports,
      @NonNull ShapedLabelView sportsTitle, @NonNull ShapedFrameLayout title1,
      @NonNull ShapedFrameLayout title2, @NonNull ShapedTextView total,
      @NonNull ShapedLabelView totalTitle, @NonNull ArcTextView tvGradesTitle,
      @NonNull TextView tvPetExamTime, @NonNull TextView tvPetExamTimeGone,
      @NonNull TextView tvPetExamTimeTitle, @NonNull TextView tvPetExamType,
      @NonNull TextView tvPetExamTypeTitle, @NonNull TextView tvPetName,
      @NonNull TextView tvPetNameTitle, @NonNull TextView tvPetStudyNo,
      @NonNull TextView tvPetStudyNoTitle, @NonNull TextView tvTranscript,
      @NonNull View verticalLine1, @NonNull View verticalLine2, @NonNull View verticalLine3) {
    // Plain assignments with no checks of their own; the non-null promise of every field rests
    // entirely on bind.
    this.rootView = rootView;
    this.art = art;
    this.artTitle = artTitle;
    this.contentView = contentView;
    this.culture = culture;
    this.cultureTitle = cultureTitle;
    this.ellipseView = ellipseView;
    this.gradesLeft = gradesLeft;
    this.gradesRight = gradesRight;
    this.gradesRoot = gradesRoot;
    this.gradesTable = gradesTable;
    this.gradesTitle = gradesTitle;
    this.gradesView = gradesView;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.icTitleLeft = icTitleLeft;
    this.icTitleRight = icTitleRight;
    this.iconGradesLeftStart = iconGradesLeftStart;
    this.iconGradesRightStart = iconGradesRightStart;
    this.iconTop = iconTop;
    this.ivGradesNo = ivGradesNo;
    this.ivPetGradesPhotos = ivPetGradesPhotos;
    this.ivPetIcon = ivPetIcon;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.qualifiedIcon = qualifiedIcon;
    this.rank = rank;
    this.rankTips = rankTips;
    this.rankTitle = rankTitle;
    this.scroll = scroll;
    this.sports = sports;
    this.sportsTitle = sportsTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.total = total;
    this.totalTitle = totalTitle;
    this.tvGradesTitle = tvGradesTitle;
    this.tvPetExamTime = tvPetExamTime;
    this.tvPetExamTimeGone = tvPetExamTimeGone;
    this.tvPetExamTimeTitle = tvPetExamTimeTitle;
    this.tvPetExamType = tvPetExamType;
    this.tvPetExamTypeTitle = tvPetExamTypeTitle;
    this.tvPetName = tvPetName;
    this.tvPetNameTitle = tvPetNameTitle;
    this.tvPetStudyNo = tvPetStudyNo;
    this.tvPetStudyNoTitle = tvPetStudyNoTitle;
    this.tvTranscript = tvTranscript;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Returns the outermost view of the layout, the one to attach or display. It is the same object
   * as gradesRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve against
   * and the root is attached nowhere. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutPetGrades2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination of the three-argument overload
    // that needs no container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static LayoutPetGrades2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is requested. The parent, if given, still
    // supplies layout params for the root. inflate then returns the layout's own root rather than
    // the parent, which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_pet_grades2, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned binding wrapped around the layout root
      // and not around the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated instance of this layout and applies the same checks as inflate.
   * It resolves each required ID under rootView in a fixed sequence. The first absent ID stops the
   * sequence and is reported, so a later missing ID surfaces only once the earlier one is present.
   */
  @NonNull
  public static LayoutPetGrades2Binding bind(@NonNull View rootView) {
    // Holds the ID being resolved at each step. It is assigned before each lookup so that, on a
    // break, it still names the view that failed.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Only a path where all
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.art;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID. The result is cast to the declared type, so a view of the wrong class
      // under this ID throws ClassCastException instead of breaking out.
      ShapedTextView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      // Example: if art is found but art_title is absent, id equals R.id.art_title when the break
      // happens. The exception message then ends with that ID's resource name.
      id = R.id.art_title;
      ShapedLabelView artTitle = ViewBindings.findChildViewById(rootView, id);
      if (artTitle == null) {
        break missingId;
      }

      // Found beneath the root by ID, so this ConstraintLayout is a different view from rootView
      // and gradesRoot.
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.culture;
      ShapedTextView culture = ViewBindings.findChildViewById(rootView, id);
      if (culture == null) {
        break missingId;
      }

      id = R.id.culture_title;
      ShapedLabelView cultureTitle = ViewBindings.findChildViewById(rootView, id);
      if (cultureTitle == null) {
        break missingId;
      }

      id = R.id.ellipse_view;
      View ellipseView = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView == null) {
        break missingId;
      }

      id = R.id.grades_left;
      ConstraintLayout gradesLeft = ViewBindings.findChildViewById(rootView, id);
      if (gradesLeft == null) {
        break missingId;
      }

      id = R.id.grades_right;
      ConstraintLayout gradesRight = ViewBindings.findChildViewById(rootView, id);
      if (gradesRight == null) {
        break missingId;
      }

      // The root is cast directly rather than found by ID. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the earlier lookups have already run.
      ConstraintLayout gradesRoot = (ConstraintLayout) rootView;

      // Lookups resume by ID after the cast. The order of steps only decides which absent ID is
      // reported first, not which views are required.
      id = R.id.grades_table;
      ShapedConstraintLayout gradesTable = ViewBindings.findChildViewById(rootView, id);
      if (gradesTable == null) {
        break missingId;
      }

      id = R.id.grades_title;
      ImageView gradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradesTitle == null) {
        break missingId;
      }

      id = R.id.grades_view;
      FrameLayout gradesView = ViewBindings.findChildViewById(rootView, id);
      if (gradesView == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.ic_title_left;
      ImageView icTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (icTitleLeft == null) {
        break missingId;
      }

      id = R.id.ic_title_right;
      ImageView icTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (icTitleRight == null) {
        break missingId;
      }

      id = R.id.icon_grades_left_start;
      ImageView iconGradesLeftStart = ViewBindings.findChildViewById(rootView, id);
      if (iconGradesLeftStart == null) {
        break missingId;
      }

      id = R.id.icon_grades_right_start;
      ImageView iconGradesRightStart = ViewBindings.findChildViewById(rootView, id);
      if (iconGradesRightStart == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.iv_grades_no;
      ImageView ivGradesNo = ViewBindings.findChildViewById(rootView, id);
      if (ivGradesNo == null) {
        break missingId;
      }

      id = R.id.iv_pet_grades_photos;
      ImageView ivPetGradesPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPetGradesPhotos == null) {
        break missingId;
      }

      id = R.id.iv_pet_icon;
      ImageView ivPetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPetIcon == null) {
        break missingId;
      }

      // line through line5 are five separate IDs. Each must exist even though each is exposed only
      // as a plain View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.qualified_icon;
      ImageView qualifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedIcon == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_tips;
      TextView rankTips = ViewBindings.findChildViewById(rootView, id);
      if (rankTips == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // The scroll container is required like the rest. If the layout drops this NestedScrollView,
      // bind fails here rather than leaving the field null.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sports;
      ShapedTextView sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.sports_title;
      ShapedLabelView sportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportsTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      ShapedFrameLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      ShapedFrameLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.total;
      ShapedTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_title;
      ShapedLabelView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.tv_grades_title;
      ArcTextView tvGradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_exam_time;
      TextView tvPetExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPetExamTime == null) {
        break missingId;
      }

      // Required like its siblings. findViewById ignores visibility, so a view that starts hidden
      // in the layout is still found.
      id = R.id.tv_pet_exam_time_gone;
      TextView tvPetExamTimeGone = ViewBindings.findChildViewById(rootView, id);
      if (tvPetExamTimeGone == null) {
        break missingId;
      }

      id = R.id.tv_pet_exam_time_title;
      TextView tvPetExamTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetExamTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_exam_type;
      TextView tvPetExamType = ViewBindings.findChildViewById(rootView, id);
      if (tvPetExamType == null) {
        break missingId;
      }

      id = R.id.tv_pet_exam_type_title;
      TextView tvPetExamTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetExamTypeTitle == null) {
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

      id = R.id.tv_pet_study_no;
      TextView tvPetStudyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPetStudyNo == null) {
        break missingId;
      }

      id = R.id.tv_pet_study_no_title;
      TextView tvPetStudyNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetStudyNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Last of the 51 ID lookups; gradesRoot is the one field filled without one. Passing this
      // check means every field argument below is non-null.
      id = R.id.vertical_line3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already passed as
      // gradesRoot, so both fields share one reference.
      return new LayoutPetGrades2Binding((ConstraintLayout) rootView, art, artTitle, contentView,
          culture, cultureTitle, ellipseView, gradesLeft, gradesRight, gradesRoot, gradesTable,
          gradesTitle, gradesView, horizontalLine, horizontalLine2, icTitleLeft, icTitleRight,
          iconGradesLeftStart, iconGradesRightStart, iconTop, ivGradesNo, ivPetGradesPhotos,
          ivPetIcon, line, line2, line3, line4, line5, qualifiedIcon, rank, rankTips, rankTitle,
          scroll, sports, sportsTitle, title1, title2, total, totalTitle, tvGradesTitle,
          tvPetExamTime, tvPetExamTimeGone, tvPetExamTimeTitle, tvPetExamType, tvPetExamTypeTitle,
          tvPetName, tvPetNameTitle, tvPetStudyNo, tvPetStudyNoTitle, tvTranscript, verticalLine1,
          verticalLine2, verticalLine3);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // resource name, so the message names the first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with this message, while a view of the wrong
    // class surfaces separately as ClassCastException from the casts above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
