/*
 * Binds the interplay_hatch1 layout, a ConstraintLayout root with twelve required children, into
 * public typed fields. The inflate overloads create the root detached, add it to a parent on
 * request, and pass it to bind. bind looks each child up by id in a fixed order and builds the
 * binding only when every lookup succeeds. A binding therefore always holds all twelve views, and
 * getRoot returns the same root that bind received.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.solnevik.tomo.R;

public final class InterplayHatch1Binding implements ViewBinding {
    /**
     * Held as ConstraintLayout because bind casts the view it is given, so getRoot can return that
     * narrower type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor, and callers read the fields
     * directly.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final Space centerLine;

    @NonNull
    public final ConstraintLayout colBottom;

    @NonNull
    public final ConstraintLayout colPetVoice;

    @NonNull
    public final ConstraintLayout colTips;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ImageView mainIcon;

    @NonNull
    public final LottieAnimationView mainIconLottie;

    @NonNull
    public final ShapedRelativeLayout srlLottie;

    @NonNull
    public final ShapedRelativeLayout srlTips;

    @NonNull
    public final TextView tvMainVoice;

    @NonNull
    public final TextView tvPetVoice;

    /**
     * Private, so bind is the only way to build a binding, and bind calls it only after all twelve
     * lookups return non-null.
     */
    private InterplayHatch1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
                                   @NonNull Space centerLine, @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colPetVoice,
                                   @NonNull ConstraintLayout colTips, @NonNull LottieAnimationView lottie,
                                   @NonNull ImageView mainIcon, @NonNull LottieAnimationView mainIconLottie,
                                   @NonNull ShapedRelativeLayout srlLottie, @NonNull ShapedRelativeLayout srlTips,
                                   @NonNull TextView tvMainVoice, @NonNull TextView tvPetVoice) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.centerLine = centerLine;
        this.colBottom = colBottom;
        this.colPetVoice = colPetVoice;
        this.colTips = colTips;
        this.lottie = lottie;
        this.mainIcon = mainIcon;
        this.mainIconLottie = mainIconLottie;
        this.srlLottie = srlLottie;
        this.srlTips = srlTips;
        this.tvMainVoice = tvMainVoice;
        this.tvPetVoice = tvPetVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static InterplayHatch1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so inflate returns the layout's own root rather than
     * parent. Attachment happens only through addView, and it needs a non-null parent.
     */
    @NonNull
    public static InterplayHatch1Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interplay_hatch1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first absent view. Because id is reassigned
     * before each search, the thrown message names that view. For example, if btnAction and
     * centerLine are found but colBottom is not, the break leaves id at R.id.colBottom and the
     * message carries its resource name.
     */
    @NonNull
    public static InterplayHatch1Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves only as a jump target: break skips the constructor call and
        // falls through to the exception.
        missingId: {
            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.centerLine;
            Space centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.colBottom;
            ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
            if (colBottom == null) {
                break missingId;
            }

            id = R.id.colPetVoice;
            ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
            if (colPetVoice == null) {
                break missingId;
            }

            id = R.id.colTips;
            ConstraintLayout colTips = ViewBindings.findChildViewById(rootView, id);
            if (colTips == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.mainIcon;
            ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainIcon == null) {
                break missingId;
            }

            id = R.id.mainIconLottie;
            LottieAnimationView mainIconLottie = ViewBindings.findChildViewById(rootView, id);
            if (mainIconLottie == null) {
                break missingId;
            }

            id = R.id.srlLottie;
            ShapedRelativeLayout srlLottie = ViewBindings.findChildViewById(rootView, id);
            if (srlLottie == null) {
                break missingId;
            }

            id = R.id.srlTips;
            ShapedRelativeLayout srlTips = ViewBindings.findChildViewById(rootView, id);
            if (srlTips == null) {
                break missingId;
            }

            id = R.id.tvMainVoice;
            TextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvMainVoice == null) {
                break missingId;
            }

            id = R.id.tvPetVoice;
            TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvPetVoice == null) {
                break missingId;
            }

            // The cast runs after every lookup. A non-ConstraintLayout root that has all twelve
            // children therefore fails here with a ClassCastException instead of the missing-id
            // exception.
            return new InterplayHatch1Binding((ConstraintLayout) rootView, btnAction, centerLine,
                    colBottom, colPetVoice, colTips, lottie, mainIcon, mainIconLottie, srlLottie,
                    srlTips, tvMainVoice, tvPetVoice);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable. The exception type is NullPointerException even though nothing null was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
