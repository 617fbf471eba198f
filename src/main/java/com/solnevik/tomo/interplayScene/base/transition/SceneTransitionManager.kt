/*
 * The contract for switching scene views. A manager receives the parent, the outgoing holder (null
 * when there is none) and the incoming one, and reports progress through SceneCallback.
 */
package com.solnevik.tomo.interplayScene.base.transition

import android.view.ViewGroup
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder

/** Stages of one scene switch: onStart, onReady (the new view is in place), onEnd. */
interface SceneCallback {
    fun onStart()
    fun onReady()
    fun onEnd()
}

/** Swaps one scene's view for the next in the scene view. */
abstract class SceneTransitionManager {

    abstract fun createTransitionSet(parent: ViewGroup, from: SceneHolder?, target: SceneHolder)

    abstract fun navigateTo(parent: ViewGroup, from: SceneHolder?, target: SceneHolder, callback: SceneCallback?)

    abstract fun startEnterAnimation(onStart: ((SceneHolder) -> Unit)? = null, onEnd: ((SceneHolder) -> Unit)? = null)

    abstract fun startExitAnimation(onStart: ((SceneHolder) -> Unit)? = null, onEnd: ((SceneHolder) -> Unit)? = null)

    /**
     * Entry point for callers; it only forwards to navigateTo, so a subclass does the whole switch
     * there.
     */
    fun transition(parent: ViewGroup, from: SceneHolder?, target: SceneHolder, callback: SceneCallback?) {
        navigateTo(parent, from, target, callback)
    }
}
