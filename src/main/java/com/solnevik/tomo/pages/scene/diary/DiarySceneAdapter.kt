/*
 * Binds each diary scene after the base adapter's own binding by splitting the scene's images list
 * by element type. Pair entries fill up to four picture slots, and SceneItem entries go to the
 * combine view to be played in turn. When that view reports the sequence finished, the outer
 * scene's first button is dispatched, so the flow moves on without a tap.
 */
package com.solnevik.tomo.pages.scene.diary

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.solnevik.tomo.R
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.view.scene.DiaryMultiSceneCombineView

/**
 * The diary scenes (the mayor and the user speak in turn). A scene's (caption, picture) pairs fill
 * the picture slots item1..item4 of its layout; a combined scene plays its scenes in its combine
 * view and goes on with its own button when the last of them is left.
 */
class DiarySceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context) {

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        val root = holder.view
        // Pairs are taken in list order. A fifth or later pair has no slot and is not shown.
        val pictures = item.images.filterIsInstance<Pair<*, *>>()
        listOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4).forEachIndexed { i, id ->
            val slot = root.findViewById<View>(id) ?: return@forEachIndexed
            val picture = pictures.getOrNull(i)
            // Hides slots with no pair; with two pairs, item3 and item4 are hidden.
            slot.isVisible = picture != null
            picture?.let {
                // The casts expect each pair as (String caption, Int drawable resource); any other
                // types throw ClassCastException.
                slot.findViewById<TextView>(R.id.tv).text = it.first as String
                slot.findViewById<ImageView>(R.id.ivPic).setImageResource(it.second as Int)
            }
        }
        val scenes = item.images.filterIsInstance<SceneItem>()
        if (scenes.isNotEmpty()) {
            // Nothing is played when the layout has no combine view. When the scene has no button,
            // the end of the sequence dispatches nothing.
            root.findViewById<DiaryMultiSceneCombineView>(R.id.combine)?.play(scenes) {
                item.config.buttons.firstOrNull()?.let { dispatch(item, it.id) }
            }
        }
    }
}
