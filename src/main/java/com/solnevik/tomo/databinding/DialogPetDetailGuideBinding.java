/*
 * Binds the dialog_pet_detail_guide layout, whose root is a single TextView that serves as both
 * getRoot and tvContent.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.tomo.R;

public final class DialogPetDetailGuideBinding implements ViewBinding {
    /**
     * Typed as TextView, so getRoot needs no cast by callers.
     */
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final TextView tvContent;

    private DialogPetDetailGuideBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pet_detail_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetDetailGuideBinding bind(@NonNull View rootView) {
        // The explicit check matters because @NonNull is not enforced at runtime; a null root
        // fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root is reused, so tvContent and getRoot return one view, and a
        // root that is not a TextView throws ClassCastException here.
        TextView tvContent = (TextView) rootView;

        return new DialogPetDetailGuideBinding((TextView) rootView, tvContent);
    }
}
