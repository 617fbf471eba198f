/*
 * Holds the views of the gender dialog layout R.layout.dialog_update_gender. inflate produces the
 * tree, and bind finds the cancel, female, male and save views under the ShapedLinearLayout root.
 * The resulting object gives direct access to those views through its fields and to the root
 * through getRoot.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogUpdateGenderBinding implements ViewBinding {
  @NonNull
  private final ShapedLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapedTextView tvFemale;

  @NonNull
  public final ShapedTextView tvMale;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private DialogUpdateGenderBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull ShapedTextView tvFemale,
      @NonNull ShapedTextView tvMale, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A non-null parent only gives layout params, and
    // attaching happens below so bind works on the same root either way.
    View root = inflater.inflate(R.layout.dialog_update_gender, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateGenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in the order tv_cancel, tv_female, tv_male, tv_save, and id holds the first
    // one that failed.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      // findChildViewById is generic, so the result is cast to ShapedTextView on assignment. A
      // plain TextView under tv_female would throw ClassCastException here rather than break.
      ShapedTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      ShapedTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ShapedLinearLayout.
      return new DialogUpdateGenderBinding((ShapedLinearLayout) rootView, tvCancel, tvFemale,
          tvMale, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_save gives a message ending in com.solnevik.tomo:id/tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
