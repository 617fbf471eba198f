/*
 * Binds the dialog_class_choose layout: a FrameLayout root holding a RecyclerView, a title, a
 * label and a MoveEffectRelativeLayout. The inflate overloads build the tree and pass it to bind,
 * which resolves the four children in order and builds the binding only when all are found. The
 * RecyclerView is exposed as-is, and this class sets no adapter or layout manager on it.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogClassChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed without any adapter or layout manager. Whoever holds the binding must configure it
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final ShapedTextView classTitle;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  @NonNull
  public final MoveEffectRelativeLayout tvSure;

  private DialogClassChooseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView classList, @NonNull ShapedTextView classTitle,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvSure) {
    this.rootView = rootView;
    this.classList = classList;
    this.classTitle = classTitle;
    this.tvAgreeText = tvAgreeText;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflating.
    View root = inflater.inflate(R.layout.dialog_class_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassChooseBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Children are checked in the order class_list, class_title, tv_agree_text, tv_sure. For
    // example, an empty FrameLayout passed in fails at the first lookup, and the message names
    // class_list.
    missingId: {
      id = R.id.class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.class_title;
      ShapedTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MoveEffectRelativeLayout tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise a ClassCastException is thrown
      // here.
      return new DialogClassChooseBinding((FrameLayout) rootView, classList, classTitle,
          tvAgreeText, tvSure);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
