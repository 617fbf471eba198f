/*
 * Shows a dialog built from one AcademicDataBean: it plays the bean's pet animation, sets a title
 * bar whose right icon opens GrowthHandbookActivity and whose back action dismisses, and fills the
 * speech, content and button text. The button is the dialog's only exit that reports back to the
 * caller.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogAcademicNewBinding
import com.solnevik.tomo.ext.setLottieAsset as loadLottie
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity

/**
 * 成就新增弹窗
 */
class AcademicNewDialog(
    context: Context,
    val mAcademicDataBean: AcademicDataBean,
    val onConfirmListener: () -> Unit
) :
    BaseFrameDialog<DialogAcademicNewBinding, AcademicNewDialog>(context) {

    var priority: Int = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreated() {
        binding.petIcon.loadLottie(mAcademicDataBean.petAnimation, true)
        binding.formationTop.setupTitleBar(
            "",
            rightIcon = R.mipmap.iv_title_handle_book,
            showRightIcon = true,
            onRightClick = {
                context.startActivity(Intent(context, GrowthHandbookActivity::class.java))
            },
            onBack = {
                dismiss()
            }
        )

        // An empty petWords hides the whole speech bubble rather than showing it blank; otherwise
        // the text is set and the bubble keeps its layout visibility.
        if (mAcademicDataBean.petWords.isEmpty()){
            binding.petDialog.visibility = View.GONE
        }else{
            binding.tvPetSpeech.text = mAcademicDataBean.petWords
        }

        binding.tvContent.text = mAcademicDataBean.content
        binding.tvBtn.text = mAcademicDataBean.btnName
        binding.tvBtn.onClick{
            // The confirm callback runs before dismiss, so the caller's work happens while the
            // dialog is still showing.
            onConfirmListener.invoke()
            dismiss()
        }
    }
}
