/*
 * Holds typed references to the icon and the two text views of the item_permission layout, whose
 * top-level view must be a RelativeLayout. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each child by id and builds the holder only when all three are
 * present. After construction every field is final, so callers read the views directly and put
 * getRoot() into their own hierarchy.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ItemPermissionBinding implements ViewBinding {
    /**
     * Top-level view of the layout; filled by the cast in bind and handed out only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ShapedImageView iconPermission;
    @NonNull
    public final TextView tvPermissionDesc;
    @NonNull
    public final TextView tvPermissionTitle;

    private ItemPermissionBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ShapedImageView iconPermission,
                                  @NonNull TextView tvPermissionDesc,
                                  @NonNull TextView tvPermissionTitle) {
        this.rootView = rootView;
        this.iconPermission = iconPermission;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, for callers that add the root
     * themselves later.
     */
    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false is always passed here whatever attachToParent says: the parent only supplies
        // LayoutParams for the root, and the view is added by hand below. If attachToParent is
        // true, parent must not be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding share bind, so a layout missing a required view fails the same way
        // on both paths.
        return bind(root);
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a null result breaks out of the labelled
        // block it still holds the id of the first missing view, checked in the order icon,
        // description, title.
        int id;
        missingId:
        {
            id = R.id.icon_permission;
            ShapedImageView iconPermission = ViewBindings.findChildViewById(rootView, id);
            if (iconPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission_desc;
            TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDesc == null) {
                break missingId;
            }

            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ItemPermissionBinding((RelativeLayout) rootView, iconPermission,
                    tvPermissionDesc, tvPermissionTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
