/*
 * Holds typed references to the two LinearLayout containers, the line view and the time text of
 * the item_state_timeline_simultaneous layout, whose root must be a ConstraintLayout. Both inflate
 * overloads inflate the layout and hand the root to bind, which finds the four children by id and
 * builds the holder only if all exist, otherwise throwing with the first missing id's name. Unlike
 * the left and right timeline bindings, it exposes two containers instead of an image and a text
 * view, so callers fill it by adding child views to llLeftMessages and llRightMessages.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemStateTimelineSimultaneousBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout, returned by getRoot for the caller to place in its hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Container for the left-side column; bind attaches no children, so it holds only what the
     * layout itself declares until the caller adds views.
     */
    @NonNull
    public final LinearLayout llLeftMessages;
    /**
     * Right-side counterpart of llLeftMessages, likewise left as the layout declares it.
     */
    @NonNull
    public final LinearLayout llRightMessages;
    /**
     * Plain View type, so only View methods apply to it.
     */
    @NonNull
    public final View tvLine;
    @NonNull
    public final TextView tvTime;

    private ItemStateTimelineSimultaneousBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LinearLayout llLeftMessages,
                                                 @NonNull LinearLayout llRightMessages,
                                                 @NonNull View tvLine,
                                                 @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llLeftMessages = llLeftMessages;
        this.llRightMessages = llRightMessages;
        this.tvLine = tvLine;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStateTimelineSimultaneousBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateTimelineSimultaneousBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The inflater never attaches here; parent only supplies LayoutParams, and addView below
        // attaches on request. attachToParent true with a null parent calls addView on null.
        View root = inflater.inflate(R.layout.item_state_timeline_simultaneous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateTimelineSimultaneousBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so after a break it names the first missing view in the order
        // llLeftMessages, llRightMessages, tvLine, tvTime.
        int id;
        missingId:
        {
            id = R.id.llLeftMessages;
            // The found view must be a LinearLayout to match the declared type here, as the field
            // is typed that way.
            LinearLayout llLeftMessages = ViewBindings.findChildViewById(rootView, id);
            if (llLeftMessages == null) {
                break missingId;
            }

            id = R.id.llRightMessages;
            LinearLayout llRightMessages = ViewBindings.findChildViewById(rootView, id);
            if (llRightMessages == null) {
                break missingId;
            }

            id = R.id.tvLine;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemStateTimelineSimultaneousBinding((ConstraintLayout) rootView,
                    llLeftMessages, llRightMessages, tvLine, tvTime);
        }
        // getResourceName converts the int id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
