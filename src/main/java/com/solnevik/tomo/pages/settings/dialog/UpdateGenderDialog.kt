/*
 * Lets the user pick male or female, keeping the choice only as the selected state of two text
 * views, pre-filled from the cached user's sex. Save reads that state back, rejects an empty
 * choice with a toast, and sends 1 or 2 to UserManager. The caller's callback and the dismissal
 * run only in UserManager's completion block.
 */
package com.solnevik.tomo.pages.settings.dialog

import android.content.Context
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogUpdateGenderBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.utils.CacheUtils

class UpdateGenderDialog(context: Context, private val callback: () -> Unit) :
    BaseFrameDialog<DialogUpdateGenderBinding, UpdateGenderDialog>(context) {

    override fun onCreated() {
        // A cached sex other than 1 or 2 leaves both options unselected. Save then shows the
        // prompt until one of them is tapped.
        selectedGender(CacheUtils.getUser().sex)
        binding.tvMale.singleClick {
            selectedGender(1)
        }
        binding.tvFemale.singleClick {
            selectedGender(2)
        }
        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvSave.singleClick {
            updateGender()
        }
    }

    // 1 = male, 2 = female, anything else clears the selection
    private fun selectedGender(gender: Int) {
        when (gender) {
            1 -> {
                binding.tvMale.isSelected = true
                binding.tvFemale.isSelected = false
            }

            2 -> {
                binding.tvMale.isSelected = false
                binding.tvFemale.isSelected = true
            }

            else -> {
                binding.tvMale.isSelected = false
                binding.tvFemale.isSelected = false
            }

        }
    }

    private fun updateGender() {
        // Both flags are never true together, because selectedGender always sets the two views as
        // a pair. So m alone decides between 1 and 2.
        val m = binding.tvMale.isSelected
        val f = binding.tvFemale.isSelected
        if (!m && !f) {
            context.getString(R.string.tips_select_gender).toast()
            return
        }
        UserManager.getInstance().updateGender(if (m) 1 else 2) {
            callback()
            dismiss()
        }
    }
}
