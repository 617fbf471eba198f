/*
 * Wraps the dialog_pet_little_classroom layout in an object that holds its root ConstraintLayout
 * and typed, non-null references to eight views found by id. Callers either use inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind is
 * the only caller of the private constructor, so each field it fills has passed a null check. A
 * tree that lacks any of the ids makes bind throw rather than return a partial object.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogPetLittleClassroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedConstraintLayout addAttribute;

  @NonNull
  public final ImageView addAttributeIcon;

  @NonNull
  public final ShapedTextView addAttributeNum;

  @NonNull
  public final ShapedTextView addAttributeText;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ShapedTextView dialogContent;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ShapedTextView tvSure;

  private DialogPetLittleClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedConstraintLayout addAttribute, @NonNull ImageView addAttributeIcon,
      @NonNull ShapedTextView addAttributeNum, @NonNull ShapedTextView addAttributeText,
      @NonNull RecyclerView answerList, @NonNull ShapedTextView dialogContent,
      @NonNull ConstraintLayout dialogView, @NonNull ShapedTextView tvSure) {
    this.rootView = rootView;
    this.addAttribute = addAttribute;
    this.addAttributeIcon = addAttributeIcon;
    this.addAttributeNum = addAttributeNum;
    this.addAttributeText = addAttributeText;
    this.answerList = answerList;
    this.dialogContent = dialogContent;
    this.dialogView = dialogView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetLittleClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller must
    // add getRoot() to its dialog or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetLittleClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the parent, if given, only supplies layout params. The
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pet_little_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetLittleClassroomBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching. When a lookup returns null and breaks out of
    // the labelled block, id still holds the missing view's id, and no later view is searched for.
    int id;
    missingId: {
      id = R.id.add_attribute;
      ShapedConstraintLayout addAttribute = ViewBindings.findChildViewById(rootView, id);
      if (addAttribute == null) {
        break missingId;
      }

      id = R.id.add_attribute_icon;
      ImageView addAttributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeIcon == null) {
        break missingId;
      }

      id = R.id.add_attribute_num;
      ShapedTextView addAttributeNum = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeNum == null) {
        break missingId;
      }

      id = R.id.add_attribute_text;
      ShapedTextView addAttributeText = ViewBindings.findChildViewById(rootView, id);
      if (addAttributeText == null) {
        break missingId;
      }

      id = R.id.answer_list;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ShapedTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapedTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed; the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new DialogPetLittleClassroomBinding((ConstraintLayout) rootView, addAttribute,
          addAttributeIcon, addAttributeNum, addAttributeText, answerList, dialogContent,
          dialogView, tvSure);
    }
    // Java keeps labels and variables apart, so this local can share the label's name. A layout
    // without answer_list, for example, leaves id at R.id.answer_list, and the message ends with
    // its full resource name in package:id/answer_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
