/*
 * Runs the exam-result flow for the cached pet as a fixed sequence of screens: a looping animation
 * with a typed pet line, a bottom dialog typing tips in order, an inflated score sheet, the normal
 * pet view, an optional blessing input, and finally a checkout view or a return to another page.
 * Each step moves to the next by replacing the tvSure click handler or the petPrinterText
 * writer-end listener, so the order of screens depends on those handlers being swapped at every
 * stage. The result, interaction id and return target come from the intent extras written by
 * start4. On create, the interaction is fetched in the background, and then the cached interaction
 * is reset and the pet refreshed whether or not the request succeeded.
 */
package com.solnevik.tomo.pages.formation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastText
import com.mc.fastkit.ext.singleClick as setOnClick
import com.mc.fastkit.ext.setHeight
import com.mc.fastkit.ext.visible as show
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.utils.ActivityUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.ExamResult
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityPetGradesBinding
import com.solnevik.tomo.databinding.LayoutGradesDialogViewBinding
import com.solnevik.tomo.databinding.LayoutPetGrades2Binding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.ext.measureHeight
import com.solnevik.tomo.ext.layoutBelow as alignBelow
import com.mc.fastkit.ext.color as getColorRes
import com.solnevik.tomo.ext.attachTo
import com.solnevik.tomo.ext.getParcelableCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.doOnLayout as runAfterLayout
import com.solnevik.tomo.ext.animateOut as runAfterAnimate
import com.solnevik.tomo.ext.setLottieAsset as playLottie
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.view.PrinterTextView

import android.view.animation.DecelerateInterpolator

import ui.LottieAssets

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import checkout.SceneCheckout

import com.solnevik.tomo.widget.DataStore

import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.app

/**
 * 等级考核结果页
 * 流程：动画 → 弹窗 → 成绩单 → 宠物阶段 → 寄语 → 结算页 → 返回原页面
 */
class PetGradesActivity : BaseFrameActivity<ActivityPetGradesBinding>() {

    /**
     * Extra keys shared by start4, which writes them, and the lazy properties below, which read
     * them back.
     */
    companion object {

        const val EXAM_RESULT = "examResult"
        const val INTERACTION_ID = "interactionId"
        const val BACK_ACTIVITY = "backActivity"

        /**
         * The interaction id travels as a String, and a null backActivity leaves the extra out, so
         * the page only closes itself at the end.
         */
        fun start4(
            context: Context,
            examResult: ExamResult,
            interactionId: Int,
            backActivity: Class<out Activity>? = null,
        ) {
            val intent = Intent(context, PetGradesActivity::class.java).apply {
                putExtra(EXAM_RESULT, examResult)
                // Stored as a String because the reader uses getStringExtra; an Int extra would
                // read back as null there and become "".
                putExtra(INTERACTION_ID, interactionId.toString())
                backActivity?.let { putExtra(BACK_ACTIVITY, it) }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing; isQualified is then false and the score block in
     * showResultPage is skipped.
     */
    private val examResult by lazy { intent.getParcelableCompat(EXAM_RESULT, ExamResult::class.java) }
    private val interactionId by lazy { intent.getStringExtra(INTERACTION_ID) ?: "" }

    /** 结算完成后返回到的页面，为空则不跳转 */
    private val backActivity by lazy { intent.getSerializableExtra(BACK_ACTIVITY) as? Class<out Activity> }

    /**
     * Only result 1 counts as qualified; any other value, or a null result, takes the
     * not-qualified texts everywhere.
     */
    private val isQualified get() = examResult?.result == 1

    // 数据
    private val petInfo = CacheUtils.petInfo
    /**
     * Four tips in a fixed order: index 0 opens the dialog, 1 and 2 depend on qualification, and 3
     * goes with the blessing step. Indexes 0–2 size the first dialog and index 3 sizes the
     * blessing layout, so the order matters to both measure functions.
     */
    private val tips by lazy {
        arrayListOf(
            app.getString(R.string.formation_grades_tips, petInfo.petName),
            if (isQualified) app.getString(R.string.formation_grades_qualified_tips1)
            else app.getString(R.string.formation_grades_not_qualified_tips1, petInfo.petName),
            if (isQualified) app.getString(R.string.formation_grades_qualified_tips2, petInfo.petName)
            else app.getString(R.string.formation_grades_not_qualified_tips2, petInfo.petName),
            app.getString(R.string.formation_grades_qualified_tips3, petInfo.petName),
        )
    }

    /**
     * 计算弹窗最大高度
     */
    private fun measureMaxDialogHeight(): Int {
        // Inflates a detached copy of the dialog so measuring never changes the visible dialog's
        // text or button state.
        val temp = LayoutGradesDialogViewBinding.inflate(LayoutInflater.from(context))
        temp.printerText.setAutoHeightMode(PrinterTextView.AutoHeightMode.MAX_HEIGHT)
        var mx = 0
        // Only index 3 qualifies, so with four tips this measures a single layout: input visible,
        // tvSure shown, the other two buttons hidden, which is the state showBlessingInput
        // produces.
        for ((index, tip) in tips.withIndex()) {
            if (index >= 3) {
                temp.printerText.printText(tip)
                temp.inputBlessing.isVisible = true
                temp.inputSureBtn.isVisible = false
                temp.tvSure2.isVisible = false
                temp.tvSure.isVisible = true
                // Keeps the largest height; if no tip qualified the result stays 0.
                val h = temp.root.measureHeight()
                if (mx < h) mx = h
            }
        }
        return mx
    }

    /**
     * 计算前三条文案对应的弹窗最大高度
     */
    private fun measureDialogHeight(): Int {
        val temp = LayoutGradesDialogViewBinding.inflate(LayoutInflater.from(context))
        temp.printerText.setAutoHeightMode(PrinterTextView.AutoHeightMode.MAX_HEIGHT)
        var mx = 0
        for ((index, tip) in tips.withIndex()) {
            // Measures tips 0–2 and keeps the tallest, so heights of 300, 420 and 360 px give 420.
            if (index <= 2) {
                temp.printerText.printText(tip)
                val h = temp.root.measureHeight()
                if (mx < h) mx = h
            }
        }
        return mx
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // 宠物视图
        binding.petIconNormal.loadFromDrawable(PetManager.instance.getSkeletonDrawable(), "daiji"){
            binding.petIconNormal.setSkin(CacheUtils.petInfo.petStage.orEmpty())
        }

        //播放动画
        binding.petIcon.playLottie(
            LottieAssets.pickAsset(
                "petFormation/pet_grades.json",
                "petFormation/pet_grades_adulthood.json",
            ),
            true
        )

        // The right icon opens the growth handbook; the left button just closes this page.
        binding.top.setupTitleBar(
            "",
            rightIcon = R.mipmap.iv_title_handle_book,
            onRightClick = {
                context.startActivity(Intent(context,GrowthHandbookActivity::class.java))
            }, onLeftClick = {
                finish()
            }
        )

        // The first pet line types out first, and its end listener opens the bottom dialog; later
        // steps replace this listener.
        binding.petPrinterText.printText(app.getString(R.string.formation_grades_pet_tips, petInfo.selfOwnerName))
        binding.petPrinterText.setWriterEndListener {
            showDialogView()
        }

        // 弹窗整体高度用各条文案里较高的一条的高度，这样滚动时不会因为内容过长高度改变而闪烁
        binding.dialogView.printerText.setAutoHeightMode(PrinterTextView.AutoHeightMode.PARENT)
        binding.dialogView.printerText.setHeight(0)
        val mxHeight = measureDialogHeight()
        binding.dialogView.root.setHeight(mxHeight)
        binding.bottomConstraint.setHeight(mxHeight)

        // Failures are only logged and passed to the handler, with no toast; the reset and refresh
        // below run after success or failure alike.
        lifecycleScope.launch {
            // 此处请求失败不提示
            try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.fetchInteraction(interactionId)
                }
                if (!response.isSuccess) {
                    HttpExceptionHandler.apiHandle(response)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                HttpExceptionHandler.throwableHandle(e)
                ApiException.build(e).toResponse<Any>()
            }

            UserManager.setPetInteraction(PetInteraction())
            PetManager.instance.refresh()
        }
    }

    /**
     * 0.等级考核结果页
     * */
    private fun showDialogView() {
        // Offsets the dialog by its own height, then types tip 0 once it is laid out.
        binding.dialogView.root.translationY = binding.dialogView.root.height.toFloat()
        binding.dialogView.root.runAfterLayout {
            binding.dialogView.printerText.printText(tips[0])
        }

        // The first tap clears the text and, through runAfterAnimate, opens the score sheet.
        binding.dialogView.tvSure.setOnClick {
            binding.dialogView.printerText.clear()

            binding.dialogView.root.runAfterAnimate {
                showResultPage()
            }
        }
    }

    /**
     * Reached once, because the tvSure handler is replaced below; the ViewStub inflate would throw
     * if it ran a second time.
     */
    private fun showResultPage() {
        binding.top.ivRight.hide()
        binding.top.tvHandBook.hide()
        binding.petGradesBg.show()
        val binding2 = LayoutPetGrades2Binding.bind(binding.petGradesSecond.inflate())

        // The badge is set before the null check, so it shows even when no exam result arrived.
        binding2.qualifiedIcon.setImageResource(if (isQualified) R.drawable.ic_grades_qualified else R.drawable.ic_grades_no_qualified)
        examResult?.let {
            binding2.tvPetName.text = petInfo.petName
            binding2.tvGradesTitle.setText(it.examName)//考试名
            binding2.total.text = it.examScore?.totalScore.toString()//总分
            binding2.sports.text = it.examScore?.sportScore.toString()//体育
            binding2.art.text = it.examScore?.artScore.toString() //艺术
            binding2.culture.text = it.examScore?.cultureScore.toString()//文化
            if (isQualified) {//合格
                binding2.rankTitle.text = app.getString(R.string.formation_rank_title)
                binding2.rank.show()
                // Prefixes the rank, so rank 5 shows as "NO.5".
                binding2.rank.text = "NO." + (it.examScore?.rank.toString())//排名
                // A rate of 0 hides the rate line; any other rate is formatted into the tips
                // string.
                if (it.examScore?.rankRate == 0) {
                    binding2.rankTips.hide()
                } else {
                    binding2.rankTips.text = app.getString(R.string.formation_rank_tips, it.examScore?.rankRate)//排名比率
                }
            } else {
                // When not qualified, the rank slot shows the passing-score text in a muted color
                // and the rate line stays hidden.
                binding2.rankTitle.text = app.getString(R.string.formation_passing_score)
                binding2.rankTips.hide()
                binding2.rank.text = app.getString(R.string.formation_passing_score2)
                binding2.rank.setTextColor(getColorRes(R.color.color_805D4037))
            }
            binding2.tvPetExamType.text =
                if (it.examType == 1) app.getString(R.string.formation_exam_official) else app.getString(R.string.formation_exam_make)//考试类型
            // startTime is multiplied by 1000 before formatting, so it is read as seconds and
            // passed on in milliseconds.
            binding2.tvPetExamTime.text = TimeUtils.milliToYearMonthDay2(it.startTime * 1000)//考试时间
            binding2.tvPetStudyNo.text = CacheUtils.petInfo.petCode.toString()//学号
        }

        binding2.ivPetIcon.setImageResource(petInfo.petIcon)

        //进行打开动画
        binding2.root.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(400)
            .withEndAction { onResultAnimEnd() }
            .start()

        // Blanks the dialog text until the sheet animation ends, and relabels the button for the
        // next step.
        binding.dialogView.printerText.printText("")
        binding.dialogView.tvAgreeText.text = (
            if (isQualified) app.getString(R.string.formation_grades_qualified_btn, petInfo.petName)
            else app.getString(R.string.formation_grades_not_qualified_btn)
        )
        // Replaces the tap handler so the next tap leaves the sheet for the pet stage.
        binding.dialogView.tvSure.setOnClick {
            binding.dialogView.printerText.clear()
            binding.dialogView.root.runAfterAnimate {
                showPetStage()
            }
        }
    }

    /**
     * 结果页打开动画完成后
     * */
    private fun onResultAnimEnd() {
        // Waits for the dialog's layout before typing tip 1, so the text is not written into a
        // view that has not been measured.
        binding.dialogView.root.runAfterLayout {
            printSecondTip()
        }
    }

    /**
     * Drops the sheet and the looping Lottie, shows the skeleton pet and moves the pet dialog
     * below it.
     */
    private fun showPetStage() {
        binding.petGradesBg.hide()
        binding.petGradesSecond.hide()
        binding.petIcon.hide()
        binding.petIcon.cancelAnimation()
        binding.petIconNormal.show()
        binding.petDialog.alignBelow(binding.petIconNormal.id)
        binding.petPrinterText.printText(if (isQualified) app.getString(R.string.formation_grades_qualified_pet_tips, petInfo.selfOwnerName, petInfo.petName, petInfo.petName) else app.getString(R.string.formation_grades_not_qualified_pet_tips, petInfo.selfOwnerName, petInfo.petName))
        binding.dialogView.printerText.printText("")
        // Replaces the opening listener, so the end of this pet line now types tip 2 instead of
        // reopening the dialog.
        binding.petPrinterText.setWriterEndListener {
            petStageWriterEnd()
        }

        binding.dialogView.tvAgreeText.text = (
            if (isQualified) app.getString(R.string.formation_grades_qualified_btn2, petInfo.petName)
            else app.getString(R.string.formation_grades_not_qualified_btn2)
        )
        // The next tap moves on to the comment step.
        binding.dialogView.tvSure.setOnClick {
            binding.dialogView.printerText.clear()
            binding.dialogView.root.runAfterAnimate {
                showCommentDialog()
            }
        }
    }

    /**
     * 宠物文案打印完成后，弹窗打印第三条文案
     */
    private fun petStageWriterEnd() {
        binding.dialogView.root.runAfterLayout {
            printThirdTip()
        }
    }

    /**
     *  3、第三次弹窗
     * */
    private fun showCommentDialog() {
        // Switches the dialog to the height measured for tip 3 with the input shown, and offsets
        // it by that height.
        val height = measureMaxDialogHeight()
        binding.dialogView.root.setHeight(height)
        binding.dialogView.root.setTranslationY(height.toFloat())
        binding.petGradesSecond.hide()
        binding.dialogView.printerText.alignBelow(binding.dialogView.inputSureBtn.id)
        binding.petPrinterText.printText(if (isQualified) app.getString(R.string.formation_grades_qualified_pet_tips2, petInfo.selfOwnerName, petInfo.petName) else app.getString(R.string.formation_grades_not_qualified_pet_tips2, petInfo.selfOwnerName, petInfo.petName))
        binding.dialogView.printerText.printText("")
        // When the pet line ends, enterFourtyPrint shows the two choices and types tip 3.
        binding.petPrinterText.setWriterEndListener {
            enterFourtyPrint()
        }
        // tvSure2 skips the comment and goes straight to checkout; inputSureBtn opens the blessing
        // input.
        binding.dialogView.tvSure2.setOnClick {
            startCheckout()
        }

        binding.dialogView.inputSureBtn.setOnClick {
            showBlessingInput()
        }
    }

    /**
     * 开始结算页
     * */
    private fun startCheckout() {
        // When create returns null, the page closes and returns directly, the same end as
        // finishToBackActivity, which the checkout view calls when it completes.
        val pageView = SceneCheckout.create("SCENE_TYPE_EXAM", isQualified) { finishToBackActivity() }
        if (pageView != null) {
            attachTo(binding.flCheckOut, pageView)
        } else {
            finish()
            backActivity?.let { ActivityUtils.startActivity(context, it) }
        }
    }

    /**
     * 显示寄语输入框
     * */
    private fun showBlessingInput() {
        // The insets listener is installed only here, so the keyboard moves the dialog only once
        // the input is shown.
        binding.dialogView.inputBlessing.show()

        setupInsetsListener()

        // tvSure now submits the comment, and tvSure2 and inputSureBtn are hidden.
        binding.dialogView.tvSure.show()
        binding.dialogView.tvSure2.hide()
        binding.dialogView.inputSureBtn.hide()
        binding.dialogView.tvAgreeText.text = app.getString(R.string.confirm)
        binding.dialogView.printerText.alignBelow(binding.dialogView.inputBlessing.id)
        binding.dialogView.tvSure.setOnClick {
            val content = binding.dialogView.inputBlessing.text.toString()
            // Second check behind the disabled button state: blank input shows a toast and sends
            // nothing.
            if (content.isEmpty()) {
                showToast(R.string.formation_grades_no_write_comments)
                return@setOnClick
            }

            lifecycleScope.launch {
                // Without an exam result there is no id to submit against, so the tap does
                // nothing.
                val examResult = this@PetGradesActivity.examResult ?: return@launch
                val payload = try {
                    val response = withContext(Dispatchers.IO) {
                        DataStore.apiService.submitComment(examResult.id.toString(), content)
                    }
                    // A failed response shows its message only when the handler did not deal with
                    // it, and an empty message shows nothing.
                    if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                        val msg = response.msg
                        if (!msg.isNullOrEmpty()) showToastText(msg)
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Network errors show the generic toast unless the handler took them.
                    if (!HttpExceptionHandler.throwableHandle(e)) showToast(R.string.tips_net_err)
                    ApiException.build(e).toResponse()
                }

                // Only success opens checkout; on failure the input stays so the user can retry.
                if (payload.isSuccess)  startCheckout()

            }
        }


        // Sets the initial state before any typing; the text listener keeps it in sync after that.
        updateSureButtonState()


        binding.dialogView.inputBlessing.doAfterTextChanged {
            updateSureButtonState()
        }
    }

    /**
     * 监听键盘弹出，弹窗向上滚动
     * */
    private fun setupInsetsListener() {
        // With the keyboard at 800 px and no content padding, the dialog moves to -800 px; once
        // the keyboard hides it goes back to 0. The insets are returned unchanged so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dialogView.root) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

            v.translationY = if (isKeyboardVisible) {
                -imeInsets.bottom.toFloat() + findViewById<View>(android.R.id.content).paddingBottom
            } else {
                0f
            }
            insets
        }
    }


    /**
     * 更新“确定”按钮状态：寄语为空时不可点击，有内容时可点击并高亮
     * */
    private fun updateSureButtonState() {
        // A non-empty text enables tvSure with the highlight color; an empty one disables it in
        // grey. tvAgreeText's selected state is the reverse: it is selected only when the text is
        // empty.
        val text = binding.dialogView.inputBlessing.text

        val isEmpty = text.isNullOrEmpty()


        if (!isEmpty) {
            binding.dialogView.tvSure.setEnabled(true)
            binding.dialogView.tvSure.setContentColor(getColorRes(R.color.color_D8703D))
            binding.dialogView.tvAgreeText.setSelected(false)
        } else {
            binding.dialogView.tvSure.setEnabled(false)
            binding.dialogView.tvSure.setContentColor(getColorRes(R.color.color_CCD6DF))
            binding.dialogView.tvAgreeText.setSelected(true)
        }
    }

    /**
     * 4、第四次弹窗
     * */
    private fun enterFourtyPrint() {
        // Shows the comment and skip choices, hides tvSure, then types tip 3 after layout.
        binding.dialogView.inputSureBtn.show()
        binding.dialogView.tvSure2.show()
        binding.dialogView.tvSure.hide()
        binding.dialogView.root.runAfterLayout {
            printFourthTip()
        }
    }


    /**
     * Indexes follow the order of tips: 3 here, 2 and 1 in the two below.
     */
    private fun printFourthTip() {
        binding.dialogView.printerText.printText(tips[3])
    }

    private fun printThirdTip() {
        binding.dialogView.printerText.printText(tips[2])
    }

    private fun printSecondTip() {
        binding.dialogView.printerText.printText(tips[1])
    }

    /**
     * 结算完成后关闭页面并回到原页面
     */
    private fun finishToBackActivity() {
        // Closes this page first; with no backActivity, nothing else is started.
        finish()
        backActivity?.let { ActivityUtils.startActivity(context, it) }
    }
}
