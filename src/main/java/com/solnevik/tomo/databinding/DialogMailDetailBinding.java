/*
 * Holds typed references to the views of the dialog_mail_detail layout, a FrameLayout root with 24
 * required descendants covering the letter stage, its decorative images, the header and text rows,
 * a reward list and a claim button. Callers get a binding from one of the inflate overloads, which
 * both end in bind, or by passing an inflated view straight to bind. bind fetches the views one at
 * a time in a fixed order and returns only when every lookup succeeds. The first missing view ends
 * the lookups with a NullPointerException carrying that view's resource name. Fields are final and
 * set once in the private constructor, so a binding never changes after bind returns.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class DialogMailDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomContentMask;

  @NonNull
  public final ShapedTextView claimBtn;

  @NonNull
  public final FrameLayout detailAvatarLayer;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LottieAnimationView ivAnimate;

  @NonNull
  public final AvatarView ivDetailAvatar;

  @NonNull
  public final ImageView ivDetailBouquet;

  @NonNull
  public final ImageView ivDetailEnvelope;

  @NonNull
  public final ImageView ivDetailPaper;

  @NonNull
  public final ImageView ivDetailPostmark;

  @NonNull
  public final ImageView ivDetailStars;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ConstraintLayout mailContentBox;

  /**
   * Not looked up as a child: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout mailDetailRoot;

  @NonNull
  public final FrameLayout mailDetailStage;

  @NonNull
  public final LinearLayout mailHeaderRow;

  @NonNull
  public final LinearLayout mailTextContainer;

  @NonNull
  public final ShapedConstraintLayout receiveView;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final View topContentMask;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null; rootView and mailDetailRoot arrive as the same object.
   */
  private DialogMailDetailBinding(@NonNull FrameLayout rootView, @NonNull View bottomContentMask,
      @NonNull ShapedTextView claimBtn, @NonNull FrameLayout detailAvatarLayer,
      @NonNull TextView giftTitle, @NonNull LottieAnimationView ivAnimate,
      @NonNull AvatarView ivDetailAvatar, @NonNull ImageView ivDetailBouquet,
      @NonNull ImageView ivDetailEnvelope, @NonNull ImageView ivDetailPaper,
      @NonNull ImageView ivDetailPostmark, @NonNull ImageView ivDetailStars,
      @NonNull ImageView ivPin, @NonNull ConstraintLayout mailContentBox,
      @NonNull FrameLayout mailDetailRoot, @NonNull FrameLayout mailDetailStage,
      @NonNull LinearLayout mailHeaderRow, @NonNull LinearLayout mailTextContainer,
      @NonNull ShapedConstraintLayout receiveView, @NonNull RecyclerView rewardList,
      @NonNull ScrollView svContent, @NonNull View topContentMask, @NonNull TextView tvContent,
      @NonNull TextView tvCreateDate, @NonNull TextView tvSenderName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContentMask = bottomContentMask;
    this.claimBtn = claimBtn;
    this.detailAvatarLayer = detailAvatarLayer;
    this.giftTitle = giftTitle;
    this.ivAnimate = ivAnimate;
    this.ivDetailAvatar = ivDetailAvatar;
    this.ivDetailBouquet = ivDetailBouquet;
    this.ivDetailEnvelope = ivDetailEnvelope;
    this.ivDetailPaper = ivDetailPaper;
    this.ivDetailPostmark = ivDetailPostmark;
    this.ivDetailStars = ivDetailStars;
    this.ivPin = ivPin;
    this.mailContentBox = mailContentBox;
    this.mailDetailRoot = mailDetailRoot;
    this.mailDetailStage = mailDetailStage;
    this.mailHeaderRow = mailHeaderRow;
    this.mailTextContainer = mailTextContainer;
    this.receiveView = receiveView;
    this.rewardList = rewardList;
    this.svContent = svContent;
    this.topContentMask = topContentMask;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvSenderName = tvSenderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build matching layout params without
    // attaching; the attach happens only through the flag below.
    View root = inflater.inflate(R.layout.dialog_mail_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMailDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in the order written and stop at the first null, so only the earliest missing
    // view is reported; if both tvContent and tvTitle were absent, the message would name
    // tvContent and tvTitle would never be searched.
    missingId: {
      id = R.id.bottomContentMask;
      // Declared as a plain View, so any view class under this id is accepted; the typed fields
      // below instead throw ClassCastException at assignment if the layout holds a different class
      // under their id.
      View bottomContentMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentMask == null) {
        break missingId;
      }

      id = R.id.claim_btn;
      ShapedTextView claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.detailAvatarLayer;
      FrameLayout detailAvatarLayer = ViewBindings.findChildViewById(rootView, id);
      if (detailAvatarLayer == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      // Requires a LottieAnimationView under iv_animate; a plain ImageView there would pass the
      // null check but fail the cast when assigned.
      LottieAnimationView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.ivDetailAvatar;
      // AvatarView is an app class, so the layout must declare this exact type or a subclass under
      // ivDetailAvatar.
      AvatarView ivDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailAvatar == null) {
        break missingId;
      }

      id = R.id.ivDetailBouquet;
      ImageView ivDetailBouquet = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBouquet == null) {
        break missingId;
      }

      id = R.id.ivDetailEnvelope;
      ImageView ivDetailEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailEnvelope == null) {
        break missingId;
      }

      id = R.id.ivDetailPaper;
      ImageView ivDetailPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPaper == null) {
        break missingId;
      }

      id = R.id.ivDetailPostmark;
      ImageView ivDetailPostmark = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPostmark == null) {
        break missingId;
      }

      id = R.id.ivDetailStars;
      ImageView ivDetailStars = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStars == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.mailContentBox;
      ConstraintLayout mailContentBox = ViewBindings.findChildViewById(rootView, id);
      if (mailContentBox == null) {
        break missingId;
      }

      // No lookup and no null check: the root stands in for this field, so it can never be the
      // missing view, and the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout mailDetailRoot = (FrameLayout) rootView;

      id = R.id.mailDetailStage;
      FrameLayout mailDetailStage = ViewBindings.findChildViewById(rootView, id);
      if (mailDetailStage == null) {
        break missingId;
      }

      id = R.id.mailHeaderRow;
      LinearLayout mailHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (mailHeaderRow == null) {
        break missingId;
      }

      id = R.id.mailTextContainer;
      LinearLayout mailTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailTextContainer == null) {
        break missingId;
      }

      id = R.id.receive_view;
      // ShapedConstraintLayout is a ConstraintLayout subtype from the fastkit library, so the
      // layout must declare it, not a plain ConstraintLayout, under receive_view.
      ShapedConstraintLayout receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.reward_list;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.topContentMask;
      View topContentMask = ViewBindings.findChildViewById(rootView, id);
      if (topContentMask == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means all 24 child lookups returned non-null; the root is cast again
      // here because the constructor needs it both as rootView and as mailDetailRoot.
      return new DialogMailDetailBinding((FrameLayout) rootView, bottomContentMask, claimBtn,
          detailAvatarLayer, giftTitle, ivAnimate, ivDetailAvatar, ivDetailBouquet,
          ivDetailEnvelope, ivDetailPaper, ivDetailPostmark, ivDetailStars, ivPin,
          mailContentBox, mailDetailRoot, mailDetailStage, mailHeaderRow, mailTextContainer,
          receiveView, rewardList, svContent, topContentMask, tvContent, tvCreateDate, tvSenderName,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
