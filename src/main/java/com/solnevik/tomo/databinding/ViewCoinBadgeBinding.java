/*
 * Binds the view_coin_badge layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate therefore requires a parent, adds the
 * layout to it, and binds against that parent. getRoot returns the parent itself, typed as a plain
 * View. bind resolves four required children and throws naming the first that is missing.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ViewCoinBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addCoin;

  @NonNull
  public final ShapedFrameLayout badge;

  @NonNull
  public final ImageView iconCoin;

  @NonNull
  public final ShapedTextView tvCoin;

  private ViewCoinBadgeBinding(@NonNull View rootView, @NonNull ImageView addCoin,
      @NonNull ShapedFrameLayout badge, @NonNull ImageView iconCoin,
      @NonNull ShapedTextView tvCoin) {
    this.rootView = rootView;
    this.addCoin = addCoin;
    this.badge = badge;
    this.iconCoin = iconCoin;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, there is no detached option. Without a parent the layout's views
    // would have nowhere to go, so null is rejected right away.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, and
    // bind then searches parent for them.
    inflater.inflate(R.layout.view_coin_badge, parent);
    // The parent becomes the binding root, so getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewCoinBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_coin;
      ImageView addCoin = ViewBindings.findChildViewById(rootView, id);
      if (addCoin == null) {
        break missingId;
      }

      id = R.id.badge;
      ShapedFrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon_coin;
      ImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      ShapedTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the four ids can be bound.
      return new ViewCoinBadgeBinding(rootView, addCoin, badge, iconCoin, tvCoin);
    }
    // Lookups run add_coin, badge, icon_coin, tv_coin. A missing badge is therefore reported only
    // when add_coin was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
