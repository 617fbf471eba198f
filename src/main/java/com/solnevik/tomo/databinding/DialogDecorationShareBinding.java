/*
 * Binds the views of the dialog_decoration_share layout, a share card with a preview image, QR
 * container, residence code texts, speech bubble and a starred title group, into typed final
 * fields. The inflate overloads produce the root view, and bind resolves each child by id in
 * alphabetical field order. One field, dialogRoot, is not looked up at all: it is the root itself.
 * As in the other bindings, the first child that cannot be found stops the work and is reported by
 * name in a NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.WeeklySignInBubbleTextView;

public final class DialogDecorationShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final ImageView character;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id, so getRoot() and
   * this field always return the same view.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ShapedImageView previewImage;

  /**
   * Only a container reference is kept; what is placed inside it is decided outside this class.
   */
  @NonNull
  public final ShapedFrameLayout qrContainer;

  @NonNull
  public final TextView residenceCode;

  @NonNull
  public final TextView residenceCodeLabel;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final WeeklySignInBubbleTextView speechBubble;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout nested under the root, separate from dialogRoot, which holds the title and
   * its two star images in the layout.
   */
  @NonNull
  public final ConstraintLayout titleGroup;

  @NonNull
  public final ImageView titleStarEnd;

  @NonNull
  public final ImageView titleStarStart;

  private DialogDecorationShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBackground, @NonNull ImageView character,
      @NonNull ConstraintLayout dialogRoot, @NonNull ShapedImageView previewImage,
      @NonNull ShapedFrameLayout qrContainer, @NonNull TextView residenceCode,
      @NonNull TextView residenceCodeLabel, @NonNull MaterialCardView shareCard,
      @NonNull WeeklySignInBubbleTextView speechBubble, @NonNull TextView title,
      @NonNull ConstraintLayout titleGroup, @NonNull ImageView titleStarEnd,
      @NonNull ImageView titleStarStart) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.character = character;
    this.dialogRoot = dialogRoot;
    this.previewImage = previewImage;
    this.qrContainer = qrContainer;
    this.residenceCode = residenceCode;
    this.residenceCodeLabel = residenceCodeLabel;
    this.shareCard = shareCard;
    this.speechBubble = speechBubble;
    this.title = title;
    this.titleGroup = titleGroup;
    this.titleStarEnd = titleStarEnd;
    this.titleStarStart = titleStarStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecorationShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no parent-derived layout params until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the value handed to bind equal to the inflated root.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_decoration_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorationShareBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the first id that was not
    // found. For example, if qr_container is absent, the card_background, character and
    // preview_image steps succeed, and the exception then names qr_container.
    missingId: {
      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      // The root view itself is the dialog root
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      // dialogRoot needs no lookup, so it can never send control to the missing-id path. The id
      // left over from the character step is simply replaced here.
      id = R.id.preview_image;
      ShapedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.qr_container;
      ShapedFrameLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.residence_code;
      TextView residenceCode = ViewBindings.findChildViewById(rootView, id);
      if (residenceCode == null) {
        break missingId;
      }

      id = R.id.residence_code_label;
      TextView residenceCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (residenceCodeLabel == null) {
        break missingId;
      }

      id = R.id.share_card;
      MaterialCardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.speech_bubble;
      WeeklySignInBubbleTextView speechBubble = ViewBindings.findChildViewById(rootView, id);
      if (speechBubble == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Searched for under the root like every other child, so it must be a descendant of the root
      // and not the root itself, which is already covered by dialogRoot.
      id = R.id.title_group;
      ConstraintLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_star_end;
      ImageView titleStarEnd = ViewBindings.findChildViewById(rootView, id);
      if (titleStarEnd == null) {
        break missingId;
      }

      id = R.id.title_star_start;
      ImageView titleStarStart = ViewBindings.findChildViewById(rootView, id);
      if (titleStarStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView. A root of any other type
      // would already have failed at the dialogRoot cast above, with ClassCastException.
      return new DialogDecorationShareBinding((ConstraintLayout) rootView, cardBackground,
          character, dialogRoot, previewImage, qrContainer, residenceCode, residenceCodeLabel,
          shareCard, speechBubble, title, titleGroup, titleStarEnd, titleStarStart);
    }
    // Reached only through a break; getResourceName maps the stored int id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
