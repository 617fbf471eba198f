/*
 * Binds hatch scenes after the base adapter. A scene whose config.extra is a String gets its
 * btnAction labelled and wired to dispatch that string. Any scene with an action leading to
 * scene_last_click reports the interaction through the view model, once per adapter. Subclasses
 * use trigger to find the same key when they raise it another way.
 */
package com.solnevik.tomo.pages.scene.hatch.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel

/**
 * Scenes of the hatch scene (HatchSceneActivity). A scene whose config carries a trigger key
 * ([com.solnevik.tomo.interplayScene.base.model.SceneConfig.extra]) raises it from its layout's
 * btnAction, which shows the scene's first button text. Once the last scene (the one leading to
 * "scene_last_click") is shown, the interaction [interactionKey] is reported as completed.
 */
open class DefaultHatchAdapter(
    context: Context,
    val viewModel: HatchSceneViewModel,
    val interactionKey: String,
) : SceneAdapter<SceneHolder, SceneItem>(context) {

    /**
     * Keeps the report to one per adapter instance, even when the last scene is attached again.
     */
    private var completed = false

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        // When extra is not a String, btnAction keeps whatever the layout gives it.
        trigger(item)?.let { key ->
            holder.view.findViewById<TextView>(R.id.btnAction)?.run {
                // Shows empty text when the scene has no buttons.
                text = item.config.buttons.firstOrNull()?.text.orEmpty()
                singleClick { dispatch(item, key) }
            }
        }
        // Reported as soon as the last scene is attached, before any tap on it.
        if (!completed && item.actions.any { it.second == "scene_last_click" }) {
            completed = true
            viewModel.interactionCompleted(interactionKey)
        }
    }

    /** The key scene [item] raises itself, null when it moves on by its buttons. */
    protected fun trigger(item: SceneItem): String? = item.config.extra as? String
}
