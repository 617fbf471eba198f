/*
 * Dialog for picking Alipay or WeChat as the payment channel. Tapping a row passes the matching
 * PayChannelEvent to the optional callback and then dismisses the dialog. With a null callback, a
 * tap only closes it.
 */
package com.solnevik.tomo.pages.settings.dialog

import android.content.Context
import android.view.View
import com.mc.fastkit.ext.singleClick as paddingClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogPayChooseBinding
import com.solnevik.tomo.utils.PayChannel.PayChannelEvent

/**
 * 选择支付弹窗
 **/
class PayChooseDialog(
    context: Context,
    var callback: ((payChannel: PayChannelEvent) -> Unit)? = null
) :
    BaseFrameDialog<DialogPayChooseBinding, PayChooseDialog>(context) {
    private var gravity: Int = 0

    fun getGravity(): Int {
        return gravity
    }

    override fun onCreated() {
        binding.apply {
            llAlipay.paddingClick(::onAlipayClick)
            llWechat.paddingClick(::onWechatClick)
        }
    }

    private fun onAlipayClick(view: View) {
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        callback?.invoke(PayChannelEvent.AlipayEvent)
        dismiss()
    }

    private fun onWechatClick(view: View) {
        callback?.invoke(PayChannelEvent.WechatEvent)
        dismiss()
    }
}
