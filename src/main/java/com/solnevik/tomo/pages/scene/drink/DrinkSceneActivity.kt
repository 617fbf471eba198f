/*
 * Runs the pet drinking interaction as a chain of scenes inside one activity. The PetInteraction
 * passed in the launch intent is read in initView; without it the activity finishes, and with it
 * the scene list is built, handed to the adapter and bound to the scene view together with an
 * event handler. Button and selector events either jump to the next scene or, for the final
 * drinking and pouring outcomes, confirm the interaction and show a checkout overlay. Phone tilt
 * readings from TiltHelper are turned into a percentage and pushed to the adapter while the
 * activity is resumed.
 */
package com.solnevik.tomo.pages.scene.drink

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import ui.LottieAssets
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityDrinkSceneBinding
import com.mc.fastkit.ext.dpi as dimenPx
import com.solnevik.tomo.interplayScene.base.transition.InterPlayTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.TiltHelper
import com.solnevik.tomo.ext.showScene
import checkout.SceneCheckout as SceneOverlay
import dialog.MomoTimeDialogData as OverlayInfo
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.LottieStage
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneButton as SceneTimedButton
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.mc.fastkit.ext.app

class DrinkSceneActivity : BaseSceneActivity<ActivityDrinkSceneBinding>() {

    override val tag = "DrinkSceneActivity"

    override val adapter = DrinkSceneAdapter(this)

    /**
     * Filled once in initView from the "data" extra; it stays null when the extra is missing, and
     * then the activity finishes instead of building scenes.
     */
    var petInteraction: PetInteraction? = null

    private lateinit var tiltHelper: TiltHelper

    companion object {
        /**
         * Wraps the interaction in a Bundle under the key "data", which is the same key initView
         * reads back.
         */
        fun start(context: Context, data: PetInteraction) {
            context.startActivity(Intent(context, DrinkSceneActivity::class.java).apply {
                putInteractionExtra(data)
            })
        }

        /**
         * Private extension, so the extra key is written only through start.
         */
        private fun Intent.putInteractionExtra(data: PetInteraction) {
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            putExtras(bundle)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // API 33 and later use the typed getParcelable overload, and older versions use the
        // untyped one. The result is null when there are no extras or no "data" entry.
        petInteraction = intent?.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", PetInteraction::class.java)
            } else {
                bundle.getParcelable("data")
            }
        }
        // Scenes are built and bound only when the interaction exists, so the adapter stays empty
        // on the finishing path.
        if (petInteraction != null) {
            setupScenes()
        } else {
            finish()
        }

        // 传感器
        tiltHelper = TiltHelper(this)
        // The tilt value is truncated to Int before scaling, so 45.7 becomes 45.
        tiltHelper.onTilt = { progress ->
            updateProgress(progress.toInt())
        }

        setupTitleBar(binding.titleBar)
    }

    override fun onResume() {
        super.onResume()
        // Listening starts each time the activity returns to the foreground, and onStop pauses it
        // while the activity is hidden.
        tiltHelper.start()
    }

    override fun onStop() {
        super.onStop()
        tiltHelper.stop()
    }

    /**
     * Leaving the scene sequence closes the whole activity.
     */
    override fun onSceneExit() {
        finish()
    }

    // ==================== 场景构建 ====================

    fun buildScenes(): List<SceneEntry> {
        // The pet name falls back to "Momo" when either the pet data or its name is null. It is
        // formatted into several scene strings below.
        val petName = PetManager.instance.petData.value?.petName ?: "Momo"

        // Each entry pairs a scene id with its config. Its actions map a button or selector key to
        // the id of the next scene, and setupScenes intercepts some of these keys before any jump
        // happens.
        return listOf(
            SceneEntry("drink_1", SceneConfig().apply {
                mainVoice = app.getString(R.string.drink_scene_mainvoice_1, petName)
                petVoice = app.getString(R.string.drink_scene_petvoice_1)
                background = null
                // A single button whose key click_1 leads to drink_2.
                buttons = arrayListOf(
                    SceneButton("click_1", app.getString(R.string.drink_scene_selector_1, petName))
                )
                // The asset is whichever of the two paths LottieAssets.pickAsset returns. It loops
                // on the main icon view and is clickable.
                stages.add(LottieStage(
                    LottieAssets.pickAsset("scene/drink/pet_seak_stage_2.json", "scene/drink/pet_seak_stage_3.json")
                ).apply {
                    targetViewId = R.id.mainIconLottie
                    loop = true
                    clickable = true
                    event = "start"
                })
                bottomMargin = 228.dimenPx
            }).apply { actions.add(Pair("click_1", "drink_2")); layoutRes = R.layout.interplay_common },

            SceneEntry("drink_2", SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.drink_scene_petvoice_2)
                background = R.mipmap.scene_drink_pour_ready
                // This button carries a 2000 ms delay; its key click_2 leads to the pouring scene
                // drink_3.
                buttons = arrayListOf(
                    SceneTimedButton("click_2", app.getString(R.string.drink_scene_selector_2)).apply { delayMs = 2000L },
                )
                stages.add(LottieStage("scene/drink/drink_phone_lean.json").apply {
                    targetViewId = R.id.lottie
                    loop = true
                    clickable = true
                    event = "start"
                })
                bottomMargin = 228.dimenPx
            }).apply { actions.add(Pair("click_2", "drink_3")); layoutRes = R.layout.view_scene_drink_ready },

            // 场景 3：倒水
            SceneEntry("drink_3", SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.drink_scene_petvoice_2)
                background = null
                // The three keys are the possible pour outcomes. Only the success key maps to
                // drink_4. Both failure keys map to an empty target and are handled in setupScenes
                // with a checkout overlay.
                buttons = arrayListOf(
                    FoodSelector("water_pouring_succ"),
                    FoodSelector("water_pouring_failed_more"),
                    FoodSelector("water_pouring_failed_less"),
                )
                // The good and bad endings share the lottieEnd view. Only the bad ending sets loop
                // explicitly.
                stages.add(LottieStage("scene/common/good_end.json").apply {
                    targetViewId = R.id.lottieEnd
                })
                stages.add(LottieStage("scene/common/bad_end.json").apply {
                    targetViewId = R.id.lottieEnd
                    loop = false
                })
                bottomMargin = 228.dimenPx
            }).apply { actions.add(Pair("water_pouring_succ", "drink_4")); actions.add(Pair("water_pouring_failed_more", "")); actions.add(Pair("water_pouring_failed_less", "")); layoutRes = R.layout.view_scene_drink_pour },

            // 场景 4：宠物喝水
            SceneEntry("drink_4", SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.drink_scene_petvoice_3)
                background = null
                // This button auto-advances after 4000 ms with empty text. Its key water_drink is
                // caught in setupScenes to show the drink overlay.
                buttons = arrayListOf(
                    SceneTimedButton("water_drink", "").apply {
                        autoAdvance = true
                        delayMs = 4000L
                    },
                )
                stages.add(LottieStage(
                    LottieAssets.pickAsset("scene/drink/pet_drink_stage_2.json", "scene/drink/pet_drink_stage_3.json")
                ).apply {
                    targetViewId = R.id.mainIconLottie
                    loop = true
                    clickable = false
                    event = "start"
                })
                bottomMargin = 228.dimenPx
            }).apply { actions.add(Pair("water_drink", "")); layoutRes = R.layout.interplay_common },

            // 场景 5：倒水过多
            SceneEntry("drink_5", SceneConfig().apply {
                mainVoice = ""
                petVoice = ""
                background = R.mipmap.scene_drink_pour_too_more
                // This button auto-advances with no delay set here, so delayMs keeps its
                // SceneButton default.
                buttons = arrayListOf(
                    SceneTimedButton("pour_failed", "").apply { autoAdvance = true },
                )
            }).apply { actions.add(Pair("pour_failed", "")); layoutRes = R.layout.interplay_common },
        )
    }

    fun setupScenes() {
        // Scenes are appended in list order, so drink_1 is the first item.
        adapter.items.addAll(buildScenes())
        bindSceneView(binding.sceneView, InterPlayTransitionManager(false)) { event ->
            when (event.key) {
                "water_drink" -> {
                    val overlayInfo = OverlayInfo(
                        app.getString(R.string.drink_scene_momo_time_title),
                        app.getString(R.string.drink_scene_momo_time_describe),
                    )
                    // A petStage of exactly "2" picks the stage-2 icon. Any other value, including
                    // null pet data, picks the stage-3 icon.
                    val iconResId = if (PetManager.instance.petData.value?.petStage == "2") R.mipmap.momo_time_drink_stage_2 else R.mipmap.momo_time_drink_stage_3
                    overlayInfo.setIcon(iconResId)
                    // create can return null, in which case no overlay is shown. The callback
                    // closes the activity.
                    SceneOverlay.create("SCENE_TYPE_DRINK", true) { // 宠物喝水
                        finish()
                    }?.let { overlay ->
                        showScene(binding.flCheckOut, overlay, overlayInfo)
                    }
                }
                "water_pouring_succ" -> {
                    // The view jumps to drink_4 before the interaction is confirmed. A failed
                    // confirmation then finishes the activity.
                    binding.sceneView.jumpToEventScene(event)
                    petInteraction?.let { item ->
                        confirmInteraction(item.id.toString()) { isSuccess ->
                            if (!isSuccess) {
                                finish()
                            }
                        }
                    }
                }
                "water_pouring_failed_less", "water_pouring_failed_more" -> {
                    // Both failure keys share one path: the interaction is confirmed, then a
                    // checkout overlay created with false is shown over the scene view.
                    petInteraction?.let { item ->
                        confirmInteraction(item.id.toString()) { isSuccess ->
                            if (!isSuccess) {
                                finish()
                            }
                            SceneOverlay.create("SCENE_TYPE_DRINK", false) { // 倒水失败
                                finish()
                            }?.let { overlay ->
                                showCheckout(binding.flCheckOut, overlay, binding.sceneView)
                            }
                        }
                    }
                }
                else -> {
                    // Every other key, such as click_1 and click_2, is left to the scene view to
                    // follow its action mapping.
                    binding.sceneView.jumpToEventScene(event)
                }
            }
        }
    }

    // ==================== 传感器 ====================

    private fun updateProgress(deg: Int) {
        // 倾斜角度（0~90）换算为百分比进度
        val progress = deg / 90f * 100f
        // The percentage is passed on unclamped; for example, 45 degrees gives 50f, and 90 gives
        // 100f.
        adapter.setProgress(progress)
    }

}
