/*
 * Creates or wraps the view tree of the dialog_alarm layout, whose root is a ShapedLinearLayout,
 * and holds typed references to its three text views. inflate runs the layout inflation and then
 * bind, which finds the confirm, content and title views in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  private final ShapedLinearLayout rootView;

  @NonNull
  public final ShapedTextView tvAlarmConfirm;

  @NonNull
  public final TextView tvAlarmContent;

  @NonNull
  public final TextView tvAlarmTitle;

  /**
   * Reached only from bind, with all three child views already checked for null.
   */
  private DialogAlarmBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull ShapedTextView tvAlarmConfirm, @NonNull TextView tvAlarmContent,
      @NonNull TextView tvAlarmTitle) {
    this.rootView = rootView;
    this.tvAlarmConfirm = tvAlarmConfirm;
    this.tvAlarmContent = tvAlarmContent;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  /**
   * Gives back the root as ShapedLinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that view's id; success returns from
    // inside it.
    missingId: {
      id = R.id.tv_alarm_confirm;
      ShapedTextView tvAlarmConfirm = ViewBindings.findChildViewById(rootView, id);
      // If tv_alarm_confirm is absent, the lookups stop here and the message names that id, even
      // if the other two are missing as well.
      if (tvAlarmConfirm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_content;
      TextView tvAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // Casting requires dialog_alarm's root to be a ShapedLinearLayout; any other root type
      // throws ClassCastException.
      return new DialogAlarmBinding((ShapedLinearLayout) rootView, tvAlarmConfirm, tvAlarmContent,
          tvAlarmTitle);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
