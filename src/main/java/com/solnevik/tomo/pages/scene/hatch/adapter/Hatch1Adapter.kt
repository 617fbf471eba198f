package com.solnevik.tomo.pages.scene.hatch.adapter

import android.content.Context
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel

/** Scenes of the first hatch stage; its interplay_hatch1 scene moves on from its btnAction. */
class Hatch1Adapter(context: Context, viewModel: HatchSceneViewModel, interactionKey: String) :
    DefaultHatchAdapter(context, viewModel, interactionKey)
