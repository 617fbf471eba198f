/*
 * Creates or wraps the view tree of the activity_state_publish layout and holds typed, final
 * references to its root and eight child views. Both inflate overloads end in bind, which looks up
 * each child id in a fixed order and constructs the object only when all eight are found. If one
 * is absent, bind throws a NullPointerException naming the first missing id, and no partial object
 * is ever returned. Once built, an instance holds nothing but these view references and never
 * changes them.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.mc.fastkit.view.shape.ShapedEditText;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RoundImageView;

public final class ActivityStatePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupState;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundImageView rvCover;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ShapedEditText tvStateTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes in only views it has already
   * checked for null.
   */
  private ActivityStatePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupState, @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivSend, @NonNull LinearLayout llContent, @NonNull RoundImageView rvCover,
      @NonNull TextView tvHint, @NonNull ShapedEditText tvStateTitle) {
    this.rootView = rootView;
    this.chipGroupState = chipGroupState;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.llContent = llContent;
    this.rvCover = rvCover;
    this.tvHint = tvHint;
    this.tvStateTitle = tvStateTitle;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the type bind casts it to, so callers need no
   * cast of the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's LayoutParams are built for that container, but passes false so
    // that adding the view is left to the check below.
    View root = inflater.inflate(R.layout.activity_state_publish, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatePublishBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, while
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.chipGroupState;
      ChipGroup chipGroupState = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null; for example, if chipGroupState is found but clTop is not,
      // id stays R.id.clTop and the remaining six lookups are skipped.
      if (chipGroupState == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RoundImageView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      ShapedEditText tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStatePublishBinding((ConstraintLayout) rootView, chipGroupState, clTop,
          ivBack, ivSend, llContent, rvCover, tvHint, tvStateTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
