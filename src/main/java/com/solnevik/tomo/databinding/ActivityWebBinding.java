/*
 * Creates or wraps the view tree of the activity_web layout and holds typed references to its
 * ConstraintLayout root and nine child views, including a WebComponent, a LottieAnimationView and
 * the state_loading and state_error containers. Either inflate overload inflates the layout,
 * optionally attaches it, and hands the result to bind. bind checks each child id in order and
 * throws a NullPointerException naming the first missing one, so an instance exists only when all
 * nine child views were found. The references are final and are set once, in the private
 * constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.webview.WebComponent;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final LinearLayout stateError;

  @NonNull
  public final ShapedFrameLayout stateLoading;

  @NonNull
  public final StatusBarHost statusBar;

  @NonNull
  public final ShapedTextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebComponent webView;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why each field
   * can be declared non-null.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoadFailed, @NonNull LottieAnimationView ivLoading,
      @NonNull LinearLayout stateError, @NonNull ShapedFrameLayout stateLoading,
      @NonNull StatusBarHost statusBar, @NonNull ShapedTextView tvRefresh, @NonNull TextView tvTitle,
      @NonNull WebComponent webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoadFailed = ivLoadFailed;
    this.ivLoading = ivLoading;
    this.stateError = stateError;
    this.stateLoading = stateLoading;
    this.statusBar = statusBar;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type that bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which suits callers that set the returned
    // root themselves, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that LayoutParams are built for it; attaching is handled
    // separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // On the first failed lookup, break jumps past this block with id naming the view that failed;
    // the return at the end of the block is the only way out on success.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_load_failed;
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.state_error;
      LinearLayout stateError = ViewBindings.findChildViewById(rootView, id);
      if (stateError == null) {
        break missingId;
      }

      id = R.id.state_loading;
      ShapedFrameLayout stateLoading = ViewBindings.findChildViewById(rootView, id);
      // Earlier ids keep their place in the order; for example, if state_loading is absent, the
      // four earlier lookups succeed, id stays R.id.state_loading, and statusBar through webView
      // are never searched.
      if (stateLoading == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHost statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      ShapedTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebComponent webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so inflating or binding a tree whose root is another
      // type fails with ClassCastException.
      return new ActivityWebBinding((ConstraintLayout) rootView, ivBack, ivLoadFailed, ivLoading,
          stateError, stateLoading, statusBar, tvRefresh, tvTitle, webView);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
