/*
 * Shows a couple's status page for one day: a week strip calendar, a day pager over this week's
 * days up to today, two status panels (the partner on the left, the current user on the right) and
 * a reminder banner with an optional nudge button. `todayTime` holds the selected day. The
 * calendar, the pager swipe callback and the page restore in `initCalendar` all write it and keep
 * each other in sync, guarded by `isFirstLoad` and `isCalendarClickTriggered`.
 * `refreshCurrentDateData` asks the ViewModel to load the selected day. Results come back through
 * the observed `timeline` LiveData into `bindData`. `bindData` fills the panels only for today and
 * always updates the banner.
 */
package com.solnevik.tomo.pages.state

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.haibin.calendarview.CalendarView
import com.mc.fastkit.callback.OnSingleClickListener
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.ActivityUtils
import com.mc.fastkit.utils.ToastUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.StateRecord
import com.solnevik.tomo.databinding.ActivityStateHomeBinding
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.view.state.DefaultWeekView
import com.solnevik.tomo.widget.im.ImHelper
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Also acts as the calendar's select listener, which it registers on itself in `initCalendar`.
 */
class StateHomeActivity : BaseFrameActivity<ActivityStateHomeBinding>(), CalendarView.OnCalendarSelectListener {

    // region 成员变量
    private val viewModel: StateHomeViewModel by viewModels()
    /**
     * Holds the currently selected day as `yyyy-MM-dd`, despite its name. It starts as today's
     * date, and both the button visibility and the loading requests use it.
     */
    private var todayTime = TimeUtils.getTodayTime()
    /**
     * Holds the last record bound while today was selected, and is null until then.
     * `showSpStateText` shows the nudge button only when it is set.
     */
    private var todayRecord: StateRecord? = null

    private var viewPagerAdapter: WeekViewPagerAdapter? = null

    // 标记是否是日历点击触发的滑动
    private var isCalendarClickTriggered = false

    // 存储本周的日期列表
    private val currentWeekDates = mutableListOf<String>()

    // 标记是否是首次加载
    private var isFirstLoad = true

    // 发布状态跳转，发布成功后刷新当前日期数据
    private val publishStateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Publishing is only reachable from today, so this reloads the selected day and
                // the new record appears through the observer.
                refreshCurrentDateData()
            }
        }

    // endregion

    // region Activity 生命周期

    override fun onCreated(savedInstanceState: Bundle?) {
        // The order matters: `initView` installs the adapter and page callback before
        // `initCalendar` fills `currentWeekDates` and moves the pager. The observer is attached
        // before the first load request is made.
        fitStatusBar()
        initView()
        initObserver()
        initCalendar()
        updateCreateButtonVisibility() // 根据初始选中日期更新按钮可见性
    }

    // endregion

    // region 初始化方法

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 设置 ViewPager2 Adapter
        viewPagerAdapter = WeekViewPagerAdapter(this)
        binding.viewPager2.adapter = viewPagerAdapter

        // The pager and the calendar both change `todayTime`. This callback decides whether a page
        // change should also load data.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The first page selection only syncs the date, calendar and button, and makes no
                // request. The flag is consumed whether or not the position is in range.
                if (isFirstLoad) {
                    // 首次加载时，只更新日期和日历，不调用接口
                    isFirstLoad = false
                    if (position < currentWeekDates.size) {
                        val targetDate = currentWeekDates[position]
                        todayTime = targetDate
                        updateCalendarSelection(targetDate)
                        updateCreateButtonVisibility()
                    }
                    return
                }

                // 如果是日历点击触发的滑动，不处理数据加载（日历点击回调已经处理）
                if (isCalendarClickTriggered) {
                    // The calendar click already sent the request in `onCalendarSelect`. Here the
                    // flag is reset and only the visual state is synced, so the same day is not
                    // loaded twice.
                    isCalendarClickTriggered = false
                    // 即使不调用接口，也要更新日期和日历高亮（确保两者始终联动）
                    if (position < currentWeekDates.size) {
                        val targetDate = currentWeekDates[position]
                        todayTime = targetDate
                        updateCalendarSelection(targetDate) // 确保日历高亮更新
                        updateCreateButtonVisibility()
                    }
                    return
                }

                // 用户手动滑动时，加载对应日期的数据
                if (position < currentWeekDates.size) {
                    val targetDate = currentWeekDates[position]
                    todayTime = targetDate
                    updateCalendarSelection(targetDate) // 同步更新日历
                    updateCreateButtonVisibility()

                    // 通过 ViewModel 获取对应日期的数据
                    val timelineData = viewModel.getTimelineForDate(targetDate)
                    // Reuses a timeline the ViewModel already holds for this day. It only requests
                    // a load when none is found.
                    if (timelineData != null) {
                        bindData(timelineData)
                    } else {
                        // 如果数据不存在，触发加载
                        refreshCurrentDateData()
                    }
                }
            }
        })

        // 点击发布状态按钮
        binding.ivCreate.singleClick {
            val intent = Intent(this@StateHomeActivity, StatePublishsActivity::class.java)
            // The button is visible only while today is selected, so the publish screen receives
            // today's date here.
            intent.putExtra("selectTime", todayTime)
            publishStateLauncher.launch(intent)
        }
        val userinfo = CacheUtils.user
        // Skipped when there is no positive user id. `ifAvatorOther` shows the current user's
        // avatar and `matchInfo.selfUser`, while `ifAvatorSelf` shows the partner's `otherUser`.
        if (userinfo.userId>0L){
            ImageRequest.load(binding.ifAvatorOther,userinfo.avatar)
            binding.ifAvatorOther.bindUserInfo(userinfo.matchInfo?.selfUser)
            binding.ifAvatorSelf.bindUserInfo(userinfo.matchInfo?.otherUser)
            ImageRequest.load(binding.ifAvatorSelf,userinfo.matchInfo?.otherUser?.avatar)
        }
    }

    /**
     * 更新日历选中日期
     * @param dateStr 日期字符串 (yyyy-MM-dd)
     */
    private fun updateCalendarSelection(dateStr: String) {
        try {
            // Expects the same `yyyy-MM-dd` format that `initCurrentWeekDates` produces. A string
            // that fails to parse is only logged, and the calendar stays where it is.
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            val date = sdf.parse(dateStr)
            if (date != null) {
                val calendar = java.util.Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(java.util.Calendar.YEAR)
                // `Calendar.MONTH` is zero-based, but `scrollToCalendar` takes a one-based month,
                // so a parsed January (0) is passed as 1.
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                // 滚动日历到指定日期
                binding.calendarView.scrollToCalendar(year, month, day)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initObserver() {
        // Every load result arrives here, whether it came from a calendar click, a swipe miss, the
        // initial page or a return from publishing.
        viewModel.timeline.observe(this) { data ->
            bindData(data)
        }
    }

    private fun bindData(data: StateRecord?) {
        // Only today's panels are drawn. For past days the panels keep whatever was shown before,
        // and only the banner below is recomputed.
        if (todayTime == TimeUtils.getTodayTime()) { // 只绑定今天的数据
            todayRecord = data
            val other = data?.otherLastRecord;
            if (other == null){
                binding.ivEmptyTag.visible()
                binding.tvCenterTitle.visible()
                binding.tvwordLeft.gone()
                // A partner whose `sex` is 1 gets the left-side tag, background and blue title
                // colour. Any other value, including a missing match, gets the right-side assets
                // and the amber colour.
                binding.ivEmptyTag.setImageResource(if (CacheUtils.user.matchInfo?.otherUser?.sex==1) R.mipmap.state_home_bg_left_tag else R.mipmap.state_home_bg_right_tag)
                binding.ivOtherAvator.setImageResource(if (CacheUtils.user.matchInfo?.otherUser?.sex==1) R.mipmap.state_home_bg_left else R.mipmap.state_home_bg_right)
                binding.tvCenterTitle.text = "暂无状态"
                binding.tvCenterTitle.setTextColor(if (CacheUtils.user.matchInfo?.otherUser?.sex==1) Color.parseColor("#96C6D2") else Color.parseColor("#F0C98F"))
            }else{
                // The total-time label and the avatar frame show only when `duration` is positive.
                // A null or zero duration hides both.
                binding.tvStateTimeLeft.text = "累计"+ other.duration?.let { with(TimeUtils) { it.secondsToHour() } }
                binding.tvStateTimeLeft.visibility = if ((other.duration?:0L)>0L) View.VISIBLE else View.GONE
                binding.ifAvator.visibility = if ((other.duration?:0L)>0L)View.VISIBLE else View.GONE
                binding.ivEmptyTag.gone()
                binding.tvCenterTitle.text = other.word
                binding.tvBottomTitle.text = other.word
                binding.tvwordLeft.text = other.word
                // With a picture, the word moves to the bottom caption and tapping the image opens
                // a full preview. Without one, the word shows beside the default background and
                // both titles are hidden.
                if (!other.pic.isNullOrEmpty()) {
                    ImageRequest.load(binding.ivOtherAvator, other?.pic)
                    binding.ivOtherAvator.singleClick {
                        ActivityUtils.startActivity<com.solnevik.tomo.pages.diary.ImagePreviewActivity>(context) {
                            putExtra("extra_image_path", other?.pic)
                        }
                    }
                    binding.tvwordLeft.gone()
                    binding.tvCenterTitle.gone()
                    binding.tvBottomTitle.visible()
                    binding.tvBottomTitle.text = other.word

                } else {
                    binding.tvwordLeft.visible()
                    binding.ivOtherAvator.setImageResource(if (CacheUtils.user.matchInfo?.otherUser?.sex==1) R.mipmap.state_home_bg_left else R.mipmap.state_home_bg_right)
                    binding.tvCenterTitle.gone()
                    binding.tvBottomTitle.gone()
                }
            }

            // Mirrors the partner branch for the current user's own latest record. Here the asset
            // choice uses the user's own `sex` instead of the partner's.
            if (data?.selfLastRecord==null){
                binding.ivEmptyTagRight.visible()
                binding.tvRightCenterTitle.visible()
                binding.ifAvatorRight.gone()
                binding.tvwordright.gone()
                binding.tvRightCenterTitle.text = "暂无状态"
                binding.ivEmptyTagRight.setImageResource(if (CacheUtils.user?.sex==1) R.mipmap.state_home_bg_left_tag else R.mipmap.state_home_bg_right_tag)
                binding.ivSelfAvator.setImageResource(if (CacheUtils.user?.sex==1) R.mipmap.state_home_bg_left else R.mipmap.state_home_bg_right)
                binding.tvRightCenterTitle.text = "暂无状态"
                binding.tvRightCenterTitle.setTextColor(if (CacheUtils.user.sex==1) Color.parseColor("#96C6D2") else Color.parseColor("#F0C98F"))
            }else{
                data?.selfLastRecord?.let { self->
                    binding.tvRightCenterTitle.gone()
                    // Uses the same total-time rule as the partner side: the label and frame are
                    // hidden unless `duration` is positive.
                    binding.tvStateTimeRight.text = "累计" + if (self.duration!=null) with(TimeUtils) { self.duration!!.secondsToHour() } else null
                    binding.tvStateTimeRight.visibility = if ((self.duration?:0L)>0L) View.VISIBLE else View.GONE
                    binding.ifAvatorRight.visibility = if ((self.duration?:0L)>0L)View.VISIBLE else View.GONE

                    binding.ivEmptyTagRight.gone()
                    binding.tvRightCenterTitle.text = self.word
                    binding.tvBottomRightTitle.text = self.word
                    binding.tvwordright.text = self.word

                    // Has the same picture and no-picture layout switch as the partner panel,
                    // using the right-hand views.
                    if (!self.pic.isNullOrEmpty()) {
                        binding.tvwordright.gone()
                        ImageRequest.load(binding.ivSelfAvator, self?.pic)
                        binding.ivSelfAvator.singleClick {
                            ActivityUtils.startActivity<com.solnevik.tomo.pages.diary.ImagePreviewActivity>(context) {
                                putExtra("extra_image_path", self?.pic)
                            }
                        }
                        binding.tvBottomRightTitle.visible()
                        binding.tvBottomRightTitle.text = self?.word
                    } else {
                        binding.tvwordright.visible()
                        binding.ivSelfAvator.setImageResource(if (CacheUtils.user.sex==1) R.mipmap.state_home_bg_left else R.mipmap.state_home_bg_right)
                        binding.tvBottomRightTitle.gone()
                    }
                }

            }
        }

        // 状态按钮提醒
        updateSpState(data)
    }

    /**
     * 状态按钮提醒
     */
    private fun updateSpState(record: StateRecord?) {
        try {
            // A null record returns before anything is touched, so the banner and nudge button
            // keep their previous state.
            if (record == null) return
            binding.tvtink.gone()
            // A side counts as having a status if it has a last record or a non-empty record list.
            // So `selfHasStatus` can be true while `selfLastRecord` is null.
            val selfHasStatus = record.selfLastRecord != null || (record.selfRecords?.isNotEmpty() == true)
            val otherHasStatus = record.otherLastRecord != null || (record.otherRecords?.isNotEmpty() == true)
            // Past days get a summary message. Code 5 means neither side posted, 6 means only the
            // partner posted, and 7 means only the user posted. When both posted, the banner is
            // hidden.
            if (todayTime != TimeUtils.getTodayTime()) {
                if (!selfHasStatus && !otherHasStatus) {
                    showSpStateText("5")
                }else if (otherHasStatus && !selfHasStatus){
                    showSpStateText("6")
                // 我有状态，对方没有 → "认真报备的你超棒的\n相信Ta下次一定会回应你的~"
                } else if (selfHasStatus && !otherHasStatus){
                    showSpStateText("7")
                // 都有 → 不显示
                } else {
                    binding.spState.gone()
                    binding.ivTag.gone()
                }
                return
            }
            // 1. 自己没有状态 → "主动分享你的状态，不让Ta瞎猜~"
            if (!selfHasStatus) {
                showSpStateText("1")
                return
            }

            // 2. 我有今日状态，对方没有 → "好想知道Ta在做什么？"
            if (!otherHasStatus) {
                showSpStateText("2")
                return
            }

            // Divides by 1000 to get epoch seconds, which the subtraction below treats as the unit
            // of `createTime`.
            val currentTime = System.currentTimeMillis() / 1000
            // 计算自己的状态距今的分钟数
            val selfLastUpdateTime = record.selfLastRecord?.createTime
            val selfMinutesAgo = if (record.selfLastRecord != null && selfLastUpdateTime != null) {
                val diffSeconds = currentTime - selfLastUpdateTime
                // A creation time in the future clamps to 0 minutes. Integer division rounds down,
                // so 119 seconds counts as 1 minute.
                if (diffSeconds < 0) 0 else (diffSeconds / 60).toInt()
            } else {
                // If there is no last record or no time, the age is `Int.MAX_VALUE`. That counts
                // as stale, even when the record list made the side count as having a status.
                Int.MAX_VALUE
            }

            // 计算对方的状态距今的分钟数
            val otherLastUpdateTime = record.otherLastRecord?.createTime
            val otherMinutesAgo = if (record.otherLastRecord != null && otherLastUpdateTime != null) {
                val diffSeconds = currentTime - otherLastUpdateTime
                if (diffSeconds < 0) 0 else (diffSeconds / 60).toInt()
            } else {
                Int.MAX_VALUE
            }

            // The user's status is fresh under 90 minutes and the partner's under 60. For example,
            // a user record 6000 s old (100 min) with a partner record 30 min old shows code 3.
            // When both are stale, code 4 is shown, so the prompt about the partner takes
            // priority.
            if (selfMinutesAgo<90 && otherMinutesAgo<60){
                binding.spState.gone()
                binding.ivTag.gone()
            }else if (selfMinutesAgo<90 && otherMinutesAgo>=60){
                showSpStateText("4")
            }else if (selfMinutesAgo>=90 && otherMinutesAgo<60){
                showSpStateText("3")
            }else if (selfMinutesAgo>=90 && otherMinutesAgo>=60){
                showSpStateText("4")
            }else{
                binding.spState.gone()
                binding.ivTag.gone()
            }

            // 3. 我有今日状态且对方也有，我的状态超过1.5小时未更新 → "你好久没分享状态啦~"
            
            // 4. 我有今日状态且对方也有，对方的状态超过1小时未更新 → "Ta 的状态好久没更新咯～"
            
            
        } catch (e: Exception) {

        }
    }
private fun showSpStateText(text: String) {
    binding.spState.visible()
    binding.ivTag.visible()
    // Maps a code to its banner text. Any other code shows an empty text, but the banner and tag
    // still become visible.
    val stateText: String = when (text) {
        "1" -> {
            "主动分享你的状态，不让Ta瞎猜~"
        }
        "2" -> {
            "好想知道Ta在做什么？"
        }
        "3" -> {
            "你好久没分享状态啦~"
        }
        "4" -> {
            "Ta 的状态好久没更新咯～"
        }
        "5" -> {
            "这一天你们没同步过状态哦~"
        }
        "6" -> {
            "这一天Ta满怀期待分享了状态\n却没收到你的回应呀"
        }
        "7" -> {
            "认真报备的你超棒的\n相信Ta下次一定会回应你的~"
        }
        else -> ""
    }
    binding.tvSpStateText.text = stateText

    // The nudge button appears only for the two codes about a stale or missing partner status, and
    // only once today's record has been bound. The code string itself is what gets sent.
    if (text == "2" || text == "4") {
        binding.tvtink.gone()
        if (todayRecord!=null) {
            binding.tvtink.visible()
                binding.tvtink.setOnClickListener(object : OnSingleClickListener(500L) {
                    override fun onSingleClick(v: View, isFastDoubleClick: Boolean) {
                        if (!isFastDoubleClick) {
                            // When the listener reports a fast repeated tap, a throttle toast is
                            // shown instead of sending anything.
                            ImHelper.cmdSender.sendStatusNotify(text)
                            // 发送状态提醒
                            ToastUtils.show("发送成功")
                        } else {
                            ToastUtils.show("操作频繁，我们歇一歇")
                        }
                    }
                })
        } 
    } else {
        binding.tvtink.gone()
    }
}
    private fun initCalendar() {
        with(binding.calendarView) {
            val calendar = GregorianCalendar()
            // The selectable range runs from 2000-01-01 up to the current day. `Calendar.MONTH` is
            // shifted by one to match the library's one-based months.
            setRange(
                2000, 1, 1, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)
            ) // 设置日历面板的日期范围。
            setWeekView(DefaultWeekView::class.java)
            setWeekStarWithMon()
            setWeekViewScrollable(false)
            // The cast selects this activity as the listener, so `onCalendarSelect` and
            // `onCalendarOutOfRange` below receive the calendar's events.
            setOnCalendarSelectListener(this@StateHomeActivity as CalendarView.OnCalendarSelectListener)
            setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(date: com.haibin.calendarview.Calendar): Boolean {
                    // 日历拦截器，该回调方法会在系统绘制每一个Calendar项的时候被执行。在项还没有绘制的时候，通过实现这个方法能选择哪些Calendar项可以显示，哪些Calendar项被禁用无法选择。
                    // 今天之后的日期被禁用
                    val calendar = GregorianCalendar()

                    val cal2 = GregorianCalendar()

                    // The library's one-based month is turned back into `GregorianCalendar`'s
                    // zero-based one. The day's fields are set on a calendar that keeps the
                    // current time of day.
                    cal2.set(date.year, date.month - 1, date.day)
                    // Returning true marks the day as intercepted. Here that means a day after the
                    // current moment, which then cannot be selected.
                    return cal2.after(calendar)
                }

                override fun onCalendarInterceptClick(date: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    // 如果某个日期是不可点击的，那么可以弹出一个Toast进行相关的提示。
                    if (isClick) {
                        ToastUtils.show("还没到时间哦")
                    }
                }
            })
        }
        
        // 初始化当前周的日期列表
        initCurrentWeekDates()
        
        // 将 ViewPager2 切换到特定日期（不触发滚动动画）
        val index = currentWeekDates.indexOf(todayTime)
        if (index >= 0) {
            // 延迟设置当前页，确保 Adapter 已经设置完成
            binding.viewPager2.post {
                // Runs after the adapter has been attached. Jumping without animation to today's
                // index hands the date sync to the first-load branch of the page callback.
                binding.viewPager2.setCurrentItem(index, false)
                // on page 0 (a Monday) no page change follows, so today's data is loaded here
                if (index == 0) refreshCurrentDateData()
            }
        }
    }
    
    /**
     * 初始化当前周的日期列表
     */
    private fun initCurrentWeekDates() {
        val calendar = GregorianCalendar()
        // 获取本周一的日期
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // `DAY_OF_WEEK` runs from Sunday = 1 to Saturday = 7. For example, Monday (2) gives 0,
        // Wednesday (4) gives 2 and Sunday (1) gives 6, so the calendar is rolled back to this
        // week's Monday.
        val daysFromMonday = (dayOfWeek + 5) % 7 // 计算距离周一的天数
        calendar.add(Calendar.DATE, -daysFromMonday)
        
        currentWeekDates.clear()
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        
        // 生成本周的7天日期
        for (i in 0 until 7) {
            // Each day copies the Monday calendar, including the current time of day, then moves
            // forward by `i` days.
            val dayCalendar = GregorianCalendar()
            dayCalendar.time = calendar.time
            dayCalendar.add(Calendar.DATE, i)
            
            // 只添加今天及之前的日期
            if (!dayCalendar.after(GregorianCalendar())) {
                // Days after now are skipped, so the list runs from Monday to today. On a
                // Wednesday it holds three entries, and today's index equals `daysFromMonday`.
                currentWeekDates.add(dateFormat.format(dayCalendar.time))
            }
        }
        
        // 通知 Adapter 数据变化
        viewPagerAdapter?.notifyDataSetChanged()
    }

    // endregion

    // region Calendar 回调方法

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
        // 当发生超出日期范围的时候，选择的Calendar项。
        ToastUtils.show("还没到时间哦")
    }

    /**
     * The library's month is one-based, so formatting it directly gives the same `yyyy-MM-dd`
     * strings as the week list and `todayTime`.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        val dateStr = String.format(
            "%04d-%02d-%02d",
            calendar.year,
            calendar.month,
            calendar.day
        )
        // Only user clicks change the selected day and load data. Non-click selections, such as
        // those that follow `scrollToCalendar`, just move the pager.
        if (isClick) {
            todayTime = dateStr
            // 标记是日历点击触发的，接下来 ViewPager2 的 onPageSelected 不应该调用接口
            isCalendarClickTriggered = true
            // 日历点击时刷新当前选中日期的数据
            refreshCurrentDateData()
        }
        val previousItem = binding.viewPager2.currentItem
        // 在当前周的日期列表中查找点击的日期位置
        val index = currentWeekDates.indexOf(dateStr)
        // A rebuild always produces the week that contains today. A date from another week
        // therefore still finds no page, and the pager stays where it is.
        if (index >= 0) {
            // 平滑滑动到对应位置
            binding.viewPager2.setCurrentItem(index, true)
        } else {
            // 如果日期不在当前周内，重新初始化周日期列表
            initCurrentWeekDates()
            val newIndex = currentWeekDates.indexOf(dateStr)
            if (newIndex >= 0) {
                binding.viewPager2.setCurrentItem(newIndex, true)
            }
        }
        // 页面未切换时不会有 onPageSelected 回调，需要清除标记
        if (binding.viewPager2.currentItem == previousItem) {
            // If the pager did not move, no page callback will consume the flag. Clearing it here
            // stops the next manual swipe from being treated as a click and skipping its load.
            isCalendarClickTriggered = false
        }
        updateCreateButtonVisibility()
    }

    /**
     * 根据选中日期更新创建按钮的可见性
     * 只有今日才显示，其他日期隐藏
     */
    private fun updateCreateButtonVisibility() {
        val today = TimeUtils.getTodayTime()
        // `todayTime` is compared by string with today's date, so both must come in the same
        // `yyyy-MM-dd` format.
        if (todayTime == today) {
            binding.ivCreate.visible() // 今日显示
        } else {
            binding.ivCreate.gone() // 非今日隐藏
        }
    }

    /**
     * 刷新当前选中日期的数据（通过 ViewModel 重新加载）
     */
    private fun refreshCurrentDateData() {
        val userInfo = CacheUtils.user
        val matchInfo = userInfo.matchInfo
        // Without match info the pair id falls back to 0. The data is delivered asynchronously
        // through `viewModel.timeline`, not returned here.
        viewModel.loadStates(matchInfo?.pairId?:0, userInfo.userId, todayTime, 100)
    }

    // ViewPager2 的 Adapter，每一页对应本周的一天
    inner class WeekViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        
        /**
         * The page count follows `currentWeekDates`, which is why `initCurrentWeekDates` notifies
         * the adapter after rebuilding the list.
         */
        override fun getItemCount(): Int = currentWeekDates.size
        
        override fun createFragment(position: Int): Fragment {
            // 从 currentWeekDates 列表中根据位置获取对应的日期
            val targetDate = if (position < currentWeekDates.size) {
                // Falls back to the selected day if the pager asks for a position past the list.
                currentWeekDates[position]
            } else {
                todayTime
            }
            // Each page is its own fragment for one date. Its position matches the index in
            // `currentWeekDates` that the page callback reads.
            return StateTimelineFragment.newInstance(targetDate)
        }
    }
    // endregion
}
