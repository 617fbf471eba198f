/*
 * Holds typed references to the image, line, time and text views of the item_state_timeline_right
 * layout, whose root must be a ConstraintLayout. The inflate overloads inflate that layout and
 * pass the root to bind, which looks the four children up by id in a fixed order and returns the
 * holder only if all are found. Its ids and field types match the timeline left binding, so code
 * that fills one can fill the other through the same field names.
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

public final class ItemStateTimelineRightBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout, filled by the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView ivPic;
    /**
     * Declared as plain View, so only View methods are available on it even though it is named
     * like a text view.
     */
    @NonNull
    public final View tvLine;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ShapedTextView tvWord;

    private ItemStateTimelineRightBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemStateTimelineRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateTimelineRightBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToParent never reaches the inflater; the parent only supplies LayoutParams, and
        // addView below performs the attach. A null parent with attachToParent true calls addView
        // on null.
        View root = inflater.inflate(R.layout.item_state_timeline_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateTimelineRightBinding bind(@NonNull View rootView) {
        // Holds whichever id was looked up last, so the exception names the first view missing in
        // the order ivPic, tvLine, tvTime, tvWord; when several are missing, only the earliest is
        // reported.
        int id;
        missingId:
        {
            id = R.id.ivPic;
            RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tvLine;
            // The lookup only needs a View here, so any widget carrying this id satisfies it.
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

            // Runs only when all four views were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemStateTimelineRightBinding((ConstraintLayout) rootView, ivPic, tvLine,
                    tvTime, tvWord);
        }
        // Converts the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
