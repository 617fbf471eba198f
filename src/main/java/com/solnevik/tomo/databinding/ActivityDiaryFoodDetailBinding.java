/*
 * Wraps the activity_diary_food_detail layout so callers get typed references to its views instead
 * of repeated lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and hand the root to bind, or they call bind directly on a root they already hold. bind
 * looks up every child view it lists, by id and in a fixed order, and builds the object only once
 * all lookups succeed. So each public field is non-null for the life of the binding. A missing
 * view stops the chain and raises an exception naming the first absent id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedEditText;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RoundImageView;

public final class ActivityDiaryFoodDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * root it is given to ConstraintLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clwraper;

  @NonNull
  public final ShapedEditText etCommentInput;

  @NonNull
  public final HorizontalScrollView hlwraper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoodLarge;

  @NonNull
  public final RoundImageView ivMoodMerge;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RoundImageView ivTempplete;

  @NonNull
  public final LinearLayout layoutCommentInput;

  @NonNull
  public final ShapedLinearLayout layoutComments;

  @NonNull
  public final LinearLayout llMoodGroup;

  @NonNull
  public final RelativeLayout rlReulst;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvCommentEmpety;

  @NonNull
  public final TextView tvCommentMe;

  @NonNull
  public final TextView tvDateDisplay;

  @NonNull
  public final TextView tvMoodContent;

  @NonNull
  public final ShapedTextView tvMoodTitle;

  @NonNull
  public final ShapedTextView tvSendComment;

  /**
   * Private, so the only way to build one is through bind, which passes views it has already
   * checked for null. The constructor stores them without checking again.
   */
  private ActivityDiaryFoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clwraper, @NonNull ShapedEditText etCommentInput,
      @NonNull HorizontalScrollView hlwraper, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoodLarge, @NonNull RoundImageView ivMoodMerge,
      @NonNull ImageView ivSend, @NonNull RoundImageView ivTempplete,
      @NonNull LinearLayout layoutCommentInput, @NonNull ShapedLinearLayout layoutComments,
      @NonNull LinearLayout llMoodGroup, @NonNull RelativeLayout rlReulst,
      @NonNull RecyclerView rvComments, @NonNull TextView tvCommentEmpety,
      @NonNull TextView tvCommentMe, @NonNull TextView tvDateDisplay, @NonNull TextView tvMoodContent,
      @NonNull ShapedTextView tvMoodTitle, @NonNull ShapedTextView tvSendComment) {
    this.rootView = rootView;
    this.clwraper = clwraper;
    this.etCommentInput = etCommentInput;
    this.hlwraper = hlwraper;
    this.ivBack = ivBack;
    this.ivMoodLarge = ivMoodLarge;
    this.ivMoodMerge = ivMoodMerge;
    this.ivSend = ivSend;
    this.ivTempplete = ivTempplete;
    this.layoutCommentInput = layoutCommentInput;
    this.layoutComments = layoutComments;
    this.llMoodGroup = llMoodGroup;
    this.rlReulst = rlReulst;
    this.rvComments = rvComments;
    this.tvCommentEmpety = tvCommentEmpety;
    this.tvCommentMe = tvCommentMe;
    this.tvDateDisplay = tvDateDisplay;
    this.tvMoodContent = tvMoodContent;
    this.tvMoodTitle = tvMoodTitle;
    this.tvSendComment = tvSendComment;
  }

  /**
   * Returns the view that was passed to bind, the one to attach to a window or parent. Every child
   * field sits beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout attributes in the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityDiaryFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root itself when attachToParent is true. In that case
   * parent must be non-null, since a null parent with true throws NullPointerException at addView.
   * Passing a parent with false still lets the inflater build layout parameters that suit that
   * parent.
   */
  @NonNull
  public static ActivityDiaryFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from this layout. Each lookup uses
   * ViewBindings.findChildViewById, which searches the children of rootView, so the root itself is
   * never matched.
   */
  @NonNull
  public static ActivityDiaryFoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any break leaves this block with id still holding the lookup that failed. Reaching the end
    // returns the binding, so the code after the block runs only on failure.
    missingId: {
      // The order of lookups decides which id is reported when several are absent. If both
      // et_comment_input and tv_send_comment are missing, only et_comment_input is named and the
      // later lookups are skipped.
      id = R.id.clwraper;
      ConstraintLayout clwraper = ViewBindings.findChildViewById(rootView, id);
      if (clwraper == null) {
        break missingId;
      }

      id = R.id.et_comment_input;
      ShapedEditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.hlwraper;
      HorizontalScrollView hlwraper = ViewBindings.findChildViewById(rootView, id);
      if (hlwraper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mood_large;
      ImageView ivMoodLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodLarge == null) {
        break missingId;
      }

      id = R.id.iv_mood_merge;
      RoundImageView ivMoodMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodMerge == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTempplete;
      RoundImageView ivTempplete = ViewBindings.findChildViewById(rootView, id);
      if (ivTempplete == null) {
        break missingId;
      }

      id = R.id.layout_comment_input;
      LinearLayout layoutCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentInput == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      ShapedLinearLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.ll_mood_group;
      LinearLayout llMoodGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMoodGroup == null) {
        break missingId;
      }

      id = R.id.rlReulst;
      RelativeLayout rlReulst = ViewBindings.findChildViewById(rootView, id);
      if (rlReulst == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_comment_empety;
      TextView tvCommentEmpety = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmpety == null) {
        break missingId;
      }

      id = R.id.tv_comment_me;
      TextView tvCommentMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMe == null) {
        break missingId;
      }

      id = R.id.tv_date_display;
      TextView tvDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDisplay == null) {
        break missingId;
      }

      id = R.id.tv_mood_content;
      TextView tvMoodContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodContent == null) {
        break missingId;
      }

      id = R.id.tv_mood_title;
      ShapedTextView tvMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      ShapedTextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivityDiaryFoodDetailBinding((ConstraintLayout) rootView, clwraper,
          etCommentInput, hlwraper, ivBack, ivMoodLarge, ivMoodMerge, ivSend, ivTempplete,
          layoutCommentInput, layoutComments, llMoodGroup, rlReulst, rvComments, tvCommentEmpety,
          tvCommentMe, tvDateDisplay, tvMoodContent, tvMoodTitle, tvSendComment);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // identifies the view. For example, a failure at iv_back yields a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
