/*
 * Feeds a flow of study home beans into a FormationHomeModel by passing each emitted value to
 * putPetStudyHomeBean.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyHomeBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Private, so only code in this file can create it.
 */
private class PetStudyHomeCollector(private val model: FormationHomeModel) :
    FlowCollector<PetStudyHomeBean> {
    override suspend fun emit(value: PetStudyHomeBean) {
        model.putPetStudyHomeBean(value)
    }

}
