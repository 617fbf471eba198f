/*
 * Holds typed references to the six children of the dialog_music_effect layout: three text views,
 * two image views and one plain View. inflate builds the tree and passes it to bind. bind searches
 * for each child by id in a fixed order and throws on the first one missing. The fields are set
 * once in the private constructor and never change.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class DialogMusicEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bkMusicTitle;

  @NonNull
  public final TextView effectMusicTitle;

  /**
   * Typed as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView switchBgMusic;

  @NonNull
  public final ImageView switchEffectMusic;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored in order. The two ImageView parameters, and likewise the three TextView
   * ones, could be swapped without a compile error, so the call in bind must keep this order.
   */
  private DialogMusicEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bkMusicTitle, @NonNull TextView effectMusicTitle, @NonNull View line,
      @NonNull ImageView switchBgMusic, @NonNull ImageView switchEffectMusic,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bkMusicTitle = bkMusicTitle;
    this.effectMusicTitle = effectMusicTitle;
    this.line = line;
    this.switchBgMusic = switchBgMusic;
    this.switchEffectMusic = switchEffectMusic;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so that the root itself is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_music_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that the exception names the first absent view. For example,
    // if switch_effect_music is missing after the first four were found, title is never looked up
    // and the message names switch_effect_music.
    missingId: {
      id = R.id.bk_music_title;
      TextView bkMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (bkMusicTitle == null) {
        break missingId;
      }

      id = R.id.effect_music_title;
      TextView effectMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectMusicTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_bg_music;
      ImageView switchBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchBgMusic == null) {
        break missingId;
      }

      id = R.id.switch_effect_music;
      ImageView switchEffectMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchEffectMusic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException unless
      // the root is a ConstraintLayout.
      return new DialogMusicEffectBinding((ConstraintLayout) rootView, bkMusicTitle,
          effectMusicTitle, line, switchBgMusic, switchEffectMusic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
