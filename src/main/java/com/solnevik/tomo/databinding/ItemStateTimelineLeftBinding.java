/*
 * Holds typed references to the image, line, time and text views of the item_state_timeline_left
 * layout, whose root must be a ConstraintLayout. Each inflate overload inflates the layout and
 * defers to bind, which finds the four children by id in a fixed order and builds the holder only
 * when none is missing. It shares its ids and field types with the timeline right binding, so the
 * same code can fill either through its fields. getRoot returns the top-level view for the caller
 * to place.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RoundImageView;

public final class ItemStateTimelineLeftBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout, set by the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView ivPic;
    /**
     * Typed as plain View, so callers get only View methods such as visibility and background, not
     * text methods, despite the tv prefix.
     */
    @NonNull
    public final View tvLine;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ShapedTextView tvWord;

    private ItemStateTimelineLeftBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RoundImageView ivPic,
                                         @NonNull View tvLine,
                                         @NonNull TextView tvTime,
                                         @NonNull ShapedTextView tvWord) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvLine = tvLine;
        this.tvTime = tvTime;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStateTimelineLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateTimelineLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies LayoutParams, and
        // attaching happens in the addView below. attachToParent true with a null parent calls
        // addView on null.
        View root = inflater.inflate(R.layout.item_state_timeline_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateTimelineLeftBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the first missing id in the
        // order ivPic, tvLine, tvTime, tvWord; if both tvTime and tvWord are missing, only tvTime
        // is reported.
        int id;
        missingId:
        {
            id = R.id.ivPic;
            RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tvLine;
            // Any view type with this id passes, since the lookup result is only required to be a
            // View.
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvWord;
            ShapedTextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemStateTimelineLeftBinding((ConstraintLayout) rootView, ivPic, tvLine,
                    tvTime, tvWord);
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
