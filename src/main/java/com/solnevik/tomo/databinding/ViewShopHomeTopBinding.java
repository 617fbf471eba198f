/*
 * Inflates or wraps the view_shop_home_top layout and exposes its ConstraintLayout root and four
 * children as final typed fields. The inflate overloads inflate without attaching, add the view to
 * the parent only on request, and then hand the root to bind. bind looks up the children in order
 * and constructs the binding only when all four exist.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.CoinBadgeView;
import com.solnevik.tomo.view.ImageTextBtnView;

public final class ViewShopHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageTextBtnView chooseHouseType;

  @NonNull
  public final ImageView right;

  @NonNull
  public final CoinBadgeView topCoin;

  private ViewShopHomeTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageTextBtnView chooseHouseType, @NonNull ImageView right,
      @NonNull CoinBadgeView topCoin) {
    this.rootView = rootView;
    this.back = back;
    this.chooseHouseType = chooseHouseType;
    this.right = right;
    this.topCoin = topCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. The
    // parent is still used for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopHomeTopBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // A break jumps straight to the throw, so the return is reached only if back,
    // choose_house_type, right and top_coin were all found. The first missing one in that order is
    // the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_house_type;
      ImageTextBtnView chooseHouseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseHouseType == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top_coin;
      CoinBadgeView topCoin = ViewBindings.findChildViewById(rootView, id);
      if (topCoin == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewShopHomeTopBinding((ConstraintLayout) rootView, back, chooseHouseType, right,
          topCoin);
    }
    // id still holds the failed lookup, which is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
