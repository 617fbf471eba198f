/*
 * Binds the ConstraintLayout root of R.layout.view_scene_actor_label to six required children: a
 * nested ConstraintLayout (colLeft), four ImageViews (leftLeft, leftRight, rightLeft, rightRight)
 * and a TextView (tv). Both inflate overloads end in bind, which checks the ids in a fixed order.
 * bind constructs the binding only when all six are present, so the public fields are never null
 * on a returned instance.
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

public final class ViewSceneActorLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colLeft;

  @NonNull
  public final ImageView leftLeft;

  @NonNull
  public final ImageView leftRight;

  @NonNull
  public final ImageView rightLeft;

  @NonNull
  public final ImageView rightRight;

  @NonNull
  public final TextView tv;

  /**
   * Four parameters share the ImageView type, so their order must follow the fields exactly;
   * swapping two would still compile and bind the wrong image views.
   */
  private ViewSceneActorLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colLeft, @NonNull ImageView leftLeft,
      @NonNull ImageView leftRight, @NonNull ImageView rightLeft,
      @NonNull ImageView rightRight, @NonNull TextView tv) {
    this.rootView = rootView;
    this.colLeft = colLeft;
    this.leftLeft = leftLeft;
    this.leftRight = leftRight;
    this.rightLeft = rightLeft;
    this.rightRight = rightRight;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneActorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no LayoutParams come from the layout root's attributes until the view
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneActorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since attaching there would make inflate return parent.
    // addView attaches the inflated root afterwards, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_scene_actor_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneActorLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.colLeft;
      ConstraintLayout colLeft = ViewBindings.findChildViewById(rootView, id);
      if (colLeft == null) {
        break missingId;
      }

      id = R.id.leftLeft;
      ImageView leftLeft = ViewBindings.findChildViewById(rootView, id);
      if (leftLeft == null) {
        break missingId;
      }

      id = R.id.leftRight;
      ImageView leftRight = ViewBindings.findChildViewById(rootView, id);
      if (leftRight == null) {
        break missingId;
      }

      id = R.id.rightLeft;
      ImageView rightLeft = ViewBindings.findChildViewById(rootView, id);
      if (rightLeft == null) {
        break missingId;
      }

      id = R.id.rightRight;
      ImageView rightRight = ViewBindings.findChildViewById(rootView, id);
      if (rightRight == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ViewSceneActorLabelBinding((ConstraintLayout) rootView, colLeft, leftLeft, leftRight,
          rightLeft, rightRight, tv);
    }
    // id is the first missing view in lookup order; for example, with tv absent, all five earlier
    // lookups succeed and the message ends in ":id/tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
