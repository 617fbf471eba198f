/*
 * Gives typed access to the dialog_pet_log_share layout, a LinearLayout root holding a shaped
 * content container, close and main images, title, content and time texts, and a share button.
 * inflate builds the tree from the layout and passes it to bind. bind looks up the seven children
 * in a fixed order and gives them to the private constructor. If any lookup finds nothing, bind
 * throws a NullPointerException carrying the resource name of that ID, and no binding is returned.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * 宠物日志分享
 */
public final class DialogPetLogShareBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ShapedLinearLayout nested inside the LinearLayout root; it is looked up like the other
     * children, not taken from the root.
     */
    @NonNull
    public final ShapedLinearLayout contentLayout;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as ShapedImageView rather than a plain ImageView, unlike ivClose.
     */
    @NonNull
    public final ShapedImageView ivImage;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as ShapedTextView, the shape library's TextView.
     */
    @NonNull
    public final ShapedTextView tvShare;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances are built only by bind with views it has already checked.
     */
    private DialogPetLogShareBinding(@NonNull LinearLayout rootView,
            @NonNull ShapedLinearLayout contentLayout, @NonNull ImageView ivClose,
            @NonNull ShapedImageView ivImage, @NonNull TextView tvContent,
            @NonNull ShapedTextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetLogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetLogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with false so the inflater can derive layout params from it; attaching
        // is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pet_log_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetLogShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so after a break it holds the missing ID. For example,
        // with tv_share absent, the first four lookups succeed and id is R.id.tv_share.
        missingId: {
            id = R.id.contentLayout;
            ShapedLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_share;
            ShapedTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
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

            // Reached only when all seven lookups succeeded.
            return new DialogPetLogShareBinding((LinearLayout) rootView, contentLayout, ivClose,
                    ivImage, tvContent, tvShare, tvTime, tvTitle);
        }
        // Reached only through a break; getResourceName gives the entry name of id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
