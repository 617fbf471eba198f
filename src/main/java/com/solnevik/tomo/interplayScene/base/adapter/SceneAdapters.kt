/*
 * Three named adapters that keep the base behaviour, each fixed to plain SceneHolder and
 * SceneItem; only the milk adapter adds state.
 */
package com.solnevik.tomo.interplayScene.base.adapter

import android.content.Context
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.SceneItem

/** Scenes of the pet on stand-by (PetStandBySceneActivity). */
class PetSceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context)

/** Scenes built from an interaction's plots (CommonSceneActivity). */
class CommonSceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context)

/** Scenes of the milk feeding (MilkSceneActivity); [onTriggerListener] hears the scenes' own triggers. */
class MilkSceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context) {
    /**
     * Set by the owner; nothing in the base adapter calls it.
     */
    var onTriggerListener: ((Any) -> Unit)? = null
}
