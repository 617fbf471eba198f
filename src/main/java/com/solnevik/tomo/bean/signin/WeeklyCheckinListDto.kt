/*
 * Holds a list of check-in entries and the id of today's entry, and finds today's entry by
 * matching each item's id to todayCid. getNextBean builds on getTodayIndexAndBean, and todaySign
 * checks whether the cached user id appears in today's entry.
 */
package com.solnevik.tomo.bean.signin

import com.solnevik.tomo.utils.CacheUtils
import kotlin.Pair as ActionPair

/**
 * 周签到列表数据
 */



data class WeeklyCheckinListDto(
    val checkinList: List<WeeklyCheckinItemDto>? = emptyList(),// 日期集合
    val todayCid: Int = 0 // 今日签到id
) {
    /**
     * 获取下一天的签到信息，但是不一定未签到
     */
    fun getNextBean(): WeeklyCheckinItemDto? {
        val dtoList = checkinList
        if (dtoList.isNullOrEmpty()) {
            return null
        }
        val pair = getTodayIndexAndBean()
        if (pair.first == -1) {
            return null
        }
        // Wraps to the first entry: with 7 items and today at index 6, index 0 is returned.
        return if (pair.first < dtoList.size - 1) dtoList[pair.first + 1] else dtoList[0]
    }

    /**
     * 获取今日签到项的下标和数据，找不到时下标为 -1
     */
    fun getTodayIndexAndBean(): ActionPair<Int, WeeklyCheckinItemDto?> {
        val dtoList = checkinList
        if (dtoList.isNullOrEmpty()) {
            return ActionPair(-1, null)
        }
        // If ids repeat, the first match wins.
        val index = dtoList.indexOfFirst {
            it.id == todayCid
        }
        if (index == -1) {
            return ActionPair(-1, null)
        } else {
            return ActionPair(index, dtoList[index])
        }
    }

    /**
     * 判断当前用户今天是否已签到
     */
    fun todaySign(): Boolean {
        val dtoList = checkinList ?: return false
        val index = dtoList.indexOfFirst {
            it.id == todayCid
        }
        if (index == -1) {
            return false
        }
        // A null user-id list counts as not signed.
        val checkinUserIds: List<Long> = dtoList[index].checkinUserIds ?: return false

        return checkinUserIds.find { it == CacheUtils.userId } != null
    }
}
