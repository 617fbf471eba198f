/*
 * Holds one growth log entry with its time, title, text and picture.
 */
package com.solnevik.tomo.bean.pet

data class GrowLog(
    val id: Int,
    val createTime: Long,
    val description: String,
    val pic: String,
    val title: String,
)
