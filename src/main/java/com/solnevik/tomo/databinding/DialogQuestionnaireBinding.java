/*
 * Binds the dialog_questionnaire layout's ten child views to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the root to bind. bind resolves each id in a fixed
 * order. It builds the instance through the private constructor only when every view is found, and
 * otherwise throws with the resource name of the first one missing. The root must be a
 * ConstraintLayout, and getRoot returns that same view.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as the layout's root class, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MoveEffectRelativeLayout btnFillQuestionnaire;

  @NonNull
  public final MoveEffectRelativeLayout btnNotRemind;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ShapedFrameLayout dialogPanel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapedLabelView tvFillQuestionnaire;

  @NonNull
  public final ShapedLabelView tvNotRemind;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before passing it; each field is final and set once here.
   */
  private DialogQuestionnaireBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView,
      @NonNull ImageView btnClose, @NonNull MoveEffectRelativeLayout btnFillQuestionnaire,
      @NonNull MoveEffectRelativeLayout btnNotRemind, @NonNull LinearLayout buttonGroup,
      @NonNull ShapedFrameLayout dialogPanel, @NonNull TextView tvContent,
      @NonNull ShapedLabelView tvFillQuestionnaire, @NonNull ShapedLabelView tvNotRemind,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btnClose = btnClose;
    this.btnFillQuestionnaire = btnFillQuestionnaire;
    this.btnNotRemind = btnNotRemind;
    this.buttonGroup = buttonGroup;
    this.dialogPanel = dialogPanel;
    this.tvContent = tvContent;
    this.tvFillQuestionnaire = tvFillQuestionnaire;
    this.tvNotRemind = tvNotRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: if inflate attached the view itself, it would return the parent instead
    // of the layout root, and bind would then look up and cast the wrong view. Any parent given
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding the
    // failing resource. The return inside runs only when every lookup has succeeded.
    missingId: {
      // Lookups run in this order, so when several views are absent the first in this sequence is
      // reported; a layout missing both btn_close and tv_title names btn_close.
      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fill_questionnaire;
      MoveEffectRelativeLayout btnFillQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (btnFillQuestionnaire == null) {
        break missingId;
      }

      id = R.id.btn_not_remind;
      MoveEffectRelativeLayout btnNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnNotRemind == null) {
        break missingId;
      }

      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.dialog_panel;
      ShapedFrameLayout dialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPanel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fill_questionnaire;
      ShapedLabelView tvFillQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvFillQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tv_not_remind;
      ShapedLabelView tvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogQuestionnaireBinding((ConstraintLayout) rootView, borderView, btnClose,
          btnFillQuestionnaire, btnNotRemind, buttonGroup, dialogPanel, tvContent,
          tvFillQuestionnaire, tvNotRemind, tvTitle);
    }
    // Converts the numeric id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
