/*
 * Runs the milk-feeding interaction. Four scenes are built from current pet, owner and home-feed
 * data and loaded into the adapter. The scene view then reports each button event back to this
 * activity. Most event keys go back to the view unchanged. The three end-of-flow keys either
 * divert to the milk3 scene or report the feeding to the server. A successful report refreshes
 * home data and may overlay a checkout, and any failed report closes the activity.
 */
package com.solnevik.tomo.pages.scene.milk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import checkout.SceneCheckout as CheckOutScene
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ActivityMilkSceneBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.toDisplayText as translateCopy
import com.solnevik.tomo.interplayScene.base.adapter.MilkSceneAdapter
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.CacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.log.LogUtils
import ui.LottieAssets
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.solnevik.tomo.interplayScene.base.model.LottieStage
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.mc.fastkit.ext.app

/**
 * 喝奶场景 Activity。
 *
 * 基于 [BaseSceneActivity]，场景列表由 [MilkSceneAdapter] 持有，
 * 场景内的点击事件在 [setupScenes] 中转发处理。
 */
class MilkSceneActivity: BaseSceneActivity<ActivityMilkSceneBinding>() {

    /**
     * Used as the log tag for every LogUtils.d2 call in this class.
     */
    override val tag: String = "MilkSceneActivity"

    /**
     * Created with the activity. The adapter getter hands it to the base class, and setupScenes
     * fills its items.
     */
    val sceneAdapter = MilkSceneAdapter(this)

    companion object {
        // Sends a plain explicit intent with no extras, so every launch builds its scenes from
        // whatever the managers hold at that moment.
        fun start(context: Context) {
            context.startActivity(Intent(context, MilkSceneActivity::class.java))
        }
    }

    /**
     * The getter returns the same sceneAdapter instance on each call, so the base class and this
     * activity share one item list.
     */
    override val adapter: SceneAdapter<*, *> get() = sceneAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        isAvoidTop = false // transparent status bar

        setupTitleBar(binding.titleBar)
        setupScenes()
    }

    /** 初始化场景列表与点击事件转发 */
    fun setupScenes() {
        val petStage = PetManager.instance.petData.value?.petStage

        // addAll appends rather than replaces, so calling setupScenes twice would leave eight
        // entries instead of four.
        sceneAdapter.items.addAll(buildScenes())
        sceneAdapter.onTriggerListener = {
            LogUtils.d2(tag, "onClickTrigger $it")
        }

        // Any key other than the three handled below is passed back to the scene view unchanged
        // through jumpToEventScene.
        bindSceneView(binding.sceneView) { event ->
            when (event.key) {
                "click_2_1" -> {
                    val homeInfo = HomeManager.getInstance().homeData.value
                    // Missing home data or feed info counts as not first feed, which sends the
                    // click straight to syncStatus.
                    val isFirstFeed = homeInfo?.milkFeedInfo?.isFirstFeed ?: false

                    // 首次喂奶且非单人时转到 milk3，否则直接上报
                    if (isFirstFeed && !CacheUtils.user.isSinglePerson) {
                        // Keeps the click's source and key but names milk3 as the target, so the
                        // milk3 prompt appears first and its click_3 reaches syncStatus
                        // afterwards.
                        binding.sceneView.jumpToEventScene(
                            SceneEvent(
                                source = event.source,
                                key = event.key,
                                name = "milk3",
                            )
                        )
                    } else {
                        syncStatus()
                    }
                }

                "click_2_2" -> syncStatus()
                "click_3" -> syncStatus()

                else -> {
                    binding.sceneView.jumpToEventScene(event)
                }
            }

        }
    }

    /**
     * Reads pet, owner and home data once, at call time. Missing pet and owner names become empty
     * strings, so every format call still gets an argument.
     */
    fun buildScenes(): List<SceneEntry> {
        val petName = PetManager.instance.petData.value?.petName ?: ""
        val userName = CoinManager.instance.userLiveData.value?.nickname
        val selfOwnerName = PetManager.instance.petData.value?.selfOwnerName ?: ""
        val otherOwnerName = PetManager.instance.petData.value?.otherOwnerName ?: ""

        // Opening scene. Its only button, click_1, is paired with milk2_1. Like every scene here,
        // it uses interplay_common and a looping Lottie stage started on the start event in
        // mainIconLottie.
        val milk1 = SceneEntry("milk1", SceneConfig().apply {
            mainVoice = app.getString(R.string.milk_scene_main_voice_1)
            petVoice = ""
            buttons = arrayListOf(
                SceneButton(
                    id = "click_1",
                    text = app.getString(R.string.milk_scene_selector_1),
                ),
            )
            stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/milk/state2_drink_milk.json",
                        "scene/milk/state3_drink_milk.json"
                    )
                ).apply {
                    loop = true
                    enabled = true
                    event = "start"
                    targetViewId = R.id.mainIconLottie
                }
            )
        }).also {
            it.actions.add(Pair("click_1", "milk2_1"))
            it.layoutRes = R.layout.interplay_common
        }

        // This is the same flag the click_2_1 handler reads later, read separately here. Both
        // reads default to false when the data is missing.
        val isFirstFeed = HomeManager.getInstance().homeData.value?.milkFeedInfo?.isFirstFeed ?: false

        // A first feed uses main voice 2_1 and later feeds use 2_2, both formatted with
        // selfOwnerName. This text is used only when the server sends no copywriting.
        val defaultMainText = if (isFirstFeed) {
            app.getString(R.string.milk_scene_main_voice_2_1,selfOwnerName)
        } else {
            app.getString(R.string.milk_scene_main_voice_2_2,selfOwnerName)
        }
        // 服务端下发的喂奶文案优先
        val feedMainText = HomeManager.getInstance().homeData.value?.milkFeedInfo?.feedCopywriting?.translateCopy()
            ?: defaultMainText
        // On a first feed the pet line stays empty. Otherwise it is the same pet-voice string that
        // milk2_2 shows.
        val feedSubText = if (isFirstFeed) {
            ""
        }else{
            app.getString(R.string.milk_scene_pet_voice_2_2,petName)
        }

        // Feed step. Its click_2_1 action maps to an empty target, and setupScenes decides the
        // next step for that key.
        val milk2_1 = SceneEntry("milk2_1", SceneConfig().apply {
            mainVoice = feedMainText
            petVoice = feedSubText
            buttons = arrayListOf(
                SceneButton(
                    id = "click_2_1",
                    text = app.getString(R.string.milk_scene_selector_2_1,petName),
                ),
            )
            stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/milk/state2_drink_milk.json",
                        "scene/milk/state3_drink_milk.json"
                    )
                ).apply {
                    loop = true
                    enabled = true
                    event = "start"
                    targetViewId = R.id.mainIconLottie
                }
            )
        }).also {
            it.actions.add(Pair("click_2_1", ""))
            it.layoutRes = R.layout.interplay_common
        }

        // Uses milk2_1's main text, the left_milk animations, and maps click_2_2 to finish.
        val milk2_2 = SceneEntry("milk2_2", SceneConfig().apply {
            mainVoice = feedMainText
            petVoice = app.getString(R.string.milk_scene_pet_voice_2_2,petName)
            buttons = arrayListOf(
                SceneButton(
                    id = "click_2_2",
                    text = app.getString(R.string.milk_scene_selector_2_2,petName),
                ),
            )
            stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/milk/state2_left_milk.json",
                        "scene/milk/state3_left_milk.json"
                    )
                ).apply {
                    loop = true
                    enabled = true
                    event = "start"
                    targetViewId = R.id.mainIconLottie
                }
            )
        }).also {
            it.actions.add(Pair("click_2_2", "finish"))
            it.layoutRes = R.layout.interplay_common
        }

        // Shown when click_2_1 happens on a first feed and the user is not single. The text names
        // otherOwnerName and petName.
        val milk3 = SceneEntry("milk3", SceneConfig().apply {
            mainVoice = app.getString(R.string.milk_scene_main_voice_3_1,otherOwnerName,petName)
            petVoice = app.getString(R.string.milk_scene_pet_voice_3,petName)
            buttons = arrayListOf(
                SceneButton(
                    id = "click_3",
                    text = app.getString(R.string.milk_scene_selector_3_1),
                ),
            )
            stages.add(
                LottieStage(
                    LottieAssets.pickAsset(
                        "scene/milk/state2_left_milk.json",
                        "scene/milk/state3_left_milk.json"
                    )
                ).apply {
                    loop = true
                    enabled = true
                    event = "start"
                    targetViewId = R.id.mainIconLottie
                }
            )
        }).also {
            it.actions.add(Pair("click_3", "finish"))
            it.layoutRes = R.layout.interplay_common
        }

        return listOf(
            milk1,
            milk2_1,
            milk3,
            milk2_2,
        )
    }


    /**
     * Reports the feeding in the lifecycle scope, so the coroutine is cancelled with the activity.
     */
    fun syncStatus() {
        lifecycleScope.launch {

            // 上报失败时不弹出错误提示
            val showErrorTips = false

            // info always holds a response. The try yields the server result, and the catch turns
            // the throwable into one through ApiException, so the check below covers both paths.
            val info = try {
                val res = withContext(Dispatchers.IO) {
                    DataStore.apiService.syncMilk()
                }

                // Because showErrorTips is false, the toast never shows. apiHandle still runs for
                // each unsuccessful result, because it is evaluated before the flag.
                if (!res.isSuccess && !HttpExceptionHandler.apiHandle(res) && showErrorTips) {
                    res.msg?.takeIf(String::isNotEmpty)?.let { showToast(it) }
                }

                res
            } catch (th: Throwable) {
                th.printStackTrace()

                // throwableHandle runs for every exception. The toast branch is reached only when
                // it returns false and showErrorTips is true.
                when {
                    HttpExceptionHandler.throwableHandle(th) -> {
                        // 静默处理
                    }
                    showErrorTips -> {
                        showToast(R.string.tips_net_err)
                    }
                }
                val error = ApiException.build(th)

                error.toResponse()
            }

            // Success needs isSuccess and non-null data. A successful reply with null data is
            // treated as a failure and closes the activity.
            if (info.isSuccess && info.data != null) {
                HomeManager.getInstance().getHomeInfo()

                // When create returns null, no checkout appears and the activity stays open.
                // Otherwise the checkout is placed in flCheckOut, and closing it finishes the
                // activity.
                CheckOutScene.create("SCENE_TYPE_MILK", true, onClose = {
                    finish()
                })?.let {
                    showCheckout(binding.flCheckOut, it, binding.sceneView)
                }

                LogUtils.d2(tag, "喝奶上报完成")
            } else {
                // finish does not stop this coroutine at once, so the failure log on the next line
                // still runs.
                finish()
                LogUtils.d2(tag, "喝奶报失败， info=$info")
            }
        }
    }

}
