/*
 * Binds the registration scenes after the base adapter. It sizes the bottom panel from the scene
 * config and adds one stamp view to llSelector for each FoodSelector button. A stamp tap runs the
 * request set by runRequest in the context's lifecycle scope, and dispatches the stamp's id unless
 * the request answers false.
 */
package com.solnevik.tomo.pages.scene.takein

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ViewTakeinStampBinding
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import kotlinx.coroutines.launch

/**
 * The registration scenes: the bottom panel takes the scene's height, and the stamp of the stamping
 * step sends the registration ([runRequest]); the scene goes on only when the request answers true.
 */
class TakeInSceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context) {

    /**
     * Kept until runRequest replaces it. While it is unset, a stamp tap moves the scene on without
     * any request.
     */
    private var request: (suspend () -> Boolean)? = null

    /** Sets the request the stamp sends. */
    fun runRequest(request: suspend () -> Boolean) {
        this.request = request
    }

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        val config = item.config
        val root = holder.view
        // A height of 0 or less keeps the layout's own height; a fractional height is truncated by
        // toInt.
        if (config.height > 0) root.findViewById<View>(R.id.colBottom)?.updateLayoutParams { height = config.height.toInt() }
        // Layouts without llSelector get no stamps.
        val selector = root.findViewById<LinearLayout>(R.id.llSelector) ?: return
        config.buttons.filterIsInstance<FoodSelector>().forEach { stamp ->
            val stampView = ViewTakeinStampBinding.inflate(LayoutInflater.from(context), selector, true)
            stampView.stampClick.singleClick {
                (context as LifecycleOwner).lifecycleScope.launch {
                    // Both true and null (no request set) pass; only an explicit false keeps the
                    // scene where it is.
                    if (request?.invoke() != false) dispatch(item, stamp.id)
                }
            }
        }
    }
}
