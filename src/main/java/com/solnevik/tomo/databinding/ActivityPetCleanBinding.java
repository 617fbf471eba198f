/*
 * Wraps the view tree of R.layout.activity_pet_clean in typed references so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, which finds each required child by id and passes
 * them all to the private constructor in one call. If any lookup fails, no binding is created and
 * a NullPointerException names the missing id. The root is exposed through getRoot and also
 * through main, which are the same object.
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
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityPetCleanBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind also stores this same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bk;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ShapedLinearLayout layoutCostClean;

  @NonNull
  public final ShapedLinearLayout layoutSimpleClean;

  @NonNull
  public final ShapedLinearLayout layoutSimpleCleanResult;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final CatView petView;

  /**
   * Holds the nested binding for the included title bar rather than the bar's view, so the bar's
   * children are reached through this field.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPop;

  /**
   * Only bind calls this. Arguments are positional and several share a type (three
   * ShapedLinearLayout, two TextView, two ConstraintLayout), so swapping two of them in the call
   * would still compile.
   */
  private ActivityPetCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bk, @NonNull ConstraintLayout layoutBottom,
      @NonNull ShapedLinearLayout layoutCostClean, @NonNull ShapedLinearLayout layoutSimpleClean,
      @NonNull ShapedLinearLayout layoutSimpleCleanResult, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout petDialog, @NonNull CatView petView,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar, @NonNull TextView tvCoins,
      @NonNull TextView tvPop) {
    this.rootView = rootView;
    this.bk = bk;
    this.layoutBottom = layoutBottom;
    this.layoutCostClean = layoutCostClean;
    this.layoutSimpleClean = layoutSimpleClean;
    this.layoutSimpleCleanResult = layoutSimpleCleanResult;
    this.lottieView = lottieView;
    this.main = main;
    this.petDialog = petDialog;
    this.petView = petView;
    this.titleBar = titleBar;
    this.tvCoins = tvCoins;
    this.tvPop = tvPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // root by hand when asked. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_pet_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetCleanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left early, id
    // still holds the failing id for the message below. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.bk;
      ImageView bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCostClean;
      ShapedLinearLayout layoutCostClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutCostClean == null) {
        break missingId;
      }

      id = R.id.layoutSimpleClean;
      ShapedLinearLayout layoutSimpleClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleClean == null) {
        break missingId;
      }

      id = R.id.layoutSimpleCleanResult;
      ShapedLinearLayout layoutSimpleCleanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleCleanResult == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Not looked up, because ViewBindings.findChildViewById searches only the descendants of
      // rootView. The root itself is cast instead, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pet_dialog;
      FrameLayout petDialog = ViewBindings.findChildViewById(rootView, id);
      if (petDialog == null) {
        break missingId;
      }

      id = R.id.petView;
      CatView petView = ViewBindings.findChildViewById(rootView, id);
      if (petView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The field stores this nested binding, not the titleBar view found above.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvPop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      return new ActivityPetCleanBinding((ConstraintLayout) rootView, bk,
          layoutBottom, layoutCostClean, layoutSimpleClean, layoutSimpleCleanResult, lottieView,
          main, petDialog, petView, binding_titleBar, tvCoins, tvPop);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent tv_coins
    // gives a message ending in :id/tv_coins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
