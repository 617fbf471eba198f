// Stand-in for spine-android's com.esotericsoftware.spine.android.SpineView, which is not served here: only the members this app calls.
package com.esotericsoftware.spine.android

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import java.io.File

/**
 * A view that loads a skeleton into its [SpineController] and, while rendering, advances the
 * animation state on every Choreographer frame. It draws nothing (the real one renders with GL).
 */
open class SpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), Choreographer.FrameCallback {

    private var controller: SpineController = SpineController(null)
    private var rendering = true
    private var lastFrameNanos = 0L

    /** Uses [controller] for the skeletons loaded from now on. */
    fun setController(controller: SpineController) {
        this.controller = controller
    }

    /** Loads atlas and skeleton from the app's assets. */
    fun loadFromAsset(atlasFileName: String, skeletonFileName: String) =
        loadFromDrawable(AndroidSkeletonDrawable.fromAsset(atlasFileName, skeletonFileName, context))

    /** Loads atlas and skeleton from files. */
    fun loadFromFile(atlasFile: File, skeletonFile: File) =
        loadFromDrawable(AndroidSkeletonDrawable.fromFile(atlasFile, skeletonFile))

    /** Shows an already loaded skeleton; the controller reports it as initialized. */
    fun loadFromDrawable(drawable: AndroidSkeletonDrawable) {
        // Asset and file loads reach this point synchronously on the caller's thread here;
        // spine-android reads them on a background thread and posts the result to the main thread.
        controller.initialize(drawable)
        lastFrameNanos = 0L
        startFrames()
        invalidate()
    }

    /** Starts or stops advancing the animation on each frame. */
    fun setRendering(rendering: Boolean) {
        this.rendering = rendering
        if (rendering) startFrames() else stopFrames()
    }

    /**
     * The real SpineView renders the skeleton each frame; here invalidate() draws nothing, so only
     * the state advances.
     */
    override fun doFrame(frameTimeNanos: Long) {
        if (!rendering || !controller.isInitialized) return
        val delta = if (lastFrameNanos == 0L) 0f else (frameTimeNanos - lastFrameNanos) / 1e9f
        lastFrameNanos = frameTimeNanos
        controller.update(delta)
        invalidate()
        startFrames()
    }

    private fun startFrames() {
        if (!rendering || !controller.isInitialized) return
        val choreographer = Choreographer.getInstance()
        choreographer.removeFrameCallback(this) // keep a single registration
        // A fixed delay (rather than the next vsync) keeps looper-idling tests from spinning forever.
        choreographer.postFrameCallbackDelayed(this, FRAME_DELAY_MS)
    }

    private fun stopFrames() {
        Choreographer.getInstance().removeFrameCallback(this)
        lastFrameNanos = 0L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startFrames()
    }

    override fun onDetachedFromWindow() {
        stopFrames()
        super.onDetachedFromWindow()
    }

    private companion object {
        /** Delay between animation steps, about 60 fps. */
        const val FRAME_DELAY_MS = 16L
    }
}
