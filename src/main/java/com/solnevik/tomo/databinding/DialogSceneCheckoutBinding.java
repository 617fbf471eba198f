/*
 * Binds the dialog_scene_checkout layout, a ConstraintLayout root holding one SceneCheckoutView,
 * to a typed field. inflate inflates the layout without attaching it, optionally adds the root to
 * a parent, and then calls bind. bind either wraps the found view or throws, naming the missing
 * id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.scene.SceneCheckoutView;

public final class DialogSceneCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SceneCheckoutView checkoutView;

  /**
   * Private, so bind is the only way to construct this, after checkoutView has been found.
   */
  private DialogSceneCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SceneCheckoutView checkoutView) {
    this.rootView = rootView;
    this.checkoutView = checkoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so that bind receives the layout root rather than the parent; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scene_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // With only one lookup, the error path is reached only when checkoutView is absent, and the
    // message then names that id.
    missingId: {
      id = R.id.checkoutView;
      SceneCheckoutView checkoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new DialogSceneCheckoutBinding((ConstraintLayout) rootView, checkoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
