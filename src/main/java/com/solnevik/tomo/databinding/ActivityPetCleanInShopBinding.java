/*
 * Binds the view tree of R.layout.activity_pet_clean_in_shop to typed fields. These are five
 * ImageView, seven LottieAnimationView, a RecyclerView, a PetCleanProgressView, a nested title bar
 * binding, and several text and layout views. Both inflate overloads end in bind, which looks up
 * every child by id in a fixed order and passes them to the private constructor in one call. No
 * view is optional: the first id that cannot be found stops binding with a NullPointerException
 * naming it. The root is returned by getRoot and is also the main field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.PetCleanProgressView;
import com.solnevik.tomo.view.pet.CatView;

public final class ActivityPetCleanInShopBinding implements ViewBinding {
  /**
   * Same object as main; it is kept private and exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bk;

  @NonNull
  public final ImageView imgWaterDrop;

  @NonNull
  public final ImageView ivDryer;

  /**
   * ivDryerGuide, ivGloveGuide, ivShowerGuide and ivTowelGuide are LottieAnimationView even though
   * they carry the iv prefix. ivDryer, ivGlove and ivTowel are ImageView, so check the declared
   * type before calling type-specific methods.
   */
  @NonNull
  public final LottieAnimationView ivDryerGuide;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final LottieAnimationView ivGloveGuide;

  @NonNull
  public final LottieAnimationView ivShowerGuide;

  @NonNull
  public final ImageView ivTowel;

  @NonNull
  public final LottieAnimationView ivTowelGuide;

  @NonNull
  public final ConstraintLayout layoutComplete;

  @NonNull
  public final LottieAnimationView lottieShowerHead;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieView2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout petDialog;

  @NonNull
  public final CatView petView;

  /**
   * A PetCleanProgressView, separate from the RecyclerView rvProgress; bind requires both to be
   * present.
   */
  @NonNull
  public final PetCleanProgressView progressBar;

  @NonNull
  public final RecyclerView rvProgress;

  /**
   * The nested binding of the included title bar, built in bind from the view found under
   * R.id.titleBar.
   */
  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final ShapedTextView tvComplete;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPop;

  /**
   * Called only from bind with 23 positional arguments. Five are ImageView and seven are
   * LottieAnimationView, so swapping two of the same type in the call compiles but binds the wrong
   * views. The parameter order must stay in step with the call in bind.
   */
  private ActivityPetCleanInShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bk, @NonNull ImageView imgWaterDrop,
      @NonNull ImageView ivDryer, @NonNull LottieAnimationView ivDryerGuide,
      @NonNull ImageView ivGlove, @NonNull LottieAnimationView ivGloveGuide,
      @NonNull LottieAnimationView ivShowerGuide, @NonNull ImageView ivTowel,
      @NonNull LottieAnimationView ivTowelGuide, @NonNull ConstraintLayout layoutComplete,
      @NonNull LottieAnimationView lottieShowerHead, @NonNull LottieAnimationView lottieView,
      @NonNull LottieAnimationView lottieView2, @NonNull ConstraintLayout main,
      @NonNull FrameLayout petDialog, @NonNull CatView petView,
      @NonNull PetCleanProgressView progressBar, @NonNull RecyclerView rvProgress,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar, @NonNull ShapedTextView tvComplete,
      @NonNull TextView tvOperation, @NonNull TextView tvPop) {
    this.rootView = rootView;
    this.bk = bk;
    this.imgWaterDrop = imgWaterDrop;
    this.ivDryer = ivDryer;
    this.ivDryerGuide = ivDryerGuide;
    this.ivGlove = ivGlove;
    this.ivGloveGuide = ivGloveGuide;
    this.ivShowerGuide = ivShowerGuide;
    this.ivTowel = ivTowel;
    this.ivTowelGuide = ivTowelGuide;
    this.layoutComplete = layoutComplete;
    this.lottieShowerHead = lottieShowerHead;
    this.lottieView = lottieView;
    this.lottieView2 = lottieView2;
    this.main = main;
    this.petDialog = petDialog;
    this.petView = petView;
    this.progressBar = progressBar;
    this.rvProgress = rvProgress;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvOperation = tvOperation;
    this.tvPop = tvPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCleanInShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetCleanInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The root is then added by
    // hand if requested, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_clean_in_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetCleanInShopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after an early break it still names the view that was
    // not found. For example, if both ivTowel and tvPop were absent, the ivTowel lookup breaks
    // first, so the message names ivTowel and tvPop is never checked.
    missingId: {
      id = R.id.bk;
      ImageView bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.imgWaterDrop;
      ImageView imgWaterDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgWaterDrop == null) {
        break missingId;
      }

      id = R.id.ivDryer;
      ImageView ivDryer = ViewBindings.findChildViewById(rootView, id);
      if (ivDryer == null) {
        break missingId;
      }

      id = R.id.ivDryerGuide;
      LottieAnimationView ivDryerGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivDryerGuide == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivGloveGuide;
      LottieAnimationView ivGloveGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGloveGuide == null) {
        break missingId;
      }

      id = R.id.ivShowerGuide;
      LottieAnimationView ivShowerGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowerGuide == null) {
        break missingId;
      }

      id = R.id.ivTowel;
      ImageView ivTowel = ViewBindings.findChildViewById(rootView, id);
      if (ivTowel == null) {
        break missingId;
      }

      id = R.id.ivTowelGuide;
      LottieAnimationView ivTowelGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivTowelGuide == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      ConstraintLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.lottieShowerHead;
      LottieAnimationView lottieShowerHead = ViewBindings.findChildViewById(rootView, id);
      if (lottieShowerHead == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieView2;
      LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById only
      // searches the descendants of rootView. A root of another type throws ClassCastException
      // here.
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

      id = R.id.progressBar;
      PetCleanProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProgress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The view found under R.id.titleBar is wrapped in its own binding, and that binding, not
      // the view, is passed to the constructor.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tvComplete;
      ShapedTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvPop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. rootView is passed twice, once as the root and
      // once as main.
      return new ActivityPetCleanInShopBinding((ConstraintLayout) rootView, bk,
          imgWaterDrop, ivDryer, ivDryerGuide, ivGlove, ivGloveGuide, ivShowerGuide, ivTowel,
          ivTowelGuide, layoutComplete, lottieShowerHead, lottieView, lottieView2, main, petDialog,
          petView, progressBar, rvProgress, binding_titleBar, tvComplete, tvOperation, tvPop);
    }
    // getResourceName converts the stored id to its full name, so the message reads like Missing
    // required view with ID: followed by a name ending in :id/tvOperation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
