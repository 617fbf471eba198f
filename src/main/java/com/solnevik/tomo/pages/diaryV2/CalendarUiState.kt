package com.solnevik.tomo.pages.diaryV2

import com.haibin.calendarview.Calendar
import com.solnevik.tomo.bean.DiaryYearDataBean

/** What the diary calendar asks its page to do after a tap or a return to today. */
sealed class CalendarUiState {
    /** Today already has the user's record: nothing to write. */
    object Idle : CalendarUiState()

    /** A day without the user's record was picked: write one for [day]. */
    data class Selected(val day: Calendar) : CalendarUiState()

    /** A day's record was picked: open record [recordId], the user's own when [isSelf]. */
    data class RecordSelected(val recordId: Int, val isSelf: Boolean) : CalendarUiState()
}

/** A year of calendar data kept since [loadedAt] (epoch millis). */
data class DiaryYearCacheEntry(val loadedAt: Long, val year: Int, val data: DiaryYearDataBean)
