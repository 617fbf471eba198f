/*
 * Steps through a list of diary scenes inside one frame. play loads the scenes into a fresh
 * adapter. Each button event looks up the scene whose name matches it, then either swaps the
 * frame's child to that scene or ends the sequence.
 */
package com.solnevik.tomo.view.scene

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.pages.scene.diary.DiarySceneAdapter

/** Plays several diary scenes inside one scene, each from its own layout. */
class DiaryMultiSceneCombineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Shows [scenes] from the first; a button leads to the scene its action names, and [onEnd]
     * runs once a button leads out of [scenes].
     */
    fun play(scenes: List<SceneItem>, onEnd: () -> Unit) {
        val adapter = DiarySceneAdapter(context)
        adapter.items.addAll(scenes)
        adapter.setEventListener { event ->
            val next = scenes.indexOfFirst { it.name == event.name }
            if (next >= 0) show(adapter, next) else onEnd()
        }
        show(adapter, 0)
    }

    private fun show(adapter: DiarySceneAdapter, position: Int) {
        // The previous scene's view is removed first, so each show leaves only the new scene as
        // this frame's child.
        removeAllViews()
        val holder = adapter.createHolder(this, position)
        addView(holder.view)
        adapter.attach(holder, position)
    }
}
