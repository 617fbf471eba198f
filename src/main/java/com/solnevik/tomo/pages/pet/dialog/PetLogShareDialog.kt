/*
 * Fills a dialog with one grow-log entry's picture, title, time and description, and shares a
 * snapshot of the content layout as an image.
 */
package com.solnevik.tomo.pages.pet.dialog

import android.content.Context
import androidx.core.view.drawToBitmap
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toString
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.pet.GrowLog
import com.solnevik.tomo.databinding.DialogPetLogShareBinding
import com.solnevik.umeng.ShareUtils

class PetLogShareDialog(
    context: Context,
    private val log: GrowLog
) : BaseFrameDialog<DialogPetLogShareBinding, PetLogShareDialog>(context){

    override fun onCreated() {
        with(ImageRequest) { binding.ivImage.load(log.pic) }
        binding.tvTitle.text = log.title
        // createTime is taken as seconds and multiplied by 1000 for the millisecond date
        // conversion, so 60 becomes 60000 ms before formatting.
        binding.tvTime.text = (log.createTime * 1000).toDate().toString("yyyy-MM-dd HH:mm")
        binding.tvContent.text = log.description
        binding.tvShare.singleClick {
            // drawToBitmap captures contentLayout as drawn at click time, so the shared image
            // includes the loaded picture only if it has arrived.
            ShareUtils.image2Wechat(context,binding.contentLayout.drawToBitmap())
        }
        binding.ivClose.singleClick {
            dismiss()
        }
    }
}
