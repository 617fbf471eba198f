/*
 * Runs a scripted, step-by-step dialog in which the mayor asks the user for a name and a second
 * short text, then submits both through the API. buildSteps describes each step as a SceneEntry
 * whose button keys map to the name of the next step. setupScene loads those entries into the
 * adapter and binds the scene view, which reports each button press to onSceneEvent. onSceneEvent
 * copies the typed text into the name and content fields, puts the name into a later prompt, and
 * chooses the next step or the exit. The request registered with the adapter reads those two
 * fields when it runs.
 */
package com.solnevik.tomo.pages.scene.takein

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ActivitySceneTakeInBinding
import com.solnevik.tomo.ext.apiCall
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.transition.CustomTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.HomeManager
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.Avatar
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.model.SceneInput
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.app

class TakeInSceneActivity : BaseSceneActivity<ActivitySceneTakeInBinding>() {
    /**
     * Used as the log tag for the submit result messages.
     */
    override val tag = "SceneTestActivity"
    /**
     * Holds the step list that setupScene fills and the submit request that onCreated registers.
     */
    override val adapter = TakeInSceneAdapter(this)

    /**
     * Text from the takein_4 input. It is set on the click_4 event and sent as the second argument
     * of submitRecord.
     */
    var content = ""
    /**
     * Nickname from takein_3_1 or takein_3_2. It is set on click_3_1 or click_3_2 and is also put
     * into the takein_4 prompt.
     */
    var name = ""

    /**
     * Builds the dialog graph. There are two routes into takein_4: click_1_1 leads to takein_2_1,
     * then takein_3_1, then takein_4; click_1_2 leads to takein_3_2, then takein_4. After that the
     * flow is takein_5 and then takein_6_1. The returned order is only list order. Movement
     * between steps follows the action pairs and the special cases in onSceneEvent.
     */
    fun buildSteps(): List<SceneEntry> {
        // Maximum length of the text inputs
        val MAX_NICKNAME_LEN = 5

        // Step 1: dialog with buttons
        val step1 = SceneEntry(
            "takein_1",
            SceneConfig().apply {
                mainVoice = app.getString(R.string.takein_scene2_main_voice_1)
                speaker = Avatar("mayor", R.mipmap.avatar_mayor)
                buttons = arrayListOf(
                    SceneButton("click_1_1", app.getString(R.string.takein_scene2_selector1_1)),
                    SceneButton("click_1_2", app.getString(R.string.takein_scene2_ok)),
                )
                height = 296.dp
            }
        ).apply {
            // Each pair maps a button key to the name of the step to jump to when onSceneEvent
            // passes the event on to jumpToEventScene.
            actions.add("click_1_1" to "takein_2_1")
            actions.add("click_1_2" to "takein_3_2")
            layoutRes = R.layout.view_takein_step2
        }

        // Step 2.1: dialog with buttons
        val step21 = SceneEntry(
            "takein_2_1",
            SceneConfig().apply {
                mainVoice = app.getString(R.string.takein_scene2_main_voice_3)
                speaker = Avatar("mayor", R.mipmap.avatar_mayor)
                buttons = arrayListOf(
                    SceneButton("click_2_1", app.getString(R.string.takein_scene2_selector3)),
                )
                height = 296.dp
            }
        ).apply {
            actions.add("click_2_1" to "takein_3_1")
            layoutRes = R.layout.view_takein_step2
        }

        // The config is kept in a local variable so the input and confirm lambdas below can read
        // and write its input field.
        val step31Config = SceneConfig()
        step31Config.mainVoice = app.getString(R.string.takein_scene2_main_voice_5)
        step31Config.speaker = Avatar("mayor", R.mipmap.avatar_mayor)
        // The inputs of takein_3_1 and takein_3_2 share the key click_3_0. onSceneEvent reads
        // typed text from config.input, not from this key.
        val step31Input = SceneInput("click_3_0", "")
        step31Input.hint = app.getString(R.string.takein_scene2_selector5_1_hint)
        // Caps the text at MAX_NICKNAME_LEN and mirrors it into step31Config.input. It returns the
        // stored text, or null when the field is empty. Example: typing "abcdef" with the cursor
        // at 6 deletes the sixth character, leaving "abcde", shows the too-long toast and moves
        // the cursor to 5. A cursor at 3 would stay at 3.
        step31Input.onTextChanged = { editText, editor ->
            if (editor.length > MAX_NICKNAME_LEN) {
                // Cut the text back to the maximum length and keep the cursor inside it
                val selectionEnd = editText.selectionEnd
                editor.delete(MAX_NICKNAME_LEN, editor.length)
                // The value and the config are both updated with the shortened text, so each holds
                // the cut text.
                step31Input.value = editor.toString()
                step31Config.input = editor.toString()
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_name_long))
                editText.setSelection(if (selectionEnd <= MAX_NICKNAME_LEN) selectionEnd else MAX_NICKNAME_LEN)
                step31Config.input
            } else if (editor.isEmpty()) {
                step31Config.input = ""
                null
            } else {
                step31Config.input = editor.toString()
                step31Config.input
            }
        }
        val step31Confirm = SceneButton("click_3_1", app.getString(R.string.takein_scene2_comfirm))
        // Returns false and shows the empty-name toast when nothing was entered, true otherwise.
        step31Confirm.onClick = {
            if (step31Config.input.isEmpty()) {
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_name_empty))
                false
            } else {
                true
            }
        }
        step31Config.buttons = arrayListOf(step31Input, step31Confirm)
        step31Config.height = 296.dp
        val step31 = SceneEntry("takein_3_1", step31Config)
        step31.actions.add("click_3_1" to "takein_4")
        step31.layoutRes = R.layout.view_takein_step2

        val step32Config = SceneConfig()
        step32Config.mainVoice = app.getString(R.string.takein_scene2_main_voice_5_2)
        step32Config.speaker = Avatar("mayor", R.mipmap.avatar_mayor)
        val step32Input = SceneInput("click_3_0", "")
        step32Input.hint = app.getString(R.string.takein_scene2_selector5_1_hint)
        // Same rules as the takein_3_1 input, but it writes into step32Config.
        step32Input.onTextChanged = { editText, editor ->
            if (editor.length > MAX_NICKNAME_LEN) {
                val selectionEnd = editText.selectionEnd
                editor.delete(MAX_NICKNAME_LEN, editor.length)
                step32Input.value = editor.toString()
                step32Config.input = editor.toString()
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_name_long))
                editText.setSelection(if (selectionEnd <= MAX_NICKNAME_LEN) selectionEnd else MAX_NICKNAME_LEN)
                step32Config.input
            } else if (editor.isEmpty()) {
                step32Config.input = ""
                null
            } else {
                step32Config.input = editor.toString()
                step32Config.input
            }
        }
        val step32Confirm = SceneButton("click_3_2", app.getString(R.string.takein_scene2_comfirm))
        step32Confirm.onClick = {
            if (step32Config.input.isEmpty()) {
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_name_empty))
                false
            } else {
                true
            }
        }
        step32Config.buttons = arrayListOf(step32Input, step32Confirm)
        step32Config.height = 296.dp
        val step32 = SceneEntry("takein_3_2", step32Config)
        step32.actions.add("click_3_2" to "takein_4")
        step32.layoutRes = R.layout.view_takein_step2

        // This step's prompt holds a format placeholder that onSceneEvent fills with the nickname.
        val step4Config = SceneConfig()
        step4Config.mainVoice = app.getString(R.string.takein_scene2_main_voice_7)
        step4Config.speaker = Avatar("mayor", R.mipmap.avatar_mayor)
        val step4Input = SceneInput("data4_0", "")
        step4Input.hint = app.getString(R.string.takein_scene2_selector5_1_hint)
        // Same 5-character cap as the nickname inputs. The text it keeps becomes content on
        // click_4.
        step4Input.onTextChanged = { editText, editor ->
            if (editor.length > MAX_NICKNAME_LEN) {
                val selectionEnd = editText.selectionEnd
                editor.delete(MAX_NICKNAME_LEN, editor.length)
                step4Input.value = editor.toString()
                step4Config.input = editor.toString()
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_name_long))
                editText.setSelection(if (selectionEnd <= MAX_NICKNAME_LEN) selectionEnd else MAX_NICKNAME_LEN)
                step4Config.input
            } else if (editor.isEmpty()) {
                step4Config.input = ""
                null
            } else {
                step4Config.input = editor.toString()
                step4Config.input
            }
        }
        val step4Confirm = SceneButton("click_4", app.getString(R.string.takein_scene2_comfirm))
        step4Confirm.onClick = {
            if (step4Config.input.isEmpty()) {
                // Uses a different empty-text toast from the nickname steps.
                ToastUtils.show(app.getString(R.string.takein_scene2_tips_title_empty))
                false
            } else {
                true
            }
        }
        step4Config.buttons = arrayListOf(step4Input, step4Confirm)
        step4Config.height = 296.dp
        val step4 = SceneEntry("takein_4", step4Config)
        step4.actions.add("click_4" to "takein_5")
        step4.layoutRes = R.layout.view_takein_step2

        val step5 = SceneEntry(
            "takein_5",
            SceneConfig().apply {
                mainVoice = app.getString(R.string.takein_stamp_main_tips)
                speaker = Avatar("mayor", R.mipmap.avatar_mayor)
                buttons = arrayListOf(
                    FoodSelector("click_5", ""),
                )
                height = 296.dp
            }
        ).apply {
            // Empty target. onSceneEvent handles click_5 itself and jumps to takein_6_1.
            actions.add("click_5" to "")
            layoutRes = R.layout.view_takein_step2
        }

        val step6 = SceneEntry(
            "takein_6_1",
            SceneConfig().apply {
                mainVoice = app.getString(R.string.takein_scene2_main_voice_10_1)
                speaker = Avatar(app.getString(R.string.formation_enrollment_mayor), R.mipmap.avatar_mayor)
                buttons = arrayListOf(
                    SceneButton("click_6_1", app.getString(R.string.takein_scene2_ok)),
                )
                height = 296.dp
            }
        ).apply {
            // Maps to "finish", but onSceneEvent catches click_6_1 first and plays the exit
            // animation instead.
            actions.add("click_6_1" to "finish")
            layoutRes = R.layout.view_takein_step2
        }
        return arrayListOf(
            step1,
            step21,
            step31,
            step32,
            step4,
            step5,
            step6,
        )
    }

    fun provideAdapter(): SceneAdapter<*, *> = adapter

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // Back navigation is ignored while the scene runs
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

            }
        })

        setupScene()

        // Re-checks the keyboard on every layout pass, because opening or closing the soft
        // keyboard changes the visible frame.
        binding.main.viewTreeObserver.addOnGlobalLayoutListener {
            adjustForKeyboard()
        }

        // Registers the submit step. It reports true only when the call succeeded and returned
        // data. On success the home info is reloaded. The request uses name and content as they
        // are when it runs.
        adapter.runRequest {
            var info = apiCall {
                DataStore.apiService.submitRecord(name, content)
            }
            if (info.isSuccess && info.data != null) {
                LogUtils.d2(tag, "登记上报完成")
                HomeManager.getInstance().getHomeInfo()
                true
            } else {
                LogUtils.d2(tag, "登记上报失败， info=$info")
                false
            }
        }
    }

    fun setupScene() {
        adapter.items.addAll(buildSteps())
        // Events from the scene view are routed to onSceneEvent, which decides every transition.
        bindSceneView(binding.sceneView, CustomTransitionManager()) { event -> onSceneEvent(event) }
    }

    private fun onSceneEvent(event: SceneEvent) {
        // event.source is matched against the step names to find the step whose input holds the
        // text. An empty string is used when no step matches.
        if (event.key == "click_3_1" || event.key == "click_3_2") {
            var text = adapter.items.firstOrNull {
                 it.name == event.source
            }?.config?.input ?: ""
            name = text
            // first() throws if no step is named takein_4. buildSteps always adds it.
            var step4 = adapter.items.first { it.name == "takein_4" }
            // This runs before the jump at the end of the method, so takein_4 already holds the
            // nickname when it is shown. Example: a prompt with one %s and the name "Mia" becomes
            // the prompt with "Mia" in its place.
            step4.config.mainVoice = String.format(step4.config.mainVoice, name)
        } else if (event.key == "click_4"){
            var text = adapter.items.firstOrNull {
                it.name == event.source
            }?.config?.input ?: ""
            content = text
        }

        // click_5 has no usable target in its action, so a new event with the same source and key
        // but target takein_6_1 is sent. The return skips the generic jump below.
        if (event.key == "click_5") {
            binding.sceneView.jumpToEventScene(SceneEvent(event.source, event.key, "takein_6_1"))
            return
        } else if (event.key == "click_6_2"|| event.key == "click_6_1") {
            // The activity closes only after the exit animation reports back.
            binding.sceneView.transitionManager?.startExitAnimation { finishActivity(it) }
        } else {
            binding.sceneView.jumpToEventScene(event)
        }
    }

    private fun finishActivity(it: SceneHolder) {
        finish()
    }

    fun syncButtonState() {
    }

    /**
     * Moves the whole layout up when the keyboard seems open. The keyboard height is the view
     * height minus the bottom of the visible frame. Example: a height of 2000 with a bottom of
     * 1200 gives 800, which is above 300 (15% of 2000), so the layout shifts up by 800. A bottom
     * of 1950 gives 50, so the shift is reset to 0.
     */
    private fun adjustForKeyboard() {
        val rect = Rect()
        binding.main.getWindowVisibleDisplayFrame(rect)

        val screenHeight = binding.main.height
        val keyboardHeight = screenHeight - rect.bottom

        if (keyboardHeight > screenHeight * 0.15) { // 软键盘可见
            // 调整布局以适应键盘
            binding.main.translationY = -keyboardHeight.toFloat()
        } else {
            binding.main.translationY = 0f
        }
    }

    /**
     * 是否可以提交
     */
    val isSubmitEnabled: Boolean
        get() {
            return false
        }

    companion object {
        /**
         * Starts the activity with an intent that carries no extras. Every step's content comes
         * from buildSteps.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TakeInSceneActivity::class.java))
        }
    }
}
