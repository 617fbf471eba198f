/*
 * Runs each interaction scene from its own start helper through to its end, under Robolectric. It
 * checks the current scene by the adapter item's name, the requests the scene sends the backend,
 * and the end card it shows. Helpers find a scene's buttons and main text in the current holder's
 * view and wait for the checkout card. Another helper drives the drink scene with fake
 * accelerometer readings. Rule tests cover cooking recipes and wheel levels, button targets, the
 * end card's styles, and how a pour is judged.
 */
package com.solnevik.tomo.scene

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.interplayScene.base.view.SceneView
import com.solnevik.tomo.bean.pet.Button
import com.solnevik.tomo.bean.pet.Plot
import com.solnevik.tomo.pages.scene.common.CommonSceneActivity
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.pages.scene.standby.PetStandBySceneActivity
import com.solnevik.tomo.pages.scene.diary.DiarySceneActivity
import com.solnevik.tomo.view.scene.SceneActorLabelView
import com.solnevik.tomo.view.scene.DiaryMultiSceneCombineView
import android.view.View
import androidx.core.view.isVisible
import com.solnevik.tomo.pages.scene.takein.TakeInSceneActivity
import android.widget.EditText
import android.view.ViewGroup
import com.solnevik.tomo.pages.scene.milk.MilkSceneActivity
import com.solnevik.tomo.pages.scene.hungry.CookState
import com.solnevik.tomo.pages.scene.hungry.HungrySceneActivity
import com.solnevik.tomo.pages.scene.hungry.HungrySceneViewModel
import android.widget.ImageView
import com.solnevik.tomo.pages.scene.takein.DrawPetSceneActivity
import com.solnevik.tomo.view.scene.SceneCheckoutView
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.hardware.Sensor
import android.hardware.SensorManager
import com.solnevik.tomo.pages.scene.drink.DrinkSceneActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertNull
import android.graphics.Color
import checkout.SceneCheckout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J51: the interaction scenes, each started by Intent with the extras its own start helper puts. */
@RunWith(RobolectricTestRunner::class)
class SceneJobsTest : JobTest() {

    /** Starts [cls] with the intent its own start helper [launch] puts, called from a screen. */
    private fun <A : Activity> launch(cls: Class<A>, launch: (Activity) -> Unit): A =
        launch(Robolectric.buildActivity(Activity::class.java).setup().get()).let { start(cls, assertStarted(cls)) }

    /** The buttons the shown scene offers, in order. */
    private fun SceneView.buttons() = curHolder!!.view.findViewById<LinearLayout>(R.id.llSelector)

    /** The end card the scene shows in its checkout frame. */
    private fun endCard(scene: Activity): SceneCheckoutView {
        // The card is added later, so the helper waits for a child before casting it.
        val frame = scene.findViewById<ViewGroup>(R.id.flCheckOut)
        waitUntil("the end card") { frame.childCount > 0 }
        return frame.getChildAt(0) as SceneCheckoutView
    }

    /** Starts the drink scene and brings it to its pour, the phone's accelerometer present. */
    private fun pourScene(): Pair<DrinkSceneActivity, (Double) -> Unit> {
        // The accelerometer is registered with the shadow sensor manager before the scene starts,
        // so the scene finds one.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val scene = launch(DrinkSceneActivity::class.java) { DrinkSceneActivity.start(it, PetInteraction(id = 5)) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The first button leads on to the pour step.
        click(view.buttons().getChildAt(0))
        idle(2_000) // the pour button shows after 2 s
        // This second tap reaches drink_3, the pour.
        click(view.buttons().getChildAt(0))
        assertEquals("drink_3", view.adapter!!.items[view.curPosition].name)
        // Turns an angle into gravity split across x and y: 0° puts all 9.81 on y, with the phone
        // upright, and 90° puts it all on x; 45° gives about 6.94 on each.
        val tilt = { degrees: Double ->
            val g = floatArrayOf((9.81 * sin(Math.toRadians(degrees))).toFloat(), (9.81 * cos(Math.toRadians(degrees))).toFloat(), 0f)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, g).build())
            idle(100)
        }
        return scene to tilt
    }

    /**
     * Reads the main voice text from the current scene's own view.
     */
    private fun SceneView.mainVoice() = curHolder!!.view.findViewById<TextView>(R.id.tvMainVoice).text.toString()

    @Test
    fun `J51 stand-by scene shows the pet's words and its button closes it`() {
        pairedUsers()
        val scene = launch(PetStandBySceneActivity::class.java) {
            PetStandBySceneActivity.start(it, PetInteraction(id = 7, noDisturbWords = "petname naps"))
        }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The word petname is replaced by the pet's name.
        assertEquals("Momo naps", view.mainVoice())
        click(view.buttons().getChildAt(0))
        assertTrue(scene.isFinishing)
    }

    @Test
    fun `J51 common scene plays the interaction's plots and loads its resources`() {
        pairedUsers()
        // A button's nextNum picks the next plot: 1 moves to the second plot, and 0 on the last
        // plot finishes the scene, as the clicks below show.
        val plots = listOf(
            Plot(guideWords = "feed petname", buttons = listOf(Button(buttonWords = "next", nextNum = 1))),
            Plot(guideWords = "done", buttons = listOf(Button(buttonWords = "bye", nextNum = 0))),
        )
        val scene = launch(CommonSceneActivity::class.java) {
            CommonSceneActivity.start(it, PetInteraction(id = 9, interactionType = 2, plots = plots))
        }
        // The scene asks for its interaction info by itself on start; the test then calls
        // loadInteractionResource directly and waits for the parsed JSON.
        waitUntil("the interaction's resources") { backend.received.any { it.path == "/api/interaction/info" } }
        var loaded: com.alibaba.fastjson.JSONObject? = null
        scene.loadInteractionResource("9") { loaded = it }
        waitUntil("the interaction asked for") { loaded != null }
        assertEquals(9, loaded!!.getIntValue("id"))
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The guide words get the pet's name in place of petname.
        assertEquals("feed Momo", view.mainVoice())
        click(view.buttons().getChildAt(0))
        assertEquals("done", view.mainVoice())
        click(view.buttons().getChildAt(0))
        assertTrue(scene.isFinishing)
    }

    @Test
    fun `J51 take-in scene registers the typed name and words when stamped`() {
        pairedUsers()
        val scene = launch(TakeInSceneActivity::class.java) { TakeInSceneActivity.start(it) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The second button skips straight to naming.
        click(view.buttons().getChildAt(1)) // straight to naming
        click(view.buttons().getChildAt(1)) // no name yet: stays
        assertEquals(text(R.string.takein_scene2_tips_name_empty), latestToast())
        // Pressing on with an empty name shows the tip and stays on takein_3_2.
        assertEquals("takein_3_2", view.adapter!!.items[view.curPosition].name)
        // Each round types into the edit inside the first button and moves on with the second, the
        // name first and the words after.
        for (typed in listOf("Mimi", "hello")) {
            view.buttons().getChildAt(0).findViewById<EditText>(R.id.edit).setText(typed)
            click(view.buttons().getChildAt(1))
        }
        // Tapping the stamp sends the record request with name and content.
        click(view.curHolder!!.view.findViewById(R.id.stampClick))
        waitUntil("the registration") { backend.received.any { it.path == "/api/scene/record" } }
        assertEquals(listOf("Mimi", "hello"), backend.received.single { it.path == "/api/scene/record" }.query.let { listOf(it["name"], it["content"]) })
        // The scene changes after the stamp only once pending work has run.
        settle()
        assertEquals("takein_6_1", view.adapter!!.items[view.curPosition].name)
        click(view.buttons().getChildAt(0))
        assertTrue(scene.isFinishing)
    }

    @Test
    fun `J51 diary scene walks the full flow, the picture scenes inside the combined one`() {
        pairedUsers()
        val scene = launch(DiarySceneActivity::class.java) { DiarySceneActivity.start(it, 1) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The main voice is typed out over time, so 3 s pass before reading it.
        idle(3_000) // typed out
        assertEquals(text(R.string.diary_scene_first_main_voice_1), view.mainVoice())
        assertEquals("mayor", view.curHolder!!.view.findViewById<SceneActorLabelView>(R.id.actorLabel).text)
        // Four taps of the first button lead into the combined scene.
        repeat(4) { click(view.buttons().getChildAt(0)) }
        val combine = view.curHolder!!.view.findViewById<DiaryMultiSceneCombineView>(R.id.combine)
        // The combined view has its own selector, and next taps its first button.
        val next = { click(combine.findViewById<LinearLayout>(R.id.llSelector).getChildAt(0)) }
        repeat(4) { next() } // diary_5 to diary_9, one picture more each
        // After four steps, all four picture slots are shown.
        assertEquals(4, listOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4).count { combine.findViewById<View>(it).isVisible })
        next()
        assertEquals("diary_10", view.adapter!!.items[view.curPosition].name)
        click(view.buttons().getChildAt(0))
        assertTrue(scene.isFinishing)
    }

    @Test
    fun `J51 milk scene reports the feeding and ends on its card`() {
        pairedUsers()
        val scene = launch(MilkSceneActivity::class.java) { MilkSceneActivity.start(it) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        click(view.buttons().getChildAt(0))
        assertEquals("milk2_1", view.adapter!!.items[view.curPosition].name)
        click(view.buttons().getChildAt(0)) // not the first feed: reported at once
        val card = endCard(scene)
        // Exactly one milk report is sent.
        assertEquals(1, backend.received.count { it.path == "/api/scene/milk" })
        assertEquals(text(R.string.scene_checkout_milk_title), card.binding.tvTitle.text.toString())
        click(card.binding.btnAction.clickView)
        assertTrue(scene.isFinishing)
    }

    @Test
    fun `J51 hungry scene cooks the chosen foods, reports the wheel's level and ends on its card`() {
        pairedUsers()
        // The interaction id 4 later appears as petId in the score report.
        val scene = launch(HungrySceneActivity::class.java) { HungrySceneActivity.start(it, PetInteraction(id = 4)) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        click(view.buttons().getChildAt(0)) // the kitchen
        assertEquals("kitchen_food_select", view.adapter!!.items[view.curPosition].name)
        listOf(1, 2, 3, 8).forEach { click(view.buttons().getChildAt(it)) } // spicy, peanut, meat; cook
        val fry = view.curHolder!!.view
        assertEquals("kitchen_food_fry", view.adapter!!.items[view.curPosition].name)
        // A rotation of 300° falls in the fifth 72° sector, 288 to 360, so the score sent is 5.
        fry.findViewById<View>(R.id.pointer).rotation = 300f // the wheel's fifth sector
        click(fry.findViewById(R.id.wheel))
        waitUntil("the score") { backend.received.any { it.path == "/api/scene/score" } }
        assertEquals(listOf("4", "5"), backend.received.single { it.path == "/api/scene/score" }.query.let { listOf(it["petId"], it["score"]) })
        assertEquals("kitchen_food_pet_eat", view.adapter!!.items[view.curPosition].name)
        // At level 5 the dish is not burnt, so the recipe's picture shows.
        assertEquals(R.mipmap.iv_food_result_kungpao, shadowOf(view.curHolder!!.view.findViewById<ImageView>(R.id.ivFood).drawable).createdFromResId)
        click(view.buttons().getChildAt(0))
        val card = endCard(scene)
        assertEquals(text(R.string.scene_checkout_hungry_title), card.binding.tvTitle.text.toString())
        click(card.binding.btnAction.clickView)
        assertTrue(scene.isFinishing)
    }

    /** Cooking: the foods picked make a recipe only together, the wheel's sector is the level, a burnt dish hides the recipe. */
    @Test
    fun `cooking rules - the foods' recipe, the wheel's sectors, the dish shown`() {
        // recipeOf needs exactly a recipe's foods; adding food 7 gives null.
        assertEquals("KUNG_PAO", CookState.recipeOf(listOf(4, 3, 2)))
        assertEquals("GREEN_PEPPER", CookState.recipeOf(listOf(1, 8)))
        assertNull(CookState.recipeOf(listOf(1, 8, 7))) // with wood
        // Sectors are 72° wide: 0 and 71 are level 1, 72 starts level 2, 359 is level 5, and -1
        // lands in the same sector as 359.
        assertEquals(listOf(1, 1, 2, 5, 5), listOf(0f, 71f, 72f, 359f, -1f).map(CookState::levelAt))
        // CookState is shared state that the model reads directly; level 1 gives the black dish,
        // level 3 the recipe's own dish, and no recipe gives the mixed dish.
        val model = HungrySceneViewModel()
        CookState.selectedFood = "KUNG_PAO"
        CookState.set(1)
        assertEquals(R.mipmap.iv_food_result_black, model.getFoodResultIcon())
        CookState.set(3)
        assertEquals(R.mipmap.iv_food_result_kungpao, model.getFoodResultIcon())
        CookState.selectedFood = null
        assertEquals(R.mipmap.iv_food_result_mixed, model.getFoodResultIcon())
    }

    @Test
    fun `J51 draw-pet scene opens the box and shows the pet's card, without the VIP's extras`() {
        pairedUsers()
        // Choosing and breaking an egg gives the pair a pet, whose code is then read back from the
        // home info.
        val petCode = runBlocking { DataStore.apiService.chooseEgg(1); DataStore.apiService.eggBreak("pet.png") }.let { runBlocking { DataStore.apiService.getHomeInfo() }.data!!.petInfo!!.petCode }
        val scene = launch(DrawPetSceneActivity::class.java) { DrawPetSceneActivity.start(it) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // The first scene is a closed box that opens on a tap anywhere on its view.
        click(view.curHolder!!.view) // the closed box
        assertEquals("draw2", view.adapter!!.items[view.curPosition].name)
        click(view.curHolder!!.view.findViewById<com.solnevik.tomo.view.ViewSceneBtn>(R.id.btnConfirm).clickView)
        val fireworks = scene.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.fullScreenLottie)
        waitUntil("the fireworks") { fireworks.drawable != null }
        // The drawable is marked visible by hand so the animation runs and the dialog follows it.
        fireworks.drawable.setVisible(true, false) // as a shown window would
        waitUntil("the congratulation") { shownDialogOrNull() != null }
        assertEquals("$petCode", dialogText(R.id.tvNum))
        assertFalse(dialogView(R.id.single_tips).isVisible)
        waitUntil("the card closing itself after 5 s, and the scene with it") { scene.isFinishing }
    }

    @Test
    fun `J51 drink scene pours by tilting the phone and ends on its card`() {
        pairedUsers()
        val (scene, tilt) = pourScene()
        // The bar reads 67.5 / 90 × 100 = 75; tilting back to 0° then sets the phone upright and
        // ends the pour.
        tilt(67.5) // three quarters of the way to lying flat: inside the green range
        tilt(0.0)
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // No scene is added or dropped along the way: the adapter holds every scene buildScenes
        // makes.
        assertEquals(scene.buildScenes().size, view.adapter!!.items.size)
        assertEquals("drink_4", view.adapter!!.items[view.curPosition].name)
        waitUntil("the interaction's completion") { backend.received.any { it.path == "/api/interaction/complete" } }
        // The 4 s idle covers the pet drinking before the card appears.
        idle(4_000) // the pet drinks
        assertEquals(text(R.string.scene_checkout_drink_title), endCard(scene).binding.tvTitle.text.toString())
    }

    @Test
    fun `J51 hatch scene reports the interaction on its last scene and ends on its card`() {
        pairedUsers()
        val scene = launch(com.solnevik.tomo.pages.scene.hatch.HatchSceneActivity::class.java) {
            // The "5" passed here is the interaction id reported on completion.
            com.solnevik.tomo.pages.scene.hatch.HatchSceneActivity.start(it, 1, "5")
        }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        click(view.buttons().getChildAt(0))
        click(view.curHolder!!.view.findViewById(R.id.btnAction)) // the egg's own trigger
        assertEquals("hatch_3", view.adapter!!.items[view.curPosition].name)
        waitUntil("the interaction's completion") { backend.received.any { it.path == "/api/interaction/complete" && it.query["interactionId"] == "5" } }
        click(view.buttons().getChildAt(0))
        // This card is the content view's last child, not a child of flCheckOut.
        val card = scene.findViewById<ViewGroup>(R.id.content).let { content -> content.getChildAt(content.childCount - 1) as SceneCheckoutView }
        assertEquals(text(R.string.scene_checkout_hatch_1_title), card.binding.tvTitle.text.toString())
        click(card.binding.btnAction.clickView)
        // The card's button opens a dialog whose own button finishes the scene.
        assertEquals(text(R.string.pet_touch_first), dialogText(R.id.timeTitle))
        click((dialogView(R.id.btn) as com.solnevik.tomo.view.ViewSceneBtn).clickView)
        assertTrue(scene.isFinishing)
    }

    /** Where a scene's button leads: a button's target wins over its plot number and is routed as a link; an event naming no scene is ignored. */
    @Test
    fun `scene rules - button targets are links, unknown scenes are ignored`() {
        pairedUsers()
        // The button has both a target link and nextNum 0; the link wins.
        val plots = listOf(Plot(guideWords = "go", buttons = listOf(Button(buttonWords = "diary", buttonTarget = "yltomo://diary", nextNum = 0))))
        val scene = launch(CommonSceneActivity::class.java) { CommonSceneActivity.start(it, PetInteraction(id = 3, plots = plots)) }
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        // An event aiming at scene_9, which is not among the scenes, leaves the position at 0.
        view.jumpToEventScene(SceneEvent("scene_0", "click_scene_0", "scene_9"))
        assertEquals(0, view.curPosition)
        click(view.buttons().getChildAt(0))
        // The link opens the diary home and leaves the scene running.
        assertStarted(DiaryHomeActivity::class.java)
        assertTrue(!scene.isFinishing)
    }

    /** The end card: a failure is restyled and shows its side icon, a type without texts has no card, the button follows its enabled state. */
    @Test
    fun `end card rules - failure style, no card without texts, button states`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // create returns null for a type without texts, so the card is built only through the !!.
        fun card(success: Boolean) = SceneCheckoutView(host).apply { bindData(SceneCheckout.create("SCENE_TYPE_DRINK", success) {}!!) }
        val (won, lost) = card(true) to card(false)
        assertFalse(won.binding.contentLeftIcon.isVisible)
        assertTrue(lost.binding.contentLeftIcon.isVisible)
        // A failed card gets another title stroke colour and the fail title.
        assertEquals(Color.parseColor("#456C8F"), lost.binding.tvTitle.strokeColor)
        assertEquals(text(R.string.scene_checkout_drink_title_fail), lost.binding.tvTitle.text.toString())
        assertNull(SceneCheckout.create("SCENE_TYPE_NONE") {})
        val button = lost.binding.btnAction
        // The button's text and fill colours follow isEnabled in both directions.
        button.isEnabled = false
        assertEquals(Color.parseColor("#B9C9D8"), button.shapedTextView.currentTextColor)
        assertEquals(Color.parseColor("#F5F8FB"), button.shapedTextView.withNormal().contentColor)
        button.isEnabled = true
        assertEquals(Color.WHITE, button.shapedTextView.currentTextColor)
        assertEquals(Color.parseColor("#ED8350"), button.shapedTextView.withNormal().contentColor)
    }

    /** The pour: the bar keeps the most poured, the phone set upright judges it; too little or too much is a failed pour. */
    @Test
    fun `drink rules - the pour is judged when the phone is upright again`() {
        pairedUsers()
        // At 45° the bar reads 50, too little; at 85° it reads about 94.4, too much. Both are
        // judged as failures.
        for ((most, failed) in listOf(45.0 to "less", 85.0 to "more")) {
            val (scene, tilt) = pourScene()
            tilt(most)
            tilt(30.0) // still pouring: the bar keeps the most
            val bar = scene.findViewById<SceneView>(R.id.sceneView).curHolder!!.view.findViewById<com.solnevik.tomo.interplayScene.base.view.DynamicCustomProgressBar>(R.id.progressBar)
            // The bar keeps the largest tilt, most / 90 × 100, within 0.5, even after the later
            // 30°.
            assertEquals((most / 90 * 100).toFloat(), bar.progress, 0.5f)
            tilt(0.0)
            assertEquals(failed, text(R.string.scene_checkout_drink_title_fail), endCard(scene).binding.tvTitle.text.toString())
            // Each pass finishes its scene before the next pass starts a new one.
            scene.finish()
        }
    }
}
