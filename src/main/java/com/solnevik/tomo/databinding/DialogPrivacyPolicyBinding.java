/*
 * Wraps the privacy-policy dialog layout R.layout.dialog_privacy_policy as a view binding. inflate
 * builds the view tree, attaches it if asked, and hands the root to bind. bind looks up the scroll
 * area, the agree and disagree buttons, the body text and the title once, and stores them in final
 * fields. Callers then read those fields and getRoot instead of searching the tree again.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to the layout's
   * real root class.
   */
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final ShapedTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapedTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which finds every view before it calls
   * this constructor.
   */
  private DialogPrivacyPolicyBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ScrollView slContent, @NonNull ShapedTextView tvAgree,
      @NonNull TextView tvContent, @NonNull ShapedTextView tvDisagree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slContent = slContent;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params here,
    // and attaching is done below, so bind gets the new root in both cases.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order sl_content, tv_agree, tv_content, tv_disagree, tv_title, and id
    // holds the one being tried when the block is left early.
    missingId: {
      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      ShapedTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      ShapedTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapedConstraintLayout, such as a
      // root from a different layout.
      return new DialogPrivacyPolicyBinding((ShapedConstraintLayout) rootView, slContent, tvAgree,
          tvContent, tvDisagree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break. For example, if tv_agree is absent, the message ends
    // with its full resource name, com.solnevik.tomo:id/tv_agree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
