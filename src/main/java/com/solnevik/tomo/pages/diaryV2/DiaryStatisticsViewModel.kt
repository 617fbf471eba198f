/*
 * Keeps the month being browsed and the diary report fetched for it, for a statistics screen to
 * observe. Changing the month only updates the observed Calendar. The screen then calls
 * refreshReport, which turns that month into a key, parses it back and requests the report on the
 * IO dispatcher. submitReport reads its AI report id from the posted report, so feedback can be
 * sent only after a successful fetch that returned one. Both requests turn server errors and
 * exceptions into an ApiResponse, so the code after them always has a value.
 */
package com.solnevik.tomo.pages.diaryV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.utils.TimeUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore

/**
 * Holds the browsed month and the report from the last request, which is cleared when that request fails.
 */
class DiaryStatisticsViewModel : ViewModel() {
    private val _report = MutableLiveData<DiaryReport>()
    val report: LiveData<DiaryReport> = _report
    /**
     * Starts at the current time, so refreshReport has a month before any navigation.
     */
    private val _currentMonth = MutableLiveData<Calendar>().apply {
        value = Calendar.getInstance()
    }
    val currentMonth: LiveData<Calendar> = _currentMonth

    fun refreshReport() {
        val cal = currentMonth.value ?: return
        getDiaryReport(TimeUtils.milliToYearMonth(cal.timeInMillis))
    }

    fun previousMonth() {
        val cal = _currentMonth.value ?: return
        // The Calendar is changed in place and then set again so that observers are notified.
        // Anyone holding this same instance also sees the new month.
        cal.add(Calendar.MONTH, -1)
        _currentMonth.value = cal
    }

    fun nextMonth() {
        val cal = _currentMonth.value ?: return
        cal.add(Calendar.MONTH, 1)
        _currentMonth.value = cal
    }

    fun setMonth(timeMillis: Long) {
        // A new Calendar replaces the old one, so instances already handed to observers keep their
        // month. selectMonth does the same.
        _currentMonth.value = Calendar.getInstance().apply {
            timeInMillis = timeMillis
        }
    }

    fun selectMonth(timeMillis: Long) {
        _currentMonth.value = Calendar.getInstance().apply {
            timeInMillis = timeMillis
        }
    }

    fun getDiaryReport(dateKey: String) {
        // dateKey must be in the form BitmapDrawUtils.parseMonth reads. The first and second parts
        // it returns become the two Long arguments of the request.
        val month = BitmapDrawUtils.parseMonth(dateKey)
        viewModelScope.launch {
            // Failures are shown as a toast unless the error policy handles them
            val response: ApiResponse<DiaryReport> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryReport(month.first.toLong(), month.second.toLong())
                }
                // An unsuccessful result that apiHandle does not take over is toasted only when it
                // carries a message; a blank message shows nothing.
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                    if (!result.msg.isNullOrEmpty()) {
                        showToast(result.msg!!)
                    }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                // Turning the exception into a response lets the line below clear the report, just
                // as it does for a server failure.
                ApiException.build(e).toResponse()
            }
            // A failed response, or one with null data, clears the report so that it never shows
            // another month.
            _report.postValue(if (response.isSuccess) response.data else null)
        }
    }

    suspend fun submitReport(type: Int): Boolean {
        // With no report, or a report without an AI report, this returns false without sending any
        // request.
        val aiReport = _report.value?.aiReport ?: return false
        val response: ApiResponse<Boolean> = try {
            val result = withContext(Dispatchers.IO) {
                DataStore.apiService.diaryReportSuggest(aiReport.id, type)
            }
            if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                if (!result.msg.isNullOrEmpty()) {
                    showToast(result.msg!!)
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            if (!HttpExceptionHandler.throwableHandle(e)) {
                showToastRes(R.string.tips_net_err)
            }
            ApiException.build(e).toResponse()
        }
        // Any non-null data counts as success, even false. Only then is the chosen type posted
        // app-wide through reportFeedbackType.
        if (response.isSuccess && response.data != null) {
            AppStateManager.getInstance().reportFeedbackType.postValue(type)
            return true
        }
        return false
    }
}
