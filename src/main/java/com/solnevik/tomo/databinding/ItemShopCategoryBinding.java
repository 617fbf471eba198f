/*
 * Binds the item_shop_category layout, whose root view is itself tvCategory. No child lookup is
 * needed, so bind can never report a missing id.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class ItemShopCategoryBinding implements ViewBinding {
    @NonNull
    private final ShapedTextView rootView;

    @NonNull
    public final ShapedTextView tvCategory;

    private ItemShopCategoryBinding(@NonNull ShapedTextView rootView,
            @NonNull ShapedTextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ShapedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopCategoryBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts unchanged and yield a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvCategory and rootView end up as the same object. This cast throws ClassCastException
        // if the view is not a ShapedTextView.
        ShapedTextView tvCategory = (ShapedTextView) rootView;

        return new ItemShopCategoryBinding((ShapedTextView) rootView, tvCategory);
    }
}
