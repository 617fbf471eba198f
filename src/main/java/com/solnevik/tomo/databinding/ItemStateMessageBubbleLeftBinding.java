/*
 * Binds the item_state_message_bubble_left layout, a LinearLayout root holding a RoundImageView
 * and a ShapedTextView. The inflate overloads inflate that layout and pass its root to bind, which
 * finds both children by id and either returns the holder or throws naming the first missing id.
 * It looks up the same ids, ivPic and tvWord, as the plain and right bubble bindings, so the three
 * differ only in which layout is inflated and in their type.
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

public final class ItemStateMessageBubbleLeftBinding implements ViewBinding {
    /**
     * Top-level LinearLayout, returned by getRoot for the caller to add to a container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final ShapedTextView tvWord;

    private ItemStateMessageBubbleLeftBinding(@NonNull LinearLayout rootView,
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
    public static ItemStateMessageBubbleLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes become LayoutParams only once the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateMessageBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always inflates unattached; parent only provides LayoutParams, and the addView below
        // attaches. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_state_message_bubble_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateMessageBubbleLeftBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception after the block names the first view not found,
        // ivPic before tvWord.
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

            // Reached only when both lookups succeeded; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new ItemStateMessageBubbleLeftBinding((LinearLayout) rootView, ivPic, tvWord);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
