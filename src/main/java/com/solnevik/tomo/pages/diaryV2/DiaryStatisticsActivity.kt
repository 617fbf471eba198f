/*
 * Shows a monthly mood report for diary entries. The month comes from the intent extra, the title
 * bar arrows or the calendar dialog, and is handed to DiaryStatisticsViewModel. Its currentMonth
 * LiveData triggers a report refresh and updates the titles. The report LiveData then decides
 * which of the statistics, AI suggestion and empty panels are visible, and whether the
 * like/dislike buttons are enabled. A rating is submitted through the view model in a lifecycle
 * coroutine; on success the report is reloaded so its new likeType locks the buttons.
 */
package com.solnevik.tomo.pages.diaryV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.databinding.ActivityDiaryStatisticsBinding
import com.solnevik.tomo.ext.bindRelation
import com.solnevik.tomo.ext.initTitleBar
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.CalendarPickerDialog
import com.solnevik.tomo.utils.TimeUtils
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class DiaryStatisticsActivity : BaseFrameActivity<ActivityDiaryStatisticsBinding>() {

    companion object {
        /**
         * Passing no time, or 0, opens the report for the current month, because onCreated treats
         * 0 as "now".
         */
        fun start(context: Context, time: Long = 0) {
            context.startActivity(Intent(context, DiaryStatisticsActivity::class.java).apply {
                putExtra("time", time)
            })
        }

        /**
         * Shared by every instance and used by bindReportContent to format the report creation
         * time shown in tvReportTime.
         */
        private val dateFormat = SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault())
    }

    private val viewModel: DiaryStatisticsViewModel by viewModels()
    private val moodItems = defaultMoodItems()
    private var lastRemark: String? = null
    private var hasFeedback = false

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "每日情绪月报")
        intent?.let {
            // A missing extra, or the 0 that start() puts by default, falls back to the current
            // time.
            val time = it.getLongExtra("time", 0L).takeIf { t -> t != 0L } ?: System.currentTimeMillis()
            viewModel.setMonth(time)
        }

        observeReport()
        setupTitleBar()
        bindUserAvatar()

        // Both rating containers start disabled; only a report whose likeType is 0 enables them,
        // in bindAiReport.
        binding.colLike.isEnabled = false
        binding.colNotLike.isEnabled = false

    }


    private fun showDatePicker() {
        // Does nothing if the view model has no month yet.
        val date = viewModel.currentMonth.value ?: return
        CalendarPickerDialog()
            .show(context = context, date = date, mClickGoToToday = true,
                showTodayIcon = true,
                showTomo = false,
                isImg = true, listener = { selectedDate, isToday ->
                    viewModel.selectMonth(selectedDate.time)
                })
    }

    private fun bindAiReport(report: DiaryReport) {
        // likeType: 0 = not rated yet, 1 = liked, 2 = disliked
        report.aiReport?.likeType?.let {
            // A null aiReport or likeType skips this block, and any value other than 0, 1 or 2
            // leaves the images and enabled state as they were.
            when (it) {
                1 -> {
                    binding.ivLike.setImageResource(R.mipmap.iv_ai_report_like_selected)
                    binding.ivNotLike.setImageResource(R.mipmap.iv_ai_report_notlike_unselect)
                    binding.colLike.isEnabled = false
                    binding.colNotLike.isEnabled = false
                }

                2 -> {
                    binding.ivLike.setImageResource(R.mipmap.iv_ai_report_like_unselect)
                    binding.ivNotLike.setImageResource(R.mipmap.iv_ai_report_notlike_selected)
                    binding.colLike.isEnabled = false
                    binding.colNotLike.isEnabled = false
                }

                0 -> {
                    binding.ivNotLike.setImageResource(R.mipmap.iv_ai_report_notlike_default)
                    binding.ivLike.setImageResource(R.mipmap.iv_ai_report_like_default)
                    binding.colLike.isEnabled = true
                    binding.colNotLike.isEnabled = true
                }
            }
        }


        // The listeners are set again on each report emission; disabled containers deliver no
        // clicks, so an already rated report cannot be rated twice from here.
        binding.colLike.onClick {
            submitFeedback(1)
        }

        binding.colNotLike.onClick {
            submitFeedback(2)
        }
    }

    private fun bindUserAvatar() {
        // If no user is loaded yet, the relation view is simply left unbound.
        val accountUserInfo = CoinManager.accountManager.current().user.value
        accountUserInfo?.let {
            binding.relation.bindRelation(it, false)
        }
    }

    private fun setupTitleBar() {
        binding.titleBar.initTitleBar(
            title = com.haibin.calendarview.Calendar.getTodayCalendar().toYearMonthString(),
            onNextClick = { viewModel.nextMonth() },
            onLeftClick = { viewModel.previousMonth() },
            onTitleClick = { showDatePicker() },
            onFirstClick = { finish() }
        )
    }

    private fun observeReport() {
        viewModel.report.observe(this) { report ->
            // With no report for the month, the previous month's statistics and AI report are
            // hidden and it cannot be rated.
            if (report == null) {
                binding.llStatics.visibility = View.INVISIBLE
                binding.llAi.visibility = View.GONE
                binding.llRemark.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
                binding.colLike.isEnabled = false
                binding.colNotLike.isEnabled = false
                return@observe
            }
            bindReportContent(report)
            bindMoodStatics(report)
            bindAiReport(report)
        }

        viewModel.currentMonth.observe(this) {
            // Every month change, including the first value set in onCreated, fetches that month's
            // report.
            viewModel.refreshReport()

            // The next arrow is hidden while the shown month is the current one, so only earlier
            // months can be reached with it.
            if (TimeUtils.isSameYearAndMonth(it.timeInMillis)) {
                binding.titleBar.ivArrowRight.visibility = View.INVISIBLE
            } else {
                binding.titleBar.ivArrowRight.visibility = View.VISIBLE
            }
            binding.titleBar.tvTitle.text = TimeUtils.getStringYM(Date(it.timeInMillis))
            binding.tvReportTitle.text =
                app.getString(
                    R.string.diray_mood_report_title,
                    TimeUtils.getStringYM(Date(it.timeInMillis))
                )

        }
    }


    /**
     * type is 1 for like and 2 for dislike, matching likeType. A failed submit shows no toast and
     * does not refresh.
     */
    private fun submitFeedback(type: Int) {
        lifecycleScope.launch {
            val success = viewModel.submitReport(type)
            if (success) {
                ToastUtils.show(app.getString(R.string.diary_report_summit_tips))
                viewModel.refreshReport()
            }
        }
    }

    private fun bindMoodStatics(report: DiaryReport) {
        // The statistics row is shown for any non-null report, even one without an AI report. The
        // empty case uses INVISIBLE, so the row keeps its space.
        binding.llStatics.visibility = View.VISIBLE
        // The six sub-views take moodItems 0 to 5 in order, so moodItems must hold at least six
        // entries.
        binding.subStatics1.bindMoodStatic(moodItems[0], report)
        binding.subStatics2.bindMoodStatic(moodItems[1], report)
        binding.subStatics3.bindMoodStatic(moodItems[2], report)
        binding.subStatics4.bindMoodStatic(moodItems[3], report)
        binding.subStatics5.bindMoodStatic(moodItems[4], report)
        binding.subStatics6.bindMoodStatic(moodItems[5], report)
    }

    private fun bindReportContent(report: DiaryReport) {
        val aiReport = report.aiReport
        // The AI and remark panels and the empty panel are mutually exclusive: exactly one side is
        // visible.
        if (aiReport == null) {
            binding.llAi.visibility = View.GONE
            binding.llRemark.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llAi.visibility = View.VISIBLE
            binding.llRemark.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        }
        aiReport?.let {
            //bind ai result to other
            binding.reportOther.bindAiSuggestion(
                app.getString(R.string.diary_report_ai_title_other),
                it.otherSuggestion ?: "",
                CoinManager.accountManager.current().otherAvatar
            )

            //bind ai suggest
            binding.reportMy.bindAiSuggestion(
                app.getString(R.string.diary_report_ai_title_my),
                it.selfSuggestion ?: "",
                CoinManager.accountManager.current().myAvatar
            )
        }

        //bind report time (createTime is in seconds)
        val dayTime = try {
            // A non-numeric or missing createTime becomes 0 and falls back to the current time.
            // For example, "60" becomes 60 × 1000 = 60000 ms after the epoch.
            val time = aiReport?.createTime?.toLongOrNull() ?: 0L
            if (time > 0) {
                dateFormat.format(Date(time * 1000))
            } else {
                dateFormat.format(Date())
            }
        } catch (e: Exception) {
            dateFormat.format(Date())
        }
        binding.tvReportTime.text = dayTime

    }
}
