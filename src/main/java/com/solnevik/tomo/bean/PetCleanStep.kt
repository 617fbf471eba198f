package com.solnevik.tomo.bean

/**
 * Only progress and the two flags have defaults; both image values must be passed.
 */
data class PetCleanStep(val step: Int, val name: String, val description: String, val progress: Int = 0,
						val isCompleted: Boolean = false, val isCurrent: Boolean = false, val imageCompleted: Int, val imageNotCompleted: Int);
