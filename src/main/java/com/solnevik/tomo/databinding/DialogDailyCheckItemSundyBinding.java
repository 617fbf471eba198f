/*
 * Binds the views of the dialog_daily_check_item_sundy layout, which has more children than the
 * normal item, into typed final fields. Those children include stroke-styled texts, a reward
 * count, a Lottie animation view and a title background. inflate and bind follow the usual flow:
 * inflate the layout, resolve every required child by id in a fixed order, and bind the included
 * seal layout through LayoutDailySignStampBinding. A missing child ends the lookup at once and
 * raises an exception that names it. The binding only holds references; text, images and animation
 * playback are set by whoever uses it.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class DialogDailyCheckItemSundyBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final StrokeTextView dayTitle;

  @NonNull
  public final ImageView primaryIconBg;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final StrokeTextView rewardName;

  @NonNull
  public final StrokeTextView rewardNum;

  /**
   * Nested binding for the included stamp layout, so its inner views are reached as seal.<field>
   * and are not duplicated here.
   */
  @NonNull
  public final LayoutDailySignStampBinding seal;

  /**
   * Only the reference is stored; loading, starting or stopping the animation happens outside this
   * class.
   */
  @NonNull
  public final LottieAnimationView stampLightLottie;

  @NonNull
  public final ImageView titleBg;

  private DialogDailyCheckItemSundyBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull StrokeTextView dayTitle, @NonNull ImageView primaryIconBg,
      @NonNull ImageView rewardIcon, @NonNull StrokeTextView rewardName,
      @NonNull StrokeTextView rewardNum, @NonNull LayoutDailySignStampBinding seal,
      @NonNull LottieAnimationView stampLightLottie, @NonNull ImageView titleBg) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.primaryIconBg = primaryIconBg;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.rewardNum = rewardNum;
    this.seal = seal;
    this.stampLightLottie = stampLightLottie;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckItemSundyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckItemSundyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind receives the item root in every case.
    // When attachToParent is true, parent has to be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_daily_check_item_sundy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckItemSundyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception. Because id is
    // updated before each search, it always names the first missing view in the order shown here.
    missingId: {
      id = R.id.day_title;
      StrokeTextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.primary_icon_bg;
      ImageView primaryIconBg = ViewBindings.findChildViewById(rootView, id);
      if (primaryIconBg == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_name;
      StrokeTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_num;
      StrokeTextView rewardNum = ViewBindings.findChildViewById(rootView, id);
      if (rewardNum == null) {
        break missingId;
      }

      id = R.id.seal;
      View seal = ViewBindings.findChildViewById(rootView, id);
      if (seal == null) {
        break missingId;
      }
      // The nested bind runs before stamp_light_lottie and title_bg are checked. If one of those
      // later views is missing, the seal binding has already been built and is then discarded when
      // the exception is thrown.
      LayoutDailySignStampBinding binding_seal = LayoutDailySignStampBinding.bind(seal);

      id = R.id.stamp_light_lottie;
      LottieAnimationView stampLightLottie = ViewBindings.findChildViewById(rootView, id);
      if (stampLightLottie == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShapedConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDailyCheckItemSundyBinding((ShapedConstraintLayout) rootView, dayTitle,
          primaryIconBg, rewardIcon, rewardName, rewardNum, binding_seal, stampLightLottie,
          titleBg);
    }
    // Converts the int id of the missing view into its resource name, so the exception message
    // identifies it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
