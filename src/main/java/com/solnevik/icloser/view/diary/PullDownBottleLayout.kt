/*
 * Wraps a diary page and turns a downward drag, made while the scroll content is at its top, into
 * a stretch effect. The bottle view grows from its top centre, and the scroll view (or every
 * direct child) slides down. onInterceptTouchEvent decides when to take the gesture over,
 * onTouchEvent maps the drag distance to a scale and a translation, and on release an AnimatorSet
 * eases both back. currentScale and currentTranslationY are shared by the drag code and the reset
 * animators, so the spring-back starts from the values last applied. The by-ID setters look views
 * up under this layout, so they must run after the children exist, and they do nothing when an id
 * is not found.
 */
package com.solnevik.icloser.view.diary

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import kotlin.math.pow

/**
 * 包裹日记页面的容器布局
 * 当检测到下拉手势且NestedScrollView已经滑动到顶部时
 * 对特定景观视图进行缩放和平移效果
 * 松手后以减速动画回到原始状态
 */
class PullDownBottleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 需要缩放的视图（景观瓶子容器）
    private var bottleView: View? = null

    // 内容视图
    private var contentView: View? = null

    // NestedScrollView引用
    private var nestedScrollView: NestedScrollView? = null

    // 触摸事件相关变量
    private var initialY = 0f
    private var lastY = 0f
    /**
     * Set once a move passes the 10 px threshold in onInterceptTouchEvent and cleared on up or
     * cancel, so interception is claimed at most once per gesture.
     */
    private var isDragging = false

    // 配置参数
    private val minScale = 1f        // 最小缩放比例 (不缩放)
    /**
     * Scale reaches maxScale when the drag reaches maxPullDistance; a 150 px drag gives progress
     * 0.5 and scale 1.25.
     */
    private val maxScale = 1.5f      // 最大缩放比例 (放大1.5倍)
    private val maxPullDistance = 300f // 最大拉动距离
    /**
     * With pullDamping 0.9 this cap is reached at about 333 px of drag (300 / 0.9), later than the
     * scale cap at 300 px.
     */
    private val maxTranslationY = 300 // 最大平移距离（像素）
    private val pullDamping = 0.9f   // 拉动阻尼系数（值越大，拉动越轻）

    // 当前缩放比例
    private var currentScale = minScale

    // 当前平移距离
    private var currentTranslationY = 0f

    // 动画
    private var resetAnimatorSet: AnimatorSet? = null

    // 回调函数，用于通知下拉进度和释放事件
    var onPullProgress: ((progress: Float) -> Unit)? = null
    /**
     * Called on every up or cancel that reaches onTouchEvent, after the spring-back has started.
     */
    var onPullReleased: (() -> Unit)? = null

    // 是否启用下拉功能，默认为true
    var pullDownEnabled: Boolean = true

    /**
     * 设置需要缩放的瓶子视图
     */
    fun setBottleView(view: View) {
        this.bottleView = view
        // 设置缩放中心点为视图水平中心
        view.pivotX = view.width / 2f
        // A pivot of 0 keeps the top edge fixed, so the view grows downward only.
        view.pivotY = 0f // 从顶部开始缩放
    }

    /**
     * 通过ID设置需要缩放的瓶子视图
     */
    fun setBottleViewById(viewId: Int) {
        findViewById<View>(viewId)?.let { setBottleView(it) }
    }

    /**
     * 设置内容视图
     */
    fun setContentView(view: View) {
        this.contentView = view
    }

    /**
     * 通过ID设置内容视图
     */
    fun setContentViewById(viewId: Int) {
        findViewById<View>(viewId)?.let { setContentView(it) }
    }

    /**
     * 设置NestedScrollView
     */
    fun setNestedScrollView(view: NestedScrollView) {
        this.nestedScrollView = view
    }

    /**
     * 通过ID设置NestedScrollView
     */
    fun setNestedScrollViewById(viewId: Int) {
        findViewById<NestedScrollView>(viewId)?.let { setNestedScrollView(it) }
    }

    /**
     * setBottleView may run before the first layout, while the width is still 0, so the pivot is
     * recomputed here once the real size is known.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 布局后视图宽度可能变化，重新设置缩放中心点
        bottleView?.let {
            it.pivotX = it.width / 2f
            it.pivotY = 0f
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!pullDownEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                lastY = ev.y
                isDragging = false

                // 如果NestedScrollView不在顶部，不要拦截触摸事件
                if (!canPullDown()) {
                    // Returning false leaves the gesture with the children while the content is
                    // scrolled down; the check is repeated on each move because the child may
                    // reach its top during the gesture.
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // 检测向下拉动，且NestedScrollView已经在顶部
                val deltaY = ev.y - initialY
                // The threshold is measured from the down position, not the last move, so taps and
                // small jitters still reach the children, and only a downward move qualifies.
                if (deltaY > 10 && !isDragging && canPullDown()) {
                    isDragging = true
                    return true // 拦截事件，触发onTouchEvent
                }

                // 如果不满足拉动条件，不要拦截事件
                if (!canPullDown()) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Events arrive here after interception, or when no child consumed ACTION_DOWN; returning true
     * for that down keeps the rest of the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pullDownEnabled) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialY = event.y
                lastY = event.y
                // A new touch stops a running spring-back, leaving the shared scale and
                // translation at the values it had reached.
                cancelResetAnimation() // 取消可能正在执行的回弹动画
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.y - initialY
                // Moves at or above the start point leave the scale and translation at their last
                // values instead of resetting them.
                if (deltaY > 0) {
                    // 计算拉动比例 (0-1)
                    val rawProgress = (deltaY / maxPullDistance).coerceIn(0f, 1f)

                    // 公式：progress = 1 - (1 - raw)^exponent
                    // 指数为 1 时进度与拉动比例呈线性关系
                    val exponent = 1.0
                    // With exponent 1 this reduces to rawProgress, for example 1 - (1 - 0.5)^1 =
                    // 0.5.
                    val progress = 1f - (1f - rawProgress).pow(exponent.toFloat())

                    // 根据拉动距离计算缩放比例
                    currentScale = minScale + (maxScale - minScale) * progress

                    // 应用阻尼效果计算平移距离（使用相同的曲线）
                    val translationRatio = (deltaY * pullDamping / maxTranslationY).coerceIn(0f, 1f)
                    // For a 150 px drag, translationRatio = 150 × 0.9 / 300 = 0.45, so
                    // currentTranslationY becomes 135 px.
                    val dampingProgress = 1f - (1f - translationRatio).pow(exponent.toFloat())

                    currentTranslationY = maxTranslationY * dampingProgress

                    applyScale(currentScale)
                    applyTranslation(currentTranslationY)

                    // 通知进度回调
                    onPullProgress?.invoke(progress)
                }
                lastY = event.y
                return true
            }

            // UP and CANCEL both spring back, so a parent taking the gesture away still restores
            // the views.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 拖动结束，回弹到原始状态
                animateToOriginalState()

                // 通知释放事件
                onPullReleased?.invoke()

                isDragging = false
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 检查是否可以下拉
     * 当滚动视图已经滑动到最顶部（或没有可滚动视图）时才允许下拉
     */
    private fun canPullDown(): Boolean {
        val scrollView = nestedScrollView
        val canScrollUp = if (scrollView != null) {
            // canScrollVertically with -1 asks whether the view can still scroll up, so pulling is
            // allowed only when it cannot.
            ViewCompat.canScrollVertically(scrollView, -1)
        } else {
            // With no scroll view set and no scrollable child found, pulling is always allowed.
            val childView = findScrollableChild() ?: return true
            ViewCompat.canScrollVertically(childView, -1)
        }

        return !canScrollUp
    }

    /**
     * 查找可滚动的子视图
     */
    private fun findScrollableChild(): View? {
        // Checks each direct child, then that child's own children through findScrollableChildIn;
        // deeper views are not examined. A view counts if it can scroll either way, so content
        // that fits without scrolling is never picked.
        for (i in 0 until this.children.count()) {
            val child = this.children.elementAt(i)

            // 检查子视图是否可以滚动
            if (ViewCompat.canScrollVertically(child, -1) ||
                ViewCompat.canScrollVertically(child, 1)) {
                return child
            }

            // 检查下一层子视图
            if (child is ViewGroup) {
                val scrollableChild = findScrollableChildIn(child)
                if (scrollableChild != null) {
                    return scrollableChild
                }
            }
        }

        return null
    }

    /**
     * 在ViewGroup的直接子视图中查找可滚动的视图
     */
    private fun findScrollableChildIn(parent: ViewGroup): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            // 检查子视图是否可以滚动
            if (ViewCompat.canScrollVertically(child, -1) ||
                ViewCompat.canScrollVertically(child, 1)) {
                return child
            }
        }

        return null
    }

    /**
     * 应用缩放
     */
    private fun applyScale(scale: Float) {
        bottleView?.let { view ->
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * 应用向下平移
     * 平移NestedScrollView，未设置时平移所有子视图
     */
    private fun applyTranslation(translationY: Float) {
        // 平移NestedScrollView，如果存在
        nestedScrollView?.let { scrollView ->
            scrollView.translationY = translationY
        } ?: run {
            // 否则平移所有子视图
            for (i in 0 until childCount) {
                // Every direct child moves, including the bottle view when it is one of them.
                getChildAt(i)?.let { child ->
                    child.translationY = translationY
                }
            }
        }
    }

    /**
     * 动画回到原始状态
     */
    private fun animateToOriginalState() {
        // Cancelling first stops an older set from writing its values over the new one.
        cancelResetAnimation() // 先取消可能正在执行的回弹动画

        // 缩放动画
        val scaleAnimator = ValueAnimator.ofFloat(currentScale, minScale).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                applyScale(value)
                // Writing each frame back into the shared fields means a later release animates
                // from the visible values.
                currentScale = value
            }
        }

        // 平移动画
        val translationAnimator = ValueAnimator.ofFloat(currentTranslationY, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                applyTranslation(value)
                currentTranslationY = value
            }
        }

        // 组合动画
        resetAnimatorSet = AnimatorSet().apply {
            playTogether(scaleAnimator, translationAnimator)
            // The duration set on the AnimatorSet applies to both child animators.
            duration = 400 // 回弹动画时长
            interpolator = DecelerateInterpolator(1.5f) // 使用减速插值器
            start()
        }
    }

    /**
     * 取消回弹动画
     */
    private fun cancelResetAnimation() {
        resetAnimatorSet?.cancel()
        resetAnimatorSet = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the spring-back so it no longer updates views after this layout leaves the window.
        cancelResetAnimation()
    }
}
