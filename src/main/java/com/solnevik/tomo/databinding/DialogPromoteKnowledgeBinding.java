/*
 * Binds the dialog_promote_knowledge layout: inflate builds the tree and passes it to bind, which
 * finds five views by id under the root FrameLayout and hands them to the private constructor. A
 * tree lacking any of the five ids makes bind throw, so every public field of a returned instance
 * is non-null.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogPromoteKnowledgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapedTextView classTitle;

  @NonNull
  public final ShapedLinearLayout layoutConsultantExpert;

  @NonNull
  public final ShapedLinearLayout layoutGoLibrary;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvRemainTimes;

  private DialogPromoteKnowledgeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedTextView classTitle, @NonNull ShapedLinearLayout layoutConsultantExpert,
      @NonNull ShapedLinearLayout layoutGoLibrary, @NonNull TextView tvCoins,
      @NonNull TextView tvRemainTimes) {
    this.rootView = rootView;
    this.classTitle = classTitle;
    this.layoutConsultantExpert = layoutConsultantExpert;
    this.layoutGoLibrary = layoutGoLibrary;
    this.tvCoins = tvCoins;
    this.tvRemainTimes = tvRemainTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false. Attaching
    // happens through addView, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_promote_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteKnowledgeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can name the first id that was not found; the
    // lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.class_title;
      ShapedTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.layout_consultant_expert;
      ShapedLinearLayout layoutConsultantExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantExpert == null) {
        break missingId;
      }

      id = R.id.layout_go_library;
      ShapedLinearLayout layoutGoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoLibrary == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_remain_times;
      TextView tvRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimes == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogPromoteKnowledgeBinding((FrameLayout) rootView, classTitle,
          layoutConsultantExpert, layoutGoLibrary, tvCoins, tvRemainTimes);
    }
    // A layout without tv_coins, for example, produces a message ending in package:id/tv_coins.
    // The label and this local may share a name in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
