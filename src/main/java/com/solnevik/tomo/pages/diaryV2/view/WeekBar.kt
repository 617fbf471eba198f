/*
 * Inflates layout_diary_week_bar into itself on a tinted background; d relabels every child, each
 * of which must be a TextView, using getWeekLabel.
 */
package com.solnevik.tomo.pages.diaryV2.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.solnevik.tomo.R

class WeekBar(ctx: Context) : com.haibin.calendarview.WeekBar(ctx) {
    val ctx = ctx

    init {
        setBackgroundColor(Color.parseColor("#80F8DC80"))
        LayoutInflater.from(this.ctx).inflate(R.layout.layout_diary_week_bar, this, true)
    }

    override fun d(type: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            (view as TextView).text = getWeekLabel(i, type)
        }
    }

    /**
     * Maps a column to a label index by the start type: 1 keeps the index, 2 shifts it forward
     * with 6 wrapping to 0, and any other value shifts it back with 0 wrapping to 6, so column 0
     * reads label 0, 1 or 6.
     */
    fun getWeekLabel(index: Int, mondayFirst: Int) : String {
        val labelArray = context.resources.getStringArray(R.array.week_use_string_array)
        return when (mondayFirst) {
            1 -> labelArray[index]
            2 -> labelArray[if (index == 6) 0 else index + 1]
            else -> {
                val tempIndex = if (index != 0) index - 1 else 6
                labelArray[tempIndex]
            }
        }
    }
}
