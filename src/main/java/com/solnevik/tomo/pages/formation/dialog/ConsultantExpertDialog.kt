/*
 * Shows the expert-consultation dialog. It logs an analytics event, builds a title with the price
 * and points coloured, and shows the remaining balance from the coin LiveData. Confirm plays a
 * sound and blocks the request when the balance is below consultationPrice. Otherwise it calls the
 * research model, passes the returned goldNum to CoinManager.addCoin, opens
 * QueryInformationActivity with the result and dismisses. Close and cancel only play a sound and
 * dismiss.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity

import com.mc.fastkit.ext.singleClick as click
import com.mc.fastkit.ext.toast as toastText
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.databinding.DialogConsultantExpertBinding
import com.mc.fastkit.ext.color as resColor
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.SoundManager
import com.solnevik.tomo.model.AcademicResearchModel
import com.solnevik.tomo.pages.formation.QueryInformationActivity
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent

/**
 * 咨询专家弹窗
 */
class ConsultantExpertDialog(
    context: Context,
    private val queryInformationBean: QueryInformationBean,
    private val academicResearchModel: AcademicResearchModel,
) : BaseFrameDialog<DialogConsultantExpertBinding, ConsultantExpertDialog>(context) {


    override fun onCreated() {
        setGravity(Gravity.CENTER)
        // Outside taps are ignored, so only the close, cancel or confirm buttons end the dialog.
        setDismissOnTouchOutside(false)
        // Records one event each time the dialog is created.
        MobclickAgent.onEvent(app, "咨询专家")
        setupTitle()
        binding.lvCostCoin.text = "-${queryInformationBean.consultationPrice}"
        binding.btnClose.click {
            SoundManager.play(R.raw.dialog_cancel_btn)
            dismiss()
        }
        binding.btnCancel.click {
            SoundManager.play(R.raw.dialog_cancel_btn)
            dismiss()
        }
        binding.btnConfirm.click {
            SoundManager.play(R.raw.dialog_confirm_btn)
            // A balance that is not yet set counts as zero, so the request is refused while
            // consultationPrice is positive.
            val coin = CoinManager.instance.coinBalance.value ?: 0
            if (coin < queryInformationBean.consultationPrice) { // 如果金币不足提示金币不足
                toastText("金币不足，无法咨询专家")
                return@click
            }
            // Everything in this callback runs only when the model delivers a result; its goldNum
            // reaches addCoin before the activity starts.
            academicResearchModel.consultationExpert { it ->
                CoinManager.instance.addCoin(it.goldNum)
                QueryInformationActivity.startWithUpNum(context, it)
                dismiss()
            }
        }
    }

    override fun bindData() {
        super.bindData()
        // Observed with the dialog as owner; for example, price 50 and balance 80 mark tvRemaining
        // as selected.
        CoinManager.instance.coinBalance.observe(this) { coin ->
            // 更新剩余金币
            binding.tvRemaining.text = coin.toString()
            // 金币满足要求时设为选中状态
            binding.tvRemaining.isSelected = coin >= queryInformationBean.consultationPrice
        }
    }


    /**
     * 设置标题
     */
    fun setupTitle() {
        // For example, price 50 and upNum 3 give "50金币" and "3点". These are inserted into the
        // resource string, then found again by text so they can be coloured.
        val priceText = queryInformationBean.consultationPrice.toString() + "金币"
        val consultText = queryInformationBean.consultationUpNum.toString() + "点"
        val fullText = app.getString(R.string.consultant_expert_dialog_title, priceText, consultText)
        val spannableString = SpannableString(fullText)
        // indexOf takes the first match, so if the template text already contains priceText before
        // the placeholder, that earlier occurrence is coloured.
        val priceStart = spannableString.indexOf(priceText)
        val priceEnd = priceStart + priceText.length
        val consultStart = spannableString.indexOf(consultText)
        val consultEnd = consultStart + consultText.length
        // indexOf returns -1 when the text is not found, and setSpan is skipped in that case.
        if (priceStart >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resColor(R.color.color_ED8350)),
                priceStart, priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (consultEnd >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resColor(R.color.color_ED8350)),
                consultStart, consultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Assigning the SpannableString keeps the colour spans when it is shown in the TextView.
        binding.tvTitle.text = spannableString
    }
}
