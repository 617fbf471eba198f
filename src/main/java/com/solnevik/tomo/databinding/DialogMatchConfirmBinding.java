/*
 * Gives typed access to the views of the dialog_match_confirm layout. inflate turns the layout
 * into a view tree, bind finds each required child by ID, and the private constructor stores them
 * in final fields. Callers use getRoot for the ShapedConstraintLayout root, and the public fields
 * for the two avatars, the two names, the title and the cancel and confirm buttons. If any of the
 * eight IDs is absent below the root, or the root is not a ShapedConstraintLayout, bind throws
 * instead of returning a partly filled binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class DialogMatchConfirmBinding implements ViewBinding {
    @NonNull
    private final ShapedConstraintLayout rootView;

    @NonNull
    public final AvatarView ivFriendAvatar;

    @NonNull
    public final AvatarView ivSelfAvatar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShapedTextView tvCancel;

    @NonNull
    public final ShapedTextView tvConfirm;

    @NonNull
    public final TextView tvFriendName;

    @NonNull
    public final TextView tvSelfName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private DialogMatchConfirmBinding(@NonNull ShapedConstraintLayout rootView,
            @NonNull AvatarView ivFriendAvatar, @NonNull AvatarView ivSelfAvatar,
            @NonNull LinearLayout linearLayout, @NonNull ShapedTextView tvCancel,
            @NonNull ShapedTextView tvConfirm, @NonNull TextView tvFriendName,
            @NonNull TextView tvSelfName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivFriendAvatar = ivFriendAvatar;
        this.ivSelfAvatar = ivSelfAvatar;
        this.linearLayout = linearLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvFriendName = tvFriendName;
        this.tvSelfName = tvSelfName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to the parent
        // without adding the view. The add happens next, so a caller that asks to attach must
        // supply a non-null parent.
        View root = inflater.inflate(R.layout.dialog_match_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is assigned before its lookup, so a break leaves id holding the first missing ID
        // in this fixed order. findChildViewById searches below rootView and skips the root, so an
        // ID carried only by the root counts as missing.
        missingId: {
            id = R.id.iv_friend_avatar;
            AvatarView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendAvatar == null) {
                break missingId;
            }

            id = R.id.iv_self_avatar;
            AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfAvatar == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            ShapedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_self_name;
            TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogMatchConfirmBinding((ShapedConstraintLayout) rootView, ivFriendAvatar,
                    ivSelfAvatar, linearLayout, tvCancel, tvConfirm, tvFriendName, tvSelfName,
                    tvTitle);
        }
        // Reached only through a break. For example, with tv_cancel absent the first four lookups
        // succeed, id is R.id.tv_cancel, and the message ends with its full name in
        // package:id/tv_cancel form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
