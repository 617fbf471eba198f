/*
 * Shows one class question as a list of answer options and sends the first tap to the caller's
 * answer handler. The answered flag is shared by the click listener and the callback: it blocks
 * further taps until the callback reports back, and a null result clears it so another option can
 * be tried. A non-null result goes to showResult, which marks every option and reveals the gain
 * and the closing button.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.bean.pet.PetStudyQuestionBean
import com.solnevik.tomo.databinding.DialogPetLittleClassroomBinding
import com.solnevik.tomo.pages.formation.AnswerOption
import com.solnevik.tomo.pages.formation.QueryInformationActivity

/**
 * The class's question: its title and options. A tapped option (numbered from 1) goes to
 * [onAnswer], which hands back the server's verdict (null when none came, and the option can be
 * tapped again): the tapped and the right option show it, the attribute gained shows, and the
 * button closes the dialog.
 */
class PetLittleClassroomDialog(
    context: Context,
    private val question: PetStudyQuestionBean,
    private val onAnswer: (optionNum: Int, done: (PetStudyAnswerQuestion?) -> Unit) -> Unit,
) : BaseFrameDialog<DialogPetLittleClassroomBinding, PetLittleClassroomDialog>(context) {

    private val options = question.options.orEmpty().map { AnswerOption(it) }
    private val adapter by lazy { CommonAdapter().register(QueryInformationActivity.AnswerAdapter::class.java) }
    private var answered = false

    override fun onCreated() {
        binding.dialogContent.text = question.title
        binding.answerList.layoutManager = LinearLayoutManager(context)
        binding.answerList.adapter = adapter
        adapter.setList(options)
        binding.addAttribute.isVisible = false
        binding.tvSure.isVisible = false
        binding.tvSure.onClick { dismiss() }
        adapter.setOnItemClickListener { _, position ->
            if (answered) return@setOnItemClickListener
            answered = true
            // Positions start at 0 while option numbers start at 1, so the third row sends 3.
            onAnswer(position + 1) { result -> if (result == null) answered = false else showResult(position, result) }
        }
    }

    private fun showResult(position: Int, result: PetStudyAnswerQuestion) {
        options.forEachIndexed { i, option ->
            option.status = if (i + 1 == result.rightOptionNum) 2 else if (i == position) 1 else 0
            option.selected = i == position
            option.animateNow = i == position
        }
        adapter.notifyDataSetChanged()
        val (icon, name) = when (result.effectType) {
            1 -> R.drawable.ic_formation_sports to R.string.formation_grades_sport
            2 -> R.drawable.ic_formation_art to R.string.formation_grades_art
            else -> R.drawable.ic_formation_culture to R.string.formation_grades_culture
        }
        binding.addAttributeIcon.setImageResource(icon)
        binding.addAttributeText.setText(name)
        binding.addAttributeNum.text = "+${result.upNum}"
        // The gain row shows only for a positive upNum, but the button always appears so the
        // dialog can be closed.
        binding.addAttribute.isVisible = result.upNum > 0
        binding.tvSure.isVisible = true
    }
}
