/*
 * Binds the study attribute dialog layout. The inflate overloads parse
 * R.layout.dialog_study_attribute and hand the root to bind. bind resolves the title, the back
 * image and the attribute list by id, then builds the binding around the root cast to
 * ConstraintLayout. A missing view stops bind with a NullPointerException naming its resource, so
 * a returned binding always has all three references set.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogStudyAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedTextView classTitle;

  @NonNull
  public final ShapedImageView ivBack;

  @NonNull
  public final RecyclerView rvAttributes;

  private DialogStudyAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedTextView classTitle, @NonNull ShapedImageView ivBack,
      @NonNull RecyclerView rvAttributes) {
    this.rootView = rootView;
    this.classTitle = classTitle;
    this.ivBack = ivBack;
    this.rvAttributes = rvAttributes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies layout params without attaching. addView
    // attaches only when asked, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_study_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyAttributeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found. The lookups run class_title, ivBack, rvAttributes in that order.
    int id;
    missingId: {
      id = R.id.class_title;
      ShapedTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ShapedImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      return new DialogStudyAttributeBinding((ConstraintLayout) rootView, classTitle, ivBack,
          rvAttributes);
    }
    // Only reached by a break. getResourceName turns the id into its package:id/name form for the
    // message, for example ending in id/ivBack when the back image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
