/*
 * Holds typed references to the views of the academic research screen so callers do not repeat id
 * lookups. An instance comes from inflate, which inflates R.layout.activity_academic_research and
 * then hands the root to bind, or from bind called directly on a view that already holds that
 * layout. bind looks up each required child by id in a fixed order, and the first one not found
 * ends the lookup with a NullPointerException naming that id. The title bar is kept as its own
 * nested binding rather than as a view. All references are final and set once by the private
 * constructor, so an instance reflects the view tree as it was when bind ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.widget.MultiColorProgressView;
import com.solnevik.tomo.widget.RoundedProgressView;

/**
 * Implements ViewBinding, whose getRoot is met by the override below with the narrower
 * ConstraintLayout return type; the view fields are public final, so callers read them directly
 * with no getters.
 */
public final class ActivityAcademicResearchBinding implements ViewBinding {
  /**
   * Kept private, unlike the view fields, and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView bookBtn;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView coffeeBtn;

  @NonNull
  public final ImageView coffeeImg;

  /**
   * The four Guideline fields are bound like any other view, so bind fails if any one of them is
   * missing from the layout even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LottieAnimationView ivGiftBox;

  @NonNull
  public final StrokeTextView knowledgeAdd;

  @NonNull
  public final TextView knowledgeNum;

  @NonNull
  public final ShapedFrameLayout line1;

  @NonNull
  public final ShapedFrameLayout line2;

  @NonNull
  public final ShapedFrameLayout line3;

  @NonNull
  public final ShapedFrameLayout line4;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView offLights;

  @NonNull
  public final FrameLayout petAnimationView;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final MultiColorProgressView progressKnowledge;

  @NonNull
  public final ConstraintLayout progressKnowledgeView;

  @NonNull
  public final MultiColorProgressView progressResearch;

  @NonNull
  public final ConstraintLayout progressResearchView;

  @NonNull
  public final StrokeTextView researchAdd;

  @NonNull
  public final TextView researchNum;

  @NonNull
  public final RoundedProgressView researchProgress;

  @NonNull
  public final TextView researchProgressText;

  /**
   * Holds the nested binding for the title bar instead of a view, so its child views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding top;

  @NonNull
  public final LottieAnimationView transitionAnimation;

  @NonNull
  public final ImageView transitionAnimationBg;

  @NonNull
  public final ConstraintLayout turnLights;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final StrokeTextView tvKnowledge;

  @NonNull
  public final ShapedImageView tvKnowledgeImg;

  @NonNull
  public final TextView tvPetDialog;

  @NonNull
  public final StrokeTextView tvResearch;

  @NonNull
  public final ShapedImageView tvResearchStatusImg;

  private ActivityAcademicResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ImageView bookBtn,
      @NonNull ConstraintLayout bottomPanel, @NonNull ImageView coffeeBtn,
      @NonNull ImageView coffeeImg, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LottieAnimationView ivGiftBox, @NonNull StrokeTextView knowledgeAdd,
      @NonNull TextView knowledgeNum, @NonNull ShapedFrameLayout line1,
      @NonNull ShapedFrameLayout line2, @NonNull ShapedFrameLayout line3,
      @NonNull ShapedFrameLayout line4, @NonNull LottieAnimationView lottieView,
      @NonNull ImageView noticeIcon, @NonNull ImageView offLights,
      @NonNull FrameLayout petAnimationView, @NonNull FrameLayout petDialog,
      @NonNull MultiColorProgressView progressKnowledge,
      @NonNull ConstraintLayout progressKnowledgeView,
      @NonNull MultiColorProgressView progressResearch,
      @NonNull ConstraintLayout progressResearchView, @NonNull StrokeTextView researchAdd,
      @NonNull TextView researchNum, @NonNull RoundedProgressView researchProgress,
      @NonNull TextView researchProgressText, @NonNull ViewCommonTitlebarWithstatebarBinding top,
      @NonNull LottieAnimationView transitionAnimation,
      @NonNull ImageView transitionAnimationBg, @NonNull ConstraintLayout turnLights,
      @NonNull TextView tvContent, @NonNull StrokeTextView tvKnowledge,
      @NonNull ShapedImageView tvKnowledgeImg, @NonNull TextView tvPetDialog,
      @NonNull StrokeTextView tvResearch, @NonNull ShapedImageView tvResearchStatusImg) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bookBtn = bookBtn;
    this.bottomPanel = bottomPanel;
    this.coffeeBtn = coffeeBtn;
    this.coffeeImg = coffeeImg;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivGiftBox = ivGiftBox;
    this.knowledgeAdd = knowledgeAdd;
    this.knowledgeNum = knowledgeNum;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lottieView = lottieView;
    this.noticeIcon = noticeIcon;
    this.offLights = offLights;
    this.petAnimationView = petAnimationView;
    this.petDialog = petDialog;
    this.progressKnowledge = progressKnowledge;
    this.progressKnowledgeView = progressKnowledgeView;
    this.progressResearch = progressResearch;
    this.progressResearchView = progressResearchView;
    this.researchAdd = researchAdd;
    this.researchNum = researchNum;
    this.researchProgress = researchProgress;
    this.researchProgressText = researchProgressText;
    this.top = top;
    this.transitionAnimation = transitionAnimation;
    this.transitionAnimationBg = transitionAnimationBg;
    this.turnLights = turnLights;
    this.tvContent = tvContent;
    this.tvKnowledge = tvKnowledge;
    this.tvKnowledgeImg = tvKnowledgeImg;
    this.tvPetDialog = tvPetDialog;
    this.tvResearch = tvResearch;
    this.tvResearchStatusImg = tvResearchStatusImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, after its cast, so it is the view the
    // caller inflated or supplied.
    return rootView;
  }

  @NonNull
  public static ActivityAcademicResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach: the parent, if given,
    // still supplies layout params for the root, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_academic_research, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception leaves root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicResearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id that failed;
    // it needs no initializer because every break is preceded by an assignment.
    int id;
    // A break jumps past the return at the end of this block, so the code after the block runs
    // only when some lookup failed.
    missingId: {
      // Each step sets id before its lookup, so at a break id holds the failing one. Example: if
      // background_view is found but book_btn is not, the break happens with id equal to
      // R.id.book_btn, the message names book_btn, and no later views are checked.
      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.book_btn;
      ImageView bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.coffee_btn;
      ImageView coffeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (coffeeBtn == null) {
        break missingId;
      }

      id = R.id.coffee_img;
      ImageView coffeeImg = ViewBindings.findChildViewById(rootView, id);
      if (coffeeImg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      LottieAnimationView ivGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.knowledge_add;
      StrokeTextView knowledgeAdd = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAdd == null) {
        break missingId;
      }

      id = R.id.knowledge_num;
      TextView knowledgeNum = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeNum == null) {
        break missingId;
      }

      id = R.id.line1;
      ShapedFrameLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ShapedFrameLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ShapedFrameLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ShapedFrameLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.off_lights;
      ImageView offLights = ViewBindings.findChildViewById(rootView, id);
      if (offLights == null) {
        break missingId;
      }

      id = R.id.pet_animation_view;
      FrameLayout petAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (petAnimationView == null) {
        break missingId;
      }

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.progress_knowledge;
      MultiColorProgressView progressKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (progressKnowledge == null) {
        break missingId;
      }

      id = R.id.progress_knowledge_view;
      ConstraintLayout progressKnowledgeView = ViewBindings.findChildViewById(rootView, id);
      if (progressKnowledgeView == null) {
        break missingId;
      }

      id = R.id.progress_research;
      MultiColorProgressView progressResearch = ViewBindings.findChildViewById(rootView, id);
      if (progressResearch == null) {
        break missingId;
      }

      id = R.id.progress_research_view;
      ConstraintLayout progressResearchView = ViewBindings.findChildViewById(rootView, id);
      if (progressResearchView == null) {
        break missingId;
      }

      id = R.id.research_add;
      StrokeTextView researchAdd = ViewBindings.findChildViewById(rootView, id);
      if (researchAdd == null) {
        break missingId;
      }

      id = R.id.research_num;
      TextView researchNum = ViewBindings.findChildViewById(rootView, id);
      if (researchNum == null) {
        break missingId;
      }

      id = R.id.research_progress;
      RoundedProgressView researchProgress = ViewBindings.findChildViewById(rootView, id);
      if (researchProgress == null) {
        break missingId;
      }

      id = R.id.research_progress_text;
      TextView researchProgressText = ViewBindings.findChildViewById(rootView, id);
      if (researchProgressText == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method before transition_animation and
      // the ids after it are checked.
      ViewCommonTitlebarWithstatebarBinding topBinding = ViewCommonTitlebarWithstatebarBinding.bind(top);

      id = R.id.transition_animation;
      LottieAnimationView transitionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimation == null) {
        break missingId;
      }

      id = R.id.transition_animation_bg;
      ImageView transitionAnimationBg = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimationBg == null) {
        break missingId;
      }

      id = R.id.turn_lights;
      ConstraintLayout turnLights = ViewBindings.findChildViewById(rootView, id);
      if (turnLights == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      StrokeTextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_img;
      ShapedImageView tvKnowledgeImg = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeImg == null) {
        break missingId;
      }

      id = R.id.tv_pet_dialog;
      TextView tvPetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPetDialog == null) {
        break missingId;
      }

      id = R.id.tv_research;
      StrokeTextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_research_status_img;
      ShapedImageView tvResearchStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (tvResearchStatusImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all the children were found. The arguments must follow the constructor's
      // parameter order exactly, because neighbours of the same type, such as guideline to
      // guideline4 or line1 to line4, would be swapped silently if reordered.
      return new ActivityAcademicResearchBinding((ConstraintLayout) rootView, backgroundView,
          bookBtn, bottomPanel, coffeeBtn, coffeeImg, guideline, guideline2, guideline3, guideline4,
          ivGiftBox, knowledgeAdd, knowledgeNum, line1, line2, line3, line4, lottieView, noticeIcon,
          offLights, petAnimationView, petDialog, progressKnowledge, progressKnowledgeView,
          progressResearch, progressResearchView, researchAdd, researchNum, researchProgress,
          researchProgressText, topBinding, transitionAnimation, transitionAnimationBg, turnLights,
          tvContent, tvKnowledge, tvKnowledgeImg, tvPetDialog, tvResearch, tvResearchStatusImg);
    }
    // id always comes from R.id, so the name lookup should resolve. The message carries the
    // full resource name (package:type/entry), not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the exception is unchecked, so bind and both inflate methods
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
