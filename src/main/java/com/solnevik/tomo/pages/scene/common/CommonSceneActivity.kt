/*
 * Shows a pet interaction as a series of scenes and routes the user's button clicks between them.
 * The PetInteraction arrives as the "data" Parcelable extra, which start writes. initView reads
 * it, buildScenes turns each plot into a scene, or builds a single standby scene when there are no
 * plots, and setupSceneView loads those scenes into the adapter. The click handler in
 * setupSceneView then ends the scene, jumps to another scene or hands the name to SchemeHelper.
 * buildScenes reads interaction, so interaction must be set before setupSceneView runs.
 */
package com.solnevik.tomo.pages.scene.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.bean.pet.Plot
import com.solnevik.tomo.databinding.ActivityCommonSceneBinding
import com.solnevik.tomo.ext.toDisplayText
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.interplayScene.base.adapter.CommonSceneAdapter
import com.solnevik.tomo.interplayScene.base.model.SceneItem
import com.solnevik.tomo.widget.SchemeHelper
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.mc.fastkit.ext.app

class CommonSceneActivity : BaseSceneActivity<ActivityCommonSceneBinding>() {

    /**
     * The adapter is filled once, in setupSceneView, and is exposed to the base class through the
     * adapter override.
     */
    val sceneAdapter =
        CommonSceneAdapter(this@CommonSceneActivity)

    override val adapter: SceneAdapter<*, *> get() = sceneAdapter

    var interaction: PetInteraction? = null

    override val tag: String = "CommonSceneActivity"

    fun buildScenes(): List<SceneItem> {
        // 获取当前宠物状态
        val currentStage = PetManager.instance.petData.value?.petStage ?: "2"
        val petName = PetManager.instance.petData.value?.petName // 宠物名字
        val selfOwnerName = PetManager.instance.petData.value?.selfNickName // 主人名字
        // 动画名
        val animationName = interaction?.videoName ?: "daiji"
        val list = mutableListOf<SceneItem>()
        if (interaction != null && !interaction!!.plots.isNullOrEmpty()) {
            interaction?.plots?.forEachIndexed { i, plot ->
                val stateButtons = mutableListOf<Pair<String, String>>()
                // Scene ids are based on a plot's position in the list, so a button's nextNum
                // refers to a plot's index. For example, nextNum 3 leads to "scene_3", which is
                // the fourth plot.
                val sceneId = "scene_$i"
                val sceneData = SceneConfig().apply {
                    petVoice = plot.petWords?.toDisplayText() ?: ""
                    // Uses guideWords first, then guideSubWords, then an empty string.
                    mainVoice =
                        (plot.guideWords ?: plot.guideSubWords ?: "").toDisplayText()
                    
                    val buttons = mutableListOf<SceneButton>()
                    plot.buttons?.forEachIndexed { bIndex, button ->
                        val clickData = button.buttonTarget.orEmpty().ifEmpty {
                            if (button.nextNum == null) "finish" else if (button.nextNum?.toInt() == 0) "finish" else "scene_${button.nextNum}"
                        }
                        // The action name matches the SceneButton id built below, which pairs each
                        // button with its resolved target.
                        stateButtons.add(Pair("click_scene_$bIndex", clickData))
                        buttons.add(
                            SceneButton("click_scene_$bIndex", button.buttonWords.orEmpty()).apply {
                                // The button's target stores only the raw buttonTarget; the
                                // nextNum-based fallback exists only in the item's actions.
                                button.buttonTarget?.let {
                                    target = it
                                }
                            }
                        )
                    }
                    this.buttons = buttons
                }
                SceneItem(sceneId, sceneData).apply {
                    stateButtons.forEach { actions.add(Pair(it.first, it.second)) }
                    tag = plot
                    layoutRes = R.layout.interplay_service_common
                    list.add(this)
                }

            }
        } else {
            // Uses the interaction's noDisturbWords if present; otherwise formats a string
            // resource with the standby action label.
            val targetText = this.interaction?.noDisturbWords ?: app.getString(R.string.standby_scene_main_voice_1, 
                app.getString(R.string.standby_action_standby))
            val sceneData = SceneConfig().apply {
                mainVoice = targetText.toDisplayText()
                petVoice = ""
                extra = null
                val buttons = mutableListOf<SceneButton>()
                buttons.add(SceneButton("click_1", app.getString(R.string.standby_scene_selector_1)))
                this.buttons = buttons
            }
            SceneItem("standby", sceneData).apply {
                // The empty target reaches the click handler as an empty name, which
                // setupSceneView treats as finishing the scene.
                actions.add(Pair("click_1", ""))
                layoutRes = R.layout.interplay_service_common
                // Only the standby scene gets a stage, pairing the pet stage with the animation
                // name.
                stage = Pair(currentStage, animationName)
                tag = Plot("", "", animationName)
                list.add(this)
            }
        }
        return list
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.extras?.let {
            // On API 33 and above this uses the typed getParcelable, and the untyped one below
            // that. The "data" key must match putInteractionExtra.
            interaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", PetInteraction::class.java)
            }else{
                it.getParcelable("data")
            }
        }
        if (interaction != null) {
            setupSceneView()
            // Resources are loaded only for interactions whose interactionType is not 1. The
            // completion callback does nothing.
            if(interaction!!.interactionType!=1){
                loadInteractionResource(interaction!!.id.toString()) { }
            }

        } else {
            // finish() does not return early, so the title bar below is still set up.
            finish()
        }

        val titleBar = binding.titleBar
        setupTitleBar(titleBar)
    }

    fun setupSceneView() {
        // addAll appends, so a second call would add the scenes twice.
        sceneAdapter.items.addAll(buildScenes())
        val sceneView = binding.sceneView
        bindSceneView(sceneView) { event ->
            when {
                // Names are checked in order: "finish" or an empty name ends the scene, "scene_"
                // names jump within the scene view, and any other name goes to SchemeHelper.
                event.name == "finish" || event.name.isEmpty() -> {
                    finishScene()
                }
                event.name.startsWith("scene_") -> {
                    binding.sceneView.jumpToEventScene(event)
                }
                else -> {
                    SchemeHelper.process(this, event.name)
                }
            }
        }
    }

    companion object {
        /**
         * Wraps the interaction in a Bundle under the "data" key that initView reads.
         */
        fun start(context: Context, data: PetInteraction) {
            context.startActivity(Intent(context, CommonSceneActivity::class.java).apply {
                putInteractionExtra(data)
            })
        }

        private fun Intent.putInteractionExtra(interaction: PetInteraction) {
            val bundle = Bundle()
            bundle.putParcelable("data", interaction)
            this.putExtras(bundle)
        }
    }
}
