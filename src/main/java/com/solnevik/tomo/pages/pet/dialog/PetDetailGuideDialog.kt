/*
 * A guide dialog that only shows its bound layout, because onCreated sets no data and adds no
 * listeners.
 */
package com.solnevik.tomo.pages.pet.dialog

import android.content.Context
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogPetDetailGuideBinding

class PetDetailGuideDialog(context: Context): BaseFrameDialog<DialogPetDetailGuideBinding, PetDetailGuideDialog>(context) {
    override fun onCreated() {
    }
}
