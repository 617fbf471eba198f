/*
 * Inflates or wraps the crop screen layout and resolves its close and confirm icons, five ratio
 * radio buttons and their radio group into final fields. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It either builds the binding from all of them or
 * throws, naming the first view it could not find. Callers then read the public fields and
 * getRoot, and nothing changes after construction.
 */
package com.solnevik.pictureselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.pictureselector.R;

public final class ActivityCustomUcropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb34;

  @NonNull
  public final RadioButton rb916;

  @NonNull
  public final RadioButton rbF;

  @NonNull
  public final RadioButton rbO;

  @NonNull
  public final RadioGroup rgRatio;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityCustomUcropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull RadioButton rb11, @NonNull RadioButton rb34,
      @NonNull RadioButton rb916, @NonNull RadioButton rbF, @NonNull RadioButton rbO,
      @NonNull RadioGroup rgRatio) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.rb11 = rb11;
    this.rb34 = rb34;
    this.rb916 = rb916;
    this.rbF = rbF;
    this.rbO = rbO;
    this.rgRatio = rgRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomUcropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent
    // instead of the layout root. The parent only supplies layout params here, and attaching is
    // done by hand below so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_custom_ucrop, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so that case
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomUcropBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the exception below. Control reaches the return only when all eight lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.rb_1_1;
      RadioButton rb11 = ViewBindings.findChildViewById(rootView, id);
      if (rb11 == null) {
        break missingId;
      }

      id = R.id.rb_3_4;
      RadioButton rb34 = ViewBindings.findChildViewById(rootView, id);
      if (rb34 == null) {
        break missingId;
      }

      id = R.id.rb_9_16;
      RadioButton rb916 = ViewBindings.findChildViewById(rootView, id);
      if (rb916 == null) {
        break missingId;
      }

      id = R.id.rb_f;
      RadioButton rbF = ViewBindings.findChildViewById(rootView, id);
      if (rbF == null) {
        break missingId;
      }

      id = R.id.rb_o;
      RadioButton rbO = ViewBindings.findChildViewById(rootView, id);
      if (rbO == null) {
        break missingId;
      }

      id = R.id.rg_ratio;
      RadioGroup rgRatio = ViewBindings.findChildViewById(rootView, id);
      if (rgRatio == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type passed to bind
      // throws ClassCastException here.
      return new ActivityCustomUcropBinding((RelativeLayout) rootView, ivClose, ivOk, rb11, rb34,
          rb916, rbF, rbO, rgRatio);
    }
    // For example, if rb_9_16 is absent, id still holds R.id.rb_9_16 and the message ends with
    // that id's full resource name, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
