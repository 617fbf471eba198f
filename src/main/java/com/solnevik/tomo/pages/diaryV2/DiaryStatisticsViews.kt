/*
 * Fills the monthly statistics views from a DiaryReport and CacheUtils.user. A mood row compares
 * the user with the partner by the share of each side's records that carry that mood. An AI card
 * marks whom it addresses by matching its avatar against the partner's.
 */
package com.solnevik.tomo.pages.diaryV2

import android.view.View
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.databinding.SubDiaryAiReportBinding
import com.solnevik.tomo.databinding.ViewMoodStaticsBinding
import com.solnevik.tomo.utils.CacheUtils

/** The moods the monthly statistics list, one row each. */
fun defaultMoodItems(): List<MoodOption> = BitmapDrawUtils.moodOptions()

/**
 * One statistics row: the mood in the user's icon (left) and the partner's (right), each with the
 * share of that side's records of the month that carry this mood.
 */
fun ViewMoodStaticsBinding.bindMoodStatic(mood: MoodOption, report: DiaryReport) {
    val user = CacheUtils.user
    // The alternative icon set is chosen for any sex other than 1, and a missing partner also
    // counts as not 1.
    ivMoodLeft.setImageResource(mood.getIconRes(user.sex != 1))
    ivMoodRight.setImageResource(mood.getIconRes(user.matchInfo?.otherUser?.sex != 1))
    // With self ids [1, 1, 3, 5] and mood 1 the share is 2 / 4 = 0.5; a null or empty list gives
    // 0.
    fun share(ids: List<Int>?) = if (ids.isNullOrEmpty()) 0f else ids.count { it == mood.id }.toFloat() / ids.size
    progressBarLeft.progressColor = mood.color
    progressBarRight.progressColor = mood.color
    progressBarLeft.progress = share(report.selfEmotionIds)
    progressBarRight.progress = share(report.otherEmotionIds)
}

/**
 * An AI suggestion card: its title and text, flagged with the sex of the one whose [avatar] it
 * addresses (the partner's avatar means the partner, any other the user).
 */
fun SubDiaryAiReportBinding.bindAiSuggestion(title: String, content: String, avatar: String) {
    val user = CacheUtils.user
    val other = user.matchInfo?.otherUser
    // The partner is picked only when the avatar is non-empty, equals the partner's and differs
    // from the user's; a shared or empty avatar falls back to the user.
    val sex = if (other != null && avatar.isNotEmpty() && avatar == other.avatar && avatar != user.avatar) other.sex else user.sex
    tvTitle.text = title
    aiContent.text = content
    // Sex 1 shows the male flag; any other value shows the female flag.
    ivMaleFlag.visibility = if (sex == 1) View.VISIBLE else View.GONE
    ivFemaleFlag.visibility = if (sex == 1) View.GONE else View.VISIBLE
}
