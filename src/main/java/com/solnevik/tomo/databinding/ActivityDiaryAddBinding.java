/*
 * Turns the activity_diary_add layout into one object whose 28 public fields hold its child views
 * with their exact types, plus the private root. Both inflate methods inflate that layout and hand
 * the root to bind. bind searches each id in turn under the root, stops at the first miss and
 * throws a NullPointerException naming it. When every lookup succeeds, bind casts the root to
 * ConstraintLayout and builds the object through the private constructor. Callers therefore either
 * get every field filled or get no binding at all.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RoundImageView;

public final class ActivityDiaryAddBinding implements ViewBinding {
    /**
     * Root of activity_diary_add, typed ConstraintLayout; bind casts to this type only when it
     * builds the object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clWrite;

    /**
     * One of three nested ConstraintLayouts, with clwraper and topcontent, that bind finds by id;
     * none of them is the root.
     */
    @NonNull
    public final ConstraintLayout cltop;

    @NonNull
    public final ConstraintLayout clwraper;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flAddImage;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmotion;

    /**
     * ivImage, ivMoodMerge and ivTempplete are RoundImageView from the app's own view package, not
     * plain ImageView, and bind requires exactly that class under their ids.
     */
    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final ImageView ivMoodLarge;

    @NonNull
    public final RoundImageView ivMoodMerge;

    @NonNull
    public final ImageView ivNextStep;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final RoundImageView ivTempplete;

    @NonNull
    public final LinearLayout llImageContainer;

    /**
     * A CheckBox, so callers read its state through isChecked.
     */
    @NonNull
    public final CheckBox rbPrivate;

    @NonNull
    public final RelativeLayout rlReulst;

    @NonNull
    public final RelativeLayout rlnext;

    @NonNull
    public final ShapedLinearLayout shaperotation;

    @NonNull
    public final ConstraintLayout topcontent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMood;

    @NonNull
    public final TextView tvMoodAi;

    @NonNull
    public final TextView tvMoodContent;

    /**
     * tvMoodTitle and tvNext are ShapedTextView; the other tv fields are plain TextView.
     */
    @NonNull
    public final ShapedTextView tvMoodTitle;

    @NonNull
    public final ShapedTextView tvNext;

    @NonNull
    public final TextView tvWeek;

    /**
     * Private, so bind alone builds instances. It takes 28 child views plus the root. Same-typed
     * neighbours, such as flAddImage and flImage or the plain TextViews, swap without a compile
     * error, so the argument order in bind must follow this parameter list.
     */
    private ActivityDiaryAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clWrite, @NonNull ConstraintLayout cltop,
            @NonNull ConstraintLayout clwraper, @NonNull EditText etContent,
            @NonNull FrameLayout flAddImage, @NonNull FrameLayout flImage,
            @NonNull ImageView ivBack, @NonNull ImageView ivEmotion, @NonNull RoundImageView ivImage,
            @NonNull ImageView ivMoodLarge, @NonNull RoundImageView ivMoodMerge,
            @NonNull ImageView ivNextStep, @NonNull ImageView ivSend,
            @NonNull RoundImageView ivTempplete, @NonNull LinearLayout llImageContainer,
            @NonNull CheckBox rbPrivate, @NonNull RelativeLayout rlReulst,
            @NonNull RelativeLayout rlnext, @NonNull ShapedLinearLayout shaperotation,
            @NonNull ConstraintLayout topcontent, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvMood, @NonNull TextView tvMoodAi,
            @NonNull TextView tvMoodContent, @NonNull ShapedTextView tvMoodTitle,
            @NonNull ShapedTextView tvNext, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.clWrite = clWrite;
        this.cltop = cltop;
        this.clwraper = clwraper;
        this.etContent = etContent;
        this.flAddImage = flAddImage;
        this.flImage = flImage;
        this.ivBack = ivBack;
        this.ivEmotion = ivEmotion;
        this.ivImage = ivImage;
        this.ivMoodLarge = ivMoodLarge;
        this.ivMoodMerge = ivMoodMerge;
        this.ivNextStep = ivNextStep;
        this.ivSend = ivSend;
        this.ivTempplete = ivTempplete;
        this.llImageContainer = llImageContainer;
        this.rbPrivate = rbPrivate;
        this.rlReulst = rlReulst;
        this.rlnext = rlnext;
        this.shaperotation = shaperotation;
        this.topcontent = topcontent;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvMood = tvMood;
        this.tvMoodAi = tvMoodAi;
        this.tvMoodContent = tvMoodContent;
        this.tvMoodTitle = tvMoodTitle;
        this.tvNext = tvNext;
        this.tvWeek = tvWeek;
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
    public static ActivityDiaryAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiaryAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A non-null parent is still used to build the root's layout
        // params, and attaching by hand below keeps the returned view the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_diary_add, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a root inflated from activity_diary_add. Lookups run in field order and stop at the
     * first miss, so once one view is absent the later ones are never searched.
     */
    @NonNull
    public static ActivityDiaryAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // clWrite is declared LinearLayout. If the layout gives this id another class, the
            // assignment throws ClassCastException rather than breaking out of the block.
            id = R.id.clWrite;
            LinearLayout clWrite = ViewBindings.findChildViewById(rootView, id);
            if (clWrite == null) {
                break missingId;
            }

            id = R.id.cltop;
            ConstraintLayout cltop = ViewBindings.findChildViewById(rootView, id);
            if (cltop == null) {
                break missingId;
            }

            id = R.id.clwraper;
            ConstraintLayout clwraper = ViewBindings.findChildViewById(rootView, id);
            if (clwraper == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // A view counts as present whatever its visibility, since the lookup walks the tree. A
            // gone fl_add_image or ll_image_container still satisfies bind; only removing it from
            // the layout fails here.
            id = R.id.fl_add_image;
            FrameLayout flAddImage = ViewBindings.findChildViewById(rootView, id);
            if (flAddImage == null) {
                break missingId;
            }

            id = R.id.fl_image;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            // The search is scoped to rootView's descendants, so an iv_back in another layout does
            // not match here.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_emotion;
            ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
            if (ivEmotion == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_mood_large;
            ImageView ivMoodLarge = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodLarge == null) {
                break missingId;
            }

            // Sits between iv_mood_large and iv_next_step. Reordering these blocks changes only
            // which id a missing-view error reports, not the binding that is built.
            id = R.id.iv_mood_merge;
            RoundImageView ivMoodMerge = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodMerge == null) {
                break missingId;
            }

            id = R.id.iv_next_step;
            ImageView ivNextStep = ViewBindings.findChildViewById(rootView, id);
            if (ivNextStep == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.ivTempplete;
            RoundImageView ivTempplete = ViewBindings.findChildViewById(rootView, id);
            if (ivTempplete == null) {
                break missingId;
            }

            id = R.id.ll_image_container;
            LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llImageContainer == null) {
                break missingId;
            }

            id = R.id.rb_private;
            CheckBox rbPrivate = ViewBindings.findChildViewById(rootView, id);
            if (rbPrivate == null) {
                break missingId;
            }

            id = R.id.rlReulst;
            RelativeLayout rlReulst = ViewBindings.findChildViewById(rootView, id);
            if (rlReulst == null) {
                break missingId;
            }

            id = R.id.rlnext;
            RelativeLayout rlnext = ViewBindings.findChildViewById(rootView, id);
            if (rlnext == null) {
                break missingId;
            }

            id = R.id.shaperotation;
            ShapedLinearLayout shaperotation = ViewBindings.findChildViewById(rootView, id);
            if (shaperotation == null) {
                break missingId;
            }

            id = R.id.topcontent;
            ConstraintLayout topcontent = ViewBindings.findChildViewById(rootView, id);
            if (topcontent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_mood;
            TextView tvMood = ViewBindings.findChildViewById(rootView, id);
            if (tvMood == null) {
                break missingId;
            }

            id = R.id.tv_mood_ai;
            TextView tvMoodAi = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodAi == null) {
                break missingId;
            }

            id = R.id.tv_mood_content;
            TextView tvMoodContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodContent == null) {
                break missingId;
            }

            // tv_mood_title must be a ShapedTextView in the layout; a plain TextView there throws
            // ClassCastException on this line.
            id = R.id.tv_mood_title;
            ShapedTextView tvMoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ShapedTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // Unlike the about binding, this root is cast only here. A root that is not a
            // ConstraintLayout is therefore reported only after all 28 children were found.
            return new ActivityDiaryAddBinding((ConstraintLayout) rootView, clWrite, cltop,
                    clwraper, etContent, flAddImage, flImage, ivBack, ivEmotion, ivImage,
                    ivMoodLarge, ivMoodMerge, ivNextStep, ivSend, ivTempplete, llImageContainer,
                    rbPrivate, rlReulst, rlnext, shaperotation, topcontent, tvDate, tvDescription,
                    tvMood, tvMoodAi, tvMoodContent, tvMoodTitle, tvNext, tvWeek);
        }
        // id holds the first missing id in lookup order. With cltop and tv_week both absent, the
        // message names cltop, given as a full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
