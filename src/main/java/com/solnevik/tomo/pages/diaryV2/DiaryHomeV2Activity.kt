/*
 * Shows a diary calendar and sends day taps either to adding a diary entry or to viewing a
 * recorded one. Calendar listeners push the shown year and month into DiaryHomeV2ViewModel, and
 * its LiveData then drive the title, the year label and the marks on days. Day clicks go to the
 * view model, which answers through uiState; this activity acts on each state and then reports it
 * handled. After it opens another page, it stores a reload in pendingAction, which onResume runs
 * once so the year's marks refresh on return.
 */
package com.solnevik.tomo.pages.diaryV2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast as showToastRes
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityDiaryHomeV2Binding
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.pages.login.dialog.MatchDialog
import com.solnevik.tomo.pages.scene.diary.DiarySceneActivity
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils
import kotlinx.coroutines.launch
import com.mc.fastkit.log.LogUtils

class DiaryHomeV2Activity : BaseFrameActivity<ActivityDiaryHomeV2Binding>() {
    val viewModel: DiaryHomeV2ViewModel by viewModels()

    companion object {
        const val TAG = "DiaryHomeV2Activity"
        fun start(context: Context) {
            context.startActivity(Intent(context, DiaryHomeV2Activity::class.java))
        }
    }

    private fun observeViewModel() {
        // The map holds one Calendar per key; setSchemeDate marks those days on the calendar view.
        // A null map is ignored, so any marks already shown stay.
        viewModel.dayMapLiveData.observe(this) {
            if (it != null) {
                it.forEach { t, u ->
                    logYearData(t, u)
                }
                binding.diaryCalendarView.setSchemeDate(it)
            }
        }
        // The title text set here is parsed back in the statistics click, so its format must match
        // the pattern used there.
        viewModel.yearMonthLive.observe(this) { map ->
            LogUtils.d2(TAG, "yearMothTimeLive ${map.year} ${map.month}")
            binding.titleBar.tvTitle.text =
                app.getString(R.string.str_year_month, map.year, map.month)
            binding.tvYear.text = app.getString(R.string.str_year, map.year)
        }
        viewModel.uiState.observe(this) { state ->
            when (state) {
                // Null states return early, so onUiStateHandled is not called for them.
                null -> return@observe
                is CalendarUiState.Idle -> {
                    // The Idle state shows the same fixed tip every time and navigates nowhere.
                    showToast(app.getString(R.string.diary_today_has_record_tips))
                }

                is CalendarUiState.Selected -> {
                    openAddDiary(state.day)
                }

                is CalendarUiState.RecordSelected -> {
                    // A reload is scheduled right after opening the record page, so returning from
                    // it refreshes the year's marks.
                    DiaryRecordActivity.start(this, state.recordId, state.isSelf)
                    scheduleFreshData()
                }
            }
            // Called after each non-null state, so a state LiveData delivers again to a new
            // observer is not acted on twice.
            viewModel.onUiStateHandled()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "每日情绪主页")

        // The calendar listeners are set before observeViewModel and loadCurrentYear, so month
        // changes during setup already reach the view model.
        setupCalendar()
        initTitleBar()
        observeViewModel()
        loadCurrentYear()
        binding.ivAdd.onClick {
            viewModel.updateTodayState()
        }

        // The match entry is shown only to single users. The statistics button below works only
        // for users who are not single.
        binding.goMatch.visibility =
            if (CacheUtils.user.isSinglePerson) View.VISIBLE else View.GONE
        binding.goMatch.onClick {
            MatchDialog(this, false).show()
        }
    }

    private fun initTitleBar() {
        binding.titleBar.setupTitleBar(
            title = "",
            rightIcon = R.mipmap.iv_title_statics,
            onRightClick = {
                if (!CacheUtils.user.isSinglePerson) {
                    // The title is parsed with the year-month pattern. A result of 0 is turned
                    // into null, so the current time is used instead.
                    val time = TimeUtils.dateStringToMillis(binding.titleBar.tvTitle.text.toString(), "yyyy年MM月").takeIf { it != 0L }
                    DiaryStatisticsActivity.start(this@DiaryHomeV2Activity, time ?: System.currentTimeMillis())
                } else {
                    showToastRes(R.string.open_after_matching)
                }
            },
            onCustomLeftClick = {
                binding.diaryCalendarView.scrollToPre(true)
            },
            onTitleClick = {
                binding.diaryCalendarView.showYearSelectLayout(
                    (viewModel.yearMonthLive.value ?: Calendar.getTodayCalendar()).year
                )
                setYearMode(true)
            },
            onDoubleTitleClick = {
                binding.diaryCalendarView.scrollToCurrent(true)
            },
            onLeftClick = { onBackPressed() },
        )
    }

    private fun logYearData(
        t: String,
        u: Calendar
    ) {
        // Logs each key with its scheme object and has no other effect.
        LogUtils.d2(TAG, "yearDataLive ${t} ${u.schemeObj}")
    }

    internal fun loadCurrentYear() {
        // Falls back to today when no year and month have been set yet. The string is built from
        // the year only, so any month in year Y loads from "Y-01-01".
        val current = viewModel.yearMonthLive.value ?: Calendar.getTodayCalendar()
        val start = "${current.year}-01-01"

        viewModel.loadYearData(start, true)
    }

    private fun setupCalendar() {
        binding.diaryCalendarView.setOnMonthChangeListener { i, i1 ->
            LogUtils.d2(
                TAG,
                "setOnMonthChangeListener i=$i, i1=$i1"
            )
            // Each month swipe updates the view model, which in turn refreshes the title and year
            // label through yearMonthLive.
            viewModel.updateYearMonth(i, i1)
        }
        binding.diaryCalendarView.setOnYearChangeListener { i ->
            LogUtils.d2(TAG, "setOnYearChangeListener year=$i")
            if (binding.diaryCalendarView.isYearSelectLayoutVisible()) {
                // The year and month are updated only when isYearSelectLayoutVisible() is true, and then to month 1 of the
                // new year.
                viewModel.updateYearMonth(i, 1)
            }
        }
        binding.diaryCalendarView.setOnYearViewChangeListener { isClose, year, month, day ->
            LogUtils.d2(
                TAG,
                "setOnYearViewChangeListener isClose=$isClose, year=$year, month=$month, day=$day"
            )
            // The view model is updated first, then the year layout is closed and the calendar
            // scrolls to the chosen day, so the month view and the title agree.
            viewModel.updateYearMonth(year, month)

            binding.diaryCalendarView.closeYearSelectLayout()
            binding.diaryCalendarView.scrollToCalendar(year, month, day)
        }
        binding.diaryCalendarView.setOnCalendarSelectListener(object :
            CalendarView.l_2 {
            // Every selection updates the year and month. Only clicks, not selections made in
            // code, are passed to onDayClick together with status.
            override fun D(calendar: Calendar, isClick: Boolean, status: Int) {
                LogUtils.d2(TAG, "onCalendarSelect isClick=$isClick")
                viewModel.updateYearMonth(calendar.year, calendar.month)
                if (isClick) {
                    LogUtils.d2(TAG, "isClick $status")
                    viewModel.onDayClick(calendar, status)
                }
            }

            // Left empty, so this callback has no effect.
            override fun M(calendar: Calendar?) {}

            // Always returns the controls to month mode, whatever the arguments.
            override fun G(calendar: Calendar, isClick: Boolean) {
                setYearMode(false)
            }
        })

        // Sets the first title from the calendar view itself, before yearMonthLive has any value.
        binding.titleBar.tvTitle.text = app.getString(
            R.string.str_year_month,
            binding.diaryCalendarView.curYear,
            binding.diaryCalendarView.curMonth
        )
    }


    internal fun setYearMode(isYear: Boolean) {
        // In year mode the statistics, add and title controls become INVISIBLE, so they keep their
        // space in the layout, while the year label is shown in their place.
        if (isYear) {
            binding.titleBar.ivRight.visibility = View.INVISIBLE
            binding.ivAdd.visibility = View.INVISIBLE
            binding.titleBar.colTitle.visibility = View.INVISIBLE
            binding.tvYear.visibility = View.VISIBLE
        } else {
            binding.titleBar.ivRight.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.VISIBLE
            binding.titleBar.colTitle.visibility = View.VISIBLE
            binding.tvYear.visibility = View.GONE
        }

        // The year label is refreshed in both modes and falls back to today's year when no value
        // has been set.
        val current = viewModel.yearMonthLive.value ?: Calendar.getTodayCalendar()
        binding.tvYear.text = app.getString(
            R.string.str_year,
            current.year
        )
    }

    /**
     * super is called only in the else branch; when isYearSelectLayoutVisible() is true the back press is used up here.
     */
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.diaryCalendarView.isYearSelectLayoutVisible()) {
            // If in year view, close it first
            binding.diaryCalendarView.closeYearSelectLayout()
            // Scrolls back to the view model's day rather than to the year just browsed, so the
            // month view matches the stored year and month.
            val current = viewModel.yearMonthLive.value ?: Calendar.getTodayCalendar()
            binding.diaryCalendarView.scrollToCalendar(
                current.year,
                current.month,
                current.day
            )
            setYearMode(false)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Holds at most one action. Each call to scheduleFreshData replaces the one before it.
     */
    private var pendingAction: (() -> Unit)? = null
    override fun onResume() {
        super.onResume()
        // Run the pending action once, then clear it
        pendingAction?.invoke()
        pendingAction = null
    }

    // Reload the year's data the next time this page is resumed
    private fun scheduleFreshData() {
        // Only stores the reload; it runs on the next onResume, which follows the return from the
        // page just opened.
        pendingAction = {
            lifecycleScope.launch {
                loadCurrentYear()
            }
        }
    }

    fun openAddDiary(date: Calendar) {
        DiaryAddV2Activity.start(
            this,
            time = BitmapDrawUtils.formatDate(date.timeInMillis / 1000)
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Comparing with true makes a missing result Intent count as false.
                val isFirst = result.data?.getBooleanExtra("isFirst", false) == true
                val isToday = result.data?.getBooleanExtra("isToday", false) == true
                // First entries open the diary scene with 1 and today's entries with 2. Any other
                // saved entry shows a dialog whose callback does nothing.
                if (isFirst) {
                    LogUtils.d2(TAG, "onComplete")
                    SaveDiaryDialog(this, true) {
                        DiarySceneActivity.start(this, 1)
                    }.show()
                } else if (isToday) {
                    SaveDiaryDialog(this, true) {
                        DiarySceneActivity.start(this, 2)
                    }.show()
                } else {
                    SaveDiaryDialog(this, false) {

                    }.show()
                }
            }
        }
        // Runs right after the add page is launched, whatever its result, so the year reloads on
        // return even if nothing was saved.
        scheduleFreshData()
    }

}
