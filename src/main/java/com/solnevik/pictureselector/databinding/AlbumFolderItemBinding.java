/*
 * Binds the album folder row layout: a cover image, a folder name text and a selection tag text,
 * held in final fields beside the root. The inflate overloads inflate album_folder_item and hand
 * the root to bind. bind looks up first_image, tv_folder_name and tv_select_tag in that order and
 * stops at the first one missing.
 */
package com.solnevik.pictureselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.solnevik.pictureselector.R;

public final class AlbumFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView firstImage;

  @NonNull
  public final MediumBoldTextView tvFolderName;

  @NonNull
  public final TextView tvSelectTag;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private AlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView firstImage, @NonNull MediumBoldTextView tvFolderName,
      @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.tvFolderName = tvFolderName;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the row root rather than the
    // parent, while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.album_folder_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFolderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the exception below; only when all three views are found does
    // control reach the return.
    missingId: {
      id = R.id.first_image;
      ImageFilterView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      MediumBoldTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
          tvSelectTag);
    }
    // For example, a row lacking tv_select_tag leaves id at R.id.tv_select_tag, and the message
    // carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
