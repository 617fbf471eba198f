/*
 * Gives typed access to the views of a clean progress item: two images for the completed and not
 * completed states, two flag images and a stroke text view. inflate creates the view tree, and
 * bind resolves each child by id, returning a binding only when all five are found. Nothing here
 * decides which images show; callers set visibility or content through the public fields after
 * binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class ItemPetCleanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final ImageView imgNotCompleted;

  @NonNull
  public final ImageView ivCompletedFlag;

  @NonNull
  public final ImageView ivCurrentFlag;

  /**
   * Typed as StrokeTextView, so the view under tvText must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvText;

  private ItemPetCleanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCompleted, @NonNull ImageView imgNotCompleted,
      @NonNull ImageView ivCompletedFlag, @NonNull ImageView ivCurrentFlag,
      @NonNull StrokeTextView tvText) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.imgNotCompleted = imgNotCompleted;
    this.ivCompletedFlag = ivCompletedFlag;
    this.ivCurrentFlag = ivCurrentFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetCleanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetCleanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root takes layout params from that parent
    // while still being returned itself; attaching happens next, by hand.
    View root = inflater.inflate(R.layout.item_pet_clean_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetCleanProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // There are five lookups in order, and id is updated before each, so after a break it names
    // the failed one, for example imgNotCompleted when only that child is absent.
    missingId: {
      id = R.id.imgCompleted;
      ImageView imgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.imgNotCompleted;
      ImageView imgNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgNotCompleted == null) {
        break missingId;
      }

      id = R.id.ivCompletedFlag;
      ImageView ivCompletedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedFlag == null) {
        break missingId;
      }

      id = R.id.ivCurrentFlag;
      ImageView ivCurrentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentFlag == null) {
        break missingId;
      }

      id = R.id.tvText;
      StrokeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemPetCleanProgressBinding((ConstraintLayout) rootView, imgCompleted,
          imgNotCompleted, ivCompletedFlag, ivCurrentFlag, tvText);
    }
    // The name lookup uses the root's resources, so the message shows the full resource name
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
