/*
 * Switches scenes through androidx.transition: builds a TransitionSet of fade, bounds, transform
 * and image-transform changes, begins a delayed transition on the parent, then swaps the views so
 * the framework animates the difference. Before that, each shared view of the target gets the
 * transition name paired with it, and those names are excluded from the fade so they are not faded
 * like the rest. SceneCallback.onReady runs right after the swap, while onStart and onEnd come
 * from the transition listener. startEnterAnimation and startExitAnimation have no animation of
 * their own and only invoke their callbacks.
 */
package com.solnevik.tomo.interplayScene.base.transition

import android.animation.TimeInterpolator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder

/**
 * 默认的使用过场动画切换场景
 * @param enableAllTransitions 默认为true :是否允许过场动画
 */
open class InterPlayTransitionManager(val enableAllTransitions: Boolean = true) :
    SceneTransitionManager() {

    /**
     * Written by createTransitionSet and read by navigateTo right after.
     */
    var transitionSet: TransitionSet? = null
    /**
     * Holder whose view was last added to the parent.
     */
    var currentHolder: SceneHolder? = null
    val tag = "InterPlayTransitionManager"

    /**
     * Applied to the whole set; with ORDERING_TOGETHER every child runs over the same 1000 ms.
     */
    open var duration: Long = 1000
    open var interpolator: TimeInterpolator = DecelerateInterpolator()


    override fun createTransitionSet(parent: ViewGroup, from: SceneHolder?, target: SceneHolder) {
        val transitionSet = TransitionSet()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.duration = duration
        transitionSet.interpolator = interpolator
        val bounds = ChangeBounds()
        // Animates the clip bounds rather than resizing the view on each frame.
        bounds.resizeClip = true
        val transform = ChangeTransform()
        val imageTransform = ChangeImageTransform()
        val fade = Fade()
        // 排除SharedElement的淡入淡换
        val exCludeTargets = target.sharedElements
        // Each pair holds a view and the transition name assigned to it in navigateTo; the fade
        // skips targets with that name.
        exCludeTargets.forEach { item ->
            val transitionId = item.second
            val transitionName = item.first.transitionName
            LogUtils.d2(tag, "createTransitionSet $transitionId $transitionName")
            fade.excludeTarget(item.second, true)
        }
        // When false, no child transitions are added and the set stays empty.
        if (enableAllTransitions) {
            transitionSet.addTransition(fade)
            transitionSet.addTransition(bounds)
            transitionSet.addTransition(transform)
            transitionSet.addTransition(imageTransform)
        }
        // A new set replaces the old one on every call, so listeners from earlier navigations are
        // not carried over.
        this.transitionSet = transitionSet
    }

    override fun navigateTo(parent: ViewGroup, from: SceneHolder?, target: SceneHolder, callback: SceneCallback?) {
        // apply the transition names of the target's shared views
        target.sharedElements.forEach {
            it.first.transitionName = it.second
        }
        // Names are set first so the transitions see them when beginDelayedTransition records the
        // start state.
        createTransitionSet(parent, from, target)
        transitionSet?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                callback?.onStart()
            }

            override fun onTransitionEnd(transition: Transition) {
                callback?.onEnd()
            }

            override fun onTransitionCancel(transition: Transition) {
                LogUtils.d2(tag, "onTransitionCancel")
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })
        // Must come before the view changes below, since the state captured here is compared with
        // the state after them.
        TransitionManager.beginDelayedTransition(parent, transitionSet)
        if (from == null) {
            currentHolder = target
            parent.addView(target.view)
            startEnterAnimation(null, null)
        } else {
            currentHolder = target
            parent.removeView(from.view)
            parent.addView(target.view)
        }
        // Runs synchronously, before onStart and onEnd, which arrive from the transition on later
        // frames.
        callback?.onReady()
    }

    /**
     * Calls onStart and then onEnd back to back for the current holder; nothing happens when there
     * is no holder.
     */
    override fun startEnterAnimation(onStart: ((SceneHolder) -> Unit)?, onEnd: ((SceneHolder) -> Unit)?) {
        currentHolder?.let { holder ->
            onStart?.invoke(holder)
            onEnd?.invoke(holder)
        }
    }

    /**
     * Same as startEnterAnimation: both callbacks fire at once, with no exit animation.
     */
    override fun startExitAnimation(onStart: ((SceneHolder) -> Unit)?, onEnd: ((SceneHolder) -> Unit)?) {
        currentHolder?.let { holder ->
            onStart?.invoke(holder)
            onEnd?.invoke(holder)
        }
    }

}
