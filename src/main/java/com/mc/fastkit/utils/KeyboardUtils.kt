/*
 * Shows and hides the soft keyboard through InputMethodManager, and infers whether it is up by
 * comparing the decor view with the window's visible display frame. Change detection attaches a
 * DecorViewLayoutListener to the decor view's global layout events and also stores it as a tag
 * under KEY_LISTENER, which is how unregistering finds it again. The ComponentActivity overload
 * also removes the listener when the activity is destroyed. All detection shares the mutable
 * keyboardJudgeShowHeight threshold.
 */
package com.mc.fastkit.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mc.fastkit.ext.getDecorView
import kotlin.math.abs

/**
 * 键盘工具类
 */
object KeyboardUtils {
    /**
     * 判定键盘是否显示的阈值
     */
    var keyboardJudgeShowHeight = 200

    /**
     * 显示键盘
     *
     * @param view      视图
     * @param flags     显示的方式. Either 0 or [InputMethodManager.SHOW_IMPLICIT].
     */
    fun showKeyboard(view: View, flags: Int = 0) {
        // If the service is unavailable, nothing happens. The view is made focusable before
        // requestFocus so that views which are not editable can take focus, and showSoftInput acts
        // on the focused view.
        val imm = view.context.getSystemService(InputMethodManager::class.java) ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm.showSoftInput(view, flags)
    }

    /**
     * 隐藏键盘
     *
     * @param view      视图
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(InputMethodManager::class.java) ?: return
        // Flag 0 places no implicit-only restriction on the hide request.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 隐藏键盘
     *
     * @param window      一般activity的window
     */
    fun hideKeyboard(window: Window) {
        // Uses the decor view's token, so the caller needs no particular view from the window.
        val imm = window.decorView.context.getSystemService(InputMethodManager::class.java) ?: return
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * 键盘是否已显示
     *
     * @param activity activity
     */
    fun isShown(activity: Activity) = isShown(activity.window)

    /**
     * 键盘是否已显示
     *
     * @param window window
     */
    fun isShown(window: Window) = getDecorViewInvisibleHeight(window) > keyboardJudgeShowHeight

    /**
     * 获取底部不可见部分的高度
     *
     * @param window 窗口
     * @return 底部不可见部分的高度
     */
    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // For example, with a decor bottom of 2400 and a visible bottom of 1500 this returns 900,
        // which is above the default 200, so isShown reports true.
        return abs(decorView.bottom - rect.bottom)
    }

    /**
     * 注册Android R以上设备键盘改变监听器
     *
     * @param view 视图
     * @param listener 键盘改变回调器
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun registerOnKeyboardChangedListenerR(view: View, listener: OnKeyboardChangedListener) {
        // This replaces any insets listener already set on the view. The insets are returned
        // unchanged, so insets dispatch carries on as before.
        view.setOnApplyWindowInsetsListener { _, insets ->
            val keyboardHeight = insets.getInsets(WindowInsets.Type.ime())
            // Gives the IME inset height. For example, bottom 900 and top 0 give 900.
            val keyboardHeightCalculate = keyboardHeight.bottom - keyboardHeight.top
            if (keyboardHeightCalculate > 0) {
                lastKeyboardHeightR = keyboardHeightCalculate
                listener.onKeyboardChanged(true, keyboardHeightCalculate)
            } else {
                // A hide is reported only after a positive height was recorded, so repeated zero
                // insets do not repeat hide callbacks.
                if (lastKeyboardHeightR > 0) {
                    lastKeyboardHeightR = keyboardHeightCalculate
                    listener.onKeyboardChanged(false, keyboardHeightCalculate)
                }
            }
            insets
        }
    }
    /**
     * This is a single field on the object, shared by every view registered through this path.
     */
    private var lastKeyboardHeightR = 0


    /**
     * 注册键盘改变监听器
     *
     * @param activity activity
     * @param listener 键盘改变回调器
     */
    fun registerOnKeyboardChangedListener(activity: Activity, listener: OnKeyboardChangedListener) {
        val viewTreeObserver = activity.getDecorView().viewTreeObserver
        val decorViewLayoutListener = DecorViewLayoutListener(activity.window, listener)
        // Registering again on the same window overwrites this tag, so unregistering then removes
        // only the newest listener.
        activity.window.decorView.setTag(KEY_LISTENER, decorViewLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(decorViewLayoutListener)
    }

    /**
     * 注册键盘改变监听器
     *
     * @param activity activity
     * @param listener 键盘改变回调器
     */
    fun registerOnKeyboardChangedListener(activity: ComponentActivity, listener: OnKeyboardChangedListener) {
        // Ties removal to the activity lifecycle, so the caller does not need to unregister.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unregisterOnKeyboardChangedListener(activity)
            }
        })
        val viewTreeObserver = activity.getDecorView().viewTreeObserver
        val decorViewLayoutListener = DecorViewLayoutListener(activity.window, listener)
        activity.window.decorView.setTag(KEY_LISTENER, decorViewLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(decorViewLayoutListener)
    }

    /**
     * 注册键盘改变监听器
     *
     * @param window window
     * @param listener 键盘改变回调器
     */
    fun registerOnKeyboardChangedListener(window: Window, listener: OnKeyboardChangedListener) {
        val viewTreeObserver = window.decorView.viewTreeObserver
        val decorViewLayoutListener = DecorViewLayoutListener(window, listener)
        window.decorView.setTag(KEY_LISTENER, decorViewLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(decorViewLayoutListener)
    }

    /**
     * 反注册键盘改变监听器
     *
     * @param activity activity
     */
    fun unregisterOnKeyboardChangedListener(activity: Activity) {
        unregisterOnKeyboardChangedListener(activity.window)
    }

    /**
     * 反注册键盘改变监听器
     *
     * @param window window
     */
    fun unregisterOnKeyboardChangedListener(window: Window) {
        val decorView = window.decorView
        val tag = decorView.getTag(KEY_LISTENER)
        // The type check makes this a no-op when nothing was registered. The tag itself is left in
        // place after removal.
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(tag)
        }
    }

    /**
     * 键盘占高改变后的监听器
     */
    fun interface OnKeyboardChangedListener {
        /**
         * height is the change in visible height, in pixels, that triggered the event.
         */
        fun onKeyboardChanged(isShow: Boolean, height: Int)
    }

    private class DecorViewLayoutListener(
        private val window: Window, private val listener: OnKeyboardChangedListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The visible height against which later layouts are compared. It moves only when a change
         * is reported.
         */
        private var decorViewVisibleHeight = 0

        override fun onGlobalLayout() {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val nowDecorHeight = r.height()
            // A zero baseline means none has been taken yet, so the first layout only records the
            // visible height. Each registered listener keeps its own window's baseline.
            if (decorViewVisibleHeight == 0) {
                decorViewVisibleHeight = nowDecorHeight
                return
            }
            if (decorViewVisibleHeight == nowDecorHeight) {
                return
            }
            // For example, with a baseline of 2200 and a current height of 1300, the difference of
            // 900 exceeds the threshold, so show(900) fires and the baseline becomes 1300. A later
            // height of 2200 then gives hide(900). The hide branch compares against a fixed 200
            // rather than keyboardJudgeShowHeight. Differences at or below the threshold leave the
            // baseline unchanged.
            if (decorViewVisibleHeight - nowDecorHeight > keyboardJudgeShowHeight) {
                // 显示键盘
                listener.onKeyboardChanged(true, decorViewVisibleHeight - nowDecorHeight)
                decorViewVisibleHeight = nowDecorHeight
            } else if (nowDecorHeight - decorViewVisibleHeight > 200) {
                // 隐藏键盘
                listener.onKeyboardChanged(false, nowDecorHeight - decorViewVisibleHeight)
                decorViewVisibleHeight = nowDecorHeight
            }
        }
    }

    /**
     * The tag key shared by the register and unregister methods.
     */
    private val KEY_LISTENER = -8
}
