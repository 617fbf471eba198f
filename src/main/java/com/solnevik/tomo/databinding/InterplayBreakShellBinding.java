/*
 * Wraps the interplay break shell layout in a binding whose eight child views are found once by id
 * and then held in final fields. The inflate overloads parse R.layout.interplay_break_shell and
 * delegate to bind. bind walks the ids in order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. Otherwise it casts the root to
 * ConstraintLayout and builds the binding. Field names follow the ids, except mainPetView, which
 * is looked up as main_petView.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.pet.CatView;

public final class InterplayBreakShellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  /**
   * A ConstraintLayout nested under the root, separate from rootView. getRoot returns the outer
   * one, not this or colPetVoice.
   */
  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final ImageView mainIcon;

  /**
   * Typed as CatView, so the view found at main_petView must be of that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CatView mainPetView;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  private InterplayBreakShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerLine, @NonNull ConstraintLayout colBottom,
      @NonNull ConstraintLayout colPetVoice, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull CatView mainPetView, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.llSelector = llSelector;
    this.mainIcon = mainIcon;
    this.mainPetView = mainPetView;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterplayBreakShellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and receives no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterplayBreakShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params. The attach is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.interplay_break_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterplayBreakShellBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it at the id that was not found. Views after
    // that one are never looked up.
    int id;
    missingId: {
      id = R.id.centerLine;
      Space centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.main_petView;
      CatView mainPetView = ViewBindings.findChildViewById(rootView, id);
      if (mainPetView == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with a ClassCastException
      // even after all eight views were found.
      return new InterplayBreakShellBinding((ConstraintLayout) rootView, centerLine, colBottom,
          colPetVoice, llSelector, mainIcon, mainPetView, tvMainVoice, tvPetVoice);
    }
    // Only reached by a break. For example, a missing tvPetVoice leaves id at R.id.tvPetVoice, and
    // the message ends in its id/tvPetVoice resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
