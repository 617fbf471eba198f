/*
 * Keeps one calendar anchored on the displayed month and fills each DiaryView child of the scroll
 * view with the previous, current or next month according to its Int tag. Jumps reset the anchor
 * and refill all views, while a finished swipe only moves the anchor by one month. Both report the
 * anchor to the registered SelectPageListener with scroll type 0 for jumps and registration, 2 for
 * a right swipe and 1 for a left swipe. The children must already be present with tags when the
 * controller is built, because the constructor loads them at once.
 */
package com.solnevik.tomo.pages.diary

import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.icloser.view.diary.DiaryScrollView
import com.solnevik.icloser.view.diary.DiaryView
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 滚动视图控制器类
 * 负责管理日记滚动视图的控制逻辑，实现月份间的滑动切换和日历数据加载
 * 特点：
 * 1. 支持三个月视图之间的滑动切换
 * 2. 提供按年月或年月日精确跳转功能
 * 3. 通过监听器接口将页面变化通知给相关组件
 */
class DiaryScrollViewController(private val diaryScrollView: DiaryScrollView) : DiaryScrollView.ScrollDiaryViewListener{
    private var mSelectPageListener: SelectPageListener?=null
    lateinit var selectPageListener: DiaryHomeActivity
    private val displayCalendar: GregorianCalendar = GregorianCalendar()

    /**
     * 滚动页面选择监听器接口
     * 用于通知页面的选择变化，告知外部组件当前显示的日历和滚动类型
     */
    interface SelectPageListener {
        fun onSelectPage(displayCalendar: GregorianCalendar,scrollType:Int)
    }

    init {
        diaryScrollView.setScrollDiaryViewListener(this)
        // 设置日期为当前月份的第一天
        displayCalendar[Calendar.DATE] = 1
        init3DaysData()
    }
    /**
     * 初始化三个月视图的数据
     * 遍历所有子视图，将每个月视图更新为对应的月份数据
     */
    private fun init3DaysData() {
        for (i in 0 until diaryScrollView.childCount) {
            if (diaryScrollView.getChildAt(i) is DiaryView) {
                (diaryScrollView.getChildAt(i) as DiaryView).run {
                    // The cast fails with ClassCastException when a DiaryView child has no Int
                    // tag.
                    loadDataToMonthView(this, displayCalendar, tag as Int)
                }
            }
        }
    }
    /**
     * 加载数据到指定的月份视图
     * 根据视图的标记值（前一个月、当前月、后一个月）调整日历月份并更新视图
     *
     * @param diaryView 要更新的日记月视图
     * @param displayCalendar 当前显示的日历
     * @param tag 视图的标记值 0=前一个月 1=当前月 2=后一个月
     */
    private fun loadDataToMonthView(
        diaryView: DiaryView,
        displayCalendar: GregorianCalendar,
        tag: Int
    ) {
        // Works on a copy so the shared anchor is not shifted; GregorianCalendar rolls the year,
        // so a January anchor gives the tag 0 view December of the prior year.
        val newCalendar = GregorianCalendar()
        newCalendar.timeInMillis = displayCalendar.timeInMillis
        when (tag) {
            0 -> {
                newCalendar.add(Calendar.MONTH, -1)
            }

            1 -> {
                newCalendar.add(Calendar.MONTH, 0)
            }

            2 -> {
                newCalendar.add(Calendar.MONTH, 1)
            }

            else -> {}
        }
        diaryView.updateCalendar(newCalendar)
    }

    fun loadEmotionToMonthView(
        dataObj: DiaryHomeDayBean?,
        changeMonthView: DiaryView
    ) {
        changeMonthView.updateData(dataObj)
    }

    // 选择并跳转到指定的年和月
    fun selectYearMonth(year: Int, month: Int) {
        displayCalendar[Calendar.YEAR] = year
        displayCalendar[Calendar.MONTH] = month - 1
        displayCalendar[Calendar.DATE] = 1
        init3DaysData()
        // Listeners receive the live anchor object, so changing it changes this controller's
        // state.
        mSelectPageListener?.onSelectPage(displayCalendar,0)
    }

    fun selectYearMonthDay(year: Int, month: Int,day: Int) {
        displayCalendar[Calendar.YEAR] = year
        displayCalendar[Calendar.MONTH] = month - 1
        // Unlike selectYearMonth, the day is kept, and adding a month clamps it: day 31 shifted
        // into a 30-day next month becomes the 30th.
        displayCalendar[Calendar.DATE] = day
        init3DaysData()
        mSelectPageListener?.onSelectPage(displayCalendar,0)
    }

    override fun scrollEnd(isScrollRight: Boolean) {
        if (isScrollRight) {
            this.displayCalendar.add(Calendar.MONTH, -1)
        } else {
            this.displayCalendar.add(Calendar.MONTH, 1)
        }
        mSelectPageListener?.onSelectPage(displayCalendar,if (isScrollRight) 2 else 1)
    }


    fun setSelectPageListener(mSelectPageListener: SelectPageListener) {
        this.mSelectPageListener = mSelectPageListener
        mSelectPageListener.onSelectPage(displayCalendar,0)
    }


}
