/*
 * Keeps an ordered list of scene items and turns one of them into a filled view. createHolder
 * inflates the item's layout, attach binds text, speaker, stages and buttons, and every resolved
 * choice goes through dispatch to the single event listener. Views are looked up by fixed ids and
 * a missing view is skipped, so a layout opts into a feature simply by containing that id.
 */
package com.solnevik.tomo.interplayScene.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.model.SceneInput
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.interplayScene.base.transition.SceneCallback
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView
import com.solnevik.tomo.model.TypingBean
import com.solnevik.tomo.view.scene.SceneActorLabelView
import java.lang.ref.WeakReference

/**
 * Holds the scenes of a scene view, builds each scene's view from its layout and fills it from its
 * config: main voice (typed out by a typewriter view), speaker, pet voice, background, the buttons in llSelector (or the layout's btnConfirm, or
 * a click anywhere when the layout has neither), and the views of its Lottie stages. A button click
 * becomes a [SceneEvent] whose name is the next scene in the item's action table.
 */
open class SceneAdapter<H : SceneHolder, I : SceneItem>(val context: Context) {

    /**
     * Positions passed to createHolder and attach index into this list, so an out-of-range
     * position throws.
     */
    val items: MutableList<I> = arrayListOf()

    /** Told when a shown scene's transition starts and ends. */
    var callback: SceneCallback? = null

    /**
     * Holds one listener at a time; while it is null, dispatched events are dropped.
     */
    private var eventListener: ((SceneEvent) -> Unit)? = null

    fun setEventListener(listener: ((SceneEvent) -> Unit)?) {
        eventListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    open fun createHolder(parent: ViewGroup, position: Int): H {
        val view = LayoutInflater.from(context).inflate(items[position].layoutRes, parent, false)
        // Always builds a plain SceneHolder and casts it to H, so an adapter whose holders are
        // another type, such as CustomAnimaSceneHolder, must override this.
        return SceneHolder(view) as H
    }

    open fun attach(holder: SceneHolder, position: Int) {
        val item = items[position]
        val config = item.config
        val root = holder.view
        config.background?.let { root.setBackgroundResource(it) }
        // A TypewriterTextView is reset and then gets the voice queued for typing; any other
        // TextView gets the text at once, and a layout without tvMainVoice gets nothing.
        when (val voice = root.findViewById<TextView>(R.id.tvMainVoice)) {
            is TypewriterTextView -> voice.run {
                reset()
                enqueue(TypingBean(config.mainVoice))
            }
            else -> voice?.text = config.mainVoice
        }
        config.speaker?.let { speaker ->
            root.findViewById<SceneActorLabelView>(R.id.actorLabel)?.text = speaker.name
            // An icon of 0 keeps the image the layout already shows.
            if (speaker.icon != 0) root.findViewById<ImageView>(R.id.actorIcon)?.setImageResource(speaker.icon)
        }
        root.findViewById<TextView>(R.id.tvPetVoice)?.text = config.petVoice
        root.findViewById<View>(R.id.colPetVoice)?.isVisible = config.petVoice.isNotEmpty()
        // Stages hold their target view only weakly; a target missing from this layout leaves a
        // reference to null, and stages with id 0 keep their old reference.
        config.stages.forEach { stage ->
            if (stage.targetViewId != 0) stage.viewRef = WeakReference(root.findViewById(stage.targetViewId))
        }
        val buttons = config.buttons.filter { it !is FoodSelector }
        // Auto buttons fire after their delay, skipping onClick, and only while the scene's view
        // is still attached, so a scene already swapped out does not advance again.
        buttons.filter { it.autoAdvance }.forEach { button ->
            root.postDelayed({ if (root.isAttachedToWindow) dispatch(item, button.id) }, button.delayMs)
        }
        val shown = buttons.filter { !it.autoAdvance }
        val selector = root.findViewById<LinearLayout>(R.id.llSelector)
        val confirm = root.findViewById<View>(R.id.btnConfirm)
        // Where buttons go: llSelector lists every shown button; otherwise btnConfirm, or failing
        // that a tap anywhere on the scene, runs only the first shown button.
        when {
            selector != null -> {
                // Cleared first, so binding the same view again does not add a second set of
                // buttons.
                selector.removeAllViews()
                shown.forEach { button ->
                    if (button is SceneInput) {
                        selector.addView(inputView(button))
                        return@forEach
                    }
                    val view = FrameLayout(context)
                    LayoutInflater.from(context).inflate(R.layout.interplay_common_btn, view, true)
                    view.findViewById<TextView>(R.id.tvBtnText).text = button.text
                    view.isSelected = button.highlighted
                    // When onClick returns false the scene stays put; a null or true result
                    // dispatches the button's id.
                    view.singleClick { if (button.onClick?.invoke() != false) dispatch(item, button.id) }
                    // the button's face takes the touch: a tap on it is the button's click
                    view.findViewById<View>(R.id.tvBtnText).setOnClickListener { view.performClick() }
                    selector.addView(view)
                    // Delayed buttons are added hidden and appear after delayMs, keeping their
                    // place in the list.
                    if (button.delayMs > 0) {
                        view.isVisible = false
                        root.postDelayed({ view.isVisible = true }, button.delayMs)
                    }
                }
            }
            confirm != null -> shown.firstOrNull()?.let { button -> confirm.singleClick { if (button.onClick?.invoke() != false) dispatch(item, button.id) } }
            else -> shown.firstOrNull()?.let { button -> root.singleClick { if (button.onClick?.invoke() != false) dispatch(item, button.id) } }
        }
    }

    private fun inputView(input: SceneInput): View {
        val view = FrameLayout(context)
        LayoutInflater.from(context).inflate(R.layout.interplay_common_edit, view, true)
        val edit = view.findViewById<EditText>(R.id.edit)
        edit.hint = input.hint
        edit.setText(input.value)
        // Each edit goes to onTextChanged together with the field; a null Editable is skipped.
        edit.doAfterTextChanged { text -> text?.let { input.onTextChanged?.invoke(edit, it) } }
        return view
    }

    /** Raises [key] in scene [item]: the event names the scene its action table leads to. */
    fun dispatch(item: SceneItem, key: String) {
        // A key missing from the action table yields an empty destination, and among duplicate
        // keys the first pair wins; for example, actions [("ok","s2")] with key "ok" give
        // SceneEvent(name, "ok", "s2").
        val destination = item.actions.firstOrNull { it.first == key }?.second.orEmpty()
        eventListener?.invoke(SceneEvent(item.name, key, destination))
    }

    open fun release() {
        // Drops only the transition callback; the items and the event listener stay set.
        callback = null
    }
}
