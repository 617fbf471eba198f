/*
 * Shows a monthly mood report that compares the matched other user (left column) with the current
 * user (right column), for the date held in selectedCalendar. onCreated takes an optional year and
 * month from the Intent, fills the header, wires the listeners and the pull-down layout, then
 * requests the report. Each response goes first to bindReport, which sets currentDiaryReport and
 * fills the counts, bars and statistics. It then goes to generateEmotionDataFromReport, which
 * fills the emotion bottle after a 300 ms delay. Picking a month clears the screen and repeats the
 * same two calls, and currentDiaryReport lets a delayed bottle load tell whether its report is
 * still current.
 */
package com.solnevik.tomo.pages.diary

import com.solnevik.icloser.view.diary.EmotionType
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.databinding.ActivityDiaryReportBinding
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.pages.common.TimePickerDialog
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryGrilListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodOne
import com.solnevik.tomo.pages.diary.helper.getDiaryProgressColrs
import com.solnevik.tomo.pages.diary.helper.setReportSexBgColor
import com.solnevik.tomo.pages.diary.helper.setSexViewBgColor
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DiaryReportActivity : BaseFrameActivity<ActivityDiaryReportBinding>() {
    private val viewModel: DiaryHomeViewModel by viewModels()
    /**
     * Starts at the current date and is replaced by the Intent extras or the month picker; its
     * date is what each report request sends.
     */
    private var selectedCalendar = Calendar.getInstance()
    /**
     * The last report passed to bindReport, or null after a clear. The delayed bottle load
     * compares against it by identity, and the read notification updates its AI report.
     */
    private  var currentDiaryReport : DiaryReport?=null
    /**
     * Set once the AI report banner has been shown and never reset, so the banner appears at most
     * once per activity instance, even across month switches.
     */
    private var isShowDialog = false

    override fun onCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // 从 Intent 获取年月参数
        val selectedYear = intent.getIntExtra("selectedYear", -1)
        val selectedMonth = intent.getIntExtra("selectedMonth", -1)

        // 如果有传入则使用，否则使用当前月份
        if (selectedYear > 0 && selectedMonth > 0) {
            // The extras carry a 1-based month while Calendar.MONTH is 0-based, so selectedMonth 3
            // is stored as 2 (March), and the day is set to 1. Both values must be above zero, so
            // the default of -1 keeps today's date.
            selectedCalendar.set(Calendar.YEAR, selectedYear)
            selectedCalendar.set(Calendar.MONTH, selectedMonth - 1)
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1)
        }

        initViews()
        setupListeners()
        setupPullDownEffect()
        loadEmotionData()
    }

    private fun initViews() {
        // 设置月份显示
        val monthFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        binding.tvMonth.setText(monthFormat.format(selectedCalendar.time))

        // Copies each notified likeType onto the held report's AI report. The report link reads
        // item.aiReport when tapped, so the detail page receives the latest value.
        DiaryHomeManager.getInstance().diaryReadNotify.observe(this){
            currentDiaryReport?.aiReport?.likeType = it
        }
    }

    private fun setupListeners() {
        // 返回按钮
        binding.ivBack.singleClick {
            finish()
        }

        // 月份图标点击
        binding.tvMonth.singleClick {
            showMonthPicker()
        }

        // 设置瓶子监听
        binding.apply {
            // Only count changes are forwarded; the edge and size callbacks are set to no-ops.
            emotionBottle.onCountsChanged = { counts ->
                updateMoodCounts(counts)
            }

            emotionBottle.onEdgeHit = { }

            emotionBottle.onSizeChanged = { }
        }
    }

    private fun setupPullDownEffect() {
        // 设置 PullDownLayout 的引用
        binding.pullDownLayout.apply {
            // 设置要下拉的瓶子视图（瓶子区域）
            setBottleView(binding.emotionBottle)

            // 设置要拉伸的内容视图
            setContentView(binding.rlone)

            // 设置支持嵌套滚动的 ScrollView（用于判断是否到顶部）
            setNestedScrollView(binding.scrollContent)

            // 监听下拉进度
            onPullProgress = { }

            // 监听松手回弹
            onPullReleased = { }
        }
    }



    fun bindReport(item: DiaryReport?){
        // A null report clears the previous month's statistics, bars and report link; the bottle
        // is emptied through generateEmotionDataFromReport.
        if(item==null){
            currentDiaryReport = null
            updateLayoutWeight(0,0)
            binding.ivLeftCount.gone()
            binding.ivRight.gone()
            binding.tvLeftCount.text = "x0"
            binding.tvRightCount.text = "x0"
            binding.viewLeftBar.setReportSexBgColor(false)
            binding.viewRightBar.setReportSexBgColor(true)
            listOf(binding.tvStatLeft, binding.tvStatLeftMood, binding.tvStatLeftFull, binding.tvStatLeftCare,
                binding.tvStatRight, binding.tvStatRightMood, binding.tvStatRightFull, binding.tvStatRightCare).forEach { v->
                v.text = ""
            }
            binding.tvCurrentReport.gone()
            return
        }

        // Set before any view work, so generateEmotionDataFromReport, which runs right after
        // bindReport, sees this report as current.
        currentDiaryReport = item

        // Avatars come from the cached match info, with the other user on the left and the current
        // user on the right; an empty string is passed when either is missing.
        ImageRequest.load(binding.ivTopMoodIcon,CacheUtils.user.matchInfo?.otherUser?.avatar?:"")

        ImageRequest.load(binding.ivTopMoodUser,CacheUtils.user.matchInfo?.selfUser?.avatar?:"")

        binding.ivTopMoodIcon.bindUserInfo(CacheUtils.user.matchInfo?.otherUser)
        binding.ivTopMoodUser.bindUserInfo(CacheUtils.user.matchInfo?.selfUser)

        // 更新权重
        updateLayoutWeight(item.otherReport?.emotionIdCount?:0,item.selfReport?.emotionIdCount?:0)
        // 设置左右数量
        item.otherReport?.let {
            binding.ivLeftCount.setImageResource(getDiaryMoodOne(it.emotionId,false))
            binding.ivLeftCount.setVisibility(if (it.emotionIdCount > 0) View.VISIBLE else View.GONE)
            binding.tvLeftCount.text = "x${it.emotionIdCount}"
            if (it.emotionIdCount>0){
                // emotionId is 1-based, so the color list is indexed with emotionId-1, and id 1
                // reads entry 0. With a zero count the bar uses the sex-based color instead.
                binding.viewLeftBar.setBackgroundColor(Color.parseColor(getDiaryProgressColrs(it.emotionId-1)))
            }else{
                binding.viewLeftBar.setReportSexBgColor(false)
            }


            binding.tvStatLeft.text = it.publicCountString()
            binding.tvStatLeftMood.text = it.publicLastTime.toString()
            binding.tvStatLeftFull.text = it.richTime()
            binding.tvStatLeftCare.text = it.mostTime()

            listOf(binding.tvStatLeft, binding.tvStatLeftFull, binding.tvStatLeftCare).forEach { i->
                i.setSexViewBgColor(false)
            }

            // Layout params persist between binds, so every rule this block may have added earlier
            // is removed before one is added. Otherwise LEFT_OF and ALIGN_PARENT_RIGHT could both
            // stay set from different months.
            val otherParams = binding.tvLeftCount.layoutParams as RelativeLayout.LayoutParams

            otherParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            otherParams.removeRule(RelativeLayout.LEFT_OF)
            otherParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)

            // With a count, the text sits left of the mood icon. With none, the icon is gone and
            // the text pins to the parent's right edge.
            if (it.emotionIdCount >0) {
                otherParams.addRule(RelativeLayout.LEFT_OF, binding.ivLeftCount.id)
            } else {
                otherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            binding.tvLeftCount.layoutParams = otherParams

        }

        item.selfReport?.let {
            // Mirrors the left column for the current user's report. The count is anchored right
            // of the icon, or to the parent's left edge when the count is zero.
            binding.ivRight.setImageResource(getDiaryMoodOne(it.emotionId))
            binding.ivRight.setVisibility(if (it.emotionIdCount > 0) View.VISIBLE else View.GONE)

            if (it.emotionIdCount>0){
                binding.viewRightBar.setBackgroundColor(Color.parseColor(getDiaryProgressColrs(it.emotionId-1)))
            }else{
                binding.viewRightBar.setReportSexBgColor(true)
            }

            listOf(binding.tvStatRight, binding.tvStatRightFull, binding.tvStatRightCare).forEach { i->
                i.setSexViewBgColor(true)
            }
            binding.tvRightCount.text = "x${it.emotionIdCount}"

            binding.tvStatRight.text = it.publicCountString()
            binding.tvStatRightMood.text = it.publicLastTime.toString()
            binding.tvStatRightFull.text = it.richTime()
            binding.tvStatRightCare.text = it.mostTime()

            val selfParams = binding.tvRightCount.layoutParams as RelativeLayout.LayoutParams

            selfParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            selfParams.removeRule(RelativeLayout.RIGHT_OF)

            if (it.emotionIdCount >0) {
                selfParams.addRule(RelativeLayout.RIGHT_OF, binding.ivRight.id)
            } else {
                selfParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            binding.tvRightCount.layoutParams = selfParams
        }
        // Both follow-ups run only for a non-null report; the null branch above hides the report
        // link itself.
        updateCurrentReportStyle(item)
        updateAIReportBanner(item)
    }


    private fun updateAIReportBanner(item:DiaryReport){
        val aiRepost = item.lastAiReport
        // Needs a lastAiReport. The flag is set before show, so no later bind, including one for
        // another month, opens a second banner.
        if (aiRepost!=null&&!isShowDialog){
            isShowDialog = true
            var dialog = DiaryReportBannerDialog(
                this, aiRepost.month, onViewReport = {
                    val intent = Intent(this, DiaryReportDetailActivity::class.java)
                    intent.putExtra("extra_ai_report", aiRepost as Parcelable)
                    startActivity(intent)
                })
            dialog.show("diary_report_banner")
        }
    }

    private fun loadEmotionData() {
        // Formats the selected date as yyyy-MM-dd; the month-switch path builds its date through
        // TimeUtils.milliToYearMonthDay instead.
        val selectDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedCalendar.time)
        viewModel.getDiaryReport(selectDate){
            bindReport(it)
            generateEmotionDataFromReport(it)
        }
    }


    private fun generateEmotionDataFromReport(report: DiaryReport?) {

        // With no report, the bottle is loaded empty after the same delay, without the identity
        // check used below.
        if (report==null){
            binding.emotionBottle.postDelayed({
                binding.emotionBottle.loadInitialEmotionsInstant(emptyList())
            }, 300)
            return
        }



        // 构建情绪列表
        val emotionleft = mutableListOf<Int>()
        // selfEmotionIds fill emotionleft and otherEmotionIds fill emotionRight, and the bottle
        // receives the current user's emotions first. Ids 1 to 7 map to index id-1, so id 3 gives
        // index 2, while any other id, such as 0 or 9, falls back to index 0.
        report.selfEmotionIds?.forEach { item ->
            var emotionIndex = if(item in 1..7){item-1 }else{0}
            // The mood list follows the current user's sex: 1 selects the boy list and any other
            // value selects the girl list. The bounds check below drops an index that the chosen
            // list is too short for.
            val emotionCount = when(CacheUtils.user.sex){
                1->{ getDiaryBoyListMood()}
                else->{getDiaryGrilListMood()}
            }
            if (emotionIndex in 0 until emotionCount.size) {
                emotionleft.add(emotionCount[emotionIndex])
            }
        }


        val emotionRight = mutableListOf<Int>()
        report.otherEmotionIds?.forEach { item ->
            var emotionIndex = if(item in 1..7){item-1 }else{0}

            // Uses the same mapping, but the list follows the other user's sex, so missing match
            // info or a missing sex takes the girl list.
            val emotionCount = when(CacheUtils.user.matchInfo?.otherUser?.sex){
                1->{ getDiaryBoyListMood()}
                else->{getDiaryGrilListMood()}
            }

            if (emotionIndex in 0 until emotionCount.size) {
                emotionRight.add(emotionCount[emotionIndex])
            }
        }


        val emotions = mutableListOf<Int>()
        emotions.addAll(emotionleft)
        emotions.addAll(emotionRight)
        // 延迟 300ms 加载
        binding.emotionBottle.postDelayed({
            // A month switched within the delay has cleared or replaced this report.
            if (report !== currentDiaryReport) return@postDelayed
            binding.emotionBottle.loadInitialEmotionsInstant(emotions)
        }, 300)
    }

    private fun updateMoodCounts(counts: Map<EmotionType, Int>) {
          val maxEntry = counts.maxByOrNull { it.value }
            maxEntry?.let { (emotionIdex, count) ->
        }
    }

    private fun reloadDataForMonth(year: Int, month: Int) {
        // The bottle and the report are cleared right away, so the old month's emotions and
        // statistics disappear before the new request returns, and stay cleared when it has none.
        binding.emotionBottle.clearAll()
        bindReport(null)
        val selectDate = TimeUtils.milliToYearMonthDay(selectedCalendar.timeInMillis)
        viewModel.getDiaryReport(selectDate){
            bindReport(it)
            generateEmotionDataFromReport(it)
        }
    }

    private fun updateLayoutWeight(leftEmotionIdCount:Int, rightEmotionIdCount:Int) {
        val paramsleft = binding.rlleft.layoutParams as LinearLayout.LayoutParams
        val paramsRight = binding.rlright.layoutParams as LinearLayout.LayoutParams
        // 两边都为0时设置为1:1，否则按数量分配比例
        if (leftEmotionIdCount+rightEmotionIdCount == 0){
            // With both counts at zero, equal weights keep the two columns at the same width.
            paramsleft.weight = 1f
            paramsRight.weight = 1f
        }else{
            // Weights are the raw counts, so 3 and 1 give the left column three quarters of the
            // spare width. 0 and 2 give the left column no share at all.
            paramsleft.weight = leftEmotionIdCount.toFloat()
            paramsRight.weight = rightEmotionIdCount.toFloat()
        }
        binding.rlleft.layoutParams = paramsleft
        binding.rlright.layoutParams = paramsRight
    }
    /**
     * The picker opens at selectedCalendar. Its result replaces the calendar with a fresh instance
     * rather than changing the one passed in, and then the header is redrawn and the month
     * reloaded.
     */
    private fun showMonthPicker() {
        // 创建月份选择器
        TimePickerDialog().show(this, selectedCalendar, true, true, false){date, type->
            // 更新选中的日期
            val newCalendar = Calendar.getInstance()
            // The picked date keeps whatever day it carries, and the request date is formatted
            // from this full date.
            newCalendar.time = date
            selectedCalendar = newCalendar

            val monthFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
            binding.tvMonth.setText(monthFormat.format(selectedCalendar.time))

            // 重新加载数据
            reloadDataForMonth(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH) + 1)

        }
    }

    private fun updateCurrentReportStyle(item: DiaryReport) {
        if (item.aiReport!=null){
            binding.tvCurrentReport.visible()
            // The underline spans the view's current text from start to end; the text itself is
            // not changed here.
            val text = binding.tvCurrentReport.text.toString()
            val spannableString = SpannableString(text)

            // 添加下划线
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvCurrentReport.text = spannableString

            // Reads item.aiReport again when tapped and opens the detail page only if it is still
            // non-null. The report goes under extra_ai_report as a Parcelable, the same as in the
            // banner.
            binding.tvCurrentReport.singleClick {
                val ai = item.aiReport
                if (ai!=null){
                    val intent = Intent(this, DiaryReportDetailActivity::class.java)
                    intent.putExtra("extra_ai_report",ai as Parcelable)
                    startActivity(intent)
                }
            }
        }else{
            binding.tvCurrentReport.gone()
        }
    }
}
