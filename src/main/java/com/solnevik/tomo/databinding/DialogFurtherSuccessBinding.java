/*
 * Binds the views of the dialog_further_success layout into typed final fields. That layout has a
 * FrameLayout root holding a class icon and name, a grades text, a notice icon and title, an agree
 * label and a MoveEffectRelativeLayout. The inflate overloads inflate the layout and pass the root
 * to bind, which is also usable directly on an inflated root. bind resolves each child by id in a
 * fixed order and stops at the first one it cannot find. The private constructor stores the nine
 * children and the root, so the fields stay fixed for the binding's lifetime.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogFurtherSuccessBinding implements ViewBinding {
  /**
   * The root is a plain FrameLayout, while the shaped ConstraintLayout holding further_info is
   * only a child field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedImageView classIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final ShapedConstraintLayout furtherInfo;

  @NonNull
  public final TextView gradesName;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ShapedTextView noticeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  /**
   * Typed as the app's MoveEffectRelativeLayout, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final MoveEffectRelativeLayout tvFurther;

  private DialogFurtherSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView classIcon, @NonNull TextView className,
      @NonNull ShapedConstraintLayout furtherInfo, @NonNull TextView gradesName,
      @NonNull ImageView noticeIcon, @NonNull ShapedTextView noticeTitle, @NonNull TextView title,
      @NonNull ShapedLabelView tvAgreeText, @NonNull MoveEffectRelativeLayout tvFurther) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.className = className;
    this.furtherInfo = furtherInfo;
    this.gradesName = gradesName;
    this.noticeIcon = noticeIcon;
    this.noticeTitle = noticeTitle;
    this.title = title;
    this.tvAgreeText = tvAgreeText;
    this.tvFurther = tvFurther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFurtherSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, giving a root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFurtherSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the inflated root.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_further_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFurtherSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it holding the first missing id. For
    // instance, a layout lacking notice_title passes the first five lookups, then breaks with id
    // equal to R.id.notice_title.
    missingId: {
      id = R.id.class_icon;
      ShapedImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.further_info;
      ShapedConstraintLayout furtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfo == null) {
        break missingId;
      }

      id = R.id.grades_name;
      TextView gradesName = ViewBindings.findChildViewById(rootView, id);
      if (gradesName == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_title;
      ShapedTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_further;
      MoveEffectRelativeLayout tvFurther = ViewBindings.findChildViewById(rootView, id);
      if (tvFurther == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new DialogFurtherSuccessBinding((FrameLayout) rootView, classIcon, className,
          furtherInfo, gradesName, noticeIcon, noticeTitle, title, tvAgreeText, tvFurther);
    }
    // Only reached after a failed lookup; the resource name makes the exception identify the
    // missing view by name rather than by its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
