/*
 * Lists the growth stages with their string resources, which are read through the app context on
 * every access rather than cached.
 */
package model

import com.mc.fastkit.ext.app
import com.solnevik.tomo.R

/**
 * The pet's growth stages in the order it passes them; each has a title and the summary shown
 * while it is still locked.
 */
enum class GrowthStage(private val titleRes: Int, private val lockedTextRes: Int) {
    /**
     * Declaration order is the stage order: isUnlocked compares ordinals, so with the pet in
     * CHILDHOOD (2), SHELL (1) is unlocked and GROWING (3) is not.
     */
    HATCHING(R.string.growth_stage_hatching, R.string.growth_stage_hatching_locked),
    SHELL(R.string.growth_stage_shell, R.string.growth_stage_shell_locked),
    CHILDHOOD(R.string.growth_stage_childhood, R.string.growth_stage_childhood_locked),
    GROWING(R.string.growth_stage_growing, R.string.growth_stage_growing_locked);

    val title: String
        get() = app.getString(titleRes)

    val lockedText: String
        get() = app.getString(lockedTextRes)

    /** A stage is unlocked once the pet has reached it: it is [currentStage] or an earlier one. */
    fun isUnlocked(currentStage: GrowthStage): Boolean = ordinal <= currentStage.ordinal
}
