/*
 * Wraps the checkout view in a dialog. The view's action button only dismisses the dialog. The
 * dismiss listener set in onCreated then runs onActionClick, so the caller's callback comes after
 * the dialog closes rather than at the moment of the press.
 */
package com.solnevik.tomo.view.scene

import android.content.Context
import com.mc.fastkit.dialog.XDialog
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogSceneCheckoutBinding
import checkout.SceneCheckoutData

class SceneCheckoutDialog(context: Context, var data: SceneCheckoutData, var onActionClick: (() -> Unit)? = null) :
    BaseFrameDialog<DialogSceneCheckoutBinding, SceneCheckoutDialog>(context) {

    private fun dismissDialog() {
        dismiss()
    }

    private fun notifyDismissed(it: XDialog<*>) {
        onActionClick?.invoke()
    }

    override fun onCreated() {
        binding.checkoutView.bindData(data)
        binding.checkoutView.onActionClick = { dismissDialog() }
        setOnDismissListener { notifyDismissed(it) }
    }
}
