package com.solnevik.tomo.pages.state

import com.solnevik.tomo.bean.RecordItem

/**
 * One row of the status timeline: the records the couple posted within the same minute.
 *
 * @property isSelf whether the row's main record is the user's own (shown on the right)
 * @property record the row's main (latest) record
 * @property isSimultaneous the row groups several records (one or both sides) and is drawn as a
 * combined card from [selfRecords] and [otherRecords]
 * @property otherRecord the partner's main record when both sides posted in that minute
 */
data class StateTimelineItem(
    val isSelf: Boolean,
    val record: RecordItem,
    val isSimultaneous: Boolean = false,
    val otherRecord: RecordItem? = null,
    val selfRecords: List<RecordItem> = emptyList(),
    val otherRecords: List<RecordItem> = emptyList()
)
