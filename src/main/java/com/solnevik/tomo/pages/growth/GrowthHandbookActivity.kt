/*
 * Shows the growth handbook screen: on creation it maps the cached pet stage code to a
 * GrowthStage, and bindCards tells each of the four stage cards whether its stage is unlocked, as
 * decided by GrowthStage.isUnlocked. The title bar's action finishes the activity.
 */
package com.solnevik.tomo.pages.growth

import android.os.Bundle
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityGrowthHandbookBinding
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.utils.CacheUtils
import model.GrowthStage

class GrowthHandbookActivity : BaseFrameActivity<ActivityGrowthHandbookBinding>() {

    override fun onCreated(savedInstanceState: Bundle?) {
        // The stage is read once here, so a later change to the cached user shows up only if
        // bindCards is called again.
        bindCards(getCurrentStage())
        binding.titleBar.setupTitleBar(title = "") {
            finish()
        }
    }

    fun bindCards(currentStage: GrowthStage) {
        binding.viewHatchingCard.updateStage(GrowthStage.HATCHING, GrowthStage.HATCHING.isUnlocked(currentStage))
        binding.viewShellCard.updateStage(GrowthStage.SHELL, GrowthStage.SHELL.isUnlocked(currentStage))
        binding.viewChildhoodCard.updateStage(GrowthStage.CHILDHOOD, GrowthStage.CHILDHOOD.isUnlocked(currentStage))
        binding.viewGrowingCard.updateStage(GrowthStage.GROWING, GrowthStage.GROWING.isUnlocked(currentStage))
    }

    // Maps the stored pet stage code to a growth stage; unknown codes fall back to SHELL.
    fun getCurrentStage(): GrowthStage {
        return when (CacheUtils.user.petStage) {
            "1" -> GrowthStage.HATCHING
            "2" -> GrowthStage.SHELL
            "3" -> GrowthStage.CHILDHOOD
            "4" -> GrowthStage.GROWING
            else -> GrowthStage.SHELL
        }
    }
}
