/*
 * Binds a user-info layout rooted in a ShapedConstraintLayout and keeps its five child views, four
 * TextViews and an AvatarView, as final fields. The inflate overloads build the tree and delegate
 * to bind, which must find every child by id before the private constructor runs. Once a binding
 * exists, each of its fields is non-null, and getRoot returns the same root that bind received.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class LayoutMatchInitUserInfoBinding implements ViewBinding {
    @NonNull
    private final ShapedConstraintLayout rootView;

    @NonNull
    public final TextView coinNum;

    @NonNull
    public final TextView coinTitle;

    @NonNull
    public final TextView furnitureNum;

    @NonNull
    public final TextView furnitureTitle;

    @NonNull
    public final AvatarView ivAvatar;

    private LayoutMatchInitUserInfoBinding(@NonNull ShapedConstraintLayout rootView,
            @NonNull TextView coinNum, @NonNull TextView coinTitle, @NonNull TextView furnitureNum,
            @NonNull TextView furnitureTitle, @NonNull AvatarView ivAvatar) {
        this.rootView = rootView;
        this.coinNum = coinNum;
        this.coinTitle = coinTitle;
        this.furnitureNum = furnitureNum;
        this.furnitureTitle = furnitureTitle;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchInitUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // Lookups run through coin_num, coin_title, furniture_num, furniture_title and iv_avatar.
        // The first null skips the return and any later lookups.
        missingId: {
            id = R.id.coin_num;
            TextView coinNum = ViewBindings.findChildViewById(rootView, id);
            if (coinNum == null) {
                break missingId;
            }

            id = R.id.coin_title;
            TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
            if (coinTitle == null) {
                break missingId;
            }

            id = R.id.furniture_num;
            TextView furnitureNum = ViewBindings.findChildViewById(rootView, id);
            if (furnitureNum == null) {
                break missingId;
            }

            id = R.id.furniture_title;
            TextView furnitureTitle = ViewBindings.findChildViewById(rootView, id);
            if (furnitureTitle == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root is a different view type, even
            // after all five children resolved.
            return new LayoutMatchInitUserInfoBinding((ShapedConstraintLayout) rootView, coinNum,
                    coinTitle, furnitureNum, furnitureTitle, ivAvatar);
        }
        // Because id is reassigned before each lookup, it names exactly the view that failed. If
        // furniture_num is absent, for example, the exception reports that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMatchInitUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchInitUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same tree as attaching
        // directly, but passing true together with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_match_init_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
