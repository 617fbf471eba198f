/*
 * Shows a bottom sheet with a transparent background that offers two image sources: taking a photo
 * or picking from the album. Each choice closes the dialog before running its callback, and
 * tapping the mask or the area outside the sheet only closes it.
 */
package com.solnevik.tomo.pages.state

import android.content.Context
import android.graphics.Color
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.tomo.databinding.DialogStateBottomBinding

/**
 * 状态页 - 选择图片方式 BottomSheet Dialog
 */
class StateBottomDialog(
    context: Context,
    private val onTakePhoto: () -> Unit,
    private val onSelectAlbum: () -> Unit
) : BindingDialog<DialogStateBottomBinding, StateBottomDialog>(context) {

    override fun onCreated() {
        bgColor = Color.parseColor("#00000000")
        setDismissOnTouchOutside(true)

        binding.viewMask.setOnClickListener { dismiss() }

        // Dismissing first lets the callback open a camera or gallery screen without this dialog
        // still showing.
        binding.tvTakePhoto.setOnClickListener {
            dismiss()
            onTakePhoto.invoke()
        }

        binding.tvSelectAlbum.setOnClickListener {
            dismiss()
            onSelectAlbum.invoke()
        }
    }
}
