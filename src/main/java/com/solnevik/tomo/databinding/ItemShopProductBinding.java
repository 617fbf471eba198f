/*
 * Gives typed access to the eleven child views of the item_shop_product layout under a
 * ConstraintLayout root: collectorAnimation, collectorRoot, dressedTag, ivCoin, ivProduct,
 * productRoot, two select borders, tag, tvCoin and tvLabel. Both inflate overloads pass the
 * inflated root to bind. bind resolves every child by id in the same order as the fields and stops
 * at the first missing one. The result is an immutable holder: its public fields are final, so
 * callers change view state through them but cannot change which views they reference.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class ItemShopProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView collectorAnimation;

    @NonNull
    public final ShapedFrameLayout collectorRoot;

    @NonNull
    public final ShapedTextView dressedTag;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ShapedFrameLayout productRoot;

    /**
     * selectBorder1 and selectBorder2 are plain View references, so only base View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View selectBorder1;

    @NonNull
    public final View selectBorder2;

    @NonNull
    public final StrokeTextView tag;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final StrokeTextView tvLabel;

    private ItemShopProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView collectorAnimation, @NonNull ShapedFrameLayout collectorRoot,
            @NonNull ShapedTextView dressedTag, @NonNull ImageView ivCoin,
            @NonNull ImageView ivProduct, @NonNull ShapedFrameLayout productRoot,
            @NonNull View selectBorder1, @NonNull View selectBorder2, @NonNull StrokeTextView tag,
            @NonNull TextView tvCoin, @NonNull StrokeTextView tvLabel) {
        this.rootView = rootView;
        this.collectorAnimation = collectorAnimation;
        this.collectorRoot = collectorRoot;
        this.dressedTag = dressedTag;
        this.ivCoin = ivCoin;
        this.ivProduct = ivProduct;
        this.productRoot = productRoot;
        this.selectBorder1 = selectBorder1;
        this.selectBorder2 = selectBorder2;
        this.tag = tag;
        this.tvCoin = tvCoin;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no container; it is the same as passing null and false, so the root
        // keeps no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the layout root that bind
        // expects. Attachment happens separately below, and when attachToParent is true it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_shop_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.collector_animation;
            // There are eleven required ids, so a layout missing several of them reports only the
            // earliest. Fixing one missing id can therefore surface the next one on the following
            // run.
            LottieAnimationView collectorAnimation = ViewBindings.findChildViewById(rootView, id);
            if (collectorAnimation == null) {
                break missingId;
            }

            id = R.id.collector_root;
            ShapedFrameLayout collectorRoot = ViewBindings.findChildViewById(rootView, id);
            if (collectorRoot == null) {
                break missingId;
            }

            id = R.id.dressed_tag;
            ShapedTextView dressedTag = ViewBindings.findChildViewById(rootView, id);
            if (dressedTag == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.product_root;
            ShapedFrameLayout productRoot = ViewBindings.findChildViewById(rootView, id);
            if (productRoot == null) {
                break missingId;
            }

            id = R.id.select_border1;
            View selectBorder1 = ViewBindings.findChildViewById(rootView, id);
            if (selectBorder1 == null) {
                break missingId;
            }

            id = R.id.select_border2;
            View selectBorder2 = ViewBindings.findChildViewById(rootView, id);
            if (selectBorder2 == null) {
                break missingId;
            }

            id = R.id.tag;
            StrokeTextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_label;
            StrokeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout. The argument order must match the
            // constructor, because several parameters share the types ShapedFrameLayout,
            // ImageView, View and StrokeTextView, and a swap would still compile.
            return new ItemShopProductBinding((ConstraintLayout) rootView, collectorAnimation,
                    collectorRoot, dressedTag, ivCoin, ivProduct, productRoot, selectBorder1,
                    selectBorder2, tag, tvCoin, tvLabel);
        }
        // getResourceName turns the int id back into its package:id/name form so the message is
        // readable. For example, it names tv_label if that is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
