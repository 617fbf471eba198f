/*
 * Inflates or binds the item_bubble layout and holds its ConstraintLayout root, four tail
 * ImageViews, the tailLeft and tailRight containers and a TypewriterTextView. bind looks up these
 * seven children by id in order and throws on the first one absent. A binding is therefore only
 * ever built with every view present.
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
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView;

public final class ItemBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tail1;

  @NonNull
  public final ImageView tail12;

  @NonNull
  public final ImageView tail2;

  @NonNull
  public final ImageView tail22;

  @NonNull
  public final ConstraintLayout tailLeft;

  @NonNull
  public final ConstraintLayout tailRight;

  @NonNull
  public final TypewriterTextView tv;

  private ItemBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tail1,
      @NonNull ImageView tail12, @NonNull ImageView tail2, @NonNull ImageView tail22,
      @NonNull ConstraintLayout tailLeft, @NonNull ConstraintLayout tailRight,
      @NonNull TypewriterTextView tv) {
    this.rootView = rootView;
    this.tail1 = tail1;
    this.tail12 = tail12;
    this.tail2 = tail2;
    this.tail22 = tail22;
    this.tailLeft = tailLeft;
    this.tailRight = tailRight;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the bubble root even when a
    // parent is passed; addView below performs the optional attachment.
    View root = inflater.inflate(R.layout.item_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still naming the view just searched for, which
    // the code after the block reports.
    missingId: {
      id = R.id.tail1;
      ImageView tail1 = ViewBindings.findChildViewById(rootView, id);
      if (tail1 == null) {
        break missingId;
      }

      // The id tail1_2 fills the field tail12, and tail2_2 fills tail22 below, so look for the
      // underscored ids in the layout when changing these views.
      id = R.id.tail1_2;
      ImageView tail12 = ViewBindings.findChildViewById(rootView, id);
      if (tail12 == null) {
        break missingId;
      }

      id = R.id.tail2;
      ImageView tail2 = ViewBindings.findChildViewById(rootView, id);
      if (tail2 == null) {
        break missingId;
      }

      id = R.id.tail2_2;
      ImageView tail22 = ViewBindings.findChildViewById(rootView, id);
      if (tail22 == null) {
        break missingId;
      }

      id = R.id.tailLeft;
      ConstraintLayout tailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tailLeft == null) {
        break missingId;
      }

      id = R.id.tailRight;
      ConstraintLayout tailRight = ViewBindings.findChildViewById(rootView, id);
      if (tailRight == null) {
        break missingId;
      }

      // The view with id tv must be a TypewriterTextView. A view of another type makes the
      // implicit cast on this generic assignment throw ClassCastException.
      id = R.id.tv;
      TypewriterTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemBubbleBinding((ConstraintLayout) rootView, tail1, tail12, tail2, tail22,
          tailLeft, tailRight, tv);
    }
    // Example: with tail1 through tailRight present but tv missing, id equals R.id.tv here, and
    // the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
