/*
 * Fetches diary data for a given date from the app's API service and hands the decoded payload to
 * caller-supplied callbacks, alongside a small string cache keyed by the caller. Each fetch method
 * first turns a "yyyy-MM-dd" string into a year and month with getYearAndMonth, then launches a
 * coroutine in viewModelScope that runs the request on the IO dispatcher. Failures are first
 * offered to HttpExceptionHandler and shown as a toast only if it does not take them. The callback
 * runs only for a successful response with non-null data, except in getYearData, which also
 * reports failure.
 */
package com.solnevik.tomo.pages.diary

import android.icu.util.Calendar
import android.util.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.bean.DiaryYearDataBean
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiaryHomeViewModel:ViewModel() {

    /**
     * Strings stored under caller-chosen keys; the fetch methods here neither read nor fill this
     * cache, so callers must store and look up results themselves.
     */
    private var cacheMonthData = ArrayMap<String,String>()

    fun addMonthData(key: String, value: String) {
        cacheMonthData[key] = value
    }

    /**
     * Returns null when the key is absent, since addMonthData cannot store a null value.
     */
    fun getMonthData(key: String):String? {
        return cacheMonthData[key]
    }

    fun isContainCache(key: String): Boolean {
        return cacheMonthData.containsKey(key)
    }

    fun getMonthDataValue(
        dateKey:String,
        listener: (DiaryHomeDayBean) -> Unit,
    )  {
        // The date is parsed on the calling thread before the coroutine starts, so a bad string
        // still sends a request, with year 0 and month 0.
        val monthPair = getYearAndMonth(dateKey)
        viewModelScope.launch {
            val data = try {
                // Only the request runs on IO; the rest of the coroutine resumes on
                // viewModelScope's main dispatcher, so the callback runs on the main thread.
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryMonthData(monthPair.first.toLong(),monthPair.second.toLong())
                }.also {
                    if (!it.isSuccess) {
                        // The handler gets the first chance at a failed response; the server
                        // message is toasted only when it returns false and the message is
                        // non-empty.
                        if (!HttpExceptionHandler.apiHandle(it)){
                            if (it.msg.isNullOrEmpty()) {}else{
                                it.msg!!.toast()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // A generic network-error string is toasted only when the handler does not claim
                // the throwable.
                if (!HttpExceptionHandler.throwableHandle(e)){
                    R.string.tips_net_err.toast()
                }
                // A response is built from the exception, so caught failures go through the same
                // success check below.
                ApiException.build(e).toResponse()
            }
            val result = data.data
            // On any failure the callback is never called, so the caller gets no signal.
            if (data.isSuccess && result!=null) {
                listener(result)
            }
        }
    }

    fun getYearDataValue(
        dateKey:String,
        listener: (DiaryHomeDayBean) -> Unit,
    )  {
        val monthPair = getYearAndMonth(dateKey)
        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    // The same monthly endpoint is called with the parsed year and 0 in place of
                    // the month.
                    DataStore.apiService.diaryMonthData(monthPair.first.toLong(),0)
                }.also {
                    if (!it.isSuccess) {
                        if (!HttpExceptionHandler.apiHandle(it)){
                            if (it.msg.isNullOrEmpty()) {}else{
                                it.msg!!.toast()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)){
                    R.string.tips_net_err.toast()
                }
                ApiException.build(e).toResponse()
            }
            val result = data.data
            if (data.isSuccess && result != null) {
                listener(result)
            }
        }
    }

    fun getYearData(
        dateKey:String,
        listener: (DiaryYearDataBean?) -> Unit,
    ) {
        // Only the year of the parsed pair is sent.
        val monthPair = getYearAndMonth(dateKey)
        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryYearData(monthPair.first.toLong())
                }.also {
                    if (!it.isSuccess) {
                        if (!HttpExceptionHandler.apiHandle(it)){
                            if (it.msg.isNullOrEmpty()) {}else{
                                it.msg!!.toast()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)){
                    R.string.tips_net_err.toast()
                }
                ApiException.build(e).toResponse()
            }
            val result = data.data
            if (data.isSuccess && result != null) {
                listener(result)
            } else {
                // Unlike the other fetch methods, failure is reported as a null callback, which
                // lets the caller clear stale year data.
                listener(null)
            }
        }
    }

    fun getDiaryReport(
        dateKey:String,
        listener: (DiaryReport) -> Unit,
    )  {
        val monthPair = getYearAndMonth(dateKey)

        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryReport(monthPair.first.toLong(),monthPair.second.toLong())
                }.also {
                    if (!it.isSuccess) {
                        if (!HttpExceptionHandler.apiHandle(it)){
                            if (it.msg.isNullOrEmpty()) {}else{
                                it.msg!!.toast()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)){
                    R.string.tips_net_err.toast()
                }
                ApiException.build(e).toResponse()
            }
            val result = data.data
            if (data.isSuccess && result!=null) {
                listener(result)
            }
        }
    }

    fun getDiaryRead(
        idRes:Int,
        listener: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    // The id is passed through unchanged; the callback receives the Boolean
                    // payload of a successful response.
                    DataStore.apiService.diaryReportRead(idRes)
                }.also {
                    if (!it.isSuccess) {
                        if (!HttpExceptionHandler.apiHandle(it)){
                            if (it.msg.isNullOrEmpty()) {}else{
                                it.msg!!.toast()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)){
                    R.string.tips_net_err.toast()
                }
                ApiException.build(e).toResponse()
            }
            val result = data.data
            if (data.isSuccess && result!=null) {
                listener(result)
            }
        }
    }

    fun getYearAndMonth(dateStr:String): Pair<Int,Int> {
        // The pattern is fixed, so the input must be year-month-day joined by hyphens. The default
        // lenient parsing rolls an out-of-range month, such as 13, into the next year.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            val date = format.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so a month field of 07 reads as 6 and becomes 7
            // here.
            val month = calendar.get(Calendar.MONTH) + 1
            kotlin.Pair(year, month)
        } catch (e: Exception) {
            // Any unparseable input yields the pair (0, 0) rather than an error.
            kotlin.Pair(0, 0)
        }
    }



}
