// Stand-in for spine-android's com.esotericsoftware.spine.android.SpineController, which is not served here: only the members this app calls.
package com.esotericsoftware.spine.android;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;

/** Links a [SpineView] to its loaded skeleton and notifies the app once loading is done. */
public class SpineController {
    /** Called once a skeleton has been loaded into the controller. */
    public interface OnInitialized {
        /** The skeleton of [controller] is ready. */
        void onInitialized(SpineController controller);
    }

    private final OnInitialized onInitialized;
    private AndroidSkeletonDrawable drawable;
    private boolean playing = true;

    /** Creates a controller that calls [onInitialized] after each load. */
    public SpineController(OnInitialized onInitialized) {
        this.onInitialized = onInitialized;
    }

    /** Whether a skeleton has been loaded. */
    public boolean isInitialized() {
        return drawable != null;
    }

    /** The loaded skeleton; throws before loading. */
    public AndroidSkeletonDrawable getDrawable() {
        if (drawable == null) throw new IllegalStateException("Controller is not initialized yet.");
        return drawable;
    }

    /** Track state of the loaded skeleton; throws before loading. */
    public AnimationState getAnimationState() {
        return getDrawable().getAnimationState();
    }

    /** The posed skeleton of the loaded drawable; throws before loading. */
    public com.esotericsoftware.spine.Skeleton getSkeleton() {
        return getDrawable().getSkeleton();
    }

    /** Mix data of the loaded skeleton; throws before loading. */
    public AnimationStateData getAnimationStateData() {
        return getDrawable().getAnimationStateData();
    }

    /** Whether animations advance on each frame. */
    public boolean isPlaying() {
        return playing;
    }

    /** Stops advancing animations. */
    public void pause() {
        playing = false;
    }

    /** Resumes advancing animations. */
    public void resume() {
        playing = true;
    }

    /** Installs a loaded skeleton and reports it. */
    void initialize(AndroidSkeletonDrawable drawable) {
        this.drawable = drawable;
        if (onInitialized != null) onInitialized.onInitialized(this);
    }

    /** Advances the skeleton by [delta] seconds when playing. */
    void update(float delta) {
        // Only the track times advance: this stub's drawable applies nothing to a pose, while
        // spine-android's drawable update also applies the state to the skeleton and updates its
        // world transforms.
        if (drawable != null && playing) drawable.update(delta);
    }
}
