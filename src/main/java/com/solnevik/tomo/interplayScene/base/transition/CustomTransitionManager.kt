/*
 * Swaps one scene holder's view for another inside a parent ViewGroup by running the outgoing
 * holder's exit animator and then the incoming holder's enter animator, each given half of
 * duration. navigateTo wraps the enter step in a lambda and hands it to swapHolders, which runs it
 * after the exit animator ends or, without one, just before the new view's first draw.
 * currentHolder records the holder whose view was just added and is what startEnterAnimation and
 * startExitAnimation act on. SceneCallback.onReady follows the view swap, and onEnd comes when the
 * enter animator finishes, or at once when the holder has none.
 */
package com.solnevik.tomo.interplayScene.base.transition

import android.animation.TimeInterpolator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.Animator
import androidx.core.view.OneShotPreDrawListener
import androidx.transition.TransitionSet
import com.solnevik.tomo.interplayScene.base.holder.CustomAnimaSceneHolder
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder

/**
 * 自定义的动画场景切换器
 */
open class CustomTransitionManager : SceneTransitionManager() {

    var transitionSet: TransitionSet? = null
    /**
     * Holder whose view was last added to the parent; swapHolders writes it and the
     * start*Animation methods read it.
     */
    var currentHolder: SceneHolder? = null
    val tag = "CustomTransitionManager"

    /**
     * Length of a whole switch in milliseconds; exit and enter each get half, so 2000 gives 1000
     * ms apiece.
     */
    open var duration: Long = 2000
    open var interpolator: TimeInterpolator = DecelerateInterpolator()
    override fun createTransitionSet(parent: ViewGroup, from: SceneHolder?, target: SceneHolder) {

    }

    override fun navigateTo(
        parent: ViewGroup,
        from: SceneHolder?,
        target: SceneHolder,
        callback: SceneCallback?
    ) {
        // Deferred so the enter animation starts only once the target view is attached and, in the
        // non-animated paths, laid out.
        val enter: () -> Unit = {
            enterHolder(target, this, callback)
        }
        swapHolders(from, this, target, parent, callback, enter)
    }

    /**
     * Calls prepare() on the holder before starting its enter animator and reports onEnd when that
     * animator ends; holders that are not CustomAnimaSceneHolder or have no enterAnimator finish
     * at once.
     */
    private fun enterHolder(holder: SceneHolder, manager: CustomTransitionManager, callback: SceneCallback?) {
        if(holder is CustomAnimaSceneHolder && holder.enterAnimator!=null){
            holder.prepare()
            holder.enterAnimator?.duration = manager.duration / 2
            holder.enterAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Only a normal end reaches the callback; a cancelled enter animator leaves onEnd
                // unsent.
                override fun onAnimationEnd(animation: Animator) {
                    callback?.onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            holder.enterAnimator!!.start()
        }else{
            callback?.onEnd()
        }
    }

    /**
     * Picks one of three paths: animated exit of the old holder, first scene with no old holder,
     * or an immediate swap when the old holder has no exit animator.
     */
    private fun swapHolders(
        holder: SceneHolder?,
        manager: CustomTransitionManager,
        target: SceneHolder,
        group: ViewGroup,
        callback: SceneCallback?,
        enter: () -> Unit
    ) {
        // The old view stays in the group for the whole exit animator; the swap and the enter step
        // wait for its end.
        if (holder is CustomAnimaSceneHolder && holder.exitAnimator != null) {
            holder.exitAnimator?.duration = manager.duration / 2
            holder.exitAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    callback?.onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Detached so that a later start of the same exitAnimator does not swap views
                    // and call enter again.
                    animation.removeListener(this)
                    group.removeView(holder.view)
                    group.addView(target.view)
                    manager.currentHolder = target
                    callback?.onReady()
                    enter()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            holder.exitAnimator!!.start()
        }
        else {
            // First scene: nothing to remove. onStart is sent only here and in the exit-animator
            // path, so a plain swap skips it.
            if(holder == null){
                // Set before the enter animation starts.
                manager.currentHolder = target
                group.addView(target.view)
                // Runs once the added view has been laid out, just before its first draw.
                OneShotPreDrawListener.add(target.view) {
                    if(target is CustomAnimaSceneHolder){
                        target.prepare()
                    }
                    enter()
                }
                callback?.onStart()
            }else{
                // No exit animator: the old view is removed immediately and the enter step waits
                // for the new view's pre-draw pass.
                group.removeView(holder.view)
                group.addView(target.view)
                OneShotPreDrawListener.add(target.view) {
                    if(target is CustomAnimaSceneHolder) {
                        target.prepare()
                    }
                    enter()
                }
                manager.currentHolder = target
            }
            // Called synchronously, so onReady always comes before the pre-draw enter step and its
            // onEnd.
            callback?.onReady()
        }
    }

    /**
     * Replays the current holder's enterAnimator at half duration; both callbacks are ignored and
     * other holder types do nothing.
     */
    override fun startEnterAnimation(onStart: ((SceneHolder) -> Unit)?, onEnd: ((SceneHolder) -> Unit)?) {
        currentHolder?.let { holder ->
            if (holder is CustomAnimaSceneHolder) {
                holder.enterAnimator?.duration = duration / 2
                holder.enterAnimator?.start()
            }
        }
    }

    /**
     * Reports onEnd at once when the current holder has no exit animation; otherwise onStart and
     * onEnd follow the animator's events.
     */
    override fun startExitAnimation(onStart: ((SceneHolder) -> Unit)?, onEnd: ((SceneHolder) -> Unit)?) {
        currentHolder?.let { holder ->
            if (holder is CustomAnimaSceneHolder) {
                // With a null exitAnimator the safe calls below do nothing, so onEnd fires only
                // from this line.
                if (holder.exitAnimator == null) {
                    onEnd?.invoke(holder)
                }
                holder.exitAnimator?.duration = duration / 2
                holder.exitAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Passes the holder current when the event fires, which may differ from
                        // the one whose animator is running if navigation happened meanwhile.
                        currentHolder?.let { holder ->
                            onStart?.invoke(holder)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentHolder?.let { holder ->
                            onEnd?.invoke(holder)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                holder.exitAnimator?.start()
            } else {
                onEnd?.invoke(holder)
            }
        }

    }
}
