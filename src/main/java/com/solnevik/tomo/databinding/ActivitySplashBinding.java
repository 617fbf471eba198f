package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.tomo.R;

/**
 * Holds the views of the activity_splash layout. The splash binds no child view: the layout is
 * only its background, so the binding holds just the root.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private so that only bind creates instances.
     */
    private ActivitySplashBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams. The code that later
     * adds the view supplies them.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is done below, so the returned
        // root is the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // A true flag with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout throws NullPointerException, as a missing view would.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        if (!(rootView instanceof FrameLayout)) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.layout.activity_splash)));
        }
        return new ActivitySplashBinding((FrameLayout) rootView);
    }
}
