/*
 * Gives typed access to the item_little_classroome_answer layout: a FrameLayout root holding a
 * ShapedTextView and an ImageView. inflate builds the tree unattached, adds it to a parent on
 * request and delegates to bind. bind finds answer, then answer_status, and returns a binding only
 * when both are present. Otherwise it throws a NullPointerException with the missing resource's
 * name.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ItemLittleClassroomeAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedTextView answer;

  @NonNull
  public final ImageView answerStatus;

  private ItemLittleClassroomeAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedTextView answer, @NonNull ImageView answerStatus) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerStatus = answerStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLittleClassroomeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLittleClassroomeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the answer root itself. addView attaches
    // it only when requested, and it fails on a null parent.
    View root = inflater.inflate(R.layout.item_little_classroome_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLittleClassroomeAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      // If the view with this ID is not a ShapedTextView, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      ShapedTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_status;
      ImageView answerStatus = ViewBindings.findChildViewById(rootView, id);
      if (answerStatus == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException.
      return new ItemLittleClassroomeAnswerBinding((FrameLayout) rootView, answer, answerStatus);
    }
    // id still holds the lookup that returned null, so the message names answer or answer_status,
    // whichever was checked and missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
