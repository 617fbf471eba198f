package com.solnevik.tomo.bean

import com.solnevik.tomo.bean.pet.PetInteraction

/**
 * description:任务研究返回结果bean
 */
data class PetResearchResultBean(val petInteraction: PetInteraction?)
