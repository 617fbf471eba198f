/*
 * Carries no data; screens switch on these constants, and FormationHomeActivity's PetHelper shows
 * the advancing pet for both FLUTER states.
 */
package com.solnevik.tomo.model

/** What the school home shows for the pet, as FormationHomeModel works it out from the study home. */
enum class PetHomeState {
    STATE_NOT_ENROLLED,
    STATE_NORMAL,
    STATE_AWAITING_INSPECTION,
    STATE_EXAM,
    STATE_STUDY,
    STATE_STUDY_HAS_QUESTION,
    STATE_STUDY_ANSWER_QUESTION,
    STATE_STUDY_FLUTER,
    STATE_NORMAL_FLUTER
}
