/*
 * Plain mutable data describing scenes. A SceneItem names a scene, points at its layout and maps
 * button ids to next scenes; its SceneConfig holds what SceneAdapter binds. FoodSelector and
 * SceneInput extend SceneButton, so one list holds choices, self-raised outcomes and text fields,
 * which are told apart by type.
 */
package com.solnevik.tomo.interplayScene.base.model

import android.text.Editable
import android.view.View
import android.widget.EditText
import java.lang.ref.WeakReference

/** A choice shown in a scene; its id is the key of the scene's action table. */
open class SceneButton(val id: String, var text: String) {
    /** Route handed on instead of the action table (CommonSceneActivity). */
    var target: String? = null
    /** Shown only after this delay. */
    var delayMs: Long = 0L
    /** Fires by itself once the delay has passed. */
    var autoAdvance: Boolean = false
    /** Shown as the main choice. */
    var highlighted: Boolean = false
    /** Asked before the click goes on; false keeps the scene where it is. */
    var onClick: (() -> Boolean)? = null
}

/** An outcome the scene raises itself (not shown as a button); [foods] are the choices it offers. */
class FoodSelector(id: String, text: String = "", val foods: List<FoodItem> = emptyList()) : SceneButton(id, text)

/** A food a scene offers: its [id], [name] and picture [icon]. */
data class FoodItem(val id: Int, val name: String, val icon: Int)

/** A text field of a scene; [onTextChanged] gets each edit and answers the value kept. */
class SceneInput(id: String, text: String) : SceneButton(id, text) {
    var hint: String = ""
    /**
     * Text the field starts with when it is built.
     */
    var value: String = ""
    var onTextChanged: ((EditText, Editable) -> String?)? = null
}

/** The one who speaks in a scene (with no [icon]: the layout's own). */
data class Avatar(val name: String, val icon: Int = 0)

/** A Lottie animation played on a view of the scene's layout when the scene starts or ends. */
class LottieStage(var animation: String, var loop: Boolean = false) {
    var event: String = "start"
    var enabled: Boolean = true
    /**
     * Id of a view in the scene's layout; 0 means no target, and SceneAdapter then leaves viewRef
     * as it was.
     */
    var targetViewId: Int = 0
    var clickable: Boolean = false
    /**
     * Starts empty; it is set when the scene is bound, and get() gives null once the view is
     * collected or when the view was not found.
     */
    var viewRef: WeakReference<View?> = WeakReference(null)
}

/** What one scene shows. */
class SceneConfig {
    /** The scene's state; a scene starts in [initialState]. */
    var state: Int = 0
    /**
     * Fixed at 0, the same value that state starts with.
     */
    val initialState: Int = 0
    var mainVoice: String = ""
    var petVoice: String = ""
    var background: Int? = null
    /** The scene's picture (e.g. the pot, the cooked dish). */
    var iconRes: Int? = null
    var closeIcon: Int? = null
    var bottomMargin: Int = 0
    var extra: Any? = null
    /** Plays by itself as soon as it is shown. */
    var autoPlay: Boolean = false
    /** Height of the scene's bottom panel (0: as laid out). */
    var height: Float = 0f
    /** What was typed into the scene's text field. */
    var input: String = ""
    var speaker: Avatar? = null
    /**
     * Order matters: buttons are listed in this order, and the first shown one is used when the
     * layout has no selector.
     */
    var buttons: MutableList<SceneButton> = arrayListOf()
    val stages: MutableList<LottieStage> = arrayListOf()
}

/** One scene: its name, content, layout and action table (button id to next scene name). */
open class SceneItem(val name: String, val config: SceneConfig) {
    /**
     * Pairs keep their order; duplicate keys are allowed, but only the first one is ever matched.
     */
    val actions: MutableList<Pair<String, String>> = arrayListOf()
    /**
     * Must be set before the scene is created, since createHolder inflates it.
     */
    var layoutRes: Int = 0
    /** Pet stage and animation name of a pet scene. */
    var stage: Pair<String, String>? = null
    var tag: Any? = null
    /** Pictures of the scene: (caption, image) pairs, or the scenes a combined scene shows. */
    var images: List<Any> = emptyList()
}

/** A click in scene [source] on button [key], leading to the scene named [name]. */
data class SceneEvent(val source: String, val key: String, val name: String)
