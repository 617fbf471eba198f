/*
 * Binds view_scene_standby to five typed fields: a Space, a ConstraintLayout, a LinearLayout, a
 * TextView, and a SpineView from the Spine Android runtime. Callers either inflate or bind an
 * existing view. bind checks each id in order and returns an instance only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esotericsoftware.spine.android.SpineView;
import com.solnevik.tomo.R;

public final class ViewSceneStandbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerLine;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final SpineView spineView;

  @NonNull
  public final TextView tvMainVoice;

  /**
   * Private; only bind constructs it, after all five lookups succeeded.
   */
  private ViewSceneStandbyBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerLine,
      @NonNull ConstraintLayout colBottom, @NonNull LinearLayout llSelector,
      @NonNull SpineView spineView, @NonNull TextView tvMainVoice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.colBottom = colBottom;
    this.llSelector = llSelector;
    this.spineView = spineView;
    this.tvMainVoice = tvMainVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_scene_standby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneStandbyBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.centerLine;
      Space centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.spineView;
      // The lookup is cast to SpineView on assignment, so another view class at this id raises
      // ClassCastException rather than the missing-view error.
      SpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewSceneStandbyBinding((ConstraintLayout) rootView, centerLine, colBottom,
          llSelector, spineView, tvMainVoice);
    }
    // E.g. if spineView is absent after the first three lookups succeed, the message ends in
    // id/spineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
