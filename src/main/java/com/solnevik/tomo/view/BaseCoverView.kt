/*
 * Holds the one view a subclass creates and applies opacity and scale to it. A subclass builds its
 * view in onCreateView and hands it to setCoverView. view then returns it until onDestroy clears
 * it, and reading view at any other time throws.
 */
package com.solnevik.tomo.view

import android.view.View

/**
 * Base for furniture cover views: keeps the view made by [onCreateView] (once a subclass hands it
 * to [setCoverView]), applies opacity and scale to it, and drops it in [onDestroy].
 * Rotation is left to subclasses, since a room rotation is a turn of the 3D box, not of the view.
 */
abstract class BaseCoverView : FurnitureCoverView {

    private var coverView: View? = null

    /** The created cover view; only valid between [onCreateView] and [onDestroy]. */
    override val view: View
        get() = coverView ?: throw IllegalStateException("${javaClass.simpleName}: cover view not created")

    /**
     * A subclass that never calls this leaves view throwing and updateTransform doing nothing.
     */
    protected fun setCoverView(view: View) {
        coverView = view
    }

    fun getCoverView(): View? = coverView

    override fun onUnbind() {}

    /**
     * rotation is ignored here, and before the view exists the call does nothing.
     */
    override fun updateTransform(rotation: Float, opacity: Float, scale: Float) {
        coverView?.apply {
            alpha = opacity
            scaleX = scale
            scaleY = scale
        }
    }

    override fun onDestroy() {
        coverView = null
    }
}
