/*
 * Shows the success dialog after a pet moves up a grade. The button only dismisses, while
 * observeData collects petStudyHomeFlow in lifecycleScope, so each emission rewrites the grade
 * labels and icon through updateStudyInfo until that scope ends.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.mc.fastkit.ext.singleClick as oClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.databinding.DialogFurtherSuccessBinding
import com.mc.fastkit.utils.ResourceUtils.getDrawableIdByName
import com.solnevik.tomo.manager.AppStateManager

import kotlinx.coroutines.launch

class PetFurtherSuccessDialog(context: Context) : BaseFrameDialog<DialogFurtherSuccessBinding, PetFurtherSuccessDialog>(context){

    var themeRes = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreated() {
        binding.tvFurther.oClick {
            onFurtherClicked(it)
        }
    }

    private fun onFurtherClicked(it: View) {
        dismiss()
    }

    override fun observeData() {
        super.observeData()
        lifecycleScope.launch {
            AppStateManager.getInstance().petStudyHomeFlow.collect { bean ->
                updateStudyInfo(bean)
            }
        }
    }

    private fun updateStudyInfo(bean: PetStudyHomeBean) {
        bean.petStudy?.let {
            // Stage values other than 1 and at most 4 put the first 2 characters in gradesName and
            // the rest in className, others split after 3; a 5-character name at stage 2 splits 2
            // and 3. Names no longer than the prefix go wholly into className with gradesName
            // empty.
            if (it.stage != 1 && it.stage <= 4) {
                if (it.gradeName.length > 2) {
                    binding.gradesName.text = it.gradeName.substring(0, 2)
                    binding.className.text = it.gradeName.substring(
                        2, it.gradeName.length
                    )
                } else {
                    binding.gradesName.text = ""
                    binding.className.text = it.gradeName
                }
            } else {
                if (it.gradeName.length > 3) {
                    binding.gradesName.text = it.gradeName.substring(0, 3)
                    binding.className.text = it.gradeName.substring(
                        3, it.gradeName.length
                    )
                } else {
                    binding.gradesName.text = ""
                    binding.className.text = it.gradeName
                }
            }

            // Only the enabled icon is looked up; 0 means no drawable by that name, so grade 1's
            // enabled icon is used.
            val imageName = "icon_grades_${it.gradeId}_enable"
            var imageRes = getDrawableIdByName(imageName)
            if (imageRes == 0) {
                imageRes = R.drawable.icon_grades_1_enable
            }
            binding.classIcon.setImageResource(imageRes)
        }
    }
}
