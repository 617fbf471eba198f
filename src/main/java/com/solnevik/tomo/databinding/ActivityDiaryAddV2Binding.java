/*
 * Binds the diary-add screen layout, inflated from R.layout.activity_diary_add_v2, to typed fields
 * for its editor, mood, picture and button views. inflate creates the root and passes it to bind,
 * which looks up each required id in a fixed order. bind stops at the first id that is absent and
 * throws with its resource name; otherwise it constructs the instance. The main field is the root
 * itself rather than a looked-up child. titleBar is stored as a nested
 * ViewCommonTitlebarWithstatebarBinding built from the view found under R.id.titleBar.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StampView;

public final class ActivityDiaryAddV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colMood;

  @NonNull
  public final ConstraintLayout colMoodContent;

  @NonNull
  public final ConstraintLayout colMoodIcons;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * This is the same object as rootView and getRoot(); bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MoveEffectRelativeLayout mrComplete;

  /**
   * Typed only as View, so bind accepts a view of any class under R.id.placeView.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final RecyclerView recyclerIcons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StampView stamp;

  @NonNull
  public final ViewCommonTitlebarWithstatebarBinding titleBar;

  @NonNull
  public final ShapedTextView tvBtnText;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityDiaryAddV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colMood, @NonNull ConstraintLayout colMoodContent,
      @NonNull ConstraintLayout colMoodIcons, @NonNull ConstraintLayout content,
      @NonNull EditText input, @NonNull ImageView ivAddPic, @NonNull ImageView ivPicDelete,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout main,
      @NonNull MoveEffectRelativeLayout mrComplete, @NonNull View placeView,
      @NonNull RecyclerView recyclerIcons, @NonNull NestedScrollView scrollView,
      @NonNull StampView stamp, @NonNull ViewCommonTitlebarWithstatebarBinding titleBar,
      @NonNull ShapedTextView tvBtnText, @NonNull TextView tvCardTitle, @NonNull TextView tvDate,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.colMood = colMood;
    this.colMoodContent = colMoodContent;
    this.colMoodIcons = colMoodIcons;
    this.content = content;
    this.input = input;
    this.ivAddPic = ivAddPic;
    this.ivPicDelete = ivPicDelete;
    this.lottie = lottie;
    this.main = main;
    this.mrComplete = mrComplete;
    this.placeView = placeView;
    this.recyclerIcons = recyclerIcons;
    this.scrollView = scrollView;
    this.stamp = stamp;
    this.titleBar = titleBar;
    this.tvBtnText = tvBtnText;
    this.tvCardTitle = tvCardTitle;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryAddV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryAddV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the new root rather than the parent; attaching is then done by hand, and attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diary_add_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if an id is missing, the root is already inside parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryAddV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed;
    // success returns from inside the block, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.colMood;
      // Searches the views beneath rootView for this id; null means the inflated layout lacks it.
      ConstraintLayout colMood = ViewBindings.findChildViewById(rootView, id);
      if (colMood == null) {
        break missingId;
      }

      id = R.id.colMoodContent;
      ConstraintLayout colMoodContent = ViewBindings.findChildViewById(rootView, id);
      if (colMoodContent == null) {
        break missingId;
      }

      id = R.id.colMoodIcons;
      ConstraintLayout colMoodIcons = ViewBindings.findChildViewById(rootView, id);
      if (colMoodIcons == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivAddPic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.ivPicDelete;
      ImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // main cannot be missing, so no break follows it; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mrComplete;
      MoveEffectRelativeLayout mrComplete = ViewBindings.findChildViewById(rootView, id);
      if (mrComplete == null) {
        break missingId;
      }

      id = R.id.placeView;
      // Worked case: if this returns null, id is R.id.placeView at the break, so the exception
      // names placeView and the lookups from recyclerIcons onward never run.
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.recyclerIcons;
      RecyclerView recyclerIcons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stamp;
      StampView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and leave this method unchanged.
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      id = R.id.tvBtnText;
      ShapedTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The first argument and main are the same root object, so getRoot() and main stay
      // identical.
      return new ActivityDiaryAddV2Binding((ConstraintLayout) rootView, colMood, colMoodContent,
          colMoodIcons, content, input, ivAddPic, ivPicDelete, lottie, main, mrComplete, placeView,
          recyclerIcons, scrollView, stamp, binding_titleBar, tvBtnText, tvCardTitle, tvDate,
          tvWeek);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvWeek
    // is reported with a name ending in id/tvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
