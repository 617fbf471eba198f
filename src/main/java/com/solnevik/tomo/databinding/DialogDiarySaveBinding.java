/*
 * Binds the two children of the dialog_diary_save layout, a Lottie animation view and a title
 * text, under a ConstraintLayout root. Both inflate overloads end in bind, which resolves lottie
 * and then tvCardTitle. If either one is missing, bind throws a NullPointerException naming the
 * first absent id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;

public final class DialogDiarySaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvCardTitle;

  private DialogDiarySaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiarySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiarySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind always gets the inflated root. An
    // attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_diary_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiarySaveBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing lottie is reported even when tvCardTitle is also absent,
    // because the block breaks at the first failure.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogDiarySaveBinding((ConstraintLayout) rootView, lottie, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
