/*
 * Creates or binds the interplay_service_common layout and exposes its ConstraintLayout root plus
 * eleven required children, including a SpineView and four ImageTextBtnView entries. Both inflate
 * overloads route through bind. bind checks each id in declaration order and throws on the first
 * absent one, so an instance exists only when all eleven views were found.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esotericsoftware.spine.android.SpineView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ImageTextBtnView;

public final class InterplayServiceCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colPetVoice;

  @NonNull
  public final ConstraintLayout colSpine;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final SpineView spineView;

  @NonNull
  public final ImageTextBtnView toArchives;

  @NonNull
  public final ImageTextBtnView toDiary;

  @NonNull
  public final ImageTextBtnView toSchool;

  @NonNull
  public final ImageTextBtnView toWork;

  @NonNull
  public final TextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  private InterplayServiceCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colPetVoice,
      @NonNull ConstraintLayout colSpine, @NonNull LinearLayout llSelector,
      @NonNull SpineView spineView, @NonNull ImageTextBtnView toArchives,
      @NonNull ImageTextBtnView toDiary, @NonNull ImageTextBtnView toSchool,
      @NonNull ImageTextBtnView toWork, @NonNull TextView tvMainVoice,
      @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.colPetVoice = colPetVoice;
    this.colSpine = colSpine;
    this.llSelector = llSelector;
    this.spineView = spineView;
    this.toArchives = toArchives;
    this.toDiary = toDiary;
    this.toSchool = toSchool;
    this.toWork = toWork;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterplayServiceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent container to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterplayServiceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and never the
    // parent. The parent, when given, still lets the inflater create matching LayoutParams, and
    // the optional attachment happens in the addView call below.
    View root = inflater.inflate(R.layout.interplay_service_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterplayServiceCommonBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the shared throw after this block, leaving id at the resource
    // id that failed.
    missingId: {
      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      id = R.id.colSpine;
      ConstraintLayout colSpine = ViewBindings.findChildViewById(rootView, id);
      if (colSpine == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.spineView;
      SpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the layout ids. So R.id.to_archives fills toArchives,
      // and to_diary, to_school and to_work fill the next three fields the same way.
      id = R.id.to_archives;
      ImageTextBtnView toArchives = ViewBindings.findChildViewById(rootView, id);
      if (toArchives == null) {
        break missingId;
      }

      id = R.id.to_diary;
      ImageTextBtnView toDiary = ViewBindings.findChildViewById(rootView, id);
      if (toDiary == null) {
        break missingId;
      }

      id = R.id.to_school;
      ImageTextBtnView toSchool = ViewBindings.findChildViewById(rootView, id);
      if (toSchool == null) {
        break missingId;
      }

      id = R.id.to_work;
      ImageTextBtnView toWork = ViewBindings.findChildViewById(rootView, id);
      if (toWork == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // Casting requires the inflated or supplied root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new InterplayServiceCommonBinding((ConstraintLayout) rootView, colBottom, colPetVoice,
          colSpine, llSelector, spineView, toArchives, toDiary, toSchool, toWork, tvMainVoice,
          tvPetVoice);
    }
    // Example: if the first four lookups succeed and spineView comes back null, id is
    // R.id.spineView here. The message is then "Missing required view with ID: " followed by that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
