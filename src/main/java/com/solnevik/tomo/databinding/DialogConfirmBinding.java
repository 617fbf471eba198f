/*
 * Creates or wraps the view tree of the dialog_confirm layout and keeps typed references to its
 * ShapedConstraintLayout root and six children: a close icon, a Space, title and content texts,
 * and positive and negative buttons. Both inflate overloads funnel into bind, which requires every
 * one of the six ids, the Space included. The first id that is not found ends the search and is
 * reported by name in a NullPointerException.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapedTextView tvNegative;

  @NonNull
  public final ShapedTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, once all six children are known to be present.
   */
  private DialogConfirmBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Space space, @NonNull TextView tvContent,
      @NonNull ShapedTextView tvNegative, @NonNull ShapedTextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.space = space;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as ShapedConstraintLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds the root's LayoutParams for that
    // container; the add happens below only if requested.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding its value for the message; a successful run
    // returns before leaving the block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space carries no content, but its lookup is required like the others, so a layout
      // without R.id.space fails to bind.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      ShapedTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        // For example, if tv_negative is missing, the lookups for iv_close, space and tv_content
        // have already succeeded, id stays R.id.tv_negative, and tv_positive and tv_title are
        // never checked.
        break missingId;
      }

      id = R.id.tv_positive;
      ShapedTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ShapedConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogConfirmBinding((ShapedConstraintLayout) rootView, ivClose, space, tvContent,
          tvNegative, tvPositive, tvTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
