/*
 * Binds the LinearLayout root of R.layout.view_pet_unmatch to its one required ImageView,
 * ivPetUnmatch. The inflate overloads inflate the layout and pass its root to bind. bind returns a
 * binding only if that ImageView is found; otherwise it throws, naming the missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ViewPetUnmatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPetUnmatch;

  private ViewPetUnmatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPetUnmatch) {
    this.rootView = rootView;
    this.ivPetUnmatch = ivPetUnmatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetUnmatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetUnmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. The attach is done by addView so that
    // root stays the inflated view; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_pet_unmatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetUnmatchBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_pet_unmatch;
      ImageView ivPetUnmatch = ViewBindings.findChildViewById(rootView, id);
      if (ivPetUnmatch == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a LinearLayout.
      return new ViewPetUnmatchBinding((LinearLayout) rootView, ivPetUnmatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
