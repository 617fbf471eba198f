/*
 * Gives typed access to the thirteen required views of the activity_main layout. The inflate
 * methods inflate the layout and pass the tree to bind, which may also be called on a tree
 * inflated elsewhere. bind looks up every view by id in field order and constructs the binding
 * only when all thirteen are present. The first absent id ends the search and is reported in a
 * NullPointerException, so the fields of a returned binding are never null.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.host.StatusBarHost;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.GameLoopBackgroundView;
import com.solnevik.tomo.view.HomeAvatarView;
import com.solnevik.tomo.view.RoomView;
import com.solnevik.tomo.view.home.PetStatusView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives, so the layout's top element must be a
   * ConstraintLayout, or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeAvatarView avatarHome;

  @NonNull
  public final FrameLayout flHomeGuide;

  @NonNull
  public final ImageView ivDiaryAlarm;

  @NonNull
  public final ImageView ivDiaryHome;

  @NonNull
  public final ImageView ivStatusAlarm;

  @NonNull
  public final ImageView ivStatusHome;

  @NonNull
  public final RelativeLayout llDiaryHome;

  @NonNull
  public final RelativeLayout llStatusHome;

  @NonNull
  public final GameLoopBackgroundView loopBgHome;

  @NonNull
  public final LottieAnimationView lottieScaleGuide;

  @NonNull
  public final PetStatusView petStatusHome;

  @NonNull
  public final RoomView roomView;

  @NonNull
  public final StatusBarHost statusHome;

  /**
   * Private and reached only from bind, once all thirteen lookups have returned non-null views.
   * The argument order matches the field order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeAvatarView avatarHome, @NonNull FrameLayout flHomeGuide,
      @NonNull ImageView ivDiaryAlarm, @NonNull ImageView ivDiaryHome,
      @NonNull ImageView ivStatusAlarm, @NonNull ImageView ivStatusHome,
      @NonNull RelativeLayout llDiaryHome, @NonNull RelativeLayout llStatusHome,
      @NonNull GameLoopBackgroundView loopBgHome,
      @NonNull LottieAnimationView lottieScaleGuide, @NonNull PetStatusView petStatusHome,
      @NonNull RoomView roomView, @NonNull StatusBarHost statusHome) {
    this.rootView = rootView;
    this.avatarHome = avatarHome;
    this.flHomeGuide = flHomeGuide;
    this.ivDiaryAlarm = ivDiaryAlarm;
    this.ivDiaryHome = ivDiaryHome;
    this.ivStatusAlarm = ivStatusAlarm;
    this.ivStatusHome = ivStatusHome;
    this.llDiaryHome = llDiaryHome;
    this.llStatusHome = llStatusHome;
    this.loopBgHome = loopBgHome;
    this.lottieScaleGuide = lottieScaleGuide;
    this.petStatusHome = petStatusHome;
    this.roomView = roomView;
    this.statusHome = statusHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's LayoutParams. The
    // explicit addView below does the attaching, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before looking the view up, so a break leaves id equal to the view that
    // was missing. The order fixes which id is reported: if both roomView and status_home are
    // absent, the search stops at roomView, the twelfth lookup, and status_home is never checked.
    missingId: {
      id = R.id.avatar_home;
      HomeAvatarView avatarHome = ViewBindings.findChildViewById(rootView, id);
      if (avatarHome == null) {
        break missingId;
      }

      id = R.id.fl_home_guide;
      FrameLayout flHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (flHomeGuide == null) {
        break missingId;
      }

      id = R.id.iv_diary_alarm;
      ImageView ivDiaryAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryAlarm == null) {
        break missingId;
      }

      id = R.id.iv_diary_home;
      ImageView ivDiaryHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryHome == null) {
        break missingId;
      }

      id = R.id.iv_status_alarm;
      ImageView ivStatusAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAlarm == null) {
        break missingId;
      }

      id = R.id.iv_status_home;
      ImageView ivStatusHome = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusHome == null) {
        break missingId;
      }

      id = R.id.ll_diary_home;
      RelativeLayout llDiaryHome = ViewBindings.findChildViewById(rootView, id);
      if (llDiaryHome == null) {
        break missingId;
      }

      id = R.id.ll_status_home;
      RelativeLayout llStatusHome = ViewBindings.findChildViewById(rootView, id);
      if (llStatusHome == null) {
        break missingId;
      }

      id = R.id.loop_bg_home;
      GameLoopBackgroundView loopBgHome = ViewBindings.findChildViewById(rootView, id);
      if (loopBgHome == null) {
        break missingId;
      }

      id = R.id.lottie_scale_guide;
      LottieAnimationView lottieScaleGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieScaleGuide == null) {
        break missingId;
      }

      id = R.id.pet_status_home;
      PetStatusView petStatusHome = ViewBindings.findChildViewById(rootView, id);
      if (petStatusHome == null) {
        break missingId;
      }

      id = R.id.roomView;
      RoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.status_home;
      StatusBarHost statusHome = ViewBindings.findChildViewById(rootView, id);
      if (statusHome == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast to ConstraintLayout happens
      // here, after the child checks, so a wrong root type shows up only once every child has been
      // found.
      return new ActivityMainBinding((ConstraintLayout) rootView, avatarHome, flHomeGuide,
          ivDiaryAlarm, ivDiaryHome, ivStatusAlarm, ivStatusHome, llDiaryHome, llStatusHome,
          loopBgHome, lottieScaleGuide, petStatusHome, roomView, statusHome);
    }
    // Runs only after a break. getResourceName maps the failing numeric id to its
    // package:type/entry name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
