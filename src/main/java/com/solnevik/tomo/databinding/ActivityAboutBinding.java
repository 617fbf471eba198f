/*
 * Turns the activity_about layout into one object whose fields hold its views with their exact
 * types. Both inflate methods inflate that layout and pass the root to bind. bind looks up nine
 * required child views by id in a fixed order, takes the root itself as main, and only then calls
 * the private constructor. A missing child ends bind with a NullPointerException naming its id, so
 * a caller never holds a binding with an empty field.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.host.StatusBarHost;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ShapedImageView ivLog;

    @NonNull
    public final ShapedLabelView lvCustomerService;

    @NonNull
    public final ShapedLabelView lvPrivacyPolicy;

    @NonNull
    public final ShapedLabelView lvUserAgreement;

    /**
     * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout, so
     * it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final StatusBarHost statusBar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    /**
     * Private, so bind is the only way to build one. Three parameters share ShapedLabelView and
     * two share ImageView, so swapping same-typed arguments still compiles and binds the wrong
     * view.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull ShapedImageView ivLog,
            @NonNull ShapedLabelView lvCustomerService, @NonNull ShapedLabelView lvPrivacyPolicy,
            @NonNull ShapedLabelView lvUserAgreement, @NonNull ConstraintLayout main,
            @NonNull StatusBarHost statusBar, @NonNull TextView tvAppName,
            @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLog = ivLog;
        this.lvCustomerService = lvCustomerService;
        this.lvPrivacyPolicy = lvPrivacyPolicy;
        this.lvUserAgreement = lvUserAgreement;
        this.main = main;
        this.statusBar = statusBar;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is attached nowhere; the caller
     * must place it.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A non-null parent is still used to build the root's layout
        // params, and attaching by hand below keeps the returned view the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a root inflated from activity_about that is also a ConstraintLayout, or the cast below
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            // findChildViewById is generic, so the check against ImageView happens on this
            // assignment: a view with this id but another class throws ClassCastException here
            // instead of giving null.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_log;
            ShapedImageView ivLog = ViewBindings.findChildViewById(rootView, id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.lv_customer_service;
            ShapedLabelView lvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (lvCustomerService == null) {
                break missingId;
            }

            id = R.id.lv_privacy_policy;
            ShapedLabelView lvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.lv_user_agreement;
            ShapedLabelView lvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (lvUserAgreement == null) {
                break missingId;
            }

            // Cast before the statusBar lookup, so a root of the wrong type fails here even when
            // every later view exists.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.statusBar;
            StatusBarHost statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((ConstraintLayout) rootView, ivBack, ivBg, ivLog,
                    lvCustomerService, lvPrivacyPolicy, lvUserAgreement, main, statusBar,
                    tvAppName, tvAppVersion);
        }
        // Reached only by a break, with id still holding the first missing id in lookup order. If
        // iv_bg and tv_app_version are both absent, the message names iv_bg, given as a full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
