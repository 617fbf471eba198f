/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a view of its own. inflate requires the parent,
 * inflates R.layout.interplay_btn_conbine into it and then binds the parent. bind finds the
 * divider and the stub FrameLayout among the parent's children. There is no overload without a
 * parent.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class InterplayBtnConbineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout stub;

  private InterplayBtnConbineBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull FrameLayout stub) {
    this.rootView = rootView;
    this.divider = divider;
    this.stub = stub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterplayBtnConbineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form attaches, so the layout's views become children of parent;
    // the returned view is not kept.
    inflater.inflate(R.layout.interplay_btn_conbine, parent);
    return bind(parent);
  }

  @NonNull
  public static InterplayBtnConbineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stub;
      FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View whose children include both ids can be
      // bound, including a parent that also holds other views.
      return new InterplayBtnConbineBinding(rootView, divider, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
