/*
 * Gives typed access to the five required views of the activity_logout layout. Either inflate
 * method inflates the layout and passes the tree to bind, and bind can also wrap a tree inflated
 * elsewhere. It checks each view by id in field order and returns an instance only if all of them
 * exist. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout logoutAgreement;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ShapedTextView tvLogout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ImageView ivBack, @NonNull LinearLayout logoutAgreement,
      @NonNull FrameLayout titleBar, @NonNull ShapedTextView tvLogout) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.ivBack = ivBack;
    this.logoutAgreement = logoutAgreement;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against it without
    // attaching. When attachToParent is true, the root is added explicitly below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view. Example: with
    // cb_privacy present but iv_back missing, the exception names iv_back and the later three
    // views are never looked up.
    missingId: {
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logoutAgreement;
      LinearLayout logoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (logoutAgreement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ShapedTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivityLogoutBinding((ConstraintLayout) rootView, cbPrivacy, ivBack,
          logoutAgreement, titleBar, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
