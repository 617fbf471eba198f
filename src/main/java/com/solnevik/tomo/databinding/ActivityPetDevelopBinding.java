/*
 * Binds the activity_pet_develop layout, whose root must be a LinearLayout, to a binding with a
 * single required child view. Both inflate paths end in bind, which throws if iv_back_pet_develop
 * is missing.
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

public final class ActivityPetDevelopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackPetDevelop;

  private ActivityPetDevelopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackPetDevelop) {
    this.rootView = rootView;
    this.ivBackPetDevelop = ivBackPetDevelop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the layout's own root comes
    // back; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDevelopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Holds the id across the labeled block so that the error message can name it if the lookup
      // fails.
      id = R.id.iv_back_pet_develop;
      ImageView ivBackPetDevelop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPetDevelop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException.
      return new ActivityPetDevelopBinding((LinearLayout) rootView, ivBackPetDevelop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, so the message names the one id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
