/*
 * Holders wrap a scene's root view and carry what a transition manager needs to move from one
 * scene to the next.
 */
package com.solnevik.tomo.interplayScene.base.holder

import android.view.View
import androidx.core.animation.Animator

/** The view of one shown scene, with the views it shares with the next one (view, transition name). */
open class SceneHolder(val view: View) {
    /**
     * Starts empty; pairs added here name the views that are matched with the next scene by
     * transition name.
     */
    val sharedElements: MutableList<Pair<View, String>> = arrayListOf()
}

/** A holder that plays its own enter and exit animators instead of a transition. */
open class CustomAnimaSceneHolder(view: View) : SceneHolder(view) {
    var enterAnimator: Animator? = null
    var exitAnimator: Animator? = null

    /** Puts the view in its pre-enter state. */
    open fun prepare() {}
}
