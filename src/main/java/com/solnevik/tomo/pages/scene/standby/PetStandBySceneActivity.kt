/*
 * Shows a standalone standby scene for the pet, built from a PetInteraction. A caller fills the
 * Intent through the companion's start or fillStartIntent. initView then reads the stage,
 * animation and main voice back into the fields. loadPetScene turns those fields into a single
 * scene entry, adds it to the adapter and binds the scene view, so the extras must be read before
 * it runs. When the scene reports an event the activity finishes, and onDestroy releases the
 * adapter.
 */
package com.solnevik.tomo.pages.scene.standby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityPetStandBySceneBinding
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.InteractionCatalog
import com.solnevik.tomo.interplayScene.base.adapter.PetSceneAdapter
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.mc.fastkit.ext.app

class PetStandBySceneActivity :
    BaseSceneActivity<ActivityPetStandBySceneBinding>() {

    /**
     * 狗狗场景适配器。
     */
    val sceneAdapter = PetSceneAdapter(this)

    /**
     * 场景阶段。
     */
    var stage = ""

    /** 待机动画名。 */
    var anima = ""

    /**
     * 待机交互传入的主语音。
     */
    var mainVoice = ""

    override val adapter: SceneAdapter<*, *> get() = sceneAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // With a null intent all three fields keep their empty defaults.
        intent?.let {
            stage = it.getStringExtra(KEY_STAGE).orEmpty()
            anima = it.getStringExtra(KEY_ANIMA).orEmpty()
            // This fallback only applies when the activity is launched without fillStartIntent,
            // because fillStartIntent always puts a non-null voice.
            mainVoice = it.getStringExtra(KEY_MAIN_VOICE)
                ?: app.getString(
                    R.string.standby_scene_main_voice_1,
                    app.getString(R.string.standby_action_standby)
                )
        }

        setupTitleBar(binding.titleBar)
        // INVISIBLE hides the right icon but keeps its layout space, unlike GONE.
        binding.titleBar.ivRight.visibility = View.INVISIBLE

        loadPetScene()
    }

    fun loadPetScene() {
        val petInfo = PetManager.instance.petData.value
        petInfo?.petStage
        // addAll appends, so calling loadPetScene a second time would add another standby entry.
        sceneAdapter.items.addAll(buildSceneList())
        // The callback given to bindSceneView routes its SceneEvent to finishActivity.
        bindSceneView(binding.sceneView) { finishActivity(it) }
    }

    /**
     * 场景结束时直接关闭独立 Activity。
     */
    private fun finishActivity(scene: SceneEvent) {
        // Finishes no matter which event arrives.
        finish()
    }

    /**
     * 狗狗待机场景列表。
     */
    fun buildSceneList(): List<SceneEntry> {
        // Produces exactly one entry, keyed "standby", with one button whose id "click_1" is also
        // the key of the entry's only action.
        val scene = SceneConfig()
        scene.state = scene.initialState
        scene.mainVoice = mainVoice
        scene.extra = null
        val buttons = ArrayList<SceneButton>()
        buttons.add(SceneButton("click_1", app.getString(R.string.standby_scene_selector_1)))
        scene.buttons = buttons
        val entry = SceneEntry("standby",scene)
        entry.actions.add(Pair("click_1", ""))
        entry.layoutRes =  R.layout.view_scene_standby
        // With fillStartIntent's defaults this pair is ("2", "daiji").
        entry.stage = Pair(stage, anima)
        val entries = ArrayList<SceneEntry>()
        entries.add(entry)
        return entries
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released after the base class has finished its own teardown.
        sceneAdapter.release()
    }

    companion object {
        private const val KEY_STAGE = "stage"
        private const val KEY_ANIMA = "anima"
        private const val KEY_MAIN_VOICE = "mainVoice"


        fun start(
            context: Context,
            interaction: PetInteraction
        ) {
            val intent = Intent(context, PetStandBySceneActivity::class.java)
            fillStartIntent(interaction, intent)
            context.startActivity(intent)
        }

        /**
         * 将待机交互转换为场景 Activity 的启动参数。
         */
        fun fillStartIntent(
            interaction: PetInteraction,
            intent: Intent,
        ) {
            val petInfo = PetManager.instance.petData.value
            val stage = petInfo?.petStage ?: "2"
            intent.putExtra(KEY_STAGE, stage)
            val animaName = interaction.videoName ?: "daiji"
            intent.putExtra(KEY_ANIMA, animaName)
            // InteractionCatalog.list holds pairs, and the first pair whose first value equals the
            // interaction name supplies the display name. With no match, the standby action string
            // is used instead.
            val interactionName = InteractionCatalog.list.firstOrNull {
                it.first == interaction.interactionName
            }?.second ?: app.getString(R.string.standby_action_standby)
            val petName = PetManager.instance.petData.value?.petName ?: "Momo"
            // noDisturbWords takes priority, and every "petname" in it is replaced. For example,
            // "petname is napping" with a pet called Rex becomes "Rex is napping". The catalog
            // name is only used when noDisturbWords is null.
            val voice = interaction.noDisturbWords?.replace("petname", petName)
                ?: app.getString(R.string.standby_scene_main_voice_1, interactionName)

            intent.putExtra(KEY_MAIN_VOICE, voice)
        }
    }
}
