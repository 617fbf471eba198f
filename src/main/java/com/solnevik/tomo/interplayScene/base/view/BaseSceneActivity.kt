/*
 * Base activity for interaction scenes. onCreated registers optional music, then calls initView,
 * where a subclass fills its adapter and calls bindSceneView to start a SceneView. Server calls
 * run in lifecycleScope, so they are cancelled with the screen, and report through callbacks. An
 * end card is shown by clearing a container, raising it and attaching the card.
 */
package com.solnevik.tomo.interplayScene.base.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ViewCommonTitlebarWithstatebarBinding
import com.solnevik.tomo.ext.apiCall
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.transition.InterPlayTransitionManager
import com.solnevik.tomo.interplayScene.base.transition.SceneTransitionManager
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.launch
import com.alibaba.fastjson.JSONObject
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import checkout.SceneCheckoutData
import com.solnevik.tomo.ext.attachTo
import com.solnevik.tomo.base.ActivityBkMusicImpl
import model.MusicConfig

/**
 * Base of the interaction scene screens: the subclass fills its [adapter] in [initView] and binds
 * it to its [SceneView], which plays the first scene and hands every click to the subclass.
 */
abstract class BaseSceneActivity<VB : ViewBinding> : BaseFrameActivity<VB>() {

    open val tag: String = "BaseSceneActivity"

    /** The scenes this screen plays. */
    abstract val adapter: SceneAdapter<*, *>

    /** The screen's background music (none by default), faded in and out with the screen. */
    open val backgroundMusic: MusicConfig? get() = null

    override fun onCreated(savedInstanceState: Bundle?) {
        // Music is set up only when a subclass overrides backgroundMusic; the observer then
        // follows this activity's lifecycle.
        backgroundMusic?.let { lifecycle.addObserver(ActivityBkMusicImpl().apply { setMusicConfig(it) }) }
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    /** Plays [adapter]'s scenes in [container]; every scene event goes to [onClickTrigger]. */
    fun bindSceneView(
        container: SceneView,
        transitionManager: SceneTransitionManager = InterPlayTransitionManager(),
        onClickTrigger: (SceneEvent) -> Unit
    ) {
        container.adapter = adapter
        container.transitionManager = transitionManager
        container.onClickTrigger = onClickTrigger
        // playFirstScene comes last, after the view has its adapter, its transition manager and
        // its click handler.
        container.playFirstScene()
    }

    /** White status bar text when [light], dark otherwise. */
    fun enableLightFontMode(light: Boolean) {
        // A light status-bar appearance means dark icons, hence the negation: light = true gives
        // white text.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !light
    }

    /** The title bar's back button leaves the scene. */
    fun setupTitleBar(titleBar: ViewCommonTitlebarWithstatebarBinding) {
        // Only the back arrow is bound; the title and the other views stay as they were.
        titleBar.ivBack.singleClick { onSceneExit() }
    }

    /** Leaving the scene (back button); closes the screen. */
    open fun onSceneExit() {
        // A subclass that overrides this decides whether to leave; finishScene does the closing.
        finishScene()
    }

    fun finishScene() {
        finish()
    }

    /** Loads the interaction's resources from the server; [onLoaded] gets them (null on failure). */
    fun loadInteractionResource(interactionId: String, onLoaded: (JSONObject?) -> Unit) {
        lifecycleScope.launch {
            val rsp = apiCall { DataStore.apiService.fetchInteraction(interactionId) }
            // Any status other than 200 yields null, and so does a 200 reply without data.
            onLoaded(if (rsp.isSuccess()) rsp.data else null)
        }
    }

    /** Reports the interaction as done to the server; [onResult] tells whether it took it. */
    fun confirmInteraction(interactionId: String, onResult: (Boolean) -> Unit) {
        lifecycleScope.launch {
            val rsp = apiCall(toast = true) { DataStore.apiService.completeInteraction(interactionId) }
            // onResult gets true only for status 200.
            onResult(rsp.isSuccess())
        }
    }

    /** Shows the scene's end card [data] in [container], brought over the scene ([sceneView]) it ends. */
    fun showCheckout(container: ViewGroup, data: SceneCheckoutData, sceneView: SceneView? = null) {
        // The scene view is disabled only when one is passed; with null, the scene keeps its
        // enabled state.
        sceneView?.isEnabled = false
        container.bringToFront()
        // Cleared first because attachTo stacks the card on existing children; without this, a
        // second call would show two cards.
        container.removeAllViews()
        attachTo(container, data)
    }
}
