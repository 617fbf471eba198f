/*
 * Wraps the interplay_common_edit layout, a ConstraintLayout root holding an EditText exposed as
 * edit. Both inflate overloads build the layout detached, optionally add it to a parent, and pass
 * the new root to bind.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class InterplayCommonEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edit;

    private InterplayCommonEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edit) {
        this.rootView = rootView;
        this.edit = edit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterplayCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params here because attachment is false. When attachToParent is
     * true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static InterplayCommonEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interplay_common_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterplayCommonEditBinding bind(@NonNull View rootView) {
        int id;
        // edit is looked up before the cast. A root without it fails with the missing-id
        // exception, while a root that has it but is not a ConstraintLayout fails at the cast.
        missingId: {
            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            return new InterplayCommonEditBinding((ConstraintLayout) rootView, edit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
