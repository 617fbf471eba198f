/*
 * Binds the item_state_message_bubble_right layout, a LinearLayout root with a RoundImageView and
 * a ShapedTextView. Both inflate overloads inflate that layout and then call bind, which finds
 * each child by id and builds the holder only if both exist, otherwise throwing with the missing
 * id's name. The ids ivPic and tvWord are the same ones the plain and left bubble bindings use, so
 * all three expose the same pair of fields over different layouts.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RoundImageView;

public final class ItemStateMessageBubbleRightBinding implements ViewBinding {
    /**
     * Top-level LinearLayout; getRoot returns it for the caller to add to a container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final ShapedTextView tvWord;

    private ItemStateMessageBubbleRightBinding(@NonNull LinearLayout rootView,
                                               @NonNull RoundImageView ivPic,
                                               @NonNull ShapedTextView tvWord) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStateMessageBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container at this
        // point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateMessageBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent is not given to the inflater; parent only supplies LayoutParams, and the
        // view is attached by the addView below. A null parent with attachToParent true calls
        // addView on null.
        View root = inflater.inflate(R.layout.item_state_message_bubble_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateMessageBubbleRightBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it naming the first missing view,
        // ivPic checked first.
        int id;
        missingId:
        {
            id = R.id.ivPic;
            RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tvWord;
            ShapedTextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after both views were found.
            return new ItemStateMessageBubbleRightBinding((LinearLayout) rootView, ivPic, tvWord);
        }
        // The numeric id is turned into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
