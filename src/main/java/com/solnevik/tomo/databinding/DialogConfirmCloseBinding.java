/*
 * Binds the six required children of the dialog_confirm_close layout to typed final fields. The
 * two inflate overloads inflate the layout and pass its root to bind, while callers holding an
 * inflated root may call bind directly. bind throws on the first required child it cannot find, so
 * a returned instance always has every field set.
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

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogConfirmCloseBinding implements ViewBinding {
  /**
   * bind casts the root to ShapedConstraintLayout, so the layout's root element must be of that
   * class.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final MoveEffectRelativeLayout tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MoveEffectRelativeLayout tvDisagree;

  @NonNull
  public final ShapedLabelView tvNegative;

  @NonNull
  public final ShapedLabelView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after checking each view against null.
   */
  private DialogConfirmCloseBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull MoveEffectRelativeLayout tvAgree, @NonNull TextView tvContent,
      @NonNull MoveEffectRelativeLayout tvDisagree, @NonNull ShapedLabelView tvNegative,
      @NonNull ShapedLabelView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; with attachment fixed at false, the
    // inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm_close, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCloseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several children are missing, the
      // error names the earliest one.
      id = com.solnevik.tomo.R.id.tv_agree;
      MoveEffectRelativeLayout tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_disagree;
      MoveEffectRelativeLayout tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_negative;
      ShapedLabelView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_positive;
      ShapedLabelView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = com.solnevik.tomo.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root class that getRoot declares.
      return new DialogConfirmCloseBinding((ShapedConstraintLayout) rootView, tvAgree, tvContent,
          tvDisagree, tvNegative, tvPositive, tvTitle);
    }
    // Names the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
