/*
 * Diary detail data holding a nullable list of emotion entries.
 */
package com.solnevik.icloser.bean

/**
 * 日记详情页
 */
class DiaryHomeBean {
    var dataMap: List<EmotionBean>? = null
}
