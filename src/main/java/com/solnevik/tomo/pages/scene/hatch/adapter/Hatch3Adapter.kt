package com.solnevik.tomo.pages.scene.hatch.adapter

import android.content.Context
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel

/** Scenes of the third hatch stage; its interplay_hatch3 scene moves on from its btnAction. */
class Hatch3Adapter(context: Context, viewModel: HatchSceneViewModel, interactionKey: String) :
    DefaultHatchAdapter(context, viewModel, interactionKey)
