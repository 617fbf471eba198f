/*
 * Fills a photo card from its type and bitmap when the dialog is created, and wires its three
 * buttons to the callbacks passed in. Type is tested against 2 at each step. With 2 the card gets
 * the hatched title, shows the camera button, and routes the main button to onPetClick. Any other
 * value gets the egg-drawn title and routes to onBack2Detail. Callbacks run after dismiss(), so
 * one that opens another page runs with this card already gone.
 */
package com.solnevik.tomo.pages.pet.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toString
import com.mc.fastkit.utils.ImageUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogEggBornBinding
import java.util.Date

/**
 * "Born" photo card shown after the egg photo is taken.
 *
 * [type] 1: an egg was just obtained; the button goes on to the egg's page ([onBack2Detail]).
 * [type] 2: the egg has hatched; the button hatches the pet ([onPetClick]) and the camera button
 * saves the photo to the album before [onAvatarClick].
 * The close button dismisses and calls [onDismiss]. Every button dismisses the dialog first.
 *
 * @param bitmap the photo cut from the frame on the previous page; null leaves the photo empty
 */
class EggBornDialog(
    context: Context,
    private val type: Int,
    private val bitmap: Bitmap?,
    private val onDismiss: (() -> Unit)? = null,
    private val onBack2Detail: (() -> Unit)? = null,
    private val onAvatarClick: (() -> Unit)? = null,
    private val onPetClick: (() -> Unit)? = null
) : BaseFrameDialog<DialogEggBornBinding, EggBornDialog>(context) {

    override fun onCreated() {
        bitmap?.let { binding.ivPhotoBorn.setImageBitmap(it) }
        // Every type other than 2, not only 1, gets the egg-drawn title.
        binding.tvBornTitle.setText(if (type == 2) R.string.life_born else R.string.egg_draw_complete)
        binding.tvBornDesc.setText(R.string.egg_born_desc)
        // Formatted from the device clock when the dialog is created, not from the time the photo
        // was taken.
        binding.tvBornTime.text = Date().toString("yyyy.MM.dd")
        // The camera (save photo) button only belongs to the hatched card.
        binding.llCameraBtn.visibility = if (type == 2) View.VISIBLE else View.GONE

        binding.ivCameraClose.singleClick {
            dismiss()
            onDismiss?.invoke()
        }
        binding.btnHatchEgg.singleClick {
            dismiss()
            // Uses the same type test as the title, so the button always matches the heading
            // shown.
            if (type == 2) onPetClick?.invoke() else onBack2Detail?.invoke()
        }
        binding.llCameraBtn.singleClick {
            // The save runs before dismissal and before onAvatarClick. With no bitmap nothing is
            // saved, but the callback still runs.
            bitmap?.let { ImageUtils.save2Album(it) }
            dismiss()
            onAvatarClick?.invoke()
        }
    }
}
