/*
 * Binds the item_state_message_bubble layout: a LinearLayout root with a RoundImageView and a
 * ShapedTextView. The inflate overloads create the tree and pass the root to bind, which finds
 * both views by id and builds the holder only if both exist. The left and right bubble bindings in
 * this package look up the same two ids, ivPic and tvWord, so code that fills one kind of bubble
 * through these fields can fill another.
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

public final class ItemStateMessageBubbleBinding implements ViewBinding {
    /**
     * Top-level LinearLayout, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final ShapedTextView tvWord;

    private ItemStateMessageBubbleBinding(@NonNull LinearLayout rootView,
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

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
     * adds it.
     */
    @NonNull
    public static ItemStateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and addView below
        // attaches when asked. A null parent with attachToParent true calls addView on null.
        View root = inflater.inflate(R.layout.item_state_message_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateMessageBubbleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a failed check leaves the block with the first missing
        // id, image before text.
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

            // Runs only when both views were found; the cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new ItemStateMessageBubbleBinding((LinearLayout) rootView, ivPic, tvWord);
        }
        // The numeric id is turned into its resource name so the exception says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
