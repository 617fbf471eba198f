/*
 * Binds the activity_play_mode_choose layout, whose root is a FrameLayout, to typed fields for its
 * required child views. inflate creates the tree and passes it to bind, which finds each child by
 * id in a fixed order. bind calls the private constructor only when all of them are found. A
 * missing id stops binding at once and throws with that id's resource name, so a partly bound
 * instance is never handed out.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class ActivityPlayModeChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final TextView doubleDesc;

  @NonNull
  public final MoveEffectRelativeLayout doubleMode;

  @NonNull
  public final ShapedLinearLayout modeChooseTips;

  @NonNull
  public final TextView singleDesc;

  @NonNull
  public final MoveEffectRelativeLayout singleMode;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final ImageView title;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityPlayModeChooseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomPanel, @NonNull TextView doubleDesc,
      @NonNull MoveEffectRelativeLayout doubleMode, @NonNull ShapedLinearLayout modeChooseTips,
      @NonNull TextView singleDesc, @NonNull MoveEffectRelativeLayout singleMode,
      @NonNull LottieAnimationView splashAnimation, @NonNull ImageView title) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.doubleDesc = doubleDesc;
    this.doubleMode = doubleMode;
    this.modeChooseTips = modeChooseTips;
    this.singleDesc = singleDesc;
    this.singleMode = singleMode;
    this.splashAnimation = splashAnimation;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayModeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and the view is attached by hand below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_mode_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayModeChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each lookup writes id before searching. A break leaves the failing id in place for the
    // message below, and earlier ids are reported first.
    missingId: {
      id = R.id.bottom_panel;
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.double_desc;
      TextView doubleDesc = ViewBindings.findChildViewById(rootView, id);
      if (doubleDesc == null) {
        break missingId;
      }

      id = R.id.double_mode;
      // doubleMode and singleMode share a view class but have separate ids, so each is checked on
      // its own.
      MoveEffectRelativeLayout doubleMode = ViewBindings.findChildViewById(rootView, id);
      if (doubleMode == null) {
        break missingId;
      }

      id = R.id.mode_choose_tips;
      ShapedLinearLayout modeChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (modeChooseTips == null) {
        break missingId;
      }

      id = R.id.single_desc;
      TextView singleDesc = ViewBindings.findChildViewById(rootView, id);
      if (singleDesc == null) {
        break missingId;
      }

      id = R.id.single_mode;
      MoveEffectRelativeLayout singleMode = ViewBindings.findChildViewById(rootView, id);
      if (singleMode == null) {
        break missingId;
      }

      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a FrameLayout. Otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPlayModeChooseBinding((FrameLayout) rootView, bottomPanel, doubleDesc,
          doubleMode, modeChooseTips, singleDesc, singleMode, splashAnimation, title);
    }
    // For example, if splash_animation is absent, the lookups before it succeed, the break leaves
    // id at R.id.splash_animation, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
