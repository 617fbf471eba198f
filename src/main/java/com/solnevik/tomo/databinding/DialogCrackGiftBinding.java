/*
 * Creates or wraps the view tree of the dialog_crack_gift layout, with a RelativeLayout root, and
 * holds references to its ImageView and accept ShapedTextView. inflate inflates the layout and
 * passes it to bind, which requires both ids in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogCrackGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrackGift;

  @NonNull
  public final ShapedTextView tvAcceptGift;

  /**
   * Private, so an instance only comes from bind after both lookups succeed.
   */
  private DialogCrackGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCrackGift,
      @NonNull ShapedTextView tvAcceptGift) {
    this.rootView = rootView;
    this.ivCrackGift = ivCrackGift;
    this.tvAcceptGift = tvAcceptGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater; a true flag with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_crack_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrackGiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id pointing at the missing view; for example, if
    // iv_crack_gift is absent, tv_accept_gift is never searched.
    missingId: {
      id = R.id.iv_crack_gift;
      ImageView ivCrackGift = ViewBindings.findChildViewById(rootView, id);
      if (ivCrackGift == null) {
        break missingId;
      }

      id = R.id.tv_accept_gift;
      ShapedTextView tvAcceptGift = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGift == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or a ClassCastException is thrown.
      return new DialogCrackGiftBinding((RelativeLayout) rootView, ivCrackGift, tvAcceptGift);
    }
    // Resolves the failing id to its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
