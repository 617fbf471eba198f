/*
 * Binds layout_enrollment_dialog_view, exposing a PrinterTextView, a ShapedLabelView and a
 * MoveEffectRelativeLayout under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up printerText, tv_agree_text and tv_sure in that order and returns the holder only if all
 * three exist. Fields are final and set once in the private constructor, so bind and the inflate
 * overloads are the only ways to obtain an instance.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.PrinterTextView;

public final class LayoutEnrollmentDialogViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrinterTextView printerText;

    @NonNull
    public final ShapedLabelView tvAgreeText;

    @NonNull
    public final MoveEffectRelativeLayout tvSure;

    private LayoutEnrollmentDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrinterTextView printerText, @NonNull ShapedLabelView tvAgreeText,
            @NonNull MoveEffectRelativeLayout tvSure) {
        this.rootView = rootView;
        this.printerText = printerText;
        this.tvAgreeText = tvAgreeText;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEnrollmentDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEnrollmentDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog layout's own root, with parent
        // used only for layout params. Attaching with a null parent would throw on the addView
        // call.
        View root = inflater.inflate(R.layout.layout_enrollment_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEnrollmentDialogViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // printerText is looked up first, so if it is missing the other two ids are never
            // checked.
            id = R.id.printerText;
            PrinterTextView printerText = ViewBindings.findChildViewById(rootView, id);
            if (printerText == null) {
                break missingId;
            }

            id = R.id.tv_agree_text;
            ShapedLabelView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeText == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            MoveEffectRelativeLayout tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
            return new LayoutEnrollmentDialogViewBinding((ConstraintLayout) rootView, printerText,
                    tvAgreeText, tvSure);
        }
        // getResourceName maps the failing int id to its package:id/name string for the message.
        // For example, it names tv_sure when only tv_sure is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
