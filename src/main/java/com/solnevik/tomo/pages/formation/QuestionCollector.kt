/*
 * Shows each emitted answer in the petQuestion view: the resolved copy goes into the dialog text,
 * and then an animation is picked for the pet icon.
 */
package com.solnevik.tomo.pages.formation

import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.ext.resolve
import kotlinx.coroutines.flow.FlowCollector

class QuestionCollector(private val activity: FormationHomeActivity) : FlowCollector<PetStudyAnswerQuestion> {
    private suspend fun showQuestion(it: PetStudyAnswerQuestion) {
        activity.binding.petQuestion.tvPetDialog.setText(it.copywriting.resolve())
        // The answer's own spine animation is used when animationExit accepts it; otherwise
        // isRight picks one of two fixed animations.
        if (activity.binding.petQuestion.petIcon.animationExit(it.spine)) {
            activity.binding.petQuestion.petIcon.setAnimation(it.spine)
        } else if (it.isRight) {
            activity.binding.petQuestion.petIcon.setAnimation("kaixin")
        } else {
            activity.binding.petQuestion.petIcon.setAnimation("beishang")
        }
    }

    override suspend fun emit(value: PetStudyAnswerQuestion) {
        showQuestion(value)
    }
}
