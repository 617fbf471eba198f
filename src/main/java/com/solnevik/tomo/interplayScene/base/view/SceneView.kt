/*
 * Hosts a sequence of scenes supplied by an adapter and hands each change of scene to a transition
 * manager. playFirstScene must run first, with adapter and transitionManager set: it wires the
 * adapter's event listener, which goes to onClickTrigger or, if that is null, to jumpToEventScene,
 * and it shows position 0. Later moves go through switchScene, which builds a holder and calls
 * showHolder. The transition's callbacks then attach that holder and play the Lottie stages tagged
 * start or end. curPosition, curHolder and sceneTree are shared state, and detaching from the
 * window releases the adapter and the manager.
 */
package com.solnevik.tomo.interplayScene.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.transition.SceneCallback
import com.solnevik.tomo.interplayScene.base.transition.SceneTransitionManager

/**
 * 场景视图控制器
 * 负责管理剧情场景的展示和过渡
 */
open class SceneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Tag passed to every LogUtils.d2 call in this class.
     */
    val TAG: String = "SceneView"
    
    // 剧情适配器
    var adapter: SceneAdapter<out SceneHolder, out SceneItem>? = null
    
    // 过渡管理器
    var transitionManager: SceneTransitionManager? = null
    
    // 当前显示的场景Holder
    var curHolder: SceneHolder? = null

    // 场景点击事件处理
    var onClickTrigger: ((SceneEvent) -> Unit)? = null

    /**
     * Takes the first item whose name equals the event name, and does nothing if none matches;
     * indexOf falls back to 0 only when the adapter has gone.
     */
    fun jumpToEventScene(event:SceneEvent){
        // 查找匹配的场景
        val targetScene = adapter?.items?.firstOrNull { it.name == event.name }
        targetScene?.let {
            // 尝试切换到该场景
            val index = adapter?.items?.indexOf(it) ?: 0
            switchScene(index)
        }
    }
    
    // 记录当前场景位置
    var curPosition = -1

    // 记录场景树
    val sceneTree = arrayListOf<String>()


    /**
     * 切换到指定场景
     * @param newPosition 新场景的位置
     */
    fun switchScene(newPosition: Int) {
        // Requesting the current position does nothing, and before the first scene is shown any
        // request starts position 0 instead.
        if (newPosition == curPosition) return
        if(curPosition==-1){
            playFirstScene()
            return
        }
        // With no adapter or no holder, curPosition stays unchanged and nothing is shown.
        val newScene = adapter?.createHolder(this, newPosition) ?: return
        curPosition = newPosition
        showHolder(newScene)

    }

    /**
     * 设置自定义场景视图
     * @param view 自定义场景视图
     */
    fun setSceneView(view:View) {
        // 代理场景视图
        removeAllViews()
        // Existing children, scene views included, are removed first so only the given view
        // remains.
        addView(view)
    }

    /**
     * 显示剧情场景
     * @param holder 要显示的场景Holder
     */
    fun showHolder(holder: SceneHolder) {
        try {
            // Both callers set curPosition to the new scene first, so the name recorded is the
            // scene being shown; an out-of-range position throws and is logged below.
            val fromName = adapter?.items?.get(curPosition)?.name ?: ""
            sceneTree.add(fromName)
            // 执行场景过渡
            transitionManager?.transition(
                this,
                curHolder,
                holder, object : SceneCallback {
                    // The callbacks read curPosition when they fire, not when showHolder ran, so a
                    // switch made before then changes which item they use.
                    override fun onReady() {
                        adapter?.attach(holder, curPosition)
                    }

                    override fun onEnd() {
                        adapter?.callback?.onEnd()
                        val currentItem = adapter?.items?.get(curPosition)
                        // Only enabled stages whose event is end are played; each gets its
                        // animation set and loops forever when loop is true.
                        val endStages = currentItem?.config?.stages?.filter { it.event == "end" && it.enabled }
                        endStages?.forEach { stage ->
                            (stage.viewRef.get() as LottieAnimationView?)?.let { lottieView ->
                                lottieView.setAnimation(stage.animation)
                                if (stage.loop) lottieView.repeatCount = LottieDrawable.INFINITE
                                lottieView.playAnimation()
                            }
                        }
                    }

                    override fun onStart() {
                        // 执行剧情事件
                        adapter?.callback?.onStart()
                        val currentItem = adapter?.items?.get(curPosition)
                        val startStages = currentItem?.config?.stages?.filter { it.event == "start" && it.enabled }
                        startStages?.forEach { stage ->
                            (stage.viewRef.get() as LottieAnimationView?)?.let { lottieView ->
                                lottieView.setAnimation(stage.animation)
                                if (stage.loop) lottieView.repeatCount = LottieDrawable.INFINITE
                                lottieView.playAnimation()
                            }
                        }
                    }
                }
            )
            // Set after transition is called, so the transition receives the previous holder as
            // its outgoing scene.
            curHolder = holder

        } catch (e: Throwable) {
            LogUtils.d2(TAG, "showHolder error: ${e.message}")
        }
    }
    
    /**
     * 播放第一个场景
     */
    fun playFirstScene() {
        // Both are required: the adapter builds holders and the manager drives the callbacks in
        // showHolder.
        if (adapter == null || transitionManager == null) {
            LogUtils.d2(TAG, "no adapter or transitionManager")
            return
        }
        
        // 设置交互事件监听器
        adapter?.setEventListener { event ->
            // 未设置自定义跳转时使用默认跳转
            if (onClickTrigger == null) {
                LogUtils.d2(TAG, "没有自定义跳转，使用默认跳转")
                jumpToEventScene(event)
            } else {
                onClickTrigger?.invoke(event)
            }
        }
        
        // Skips creating a holder when a scene is already on screen.
        if (curPosition == -1) {
            val firstHolder = adapter?.createHolder(this, 0) ?: return
            curPosition = 0
            showHolder(firstHolder)
        }
    }
    
    /**
     * 释放资源
     */
    fun release() {
        // curPosition and sceneTree are left as they are.
        onClickTrigger = null
        curHolder = null
        adapter?.release()
        adapter?.setEventListener(null)
        adapter = null
        transitionManager = null
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases everything, so a reattached view needs a new adapter and
        // transitionManager before playFirstScene.
        release()
    }
}
