/*
 * Binds the dialog_pay_choose layout to typed fields. The layout is inflated, and bind looks up
 * seven required children by id before handing them, with the FrameLayout root, to the private
 * constructor. Callers read the fields and call getRoot to place the tree. Lookup fails on the
 * first absent id with a NullPointerException that names it.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class DialogPayChooseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this FrameLayout type directly so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayOptions;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  private DialogPayChooseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llPayOptions, @NonNull LinearLayout llWechat,
      @NonNull TextView tvAlipay, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llPayOptions = llPayOptions;
    this.llWechat = llWechat;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: the root comes back detached and without layout
   * params derived from a parent.
   */
  @NonNull
  public static DialogPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is the layout
    // root rather than parent. Attaching follows by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. Views are
    // checked in field order, and later ones are not searched after a miss.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_options;
      LinearLayout llPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPayOptions == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, otherwise a
      // ClassCastException is thrown here.
      return new DialogPayChooseBinding((FrameLayout) rootView, ivAlipay, ivWechat, llAlipay,
          llPayOptions, llWechat, tvAlipay, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
