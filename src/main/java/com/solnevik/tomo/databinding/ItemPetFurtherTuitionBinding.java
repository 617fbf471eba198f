/*
 * Gives typed access to the five required children of the item_pet_further_tuition layout under a
 * ShapedConstraintLayout root. Both inflate overloads hand the inflated root to bind. bind
 * resolves content, finish_icon, pay_btn, pay_content and tuition_num in that order, then either
 * builds the immutable holder or throws a NullPointerException naming the first id it could not
 * find. Callers holding an already inflated view can call bind directly.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class ItemPetFurtherTuitionBinding implements ViewBinding {
    @NonNull
    private final ShapedConstraintLayout rootView;

    @NonNull
    public final ShapedTextView content;

    @NonNull
    public final ImageView finishIcon;

    @NonNull
    public final MoveEffectRelativeLayout payBtn;

    @NonNull
    public final ShapedLabelView payContent;

    @NonNull
    public final ShapedLabelView tuitionNum;

    private ItemPetFurtherTuitionBinding(@NonNull ShapedConstraintLayout rootView,
            @NonNull ShapedTextView content, @NonNull ImageView finishIcon,
            @NonNull MoveEffectRelativeLayout payBtn, @NonNull ShapedLabelView payContent,
            @NonNull ShapedLabelView tuitionNum) {
        this.rootView = rootView;
        this.content = content;
        this.finishIcon = finishIcon;
        this.payBtn = payBtn;
        this.payContent = payContent;
        this.tuitionNum = tuitionNum;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPetFurtherTuitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attach, so the root's layout attributes are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPetFurtherTuitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params for it; attachToRoot is always
        // false so the returned view is this layout's own root and not the parent. When
        // attachToParent is true, the next line needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pet_further_tuition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPetFurtherTuitionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.content;
            ShapedTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.finish_icon;
            ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
            if (finishIcon == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            MoveEffectRelativeLayout payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.pay_content;
            ShapedLabelView payContent = ViewBindings.findChildViewById(rootView, id);
            if (payContent == null) {
                break missingId;
            }

            id = R.id.tuition_num;
            ShapedLabelView tuitionNum = ViewBindings.findChildViewById(rootView, id);
            if (tuitionNum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShapedConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ItemPetFurtherTuitionBinding((ShapedConstraintLayout) rootView, content,
                    finishIcon, payBtn, payContent, tuitionNum);
        }
        // Reached only through a break. Example: content is found but finish_icon is absent, so id
        // is R.id.finish_icon, pay_btn and the later ids are never looked up, and the message
        // carries the full package:id/name form of finish_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
