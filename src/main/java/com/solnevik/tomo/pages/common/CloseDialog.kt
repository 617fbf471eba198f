/*
 * Base dialog that hosts a subclass-supplied view in its content area, with a close button that
 * plays the cancel sound and dismisses.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.View
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogCloseBinding
import com.solnevik.tomo.manager.SoundManager

abstract class CloseDialog(context: Context) : BaseFrameDialog<DialogCloseBinding, CloseDialog>(context) {

    override fun onCreated() {
        // The returned view is added as a child here, so it must not already have a parent.
        binding.contentLayout.addView(createContentView())
        binding.closeBtn.onClick {
            SoundManager.play(R.raw.dialog_cancel_btn)
            dismiss()
        }
    }

    abstract fun createContentView(): View

    /** Shows or hides the close button. */
    fun setCloseVisible(visible: Boolean) {
        binding.closeBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
