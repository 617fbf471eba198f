/*
 * Fetches a pair's state records for one date on an IO dispatcher, caches each successful response
 * by date and publishes it through timeline. Failures go to HttpExceptionHandler first, and a
 * toast is shown only when the handler does not take them. mapToTimeline then turns a record into
 * display rows: self and other records are grouped into 60-unit buckets of createTime, and one row
 * is emitted per bucket, newest first.
 */
package com.solnevik.tomo.pages.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.RecordItem
import com.solnevik.tomo.bean.StateRecord
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StateHomeViewModel : ViewModel() {

    private val _timeline = MutableLiveData<StateRecord?>()
    val timeline: LiveData<StateRecord?> = _timeline

    /**
     * Holds responses keyed by date string and is read by getTimelineForDate, which returns null
     * both for an unseen date and for a success whose data was null.
     */
    private val timelineMap = mutableMapOf<String, StateRecord?>()

    fun loadStates(pairId: Long, userId: Long, date: String, pageSize: Int = 50, lastStateId: Int = 0, lastId: Int = 0) {
        viewModelScope.launch {
            val baseResp = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.stateRecord(pairId, userId, date, pageSize, lastStateId, lastId)
                }.apply {
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this)) {
                        this.msg?.takeIf { it.isNotEmpty() }?.toast()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(throwable)) {
                    R.string.tips_net_err.toast()
                }
                // The exception becomes a response object so it flows through the same isSuccess
                // check below as a normal reply.
                ApiException.build(throwable).toResponse<StateRecord>()
            }
            if (baseResp.isSuccess) {
                // 原始数据缓存
                timelineMap[date] = baseResp.data
                // The map holds this same object, so the cached entry also carries the date.
                baseResp.data?.date = date
                _timeline.value = baseResp.data
            }

        }
    }

    fun getTimelineForDate(date: String): StateRecord? = timelineMap[date]

    fun mapToTimeline(record: StateRecord): List<StateTimelineItem> {
        val items = mutableListOf<StateTimelineItem>()
        // Records without createTime sort as 0, so they come last.
        val selfList = record.selfRecords.orEmpty().sortedByDescending { it.createTime ?: 0L }
        val otherList = record.otherRecords.orEmpty().sortedByDescending { it.createTime ?: 0L }
        
        // 按分钟时间进行合并：分钟级别
        val minuteBuckets = mutableMapOf<String, Pair<MutableList<RecordItem>, MutableList<RecordItem>>>() // key -> (otherGroup, selfGroup)

        selfList.forEach { item ->
            val t = formatTimeKey(item.createTime)
            val group = minuteBuckets.getOrPut(t) { Pair(mutableListOf(), mutableListOf()) }
            group.second.add(item) // self -> right (user)
            minuteBuckets[t] = group
        }
        otherList.forEach { item ->
            val t = formatTimeKey(item.createTime)
            val group = minuteBuckets.getOrPut(t) { Pair(mutableListOf(), mutableListOf()) }
            group.first.add(item) // other -> left
            minuteBuckets[t] = group
        }

        // Keys are parsed back to numbers so "120" sorts before "60"; the "" bucket from null
        // timestamps falls to 0 and ends up last.
        val sortedMinutes = minuteBuckets.keys.sortedByDescending { it.toLongOrNull() ?: 0L }
        for (t in sortedMinutes) {
            val (otherGroup, selfGroup) = minuteBuckets[t] ?: continue
            if (otherGroup.isNotEmpty() && selfGroup.isNotEmpty()) {
                // 两边都有：取每边第一条作为主展示
                val mainLeft = otherGroup.first()
                val mainRight = selfGroup.first()
                // Since both lists are sorted newest first, the main items are each side's newest
                // entry, and the full groups are kept for expansion.
                items.add(StateTimelineItem(true, mainRight, true, mainLeft, selfGroup, otherGroup))
            } else if (selfGroup.isNotEmpty()) {
                val main = selfGroup.first()
                if (selfGroup.size > 1) {
                    // Several self records share one row with no left item, while a single record
                    // yields a plain row.
                    items.add(StateTimelineItem(true, main, true, null, selfGroup, emptyList()))
                } else {
                    items.add(StateTimelineItem(true, main))
                }
            } else if (otherGroup.isNotEmpty()) {
                val main = otherGroup.first()
                if (otherGroup.size > 1) {
                    items.add(StateTimelineItem(false, main, true, null, emptyList(), otherGroup))
                } else {
                    items.add(StateTimelineItem(false, main))
                }
            }
        }
        return items
    }

    /**
     * Floors by integer division, so 125 and 179 both map to key "120", while a null timestamp
     * maps to the shared "" bucket.
     */
    private fun formatTimeKey(ts: Long?): String {
        if (ts == null) return ""
        // 向下取整到 60 的倍数
        return (ts / 60L * 60L).toString()
    }
}
