/*
 * Binds the views of the activity_pet_detail layout to typed, non-null fields so callers can reach
 * each one without searching the view tree themselves. Callers either inflate the layout through
 * one of the inflate methods or pass an existing root to bind, and both paths end in bind. bind
 * looks up every required child in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws at the first missing one. The root must be a ConstraintLayout,
 * because it is cast to that type twice.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ActivityPetDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it holds the same object as the public main
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedFrameLayout frameLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ShapedConstraintLayout infoCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapedImageView ivFriendAvatar;

  @NonNull
  public final ShapedImageView ivPetImage;

  @NonNull
  public final ShapedImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Not searched for by id: bind casts the root itself into this field, so main and getRoot()
   * always return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final StatusBarHost statusBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ShapedTextView tvBg2;

  @NonNull
  public final ShapedTextView tvBg3;

  @NonNull
  public final ShapedTextView tvCardBg2;

  @NonNull
  public final TextView tvFriendCalled;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvPetBirthday;

  @NonNull
  public final TextView tvPetHoroscope;

  @NonNull
  public final TextView tvPetId;

  @NonNull
  public final TextView tvPetLogTitle;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvSelfCalled;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final TextView tvTitle;

  private ActivityPetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedFrameLayout frameLayout, @NonNull ImageView imageView5,
      @NonNull ShapedConstraintLayout infoCard, @NonNull ImageView ivBack,
      @NonNull ShapedImageView ivFriendAvatar, @NonNull ShapedImageView ivPetImage,
      @NonNull ShapedImageView ivSelfAvatar, @NonNull ImageView ivStamp, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull Space space2, @NonNull StatusBarHost statusBar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull FrameLayout titleBar,
      @NonNull ShapedTextView tvBg2, @NonNull ShapedTextView tvBg3,
      @NonNull ShapedTextView tvCardBg2, @NonNull TextView tvFriendCalled,
      @NonNull TextView tvFriendName, @NonNull TextView tvPetBirthday,
      @NonNull TextView tvPetHoroscope, @NonNull TextView tvPetId, @NonNull TextView tvPetLogTitle,
      @NonNull TextView tvPetName, @NonNull TextView tvSelfCalled, @NonNull TextView tvSelfName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView5 = imageView5;
    this.infoCard = infoCard;
    this.ivBack = ivBack;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivPetImage = ivPetImage;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivStamp = ivStamp;
    this.ivTitle = ivTitle;
    this.main = main;
    this.recyclerView = recyclerView;
    this.space = space;
    this.space2 = space2;
    this.statusBar = statusBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleBar = titleBar;
    this.tvBg2 = tvBg2;
    this.tvBg3 = tvBg3;
    this.tvCardBg2 = tvCardBg2;
    this.tvFriendCalled = tvFriendCalled;
    this.tvFriendName = tvFriendName;
    this.tvPetBirthday = tvPetBirthday;
    this.tvPetHoroscope = tvPetHoroscope;
    this.tvPetId = tvPetId;
    this.tvPetLogTitle = tvPetLogTitle;
    this.tvPetName = tvPetName;
    this.tvSelfCalled = tvSelfCalled;
    this.tvSelfName = tvSelfName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build the root's layout params
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the inflater returns the
    // layout's own root rather than the parent, which is the view bind needs. The parent is still
    // used to build layout params. When attachToParent is true, parent must be non-null or the
    // addView call fails.
    View root = inflater.inflate(R.layout.activity_pet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind apply no matter how the layout was
    // created.
    return bind(root);
  }

  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so when a lookup fails and control leaves the block,
    // id still holds the id that was not found.
    int id;
    // Every lookup breaks out of this labeled block on null, and only a run in which all lookups
    // succeed reaches the return. For example, if iv_back is absent, the first three lookups
    // succeed, id becomes R.id.iv_back, the break fires and the message names iv_back; the ids
    // after it are never checked.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The generic return type is taken from the variable, so a view of another class under this
      // id fails with ClassCastException rather than null.
      ShapedFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.infoCard;
      ShapedConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      ShapedImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pet_image;
      ShapedImageView ivPetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPetImage == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      ShapedImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_stamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root is cast here without a null check or lookup, so this field cannot trigger the
      // missing-id path; a root of another type throws ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The order of these lookups decides which id is reported when several are missing: only the
      // first absent one in this sequence is named.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHost statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bg2;
      ShapedTextView tvBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg2 == null) {
        break missingId;
      }

      id = R.id.tv_bg3;
      ShapedTextView tvBg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg3 == null) {
        break missingId;
      }

      id = R.id.tv_card_bg2;
      ShapedTextView tvCardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBg2 == null) {
        break missingId;
      }

      id = R.id.tv_friend_called;
      TextView tvFriendCalled = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCalled == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_pet_birthday;
      TextView tvPetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvPetBirthday == null) {
        break missingId;
      }

      id = R.id.tv_pet_horoscope;
      TextView tvPetHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvPetHoroscope == null) {
        break missingId;
      }

      id = R.id.tv_pet_id;
      TextView tvPetId = ViewBindings.findChildViewById(rootView, id);
      if (tvPetId == null) {
        break missingId;
      }

      id = R.id.tv_pet_log_title;
      TextView tvPetLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_self_called;
      TextView tvSelfCalled = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCalled == null) {
        break missingId;
      }

      id = R.id.tv_self_name;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter and is also passed as main, so
      // both fields refer to the same view.
      return new ActivityPetDetailBinding((ConstraintLayout) rootView, frameLayout, imageView5,
          infoCard, ivBack, ivFriendAvatar, ivPetImage, ivSelfAvatar, ivStamp, ivTitle, main,
          recyclerView, space, space2, statusBar, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, titleBar, tvBg2, tvBg3, tvCardBg2,
          tvFriendCalled, tvFriendName, tvPetBirthday, tvPetHoroscope, tvPetId, tvPetLogTitle,
          tvPetName, tvSelfCalled, tvSelfName, tvTitle);
    }
    // Turns the failing id back into its full resource name so the message identifies the view by
    // name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name. No partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
