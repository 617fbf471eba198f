/*
 * Turns the activity_diary_food layout into one object whose 18 public fields hold its child views
 * with their exact types, on a RelativeLayout root. Both inflate methods inflate that layout and
 * hand the root to bind. bind searches each id in turn under the root and throws a
 * NullPointerException naming the first one missing. Only when all are found does it cast the root
 * and call the private constructor, so a returned binding never has an empty field.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.diary.MoodArcView;

public final class ActivityDiaryFoodBinding implements ViewBinding {
    /**
     * Root of activity_diary_food, a RelativeLayout unlike the two ConstraintLayout bindings;
     * getRoot returns this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.content of this app's R class, not android.R.id.content, and found among
     * rootView's descendants.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout flcontent;

    @NonNull
    public final ImageView ivBacksss;

    @NonNull
    public final ImageView ivMoodNext;

    @NonNull
    public final ImageView ivMoodPrev;

    @NonNull
    public final ImageView ivNextStep;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout lltop;

    /**
     * A Lottie animation view; bind only finds it and does not load or start any animation.
     */
    @NonNull
    public final LottieAnimationView lottieMoodAnimation;

    /**
     * A MoodArcView from the app's diary view package; bind does not configure it.
     */
    @NonNull
    public final MoodArcView moodArcView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlnext;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ShapedTextView tvMoodName;

    @NonNull
    public final ShapedTextView tvNext;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvWeek;

    /**
     * Declared ImageView, so bind requires an ImageView under tvtagtop; a TextView there throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final ImageView tvtagtop;

    /**
     * Private, so bind alone builds instances. It takes 18 child views plus the root, and
     * same-typed neighbours such as ivMoodNext and ivMoodPrev swap without a compile error.
     */
    private ActivityDiaryFoodBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content, @NonNull RelativeLayout flcontent,
            @NonNull ImageView ivBacksss, @NonNull ImageView ivMoodNext,
            @NonNull ImageView ivMoodPrev, @NonNull ImageView ivNextStep,
            @NonNull LinearLayout llData, @NonNull LinearLayout lltop,
            @NonNull LottieAnimationView lottieMoodAnimation, @NonNull MoodArcView moodArcView,
            @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlnext, @NonNull TextView tvDate,
            @NonNull ShapedTextView tvMoodName, @NonNull ShapedTextView tvNext,
            @NonNull TextView tvQuestion, @NonNull TextView tvWeek, @NonNull ImageView tvtagtop) {
        this.rootView = rootView;
        this.content = content;
        this.flcontent = flcontent;
        this.ivBacksss = ivBacksss;
        this.ivMoodNext = ivMoodNext;
        this.ivMoodPrev = ivMoodPrev;
        this.ivNextStep = ivNextStep;
        this.llData = llData;
        this.lltop = lltop;
        this.lottieMoodAnimation = lottieMoodAnimation;
        this.moodArcView = moodArcView;
        this.rlTop = rlTop;
        this.rlnext = rlnext;
        this.tvDate = tvDate;
        this.tvMoodName = tvMoodName;
        this.tvNext = tvNext;
        this.tvQuestion = tvQuestion;
        this.tvWeek = tvWeek;
        this.tvtagtop = tvtagtop;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is attached nowhere; the caller
     * must place it.
     */
    @NonNull
    public static ActivityDiaryFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiaryFoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A non-null parent is still used to build the root's layout
        // params, and attaching by hand below keeps the returned view the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_diary_food, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root inflated from activity_diary_food. Lookups run in field order
     * and stop at the first missing id.
     */
    @NonNull
    public static ActivityDiaryFoodBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.flcontent;
            RelativeLayout flcontent = ViewBindings.findChildViewById(rootView, id);
            if (flcontent == null) {
                break missingId;
            }

            id = R.id.iv_backsss;
            ImageView ivBacksss = ViewBindings.findChildViewById(rootView, id);
            if (ivBacksss == null) {
                break missingId;
            }

            id = R.id.iv_mood_next;
            ImageView ivMoodNext = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodNext == null) {
                break missingId;
            }

            id = R.id.iv_mood_prev;
            ImageView ivMoodPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodPrev == null) {
                break missingId;
            }

            id = R.id.iv_next_step;
            ImageView ivNextStep = ViewBindings.findChildViewById(rootView, id);
            if (ivNextStep == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.lltop;
            LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
            if (lltop == null) {
                break missingId;
            }

            id = R.id.lottie_mood_animation;
            LottieAnimationView lottieMoodAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieMoodAnimation == null) {
                break missingId;
            }

            id = R.id.moodArcView;
            MoodArcView moodArcView = ViewBindings.findChildViewById(rootView, id);
            if (moodArcView == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rlnext;
            RelativeLayout rlnext = ViewBindings.findChildViewById(rootView, id);
            if (rlnext == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_mood_name;
            ShapedTextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodName == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ShapedTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tvtagtop;
            ImageView tvtagtop = ViewBindings.findChildViewById(rootView, id);
            if (tvtagtop == null) {
                break missingId;
            }

            // The root is cast here, after all 18 lookups, so a root that is not a RelativeLayout
            // throws ClassCastException only once every child was found.
            return new ActivityDiaryFoodBinding((RelativeLayout) rootView, content, flcontent,
                    ivBacksss, ivMoodNext, ivMoodPrev, ivNextStep, llData, lltop,
                    lottieMoodAnimation, moodArcView, rlTop, rlnext, tvDate, tvMoodName, tvNext,
                    tvQuestion, tvWeek, tvtagtop);
        }
        // id holds the first missing id in lookup order. With iv_mood_prev and tv_question both
        // absent, the message names iv_mood_prev, given as a full package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
