/*
 * Holds the diary calendar's state: a per-year cache of diary data, the calendar entries built
 * from it, the selected date and a one-shot UI state. loadYearData reuses a cached year younger
 * than 300000 ms (five minutes) unless forced; otherwise it fetches the year on a coroutine and
 * caches it. Both paths end in publishDays. updateSelectedMonth moves the selection to the first
 * of a month and loads the year when the year changes. Day clicks and returning to today post
 * CalendarUiState values, which the page clears with onUiStateHandled after acting on them.
 */
package com.solnevik.tomo.pages.diaryV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.haibin.calendarview.Calendar
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryYearDataBean
import com.solnevik.tomo.bean.DiaryYearDayItem
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.widget.DataStore

class DiaryHomeV2ViewModel : ViewModel() {

    val tag: String = ""

    /** 年份 -> 年视图数据缓存。 */
    private val yearCache = mutableMapOf<Int, DiaryYearCacheEntry>()
    /** 日历 scheme 数据。 */
    val dayMapLiveData = MutableLiveData<HashMap<String, Calendar>>()
    /**
     * Returns the same LiveData object as selectedDayLiveData, so observers of either see the same
     * date.
     */
    val yearMonthLive get() = selectedDayLiveData
    /** 当前选中日期。 */
    val selectedDayLiveData = MutableLiveData<Calendar>().apply {
        value = Calendar.getTodayCalendar()
    }



    /** 页面展示状态机。 */
    private val mutableUiState = MutableLiveData<CalendarUiState>()
    val uiState: LiveData<CalendarUiState> = mutableUiState

    /** A state is acted on once: cleared when handled, so a recreated page does not act on it again. */
    fun onUiStateHandled() {
        mutableUiState.value = null
    }


    /**
     * 将年份数据转换为日历 scheme 并发布。
     */
    fun publishDays(data: DiaryYearDataBean) {
        // A fresh map is built on each call, so days absent from the new data drop out of the
        // published map; postValue lets this run from any thread.
        val map = hashMapOf<String, Calendar>()
        data.list?.forEach { item ->
            val calendar = Calendar.getCalendarByDate(item.date)
            calendar.schemeObj = item
            // Entries whose dates give the same key overwrite one another, and the later item in
            // the list wins.
            map[calendar.toString()] = calendar
        }
        dayMapLiveData.postValue(map)
    }

    /**
     * For example, "2024-03-15" gives (2024, 3) and "2024" gives (2024, 1); a non-numeric part
     * throws NumberFormatException. Only the year is used by loadYearData.
     */
    private fun parseYearMonth(dateKey: String): Pair<Int, Int> {
        val parts = dateKey.split("-")
        val year = parts[0].toInt()
        val month = parts.getOrElse(1) { "1" }.toInt()
        return Pair(year, month)
    }

    /**
     * 拉取指定年份的日历数据，五分钟内已缓存且未强制刷新时直接复用缓存。
     */
    fun loadYearData(dateKey: String, force: Boolean = false) {
        val yearMonth = parseYearMonth(dateKey)
        // 缓存存在，复用
        yearCache[yearMonth.first]?.let {
            // For example, an entry loaded at 1,000,000 ms is reused at 1,200,000 ms (200,000 <
            // 300000) but refetched at 1,400,000 ms.
            if (!force && System.currentTimeMillis() - it.loadedAt < 300000) {
                LogUtils.d2(tag, "${it.year}${it.data}")
                publishDays(it.data)
                return
            }
        }

        viewModelScope.launch {
            // res is either the server's response or an error response built from the exception,
            // so both paths reach the same success check below.
            val res: ApiResponse<DiaryYearDataBean> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryYearData(
                        yearMonth.first.toLong()
                    )
                }
                // The server message is toasted only when the call failed, the handler did not
                // deal with it and the message is non-empty.
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                    if (!response.msg.isNullOrEmpty()) {
                        showToast(response.msg!!)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            // On failure or null data, neither the cache nor dayMapLiveData changes, so the days
            // published earlier stay shown.
            if (res.isSuccess) {
                res.data?.let {
                    // Replaces any older entry for the year and restarts its five-minute freshness
                    // window.
                    yearCache[yearMonth.first] = DiaryYearCacheEntry(
                        System.currentTimeMillis(),
                        yearMonth.first, it
                    )
                    LogUtils.d2(tag, "${yearMonth.first}$it")
                    publishDays(it)
                }
            }
        }
    }

    /**
     * 回到今天时更新页面状态；已有记录展示 Idle，未有记录展示 Selected。
     */
    fun updateTodayState() {
        val today = Calendar.getTodayCalendar()
        val todayDate = today.toString()
        // Today is looked up in its own year's data, which stays cached while another year is shown.
        val todayRecord = yearCache[today.year]?.data?.list?.firstOrNull {
            Calendar.getCalendarByDate(it.date).toString() == todayDate
        }
        // If today's year is not cached, todayRecord is null and the page gets Selected(today).
        if (todayRecord?.selfRecordId != null && todayRecord.selfRecordId != 0) {
            mutableUiState.postValue(CalendarUiState.Idle)
        } else {
            mutableUiState.postValue(CalendarUiState.Selected((Calendar.getTodayCalendar())))
        }
    }

    /**
     * 日期/记录点击时的状态流转。
     *
     * @param day 被点击的日期
     * @param type 点击区域：1=自己的记录 2=他人的记录
     */
    fun onDayClick(day: Calendar, type: Int) {
        // schemeObj is set in publishDays, so days with no data from the server have no
        // DiaryYearDayItem.
        val dayMsg = day.schemeObj as? DiaryYearDayItem
        if (dayMsg == null) {
            // A type-2 click on a day without data posts nothing.
            if (type == 1) {
                mutableUiState.postValue(CalendarUiState.Selected(day))
            }
            return
        }

        when (type) {
            1 -> { // 本人记录或未写点击
                if (dayMsg.selfRecordId != null && dayMsg.selfRecordId != 0) {
                    dayMsg.selfRecordId?.let {
                        mutableUiState.postValue(
                            CalendarUiState.RecordSelected(
                                it,
                                true
                            )
                        )
                    }
                } else {
                    mutableUiState.postValue(CalendarUiState.Selected(day))
                }
            }
            2 -> { // 他人记录点击
                // A null or zero otherRecordId posts no state.
                dayMsg.otherRecordId?.let {
                    if (it != 0) {
                        mutableUiState.postValue(
                            CalendarUiState.RecordSelected(
                                it,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    fun updateYearMonth(year: Int, month: Int) = updateSelectedMonth(year, month)

    fun updateSelectedMonth(year: Int, month: Int) {
        // The month is zero-padded: (2024, 3) gives "2024-03-01" and (2024, 11) gives
        // "2024-11-01".
        val dateKey =
            "$year-${if (month < 10) "0$month" else month.toString()}-01"
        val newDate = Calendar.getCalendarByDate(dateKey)
        // 尚无选中日期时直接设置
        if (selectedDayLiveData.value == null) {
            selectedDayLiveData.postValue(newDate)
            return
        }
        // 年月变化时更新选中日期，跨年时加载该年数据
        selectedDayLiveData.value?.let {
            // If the year and month are unchanged, nothing is posted, so a day picked within the
            // current month stays selected.
            if (year != it.year || it.month != month) {
                if (year != it.year) {
                    // This goes through the cache check, so returning to a year fetched within
                    // five minutes makes no network call.
                    loadYearData("$year-01-01")
                }
                selectedDayLiveData.postValue(newDate)
            }
        }
    }
}
