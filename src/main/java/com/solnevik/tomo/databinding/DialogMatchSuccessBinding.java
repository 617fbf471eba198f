/*
 * Gives typed access to the fifteen views of the dialog_match_success layout, including non-visual
 * ones such as a Guideline and a plain View. inflate creates the tree and hands it to bind. bind
 * looks up each child by ID in a fixed order and passes them all to the private constructor, which
 * stores them in final fields. getRoot returns the ConstraintLayout root. A layout missing any one
 * of these IDs below the root, or with a root that is not a ConstraintLayout, makes bind throw
 * with the name of the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class DialogMatchSuccessBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind checks only that a view with this ID exists, not its class.
     */
    @NonNull
    public final View animatePivot;

    /**
     * A Guideline is still a required child: removing it from the layout makes bind fail even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline guideLine;

    /**
     * imageView1 through imageView4 are four separate required children, each looked up and
     * checked on its own.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final AvatarView ivFriendAvatar;

    @NonNull
    public final AvatarView ivSelfAvatar;

    /**
     * Typed as LottieAnimationView rather than ImageView, so animation calls can be made on it
     * directly.
     */
    @NonNull
    public final LottieAnimationView ivSuccess;

    /**
     * Kept apart from the other TextViews only by its ID; it is required like them.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvFriendName;

    @NonNull
    public final TextView tvSelfName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after all fifteen lookups have succeeded.
     */
    private DialogMatchSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull View animatePivot, @NonNull Guideline guideLine, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView ivBg,
            @NonNull AvatarView ivFriendAvatar, @NonNull AvatarView ivSelfAvatar,
            @NonNull LottieAnimationView ivSuccess, @NonNull TextView textView,
            @NonNull TextView tvFriendName, @NonNull TextView tvSelfName, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.animatePivot = animatePivot;
        this.guideLine = guideLine;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.ivBg = ivBg;
        this.ivFriendAvatar = ivFriendAvatar;
        this.ivSelfAvatar = ivSelfAvatar;
        this.ivSuccess = ivSuccess;
        this.textView = textView;
        this.tvFriendName = tvFriendName;
        this.tvSelfName = tvSelfName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with false so the inflater can create matching layout params while the
        // add stays under this method's control. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_match_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found. For
        // example, if iv_bg is missing, the six lookups before it succeed, the seventh breaks, and
        // id is R.id.iv_bg.
        missingId: {
            id = R.id.animatePivot;
            View animatePivot = ViewBindings.findChildViewById(rootView, id);
            if (animatePivot == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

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

            id = R.id.iv_success;
            LottieAnimationView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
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

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so each constructor argument is
            // non-null.
            return new DialogMatchSuccessBinding((ConstraintLayout) rootView, animatePivot,
                    guideLine, imageView1, imageView2, imageView3, imageView4, ivBg, ivFriendAvatar,
                    ivSelfAvatar, ivSuccess, textView, tvFriendName, tvSelfName, tvTime, tvTitle);
        }
        // Reached only via a break; getResourceName turns the numeric id into its full name so the
        // message shows which entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
