/*
 * Gives typed access to the dialog_privacy_concise layout: a ShapedRelativeLayout root with an
 * agree button, a close image, and a title and a content text. inflate creates the tree and calls
 * bind. bind finds the four children by ID, in a fixed order, and passes them to the private
 * constructor. A missing child makes bind throw a NullPointerException naming it, instead of
 * returning a binding with null fields.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

public final class DialogPrivacyConciseBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ShapedRelativeLayout.
     */
    @NonNull
    private final ShapedRelativeLayout rootView;

    /**
     * Typed as ShapedTextView, while btnCloseConcise is a plain ImageView.
     */
    @NonNull
    public final ShapedTextView btnAgreeConcise;

    @NonNull
    public final ImageView btnCloseConcise;

    @NonNull
    public final TextView tvConciseContent;

    @NonNull
    public final TextView tvConciseTitle;

    /**
     * Private; bind is the only caller, after all four lookups have found a view.
     */
    private DialogPrivacyConciseBinding(@NonNull ShapedRelativeLayout rootView,
            @NonNull ShapedTextView btnAgreeConcise, @NonNull ImageView btnCloseConcise,
            @NonNull TextView tvConciseContent, @NonNull TextView tvConciseTitle) {
        this.rootView = rootView;
        this.btnAgreeConcise = btnAgreeConcise;
        this.btnCloseConcise = btnCloseConcise;
        this.tvConciseContent = tvConciseContent;
        this.tvConciseTitle = tvConciseTitle;
    }

    @Override
    @NonNull
    public ShapedRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyConciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyConciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false lets layout params match the parent; addView then runs only
        // when attachToParent is true and needs parent non-null.
        View root = inflater.inflate(R.layout.dialog_privacy_concise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyConciseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so a break leaves id on the missing view. With
        // tv_concise_title absent, the first three lookups succeed and id is
        // R.id.tv_concise_title.
        missingId: {
            id = R.id.btnAgreeConcise;
            ShapedTextView btnAgreeConcise = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeConcise == null) {
                break missingId;
            }

            id = R.id.btnCloseConcise;
            ImageView btnCloseConcise = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseConcise == null) {
                break missingId;
            }

            id = R.id.tv_concise_content;
            TextView tvConciseContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConciseContent == null) {
                break missingId;
            }

            id = R.id.tv_concise_title;
            TextView tvConciseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConciseTitle == null) {
                break missingId;
            }

            return new DialogPrivacyConciseBinding((ShapedRelativeLayout) rootView,
                    btnAgreeConcise, btnCloseConcise, tvConciseContent, tvConciseTitle);
        }
        // Reached only via a break; the resource name makes the failing ID readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
