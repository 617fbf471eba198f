/*
 * Base activity that sets up system bars for edge-to-edge drawing and offers a shared loading
 * dialog. onCreate runs the subclass's onCreated first, then setStatusBar, then observeData.
 * setStatusBar first resolves the override properties isAvoidAll and systemBarColor. It then
 * colours only the bars the content avoids and pads the content view by the system bar insets on
 * those edges. Both bars always get dark icons.
 */
package com.solnevik.tomo.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import com.mc.fastkit.ui.BaseVBActivity
import com.solnevik.tomo.pages.common.LoadingDialog

abstract class BaseFrameActivity<T : ViewBinding> : BaseVBActivity<T>() {

    //是否避免状态栏，优先级高于isAvoidTop、isAvoidBottom
    protected open var isAvoidAll: Boolean? = null

    //是否避免状态栏
    protected open var isAvoidTop = false

    //是否避免状态导航栏
    protected open var isAvoidBottom = false

    /**
     * When non-null, setStatusBar copies this into both bar colours.
     */
    protected open var systemBarColor: Int? = null
    protected open var statusBarColor = Color.WHITE
    protected open var navigationBarColor = Color.WHITE

    //加载中组件
    protected val loadingDialog by lazy {
        LoadingDialog(context, 0)
    }

    abstract fun onCreated(savedInstanceState: Bundle?)

    /**
     * onCreated runs before setStatusBar, so flags and colours set there still count.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreated(savedInstanceState)
        setStatusBar()
        observeData()
    }

    protected open fun setStatusBar() {
        // A non-null isAvoidAll overwrites both edge flags; for example, false lets the content
        // draw under both bars.
        isAvoidAll?.let {
            isAvoidTop = it
            isAvoidBottom = it
        }
        systemBarColor?.let {
            statusBarColor = it
            navigationBarColor = it
        }

        // A bar the content does not avoid becomes transparent; for example, isAvoidTop false
        // shows content through the status bar.
        val statusBar = if (isAvoidTop) statusBarColor else Color.TRANSPARENT
        val navigationBar = if (isAvoidBottom) navigationBarColor else Color.TRANSPARENT
        // The same colour is passed as both scrims, so light and dark themes give the same bar
        // colour.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(statusBar, statusBar),
            navigationBarStyle = SystemBarStyle.light(navigationBar, navigationBar)
        )

        // The listener runs on every inset dispatch and pads only the top and bottom edges; left
        // and right padding is always zero.
        findViewById<View>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
                // 获取系统UI区域（状态栏+导航栏）的内边距
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                //避免状态栏
                view.setPadding(
                    0,
                    if (isAvoidTop) statusBars.top else 0,
                    0,
                    if (isAvoidBottom) statusBars.bottom else 0
                )

                // The icons are forced dark again on each dispatch, which suits the light bar
                // colours.
                val windowInsetsController =
                    WindowCompat.getInsetsController(window, window.decorView)
                // 根据需要设置状态栏图标颜色
                windowInsetsController.isAppearanceLightStatusBars = true
                windowInsetsController.isAppearanceLightNavigationBars = true

                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        // Android 10+ 设置强制对比的无效化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, this stops the system from adding its own contrast scrim
            // over transparent bars.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }

    protected open fun showLoading(
        dismissOnBackPress: Boolean = false,
        dismissOnTouchOutside: Boolean = false
    ) {
        loadingDialog.apply {
            setDismissOnBackPressed(dismissOnBackPress)
            setDismissOnTouchOutside(dismissOnTouchOutside)
            show("commonLoading")
        }
    }

    open fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /** Shows the loading dialog while [show] is true, hides it otherwise. */
    fun isShowLoading(show: Boolean) {
        // true calls showLoading with its defaults, so the dialog then ignores back presses and
        // outside taps.
        if (show) showLoading() else dismissLoading()
    }

    open fun observeData() {}
}
