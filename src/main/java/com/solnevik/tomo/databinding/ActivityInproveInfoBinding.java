/*
 * Gives typed access to the views of the activity_inprove_info layout. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves thirteen children by id in a fixed
 * order and hands them, with the root cast to ShapedConstraintLayout, to the private constructor,
 * which stores them in final fields. Every field here is a looked-up child, so clImproveContent is
 * a separate view below the root. Binding stops at the first absent id with a NullPointerException
 * that names it.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;

/**
 * Fields are public and final and are filled once by the constructor, so reading them never
 * repeats a lookup.
 */
public final class ActivityInproveInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; its type comes from the cast in bind, not from a lookup.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ShapedLabelView btnCompleteInfo;

  @NonNull
  public final ShapedLabelView btnSexBoy;

  @NonNull
  public final ShapedLabelView btnSexGirl;

  @NonNull
  public final ShapedConstraintLayout clImproveContent;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ShapedFrameLayout flHeadUpload;

  @NonNull
  public final ShapedImageView ivInfoHead;

  @NonNull
  public final LinearLayout llInputSex;

  @NonNull
  public final ShapedRelativeLayout rlInputBirthday;

  @NonNull
  public final ShapedRelativeLayout rlInputName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInputNick;

  /**
   * Only bind calls this, and only after every lookup has returned non-null; the constructor
   * itself checks nothing.
   */
  private ActivityInproveInfoBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ShapedLabelView btnCompleteInfo, @NonNull ShapedLabelView btnSexBoy,
      @NonNull ShapedLabelView btnSexGirl, @NonNull ShapedConstraintLayout clImproveContent,
      @NonNull EditText etUsername, @NonNull ShapedFrameLayout flHeadUpload,
      @NonNull ShapedImageView ivInfoHead, @NonNull LinearLayout llInputSex,
      @NonNull ShapedRelativeLayout rlInputBirthday, @NonNull ShapedRelativeLayout rlInputName,
      @NonNull TextView tvBirthday, @NonNull TextView tvInfoTitle, @NonNull TextView tvInputNick) {
    this.rootView = rootView;
    this.btnCompleteInfo = btnCompleteInfo;
    this.btnSexBoy = btnSexBoy;
    this.btnSexGirl = btnSexGirl;
    this.clImproveContent = clImproveContent;
    this.etUsername = etUsername;
    this.flHeadUpload = flHeadUpload;
    this.ivInfoHead = ivInfoHead;
    this.llInputSex = llInputSex;
    this.rlInputBirthday = rlInputBirthday;
    this.rlInputName = rlInputName;
    this.tvBirthday = tvBirthday;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInputNick = tvInputNick;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there are no parent layout params and no attaching, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityInproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_inprove_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate. Each found view must
   * match its declared type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityInproveInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // With both et_username and tv_birthday absent, the block exits at et_username, that name is
    // reported, and the later lookups are never made.
    missingId: {
      id = R.id.btn_complete_info;
      ShapedLabelView btnCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteInfo == null) {
        break missingId;
      }

      id = R.id.btn_sex_boy;
      ShapedLabelView btnSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (btnSexBoy == null) {
        break missingId;
      }

      id = R.id.btn_sex_girl;
      ShapedLabelView btnSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (btnSexGirl == null) {
        break missingId;
      }

      // Looked up as a child even though it has the same type as the root; the two are separate
      // views.
      id = R.id.cl_improve_content;
      ShapedConstraintLayout clImproveContent = ViewBindings.findChildViewById(rootView, id);
      if (clImproveContent == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.flHeadUpload;
      ShapedFrameLayout flHeadUpload = ViewBindings.findChildViewById(rootView, id);
      if (flHeadUpload == null) {
        break missingId;
      }

      id = R.id.ivInfoHead;
      ShapedImageView ivInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHead == null) {
        break missingId;
      }

      id = R.id.ll_input_sex;
      LinearLayout llInputSex = ViewBindings.findChildViewById(rootView, id);
      if (llInputSex == null) {
        break missingId;
      }

      id = R.id.rlInputBirthday;
      ShapedRelativeLayout rlInputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBirthday == null) {
        break missingId;
      }

      id = R.id.rlInputName;
      ShapedRelativeLayout rlInputName = ViewBindings.findChildViewById(rootView, id);
      if (rlInputName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_nick;
      TextView tvInputNick = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNick == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root of the wrong type
      // therefore throws ClassCastException only when no id is missing; otherwise the missing id
      // is reported first.
      return new ActivityInproveInfoBinding((ShapedConstraintLayout) rootView, btnCompleteInfo,
          btnSexBoy, btnSexGirl, clImproveContent, etUsername, flHeadUpload, ivInfoHead,
          llInputSex, rlInputBirthday, rlInputName, tvBirthday, tvInfoTitle, tvInputNick);
    }
    // "id" holds the lookup that failed, and getResourceName gives its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
