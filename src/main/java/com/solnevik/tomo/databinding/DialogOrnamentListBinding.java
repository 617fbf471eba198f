/*
 * Binds the dialog_ornament_list layout to typed fields. inflate builds the tree from the layout
 * resource, and bind fetches five required children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. A missing id aborts bind with a
 * NullPointerException naming that id, so a binding either holds every view or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ViewSceneBtn;

public final class DialogOrnamentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOrnamentList;

  @NonNull
  public final ViewSceneBtn tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogOrnamentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvOrnamentList, @NonNull ViewSceneBtn tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rvOrnamentList = rvOrnamentList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrnamentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root unless attachToParent is true, in which case
   * it must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogOrnamentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ornament_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrnamentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks out with id set to that view's
    // id. For example, if rv_ornament_list is missing, content_layout and iv_close are found first
    // and the message names rv_ornament_list.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_ornament_list;
      RecyclerView rvOrnamentList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrnamentList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ViewSceneBtn tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A tree whose top view is another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogOrnamentListBinding((ConstraintLayout) rootView, contentLayout, ivClose,
          rvOrnamentList, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
