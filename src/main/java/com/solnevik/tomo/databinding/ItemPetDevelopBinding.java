/*
 * Wraps the item_pet_develop layout, a LinearLayout root holding a single required image view. The
 * inflate overloads build the tree and defer to bind, which either finds the banner image by id
 * and returns the holder or throws a NullPointerException naming the missing id. Callers load the
 * image into the public field and add getRoot() to their own hierarchy.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemPetDevelopBinding implements ViewBinding {
    /**
     * Top-level LinearLayout, handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPetDevelopBanner;

    private ItemPetDevelopBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivPetDevelopBanner) {
        this.rootView = rootView;
        this.ivPetDevelopBanner = ivPetDevelopBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPetDevelopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes get no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPetDevelopBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attachment is done by the addView call below rather than by the inflater; parent only
        // supplies LayoutParams and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pet_develop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPetDevelopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only check: if this id is absent, the break sends control to the exception below
            // with id still set to it.
            id = R.id.iv_pet_develop_banner;
            ImageView ivPetDevelopBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivPetDevelopBanner == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemPetDevelopBinding((LinearLayout) rootView, ivPetDevelopBanner);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
