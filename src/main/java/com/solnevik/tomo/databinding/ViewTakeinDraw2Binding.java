/*
 * Inflates or wraps the view_takein_draw_2 layout and holds its ConstraintLayout root plus
 * btnConfirm, lottieView and mainIcon in final fields. It has the same child ids as the
 * view_takein_draw_1 binding, plus the btnConfirm view. Each path to an instance runs through
 * bind, which resolves the ids in order and constructs the binding only when all three are
 * present, so no field is ever null.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.ViewSceneBtn;

public final class ViewTakeinDraw2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSceneBtn btnConfirm;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView mainIcon;

  private ViewTakeinDraw2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSceneBtn btnConfirm, @NonNull LottieAnimationView lottieView,
      @NonNull ImageView mainIcon) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lottieView = lottieView;
    this.mainIcon = mainIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeinDraw2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeinDraw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater derive layout params while still
    // returning the layout root. The manual addView then requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_takein_draw_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeinDraw2Binding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // The order btnConfirm, lottieView, mainIcon decides which id is reported. For example, with
    // only mainIcon missing, the first two lookups succeed and the message names mainIcon.
    missingId: {
      id = R.id.btnConfirm;
      ViewSceneBtn btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewTakeinDraw2Binding((ConstraintLayout) rootView, btnConfirm, lottieView,
          mainIcon);
    }
    // id still holds the lookup that came back null, which is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
