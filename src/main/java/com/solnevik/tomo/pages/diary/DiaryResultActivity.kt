/*
 * Plays the result animation after a diary entry: it reads an index extra, asks the view model for
 * today's report, turns both partners' emotion ids into mood entries chosen by each person's sex,
 * and drops them into the emotion bottle with one highlighted mood. When no report comes back, an
 * empty animation plays and the screen returns to DiaryHomeActivity, asking it to refresh the
 * current month; otherwise the screen just finishes 2.5 seconds after the animation ends.
 */
package com.solnevik.tomo.pages.diary

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.databinding.ActivityDiaryResultBinding
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryGrilListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodOne
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils

class DiaryResultActivity : BaseFrameActivity<ActivityDiaryResultBinding>() {

    var index = 0
    var content = ""

    private val viewModel: DiaryHomeViewModel by viewModels()


    override fun onCreated(savedInstanceState: Bundle?) {
        initView()

        binding.ivBack.singleClick {
            startActivity(Intent(this@DiaryResultActivity, DiaryHomeActivity::class.java))
        }
    }

    private fun initView() {
        // Defaults to 0 when the extra is missing; it is used later to pick the highlighted mood.
        index = intent.getIntExtra("index", 0)

        loadEmotionData()
    }

    private fun loadEmotionData() {
        // 先查询日记报告数据
        viewModel.getDiaryReport(TimeUtils.getTodayTime()) { report ->
            generateEmotionDataFromReport(report)
        }
    }

    private fun generateEmotionDataFromReport(report: DiaryReport?) {
        if (report == null) {
            // 如果查询不到数据，播放兜底动画并跳转
            binding.emotionBottle.postDelayed({
                binding.emotionBottle.loadWithFallingAnimation(emptyList(), null)

                binding.emotionBottle.onFallingComplete = {
                    ToastUtils.show("完成心情记录")
                    binding.emotionBottle.postDelayed({
                        startActivity(Intent(this, DiaryHomeActivity::class.java).apply {
                            putExtra("refreshCurrentMonth", true)
                            // If a DiaryHomeActivity is already in the task, the activities above
                            // it are cleared and that instance gets the intent in onNewIntent
                            // instead of a new one starting.
                            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        })
                        finish()
                    }, 2500L)
                }
            }, 300L)
            return
        }

        val sexEmotionIds = mutableListOf<Int>()
        report.selfEmotionIds?.forEach { emotionId ->
            val index = emotionId.toInt()
            // Ids 1 to 7 map to list positions 0 to 6; any other value, such as 0 or 9, falls back
            // to position 0, and the indices check below skips positions that a shorter list
            // lacks.
            val emotionIndex = if (index in 1..7) index - 1 else 0
            val moodList = if(CacheUtils.user.sex == 1){
                getDiaryBoyListMood()
            }else{
                getDiaryGrilListMood()
            }
            if (emotionIndex in moodList.indices) {
                sexEmotionIds.add(moodList[emotionIndex])
            }
        }

        val sexEmotionIds2 = mutableListOf<Int>()
        report.otherEmotionIds?.forEach { emotionId ->
            val index = emotionId.toInt()
            val emotionIndex = if (index in 1..7) index - 1 else 0
            val matchInfo = CacheUtils.user.matchInfo
            val otherUser = matchInfo?.otherUser
            // The partner's list is the boy list only when match info, the other user and sex 1
            // are all present; every other case uses the girl list.
            val moodList = if(matchInfo != null && otherUser != null && otherUser.sex == 1){
                getDiaryBoyListMood()
            }else{
                getDiaryGrilListMood()
            }
            if (emotionIndex in moodList.indices) {
                sexEmotionIds2.add(moodList[emotionIndex])
            }
        }

        val showData = mutableListOf<Int>()
        showData.addAll(sexEmotionIds)
        showData.addAll(sexEmotionIds2)

        val id = getDiaryMoodOne(index, true)
        val emotionObj = mutableListOf<Int>().apply {
            addAll(showData)
        }
        // remove drops only the first equal element: with moods [a, b, a] and highlighted a, the
        // bottle gets [b, a] plus a passed on its own.
        emotionObj.remove(id)

        binding.emotionBottle.postDelayed({
            binding.emotionBottle.loadWithFallingAnimation(emotionObj, id)

            binding.emotionBottle.onFallingComplete = {
                ToastUtils.show("完成心情记录")
                binding.emotionBottle.postDelayed({
                    finish()
                }, 2500L)
            }
        }, 300L)
    }
}
