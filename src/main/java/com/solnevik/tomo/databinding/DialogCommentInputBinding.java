/*
 * Creates or wraps the view tree of the dialog_comment_input layout, with a LinearLayout root, and
 * holds references to its comment EditText and send ShapedTextView. inflate hands the inflated
 * root to bind, which looks up both views in order and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ShapedTextView tvSend;

  /**
   * Private: bind supplies the three views only after both lookups have succeeded.
   */
  private DialogCommentInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ShapedTextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With only two lookups, a failure leaves id at either R.id.et_comment or R.id.tv_send, and
    // the message names that one.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapedTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another type throws
      // ClassCastException.
      return new DialogCommentInputBinding((LinearLayout) rootView, etComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
