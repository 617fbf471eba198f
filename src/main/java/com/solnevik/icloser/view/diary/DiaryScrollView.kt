/*
 * Shows a diary as three month pages side by side that the user drags horizontally to turn, plus a
 * year view that fades in over them. The three DiaryView children keep fixed child indices but
 * carry an Int tag giving their role: 0 sits one width to the left, 1 fills the view, 2 sits one
 * width to the right. Touch events pass from onInterceptTouchEvent and onTouchEvent into a
 * GestureDetector whose onScroll moves scrollX. On release, startScrollAnimation either snaps back
 * or finishes the turn, then rotates the tags, lays the pages out again, resets scrollX to 0 and
 * reports the direction to ScrollDiaryViewListener. While isYearView is set, touches are ignored
 * and the year view is the one shown.
 */
package com.solnevik.icloser.view.diary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.get
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * Implements OnGestureListener itself so that mGestureDetector calls back into this view; of those
 * callbacks only onScroll does any work.
 */
class DiaryScrollView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet) :
    FrameLayout(ctx, attributeSet, 0), GestureDetector.OnGestureListener {

    /**
     * Raw x and y of the ACTION_DOWN that began the current gesture, used both for the slop test
     * and for the drag distance on release.
     */
    var startX = 0f
    var startY = 0f
    val mGestureDetector: GestureDetector
    val scaledTouchSlop: Int
    /**
     * Becomes true once the gesture has moved at least scaledTouchSlop along either axis; from
     * then on this view keeps the gesture, and it is cleared on every DOWN and after each release.
     */
    var needEvent = false
    /**
     * Added last in init, so it is the final child; the loops that run to childCount - 1 rely on
     * this to leave it out.
     */
    private var yearView: YearView? = null
    private var mScrollDiaryViewListener: ScrollDiaryViewListener? = null
    /**
     * Gates touch handling: while true, both touch methods return false and scrolling stops.
     */
    private var isYearView = false
    private var mViewSwitchListener: ViewSwitchListener? = null
    private var switchAnimator: ObjectAnimator? = null

    interface ScrollDiaryViewListener {
        // one scroll end 回掉， 判断是左滑动还是右滑动，如果是前一个月那就是右滑， 后一个月就是左滑
        fun scrollEnd(isScrollRight: Boolean)
    }

    interface ViewSwitchListener {
        /**
         * Called with the target mode as soon as a switch starts, before its fade animation has
         * finished.
         */
        fun onViewSwitched(isYearView: Boolean)
    }

    init {
        // Keeps focus from reaching the pages inside.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        mGestureDetector = GestureDetector(context, this)
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // An empty click listener makes the view clickable, so super.onTouchEvent consumes a tap
        // that never passes the slop.
        setOnClickListener { }

        // Child indices 0 to 2 are the month pages, created with tags equal to their index, so
        // they start out as left, centre and right.
        addView(createView(0, attributeSet))
        addView(createView(1, attributeSet))
        addView(createView(2, attributeSet))

        // Starts hidden and fully transparent so that switchViewWithAnimation can fade it in from
        // alpha 0.
        val yv = YearView(context, attributeSet)
        yv.visibility = View.GONE
        yv.alpha = 0f
        yearView = yv
        addView(yv)
    }

    private fun createView(position: Int, attributeSet: AttributeSet): DiaryView {
        return DiaryView(context, attributeSet).apply {
            this.tag = position
        }
    }

    /**
     * Runs the FrameLayout layout first and then overrides every child's bounds, which places the
     * side pages off screen.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutReal()
    }

    /**
     * Places children by tag, not by index. With a width of 1080, tag 0 spans -1080 to 0, tag 1
     * spans 0 to 1080 and tag 2 spans 1080 to 2160, so with scrollX at 0 only tag 1 is visible. It
     * runs again after each page turn so that the rotated tags take effect.
     */
    internal fun layoutReal() {
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            // The year view, and any child whose tag is not 0, 1 or 2, simply fills the view.
            if (childAt is YearView) {
                childAt.layout(0, 0, width, height)
            } else if (childAt.tag !is Int) {
                childAt.layout(0, 0, width, height)
            } else when (childAt.tag as Int) {
                0 -> {
                    childAt.layout(-width, 0, 0, height)
                }
                1 -> {
                    childAt.layout(0, 0, width, height)
                }
                2 -> {
                    childAt.layout(width, 0, width + width, height)
                }
                else -> {
                    childAt.layout(0, 0, width, height)
                }
            }
        }
    }

    /**
     * The detector's return values are not used by the touch methods; ownership of a gesture comes
     * from needEvent.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * distanceX is the previous x minus the current x. A finger moving right therefore gives a
     * negative value and lowers scrollX, bringing the tag 0 page into view; moving 12 px right
     * scrolls by -12. Vertical motion is ignored.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        scrollBy(distanceX.toInt(), 0)
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    /**
     * Velocity plays no part: the release in onTouchEvent decides a page turn by distance alone.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Lets children see the DOWN but takes over the gesture once it moves past the slop along
     * either axis, after which the rest of the gesture arrives in onTouchEvent. Nothing is
     * intercepted in year view.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action: Int = event.action
        if (isYearView) return false
        if (action == MotionEvent.ACTION_DOWN) {
            // 取消动画
            val scrollAnimator = scrollAnimator
            // Cancelling an Animator also calls onAnimationEnd, so a half-finished turn still
            // rotates the tags and resets scrollX before the new drag starts.
            if (scrollAnimator != null && scrollAnimator.isRunning) {
                scrollAnimator.cancel()
            }
            startX = event.x
            startY = event.y
            needEvent = false
            // The detector gets the DOWN here as well, since a child may consume it and
            // onTouchEvent would then never see it.
            mGestureDetector.onTouchEvent(event)
        } else if (action == MotionEvent.ACTION_MOVE && (abs(event.x - startX) >= scaledTouchSlop || abs(
                event.y - startY
            ) >= scaledTouchSlop)
        ) {
            // From here on the parent is asked not to intercept, so an enclosing scroller cannot
            // take the gesture back.
            needEvent = true
            (parent ?: null)?.requestDisallowInterceptTouchEvent(true)
        }
        return needEvent
    }

    /**
     * Returning true on DOWN keeps the rest of the gesture coming here even when no child handled
     * it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isYearView) return false

        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            // 取消动画
            val scrollAnimator = scrollAnimator
            if (scrollAnimator != null && scrollAnimator.isRunning) {
                scrollAnimator.cancel()
            }
            startX = event!!.x
            startY = event.y
            needEvent = false
            mGestureDetector.onTouchEvent(event)
            return true
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // Repeats the slop test for gestures that reach this view without being intercepted.
            if (abs(event!!.x - startX) >= scaledTouchSlop || abs(event.y - startY) >= scaledTouchSlop) {
                needEvent = true
                (parent ?: null)?.requestDisallowInterceptTouchEvent(true)
            }
            if (needEvent) {
                mGestureDetector.onTouchEvent(event)
                return true
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //UP
            if (needEvent) {
                // disX is positive when the finger ends to the right of where it went down. With
                // startX 100, a release at 180 gives 80, which is at least 50 px, so the view
                // animates to -width and shows the left page. A release at 130 gives 30 and snaps
                // back to 0. A release at 100 gives 0, falls to the else branch and also snaps
                // back.
                val disX = event!!.x - startX
                if (disX > 0f) {
                    if (disX >= 50 && isCanRightScroll()) {
                        startScrollAnimation(scrollX, -width, true)
                    } else {
                        startScrollAnimation(scrollX, 0, false)
                    }
                } else {
                    // A left drag of at least 50 px moves to the tag 2 page unless isCanLeftScroll
                    // refuses.
                    if (abs(disX) >= 50 && isCanLeftScroll()) {
                        startScrollAnimation(scrollX, width, false)
                    } else {
                        startScrollAnimation(scrollX, 0, false)
                    }
                }
                needEvent = false
                return true
            }
            // A gesture that never passed the slop counts as a tap: the scroll is reset and
            // super.onTouchEvent handles the click.
            scrollTo(0, 0)
            needEvent = false
        }
        return needEvent || super.onTouchEvent(event)
    }

    /**
     * Its result is true for every child state, so a right drag of 50 px or more turns the page.
     */
    private fun isCanRightScroll(): Boolean {
        for (index in 0 until childCount) {
            val child = get(index)
            if (child is DiaryView) {
                if (child.tag is Int) {
                    if (child.tag as Int == 1) {
                        child.getCurrentCalendar()
                    }
                }
            }
        }
        return true
    }

    /**
     * Refuses a left turn when the centre page (tag 1) shows the same year and month as today;
     * otherwise returns true.
     */
    private fun isCanLeftScroll(): Boolean {
        for (index in 0 until childCount) {
            val child = get(index)
            if (child is DiaryView) {
                if (child.tag is Int) {
                    if (child.tag as Int == 1) {
                        val currentCalendar = child.getCurrentCalendar()
                        val todayCalendar = GregorianCalendar()
                        if (currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                            && currentCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
                        ) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Holds the latest page animation so that a new DOWN or switchToYearView can cancel it; each
     * start replaces it.
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * Animates scrollX linearly over 350 ms from fromX to toX. isScrollRight tells onAnimationEnd
     * which way to rotate the tags and is passed on to the listener.
     */
    private fun startScrollAnimation(fromX: Int, toX: Int, isScrollRight: Boolean) {
        scrollAnimator = ValueAnimator.ofInt(fromX, toX).apply {
            this.duration = 350
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue
                scrollTo(animatedValue as Int, 0)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // a drag that snaps back to the middle page turns no page
                    if (toX == 0) return scrollTo(0, 0)
                    // A right turn showed the tag 0 page, so tags move 0 to 1, 1 to 2 and 2 to 0:
                    // the left page becomes the centre, the old centre goes right and the old
                    // right page wraps round to the left.
                    if (isScrollRight) {
                        for (index in 0 until this@DiaryScrollView.childCount) {
                            val child = this@DiaryScrollView.get(index)
                            if (child is DiaryView) {
                                if (child.tag is Int) {
                                    when (child.tag as Int) {
                                        0 -> {
                                            child.tag = 1
                                        }
                                        1 -> {
                                            child.tag = 2
                                        }
                                        2 -> {
                                            child.tag = 0
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A left turn showed the tag 2 page, so tags move 2 to 1, 1 to 0 and 0 to
                        // 2.
                        for (index in 0 until this@DiaryScrollView.childCount) {
                            val child = this@DiaryScrollView.get(index)
                            if (child is DiaryView) {
                                if (child.tag is Int) {
                                    when (child.tag as Int) {
                                        0 -> {
                                            child.tag = 2
                                        }
                                        1 -> {
                                            child.tag = 0
                                        }
                                        2 -> {
                                            child.tag = 1
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                    // After the relayout the new centre page sits at 0, so resetting scrollX to 0
                    // keeps the same content on screen without a jump. Only then is the listener
                    // told, and it is never told about a snap back.
                    layoutReal()
                    scrollTo(0, 0)
                    mScrollDiaryViewListener?.scrollEnd(isScrollRight)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }
    }

    /**
     * 设置 ScrollDiaryView Listener
     */
    fun setScrollDiaryViewListener(mScrollDiaryViewListener: ScrollDiaryViewListener) {
        this.mScrollDiaryViewListener = mScrollDiaryViewListener
    }

    override fun computeScroll() {
        super.computeScroll()
    }

    /**
     * Does nothing if year view is already showing. Cancelling scrollAnimator can complete a
     * pending page turn through onAnimationEnd before scrollX is reset and the fade begins.
     */
    fun switchToYearView(year: Int) {
        if (isYearView) return

        isYearView = true
        yearView?.year = year
        
        // 取消当前的滚动动画
        scrollAnimator?.cancel()
        
        // 重置滚动位置为中间月份
        scrollTo(0, 0)
        
        // 启动淡入动画
        switchViewWithAnimation(true, year)
    }

    fun switchToMonthView() {
        if (!isYearView) return

        // Clearing the flag first turns touch handling back on at once, while the fade is still
        // running.
        isYearView = false

        switchViewWithAnimation(false, null)
    }
    
    /**
     * 带动画的视图切换
     */
    private fun switchViewWithAnimation(toYearView: Boolean, year: Int? = null) {
        // 取消之前的动画
        switchAnimator?.cancel()

        // Both directions use the same 300 ms linear fade between alpha 0 at 80% scale and alpha 1
        // at full scale.
        val duration = 300L
        
        // Going to year view, the year view starts at alpha 0 and 0.8 scale, while the month pages
        // are first reset to full size so that a switch made during an earlier fade starts from
        // known values.
        if (toYearView) {
            // 从月份视图切换到年视图
            yearView?.visibility = VISIBLE
            yearView?.alpha = 0f
            yearView?.scaleX = 0.8f
            yearView?.scaleY = 0.8f

            // 月份视图恢复初始状态
            for (index in 0 until childCount - 1) {
                val child = getChildAt(index)
                if (child is DiaryView) {
                    child.alpha = 1f
                    child.scaleX = 1f
                    child.scaleY = 1f
                }
            }
            
            // 启动年视图的淡入动画
            yearView?.animate()
                ?.alpha(1f)
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(duration)
                ?.setInterpolator(LinearInterpolator())
                ?.start()
            
            // 月份视图淡出
            for (index in 0 until childCount - 1) {
                val child = getChildAt(index)
                if (child is DiaryView) {
                    child.animate()
                        ?.alpha(0f)
                        ?.scaleX(0.8f)
                        ?.scaleY(0.8f)
                        ?.setDuration(duration)
                        ?.setInterpolator(LinearInterpolator())
                        ?.withEndAction {
                            // Pages end up GONE so they take no part in layout or drawing while
                            // the year view shows; switchToMonthView makes them VISIBLE again.
                            child.visibility = GONE
                        }
                        ?.start()
                }
            }
        } else {
            // 从年视图切换到月份视图
            yearView?.alpha = 1f
            yearView?.scaleX = 1f
            yearView?.scaleY = 1f
            // Going back to month view, the year view fades and shrinks, and becomes GONE only
            // when its animation ends.
            yearView?.animate()
                ?.alpha(0f)
                ?.scaleX(0.8f)
                ?.scaleY(0.8f)
                ?.setDuration(duration)
                ?.setInterpolator(LinearInterpolator())
                ?.withEndAction {
                    yearView?.visibility = GONE
                }
                ?.start()
            
            // 月份视图淡入
            for (index in 0 until childCount - 1) {
                val child = getChildAt(index)
                if (child is DiaryView) {
                    // Pages are made visible before their fade-in, because the fade to year view
                    // left them GONE.
                    child.visibility = VISIBLE
                    child.alpha = 0f
                    child.scaleX = 0.8f
                    child.scaleY = 0.8f
                    
                    child.animate()
                        ?.alpha(1f)
                        ?.scaleX(1f)
                        ?.scaleY(1f)
                        ?.setDuration(duration)
                        ?.setInterpolator(LinearInterpolator())
                        ?.start()
                }
            }
        }
        
        // 通知监听器视图切换完成
        mViewSwitchListener?.onViewSwitched(toYearView)
    }

    /**
     * 获取当前年份
     */
    fun getCurrentYear(): Int {
        // In year view the year comes from the year view, or today's year if it is absent. In
        // month view it comes from the centre page, falling back to today's year when no page has
        // tag 1.
        if (isYearView) {
            return yearView?.year ?: GregorianCalendar().get(Calendar.YEAR)
        }
        
        for (index in 0 until childCount - 1) {
            val child = get(index)
            if (child is DiaryView) {
                if (child.tag is Int) {
                    if (child.tag as Int == 1) {
                        return child.getCurrentCalendar().get(Calendar.YEAR)
                    }
                }
            }
        }
        return GregorianCalendar().get(Calendar.YEAR)
    }

    /**
     * 获取当前月份
     */
    fun getCurrentMonth(): Int {
        // Year view has no single month, so 0 is returned.
        if (isYearView) {
            return 0 // 年视图模式下没有特定月份
        }
        
        for (index in 0 until childCount - 1) {
            val child = get(index)
            if (child is DiaryView) {
                if (child.tag is Int) {
                    if (child.tag as Int == 1) {
                        // Calendar.MONTH counts from 0, so a centre page in March gives 2 + 1 = 3,
                        // and results run from 1 to 12.
                        return child.getCurrentCalendar().get(Calendar.MONTH) + 1
                    }
                }
            }
        }
        return GregorianCalendar().get(Calendar.MONTH) + 1
    }

    /**
     * 检查是否处于年视图模式
     */
    fun isYearViewMode(): Boolean {
        return isYearView
    }

    /**
     * 设置视图切换监听器
     */
    fun setViewSwitchListener(listener: ViewSwitchListener) {
        this.mViewSwitchListener = listener
    }
}
