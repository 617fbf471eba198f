/*
 * Builds the seven mood options and converts the diary's date keys. Each option's id is its
 * position in moodNames plus one, and its icons and colour are read at that same index. The date
 * helpers use a new formatter on each call, with "yyyy-MM-dd" in the default locale.
 */
package com.solnevik.tomo.pages.diaryV2

import android.graphics.Color
import com.mc.fastkit.ext.app
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryGrilListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryProgressColrs
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Mood data and date keys of the diary v2 screens.
 */
object BitmapDrawUtils {

    private val moodNames = arrayOf("伤心", "烦躁", "难过", "平静", "还不错", "开心", "超棒的")

    /** The moods in id order (ids from 1), with the diary's icons and colours. */
    fun moodOptions(): List<MoodOption> {
        // The boy and girl icon lists are indexed like moodNames, so each must hold at least seven
        // entries.
        val boy = app.getDiaryBoyListMood()
        val girl = app.getDiaryGrilListMood()
        return moodNames.indices.map {
            // Color.parseColor throws on a colour string it cannot read.
            MoodOption(it + 1, moodNames[it], Color.parseColor(app.getDiaryProgressColrs(it)), boy[it], girl[it])
        }
    }

    /** A record's day (epoch seconds) as the server's "yyyy-MM-dd". */
    fun formatDate(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(seconds * 1000)

    /** "yyyy-MM-dd" as epoch millis of that day's start; null when it is no such date. */
    fun parseDate(date: String): Long? = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.time }.getOrNull()

    /** "yyyy-MM" (a longer date is fine) as year and month; 0 for a part that is not a number. */
    fun parseMonth(dateKey: String): Pair<Int, Int> {
        val parts = dateKey.split("-")
        // Missing or non-numeric parts become 0: "12-3" gives 12 to 3, and "x" gives 0 to 0.
        return (parts.getOrNull(0)?.toIntOrNull() ?: 0) to (parts.getOrNull(1)?.toIntOrNull() ?: 0)
    }
}
