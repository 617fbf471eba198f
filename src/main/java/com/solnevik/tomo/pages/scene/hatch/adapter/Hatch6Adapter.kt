package com.solnevik.tomo.pages.scene.hatch.adapter

import android.content.Context
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel

/** Scenes of the shell break (interplay_break_shell), moved on by their buttons. */
class Hatch6Adapter(context: Context, viewModel: HatchSceneViewModel, interactionKey: String) :
    DefaultHatchAdapter(context, viewModel, interactionKey)
