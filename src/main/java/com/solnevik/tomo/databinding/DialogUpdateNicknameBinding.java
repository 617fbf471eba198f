/*
 * Binds the nickname dialog layout R.layout.dialog_update_nickname. inflate builds the tree and
 * passes the root to bind. bind requires six views: the name input, two container layouts, the
 * cancel and confirm buttons, and the count text. It returns them together with the
 * ConstraintLayout root in one binding, so callers can reach every one without searching again.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapedLinearLayout shapedLinearLayout;

  @NonNull
  public final ShapedTextView tvCancel;

  @NonNull
  public final ShapedTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private DialogUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull FrameLayout frameLayout,
      @NonNull ShapedLinearLayout shapedLinearLayout, @NonNull ShapedTextView tvCancel,
      @NonNull ShapedTextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.frameLayout = frameLayout;
    this.shapedLinearLayout = shapedLinearLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only sets layout params. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is et_name, frameLayout, shapedLinearLayout, tv_cancel, tv_confirm,
    // tv_count, and the first absent id stops the block with id still set to it.
    missingId: {
      id = R.id.et_name;
      // The result is cast to EditText on assignment, so a different view class under et_name
      // throws ClassCastException.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // The two container views are checked like the others, so removing either id from the layout
      // makes bind throw.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.shapedLinearLayout;
      ShapedLinearLayout shapedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapedLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogUpdateNicknameBinding((ConstraintLayout) rootView, etName, frameLayout,
          shapedLinearLayout, tvCancel, tvConfirm, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without tv_count the message ends in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
