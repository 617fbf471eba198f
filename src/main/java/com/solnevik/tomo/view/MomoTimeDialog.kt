/*
 * Dialog that passes its data to the binding's momoView in onCreated and refreshes that view
 * before each show. Confirming dismisses the dialog and then invokes the callback with false.
 */
package com.solnevik.tomo.view

import android.content.Context
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogMomoTimeBinding
import dialog.MomoTimeDialogData as MomoTimeInfo

class MomoTimeDialog(context: Context, data: MomoTimeInfo,  var callback: ((Boolean) -> Unit)? = null) : BaseFrameDialog<DialogMomoTimeBinding, MomoTimeDialog>(context) {
   var data=data
    override fun onCreated() {

        // 绑定数据
       binding.momoView.setData(data)

        // 设置确认回调
        binding.momoView.setOnConfirm {
                dismiss()
            callback?.invoke(false)
        }
    }

    override fun show(title: String?): MomoTimeDialog {
        binding.momoView.refresh();
        return super.show(title)
    }
}
