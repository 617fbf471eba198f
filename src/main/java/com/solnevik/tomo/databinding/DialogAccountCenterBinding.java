/*
 * Binds the dialog_account_center layout, whose root is a LinearLayout, and exposes its three
 * child views. The inflate overloads create the tree and pass it to bind. bind checks btnLogout,
 * btnSignOut and tv_agree_text in that order, throws on the first one missing, and otherwise
 * builds the binding through the private constructor.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class DialogAccountCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final MoveEffectRelativeLayout btnSignOut;

  @NonNull
  public final ShapedLabelView tvAgreeText;

  private DialogAccountCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull MoveEffectRelativeLayout btnSignOut, @NonNull ShapedLabelView tvAgreeText) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSignOut = btnSignOut;
    this.tvAgreeText = tvAgreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so LayoutInflater drops the root's own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCenterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The ids here mix camelCase and snake_case names. The error message uses whichever name the
    // resource carries, for example com.solnevik.tomo:id/btnSignOut.
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      MoveEffectRelativeLayout btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise a ClassCastException
      // is thrown.
      return new DialogAccountCenterBinding((LinearLayout) rootView, btnLogout, btnSignOut,
          tvAgreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
