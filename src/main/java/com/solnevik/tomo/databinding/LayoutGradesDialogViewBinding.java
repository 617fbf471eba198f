/*
 * Binds layout_grades_dialog_view to six typed fields under a ConstraintLayout root: an edit
 * field, two ShapedTextViews, a PrinterTextView, a ShapedLabelView and a MoveEffectRelativeLayout.
 * The inflate overloads build the view tree and pass its root to bind. bind resolves the six ids
 * in order and returns a binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedEditText;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.PrinterTextView;

public final class LayoutGradesDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's only ShapedEditText. The binding only holds the reference, so reading or clearing
   * its text is left to the caller.
   */
  @NonNull
  public final ShapedEditText inputBlessing;

  @NonNull
  public final ShapedTextView inputSureBtn;

  @NonNull
  public final PrinterTextView printerText;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  /**
   * Despite its name, tvSure is typed as MoveEffectRelativeLayout, and bind casts its lookup to
   * that type. A view of another type under this id throws a ClassCastException.
   */
  @NonNull
  public final MoveEffectRelativeLayout tvSure;

  @NonNull
  public final ShapedTextView tvSure2;

  private LayoutGradesDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedEditText inputBlessing, @NonNull ShapedTextView inputSureBtn,
      @NonNull PrinterTextView printerText, @NonNull ShapedLabelView tvAgreeText,
      @NonNull MoveEffectRelativeLayout tvSure, @NonNull ShapedTextView tvSure2) {
    this.rootView = rootView;
    this.inputBlessing = inputBlessing;
    this.inputSureBtn = inputSureBtn;
    this.printerText = printerText;
    this.tvAgreeText = tvAgreeText;
    this.tvSure = tvSure;
    this.tvSure2 = tvSure2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradesDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradesDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching resolves the root's LayoutParams from parent and
    // returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.layout_grades_dialog_view, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradesDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup exits here with id unchanged. For example, if tv_agree_text is absent, the
    // first three views were found, id is R.id.tv_agree_text, and tv_sure and tv_sure2 are never
    // checked.
    missingId: {
      id = R.id.input_blessing;
      ShapedEditText inputBlessing = ViewBindings.findChildViewById(rootView, id);
      if (inputBlessing == null) {
        break missingId;
      }

      id = R.id.input_sure_btn;
      ShapedTextView inputSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputSureBtn == null) {
        break missingId;
      }

      id = R.id.printerText;
      PrinterTextView printerText = ViewBindings.findChildViewById(rootView, id);
      if (printerText == null) {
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

      id = R.id.tv_sure2;
      ShapedTextView tvSure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSure2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutGradesDialogViewBinding((ConstraintLayout) rootView, inputBlessing,
          inputSureBtn, printerText, tvAgreeText, tvSure, tvSure2);
    }
    // Converts the failed id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
