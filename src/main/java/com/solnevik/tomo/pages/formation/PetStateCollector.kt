/*
 * Applies each emitted pair of pet home state and study data to FormationHomeActivity. Every
 * emission first clears the agreed flag and refreshes the pet helper and the pet info. It then
 * shows the screen for the state, notifies the activity of the change, and finally applies any
 * dressed-up ornament.
 */
package com.solnevik.tomo.pages.formation

import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.model.PetHomeState
import kotlinx.coroutines.flow.FlowCollector

class PetStateCollector(private val activity: FormationHomeActivity) :
    FlowCollector<Pair<PetHomeState, PetStudyHomeBean>> {
    private suspend fun handleState(it: Pair<PetHomeState, PetStudyHomeBean>) {
        activity.setAgreed(false)
        activity.petHelper.updateState(it.first)
        activity.updatePetInfo(petStudy = it.second.petStudy, petDetail = it.second.petDetail)
        // Each study sub-state shows the studying screen first and then adds a question or further
        // view on top. The FLUTER states skip the further view when petDetail is null.
        when (it.first) {
            PetHomeState.STATE_NOT_ENROLLED -> activity.showEnrollState()
            PetHomeState.STATE_NORMAL -> activity.showNormalStateFromPet(it.second)
            PetHomeState.STATE_AWAITING_INSPECTION -> activity.showInspectionStateFromPet(it.second)
            PetHomeState.STATE_EXAM -> activity.showExamState(it.second)
            PetHomeState.STATE_STUDY -> activity.showStudyingStateFromPet(it.second)
            PetHomeState.STATE_STUDY_HAS_QUESTION -> {
                activity.showStudyingStateFromPet(it.second)
                activity.showPetQuestion()
            }
            PetHomeState.STATE_STUDY_ANSWER_QUESTION -> {
                activity.showStudyingStateFromPet(it.second)
                activity.showStudyQuestion()
            }
            PetHomeState.STATE_STUDY_FLUTER -> {
                activity.showStudyingStateFromPet(it.second)
                it.second.petDetail?.let { detail ->
                    activity.showFurtherState(detail)
                }
            }
            PetHomeState.STATE_NORMAL_FLUTER -> {
                activity.showNormalStateFromPet(it.second)
                it.second.petDetail?.let { detail ->
                    activity.showFurtherState(detail)
                }
            }
        }
        activity.onPetHomeStateChanged(it.first)
        // Runs after the state screen is shown; with no dress-up or no ornament, the widget's
        // current ornament is left as it is.
        it.second.petDressUp?.ornament?.let {
            activity.binding.petClassroom.widgetView.setOrnamentById(it.id)
        }
    }

    override suspend fun emit(value: Pair<PetHomeState, PetStudyHomeBean>) {
        handleState(value)
    }
}
