/*
 * Holds typed references to the image, content, time and title views of the item_pet_detail_log
 * layout, whose top-level view must be a ShapedConstraintLayout. Each inflate overload creates the
 * views and passes the root to bind, which finds the four children by id and builds the holder
 * only if none is missing; otherwise it throws with the missing id's resource name. The fields are
 * final and public, so callers fill the views through them and put getRoot() into their own
 * hierarchy.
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
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ItemPetDetailLogBinding implements ViewBinding {
    /**
     * Top-level view, reachable only through getRoot; bind fills it by casting the root it was
     * given.
     */
    @NonNull
    private final ShapedConstraintLayout rootView;
    @NonNull
    public final ShapedImageView ivImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    private ItemPetDetailLogBinding(@NonNull ShapedConstraintLayout rootView,
                                    @NonNull ShapedImageView ivImage,
                                    @NonNull TextView tvContent,
                                    @NonNull TextView tvTime,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no LayoutParams until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static ItemPetDetailLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPetDetailLogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The attach flag is never passed to the inflater; parent only supplies LayoutParams, and
        // addView below does the attaching. attachToParent true with a null parent calls addView
        // on null.
        View root = inflater.inflate(R.layout.item_pet_detail_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPetDetailLogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the exception after the block reports the
        // first missing view in the order image, content, time, title, even when several are
        // missing.
        int id;
        missingId:
        {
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

            // The cast throws ClassCastException if the root is not a ShapedConstraintLayout; it
            // runs only after all four lookups succeed.
            return new ItemPetDetailLogBinding((ShapedConstraintLayout) rootView, ivImage,
                    tvContent, tvTime, tvTitle);
        }
        // Converts the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
