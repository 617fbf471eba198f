/*
 * Runs a two-step pet adoption scene, a looping closed-box animation and then an opened-box
 * animation, and on the second button plays a full-screen firework, shows a congratulation dialog
 * and closes the activity when that dialog is dismissed. While the scene runs, syncStatus fetches
 * home info on lifecycleScope. The firework end and the network response can arrive in either
 * order, so homeInfo and pendingCongratulation together let whichever comes second open the
 * dialog.
 */
package com.solnevik.tomo.pages.scene.takein

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.lifecycleScope

import com.mc.fastkit.dialog.XDialog
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.databinding.ActivityDrawPetSceneBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.doOnComplete as onAnimationEnd
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.transition.InterPlayTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.manager.PetManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.dialog.animator.AnimatorItem
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.interplayScene.base.model.LottieStage as SceneAnimation
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneEvent
import com.solnevik.tomo.interplayScene.base.model.SceneButton as SimpleEvent
import com.solnevik.tomo.interplayScene.base.model.SceneItem as ScenePage
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.utils.UserManager

class DrawPetSceneActivity : BaseSceneActivity<ActivityDrawPetSceneBinding>() {

    companion object {
        /**
         * Launches this activity with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DrawPetSceneActivity::class.java))
        }
    }

    // 烟花播放结束时数据尚未返回，等数据返回后再弹出恭喜弹窗
    private var pendingCongratulation = false
    /**
     * Stays null until a successful fetch; onFireworksFinished checks it to choose between showing
     * the dialog now and deferring it.
     */
    var homeInfo: HomeInfo? = null
    /**
     * Starts empty; setupScene fills it with the draw1 and draw2 nodes before the view is bound.
     */
    val sceneAdapter = SceneAdapter<SceneHolder, ScenePage>(this)

    val logTag: String = "DrawPetSceneActivity"

    /**
     * Hands the same adapter to the base class so it and this activity read the same node list.
     */
    override val adapter: SceneAdapter<*, *> get() = sceneAdapter

    /**
     * Binds the scene first; syncStatus only launches a coroutine and returns at once, so the
     * fetch runs while the first animation plays.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupScene()
        syncStatus()
    }

    /**
     * 构建领养剧情节点。
     *
     * 流程：
     * 1. draw1：开箱前动画 → 点击 click_1 → 跳转 draw2
     * 2. draw2：开箱后动画 → 点击 click_2
     * 3. click_2：播放烟花动效 → 恭喜弹窗 → 关闭后 finish
     */
    private fun buildSceneNodes(): List<ScenePage> = listOf(
        // 第一阶段：开箱前
        ScenePage(
            name = "draw1",
            config = SceneConfig().apply {
                closeIcon = null
                // This stage loops on the lottieView of the draw1 layout until click_1 is pressed.
                stages += SceneAnimation("scene/takein/box_open_before.json").apply {
                    loop = true
                    enabled = true
                    targetViewId = R.id.lottieView
                    event = "start"
                }
                buttons = mutableListOf(
                    SimpleEvent("click_1", "")
                )
            }
        ).apply {
            // Maps the click_1 key to the node name draw2, which handleTrigger reaches through
            // jumpToEventScene.
            actions += "click_1" to "draw2"
            layoutRes = R.layout.view_takein_draw_1
        },

        // 第二阶段：开箱后
        ScenePage(
            name = "draw2",
            config = SceneConfig().apply {
                closeIcon = R.mipmap.iv_pet_box_close
                stages += SceneAnimation("scene/takein/box_open_after.json", true).apply {
                    targetViewId = R.id.lottieView
                }
                buttons = mutableListOf(
                    SimpleEvent("click_2", "拥抱我们的新伙伴吧！")
                )
            }
        ).apply {
            actions += "click_2" to "draw3"
            layoutRes = R.layout.view_takein_draw_2

        }
    )

    /**
     * 初始化剧情节点并绑定点击触发回调。
     */
    private fun setupScene() {
        sceneAdapter.items.addAll(buildSceneNodes())
        // Every click from the scene view is routed through handleTrigger, which decides between a
        // node jump and the firework.
        bindSceneView(
            container = binding.sceneView,
            transitionManager = InterPlayTransitionManager(enableAllTransitions = false),
            onClickTrigger = { handleTrigger(it) }
        )
    }

    private fun handleTrigger(event: SceneEvent) {
        LogUtils.d2(logTag, "onClickTrigger--$event")
        // click_2 is handled here and never passed to jumpToEventScene; every other key jumps to
        // the node named by its action.
        when (event.key) {
            "click_2" -> {
                binding.fullScreenLottie.setAnimation("scene/takein/draw_pet_firework.json")
                binding.fullScreenLottie.playAnimation()
                binding.fullScreenLottie.onAnimationEnd(::onFireworksFinished)
            }

            else -> binding.sceneView.jumpToEventScene(event)
        }
    }

    private fun onFireworksFinished() {
        // If the data is already here the dialog opens now; otherwise the flag lets syncStatus
        // open it once the response lands.
        homeInfo?.let {
            showCongratulation(it)
        } ?: run {
            pendingCongratulation = true
        }
    }

    private fun showCongratulation(homeInfo: HomeInfo) {
        // Clears the flag so a later response does not open a second dialog.
        pendingCongratulation = false

        val dialog = DrawPetCongratulationDialog(context, homeInfo)
        dialog.setGravity(Gravity.CENTER)
            .setContentAnimator(listOf(AnimatorItem.Alpha, AnimatorItem.Scale.Center))
        // Closing the dialog in any way finishes the activity and ends the scene.
        dialog.setOnDismissListener { finishAfterDialog(it) }
        dialog.show()
    }

    private fun finishAfterDialog(dialog: XDialog<*>) {
        finish()
    }

    private fun syncStatus() {
        lifecycleScope.launch {
            // Both branches yield a response, and the catch turns a thrown error into a failed
            // response, so the code after the try handles a single shape.
            val response = try {
                val resp = withContext(Dispatchers.IO) {
                    DataStore.apiService.getHomeInfo()
                }
                // Show the server message only when the call failed, HttpExceptionHandler did not handle
                // it, and the message is not empty.
                if (!resp.isSuccess && !HttpExceptionHandler.apiHandle(resp)) {
                    val toast = resp.msg
                    if (!toast.isNullOrEmpty()) {
                        toast(toast.toString())
                    }
                }
                resp
            } catch (e: Throwable) {
                e.printStackTrace()
                // Falls back to the generic network error toast only when the shared handler did
                // not handle the throwable.
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse<HomeInfo>()
            }
            // For example, if the firework ended first, pendingCongratulation is already true
            // here, so the dialog opens right after homeInfo is set.
            if (response.isSuccess && response.data != null) {
                homeInfo = response.data
                if (pendingCongratulation) {
                    response.data?.let { showCongratulation(it) }
                }
                HomeManager.getInstance().getHomeInfo()
                // Saves the pet interaction only when the response has pet info and that value is
                // not null.
                response.data?.petInfo?.petInteraction?.let { UserManager.setPetInteraction(it) }
                LogUtils.d2(logTag, "领取上报完成")
            } else {
                LogUtils.d2(logTag, "取上报失败， info=$response")
            }
        }
    }
}
