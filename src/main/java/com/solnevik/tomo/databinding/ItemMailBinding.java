/*
 * Gives typed access to the item_mail layout: a ConstraintLayout root, also exposed as
 * mailItemRoot, plus ten children. Among the children are an AvatarView, a RelativeLayout,
 * ImageViews, TextViews and a plain View. inflate builds the tree unattached and passes its root
 * to bind. bind resolves the children in a fixed order, from gift_view through vector_989, and
 * builds the binding only after every lookup succeeds. The first lookup that returns null ends the
 * block, and the method then throws a NullPointerException naming that view's resource.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class ItemMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivNewBadge;

  /**
   * The same instance as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout mailItemRoot;

  @NonNull
  public final RelativeLayout metaRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReadState;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so whatever widget carries vector_989 is accepted without a type
   * check.
   */
  @NonNull
  public final View vector989;

  private ItemMailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivCard, @NonNull ImageView ivNewBadge,
      @NonNull ConstraintLayout mailItemRoot, @NonNull RelativeLayout metaRow,
      @NonNull TextView tvDate, @NonNull TextView tvReadState, @NonNull TextView tvSender,
      @NonNull TextView tvTitle, @NonNull View vector989) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.ivAvatar = ivAvatar;
    this.ivCard = ivCard;
    this.ivNewBadge = ivNewBadge;
    this.mailItemRoot = mailItemRoot;
    this.metaRow = metaRow;
    this.tvDate = tvDate;
    this.tvReadState = tvReadState;
    this.tvSender = tvSender;
    this.tvTitle = tvTitle;
    this.vector989 = vector989;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attach returns the mail item root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that view's ID so the exception can name it. For example,
    // if tvDate and tvTitle are both missing, the message names tvDate, since it is checked first.
    int id;
    missingId: {
      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is cast to AvatarView when assigned. If this ID is on some other view type, a
      // ClassCastException is thrown instead of the missing-view error.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivNewBadge;
      ImageView ivNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBadge == null) {
        break missingId;
      }

      // No lookup is made for the root alias, so it never triggers the missing-view exception;
      // only a non-ConstraintLayout root fails, with ClassCastException.
      ConstraintLayout mailItemRoot = (ConstraintLayout) rootView;

      id = R.id.metaRow;
      RelativeLayout metaRow = ViewBindings.findChildViewById(rootView, id);
      if (metaRow == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReadState;
      TextView tvReadState = ViewBindings.findChildViewById(rootView, id);
      if (tvReadState == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vector_989;
      View vector989 = ViewBindings.findChildViewById(rootView, id);
      if (vector989 == null) {
        break missingId;
      }

      // The ten children plus mailItemRoot must be passed in the constructor's parameter order.
      // Several neighbours share the ImageView or TextView type, so a swap between them would
      // still compile but bind the wrong views.
      return new ItemMailBinding((ConstraintLayout) rootView, giftView, ivAvatar, ivCard,
          ivNewBadge, mailItemRoot, metaRow, tvDate, tvReadState, tvSender, tvTitle, vector989);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
