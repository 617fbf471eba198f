/*
 * Shows a dimmed banner dialog that closes on an outside tap; tapping anywhere on its root closes
 * it and then runs onViewReport, while the close icon only closes it.
 */
package com.solnevik.tomo.pages.diary

import android.content.Context
import android.graphics.Color
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogDiaryReportBannerBinding

class DiaryReportBannerDialog @JvmOverloads constructor(
    context: Context, private val year:Int, private val onViewReport: () -> Unit
) : BaseFrameDialog<DialogDiaryReportBannerBinding, DiaryReportBannerDialog>(context) {

    override fun onCreated() {
        bgColor = Color.parseColor("#80000000")
        isDismissOnTouchOutside = true
        binding.apply {

            tvAiReportMonth.text = "${year}月"

            // 查看报告按钮点击事件
            root.singleClick {
                // Dismissing first means the banner is already closing when the callback runs.
                dismiss()
                onViewReport()
            }
            // 关闭按钮点击事件
            ivclose.singleClick {
                dismiss()
            }
        }
    }
}
