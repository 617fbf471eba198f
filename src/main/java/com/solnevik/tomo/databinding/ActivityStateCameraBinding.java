/*
 * Holds typed references to the camera screen's views: a bottom bar, close, shutter and switch
 * controls, a CameraX preview surface, and one plain view. The inflate methods build the layout
 * and pass it to bind. bind looks up each view by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ActivityStateCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnShutter;

  @NonNull
  public final ImageView btnSwitch;

  /**
   * CameraX preview surface; this class only stores the reference, and nothing here connects it to
   * a camera.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as a plain View, so any subclass-specific calls need a cast by the caller.
   */
  @NonNull
  public final View viewtake;

  private ActivityStateCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView btnClose, @NonNull FrameLayout btnShutter,
      @NonNull ImageView btnSwitch, @NonNull PreviewView previewView, @NonNull View viewtake) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.btnShutter = btnShutter;
    this.btnSwitch = btnSwitch;
    this.previewView = previewView;
    this.viewtake = viewtake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root. Attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_state_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it names the first missing view, checked in this
    // order: bottomBar, btnClose, btnShutter, btnSwitch, previewView, viewtake.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      FrameLayout btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewtake;
      View viewtake = ViewBindings.findChildViewById(rootView, id);
      if (viewtake == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException even
      // though every lookup succeeded.
      return new ActivityStateCameraBinding((ConstraintLayout) rootView, bottomBar, btnClose,
          btnShutter, btnSwitch, previewView, viewtake);
    }
    // Resolves the ID to its resource name for the message; a missing btnShutter, for example,
    // yields text ending in :id/btnShutter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
