/*
 * Shows a dialog that tapping outside or pressing back can't close. Tapping tvFurther dismisses
 * it, and checkListener runs once it is dismissed.
 */
package com.solnevik.tomo.dialog

import android.content.Context
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogBreakShellBinding

class BreakShellDialog(context: Context, val checkListener: () -> Unit) : BaseFrameDialog<DialogBreakShellBinding, BreakShellDialog>(context) {
    override var isDismissOnTouchOutside: Boolean = false

    override var isDismissOnBackPressed: Boolean = false

    var isCancelable: Boolean = false

    override fun onCreated() {
        binding.tvFurther.onClick {
            dismiss()
        }
        // Set as the dismiss listener, so checkListener also runs after the tvFurther tap closes
        // the dialog.
        setOnDismissListener {
            checkListener()
        }
    }
}
