/*
 * Lets Room store a mail's reward list in one text column by turning it into JSON with Gson and
 * back.
 */
package com.solnevik.tomo.pages.mail.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solnevik.tomo.bean.RewardBean

/**
 * The rewards column holds the list as JSON; null stays null.
 */
class MailConverters {
    private val gson = Gson()

    @TypeConverter
    fun rewardsToJson(rewards: List<RewardBean>?): String? = rewards?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type, so Gson builds RewardBean objects rather than maps.
     */
    @TypeConverter
    fun jsonToRewards(json: String?): List<RewardBean>? =
        json?.let { gson.fromJson<List<RewardBean>>(it, object : TypeToken<List<RewardBean>>() {}.type) }
}
