/*
 * Binds the views of the layout_unpair_notice1 layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by ID, wraps
 * the title include in its own LayoutUnpairTitleBinding, and passes everything to the private
 * constructor. Every field is set once and never reassigned. A missing child stops binding with a
 * NullPointerException that names the first absent ID, so a partly filled binding is never
 * returned.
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

/**
 * Holds one reference per required view of one inflated tree, so callers reach children through
 * these fields instead of calling findViewById themselves.
 */
public final class LayoutUnpairNotice1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforeUnpairDayNum;

  @NonNull
  public final TextView beforeUnpairDayTitle;

  @NonNull
  public final TextView beforeUnpairPetName;

  @NonNull
  public final ImageView bgUnpairSealed;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final View ellipseView;

  @NonNull
  public final View ellipseViewEnd;

  /**
   * The end-prefixed and End-suffixed fields pair up by name with the beforeUnpair-prefixed and
   * plain-named fields (day number, day title, pet name, ellipse, pet icon, pet background,
   * container), giving two parallel sets of views.
   */
  @NonNull
  public final TextView endUnpairDayNum;

  @NonNull
  public final TextView endUnpairDayTitle;

  @NonNull
  public final TextView endUnpairPetName;

  @NonNull
  public final ImageView iconPet;

  @NonNull
  public final ImageView iconPetEnd;

  @NonNull
  public final AvatarView ivEndAvatar;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ShapedImageView line;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView petBk;

  @NonNull
  public final ImageView petBkEnd;

  /**
   * A nested binding for the included title layout rather than a raw view; its root is the child
   * found under R.id.title.
   */
  @NonNull
  public final LayoutUnpairTitleBinding title;

  @NonNull
  public final ShapedConstraintLayout unpairBefore;

  @NonNull
  public final ShapedConstraintLayout unpairEnd;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it copies
   * the references without further checks.
   */
  private LayoutUnpairNotice1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeUnpairDayNum, @NonNull TextView beforeUnpairDayTitle,
      @NonNull TextView beforeUnpairPetName, @NonNull ImageView bgUnpairSealed,
      @NonNull ImageView changeIcon, @NonNull TextView checkText, @NonNull ImageView checkView,
      @NonNull View ellipseView, @NonNull View ellipseViewEnd, @NonNull TextView endUnpairDayNum,
      @NonNull TextView endUnpairDayTitle, @NonNull TextView endUnpairPetName,
      @NonNull ImageView iconPet, @NonNull ImageView iconPetEnd, @NonNull AvatarView ivEndAvatar,
      @NonNull AvatarView ivOtherAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull ShapedImageView line, @NonNull TextView notice, @NonNull ImageView petBk,
      @NonNull ImageView petBkEnd, @NonNull LayoutUnpairTitleBinding title,
      @NonNull ShapedConstraintLayout unpairBefore, @NonNull ShapedConstraintLayout unpairEnd) {
    this.rootView = rootView;
    this.beforeUnpairDayNum = beforeUnpairDayNum;
    this.beforeUnpairDayTitle = beforeUnpairDayTitle;
    this.beforeUnpairPetName = beforeUnpairPetName;
    this.bgUnpairSealed = bgUnpairSealed;
    this.changeIcon = changeIcon;
    this.checkText = checkText;
    this.checkView = checkView;
    this.ellipseView = ellipseView;
    this.ellipseViewEnd = ellipseViewEnd;
    this.endUnpairDayNum = endUnpairDayNum;
    this.endUnpairDayTitle = endUnpairDayTitle;
    this.endUnpairPetName = endUnpairPetName;
    this.iconPet = iconPet;
    this.iconPetEnd = iconPetEnd;
    this.ivEndAvatar = ivEndAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.line = line;
    this.notice = notice;
    this.petBk = petBk;
    this.petBkEnd = petBkEnd;
    this.title = title;
    this.unpairBefore = unpairBefore;
    this.unpairEnd = unpairEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutUnpairNotice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnpairNotice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Passing parent still lets the root's layout params be built for that parent type.
    // Attaching is then done by hand below, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_unpair_notice1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required child is missing, root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutUnpairNotice1Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break skips
    // that return and leaves id holding the ID that failed. Lookups run in the fixed order shown,
    // so only the first missing ID is reported: if both change_icon and notice are absent, the
    // error names change_icon and notice is never searched for.
    missingId: {
      id = R.id.before_unpair_day_num;
      TextView beforeUnpairDayNum = ViewBindings.findChildViewById(rootView, id);
      if (beforeUnpairDayNum == null) {
        break missingId;
      }

      id = R.id.before_unpair_day_title;
      TextView beforeUnpairDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeUnpairDayTitle == null) {
        break missingId;
      }

      id = R.id.before_unpair_pet_name;
      TextView beforeUnpairPetName = ViewBindings.findChildViewById(rootView, id);
      if (beforeUnpairPetName == null) {
        break missingId;
      }

      id = R.id.bg_unpair_sealed;
      ImageView bgUnpairSealed = ViewBindings.findChildViewById(rootView, id);
      if (bgUnpairSealed == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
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

      id = R.id.ellipse_view;
      View ellipseView = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView == null) {
        break missingId;
      }

      id = R.id.ellipse_view_end;
      View ellipseViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (ellipseViewEnd == null) {
        break missingId;
      }

      id = R.id.end_unpair_day_num;
      TextView endUnpairDayNum = ViewBindings.findChildViewById(rootView, id);
      if (endUnpairDayNum == null) {
        break missingId;
      }

      id = R.id.end_unpair_day_title;
      TextView endUnpairDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (endUnpairDayTitle == null) {
        break missingId;
      }

      id = R.id.end_unpair_pet_name;
      TextView endUnpairPetName = ViewBindings.findChildViewById(rootView, id);
      if (endUnpairPetName == null) {
        break missingId;
      }

      id = R.id.icon_pet;
      ImageView iconPet = ViewBindings.findChildViewById(rootView, id);
      if (iconPet == null) {
        break missingId;
      }

      id = R.id.icon_pet_end;
      ImageView iconPetEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconPetEnd == null) {
        break missingId;
      }

      id = R.id.iv_end_avatar;
      AvatarView ivEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEndAvatar == null) {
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

      id = R.id.pet_bk;
      ImageView petBk = ViewBindings.findChildViewById(rootView, id);
      if (petBk == null) {
        break missingId;
      }

      id = R.id.pet_bk_end;
      ImageView petBkEnd = ViewBindings.findChildViewById(rootView, id);
      if (petBkEnd == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to LayoutUnpairTitleBinding.bind instead of
      // being stored directly.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutUnpairTitleBinding binding_title = LayoutUnpairTitleBinding.bind(title);

      id = R.id.unpair_before;
      ShapedConstraintLayout unpairBefore = ViewBindings.findChildViewById(rootView, id);
      if (unpairBefore == null) {
        break missingId;
      }

      id = R.id.unpair_end;
      ShapedConstraintLayout unpairEnd = ViewBindings.findChildViewById(rootView, id);
      if (unpairEnd == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-ID error.
      return new LayoutUnpairNotice1Binding((ConstraintLayout) rootView, beforeUnpairDayNum,
          beforeUnpairDayTitle, beforeUnpairPetName, bgUnpairSealed, changeIcon, checkText,
          checkView, ellipseView, ellipseViewEnd, endUnpairDayNum, endUnpairDayTitle,
          endUnpairPetName, iconPet, iconPetEnd, ivEndAvatar, ivOtherAvatar, ivSelfAvatar, line,
          notice, petBk, petBkEnd, binding_title, unpairBefore, unpairEnd);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so a failed check_text lookup gives a message ending in id/check_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
