/*
 * Binds the views of layout_unpair_notice2 to typed fields by the same path. inflate builds the
 * tree from that layout and passes its root to bind, which finds each required child by ID, wraps
 * the title include in LayoutUnpairTitleBinding, and calls the private constructor. The first
 * absent child ends binding with a NullPointerException naming its ID, so every field of an
 * instance is set. Several IDs are shared with layout_unpair_notice1, such as check_text, line,
 * notice and title, and here they refer to the views of this layout.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class LayoutUnpairNotice2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ConstraintLayout, so this layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgUnpairSealed;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ShapedConstraintLayout emotionRecord;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ShapedImageView line;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView recordNum;

  @NonNull
  public final TextView recordTips;

  /**
   * The nested binding for the included title layout, built from the child found under R.id.title.
   */
  @NonNull
  public final LayoutUnpairTitleBinding title;

  /**
   * Private, so only bind creates instances, and only after all eleven lookups have returned
   * non-null.
   */
  private LayoutUnpairNotice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgUnpairSealed, @NonNull TextView checkText, @NonNull ImageView checkView,
      @NonNull ShapedConstraintLayout emotionRecord, @NonNull AvatarView ivOtherAvatar,
      @NonNull AvatarView ivSelfAvatar, @NonNull ShapedImageView line, @NonNull TextView notice,
      @NonNull TextView recordNum, @NonNull TextView recordTips,
      @NonNull LayoutUnpairTitleBinding title) {
    this.rootView = rootView;
    this.bgUnpairSealed = bgUnpairSealed;
    this.checkText = checkText;
    this.checkView = checkView;
    this.emotionRecord = emotionRecord;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.line = line;
    this.notice = notice;
    this.recordNum = recordNum;
    this.recordTips = recordTips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static LayoutUnpairNotice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnpairNotice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout's own root and
    // never parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_unpair_notice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUnpairNotice2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // A break skips the return below and leaves id at the failing ID. If record_num is missing, id
    // stays R.id.record_num, and record_tips and title are never looked up.
    missingId: {
      id = R.id.bg_unpair_sealed;
      ImageView bgUnpairSealed = ViewBindings.findChildViewById(rootView, id);
      if (bgUnpairSealed == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.emotion_record;
      ShapedConstraintLayout emotionRecord = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecord == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      ShapedImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.record_num;
      TextView recordNum = ViewBindings.findChildViewById(rootView, id);
      if (recordNum == null) {
        break missingId;
      }

      id = R.id.record_tips;
      TextView recordTips = ViewBindings.findChildViewById(rootView, id);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is bound as its own layout instead of being kept as a plain View.
      LayoutUnpairTitleBinding binding_title = LayoutUnpairTitleBinding.bind(title);

      // The cast runs only once all lookups have succeeded; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new LayoutUnpairNotice2Binding((ConstraintLayout) rootView, bgUnpairSealed, checkText,
          checkView, emotionRecord, ivOtherAvatar, ivSelfAvatar, line, notice, recordNum,
          recordTips, binding_title);
    }
    // Reached only via a break. The int ID becomes its package:type/entry resource name, so a
    // failed emotion_record lookup yields a message ending in id/emotion_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
