/*
 * Shows one monthly emotion AI report passed in through the intent, tells the server it has been
 * read, and lets the user send a single like or dislike for it. onCreated reads the parcelable and
 * closes the screen if it is absent, then styles the two report panels, wires the buttons, fills
 * the text and restores earlier feedback, and finally sends the read request. Both network calls
 * run on the IO dispatcher inside lifecycleScope and send business errors and exceptions to
 * HttpExceptionHandler before falling back to a toast. The hasClickedFeedback flag lets only the
 * first feedback tap on this screen send a request.
 */
package com.solnevik.tomo.pages.diary

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.EmotionAIReportItem
import com.solnevik.tomo.databinding.ActivityDiaryReportDetailBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class DiaryReportDetailActivity : BaseFrameActivity<ActivityDiaryReportDetailBinding>() {

    companion object {
        /**
         * Intent key for the EmotionAIReportItem parcelable; when it is missing, onCreated
         * finishes the screen before any view is set up.
         */
        const val EXTRA_AI_REPORT = "extra_ai_report"
    }

    /**
     * Assigned once in onCreated; the network calls dereference it with !!, which relies on
     * onCreated having returned early when it was null.
     */
    internal var aiReport: EmotionAIReportItem? = null
    /**
     * Set to true by either feedback click before submitFeedback runs, so any later tap on either
     * button returns at once; it stays true whatever the request's outcome.
     */
    private var hasClickedFeedback = false // 是否已点过赞或踩
    private var selectedFeedback: String? = null // 记录用户最终选择的反馈类型

    override fun onCreated(savedInstanceState: Bundle?) {
        fitStatusBar()

        // Views, listeners and both requests all read this value, so the null check below has to
        // come first.
        aiReport = intent.getParcelableExtra(EXTRA_AI_REPORT)

        if (aiReport == null) {
            finish()
            return
        }

        // bindData runs after setupListeners, so when the server already has feedback (likeType >
        // 0) its disabling of both buttons also stops the listeners from firing.
        initViews()
        setupListeners()
        bindData()

        // 在页面初始化的时候，将未读标记为已读
        if (aiReport != null) {
            updateReadStatus()
        }


    }

    /**
     * 更新已读状态
     */

    private fun updateReadStatus(){
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryReportRead(aiReport!!.id)
                }
                // 处理业务错误
                if (!response.isSuccess) {
                    // 使用统一的业务错误处理器处理session过期等业务错误
                    val isHandled = HttpExceptionHandler.apiHandle(response)
                    // A toast appears only when the shared handler did not consume the error and
                    // the server message is non-empty.
                    if (!isHandled) {
                        // 如果不是session过期等业务错误，显示默认错误提示
                        val errorMsg = response.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            toast(errorMsg)
                        }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // 使用统一的异常处理器处理网络异常
                val isHandled = HttpExceptionHandler.throwableHandle(e)
                if (!isHandled) {
                    // 如果不是session过期等异常，显示默认错误提示
                    toast(R.string.tips_net_err)
                }
                // Turns the exception into a response object so both branches give a value that
                // the same isSuccess check below can read.
                ApiException.build(e).toResponse()
            }
            if (result.isSuccess) {
                val resultData = result.data
            }

        }

    }


    private fun initViews() {
        //初始化的时候 设置为未点过赞或踩
        hasClickedFeedback = false

        // Panel backgrounds follow sex: 1 picks diary_report_bg_three, and any other value,
        // including a null matchInfo or otherUser, picks diary_report_bg_four. The Ta panel uses
        // the matched user and the My panel uses the current user.
        binding.layoutTaReport.setBackgroundResource(
            if (CacheUtils.getUser().matchInfo?.otherUser?.sex == 1) R.mipmap.diary_report_bg_three else R.mipmap.diary_report_bg_four
        )
        binding.layoutMyReport.setBackgroundResource(
            if (CacheUtils.getUser().sex == 1) R.mipmap.diary_report_bg_three else R.mipmap.diary_report_bg_four
        )

        // Same rule for the title colours: sex 1 gives #62A5F1, anything else gives #F88F88.
        binding.tvTaReportTitle.setTextColor(
            if (CacheUtils.getUser().matchInfo?.otherUser?.sex == 1) Color.parseColor("#62A5F1") else Color.parseColor(
                "#F88F88"
            )
        )

        binding.tvMyReportTitle.setTextColor(
            if (CacheUtils.getUser().sex == 1) Color.parseColor("#62A5F1") else Color.parseColor(
                "#F88F88"
            )
        )

    }

    private fun setupListeners() {
        // 返回按钮
        binding.ivBack.singleClick {
            finish()
        }



        // 点赞按钮
        binding.btnFeedbackLike.singleClick {
            // Guard against a second submission after either button was tapped.
            if(hasClickedFeedback) return@singleClick
            binding.btnFeedbackLike.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.diary_report_like),
                null,
                null
            )
            // The opposite button is disabled and dimmed to half opacity so the choice reads as
            // final.
            binding.btnFeedbackDislike.isEnabled = false
            binding.btnFeedbackDislike.alpha = 0.5f // 点击点赞后，踩置为灰色
            hasClickedFeedback = true
            selectedFeedback = "like"
            // Feedback codes sent to the server are 1 for like and 2 for dislike; bindData reads
            // likeType the same way (1 is like, any other positive value is dislike).
            submitFeedback(1)
        }

        // 踩按钮
        binding.btnFeedbackDislike.singleClick {
            if(hasClickedFeedback) return@singleClick
            binding.btnFeedbackDislike.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.btn_feedback_dislikeed),
                null,
                null
            )
            binding.btnFeedbackLike.isEnabled = false
            binding.btnFeedbackLike.alpha = 0.5f // 点击踩后，点赞置为灰色
            hasClickedFeedback = true
            selectedFeedback = "dislike"
            submitFeedback(2)
        }
    }

    private fun bindData() {
        aiReport?.let {
            // A positive likeType means feedback was already stored, so both buttons are disabled.
            // Unlike the click path, their alpha is left unchanged and only the icons show the
            // choice.
            if(it.likeType > 0){
                binding.btnFeedbackLike.isEnabled = false
                binding.btnFeedbackDislike.isEnabled = false
                // likeType 1 shows the active like icon with a plain dislike icon; any other
                // positive value shows like_no with the active dislike icon.
                if (it.likeType == 1){
                    binding.btnFeedbackLike.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.diary_report_like),
                        null,
                        null
                    )

                    binding.btnFeedbackDislike.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.diary_report_dislike),
                        null,
                        null
                    )
                }else{
                    binding.btnFeedbackLike.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.diary_report_like_no),
                        null,
                        null
                    )

                    binding.btnFeedbackDislike.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@DiaryReportDetailActivity, R.mipmap.btn_feedback_dislikeed),
                        null,
                        null
                    )
                }

            }
            // For example, year 5 and month 3 give "5年3月情绪报告".
            binding.tvReportTitle.text = "${it.year}年${it.month}月情绪报告"
            binding.tvTaReportContent.text =
                if (it.otherSuggestion.isEmpty()) "暂无数据" else it.otherSuggestion
            binding.tvMyReportContent.text =
                if (it.selfSuggestion.isNotEmpty()) it.selfSuggestion else "暂无数据"

            // 处理时间戳字符串转换
            val formattedTime = try {
                // createTime is a numeric string in seconds; text that is not a number becomes 0
                // and falls to the current-time branch. For example, "60" becomes 60000 ms.
                val timestamp = it.createTime.toLongOrNull() ?: 0L
                if (timestamp > 0) {
                    // 如果时间戳存在，转换为格式化时间
                    val date = java.util.Date(timestamp * 1000) // 时间戳通常是秒，需要转换为毫秒
                    // This pattern puts spaces around the colon ("HH : mm"), while both
                    // current-time fallbacks use "HH:mm".
                    java.text.SimpleDateFormat("yyyy年MM月dd日HH : mm", java.util.Locale.getDefault()).format(date)
                } else {
                    // 如果时间戳为空或0，使用当前时间
                    java.text.SimpleDateFormat("yyyy年MM月dd日HH:mm", java.util.Locale.getDefault()).format(java.util.Date())
                }
            } catch (e: Exception) {
                // 如果解析失败，使用当前时间
                java.text.SimpleDateFormat("yyyy年MM月dd日HH:mm", java.util.Locale.getDefault()).format(java.util.Date())
            }

            // 创建SpannableString，将时间设置为不同颜色
            val reportTimeText = "报告生成时间: $formattedTime"
            val spannableString = android.text.SpannableString(reportTimeText)
            // The prefix "报告生成时间: " is 8 characters, so the colour span covers index 8 to the end,
            // which is only the time part.
            val startIndex =  "报告生成时间: ".length
            val endIndex = reportTimeText.length
            spannableString.setSpan(
                android.text.style.ForegroundColorSpan(Color.parseColor("#E69823")), // 金黄色
                startIndex,
                endIndex,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvReportTime.text = spannableString
        }
    }

    private fun submitFeedback(type: Int) {
        lifecycleScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    // type is the 1 or 2 code passed from the like or dislike click.
                    DataStore.apiService.diaryReportSuggest(aiReport!!.id,type)
                }
                // 处理业务错误
                if (!response.isSuccess) {
                    // 使用统一的业务错误处理器处理session过期等业务错误
                    val isHandled = HttpExceptionHandler.apiHandle(response)
                    if (!isHandled) {
                        // 如果不是session过期等业务错误，显示默认错误提示
                        val errorMsg = response.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            toast(errorMsg)
                        }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // 使用统一的异常处理器处理网络异常
                val isHandled = HttpExceptionHandler.throwableHandle(e)
                if (!isHandled) {
                    // 如果不是session过期等异常，显示默认错误提示
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            // The notification and the success toast both require isSuccess and non-null data; a
            // failed request leaves the buttons locked in the state set by the click.
            if (result.isSuccess) {
                val resultData = result.data
                if(resultData != null){
                    //已读，点赞成功 ，给相应个变量发一条消息
                    DiaryHomeManager.instance.diaryReadNotify.postValue(type)
                    ToastUtils.show("提交成功")
                }
            }

        }

    }
}
