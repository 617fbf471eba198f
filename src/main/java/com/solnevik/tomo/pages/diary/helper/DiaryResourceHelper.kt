/*
 * Extension helpers that turn diary mood ids, progress indices and the sex of the cached user or
 * the matched partner into icons, titles and colors. Every sex check reads CacheUtils.user
 * directly. A sex of 1 selects the first color or getDiaryBoyListMood's icons, and any other
 * value, including a missing partner, selects the other. Out-of-range mood ids and indices fall
 * back to the first entry rather than throwing.
 */
package com.solnevik.tomo.pages.diary.helper

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.mc.fastkit.ui.BaseActivity
import com.mc.fastkit.view.shape.ShapedTextView
import com.solnevik.tomo.R
import com.solnevik.tomo.utils.CacheUtils

fun TextView.setSexViewBgColor(isSelf: Boolean){
    if (isSelf){
        setTextColor(if (CacheUtils.user.sex == 1)
            Color.parseColor("#63A7EB")
        else Color.parseColor("#F56F98"))
    }else{
        setTextColor(if (CacheUtils.user.matchInfo?.otherUser?.sex == 1)
            Color.parseColor("#63A7EB")
        else Color.parseColor("#F56F98"))
    }
}

/**
 * Uses only the cached user's own sex: 1 returns the getDiaryBoyListMood icons held in mMood, and
 * anything else returns the getDiaryGrilListMood icons held in boyMood.
 */
fun Context.getDiaryMood(): IntArray {
    val mMood: IntArray = getDiaryBoyListMood()
    val boyMood: IntArray = getDiaryGrilListMood()
    //确定性别
    return if (CacheUtils.user.sex == 1){
        mMood
    }else{
        boyMood
    }
}

/**
 * Index 0 to 6 returns the matching hex string; anything else, such as 7 or -1, returns the first
 * one.
 */
fun Context.getDiaryProgressColrs(index: Int): String{
    val mProgressColors = mutableListOf("#D8BCE8","#96DDDD","#98C5F3","#94E187","#F9DA7D","#F3B097","#F5C2D3")
    return if (index >= 0 && index < mProgressColors.size){
        mProgressColors[index]
    }else{
        mProgressColors[0]
    }
}

/**
 * 男宝
 */
fun Context.getDiaryBoyListMood(): IntArray {
    return intArrayOf(R.mipmap.dia_mood_boy_one,R.mipmap.dia_mood_boy_three, R.mipmap.dia_mood_boy_twee
        ,R.mipmap.dia_mood_boy_four,R.mipmap.dia_mood_boy_five,R.mipmap.dia_mood_boy_six,R.mipmap.dia_mood_boy_seven)
}

/**
 * 女宝
 */
fun Context.getDiaryGrilListMood(): IntArray {
    return intArrayOf(R.mipmap.dia_mood_girl_one,R.mipmap.dia_mood_girl_three, R.mipmap.dia_mood_girl_twee
        ,R.mipmap.dia_mood_girl_four,R.mipmap.dia_mood_girl_five,R.mipmap.dia_mood_girl_six,R.mipmap.dia_mood_girl_seven)
}

/**
 * **获取日记心情列表图标**
 * @param isSelf 是否按自己的性别取图标，否则按匹配对象的性别
 * @param moodTypeLit 日记详情心情id list
 */
fun BaseActivity.getDiaryMoodList(isSelf: Boolean = true, moodTypeLit: MutableList<Int>?): MutableList<Int> {
    val mMood: IntArray = getDiaryBoyListMood()
    val boyMood: IntArray = getDiaryGrilListMood()
    val resultList = mutableListOf<Int>()
    //确定性别
    val mList: IntArray = if (isSelf){
            if (CacheUtils.user.sex == 1){
                mMood
            }else{
                boyMood
            }
    }else{
            if (CacheUtils.user.matchInfo?.otherUser?.sex == 1){
                mMood
            }else{
                boyMood
            }
    }

    // Ids 1 to 7 and 8 to 14 map onto the same seven icons, so 2 and 9 both give index 1. Any
    // other id, such as 0 or 15, gives index 0 and the first icon. The result keeps the input
    // order and any duplicates, and a null list yields an empty result.
    moodTypeLit?.forEach {
        val id = if (it in 1..7) {
            it - 1
        } else if (it in 8..14) {
            it - 8
        } else{
            0
        }
        if (id in mList.indices) {
            resultList.add(mList[id])
        }
    }
    return resultList

}

/**
 * **首页心情图标**
 * @param emotionId：服务端定义心情id
 */
fun BaseActivity.getDiaryMoodOne(emotionId: Int, isChooseSelf: Boolean? = true): Int{
    val mMood: IntArray = getDiaryBoyListMood()
    val boyMood: IntArray = getDiaryGrilListMood()
    // Unlike getDiaryMoodList, only ids 1 to 7 are accepted here, so 9 falls back to index 0
    // rather than 1.
    val id = if (emotionId in 1..7) {
        emotionId - 1
    } else{
        0
    }
    return if (isChooseSelf!!){
            if (CacheUtils.user.sex == 1 ){
                mMood
            }else{
                boyMood
            }
    }else{
            if (CacheUtils.user.matchInfo?.otherUser?.sex == 1){
                mMood
            }else{
                boyMood
            }
    }[if (id in (mMood.indices)){id}else{0}]
}

fun BaseActivity.getDiaryMoodTitle(index: Int): String{
    // With no logged-in user (a userId of 0 or less) the title is empty. Otherwise 4 gives index
    // 3, "平静", and any id outside 1 to 7 gives "伤心".
    if (CacheUtils.user.userId <= 0L) return ""
    val mMoodTitle = arrayOf("伤心","烦躁","难过","平静","还不错","开心","超棒的")
    //心情id从1开始，取下标需要-1
    val id = index - 1
    if (id > -1 && id < 7){
        return mMoodTitle[id]
    }
    return mMoodTitle[0]
}

fun ShapedTextView.setSexBgColor(isSelf: Boolean){
    if (isSelf){
        setBackgroundColor(if (CacheUtils.user.sex == 1)
            Color.parseColor("#62A5F1")
        else Color.parseColor("#FCA196"))
    }else{
        setBackgroundColor(if (CacheUtils.user.matchInfo?.otherUser?.sex == 1)
            Color.parseColor("#62A5F1")
        else Color.parseColor("#FCA196"))
    }
}

fun ShapedTextView.setReportSexBgColor(isSelf: Boolean){
    if (isSelf){
        setBackgroundColor(if (CacheUtils.user.sex == 1)
            Color.parseColor("#3362A5F1")
        else Color.parseColor("#80F7CECF"))
    }else{
        setBackgroundColor(if (CacheUtils.user.matchInfo?.otherUser?.sex == 1)
            Color.parseColor("#3362A5F1")
        else Color.parseColor("#80F7CECF"))
    }
}

/**
 * Keeps the parsed color's red, green and blue but replaces its alpha with 128, so any alpha
 * already given in the source string is discarded.
 */
fun String.toColorWith50PercentAlpha(): Int {
    return try {
        // 将颜色字符串解析为基础颜色
        val baseColor = Color.parseColor(this)

        // 创建新的颜色（50% 透明度）
        Color.argb(
            128,
            Color.red(baseColor),
            Color.green(baseColor),
            Color.blue(baseColor)
        )
    } catch (e: IllegalArgumentException) {
        // 如果解析颜色字符串失败，返回 50% 透明度的白色
        e.printStackTrace()
        Color.argb(128, 255, 255, 255)
    }
}
