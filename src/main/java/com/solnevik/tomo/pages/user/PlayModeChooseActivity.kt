/*
 * Lets the user pick single or double play mode, optionally after a splash animation. onCreated
 * logs analytics, moves the title below the status bar, and either plays the Lottie splash,
 * cutting it at 80% to reveal the bottom panel, or shows the panel at once. chooseMode sends the
 * mode code to the server on the IO dispatcher with a loading indicator around the call and turns
 * any thrown error into a response. Only a successful response stores the mode in CoinManager,
 * opens MainActivity and closes this screen.
 */
package com.solnevik.tomo.pages.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.statusBarHeight
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.toast as toastRes
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityPlayModeChooseBinding
import com.solnevik.tomo.bean.SaveFurnitureResult
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.ext.animateShow
import com.solnevik.tomo.manager.CoinManager
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

/**
 * 选择游玩模式
 */
class PlayModeChooseActivity : BaseFrameActivity<ActivityPlayModeChooseBinding>() {

    companion object {
        /**
         * Callers use configIntent to add extras such as isNeedPlaySplashAnimation; custom
         * animation resources of 0 mean no enter or exit transition is played.
         */
        fun startWithOptions(
            context: Context,
            configIntent: ((Intent) -> Unit)? = null,
        ) {
            ContextCompat.startActivity(
                context,
                Intent(context, PlayModeChooseActivity::class.java).apply {
                    configIntent?.invoke(this)
                },
                ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
            )
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "选择游玩模式")
        binding.title.setTopMargin(statusBarHeight)
        // 单人模式
        binding.singleMode.onClick {
            MobclickAgent.onEvent(app, "选择游玩模式-单人模式")
            chooseMode(true)
        }
        // 双人模式
        binding.doubleMode.onClick {
            MobclickAgent.onEvent(app, "选择游玩模式-双人模式")
            chooseMode(false)
        }
        // 播放 splash 动画
        if (intent.getBooleanExtra("isNeedPlaySplashAnimation", false)) {
            // The update listener runs on each frame, so the panel appears as soon as a frame
            // reaches 80% instead of waiting for the animation to end.
            binding.splashAnimation.addAnimatorUpdateListener { animator ->
                // 播放到 80% 时隐藏动画并显示底部面板
                if (animator.animatedFraction >= 0.8F) {
                    binding.splashAnimation.cancelAnimation()
                    binding.splashAnimation.gone()
                    showBottomPanel()
                }
            }

            // The composition loads asynchronously from assets, and playback starts only inside
            // the success listener.
            LottieCompositionFactory.fromAsset(applicationContext, "splash/splash.json")
                .addListener {
                    binding.splashAnimation.setComposition(it)
                    binding.splashAnimation.playAnimation()
                }
        } else {
            showBottomPanel()
        }
    }

    private fun showBottomPanel() {
        binding.bottomPanel.animateShow { }
    }

    fun chooseMode(isSingle: Boolean) {
        lifecycleScope.launch {
            showLoading()
            // 1: 单人模式，2: 双人模式
            val model = if (isSingle) 1 else 2
            // Because this is false, neither toast branch below ever runs, and error feedback
            // comes only from HttpExceptionHandler.
            val showToast = false
            val result: ApiResponse<SaveFurnitureResult> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.savePlayMode(model)
                }
                // Because of short-circuiting, apiHandle runs for every unsuccessful response, and
                // the message toast would need both an unhandled error and showToast.
                if (!response.isSuccess() && !HttpExceptionHandler.apiHandle(response) && showToast) {
                    if (!response.msg.isNullOrEmpty()) {
                        toast(response.msg!!)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e) && showToast) {
                    toastRes(R.string.tips_net_err)
                }
                // The catch yields a response instead of rethrowing, so the code below always sees
                // one ApiResponse type.
                ApiException.build(e).toResponse()
            }
            // Runs on both the success and the error path, since neither branch leaves the
            // coroutine early.
            dismissLoading()
            // On failure the screen stays open and the user can tap a mode again.
            if (result.isSuccess()) {
                // 保存成功后更新 model
                CoinManager.instance.updateModel(model)
                // 跳转到 主页
                MainActivity.launch(this@PlayModeChooseActivity)
                finish()
            }
        }
    }
}
