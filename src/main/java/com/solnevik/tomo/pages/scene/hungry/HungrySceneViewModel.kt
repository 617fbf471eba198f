/*
 * Builds the hungry interaction as six linked scene entries, then rewrites the eating scene from
 * the shared CookState after cooking. Each scene lists buttons by id, and its actions pair a
 * button id with the name of the next scene, or "finish". The chain runs from the entry scene
 * either to restaurant or exercise, or through kitchen_food_select, kitchen_food_fry and
 * kitchen_food_pet_eat. getFoodResultIcon and getScoreJsonPath derive assets from CookState.level,
 * CookState.selectedFood and the pet's stage, and updateSceneForResult uses both. CookState is
 * only read here, so it must already hold the cooking result before updateSceneForResult runs.
 */
package com.solnevik.tomo.pages.scene.hungry

import androidx.lifecycle.ViewModel
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.PetManager
import ui.LottieAssets
import com.solnevik.tomo.interplayScene.base.model.FoodItem
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.LottieStage
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import kotlin.Pair as ActionPair
import com.mc.fastkit.ext.app

/**
 * Keeps no fields of its own; each method reads PetManager's current pet data and CookState at the
 * moment it is called.
 */
class HungrySceneViewModel : ViewModel() {

    /**
     * Creates new scene objects on every call and returns them with the entry scene first; because
     * actions refer to scenes by name, renaming a scene means changing every action that targets
     * it.
     */
    fun buildScenes(): List<SceneEntry> {
        val petInfo = PetManager.instance.petData.value
        // Missing pet data or a null owner name becomes an empty string, so the formatted voice
        // line below still builds.
        val name = petInfo?.selfOwnerName.orEmpty()

        // Entry scene: kitchen, restaurant or exercise
        val s1 = SceneEntry(
            name = "hungry_1",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_1, name)
                iconRes = null
                buttons = mutableListOf(
                    SceneButton("click_1", app.getString(R.string.hungry_scene_selector_1_1)),
                    SceneButton("click_2", app.getString(R.string.hungry_scene_selector_1_2)),
                    SceneButton("click_3", app.getString(R.string.hungry_scene_selector_1_3))
                )
            }
        ).apply {
            // Each pair maps one of this scene's button ids to the name of the scene that follows,
            // so the three choices branch to three different scenes.
            actions.add(ActionPair("click_1", "kitchen_food_select"))
            actions.add(ActionPair("click_2", "restaurant"))
            actions.add(ActionPair("click_3", "exercise"))
        }
        s1.layoutRes = R.layout.view_scene_hungary_1

        // Restaurant scene with a lottie animation
        val s2 = SceneEntry(
            name = "restaurant",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_2_2)
                iconRes = null
                buttons = mutableListOf(
                    SceneButton(
                        "restaurant_click",
                        app.getString(R.string.hungry_scene_selector_2_2)
                    )
                )
            }
        ).apply {
            // Both asset paths are passed to LottieAssets.pickAsset and the path it returns is
            // played on mainIconLottie as a clickable stage with the event "end".
            config.stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/eat/pet_eat_restaurant_stage_2.json",
                        "scene/eat/pet_eat_restaurant_stage_3.json"
                    )
                ).apply {
                    clickable = true
                    targetViewId = R.id.mainIconLottie
                    event = "end"
                }
            )
            // "finish" ends the flow instead of naming another scene, so restaurant is a
            // single-step branch.
            actions.add(ActionPair("restaurant_click", "finish"))
        }
        s2.layoutRes = R.layout.interplay_common

        // Exercise scene with a lottie animation
        val s3 = SceneEntry(
            name = "exercise",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_2_3)
                iconRes = null
                buttons = mutableListOf(
                    SceneButton(
                        "exercise_click",
                        app.getString(R.string.hungry_scene_selector_2_3)
                    )
                )
            }
        ).apply {
            // Same stage setup as the restaurant scene, with the exercise animation pair handed to
            // pickAsset.
            config.stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/eat/pet_exercise_stage_2.json",
                        "scene/eat/pet_exercise_stage_3.json"
                    )
                ).apply {
                    clickable = true
                    targetViewId = R.id.mainIconLottie
                    event = "end"
                }
            )
            actions.add(ActionPair("exercise_click", "finish"))
        }
        s3.layoutRes = R.layout.interplay_common

        // Food selection scene
        val s4 = SceneEntry(
            name = "kitchen_food_select",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_3)
                // Unlike the other scenes, this one starts with an icon, the empty pot shown
                // before any food is chosen.
                iconRes = R.mipmap.iv_scene_kitchen_pot_empty
                // Food ids run from 1 to 8 in display order; choosing through the food_selected
                // button leads to the cooking scene.
                buttons = mutableListOf(
                    FoodSelector(
                        "food_selected",
                        app.getString(R.string.hungry_scene_selector_3),
                        foods = mutableListOf(
                            FoodItem(1, app.getString(R.string.cook_food_pepper), R.mipmap.cook_food_pepper),
                            FoodItem(2, app.getString(R.string.cook_food_spicy), R.mipmap.cook_food_spicy),
                            FoodItem(3, app.getString(R.string.cook_food_peanut), R.mipmap.cook_food_peanut),
                            FoodItem(4, app.getString(R.string.cook_food_meat), R.mipmap.cook_food_meat),
                            FoodItem(5, app.getString(R.string.cook_food_eggplant), R.mipmap.cook_food_eggplant),
                            FoodItem(6, app.getString(R.string.cook_food_potato), R.mipmap.cook_food_potato),
                            FoodItem(7, app.getString(R.string.cook_food_wood), R.mipmap.cook_food_wood),
                            FoodItem(8, app.getString(R.string.cook_food_tenderloin), R.mipmap.cook_food_tenderloin),
                        )
                    )
                )
            }
        ).apply {
            actions.add(ActionPair("food_selected", "kitchen_food_fry"))
        }
        s4.layoutRes = R.layout.view_scene_kitechen_food_select

        // Cooking scene
        val s5 = SceneEntry(
            name = "kitchen_food_fry",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_4)
                iconRes = null
                // This FoodSelector carries only its id, with no text or food list;
                // food_fry_finish moves on to the eating scene.
                buttons = mutableListOf(
                    FoodSelector("food_fry_finish")
                )
            }
        ).apply {
            actions.add(ActionPair("food_fry_finish", "kitchen_food_pet_eat"))
        }
        s5.layoutRes = R.layout.view_scene_kitechen_food_fry

        // Pet eats the cooked food
        val s6 = SceneEntry(
            name = "kitchen_food_pet_eat",
            config = SceneConfig().apply {
                mainVoice = ""
                petVoice = app.getString(R.string.hungry_scene_petvoice_5_5)
                iconRes = null
                // updateSceneForResult casts buttons[0] to SceneButton to change its text, so this
                // list must stay non-empty with a SceneButton first.
                buttons = mutableListOf(
                    SceneButton("pet_eat", app.getString(R.string.hungry_scene_selector_5))
                )
            }
        ).apply {
            actions.add(ActionPair("pet_eat", "finish"))
        }
        // The voice and button set here are defaults for the level 5 result and are replaced by
        // updateSceneForResult.
        s6.layoutRes = R.layout.view_scene_hungry_food_eat

        return arrayListOf(s1, s2, s3, s4, s5, s6)
    }

    /**
     * Determines the food result icon based on level and selected food.
     * level <= 1: black food, otherwise the recipe's icon, or the mixed icon for any other selection
     */
    fun getFoodResultIcon(): Int {
        // At level 1 or below, including 0 or negative values, the black icon wins whatever food
        // was chosen. For example, level 3 with "FISH_FLAVORED" gives the fish icon, and level 3
        // with any unlisted string gives the mixed icon.
        val level = CookState.level
        if (level <= 1) return R.mipmap.iv_food_result_black
        return when (CookState.selectedFood) {
            "KUNG_PAO" -> R.mipmap.iv_food_result_kungpao
            "FISH_FLAVORED" -> R.mipmap.iv_food_result_fish
            "GREEN_PEPPER" -> R.mipmap.iv_food_result_green_rapper
            "THREE_DELICACIES" -> R.mipmap.iv_food_result_three
            else -> R.mipmap.iv_food_result_mixed
        }
    }

    /**
     * Maps the cooking level to the score lottie file, using the stage 2 variant for stage 2 pets.
     */
    fun getScoreJsonPath(): String {
        val petInfo = PetManager.instance.petData.value
        // This is a string comparison, so null pet data or any stage other than "2" selects the
        // stage_3 files.
        val isStage2 = petInfo?.petStage == "2"

        // Levels outside 1 to 5 fall back to the level 5 files. For example, level 0 for a stage
        // "3" pet gives hungry_score_5_stage_3.json.
        return when (CookState.level) {
            1 -> if (isStage2) "scene/eat/hungry_score_1_stage_2.json" else "scene/eat/hungry_score_1_stage_3.json"
            2 -> if (isStage2) "scene/eat/hungry_score_2_stage_2.json" else "scene/eat/hungry_score_2_stage_3.json"
            3 -> if (isStage2) "scene/eat/hungry_score_3_stage_2.json" else "scene/eat/hungry_score_3_stage_3.json"
            4 -> if (isStage2) "scene/eat/hungry_score_4_stage_2.json" else "scene/eat/hungry_score_4_stage_3.json"
            5 -> if (isStage2) "scene/eat/hungry_score_5_stage_2.json" else "scene/eat/hungry_score_5_stage_3.json"
            else -> if (isStage2) "scene/eat/hungry_score_5_stage_2.json" else "scene/eat/hungry_score_5_stage_3.json"
        }
    }

    /**
     * Updates the given scene's score animation, text, icon and button based on the cooking result.
     */
    fun updateSceneForResult(item: SceneEntry) {
        // Pet data is read again here rather than passed in, so the name and stage reflect the
        // values current at the time of the call.
        val petInfo = PetManager.instance.petData.value
        val name = petInfo?.selfOwnerName.orEmpty()
        // The score path is computed once and used for the single stage added below.
        val scoreJson = getScoreJsonPath()
        val level = CookState.level

        // Set lottie stage for score animation
        item.config.stages.clear()
        // Clearing first means repeated calls leave exactly one score stage rather than piling
        // them up; loop = false plays the score animation once before its "end" event.
        item.config.stages.add(
            LottieStage(scoreJson).apply {
                clickable = true
                targetViewId = R.id.mainIconLottie
                event = "end"
                loop = false
            }
        )

        // Set text and button based on level
        when (level) {
            // Levels outside 1 to 5 match no branch. In that case only the stage is replaced, and
            // the scene's earlier voice, icon and button text stay as they were.
            1 -> {
                // Only the level 1 text takes the owner's name as a format argument.
                item.config.petVoice = app.getString(R.string.hungry_scene_petvoice_5_1, name)
                // Because the level is 1 here, getFoodResultIcon always returns the black result
                // icon in this branch.
                item.config.iconRes = getFoodResultIcon()
                (item.config.buttons[0] as SceneButton).text = app.getString(R.string.hungry_scene_selector_5_1)
            }
            2 -> {
                item.config.petVoice = app.getString(R.string.hungry_scene_petvoice_5_2)
                // From level 2 up, the icon depends on CookState.selectedFood, as traced in
                // getFoodResultIcon.
                item.config.iconRes = getFoodResultIcon()
                (item.config.buttons[0] as SceneButton).text = app.getString(R.string.hungry_scene_selector_5_2)
            }
            3 -> {
                item.config.petVoice = app.getString(R.string.hungry_scene_petvoice_5_3)
                item.config.iconRes = getFoodResultIcon()
                (item.config.buttons[0] as SceneButton).text = app.getString(R.string.hungry_scene_selector_5_3)
            }
            4 -> {
                item.config.petVoice = app.getString(R.string.hungry_scene_petvoice_5_4)
                item.config.iconRes = getFoodResultIcon()
                (item.config.buttons[0] as SceneButton).text = app.getString(R.string.hungry_scene_selector_5_4)
            }
            5 -> {
                item.config.petVoice = app.getString(R.string.hungry_scene_petvoice_5_5)
                item.config.iconRes = getFoodResultIcon()
                (item.config.buttons[0] as SceneButton).text = app.getString(R.string.hungry_scene_selector_5_5)
            }
        }
    }
}
