/*
 * Gives typed access to the six required views of the activity_login layout. Both inflate methods
 * inflate the layout and hand the tree to bind, which can also be called directly on an existing
 * tree. bind looks each view up by id and builds the instance only when all six are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animateLayout;

  @NonNull
  public final ShapedTextView animateView;

  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapedLabelView lvLogin;

  @NonNull
  public final ShapedLabelView lvPrivacy;

  /**
   * Private, so bind is the only way to get an instance, and it passes no null field.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animateLayout, @NonNull ShapedTextView animateView,
      @NonNull LottieAnimationView imageView, @NonNull ImageView imageView2,
      @NonNull ShapedLabelView lvLogin, @NonNull ShapedLabelView lvPrivacy) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.animateView = animateView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.lvLogin = lvLogin;
    this.lvPrivacy = lvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its LayoutParams from it, and false keeps the
    // inflater from attaching. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found. Example: if only lv_privacy is absent, the first five lookups succeed and the message
    // names lv_privacy.
    missingId: {
      id = R.id.animateLayout;
      FrameLayout animateLayout = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.animateView;
      ShapedTextView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lv_login;
      ShapedLabelView lvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lvLogin == null) {
        break missingId;
      }

      id = R.id.lv_privacy;
      ShapedLabelView lvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, animateLayout, animateView,
          imageView, imageView2, lvLogin, lvPrivacy);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
