/*
 * Holds typed references to rewardImg and rewardName inside the item_research_reward layout. Both
 * inflate overloads funnel into bind, which looks up the two children by id, reward_img first. It
 * returns the holder or throws a NullPointerException naming the first id that was not found.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedImageView;
import com.solnevik.tomo.R;

public final class ItemResearchRewardBinding implements ViewBinding {
    @NonNull
    private final ShapedConstraintLayout rootView;

    @NonNull
    public final ShapedImageView rewardImg;

    @NonNull
    public final TextView rewardName;

    private ItemResearchRewardBinding(@NonNull ShapedConstraintLayout rootView,
            @NonNull ShapedImageView rewardImg, @NonNull TextView rewardName) {
        this.rootView = rootView;
        this.rewardImg = rewardImg;
        this.rewardName = rewardName;
    }

    @Override
    @NonNull
    public ShapedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResearchRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResearchRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself, and parent only
        // supplies layout params. Attaching is done below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_research_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResearchRewardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.reward_img;
            ShapedImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
            if (rewardImg == null) {
                break missingId;
            }

            id = R.id.reward_name;
            TextView rewardName = ViewBindings.findChildViewById(rootView, id);
            if (rewardName == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ShapedConstraintLayout; a
            // different root throws ClassCastException.
            return new ItemResearchRewardBinding((ShapedConstraintLayout) rootView, rewardImg,
                    rewardName);
        }
        // If reward_img is missing, reward_name is never checked, and the message names reward_img
        // only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
