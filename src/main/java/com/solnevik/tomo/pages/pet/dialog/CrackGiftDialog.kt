/*
 * Shows a gift-acceptance dialog whose accept button closes the dialog and then runs the caller's
 * onConfirm callback.
 */
package com.solnevik.tomo.pages.pet.dialog

import android.content.Context
import com.mc.fastkit.dialog.BindingDialog
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.databinding.DialogCrackGiftBinding

class CrackGiftDialog(context: Context, val onConfirm: () -> Unit) : BindingDialog<DialogCrackGiftBinding, CrackGiftDialog>(context) {
    override fun onCreated() {
        binding.tvAcceptGift.singleClick {
            // dismiss runs before onConfirm, so the callback always runs with this dialog already
            // closed.
            dismiss()
            onConfirm()
        }
    }
}
