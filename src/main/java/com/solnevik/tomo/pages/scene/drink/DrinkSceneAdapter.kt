/*
 * Turns tilt readings into a pour outcome for the drink scenes. attach keeps the current scene and
 * its bar only when it is the pour scene, and setProgress ignores readings at any other time. The
 * bar keeps the peak tilt. The outcome is dispatched once, when the phone first falls back below
 * UPRIGHT after the peak reached it, and pourItem is then cleared so later readings are dropped.
 */
package com.solnevik.tomo.pages.scene.drink

import android.content.Context
import com.solnevik.tomo.R
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.interplayScene.base.view.DynamicCustomProgressBar

/**
 * Scenes of the drink scene (DrinkSceneActivity). On the pour scene (the one whose outcomes are
 * [FoodSelector]s) the phone's tilt pours: the bar holds the most poured so far, and once the phone
 * is back upright the amount decides the outcome: inside the bar's green range
 * "water_pouring_succ", above it "water_pouring_failed_more", below it "water_pouring_failed_less".
 */
class DrinkSceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context) {

    private var pourItem: SceneItem? = null
    private var pourBar: DynamicCustomProgressBar? = null

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        // Attaching any other scene sets this to null, so readings that arrive after the pour
        // scene has gone do nothing.
        pourItem = item.takeIf { it.config.buttons.any { button -> button is FoodSelector } }
        pourBar = pourItem?.let { holder.view.findViewById(R.id.progressBar) }
    }

    /** The tilt as a percentage (0 upright, 100 on its side) while the pour scene is shown. */
    fun setProgress(progress: Float) {
        val item = pourItem ?: return
        val bar = pourBar ?: return
        // The bar only rises, so it shows the peak and the outcome is judged from that peak.
        if (progress > bar.progress) bar.progress = progress
        // Returns while the phone is still tilted, and also when the peak never reached UPRIGHT,
        // so a phone that was never tipped does not end the scene.
        if (progress >= UPRIGHT || bar.progress < UPRIGHT) return
        // Cleared before dispatch so that one pour yields exactly one outcome.
        pourItem = null
        // The peak as a fraction compared with okRange. A peak of 45 gives 0.45, which succeeds
        // with a range of 0.3 to 0.6.
        val poured = bar.progress / 100
        dispatch(item, when {
            poured < bar.okRange.first -> "water_pouring_failed_less"
            poured > bar.okRange.second -> "water_pouring_failed_more"
            else -> "water_pouring_succ"
        })
    }

    private companion object {
        /** Below this the phone counts as upright (no water flows). */
        const val UPRIGHT = 10f
    }
}
