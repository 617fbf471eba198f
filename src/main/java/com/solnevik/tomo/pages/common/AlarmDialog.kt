/*
 * Shows a modal alarm dialog whose title and content replace the layout's text only when
 * non-empty, and whose confirm button closes it.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import com.mc.fastkit.dialog.BindingDialog
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.databinding.DialogAlarmBinding

/**
 * 闹钟警告弹窗
 */
class AlarmDialog(
    context: Context,
    val title: String = "",
    val content: String = ""
    ,private val onConfirm: (() -> Unit)? = null
) : BindingDialog<DialogAlarmBinding, AlarmDialog>(context) {

    override fun onCreated() {
        // Back press and outside taps cannot close it, so the user must press confirm.
        setDismissOnBackPressed(false)
        setDismissOnTouchOutside(false)

        if (title.isNotEmpty()) {
            binding.tvAlarmTitle.text = title
        }

        if (content.isNotEmpty()) {
            binding.tvAlarmContent.text = content
        }

        // Dismisses first, then runs onConfirm if one was given.
        binding.tvAlarmConfirm.singleClick {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
