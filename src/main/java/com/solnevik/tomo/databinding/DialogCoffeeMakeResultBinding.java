/*
 * Binds the dialog_coffee_make_result layout, a FrameLayout root holding seventeen child views of
 * Android, Lottie, fastkit shape and app-specific types, each exposed as a public final field.
 * Inflation always ends in bind, which looks up every id under the root in a fixed order and stops
 * at the first one missing. If none is missing, bind passes all seventeen views to the private
 * constructor. The resulting object holds only references; no text, image or animation is set
 * here.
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
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.widget.ArcTextView;

public final class DialogCoffeeMakeResultBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; getRoot returns it with that type, and bind casts the given
   * root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing in this class starts or configures the animation; callers drive it through this
   * reference.
   */
  @NonNull
  public final LottieAnimationView bgSpine;

  @NonNull
  public final ShapedFrameLayout coffeeEffect;

  @NonNull
  public final TextView coffeeEffectContent;

  @NonNull
  public final TextView coffeeEffectNum;

  @NonNull
  public final ImageView coffeeImg;

  @NonNull
  public final ConstraintLayout coffeeInfo;

  @NonNull
  public final ShapedFrameLayout coffeeIntroduction;

  @NonNull
  public final TextView coffeeIntroductionContent;

  @NonNull
  public final ShapedFrameLayout coffeeMomo;

  @NonNull
  public final TextView coffeeMomoContent;

  @NonNull
  public final StrokeTextView coffeeName;

  @NonNull
  public final ImageView prizeImg;

  /**
   * R.id.title is the same constant DialogCoffeeBinding binds as a ShapedTextView. The type here
   * comes from this layout alone, so code shared between the two dialogs cannot treat both title
   * fields as one type.
   */
  @NonNull
  public final ArcTextView title;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  private DialogCoffeeMakeResultBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView bgSpine, @NonNull ShapedFrameLayout coffeeEffect,
      @NonNull TextView coffeeEffectContent, @NonNull TextView coffeeEffectNum,
      @NonNull ImageView coffeeImg, @NonNull ConstraintLayout coffeeInfo,
      @NonNull ShapedFrameLayout coffeeIntroduction, @NonNull TextView coffeeIntroductionContent,
      @NonNull ShapedFrameLayout coffeeMomo, @NonNull TextView coffeeMomoContent,
      @NonNull StrokeTextView coffeeName, @NonNull ImageView prizeImg, @NonNull ArcTextView title,
      @NonNull ImageView titleImg, @NonNull ConstraintLayout titleView,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.bgSpine = bgSpine;
    this.coffeeEffect = coffeeEffect;
    this.coffeeEffectContent = coffeeEffectContent;
    this.coffeeEffectNum = coffeeEffectNum;
    this.coffeeImg = coffeeImg;
    this.coffeeInfo = coffeeInfo;
    this.coffeeIntroduction = coffeeIntroduction;
    this.coffeeIntroductionContent = coffeeIntroductionContent;
    this.coffeeMomo = coffeeMomo;
    this.coffeeMomoContent = coffeeMomoContent;
    this.coffeeName = coffeeName;
    this.prizeImg = prizeImg;
    this.title = title;
    this.titleImg = titleImg;
    this.titleView = titleView;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller attaches it if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeMakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation. Adding to it is done
    // separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coffee_make_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeMakeResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the view that failed. For example, if bg_spine and coffee_effect
    // are found but coffee_effect_content is not, the exception names coffee_effect_content and no
    // later ids are checked.
    missingId: {
      // Each lookup result is assigned to a typed local, so a view of another class under this id
      // throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.bg_spine;
      LottieAnimationView bgSpine = ViewBindings.findChildViewById(rootView, id);
      if (bgSpine == null) {
        break missingId;
      }

      id = R.id.coffee_effect;
      ShapedFrameLayout coffeeEffect = ViewBindings.findChildViewById(rootView, id);
      if (coffeeEffect == null) {
        break missingId;
      }

      id = R.id.coffee_effect_content;
      TextView coffeeEffectContent = ViewBindings.findChildViewById(rootView, id);
      if (coffeeEffectContent == null) {
        break missingId;
      }

      id = R.id.coffee_effect_num;
      TextView coffeeEffectNum = ViewBindings.findChildViewById(rootView, id);
      if (coffeeEffectNum == null) {
        break missingId;
      }

      id = R.id.coffee_img;
      ImageView coffeeImg = ViewBindings.findChildViewById(rootView, id);
      if (coffeeImg == null) {
        break missingId;
      }

      id = R.id.coffee_info;
      ConstraintLayout coffeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (coffeeInfo == null) {
        break missingId;
      }

      id = R.id.coffee_introduction;
      ShapedFrameLayout coffeeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (coffeeIntroduction == null) {
        break missingId;
      }

      id = R.id.coffee_introduction_content;
      TextView coffeeIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (coffeeIntroductionContent == null) {
        break missingId;
      }

      id = R.id.coffee_momo;
      ShapedFrameLayout coffeeMomo = ViewBindings.findChildViewById(rootView, id);
      if (coffeeMomo == null) {
        break missingId;
      }

      id = R.id.coffee_momo_content;
      TextView coffeeMomoContent = ViewBindings.findChildViewById(rootView, id);
      if (coffeeMomoContent == null) {
        break missingId;
      }

      id = R.id.coffee_name;
      StrokeTextView coffeeName = ViewBindings.findChildViewById(rootView, id);
      if (coffeeName == null) {
        break missingId;
      }

      id = R.id.prize_img;
      ImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.title;
      ArcTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Arguments must follow the constructor's parameter order exactly. It takes four TextViews,
      // three ImageViews, three ShapedFrameLayouts and two ConstraintLayouts, so swapping two of
      // the same type would still compile but bind the wrong views.
      return new DialogCoffeeMakeResultBinding((FrameLayout) rootView, bgSpine, coffeeEffect,
          coffeeEffectContent, coffeeEffectNum, coffeeImg, coffeeInfo, coffeeIntroduction,
          coffeeIntroductionContent, coffeeMomo, coffeeMomoContent, coffeeName, prizeImg, title,
          titleImg, titleView, tvAgreeText, tvFurther);
    }
    // Reached only when a lookup failed; getResourceName converts id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
