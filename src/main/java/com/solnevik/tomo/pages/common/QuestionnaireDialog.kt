/*
 * Shows a centered questionnaire prompt that a touch outside cannot dismiss. The close button only
 * plays the cancel sound and dismisses. Both the do-not-remind and fill-in buttons turn the stored
 * reminder off and post false on the questionnaire_update bus before dismissing. Filling in then
 * also opens the questionnaire page with the host context.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.Gravity
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogQuestionnaireBinding
import com.solnevik.tomo.manager.SoundManager
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.widget.web.WebNavigator

class QuestionnaireDialog(@JvmField val hostContext: Context) : BaseFrameDialog<DialogQuestionnaireBinding, QuestionnaireDialog>(hostContext) {

    override fun onCreated() {
        setGravity(Gravity.CENTER)
        setDismissOnTouchOutside(false)
        binding.btnClose.onClick {
            SoundManager.play(R.raw.dialog_cancel_btn)
            dismiss()
        }
        binding.btnNotRemind.onClick {
            UserManager.setQuestionnaireRemind(false)
            FlowBus.with<Boolean>("questionnaire_update").post(false)
            dismiss()
        }
        // The page opens with hostContext, which is passed in at construction, after this dialog
        // has been dismissed.
        binding.btnFillQuestionnaire.onClick {
            UserManager.setQuestionnaireRemind(false)
            FlowBus.with<Boolean>("questionnaire_update").post(false)
            dismiss()
            WebNavigator.openQuestionnaire(hostContext)
        }
    }
}
