/*
 * Wraps a Spine skeleton view in a FrameLayout and drives which animation it plays. A skeleton can
 * be loaded from assets, files or an existing drawable. When loading finishes, the controller
 * callback starts the remembered base animation as a loop, resizes the parent view, resumes
 * rendering, attaches the forwarding listener and runs the caller's callback. startAnimationName
 * is the state these methods share: the load methods and setAnimation write it, and the load
 * callback and addAnimation read it. Methods that touch the animation state check that the
 * controller is initialized first.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.Event
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.esotericsoftware.spine.android.SpineController
import com.solnevik.tomo.databinding.ViewCatLayoutBinding
import com.solnevik.tomo.ext.getDp2px
import java.io.File

class CatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    
    private val binding: ViewCatLayoutBinding =
        ViewCatLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Name of the looping base animation. Because it is stored even before a skeleton exists, the
     * load callback can start it later and addAnimation can return to it.
     */
    private var startAnimationName: String = "daiji"
    
    /**
     * When true, detaching clears all tracks, and release() clears them too. When false, tracks
     * are kept.
     */
    var releaseOnDetach = true
    /**
     * When false, detaching also stops rendering.
     */
    var renderingOnDetach = false
    
    /**
     * 是否沿用spine 的边界尺寸
     */
    var useAnimSize = true
    
    /**
     * 尺寸缩放
     */
    var sizeScale = 3f
    
    /**
     * Returns the stored name, which setAnimation writes before checking that the skeleton has
     * such an animation, so it may name one that is not playing.
     */
    val curAnimation: String
        get() {
            return startAnimationName
        }
    
    /**
     * The spine view is removed as a Choreographer frame callback whenever the controller is
     * initialized, even if releaseOnDetach keeps the tracks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (controller.isInitialized()) {
            if (releaseOnDetach)
                controller.animationState.clearTracks()
            Choreographer.getInstance().removeFrameCallback(binding.spineView)
        }
        if (!renderingOnDetach)
            setRendering(false)
    }
    
    /**
     * Unlike onDetachedFromWindow, this leaves the frame callback in place when releaseOnDetach is
     * false, but it always stops rendering.
     */
    fun release() {
        if (releaseOnDetach && controller.isInitialized()) {
            controller.animationState.clearTracks()
            Choreographer.getInstance().removeFrameCallback(binding.spineView)
        }
        setRendering(false)
    }
    
    /**
     * 开启或停止渲染
     */
    fun setRendering(rendering: Boolean) {
        binding.spineView.setRendering(rendering)
    }
    
    /**
     * Set by loadFromAssert and loadFromDrawable. loadFromFile leaves it unchanged, so the
     * callback from an earlier load runs again.
     */
    private var loadCallback: (() -> Unit)? = null
    /**
     * Runs once a skeleton has loaded. Removing animationListener before adding it keeps exactly
     * one registration across repeated loads. Re-adding is also needed after loadFromFile and
     * loadFromDrawable, because they clear all listeners. With an empty start name, only
     * loadCallback runs.
     */
    private var controller: SpineController = SpineController {
        if (startAnimationName.isNotEmpty()) {
            val animationData =
                controller.animationStateData.skeletonData.findAnimation(startAnimationName)
            if (animationData != null) {
                it.animationState.setAnimation(0, startAnimationName, true)
            }
            setSize()
            controller.resume() // 确保渲染活跃
            controller.animationState.removeListener(animationListener)
            controller.animationState.addListener(animationListener)
        }
        loadCallback?.invoke()
    }
    
    /**
     * Placed after the controller property because property initializers and init blocks run in
     * textual order.
     */
    init {
        binding.spineView.setController(controller)
    }
    
    /**
     * Resizes the parent of the binding's root view, not this view. For example, skeleton width
     * 300 and height 300 with sizeScale 3 give a width of 300 / 3 = 100 and a height of 300 / 2.7
     * = 111, each then converted from dp to pixels.
     */
    private fun setSize() {
        if (useAnimSize) {
            val wrapper = binding.root.parent as View
            val layoutParams = wrapper.layoutParams
            val scale = sizeScale
            //基准
            layoutParams.width =
                (controller.animationStateData.skeletonData.width / scale).toInt().getDp2px()
            layoutParams.height =
                (controller.animationStateData.skeletonData.height / (scale - 0.3f)).toInt()
                    .getDp2px()
            wrapper.layoutParams = layoutParams
        }
    }
    
    /**
     * 从Asset 加载
     */
    fun loadFromAssert(
        atlasFileName: String, skeletonFileName: String, animationName: String, loadCallback: (() -> Unit)? = null
    ) {
        this.loadCallback = loadCallback
        startAnimationName = animationName
        // Stops the old skeleton's tracks and frame callback before the new one loads, so the
        // previous animation does not keep advancing.
        if (controller.isInitialized) {
            controller.animationState.clearTracks()
            Choreographer.getInstance().removeFrameCallback(binding.spineView)
        }
        binding.spineView.loadFromAsset(atlasFileName, skeletonFileName)
    }
    
    /**
     * 从文件加载
     */
    fun loadFromFile(atlasFile: File, skeletonFile: File, animationName: String) {
        startAnimationName = animationName
        if (controller.isInitialized) {
            // Clearing the listeners also removes animationListener, which the load callback adds
            // back.
            controller.animationState?.clearTracks()
            controller.animationState?.clearListeners()
            controller.animationState?.clearListenerNotifications()
            Choreographer.getInstance().removeFrameCallback(binding.spineView)
        }
        binding.spineView.loadFromFile(atlasFile, skeletonFile)
    }
    
    fun loadFromDrawable(
        drawable: AndroidSkeletonDrawable?,
        animationName: String,
        loadCallback: (() -> Unit)? = null
    ) {
        // A null drawable leaves the name, the callback and the current skeleton untouched.
        if (drawable != null) {
            this.loadCallback = loadCallback
            startAnimationName = animationName
            if (controller.isInitialized) {
                controller.animationState.clearTracks()
                controller.animationState?.clearListeners()
                controller.animationState?.clearListenerNotifications()
                Choreographer.getInstance().removeFrameCallback(binding.spineView)
            }
            binding.spineView.loadFromDrawable(drawable)
        }
    }
    
    
    fun isInitialized(): Boolean {
        return controller.isInitialized
    }
    
    /**
     * 动画是否存在
     */
    fun animationExit(animationName: String): Boolean {
        // False when nothing has loaded yet or the skeleton lacks the name.
        if (animationName.isNotEmpty() && controller.isInitialized)
            return controller.animationStateData.skeletonData.findAnimation(animationName) != null
        return false
    }
    
    /**
     * 获取动画时长
     */
    fun getAnimationDuration(animationName: String): Float {
        // Returns 0 for an empty name, an unknown animation or before loading; otherwise it
        // returns Spine's duration in seconds.
        if (animationName.isNotEmpty() && controller.isInitialized)
            return controller.animationStateData.skeletonData.findAnimation(animationName)?.duration
                ?: 0f
        return 0f
    }
    
    /**
     * 播放动画，随后恢复到原动画
     *
     * @params animationName
     */
    fun addAnimation(animationName: String) {
        // Plays the animation once on track 0, replacing what is current, then queues the base
        // loop with delay 0 so it resumes after the one-shot. startAnimationName is not changed.
        if (animationName.isNotEmpty() && controller.isInitialized) {
            val animationData =
                controller.animationStateData.skeletonData.findAnimation(animationName)
            if (animationData != null) {
                controller.animationState.setAnimation(0, animationName, false)
                val settingAnimation =
                    controller.animationStateData.skeletonData.findAnimation(startAnimationName)
                if (settingAnimation != null) {
                    controller.animationState.addAnimation(
                        0, startAnimationName, true, 0f
                    )
                }
            }
        }
    }
    
    /**
     * 播放动画
     *
     * @params animationName
     */
    fun setAnimation(animationName: String) {
        // The name is stored even before loading, so the next load callback starts it.
        if (animationName.isNotEmpty()) {
            startAnimationName = animationName
            if (controller.isInitialized) {
                val animationData =
                    controller.animationStateData.skeletonData.findAnimation(animationName)
                if (animationData != null) {
                    // If a non-looping entry such as a one-shot from addAnimation is playing, the
                    // new loop is queued behind it instead of cutting it off. Otherwise it
                    // replaces the current entry at once.
                    val track = controller.animationState?.getCurrent(0)
                    if (track != null && !track.loop) {
                        controller.animationState.addAnimation(0, animationName, true, 0f)
                    } else controller.animationState.setAnimation(0, animationName, true)
                }
            }
        }
    }
    
    /**
     * Shows the skin called [skinName] (the pet's stage, e.g. "3"); nothing happens before a
     * skeleton has loaded.
     */
    fun setSkin(skinName: String) {
        if (controller.isInitialized()) {
            controller.skeleton.setSkin(skinName)
            // Resets slots to the setup pose so the visible attachments are taken from the new
            // skin.
            controller.skeleton.setSlotsToSetupPose()
        }
    }
    
    /**
     * Only one external listener is held: setting another replaces it, and null stops forwarding.
     */
    private var externalListener: AnimationStateListener? = null
    
    interface AnimationStateListener {
        /**
         * TrackEntry 包含了当前正在播放的轨道（轨道编号、动画名称、循环设置等）
         * 所有事件（Start/Complete/Event 等）都会在 TrackEntry 对应的时间点精确触发
         */
        fun onAnimationStart(trackEntry: AnimationState.TrackEntry?)
        
        // 动画结束
        fun onAnimationEnd(trackEntry: AnimationState.TrackEntry?)
        
        // 实际播放一轮动画后
        fun onAnimationComplete(trackEntry: AnimationState.TrackEntry?)
        
        // 执行到关键帧时触发
        fun onAnimationEvent(trackEntry: AnimationState.TrackEntry?, event: Event?)
    }
    
    /**
     * Forwards start, end, complete and event callbacks to externalListener. Dispose and interrupt
     * are not forwarded.
     */
    private val animationListener = object : AnimationState.AnimationStateListener {
        override fun start(entry: AnimationState.TrackEntry?) {
            externalListener?.onAnimationStart(entry)
        }
        
        override fun end(entry: AnimationState.TrackEntry?) {
            externalListener?.onAnimationEnd(entry)
        }
        
        override fun complete(entry: AnimationState.TrackEntry?) {
            externalListener?.onAnimationComplete(entry)
        }
        
        override fun dispose(entry: AnimationState.TrackEntry?) {
        
        }
        
        override fun event(entry: AnimationState.TrackEntry?, event: Event?) {
            externalListener?.onAnimationEvent(entry, event)
        }
        
        override fun interrupt(entry: AnimationState.TrackEntry?) {}
    }
    
    
    fun setAnimationStateListener(listener: AnimationStateListener?) {
        this.externalListener = listener
    }
}
