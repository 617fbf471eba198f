/*
 * Gives typed access to the dialog_permission layout: a ShapedRelativeLayout root holding a close
 * image, an open button, a RecyclerView and two text views. inflate creates the tree and passes it
 * to bind. bind finds the five children by ID and hands them to the private constructor. If any
 * child is absent, bind throws a NullPointerException naming the first one it failed to find, so a
 * caller gets either a fully filled binding or an exception.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;

public final class DialogPermissionBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ShapedRelativeLayout.
     */
    @NonNull
    private final ShapedRelativeLayout rootView;

    @NonNull
    public final ImageView btnClosePermission;

    /**
     * Typed as ShapedLabelView, not a standard Button, so it gets whatever click handling the
     * caller sets on it.
     */
    @NonNull
    public final ShapedLabelView btnOpenPermission;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
     * has to set them.
     */
    @NonNull
    public final RecyclerView recyclerPermission;

    @NonNull
    public final TextView tvContentPermission;

    @NonNull
    public final TextView tvTitlePermission;

    /**
     * Private, reached only from bind once all five views are found.
     */
    private DialogPermissionBinding(@NonNull ShapedRelativeLayout rootView,
            @NonNull ImageView btnClosePermission, @NonNull ShapedLabelView btnOpenPermission,
            @NonNull RecyclerView recyclerPermission, @NonNull TextView tvContentPermission,
            @NonNull TextView tvTitlePermission) {
        this.rootView = rootView;
        this.btnClosePermission = btnClosePermission;
        this.btnOpenPermission = btnOpenPermission;
        this.recyclerPermission = recyclerPermission;
        this.tvContentPermission = tvContentPermission;
        this.tvTitlePermission = tvTitlePermission;
    }

    @Override
    @NonNull
    public ShapedRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false lets the inflater size layout params for it without
        // attaching; when attachToParent is true, parent must be non-null for the addView that
        // follows.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes id first, so a break leaves id on the first view not found. If
        // recyclerPermission is missing, id is R.id.recyclerPermission, and the two lookups before
        // it have succeeded.
        missingId: {
            id = R.id.btnClosePermission;
            ImageView btnClosePermission = ViewBindings.findChildViewById(rootView, id);
            if (btnClosePermission == null) {
                break missingId;
            }

            id = R.id.btn_open_permission;
            ShapedLabelView btnOpenPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenPermission == null) {
                break missingId;
            }

            id = R.id.recyclerPermission;
            RecyclerView recyclerPermission = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermission == null) {
                break missingId;
            }

            id = R.id.tvContentPermission;
            TextView tvContentPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvContentPermission == null) {
                break missingId;
            }

            id = R.id.tvTitlePermission;
            TextView tvTitlePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePermission == null) {
                break missingId;
            }

            return new DialogPermissionBinding((ShapedRelativeLayout) rootView, btnClosePermission,
                    btnOpenPermission, recyclerPermission, tvContentPermission, tvTitlePermission);
        }
        // Reached only through a break; the resource name turns the numeric id into a readable
        // entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
