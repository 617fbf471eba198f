/*
 * Shows a diary calendar that pages by month and has a year overview that can be toggled.
 * DiaryScrollViewController wraps binding.diaryHomeView and reports each page change to
 * onSelectPage. onSelectPage keeps the chosen month in currentCalendar and asks DiaryHomeViewModel
 * for month data. That data goes into the child DiaryViews tagged 0, 1 and 2 (previous, selected
 * and next month). Tapping tvMonthYear opens calendarLayout, which is filled from per-day emotion
 * data for the year of currentCalendar. initView must run before initData, and the chart button,
 * loadYearData and the create-notify reload all read currentCalendar, so they rely on onSelectPage
 * having run first.
 */
package com.solnevik.tomo.pages.diary

import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.icloser.view.diary.DiaryView
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.DiaryYearDataBean
import com.solnevik.tomo.databinding.ActivityDiaryHomeBinding
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.view.diary.DiaryYearView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale

/**
 * Hosts the monthly diary pager and the year overview, and receives page selections from
 * DiaryScrollViewController through SelectPageListener.
 */
class DiaryHomeActivity :
    BaseFrameActivity<ActivityDiaryHomeBinding>(),
    DiaryScrollViewController.SelectPageListener {

    /**
     * Assigned only in onSelectPage, so reading it before the first page selection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCalendar: GregorianCalendar
    /**
     * Replaced by a new controller on every initData call, including calls from onNewIntent.
     */
    private var diaryScrollViewController: DiaryScrollViewController? = null
    /**
     * Read from the launch intent in initView, defaulting to false; guideId and rewardId below
     * default to 0 the same way.
     */
    private var isFromExplore = false
    private var guideId = 0
    private var rewardId = 0
    /**
     * Stays true until the first onSelectPage has loaded all neighbouring pages, so that first
     * call takes the full-load branch whatever its scrollType is.
     */
    private var isFirstIn = true
    /**
     * Holds the selected month as formatted by TimeUtils.milliToYearMonthDay, updated on every
     * page selection.
     */
    private var currentMonth: String = ""
    /**
     * Compared with TimeUtils.milliToYearMonth of the selected page; on a match only the centre
     * page is reloaded, then it is reset to empty.
     */
    private var changeMonth: String = ""

    // 添加ViewModel实例
    private val viewModel: DiaryHomeViewModel by viewModels()

    companion object {
        // Intent参数Key常量
        private const val INTENT_KEY_IS_FROM_EXPLORE = "INTENT_KEY_IS_FROM_EXPLORE"
        private const val INTENT_KEY_GUIDE_ID = "INTENT_KEY_GUIDE_ID"
        private const val INTENT_KEY_REWARD_ID = "INTENT_KEY_REWARD_ID"

        /**
         * 启动日记主页
         * @param ctx 上下文
         * @param isFromExplore 是否从探索进入
         * @param guideId guideid
         * @param rewardId reward Id
         */
        fun start(ctx: Context, isFromExplore: Boolean? = false, guideId: Int? = 0, rewardId: Int) {
            // Puts the three extras under the keys that initView reads back.
            val intent = Intent(ctx, DiaryHomeActivity::class.java).apply {
                putExtra(INTENT_KEY_IS_FROM_EXPLORE, isFromExplore)
                putExtra(INTENT_KEY_GUIDE_ID, guideId)
                putExtra(INTENT_KEY_REWARD_ID, rewardId)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * fitStatusBar and initView run before initData, so the extras and click handlers are set up
     * before the pager controller starts reporting selections.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        initView()
        initData()
        // 监听全局通知：当有日记新增时，重新加载当前月份的数据
        DiaryHomeManager.instance.diaryCreateNotify.observeForever {
            LogUtils.e("diaryCreateNotify", "diaryCreateNotify")
            binding.diaryHomeView.postDelayed({
                if (::currentCalendar.isInitialized) {
                    val currentMilli = TimeUtils.milliToYearMonthDay(currentCalendar.timeInMillis)
                    loadMonthData(
                        currentMilli,
                        1,
                        currentCalendar
                    )
                }
            }, 100)
        }
    }

    /**
     * Only the pager controller is rebuilt here; initView does not run again, so the extras read
     * earlier keep their first values.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a controller over diaryHomeView and registers this activity, so page changes arrive
     * in onSelectPage.
     */
    fun initData() {
        val diaryHomeView = binding.diaryHomeView
        diaryScrollViewController =
            DiaryScrollViewController(diaryHomeView).apply {

                setSelectPageListener(this@DiaryHomeActivity)
            }
    }

    /**
     * Applies changeCalendar to the view again when the data arrives, then lets the controller
     * draw the bean, which may be null, onto that month view.
     */
    fun loadEmotionToView(
        dataObj: DiaryHomeDayBean?,
        changeMonthView: DiaryView,
        changeCalendar: GregorianCalendar
    ) {
        changeMonthView.updateCalendar(changeCalendar)

        diaryScrollViewController?.loadEmotionToMonthView(
            dataObj,
            changeMonthView
        )
    }

    /**
     * Releases the DiaryHomeManager singleton state when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DiaryHomeManager.instance.release()
    }

    fun initView() {
        isFromExplore = intent.getBooleanExtra(INTENT_KEY_IS_FROM_EXPLORE, false)
        guideId = intent.getIntExtra(INTENT_KEY_GUIDE_ID, 0)
        rewardId = intent.getIntExtra(INTENT_KEY_REWARD_ID, 0)
        // While the year overview is open, close first hides it and restores the month header;
        // only when it is hidden does the button go back.
        binding.ivClose.singleClick {
            if (binding.llcalendarLayout.visibility == View.VISIBLE) {
                binding.llcalendarLayout.invisible()
                binding.lllweekView.visible()
                binding.tvMonthYear.visible()
                binding.ivChart.visible()
            } else {
                onBackPressed()
            }
        }





        binding.ivDiaryAdd.singleClick {
            startActivity(Intent(this@DiaryHomeActivity, DiaryFoodActivity::class.java))
        }
        // The report opens only for the current or a past month. For example, month 3 selected
        // while today is month 5 of the same year gives 5 >= 3, so the report starts with
        // selectedMonth 3; any later year goes to the toast branch.
        binding.ivChart.singleClick {
            // 获取当前选择的年份和月份
            val selectedYear = currentCalendar.get(Calendar.YEAR)
            val selectedMonth = currentCalendar.get(Calendar.MONTH) + 1 // Calendar.MONTH从0开始，需要+1

            // 获取当前日期
            val currentCalendarInstance = Calendar.getInstance()
            val currentYear = currentCalendarInstance.get(Calendar.YEAR)
            val currentMonth = currentCalendarInstance.get(Calendar.MONTH) + 1

            // 检查当前月份是否大于等于选中月份
            val isCurrentMonthGreater = if (selectedYear < currentYear) {
                true
            } else if (selectedYear == currentYear) {
                currentMonth >= selectedMonth
            } else {
                false
            }
            if (isCurrentMonthGreater) {
                val intent = Intent(this@DiaryHomeActivity, DiaryReportActivity::class.java)
                intent.putExtra("selectedYear", selectedYear)
                intent.putExtra("selectedMonth", selectedMonth)
                startActivity(intent)

            } else {

                ToastUtils.show("时间未到，报告还未生成哦")
            }
        }
        // Opening the overview hides the week row, this header and the chart button, then loads
        // the year of currentCalendar.
        binding.tvMonthYear.singleClick {
            if (binding.llcalendarLayout.visibility == View.VISIBLE) {
                binding.llcalendarLayout.invisible()
                binding.lllweekView.visible()
            } else {
                binding.llcalendarLayout.visible()

                binding.lllweekView.gone()
                binding.tvMonthYear.invisible()
                binding.ivChart.invisible()
                loadYearData()
            }
        }

        // 年份选择日历点击事件监听
        binding.calendarLayout.setOnYearViewChangeListener { isClick, year, month, day ->
            if (isClick) {
                // 处理年份选择日历的日期点击事件 - 切换到对应日期所在月份
                handleYearViewDateClick(year, month, day)
            }
        }

        // 监听年份变化，更新年份显示
        binding.calendarLayout.setOnYearChangeListener { year ->
            binding.tvYear.text = "${year}年"
            // 延迟设置日期点击监听器，确保视图已经创建完成
            binding.calendarLayout.postDelayed({
                // This runs again after each year change, because the year pages are rebuilt and
                // their listeners must be attached once more.
                setupYearViewDateClickListeners()
            }, 200)
        }


        // 显示年份选择视图
        binding.calendarLayout.showYearSelectLayout(Calendar.getInstance().get(Calendar.YEAR))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Every page settle arrives here with scrollType 0 for a full reload, or 1 and 2 to load only
     * the next or previous neighbour. The header adds 1 because Calendar.MONTH counts from 0.
     */
    override fun onSelectPage(selectedCalendar: GregorianCalendar, scrollType: Int) {
        currentCalendar = selectedCalendar
        val year = selectedCalendar.get(Calendar.YEAR)
        val month = selectedCalendar.get(Calendar.MONTH)
        binding.tvMonthYear.text = "${year}年${month + 1}月"
        val currentMilli = TimeUtils.milliToYearMonthDay(selectedCalendar.timeInMillis)
        currentMonth = currentMilli
        // On the first selection, or when scrollType is 0, the left page (tag 0, previous month),
        // the centre page (tag 1, selected month) and the right page (tag 2, next month, unless the
        // selected month is today's) are loaded.
        if (isFirstIn || scrollType == 0) {
            // Works on copies so that selectedCalendar itself is not shifted. Subtracting a month
            // from January gives December of the previous year, and GregorianCalendar handles that
            // rollover.
            val calendarLeft =
                GregorianCalendar().apply {
                    timeInMillis = selectedCalendar.timeInMillis
                    add(Calendar.MONTH, -1)
                }
            val calendarRight =
                GregorianCalendar().apply {
                    timeInMillis = selectedCalendar.timeInMillis
                    add(Calendar.MONTH, 1)
                }
            loadMonthData(
                TimeUtils.milliToYearMonthDay(calendarLeft.timeInMillis),
                0,
                calendarLeft
            )

            loadMonthData(
                currentMilli,
                1,
                selectedCalendar
            )
            // The home does not page past today's month, so in today's month the right page is not
            // loaded.
            if (!TimeUtils.isSameYearAndMonth(selectedCalendar.timeInMillis)) {
                loadMonthData(
                    TimeUtils.milliToYearMonthDay(calendarRight.timeInMillis),
                    2,
                    calendarRight
                )
            }
            // Later selections load only the one neighbour that the scroll exposed.
            isFirstIn = false
        } else if (changeMonth.isNotEmpty() && changeMonth == TimeUtils.milliToYearMonth(selectedCalendar.timeInMillis)) {
            // Reloads just the centre page for a month flagged in changeMonth.
            loadMonthData(
                currentMilli,
                1,
                selectedCalendar
            )
            changeMonth = ""
        } else {

            // Copies the selection so that stepping a month does not change currentCalendar, which
            // shares this instance.
            val calendar = GregorianCalendar().apply {
                timeInMillis = selectedCalendar.timeInMillis
            }
            val milli: String
            //1 加载下一月到右侧页  2 加载上一月到左侧页
            when (scrollType) {
                // For example, when the user scrolls forward to month 6, month 7 is fetched into
                // the right page (tag 2).
                1 -> {
                    calendar.add(Calendar.MONTH, 1)
                    milli = TimeUtils.milliToYearMonthDay(calendar.timeInMillis)
                    loadMonthData(
                        milli,
                        2,
                        calendar
                    )
                }

                // When the user scrolls back to month 6, month 5 is fetched into the left page
                // (tag 0).
                2 -> {
                    calendar.add(Calendar.MONTH, -1)
                    milli = TimeUtils.milliToYearMonthDay(calendar.timeInMillis)
                    loadMonthData(
                        milli,
                        0,
                        calendar
                    )
                }

                else -> {

                    // Any other scrollType loads the selected month itself into the left page.
                    milli = TimeUtils.milliToYearMonthDay(calendar.timeInMillis)
                    loadMonthData(
                        milli,
                        0,
                        calendar
                    )
                }

            }
        }

    }

    /**
     * Fetches one month through the ViewModel and draws it into the page tagged monthTag (0 left,
     * 1 centre, 2 right).
     */
    private fun loadMonthData(
        monthDay: String,
        monthTag: Int,
        changeCalendar: GregorianCalendar
    ) {
        // If no child carries the tag, nothing is requested.
        val monthView = findMonthViewByTag(monthTag) ?: return
        val current =
            TimeUtils.milliToYearMonth(System.currentTimeMillis())
        val isCacheMonth = monthDay.contains(current)
        // The view switches to the new month before the request, so it shows the right month while
        // the data is loading.
        monthView.updateCalendar(changeCalendar)
        // 使用ViewModel获取数据
        viewModel.getMonthDataValue(monthDay) { bean ->
            loadEmotionToView(
                bean,
                monthView,
                changeCalendar
            )

        }

    }

    /**
     * Searches the pager's children in order and returns the first with a matching tag. Each child
     * must be a DiaryView whose tag is an Int, or the casts throw.
     */
    private fun findMonthViewByTag(monthTag: Int): DiaryView? {
        val diaryView = binding.diaryHomeView
        for (i in 0 until diaryView.childCount) {
            val childAt = diaryView.getChildAt(i) as DiaryView
            val it = childAt.tag as Int
            if (it == monthTag) {
                return childAt
            }
        }
        return null
    }

    /**
     * 加载年份数据
     * @description 加载当前年份数据并设置到日历上
     */
    private fun loadYearData() {
        // Uses the year of the selected month page, not the year shown in calendarLayout.
        val year = currentCalendar.get(Calendar.YEAR)
        loadYearDataForYear(year)
    }

    /**
     * 加载指定年份数据
     * @param year 年份
     * @description 加载指定年份的数据并设置到日历上
     */
    private fun loadYearDataForYear(year: Int) {
        // The year is sent as the first day of that year, so year Y becomes "Y-01-01".
        val yearString = "${year}-01-01"

        // 使用ViewModel获取年份数据
        viewModel.getYearData(yearString) { response ->
            if (response != null && response.list != null) {
                updateYearViewData(response)
            }
        }
    }

    /**
     * 更新年份视图数据
     * @param yearData 年份数据
     * @description 将年份数据设置到日历上
     */
    private fun updateYearViewData(yearData: DiaryYearDataBean) {
        // Schemes are keyed by the calendar library's toString of each day, and that is the key
        // addSchemeDate matches on.
        val schemeMap = HashMap<String, com.haibin.calendarview.Calendar>()

        // 过滤掉没有日期的数据，并转换为日历对象
        yearData.list?.forEach { yearDayItem ->
            val date = yearDayItem.date
            // Items with no date, or with a date that cannot be parsed, are skipped.
            if (date != null) {
                val calendar = parseDateToCalendar(date)

                if (calendar != null) {
                    // 设置年视图自定义数据
                    val yearDayData = DiaryYearView.YearDayData(
                        yearDayItem.selfEmotions,
                        yearDayItem.otherEmotions
                    )
                    // The self and other emotion lists ride along as the scheme object that
                    // DiaryYearView draws.
                    calendar.setSchemeObj(yearDayData)

                    // 使用日期字符串作为key
                    schemeMap[calendar.toString()] = calendar
                }
            }
        }

        // 设置日历数据
        binding.calendarLayout.addSchemeDate(schemeMap)
    }


    /**
     * 更新年份显示
     * @description 更新年份文本显示为实际的年视图年份
     */
    private fun updateYearDisplay() {
        // Shows the year the year view is on; if reading curYear throws, it falls back to the
        // current year.
        try {
            // 获取实际的年视图年份
            val actualYear = binding.calendarLayout.curYear
            binding.tvYear.text = "${actualYear}年"
        } catch (e: Exception) {
            e.printStackTrace()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            binding.tvYear.text = "${currentYear}年"
        }
    }

    /**
     * 设置年份视图的日期点击监听器
     * @description 通过反射遍历年视图分页中的子视图并设置日期点击监听器
     */
    private fun setupYearViewDateClickListeners() {
        try {
            // The calendar library does not expose the year pager, so its private mYearViewPager
            // field is read by reflection. A missing field or method throws and is caught here,
            // and then no listeners are attached.
            val mYearViewPagerField = binding.calendarLayout.javaClass.getDeclaredField("mYearViewPager")
            mYearViewPagerField.isAccessible = true
            val mYearViewPager = mYearViewPagerField.get(binding.calendarLayout)
            if (mYearViewPager != null) {
                // Only the pages that are children at this moment are visited, so pages created
                // later get no listener.
                val childCount = mYearViewPager.javaClass.getMethod("getChildCount").invoke(mYearViewPager) as Int
                for (i in 0 until childCount) {
                    val yearView = mYearViewPager.javaClass.getMethod("getChildAt", Int::class.java).invoke(mYearViewPager, i)
                    if (yearView != null) {
                        setupYearRecyclerViewListeners(yearView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置年份RecyclerView的监听器
     * @param yearRecyclerView 年份RecyclerView对象
     * @description 为年份RecyclerView中的每个DiaryYearView设置日期点击监听器
     */
    private fun setupYearRecyclerViewListeners(yearRecyclerView: Any) {
        try {
            // The same reflective child walk is used, and only the DiaryYearView children receive
            // a date listener.
            val childCount = yearRecyclerView.javaClass.getMethod("getChildCount").invoke(yearRecyclerView) as Int
            for (i in 0 until childCount) {
                val childView = yearRecyclerView.javaClass.getMethod("getChildAt", Int::class.java).invoke(yearRecyclerView, i)

                if (childView is DiaryYearView) {
                    childView.setOnDateClickListener {
                        // 年视图的日期点击回调
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理年份视图的日期点击事件
     * @param year 选中的年份
     * @param month 选中的月份(1-12)
     * @param day 选中的日期
     * @description 关闭年视图并选中对应日期
     */
    private fun handleYearViewDateClick(year: Int, month: Int, day: Int) {
        // Restores the month header that opening the overview had hidden.
        binding.llcalendarLayout.invisible()
        binding.lllweekView.visible()
        binding.tvMonthYear.visible()
        binding.ivChart.visible()

        //选中目标日期
        diaryScrollViewController?.selectYearMonthDay(year, month, day)
        // month is already 1 to 12 here, unlike in onSelectPage, which adds 1 to Calendar.MONTH.
        binding.tvMonthYear.text = "${year}年${month}月"
    }

    /**
     * 将日期字符串转换为Calendar对象
     * @param dateStr 日期字符串，格式为 "yyyy-MM-dd"
     * @return Calendar对象，如果解析失败则返回null
     */
    private fun parseDateToCalendar(dateStr: String): com.haibin.calendarview.Calendar? {
        // A new SimpleDateFormat is created on each call. A string that does not fit "yyyy-MM-dd"
        // throws ParseException, which becomes null.
        return try {
            // 解析完整日期格式 (yyyy-MM-dd)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The format is lenient by default, so a day past the end of a month rolls over into
            // the following month instead of failing.
            val date = dateFormat.parse(dateStr)
            if (date != null) {
                val calendar = com.haibin.calendarview.Calendar()
                val cal = Calendar.getInstance()
                cal.time = date
                // Copies the fields into the calendar library's type, converting the 0-based
                // Calendar.MONTH to the 1-based month that type expects.
                calendar.setYear(cal.get(Calendar.YEAR))
                calendar.setMonth(cal.get(Calendar.MONTH) + 1) // Calendar.MONTH从0开始，需要+1
                calendar.setDay(cal.get(Calendar.DAY_OF_MONTH))
                calendar
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
