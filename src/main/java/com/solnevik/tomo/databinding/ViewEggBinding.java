/*
 * Wraps the egg layout: a FrameLayout root with eight numbered slots, each a FrameLayout plus an
 * image and a background ImageView, six crack ImageViews, and two Lottie animation views. Callers
 * reach it through inflate, which inflates detached, optionally attaches, and hands the root to
 * bind. bind resolves all thirty-two children by id in a fixed order and builds the binding only
 * if every lookup succeeds; otherwise it throws naming the first missing id. Fields are final and
 * set once in the private constructor, so the references stay fixed for the binding's life.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class ViewEggBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; the same object as the View passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of flEgg1 to flEgg8 is looked up by its own id; nothing in this class ties a container to
   * the ImageViews with the same number.
   */
  @NonNull
  public final FrameLayout flEgg1;

  @NonNull
  public final FrameLayout flEgg2;

  @NonNull
  public final FrameLayout flEgg3;

  @NonNull
  public final FrameLayout flEgg4;

  @NonNull
  public final FrameLayout flEgg5;

  @NonNull
  public final FrameLayout flEgg6;

  @NonNull
  public final FrameLayout flEgg7;

  @NonNull
  public final FrameLayout flEgg8;

  /**
   * The ivEggN and ivEggNBg fields, for N from 1 to 8, are sixteen separate ImageView lookups;
   * bind fetches each number's image before its Bg image.
   */
  @NonNull
  public final ImageView ivEgg1;

  @NonNull
  public final ImageView ivEgg1Bg;

  @NonNull
  public final ImageView ivEgg2;

  @NonNull
  public final ImageView ivEgg2Bg;

  @NonNull
  public final ImageView ivEgg3;

  @NonNull
  public final ImageView ivEgg3Bg;

  @NonNull
  public final ImageView ivEgg4;

  @NonNull
  public final ImageView ivEgg4Bg;

  @NonNull
  public final ImageView ivEgg5;

  @NonNull
  public final ImageView ivEgg5Bg;

  @NonNull
  public final ImageView ivEgg6;

  @NonNull
  public final ImageView ivEgg6Bg;

  @NonNull
  public final ImageView ivEgg7;

  @NonNull
  public final ImageView ivEgg7Bg;

  @NonNull
  public final ImageView ivEgg8;

  @NonNull
  public final ImageView ivEgg8Bg;

  /**
   * Only six crack images exist against eight egg slots, so code that picks a crack by slot number
   * must stay within 1 to 6.
   */
  @NonNull
  public final ImageView ivEggCrack1;

  @NonNull
  public final ImageView ivEggCrack2;

  @NonNull
  public final ImageView ivEggCrack3;

  @NonNull
  public final ImageView ivEggCrack4;

  @NonNull
  public final ImageView ivEggCrack5;

  @NonNull
  public final ImageView ivEggCrack6;

  /**
   * These are the last two ids bind resolves, so a layout missing either fails only after all
   * thirty ImageView and FrameLayout lookups have succeeded.
   */
  @NonNull
  public final LottieAnimationView lottieEggDrawGuide;

  @NonNull
  public final LottieAnimationView lottieEggDrawGuideRight;

  /**
   * Private: bind is the only caller, and it passes views already checked non-null, in the same
   * order as the field declarations.
   */
  private ViewEggBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEgg1,
      @NonNull FrameLayout flEgg2, @NonNull FrameLayout flEgg3, @NonNull FrameLayout flEgg4,
      @NonNull FrameLayout flEgg5, @NonNull FrameLayout flEgg6, @NonNull FrameLayout flEgg7,
      @NonNull FrameLayout flEgg8, @NonNull ImageView ivEgg1, @NonNull ImageView ivEgg1Bg,
      @NonNull ImageView ivEgg2, @NonNull ImageView ivEgg2Bg, @NonNull ImageView ivEgg3,
      @NonNull ImageView ivEgg3Bg, @NonNull ImageView ivEgg4, @NonNull ImageView ivEgg4Bg,
      @NonNull ImageView ivEgg5, @NonNull ImageView ivEgg5Bg, @NonNull ImageView ivEgg6,
      @NonNull ImageView ivEgg6Bg, @NonNull ImageView ivEgg7, @NonNull ImageView ivEgg7Bg,
      @NonNull ImageView ivEgg8, @NonNull ImageView ivEgg8Bg, @NonNull ImageView ivEggCrack1,
      @NonNull ImageView ivEggCrack2, @NonNull ImageView ivEggCrack3,
      @NonNull ImageView ivEggCrack4, @NonNull ImageView ivEggCrack5,
      @NonNull ImageView ivEggCrack6, @NonNull LottieAnimationView lottieEggDrawGuide,
      @NonNull LottieAnimationView lottieEggDrawGuideRight) {
    this.rootView = rootView;
    this.flEgg1 = flEgg1;
    this.flEgg2 = flEgg2;
    this.flEgg3 = flEgg3;
    this.flEgg4 = flEgg4;
    this.flEgg5 = flEgg5;
    this.flEgg6 = flEgg6;
    this.flEgg7 = flEgg7;
    this.flEgg8 = flEgg8;
    this.ivEgg1 = ivEgg1;
    this.ivEgg1Bg = ivEgg1Bg;
    this.ivEgg2 = ivEgg2;
    this.ivEgg2Bg = ivEgg2Bg;
    this.ivEgg3 = ivEgg3;
    this.ivEgg3Bg = ivEgg3Bg;
    this.ivEgg4 = ivEgg4;
    this.ivEgg4Bg = ivEgg4Bg;
    this.ivEgg5 = ivEgg5;
    this.ivEgg5Bg = ivEgg5Bg;
    this.ivEgg6 = ivEgg6;
    this.ivEgg6Bg = ivEgg6Bg;
    this.ivEgg7 = ivEgg7;
    this.ivEgg7Bg = ivEgg7Bg;
    this.ivEgg8 = ivEgg8;
    this.ivEgg8Bg = ivEgg8Bg;
    this.ivEggCrack1 = ivEggCrack1;
    this.ivEggCrack2 = ivEggCrack2;
    this.ivEggCrack3 = ivEggCrack3;
    this.ivEggCrack4 = ivEggCrack4;
    this.ivEggCrack5 = ivEggCrack5;
    this.ivEggCrack6 = ivEggCrack6;
    this.lottieEggDrawGuide = lottieEggDrawGuide;
    this.lottieEggDrawGuideRight = lottieEggDrawGuideRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; with no parent, the root element's
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own FrameLayout root
    // rather than parent. Adding it afterward keeps that root for bind. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirty-two children one at a time. The labeled block lets any failed lookup jump
   * straight past the constructor to the throw, leaving id set to that child's id. For example, if
   * flEgg1 through ivEgg3Bg are found but ivEgg4 is not, id is R.id.ivEgg4 and the message names
   * it; later ids are never checked.
   */
  @NonNull
  public static ViewEggBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This order decides which missing view is reported when several are absent: containers
      // first, then image pairs, cracks, and animations.
      id = R.id.flEgg1;
      FrameLayout flEgg1 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg1 == null) {
        break missingId;
      }

      id = R.id.flEgg2;
      FrameLayout flEgg2 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg2 == null) {
        break missingId;
      }

      id = R.id.flEgg3;
      FrameLayout flEgg3 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg3 == null) {
        break missingId;
      }

      id = R.id.flEgg4;
      FrameLayout flEgg4 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg4 == null) {
        break missingId;
      }

      id = R.id.flEgg5;
      FrameLayout flEgg5 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg5 == null) {
        break missingId;
      }

      id = R.id.flEgg6;
      FrameLayout flEgg6 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg6 == null) {
        break missingId;
      }

      id = R.id.flEgg7;
      FrameLayout flEgg7 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg7 == null) {
        break missingId;
      }

      id = R.id.flEgg8;
      FrameLayout flEgg8 = ViewBindings.findChildViewById(rootView, id);
      if (flEgg8 == null) {
        break missingId;
      }

      // From here, each slot's image is fetched before its Bg image, alternating up to 8.
      id = R.id.ivEgg1;
      ImageView ivEgg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg1 == null) {
        break missingId;
      }

      id = R.id.ivEgg1Bg;
      ImageView ivEgg1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg1Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg2;
      ImageView ivEgg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg2 == null) {
        break missingId;
      }

      id = R.id.ivEgg2Bg;
      ImageView ivEgg2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg2Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg3;
      ImageView ivEgg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg3 == null) {
        break missingId;
      }

      id = R.id.ivEgg3Bg;
      ImageView ivEgg3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg3Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg4;
      ImageView ivEgg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg4 == null) {
        break missingId;
      }

      id = R.id.ivEgg4Bg;
      ImageView ivEgg4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg4Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg5;
      ImageView ivEgg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg5 == null) {
        break missingId;
      }

      id = R.id.ivEgg5Bg;
      ImageView ivEgg5Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg5Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg6;
      ImageView ivEgg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg6 == null) {
        break missingId;
      }

      id = R.id.ivEgg6Bg;
      ImageView ivEgg6Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg6Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg7;
      ImageView ivEgg7 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg7 == null) {
        break missingId;
      }

      id = R.id.ivEgg7Bg;
      ImageView ivEgg7Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg7Bg == null) {
        break missingId;
      }

      id = R.id.ivEgg8;
      ImageView ivEgg8 = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg8 == null) {
        break missingId;
      }

      id = R.id.ivEgg8Bg;
      ImageView ivEgg8Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg8Bg == null) {
        break missingId;
      }

      // The crack and Lottie resource ids are in snake_case while their field names are camel
      // case, so a search of the layout needs the id form used here, not the field name.
      id = R.id.iv_egg_crack1;
      ImageView ivEggCrack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack1 == null) {
        break missingId;
      }

      id = R.id.iv_egg_crack2;
      ImageView ivEggCrack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack2 == null) {
        break missingId;
      }

      id = R.id.iv_egg_crack3;
      ImageView ivEggCrack3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack3 == null) {
        break missingId;
      }

      id = R.id.iv_egg_crack4;
      ImageView ivEggCrack4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack4 == null) {
        break missingId;
      }

      id = R.id.iv_egg_crack5;
      ImageView ivEggCrack5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack5 == null) {
        break missingId;
      }

      id = R.id.iv_egg_crack6;
      ImageView ivEggCrack6 = ViewBindings.findChildViewById(rootView, id);
      if (ivEggCrack6 == null) {
        break missingId;
      }

      id = R.id.lottie_egg_draw_guide;
      // findChildViewById is generic, so the LottieAnimationView type comes from this assignment.
      // A view of another type with this id throws ClassCastException here rather than yielding
      // null.
      LottieAnimationView lottieEggDrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggDrawGuide == null) {
        break missingId;
      }

      id = R.id.lottie_egg_draw_guide_right;
      LottieAnimationView lottieEggDrawGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieEggDrawGuideRight == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast then requires the
      // root to be a FrameLayout, or it throws ClassCastException.
      return new ViewEggBinding((FrameLayout) rootView, flEgg1, flEgg2, flEgg3, flEgg4, flEgg5,
          flEgg6, flEgg7, flEgg8, ivEgg1, ivEgg1Bg, ivEgg2, ivEgg2Bg, ivEgg3, ivEgg3Bg, ivEgg4,
          ivEgg4Bg, ivEgg5, ivEgg5Bg, ivEgg6, ivEgg6Bg, ivEgg7, ivEgg7Bg, ivEgg8, ivEgg8Bg,
          ivEggCrack1, ivEggCrack2, ivEggCrack3, ivEggCrack4, ivEggCrack5, ivEggCrack6,
          lottieEggDrawGuide, lottieEggDrawGuideRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
