/*
 * Adds tap-to-warm to the stage-two scene on top of the default binding. Taps anywhere on the
 * scene view fill the progress bar in steps, and the fifth tap (5 × 20 = 100) dispatches the
 * scene's trigger key. Warmth is a local captured by the listener, so it starts again from 0 each
 * time the scene is attached.
 */
package com.solnevik.tomo.pages.scene.hatch.adapter

import android.content.Context
import android.widget.ProgressBar
import com.solnevik.tomo.R
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel

/**
 * Scenes of the second hatch stage. On its interplay_hatch2 scene each tap warms the egg: the
 * progressBar fills by [STEP], and once full the scene raises its trigger key.
 */
class Hatch2Adapter(context: Context, viewModel: HatchSceneViewModel, interactionKey: String) :
    DefaultHatchAdapter(context, viewModel, interactionKey) {

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        // Scenes without a trigger key, or without a progressBar, get no tap handler.
        val key = trigger(item) ?: return
        val bar = holder.view.findViewById<ProgressBar>(R.id.progressBar) ?: return
        var warmth = 0
        bar.progress = 0
        holder.view.setOnClickListener {
            // Taps after the bar is full do nothing, so the key is dispatched only once.
            if (warmth >= 100) return@setOnClickListener
            warmth += STEP
            // Scales the percent to the bar's max; with max 1000 and warmth 40 the bar shows 400.
            bar.progress = bar.max * warmth / 100
            if (warmth >= 100) dispatch(item, key)
        }
    }

    private companion object {
        /** Percent of the bar one tap fills. */
        const val STEP = 20
    }
}
