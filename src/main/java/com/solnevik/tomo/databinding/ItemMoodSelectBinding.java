/*
 * Holds typed references to the four views of a mood selection item: the icon, two flag images and
 * the name text. An inflate overload inflates the layout and passes it to bind, which looks up
 * each child by id and throws on the first one absent. getRoot returns the constraint layout root
 * for placing the item.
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

import com.solnevik.tomo.R;

public final class ItemMoodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivColorFlag;

  @NonNull
  public final ImageView ivSelectFlag;

  @NonNull
  public final TextView tvMoodName;

  private ItemMoodSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivColorFlag, @NonNull ImageView ivSelectFlag,
      @NonNull TextView tvMoodName) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivColorFlag = ivColorFlag;
    this.ivSelectFlag = ivSelectFlag;
    this.tvMoodName = tvMoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: inflating with false keeps the returned view as the item root, and
    // the addView call below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mood_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of checks decides which id the error names: with icon present and both flags
    // absent, ivColorFlag is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivColorFlag;
      ImageView ivColorFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivColorFlag == null) {
        break missingId;
      }

      id = R.id.ivSelectFlag;
      ImageView ivSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFlag == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      TextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodName == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all four children are found.
      return new ItemMoodSelectBinding((ConstraintLayout) rootView, icon, ivColorFlag, ivSelectFlag,
          tvMoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
