/*
 * Gives typed access to the single custom view, combine, inside the view_diary_scene_combine
 * layout. inflate builds the view tree and passes it to bind. bind looks up combine by id, casts
 * the root to ConstraintLayout, and either returns a binding holding both or throws an exception
 * naming the missing id.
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
import com.solnevik.tomo.view.scene.DiaryMultiSceneCombineView;

public final class ViewDiarySceneCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiaryMultiSceneCombineView combine;

  private ViewDiarySceneCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiaryMultiSceneCombineView combine) {
    this.rootView = rootView;
    this.combine = combine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySceneCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySceneCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout params from parent, and the addView call below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_scene_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySceneCombineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.combine;
      DiaryMultiSceneCombineView combine = ViewBindings.findChildViewById(rootView, id);
      if (combine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // while combine itself was found among the root's descendants.
      return new ViewDiarySceneCombineBinding((ConstraintLayout) rootView, combine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
