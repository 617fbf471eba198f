/*
 * Runs one of several hatch scenes, picked by a scene index and an interaction key passed in
 * through the launching Intent. The index picks the scene adapter and the scene list from the view
 * model. Clicks on scene events either jump to another scene or, on the last click, end the flow.
 * The last click shows a checkout overlay, a time dialog or simply finishes. On first use, a
 * one-time guide is also shown: a full-screen mask with a looping animation over the title bar's
 * handbook button, placed once layout has run.
 */
package com.solnevik.tomo.pages.scene.hatch

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.databinding.ActivityHatchSceneBinding
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.transition.InterPlayTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.scene.hatch.adapter.DefaultHatchAdapter
import com.solnevik.tomo.pages.scene.hatch.adapter.Hatch1Adapter
import com.solnevik.tomo.pages.scene.hatch.adapter.Hatch2Adapter
import com.solnevik.tomo.pages.scene.hatch.adapter.Hatch3Adapter
import com.solnevik.tomo.pages.scene.hatch.adapter.Hatch6Adapter
import com.solnevik.tomo.pages.scene.hatch.viewmodel.HatchSceneViewModel
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.ext.attachTo
import com.solnevik.tomo.ext.showScene
import com.solnevik.tomo.view.MomoTimeDialog
import com.solnevik.tomo.utils.ViewUtils
import com.solnevik.tomo.view.MaskView
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import org.json.JSONObject
import checkout.SceneCheckout as SceneOverlay
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class HatchSceneActivity : BaseSceneActivity<ActivityHatchSceneBinding>() {

    val viewModel by viewModels<HatchSceneViewModel>()

    /**
     * Defaults to 1, the same fallback onCreate uses when the Intent carries no index.
     */
    private var sceneIndex: Int = 1
    private var interactionKey: String = ""

    companion object {

        /**
         * Both extras are always written, so a caller that omits interactionKey sends an empty
         * string rather than no extra.
         */
        fun start(context: Context, sceneIndex: Int, interactionKey: String = "") {
            context.startActivity(Intent(context, HatchSceneActivity::class.java).apply {
                putExtra("sceneIndex", sceneIndex)
                putExtra("interactionKey", interactionKey)
            })
        }
    }


    /**
     * Built lazily and fixed on first access, so sceneIndex must already be set by then; indexes
     * 4, 5 and any unknown value all fall back to DefaultHatchAdapter.
     */
    override val adapter: SceneAdapter<out SceneHolder, SceneEntry> by lazy {
        when (sceneIndex) {
            1 -> Hatch1Adapter(this, viewModel, interactionKey)
            2 -> Hatch2Adapter(this, viewModel, interactionKey)
            3 -> Hatch3Adapter(this, viewModel, interactionKey)
            4 -> DefaultHatchAdapter(this, viewModel, interactionKey)
            5 -> DefaultHatchAdapter(this, viewModel, interactionKey)
            6 -> Hatch6Adapter(this, viewModel, interactionKey)
            else -> DefaultHatchAdapter(this, viewModel, interactionKey)
        }
    }

    fun createSceneAdapter(): SceneAdapter<*, *> {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableLightFontMode(false)
        // The extras are read before super.onCreate so the lazy adapter sees the real index, even
        // if base setup reaches it first.
        sceneIndex = intent.getIntExtra("sceneIndex", 1)
        interactionKey = intent.getStringExtra("interactionKey").orEmpty()
        super.onCreate(savedInstanceState)

        setupTitleBar(binding.titleBar)
        startScene()
        checkShowGuide()
    }

    private fun startScene() {

        // The scenes are queued into the adapter before bindSceneView, so the view has content to
        // show once it is bound.
        adapter.items.addAll(viewModel.getScenes(sceneIndex))

        val interaction = UserManager.interaction()
        var reduceHours: Int
        val extra = interaction?.extra
        // A missing interaction or an empty extra means no reduction, so zero hours are passed to
        // the overlay.
        if (extra.isNullOrEmpty()) {
            reduceHours = 0
        } else {
            // The extra carries the reduced hatch time in seconds
            val obj = JSONObject(extra)
            // JSONObject throws on malformed text. When the key is absent, 10800 s gives 3 hours;
            // integer division truncates, so 5400 s gives 1.
            val reduceSecond = obj.optInt("reduceTime", 10800)
            reduceHours = reduceSecond / 3600
        }

        bindSceneView(binding.sceneView, InterPlayTransitionManager(false)) {
            when (it.name) {
                "scene_last_click" -> {
                    // Read at click time, so the dialog data is whatever the view model holds at
                    // that moment.
                    val dialogData = viewModel.dialog.value
                    // Only indexes 1 to 3 build an overlay; every other index yields null and
                    // falls through to the dialog-or-finish branch. Each overlay closes the
                    // activity from its callback.
                    when (sceneIndex) {
                        1 -> {
                            SceneOverlay.create(
                                "SCENE_TYPE_HATCH_1",
                                true,
                                reduceHours
                            ) {
                                this@HatchSceneActivity.finish()
                            }
                        }

                        2 -> {
                            SceneOverlay.create(
                                "SCENE_TYPE_HATCH_2",
                                true,
                                reduceHours
                            ) {
                                this@HatchSceneActivity.finish()
                            }
                        }

                        3 -> {
                            SceneOverlay.create(
                                "SCENE_TYPE_HATCH_3",
                                true,
                                reduceHours
                            ) {
                                this@HatchSceneActivity.finish()
                            }
                        }

                        else -> null
                    }?.run {
                        // With dialog data the overlay is shown together with it through
                        // showScene; without it the overlay is only attached to the content
                        // container.
                        if (dialogData != null) showScene(binding.content, this, dialogData) else attachTo(binding.content, this)
                    } ?: run {
                        if (dialogData != null) {
                            MomoTimeDialog(this, dialogData) {
                                finish()
                            }.show()
                        } else {
                            finish()
                        }
                    }
                }

                else -> {
                    // Any other event name is treated as a scene to jump to within the same view.
                    binding.sceneView.jumpToEventScene(it)
                }
            }
        }
    }


    fun showHandBookGuide(view: View?) {

        // A null target means nothing is drawn and no views are added.
        val targetView = view ?: return

        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        val startX = location[0].toFloat()
        val startY = location[1].toFloat()
        // Width and height are multiplied by scale, so the highlight covers the view as drawn on
        // screen, not its unscaled layout size.
        val endX = startX + targetView.width * targetView.scaleX
        val endY = startY + targetView.height * targetView.scaleY

        val highlightRect = RectF(startX, startY, endX, endY)

        val maskView = MaskView(this)
        // The mask fills the root, so it covers the whole scene.
        maskView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        maskView.setTargetRect(
            ViewUtils.view2Bitmap(targetView),
            highlightRect,
            0f
        )
        // Swallow clicks so the scene below stays untouched while the guide is shown
        maskView.setOnClickListener {
        }

        binding.root.addView(maskView)

        val lottieView = LottieAnimationView(this)
        // Tapping the animation hides both views with gone rather than removing them from root.
        lottieView.onClick {
            maskView.gone()
            lottieView.cancelAnimation()
            lottieView.gone()
            onGuideDismissed()
        }

        val size = 134.dpi

        lottieView.setAnimation("match/mail_guide.lottie")
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.adjustViewBounds = true


        // The centring offset uses Int division. For example, a 300 px wide target with a 268 px
        // animation gives (300 - 268) / 2 = 16 px from the target's left edge.
        lottieView.x = location[0].toFloat() + (targetView.measuredWidth - size) / 2
        lottieView.y = location[1].toFloat() + (targetView.measuredHeight - size) / 2
        lottieView.layoutParams = RelativeLayout.LayoutParams(size, RelativeLayout.LayoutParams.WRAP_CONTENT)

        binding.root.addView(lottieView)
        lottieView.playAnimation()
    }


    /** The guide is gone (its mask and animation hidden); the scene goes on as it was. */
    private fun onGuideDismissed() {}

    fun checkShowGuide() {
        if (UserManager.shouldShowHandBookGuide()) {
            UserManager.setHandBookGuideNeeded(false)
            // The flag is cleared before the guide is shown, so it appears at most once. Posting
            // to ivRight defers the guide until layout has run, so screen location and measured
            // size are real values.
            binding.titleBar.ivRight.post {
                showHandBookGuide(binding.titleBar.colHandBook)
            }
        }
    }
}
