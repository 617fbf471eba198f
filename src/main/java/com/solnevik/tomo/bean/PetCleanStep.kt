/*
 * Holds one cleaning step's progress, completion and current flags, and two icon values.
 */
package com.solnevik.tomo.bean

data class PetCleanStep(val step: Int, val name: String, val description: String, val progress: Int = 0,
						val done: Boolean = false, val current: Boolean = false, val completedIcon: Int, val uncompletedIcon: Int);
