/*
 * Shows a non-focusable loading animation that stays up for at least showMinMills. show stamps the
 * time, and dismiss without an explicit delay extends the close to cover the remaining minimum.
 * The animation plays on resume and pauses on pause.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.WindowManager
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.tomo.databinding.DialogLoadingBinding

/**
 * Loading加载弹窗
 */
class LoadingDialog(
    context: Context,
    private val showMinMills: Long = 250L //至少显示的ms数
) : BindingDialog<DialogLoadingBinding, LoadingDialog>(context) {

    /**
     * This stays 0 until show, so a dismiss before any show sees a huge elapsed time and closes
     * without extra delay.
     */
    private var whenShowMills = 0L //show的时间戳

    override fun onCreated() {
        //窗口不获取焦点
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun onResume() {
        //启动动画
        binding.ivLoading.playAnimation()
        super.onResume()
    }

    override fun onPause() {
        //暂停动画
        binding.ivLoading.pauseAnimation()
        super.onPause()
    }

    override fun dismiss(delay: Long) {
        val showingMills = System.currentTimeMillis() - whenShowMills
        // Example: shown 100 ms ago with the default 250 and dismiss(0) gives super.dismiss(150).
        // A positive delay is passed through unchanged, even when it is shorter than the minimum.
        if (delay <= 0 && showingMills < showMinMills) {
            //显示时间不足 showMinMills 时延迟关闭
            super.dismiss(showMinMills - showingMills)
        } else {
            super.dismiss(delay)
        }
    }

    override fun show(tag: String?): LoadingDialog {
        whenShowMills = System.currentTimeMillis()
        return super.show(tag)
    }
}
