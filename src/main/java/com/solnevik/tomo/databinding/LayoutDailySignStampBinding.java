/*
 * Wraps the layout_daily_sign_stamp layout, giving typed access to iconSign (a FrameLayout), the
 * left and right images and a StrokeTextView status under a ConstraintLayout root. Inflation
 * always goes through bind. bind resolves the four children by id in that order, then either
 * builds the holder or throws with the first missing id's resource name.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.StrokeTextView;

public final class LayoutDailySignStampBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout iconSign;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ImageView right;

    @NonNull
    public final StrokeTextView status;

    /**
     * left and right are both ImageView, so swapping them in a call would still compile; bind
     * passes them in field order.
     */
    private LayoutDailySignStampBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout iconSign, @NonNull ImageView left, @NonNull ImageView right,
            @NonNull StrokeTextView status) {
        this.rootView = rootView;
        this.iconSign = iconSign;
        this.left = left;
        this.right = right;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailySignStampBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the root's layout
        // attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailySignStampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root. A true attachToParent then
        // requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.layout_daily_sign_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailySignStampBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.icon_sign;
            FrameLayout iconSign = ViewBindings.findChildViewById(rootView, id);
            if (iconSign == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.status;
            StrokeTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutDailySignStampBinding((ConstraintLayout) rootView, iconSign, left,
                    right, status);
        }
        // For instance, a layout lacking only status reaches here after three successful lookups
        // and reports status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
