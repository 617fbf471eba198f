/*
 * Gives typed access to the views of the activity_diary_report layout. inflate builds the view
 * tree from R.layout.activity_diary_report and hands its root to bind. bind can also be called
 * directly on a tree the caller already holds. It casts the root to ConstraintLayout, looks up 33
 * required children by resource id in a fixed order, and passes them with the root to the private
 * constructor. If the cast fails or any lookup returns null, bind throws before a binding exists,
 * so every public field of a returned binding is a non-null reference into that one tree.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.icloser.view.diary.EmotionBottleView;
import com.solnevik.icloser.view.diary.PullDownBottleLayout;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;

/**
 * 情绪瓶报告页面绑定类
 */
public final class ActivityDiaryReportBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same object here and to
     * clwraper, so both fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind casts the root itself to ConstraintLayout and stores it here.
     * Changing layout properties through this field changes the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clwraper;

    /**
     * First view bind looks up. If it is absent, the exception names emotion_bottle even when
     * later views are also missing.
     */
    @NonNull
    public final EmotionBottleView emotionBottle;

    /**
     * bind assigns the generic lookup result to this declared type. If the element with id
     * imageView2 is not a LottieAnimationView, bind fails with a ClassCastException at that
     * assignment instead of the missing-view exception.
     */
    @NonNull
    public final LottieAnimationView imageView2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeftCount;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final AvatarView ivTopMoodIcon;

    @NonNull
    public final AvatarView ivTopMoodUser;

    @NonNull
    public final ShapedLinearLayout layoutStatTimes;

    @NonNull
    public final ShapedLinearLayout layoutTopMood;

    @NonNull
    public final PullDownBottleLayout pullDownLayout;

    @NonNull
    public final RelativeLayout rlleft;

    /**
     * Declared as ConstraintLayout, while rlleft and rlright are RelativeLayout. A type mismatch
     * in the layout surfaces as a ClassCastException in bind, not as the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rlone;

    @NonNull
    public final RelativeLayout rlright;

    @NonNull
    public final NestedScrollView scrollContent;

    /**
     * Looked up by R.id.tvCount, whose name matches the field exactly. Most other fields
     * correspond to snake-case ids such as tv_left_count.
     */
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ShapedTextView tvCurrentReport;

    @NonNull
    public final TextView tvLeftCount;

    @NonNull
    public final ShapedTextView tvMonth;

    @NonNull
    public final TextView tvRightCount;

    @NonNull
    public final TextView tvSectionTitle;

    @NonNull
    public final TextView tvStatLeft;

    @NonNull
    public final TextView tvStatLeftCare;

    @NonNull
    public final TextView tvStatLeftFull;

    @NonNull
    public final TextView tvStatLeftMood;

    @NonNull
    public final TextView tvStatRight;

    @NonNull
    public final TextView tvStatRightCare;

    @NonNull
    public final TextView tvStatRightFull;

    @NonNull
    public final TextView tvStatRightMood;

    @NonNull
    public final TextView tvmood;

    @NonNull
    public final TextView tvmoodCare;

    @NonNull
    public final TextView tvmoodFull;

    @NonNull
    public final ShapedTextView viewLeftBar;

    /**
     * Last view bind looks up; it is reached only after all 32 earlier lookups have returned
     * non-null.
     */
    @NonNull
    public final ShapedTextView viewRightBar;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check there. The constructor stores each reference and does no checking of its own.
     */
    private ActivityDiaryReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clwraper, @NonNull EmotionBottleView emotionBottle,
            @NonNull LottieAnimationView imageView2, @NonNull ImageView ivBack,
            @NonNull ImageView ivLeftCount, @NonNull ImageView ivRight,
            @NonNull AvatarView ivTopMoodIcon, @NonNull AvatarView ivTopMoodUser,
            @NonNull ShapedLinearLayout layoutStatTimes,
            @NonNull ShapedLinearLayout layoutTopMood,
            @NonNull PullDownBottleLayout pullDownLayout, @NonNull RelativeLayout rlleft,
            @NonNull ConstraintLayout rlone, @NonNull RelativeLayout rlright,
            @NonNull NestedScrollView scrollContent, @NonNull TextView tvCount,
            @NonNull ShapedTextView tvCurrentReport, @NonNull TextView tvLeftCount,
            @NonNull ShapedTextView tvMonth, @NonNull TextView tvRightCount,
            @NonNull TextView tvSectionTitle, @NonNull TextView tvStatLeft,
            @NonNull TextView tvStatLeftCare, @NonNull TextView tvStatLeftFull,
            @NonNull TextView tvStatLeftMood, @NonNull TextView tvStatRight,
            @NonNull TextView tvStatRightCare, @NonNull TextView tvStatRightFull,
            @NonNull TextView tvStatRightMood, @NonNull TextView tvmood,
            @NonNull TextView tvmoodCare, @NonNull TextView tvmoodFull,
            @NonNull ShapedTextView viewLeftBar, @NonNull ShapedTextView viewRightBar) {
        this.rootView = rootView;
        this.clwraper = clwraper;
        this.emotionBottle = emotionBottle;
        this.imageView2 = imageView2;
        this.ivBack = ivBack;
        this.ivLeftCount = ivLeftCount;
        this.ivRight = ivRight;
        this.ivTopMoodIcon = ivTopMoodIcon;
        this.ivTopMoodUser = ivTopMoodUser;
        this.layoutStatTimes = layoutStatTimes;
        this.layoutTopMood = layoutTopMood;
        this.pullDownLayout = pullDownLayout;
        this.rlleft = rlleft;
        this.rlone = rlone;
        this.rlright = rlright;
        this.scrollContent = scrollContent;
        this.tvCount = tvCount;
        this.tvCurrentReport = tvCurrentReport;
        this.tvLeftCount = tvLeftCount;
        this.tvMonth = tvMonth;
        this.tvRightCount = tvRightCount;
        this.tvSectionTitle = tvSectionTitle;
        this.tvStatLeft = tvStatLeft;
        this.tvStatLeftCare = tvStatLeftCare;
        this.tvStatLeftFull = tvStatLeftFull;
        this.tvStatLeftMood = tvStatLeftMood;
        this.tvStatRight = tvStatRight;
        this.tvStatRightCare = tvStatRightCare;
        this.tvStatRightFull = tvStatRightFull;
        this.tvStatRightMood = tvStatRightMood;
        this.tvmood = tvmood;
        this.tvmoodCare = tvmoodCare;
        this.tvmoodFull = tvmoodFull;
        this.viewLeftBar = viewLeftBar;
        this.viewRightBar = viewRightBar;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast. The result
     * is the same object as clwraper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then creates no LayoutParams for the root from its
     * layout_* attributes, and the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityDiaryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. A null parent with attachToParent true
     * makes the addView call below throw NullPointerException.
     */
    @NonNull
    public static ActivityDiaryReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when parent is given. LayoutInflater then uses
        // parent only to build the root's LayoutParams and returns the inflated root rather than
        // parent, so bind always receives the layout's own root; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_diary_report, parent, false);
        // Attaching happens before bind runs, so the root is already inside parent and stays there
        // if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout, whether fresh from inflate or obtained elsewhere.
     * rootView must be a ConstraintLayout, or the cast below throws ClassCastException before any
     * lookup.
     */
    @NonNull
    public static ActivityDiaryReportBinding bind(@NonNull View rootView) {
        // Set to the id of each lookup just before it runs and never reset afterwards. When a
        // lookup returns null and control falls through to the throw at the end, id still holds
        // the failing view's id.
        int id;
        // Casts the root itself rather than searching. It runs before any lookup, so a root of
        // another type fails here first.
        ConstraintLayout clwraper = (ConstraintLayout) rootView;
        id = R.id.emotion_bottle;
        // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
        // has the id. The generic result is cast to the declared type at this assignment.
        EmotionBottleView emotionBottle = ViewBindings.findChildViewById(rootView, id);
        // Each null check guards the next lookup, so lookups run in the written order and stop at
        // the first missing view. A later missing view is reported only once every earlier one is
        // present.
        if (emotionBottle != null) {
            id = R.id.imageView2;
            LottieAnimationView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_left_count;
                    ImageView ivLeftCount = ViewBindings.findChildViewById(rootView, id);
                    if (ivLeftCount != null) {
                        id = R.id.iv_right;
                        ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
                        if (ivRight != null) {
                            id = R.id.iv_top_mood_icon;
                            AvatarView ivTopMoodIcon = ViewBindings.findChildViewById(rootView, id);
                            if (ivTopMoodIcon != null) {
                                id = R.id.iv_top_mood_user;
                                AvatarView ivTopMoodUser = ViewBindings.findChildViewById(rootView, id);
                                if (ivTopMoodUser != null) {
                                    id = R.id.layout_stat_times;
                                    ShapedLinearLayout layoutStatTimes = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutStatTimes != null) {
                                        id = R.id.layout_top_mood;
                                        ShapedLinearLayout layoutTopMood = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutTopMood != null) {
                                            id = R.id.pull_down_layout;
                                            PullDownBottleLayout pullDownLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (pullDownLayout != null) {
                                                id = R.id.rlleft;
                                                RelativeLayout rlleft = ViewBindings.findChildViewById(rootView, id);
                                                if (rlleft != null) {
                                                    id = R.id.rlone;
                                                    ConstraintLayout rlone = ViewBindings.findChildViewById(rootView, id);
                                                    if (rlone != null) {
                                                        id = R.id.rlright;
                                                        RelativeLayout rlright = ViewBindings.findChildViewById(rootView, id);
                                                        if (rlright != null) {
                                                            id = R.id.scroll_content;
                                                            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollContent != null) {
                                                                id = R.id.tvCount;
                                                                TextView tvCount = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCount != null) {
                                                                    id = R.id.tv_current_report;
                                                                    ShapedTextView tvCurrentReport = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCurrentReport != null) {
                                                                        id = R.id.tv_left_count;
                                                                        TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvLeftCount != null) {
                                                                            id = R.id.tv_month;
                                                                            // Example: if the layout had no tv_month, the 17
                                                                            // lookups from emotion_bottle to tv_left_count
                                                                            // succeed and this one returns null. The if below is
                                                                            // then false and control drops out of every
                                                                            // enclosing block with id still equal to
                                                                            // R.id.tv_month, so the exception text names
                                                                            // tv_month.
                                                                            ShapedTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvMonth != null) {
                                                                                id = R.id.tv_right_count;
                                                                                TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvRightCount != null) {
                                                                                    id = R.id.tv_section_title;
                                                                                    TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSectionTitle != null) {
                                                                                        id = R.id.tv_stat_left;
                                                                                        TextView tvStatLeft = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvStatLeft != null) {
                                                                                            id = R.id.tv_stat_left_care;
                                                                                            TextView tvStatLeftCare = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvStatLeftCare != null) {
                                                                                                id = R.id.tv_stat_left_full;
                                                                                                TextView tvStatLeftFull = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvStatLeftFull != null) {
                                                                                                    id = R.id.tv_stat_left_mood;
                                                                                                    TextView tvStatLeftMood = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvStatLeftMood != null) {
                                                                                                        id = R.id.tv_stat_right;
                                                                                                        TextView tvStatRight = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvStatRight != null) {
                                                                                                            id = R.id.tv_stat_right_care;
                                                                                                            TextView tvStatRightCare = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvStatRightCare != null) {
                                                                                                                id = R.id.tv_stat_right_full;
                                                                                                                TextView tvStatRightFull = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvStatRightFull != null) {
                                                                                                                    id = R.id.tv_stat_right_mood;
                                                                                                                    TextView tvStatRightMood = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStatRightMood != null) {
                                                                                                                        id = R.id.tvmood;
                                                                                                                        TextView tvmood = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvmood != null) {
                                                                                                                            id = R.id.tvmood_care;
                                                                                                                            TextView tvmoodCare = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvmoodCare != null) {
                                                                                                                                id = R.id.tvmood_full;
                                                                                                                                TextView tvmoodFull = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvmoodFull != null) {
                                                                                                                                    id = R.id.view_left_bar;
                                                                                                                                    ShapedTextView viewLeftBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (viewLeftBar != null) {
                                                                                                                                        id = R.id.view_right_bar;
                                                                                                                                        ShapedTextView viewRightBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (viewRightBar != null) {
                                                                                                                                            // Reached only when all 33 lookups returned
                                                                                                                                            // non-null. rootView is cast again for the root
                                                                                                                                            // parameter, which yields the object already held in
                                                                                                                                            // clwraper.
                                                                                                                                            return new ActivityDiaryReportBinding((ConstraintLayout) rootView, clwraper, emotionBottle,
                                                                                                                                                    imageView2, ivBack, ivLeftCount, ivRight, ivTopMoodIcon, ivTopMoodUser,
                                                                                                                                                    layoutStatTimes, layoutTopMood, pullDownLayout, rlleft, rlone,
                                                                                                                                                    rlright, scrollContent, tvCount, tvCurrentReport, tvLeftCount,
                                                                                                                                                    tvMonth, tvRightCount, tvSectionTitle, tvStatLeft, tvStatLeftCare,
                                                                                                                                                    tvStatLeftFull, tvStatLeftMood, tvStatRight, tvStatRightCare,
                                                                                                                                                    tvStatRightFull, tvStatRightMood, tvmood, tvmoodCare, tvmoodFull,
                                                                                                                                                    viewLeftBar, viewRightBar);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs after a null lookup. getResourceName turns
        // the id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull result honest: callers get either a complete binding
        // or an exception naming the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
