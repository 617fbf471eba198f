/*
 * Gson-mapped emotion entry with date, icon, id, title and own and other emotion lists.
 */
package com.solnevik.icloser.bean

import com.google.gson.annotations.SerializedName

class EmotionBean {
    /**
     * 日期
     */
    var date: String? = null

    /**
     * icon
     */
    @SerializedName("icon")
    val icon: String? = null

    /**
     * id
     */
    @SerializedName("id")
    val id: Int = 0

    /**
     * 对方情绪
     */
    val otherEmotions: List<Int>? = null

    /**
     * 自己情绪
     */
    val selfEmotions: List<Int>? = null

    /**
     * title
     */
    @SerializedName("title")
    val title: String? = null
}
