/*
 * Binds the bottom dialog layout R.layout.dialog_state_bottom. inflate creates the tree and passes
 * its root to bind, which resolves the album and take-photo text views and the mask view. These
 * are kept in final fields so the caller can reach them directly.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class DialogStateBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSelectAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final View viewMask;

  private DialogStateBottomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSelectAlbum, @NonNull TextView tvTakePhoto, @NonNull View viewMask) {
    this.rootView = rootView;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvTakePhoto = tvTakePhoto;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so a non-null parent only supplies layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_state_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order tvSelectAlbum, tvTakePhoto, viewMask, and id keeps the one
    // being tried when the block is left.
    missingId: {
      id = R.id.tvSelectAlbum;
      TextView tvSelectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAlbum == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // The mask is typed as a plain View, so a view of any class with this id passes the check.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout.
      return new DialogStateBottomBinding((FrameLayout) rootView, tvSelectAlbum, tvTakePhoto,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without viewMask gives a message ending in the resource name of
    // R.id.viewMask.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
