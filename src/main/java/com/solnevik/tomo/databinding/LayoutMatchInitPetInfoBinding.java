/*
 * Wraps an inflated pet-info layout whose root is a ShapedConstraintLayout and holds its six child
 * views as final fields, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every child by resource id and only then
 * calls the private constructor, so a binding never holds a null view.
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

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

public final class LayoutMatchInitPetInfoBinding implements ViewBinding {
    @NonNull
    private final ShapedConstraintLayout rootView;

    @NonNull
    public final View ellipseView;

    @NonNull
    public final ImageView iconPet;

    @NonNull
    public final AvatarView ivSelfAvatar;

    @NonNull
    public final ImageView petBk;

    @NonNull
    public final TextView tvPetDays;

    @NonNull
    public final TextView tvPetName;

    private LayoutMatchInitPetInfoBinding(@NonNull ShapedConstraintLayout rootView,
            @NonNull View ellipseView, @NonNull ImageView iconPet, @NonNull AvatarView ivSelfAvatar,
            @NonNull ImageView petBk, @NonNull TextView tvPetDays, @NonNull TextView tvPetName) {
        this.rootView = rootView;
        this.ellipseView = ellipseView;
        this.iconPet = iconPet;
        this.ivSelfAvatar = ivSelfAvatar;
        this.petBk = petBk;
        this.tvPetDays = tvPetDays;
        this.tvPetName = tvPetName;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchInitPetInfoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below. The return
        // inside is reached only when all six views were found, checked in the order ellipse_view,
        // icon_pet, iv_self_avatar, pet_bk, tv_pet_days, tv_pet_name.
        missingId: {
            id = R.id.ellipse_view;
            View ellipseView = ViewBindings.findChildViewById(rootView, id);
            if (ellipseView == null) {
                break missingId;
            }

            id = R.id.icon_pet;
            ImageView iconPet = ViewBindings.findChildViewById(rootView, id);
            if (iconPet == null) {
                break missingId;
            }

            id = R.id.iv_self_avatar;
            AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfAvatar == null) {
                break missingId;
            }

            id = R.id.pet_bk;
            ImageView petBk = ViewBindings.findChildViewById(rootView, id);
            if (petBk == null) {
                break missingId;
            }

            id = R.id.tv_pet_days;
            TextView tvPetDays = ViewBindings.findChildViewById(rootView, id);
            if (tvPetDays == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPetName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ShapedConstraintLayout, even when every child id was found.
            return new LayoutMatchInitPetInfoBinding((ShapedConstraintLayout) rootView,
                    ellipseView, iconPet, ivSelfAvatar, petBk, tvPetDays, tvPetName);
        }
        // id still holds the last id tried, which is the missing one. If icon_pet is absent, for
        // example, the message names that resource, and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMatchInitPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchInitPetInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and the parent is used only for its layout
        // params. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_match_init_pet_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
