/*
 * Shows a short confirmation after a diary is saved. It plays either a Lottie animation that
 * dismisses the dialog when it ends, or shows a title that dismisses it after two seconds. A tap
 * anywhere also dismisses it. Since several of these paths can call dismiss, the dismiss listener
 * runs onDismissCallback at most once.
 */
package com.solnevik.tomo.pages.diaryV2

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogDiarySaveBinding
import com.mc.fastkit.dialog.XDialog
import com.solnevik.tomo.ext.doOnComplete as doOnAnimationEnd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveDiaryDialog(
    context: Context,
    var showSuccessAnimation: Boolean = true,
    var onDismissCallback: (() -> Unit)? = null
) : BaseFrameDialog<DialogDiarySaveBinding, SaveDiaryDialog>(context) {
    /**
     * This is public and never reset here. Setting it back to false lets the next dismiss run the
     * callback again.
     */
    var callbackInvoked = false

    override fun onCreated() {
        if (showSuccessAnimation) {
            binding.tvCardTitle.visibility = View.GONE
            binding.lottie.run {
                visibility = View.VISIBLE
                playAnimation()
                doOnAnimationEnd { dismiss() }
            }
        } else {
            binding.tvCardTitle.visibility = View.VISIBLE
            binding.lottie.visibility = View.GONE
            lifecycleScope.launch {
                // The delay is two seconds in milliseconds. It can finish after a tap has already
                // dismissed the dialog.
                delay(2_000)
                dismiss()
            }
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        // Invoke the callback only once, on the first dismiss
        setOnDismissListener(object : OnDismissListener { override fun onDismiss(dialog: XDialog<*>) {
            if (!callbackInvoked) {
                callbackInvoked = true
                onDismissCallback?.invoke()
            }
        } })
    }
}
