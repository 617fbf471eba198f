/*
 * Binds the item_shop_receipt layout, exposing ivCoin, ivIcon, ivRemove, tvName and tvPrice as
 * final typed fields under a FrameLayout root. Both inflate overloads pass the inflated root to
 * bind. bind checks the five required ids in order and throws a NullPointerException naming the
 * first absent one; otherwise it returns the holder.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemShopReceiptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * Parameter order matters: three ImageView and two TextView arguments sit side by side.
     * Swapping ivCoin and ivIcon, or tvName and tvPrice, would compile but wire the wrong views.
     */
    private ItemShopReceiptBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCoin,
            @NonNull ImageView ivIcon, @NonNull ImageView ivRemove, @NonNull TextView tvName,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivIcon = ivIcon;
        this.ivRemove = ivRemove;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's own root. A true
        // attachToParent adds it to parent afterwards and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_shop_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopReceiptBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Requires the layout root to be a FrameLayout; otherwise the cast throws
            // ClassCastException.
            return new ItemShopReceiptBinding((FrameLayout) rootView, ivCoin, ivIcon, ivRemove,
                    tvName, tvPrice);
        }
        // Example: iv_coin and iv_icon are present but iv_remove is absent, so id is
        // R.id.iv_remove and tv_name and tv_price are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
