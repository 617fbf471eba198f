/*
 * Runs a timed multiple-choice quiz over the questions in a QueryInformationBean extra or, when
 * started with an up-number extra, goes straight to the result panel. In quiz mode showQuestion
 * fills the adapter and starts a ten-second countdown. A tap or a timeout sets the shared answered
 * flag and marks options through their status fields, and after a short delay nextQuestion
 * advances until showFinalResult runs. The final step submits the correct count through the view
 * model when it is above zero, then showUpResult picks texts by the resulting number and posts a
 * refresh event on FlowBus.
 */
package com.solnevik.tomo.pages.formation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as setOnClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.bean.ResearchAddNumEvent
import com.solnevik.tomo.databinding.ActivityQueryInformationBinding
import com.solnevik.tomo.databinding.ItemLittleClassroomeAnswerBinding
import com.mc.fastkit.ext.color as colorRes
import com.solnevik.tomo.ext.highlight
import com.solnevik.tomo.ext.animateIn as postLayout
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.model.AcademicResearchModel
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.GridSpaceItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dpi as dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 小课堂-查阅资料-可以进入回答问题
 */
class QueryInformationActivity : BaseFrameActivity<ActivityQueryInformationBinding>() {
    // ========== 懒加载属性 ==========
    private val queryInfo by lazy {
        // Reads the extra with the typed overload on API 33 and above and with the deprecated call
        // below it; either way it is null when the activity was started without QUERY_INFO_KEY, as
        // startWithUpNum does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(QUERY_INFO_KEY, QueryInformationBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<QueryInformationBean>(QUERY_INFO_KEY)
        }
    }
    
    /**
     * A missing bean or a null question list becomes an empty list, which makes initQuiz finish
     * the activity at once.
     */
    private val questionList by lazy {
        queryInfo?.questionList ?: emptyList()
    }
    
    // ========== ViewModel 注入 ==========
    private val viewModel: AcademicResearchModel by viewModels()
    
    // ========== 状态变量 ==========
    private var questionIndex = 0
    /**
     * Counts only tapped correct answers; wrong taps and timeouts leave it unchanged, and its
     * final value decides whether the view model is called.
     */
    private var correctCount = 0
    /**
     * Set by the first tap or by the countdown reaching zero, and reset by showQuestion, so each
     * question takes one answer and later taps are ignored.
     */
    private var answered = false
    /**
     * Kept so that a tap, a new countdown, the final result or onDestroy can cancel the running
     * timer.
     */
    private var countdownJob: Job? = null
    
    // 直接显示涨数值
    private val directUpNum by lazy {
        // hasExtra is checked first so that a missing extra yields null rather than the default 0;
        // a launch with an up number of 0 still takes the direct result path.
        if (intent.hasExtra(DIRECT_UP_NUM_KEY)) {
            intent.getIntExtra(DIRECT_UP_NUM_KEY, 0)
        } else null
    }
    
    private val answerAdapter by lazy {
        CommonAdapter().register(
            AnswerAdapter::class.java
        )
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "查资料")
        binding.titleBar.setupTitleBar(
            title = "查阅资料",
            onBack = { closeActivity() }
        )

        // 以待机动作加载宠物形象
        binding.petIconNormal.loadFromDrawable(
            PetManager.instance.getSkeletonDrawable(),
            "daiji"
        ) {
            // Runs as the completion block of loadFromDrawable, so the stage skin is applied once
            // the standby action has loaded.
            refreshPetSkin()
        }

        binding.answerList.adapter = answerAdapter
        binding.answerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.answerList.addItemDecoration(GridSpaceItemDecoration(1, 7.dp, 0))
        // The listener reports the tapped adapter position, which onAnswerSelected compares with
        // the 1-based right option.
        answerAdapter.setOnItemClickListener { data, position ->
            onAnswerClick(data, position)
        }

        binding.tvSure.setOnClick { onSureClick(it) }

        // The extra decides the mode: an up number skips the quiz and shows the result, otherwise
        // the questions from queryInfo are run.
        if (directUpNum != null) {
            showUpResultView(directUpNum!!)
        } else {
            initQuiz()
        }
    }

    /**
     * 关闭页面
     */
    private fun closeActivity() {
        finish()
    }

    /**
     * 按当前宠物阶段刷新宠物形象皮肤
     */
    private fun refreshPetSkin() {
        binding.petIconNormal.setSkin(CacheUtils.petInfo.petStage.orEmpty())
    }

    // ========== 事件回调 ==========
    private fun onAnswerClick(data: Any?, position: Int) {
        // The answered check stops a second tap, or a tap after a timeout, from scoring again;
        // cancelling the countdown keeps the timer from reaching showTimeoutResult for the same
        // question.
        if (!answered) {
            answered = true
            countdownJob?.cancel()
            onAnswerSelected(position)
        }
    }

    /**
     * The button is only visible on the result panel, so any tap on it closes the page.
     */
    private fun onSureClick(it: View) {
        finish()
    }

    /**
     * 初始化独立答题模式
     */
    private fun initQuiz() {
        // With no questions there is nothing to show; return keeps showQuestion from indexing an
        // empty list.
        if (questionList.isEmpty()) {
            finish()
            return
        }

        questionIndex = 0
        correctCount = 0
        binding.answerList.visible()
        binding.lottieResult.gone()
        binding.addAttribute.gone()
        binding.tvSure.gone()
        binding.tvCountdownTime.visible()
        binding.tvRemainNum.visible()
        showQuestion(0)
    }

    private fun showQuestion(index: Int) {
        // An index past the end, such as 3 with three questions, leads to the final result instead
        // of an out-of-range read.
        if (index >= questionList.size) {
            showFinalResult()
            return
        }

        // For index 1 of 5 questions the counter text is built around "(2/5)", and that same
        // substring is highlighted in color_ED8350.
        val bean = questionList[index]
        questionIndex = index
        // Resetting the flag here re-enables taps for the new question.
        answered = false

        // 丰富问题页内容
        binding.tvRemainNum.text = app.getString(R.string.formation_query_remain_question, "(${index + 1}/${questionList.size})").highlight(
            "(${index + 1}/${questionList.size})", colorRes(R.color.color_ED8350))

        binding.questionTitle.text = bean.title

        // Each question gets new AnswerOption objects, so the marks set on the previous question's
        // options do not carry over; null options give an empty list.
        val answerData = ArrayList<AnswerOption>()
        bean.options?.forEach {
            answerData.add(AnswerOption(it))
        }

        answerAdapter.setList(answerData)
        binding.answerList.visible()
        binding.tvCountdownTime.visible()
        binding.dialogContent.gone()
        binding.addAttribute.gone()
        binding.tvSure.gone()

        startCountdown()
    }

    private fun startCountdown() {
        // Cancelling an earlier timer keeps two countdowns from racing to the timeout.
        countdownJob?.cancel()
        var remainTime = 10
        binding.tvCountdownTime.text = "${remainTime}s"
        // Shows 10s, then ticks once per second down to 0s; after ten ticks the loop ends and the
        // timeout check runs.
        countdownJob = lifecycleScope.launch {
            while (remainTime > 0) {
                delay(1000L)
                remainTime--
                binding.tvCountdownTime.text = "${remainTime}s"
            }
            // 時間到，未作答則視為錯誤
            if (!answered) {
                // Setting the flag before showing the timeout result blocks a tap that lands
                // during the one-second pause.
                answered = true
                showTimeoutResult()
            }
        }
    }

    private fun showTimeoutResult() {
        // 超時視為錯誤，展示正確選項
        val correctOptionNum = questionList[questionIndex].rightOptionNum
        // rightOptionNum is 1-based, so 3 marks adapter position 2; an out-of-range value such as
        // 0 skips the mark but the quiz still moves on.
        val correctIndex = correctOptionNum - 1
        
        if (correctIndex in 0 until answerAdapter.data.size) {
            val i = answerAdapter.data[correctIndex] as? AnswerOption
            // 正確答案展示
            i?.status = 2
            i?.animateNow = false
            answerAdapter.notifyItemChanged(correctIndex)
        }
        
        // A timeout reveals only the correct option, without the immediate animation, and leaves
        // correctCount unchanged.
        lifecycleScope.launch {
            delay(1000L)
            nextQuestion()
        }
    }

    private fun onAnswerSelected(selectedOption: Int) {
        val correctOptionNum = questionList[questionIndex].rightOptionNum
        // 檢查答案是否正確
        // selectedOption 是從 0 開始的
        // rightOptionNum 是從 1 開始的，需要減 1 轉換為下標
        val correctIndex = correctOptionNum - 1

        // With rightOptionNum 2, tapping position 1 gives 1 + 1 == 2 and counts as correct;
        // tapping position 0 takes the wrong branch.
        if (selectedOption +1 == correctOptionNum) {
            correctCount++
            val data = answerAdapter.data[selectedOption] as? AnswerOption
            // 答對，立即顯示正確圖標並選中
            data?.status = 2
            data?.selected = true
            // animateNow true makes the binder scale the correct icon in with no delay.
            data?.animateNow = true
            answerAdapter.notifyItemChanged(selectedOption)
            
            lifecycleScope.launch {
                delay(1500L)
                nextQuestion()
            }
        } else {
            // 答錯，用戶選中的選項顯示錯誤圖標
            val i = answerAdapter.data[selectedOption] as? AnswerOption
            // Status 1 draws the error icon on the tapped row, and selected highlights it.
            i?.status = 1
            i?.selected = true
            i?.animateNow = false
            answerAdapter.notifyItemChanged(selectedOption)

            // 正確答案展示
            if (correctIndex in 0 until answerAdapter.data.size) {
                val correctData = answerAdapter.data[correctIndex] as? AnswerOption
                correctData?.status = 2
                // With animateNow false the binder delays the correct icon by 500 ms, so it
                // appears after the error icon.
                correctData?.animateNow = false
                answerAdapter.notifyItemChanged(correctIndex)
            }

            // Both branches wait 1.5 seconds so that the marks stay visible before the list is
            // replaced.
            lifecycleScope.launch {
                delay(1500L)
                nextQuestion()
            }
        }
    }

    private fun nextQuestion() {
        // Timeouts also come through here, so the last question ends in showFinalResult however it
        // was closed.
        val nextIndex = questionIndex + 1
        if (nextIndex < questionList.size) {
            showQuestion(nextIndex)
        } else {
            showFinalResult()
        }
    }

    private fun showFinalResult() {
        // Stops a pending countdown from firing a timeout on the finished quiz.
        countdownJob?.cancel()

        // 隐藏问题区域，显示Lottie和结果
        binding.tvCountdownTime.gone()
        binding.answerList.gone()
        binding.tvRemainNum.gone()
        binding.petIconNormal.gone()
        binding.questionTitle.gone()
        
        // 显示去图书馆动画
        binding.lottieResult.visible()
        binding.lottieResult.setAnimation("petFormation/pet_go_library.json")
        binding.lottieResult.playAnimation()
        
        // 调用接口提交答案，获取真实的 upNum
        if (correctCount > 0) {
            // The request is made only when at least one answer was right; its returned upNum
            // fills the panel and the event. The lifecycle check drops a late callback after the
            // page has closed. With zero correct answers no request is made, and 0 is used for
            // both.
            viewModel.answerResearchQuestion(correctCount, 2) {
                // 如果 activity 已经销毁，不再处理回调
                if (isFinishing || isDestroyed) return@answerResearchQuestion
                // 使用接口返回的 upNum 显示结果
                showUpResult(it.upNum)
                // 通知研究首页刷新
                FlowBus.with<ResearchAddNumEvent>("refresh_research_home").post(ResearchAddNumEvent(1, it.upNum))
            }
        } else {
            // 全错时 upNum 为 0
            showUpResult(0)
            // 通知研究首页刷新（upNum 为 0）
            FlowBus.with<ResearchAddNumEvent>("refresh_research_home").post(ResearchAddNumEvent(1, 0))
        }
    }

    /**
     * 显示涨经验结果界面
     * @param upNum 知识点增加的数值
     */
    private fun showUpResultView(upNum: Int) {
        // 切换到结果显示状态
        binding.tvCountdownTime.gone()
        // Hides the same question views as showFinalResult, plus the dialog views, because this
        // path never shows a question.
        binding.answerList.gone()
        binding.tvRemainNum.gone()
        binding.petIconNormal.gone()
        binding.questionTitle.gone()
        
        // 先隐藏结果弹框
        binding.dialogContent.gone()
        binding.addAttribute.gone()
        binding.tvSure.gone()
        
        // 显示Lottie动画
        binding.lottieResult.visible()
        // Plays a different animation from the quiz path before the panel is filled.
        binding.lottieResult.setAnimation("petFormation/pet_consult_expert.json")
        binding.lottieResult.playAnimation()
        
        // 显示结果弹框，带动画效果
        showUpResult(upNum)
    }
    
    /**
     * 显示结果弹框
     * @param upNum 知识点增加的数值
     */
    private fun showUpResult(upNum: Int) {
        binding.dialogContent.visible()
        binding.addAttribute.visible()
        binding.tvSure.visible()
        
        val userInfo = CacheUtils.petInfo
        // 0 to 9 use the zero texts and 10 to 40 the some texts; everything else, including values
        // above 40 and negative values, uses the max texts. For example, 25 picks the some strings
        // and 41 the max strings, and the number itself is shown as given.
        when (upNum) {
            in 0..9 -> {
                binding.dialogContent.text = app.getString(R.string.formation_query_result_zero, userInfo.petName)
                binding.addAttributeNum.text = app.getString(R.string.formation_query_knowledge_add, "$upNum")
                binding.tvSure.text = app.getString(R.string.formation_query_result_zero_btn)
            }
            in 10..40 -> {
                binding.dialogContent.text = app.getString(R.string.formation_query_result_some, userInfo.petName)
                binding.addAttributeNum.text =  app.getString(R.string.formation_query_knowledge_add, "$upNum")
                binding.tvSure.text =  app.getString(R.string.formation_query_result_some_btn)
            }
            else -> {
                binding.dialogContent.text =  app.getString(R.string.formation_query_result_max, userInfo.petName)
                binding.addAttributeNum.text = app.getString(R.string.formation_query_knowledge_add, "$upNum")
                binding.tvSure.text =  app.getString(R.string.formation_query_result_max_btn)
            }
        }
        
        // 等待布局完成后添加动画效果
        if (binding.dialogView.isLaidOut && !binding.dialogView.isLayoutRequested) {
            // The view already has a valid height, so it is pushed down by that height at once,
            // and postLayout is called with an empty block after 500 ms.
            binding.dialogView.translationY = binding.dialogView.height.toFloat()
            binding.dialogView.postDelayed({
                binding.dialogView.postLayout {
                }
            }, 500L)
        } else {
            // The height is not yet known, so the same offset and delayed call wait for the next
            // layout pass.
            binding.dialogView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run once, so later layouts do not push
                    // the dialog down again.
                    v.removeOnLayoutChangeListener(this)
                    binding.dialogView.translationY = binding.dialogView.height.toFloat()
                    binding.dialogView.postDelayed({
                        binding.dialogView.postLayout {
                        }
                    }, 500L)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so that no tick writes to the views after destroy.
        countdownJob?.cancel()
    }

    /**
     * Maps each option's status to the icon: 0 hides it, 1 shows the error icon and 2 the correct
     * icon, scaled in at once or after 500 ms depending on animateNow.
     */
    class AnswerAdapter : ItemBinder<AnswerOption>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_little_classroome_answer
        }

        override fun onBind(viewHolder: CommonViewHolder, data: AnswerOption) {
            val binding = ItemLittleClassroomeAnswerBinding.bind(viewHolder.view)
            binding.answer.text = data.text
            val answerStatus = data.status
            val hasAnimation = data.animateNow
            val isAnsweredCorrect = data.selected
            
            when (answerStatus) {
                // 未作答 (0)
                0 -> {
                    binding.answerStatus.gone()
                }
                // 答错 (1)
                1 -> {
                    // 显示答错的图标
                    binding.answerStatus.setImageResource(R.drawable.ic_answer_error)
                    // animateScaleIn makes the icon visible itself, so this branch needs no
                    // separate visible call.
                    animateScaleIn(binding.answerStatus)
                }
                // 正确答案 (2)
                2 -> {
                    binding.answerStatus.visible()
                    binding.answerStatus.setImageResource(R.drawable.ic_answer_correct)
                    if (hasAnimation) {
                        animateScaleIn(binding.answerStatus)
                    } else {
                        animateScaleIn(binding.answerStatus,500)
                    }
                }
            }

            // selected is set for both right and wrong taps, so the row highlight shows which
            // option the user chose.
            binding.answer.isSelected = isAnsweredCorrect
        }

        /**
         * 图标从无到有缩放变大的动画效果
         */
        fun animateScaleIn(imageView: View,delay:Long = 0) {
            // 初始化scaleY和scaleX为0
            imageView.scaleY = 0f
            // Scale is reset to zero on every bind, so a rebound row animates from nothing again.
            imageView.scaleX = 0f
            imageView.visible()
            
            // 创建缩放动画：从0变到1
            imageView.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setStartDelay(delay)
                .setDuration(500)
                .start()
        }
    }
    
    companion object {
        // Intent extra key for directly showing up result
        const val DIRECT_UP_NUM_KEY = "directUpNum"
        const val QUERY_INFO_KEY = "queryInfo"
        
        /**
         * 启动QueryInformationActivity并直接显示指定的up值
         * @param context 上下文
         * @param data 含知识点增加数值的结果
         */
        fun startWithUpNum(context: Context, data: ConsultantExpertResultBean) {
            val intent = Intent(context, QueryInformationActivity::class.java).apply {
                // Only the up number is passed, so queryInfo stays null and onCreated goes
                // straight to showUpResultView.
                putExtra(DIRECT_UP_NUM_KEY, data.upNum)
            }
            context.startActivity(intent)
        }
        
        /**
         * 启动QueryInformationActivity，传递完整的QueryInformationBean数据
         * @param context 上下文
         * @param queryInformationBean 完整的查阅资料数据Bean
         */
        fun startWithQueryInfo(context: Context, queryInformationBean: QueryInformationBean) {
            val intent = Intent(context, QueryInformationActivity::class.java).apply {
                // Without DIRECT_UP_NUM_KEY, the activity runs the quiz from this bean.
                putExtra(QUERY_INFO_KEY, queryInformationBean)
            }
            context.startActivity(intent)
        }
    }
}
