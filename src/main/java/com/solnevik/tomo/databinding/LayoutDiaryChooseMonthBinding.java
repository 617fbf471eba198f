/*
 * Holds typed references to a LinearLayout and two RecyclerViews inside the
 * layout_diary_choose_month layout, whose root must be a ConstraintLayout. The inflate overloads
 * inflate the layout and defer to bind, which finds the three children by id and builds the holder
 * only when all are present, throwing with the first missing id's name otherwise. It sets up no
 * adapter or layout manager on either list; callers do that through the public fields after
 * binding.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class LayoutDiaryChooseMonthBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout, set by the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutChoose;
    /**
     * Exposed as a bare RecyclerView; nothing in this class assigns it an adapter, so it shows no
     * items until the caller does.
     */
    @NonNull
    public final RecyclerView rvMonths;
    /**
     * Second list, also returned without an adapter, separate from rvMonths.
     */
    @NonNull
    public final RecyclerView rvYears;

    private LayoutDiaryChooseMonthBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayout layoutChoose,
                                          @NonNull RecyclerView rvMonths,
                                          @NonNull RecyclerView rvYears) {
        this.rootView = rootView;
        this.layoutChoose = layoutChoose;
        this.rvMonths = rvMonths;
        this.rvYears = rvYears;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDiaryChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiaryChooseMonthBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater; parent only supplies
        // LayoutParams and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_diary_choose_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiaryChooseMonthBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it naming the first missing view,
        // checked as layoutChoose, rvMonths, rvYears.
        int id;
        missingId:
        {
            id = R.id.layout_choose;
            LinearLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
            if (layoutChoose == null) {
                break missingId;
            }

            id = R.id.rv_months;
            RecyclerView rvMonths = ViewBindings.findChildViewById(rootView, id);
            if (rvMonths == null) {
                break missingId;
            }

            id = R.id.rv_years;
            RecyclerView rvYears = ViewBindings.findChildViewById(rootView, id);
            if (rvYears == null) {
                break missingId;
            }

            // Runs only when all three views were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new LayoutDiaryChooseMonthBinding((ConstraintLayout) rootView, layoutChoose,
                    rvMonths, rvYears);
        }
        // Turns the numeric id into its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
