/*
 * Shows the knowledge-reserve dialog with the remaining query count, the consultation price and
 * two actions: reading material or asking an expert. Data arrives through updateQueryInformation,
 * which stores the bean and calls refreshRemainTimes to fill the views and attach the click
 * handlers. The reading action asks AcademicResearchModel to record an answer, broadcasts on the
 * "refresh_academic_count" FlowBus key, opens QueryInformationActivity and then closes.
 * observeData listens on that same key and refetches the bean through the model.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.View
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.databinding.DialogPromoteKnowledgeBinding
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.ext.color as resColor
import com.solnevik.tomo.model.AcademicResearchModel
import com.solnevik.tomo.pages.formation.QueryInformationActivity
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent

/**
 * 提升知识弹框
 *
 * @property mAcademicResearchModel AcademicResearchModel
 */
class PromoteKnowledgeDialog(
    context: Context,
    private val mAcademicResearchModel: AcademicResearchModel,
) : BaseFrameDialog<DialogPromoteKnowledgeBinding, PromoteKnowledgeDialog>(context) {

    private var gravity = 0
    private var cancelable = false
    /**
     * Stays null until updateQueryInformation runs, and every view and click handler depends on
     * it.
     */
    private var queryInformation: QueryInformationBean? = null

    fun setCancelable(cancel: Boolean) {
        cancelable = cancel
    }

    fun getGravity(): Int = gravity

    override fun onCreated() {
        MobclickAgent.onEvent(app, "知识储备弹窗")
    }

    fun isCancelable(): Boolean = cancelable

    /**
     * 刷新剩余次数
     *
     */
    fun refreshRemainTimes() {
        // Nothing is shown or clickable before the first bean arrives, because the handlers are
        // attached only inside this block. The click methods can therefore assume queryInformation
        // is set.
        queryInformation?.let { queryInformationBean ->
            val remainTimes = queryInformationBean.limitNum - queryInformationBean.doneNum
            // Clamps at zero: limitNum 5 with doneNum 7 gives -2, which is shown as "(0/5)".
            val remainNum = if (remainTimes < 0) 0 else remainTimes
            val num = "($remainNum/${queryInformationBean.limitNum})"
            binding.tvRemainTimes.text = app.getString(R.string.formation_promote_knowledge_remain_times, num).highlight(
                num,
                context.resColor(R.color.color_ED8350)
            )
            binding.tvCoins.text = queryInformationBean.consultationPrice.toString()
            binding.layoutGoLibrary.onClick { onGoLibraryClick(it) }
            binding.layoutConsultantExpert.onClick { onConsultantExpertClick(it) }
        }
    }

    override fun observeData() {
        super.observeData()
        // The observer is tied to this dialog through observe(this). Any post on this key,
        // including the one from onResearchAnswered, refetches the bean and redraws the counts.
        FlowBus.with<Unit>("refresh_academic_count").observe(this) {
            mAcademicResearchModel.getQueryInformationData(
                listener = {
                    updateQueryInformation(it)
                }
            )
        }
    }

    /**
     * 更新查询信息
     *
     * @param queryInformationBean 知识储备信息
     */
    fun updateQueryInformation(queryInformationBean: QueryInformationBean) {
        this.queryInformation = queryInformationBean
        refreshRemainTimes()
    }

    /**
     * 查阅资料点击
     *
     * @param view View
     */
    private fun onGoLibraryClick(view: View) {
        // The count is used up once doneNum reaches limitNum: at 3/3 the toast shows and no
        // request is sent.
        if (queryInformation!!.doneNum >= queryInformation!!.limitNum) {
            showToast(app.getString(R.string.formation_promote_knowledge_no_times))
            return
        }
        mAcademicResearchModel.answerResearchQuestion(type = 0, rightNum = 1, listener = {
            onResearchAnswered(it)
        })
    }

    /**
     * 答题后处理
     *
     * @param result ConsultantExpertResultBean
     */
    private fun onResearchAnswered(result: ConsultantExpertResultBean) {
        // The broadcast goes out before dismiss so that other observers of this key refresh their
        // counts.
        FlowBus.with<Unit>("refresh_academic_count").post(Unit)
        QueryInformationActivity.startWithQueryInfo(getDialogContext(), queryInformation!!)
        dismiss()
    }

    /**
     * 点击请教专家
     *
     * @param view View
     */
    private fun onConsultantExpertClick(view: View) {
        queryInformation?.let {
            ConsultantExpertDialog(getDialogContext(), it, mAcademicResearchModel).show()
            dismiss()
        }
    }
}
