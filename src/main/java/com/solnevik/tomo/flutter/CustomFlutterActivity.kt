/*
 * Hosts Flutter pages in an activity that keeps its own LifecycleRegistry and feeds it from the
 * Activity callbacks, so observers such as the FlowBus subscription follow this activity's states.
 * On creation it makes sure an engine is cached under CLOSER_ENGINE_ID, sets a transparent status
 * bar with dark icons, and shows a MatchInitDialog for each BindQueryBean posted on
 * "showMatchInitData". The f override reads routing extras from the launching intent. It either
 * consumes a pending FlutterRouter request and stays open, or opens a route or MainActivity and
 * finishes. setLoading shows or hides a lazily built LoadingDialog.
 */
package com.solnevik.tomo.flutter

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.mc.fastkit.ext.isAppForeground
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.base.LoadingActivity
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.manager.SoundManager
import com.solnevik.tomo.pages.common.LoadingDialog
import com.solnevik.tomo.pages.login.dialog.MatchInitDialog
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * 承载 Flutter 页面的 Activity，自行分发生命周期事件并提供加载框
 */
class CustomFlutterActivity : FlutterActivity(), LoadingActivity {
    /**
     * Set only when a pending request is consumed, so later calls to f return early and the
     * request is consumed at most once.
     */
    private var routeHandled = false
    /**
     * Observers see only the events passed to lifecycleRegistry by the callbacks below.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context, 0L)
    }

    private fun dismissLoading() {
        loadingDialog.dismiss()
    }

    private fun showLoading(
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = false
    ) {
        loadingDialog.apply {
            setDismissOnBackPressed(cancelable)
            setDismissOnTouchOutside(canceledOnTouchOutside)
            show("commonLoading")
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    override fun f() {
        super.f()
        if (routeHandled) return
        // -1 marks a missing extra; any non-negative id, including 0, takes the routing path.
        val requestId = intent.getLongExtra("flutter_route_request_id", -1L)
        if (requestId >= 0L) {
            // A request the router still holds is consumed here and the activity stays; otherwise
            // the intent is redirected and this activity finishes.
            if (FlutterRouter.existRequest(requestId)) {
                routeHandled = true
                FlutterRouter.consumeRequest(requestId)
                return
            }
            val route = intent.getStringExtra("flutter_route")
            // A null or empty route falls back to MainActivity.
            if (route.isNullOrEmpty()) {
                MainActivity.launch(context)
            } else {
                FlutterRouter.openPage(this, route)
            }
            finish()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so anything FlutterRouter.prepareEngine sets up already
        // exists when the Flutter setup in super.onCreate runs.
        if (FlutterEngineCache.getInstance().get(CLOSER_ENGINE_ID) == null) {
            FlutterRouter.prepareEngine(this)
        }
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        window.statusBarColor = Color.TRANSPARENT
        // 关闭系统为状态栏自动添加的对比度遮罩
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
        }
        // Light appearance gives dark status bar icons, which stay readable over the transparent
        // bar.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            true
        FlowBus.with<BindQueryBean?>("showMatchInitData").observe(this@CustomFlutterActivity) { data: BindQueryBean? ->
            if (data != null) {
                MatchInitDialog(context).setBindQuery(data).show()
                // Posts null after showing; the null check above skips it, so each non-null value
                // opens the dialog once.
                FlowBus.with<BindQueryBean?>("showMatchInitData").post(null)
            }
        }
    }

    override fun onDestroy() {
        // Teardown events are sent before super and setup events after super, so observers see
        // this activity's states in order.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Sound resumes only when the app is in the foreground.
        if (isAppForeground()) {
            SoundManager.resume()
        }
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    companion object {
        const val CLOSER_ENGINE_ID = "closer_engine"

        /**
         * 构建缓存引擎的 Intent
         */
        fun createCachedEngineIntent(cachedEngineId: String): FlutterActivity.CachedEngineIntentBuilder {
            // The builder targets this class, so cached-engine launches open
            // CustomFlutterActivity.
            return FlutterActivity.CachedEngineIntentBuilder(
                CustomFlutterActivity::class.java,
                cachedEngineId
            )
        }
    }
}
