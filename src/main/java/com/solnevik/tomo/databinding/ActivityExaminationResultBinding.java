/*
 * Binds the examination result layout to a typed field; its one required child is the included
 * title bar. Inflating and direct binding both end in bind. bind finds that child, wraps it in its
 * own binding and throws if it is absent.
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

public final class ActivityExaminationResultBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ViewCommonTitlebarWithstatebarBinding titleBar;

  private ActivityExaminationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonTitlebarWithstatebarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so root stays the inflated layout's own root and is
    // never the parent.
    View root = inflater.inflate(R.layout.activity_examination_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the title bar's own bind finds one of its required children missing, that exception
      // comes out of this call instead of the one below.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewCommonTitlebarWithstatebarBinding binding_titleBar = ViewCommonTitlebarWithstatebarBinding.bind(titleBar);

      return new ActivityExaminationResultBinding((ConstraintLayout) rootView, binding_titleBar);
    }
    // The block has a single lookup, so after a break id always names titleBar and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
