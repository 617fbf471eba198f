/*
 * Binds the interplay_common_btn_only layout, exposing its container and text views as typed
 * fields. inflate places the layout's views directly inside the caller's parent and then binds
 * that parent, so getRoot returns the caller's group. bind looks up container first, then
 * tvBtnText, and throws on the first one it cannot find.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class InterplayCommonBtnOnlyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MoveEffectRelativeLayout container;

  @NonNull
  public final ShapedTextView tvBtnText;

  private InterplayCommonBtnOnlyBinding(@NonNull View rootView,
      @NonNull MoveEffectRelativeLayout container, @NonNull ShapedTextView tvBtnText) {
    this.rootView = rootView;
    this.container = container;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterplayCommonBtnOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a break jumps straight to the error path. So if
    // container is found but tvBtnText is not, the message names tvBtnText.
    missingId: {
      id = R.id.container;
      MoveEffectRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      ShapedTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      return new InterplayCommonBtnOnlyBinding(rootView, container, tvBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InterplayCommonBtnOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to a non-null parent, which is why bind is given parent rather
    // than a returned child.
    inflater.inflate(R.layout.interplay_common_btn_only, parent);
    return bind(parent);
  }
}
