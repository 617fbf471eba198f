/*
 * Base activity that exposes itself as context and activity, keeps the screen in portrait unless a
 * subclass turns that off, and hides the soft keyboard when a press lands outside the focused
 * EditText. It also starts activities for a result through a callback. Its result helper is
 * registered in every onCreate, before any launch call this class makes.
 */
package com.mc.fastkit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.mc.fastkit.utils.KeyboardUtils
import com.mc.fastkit.utils.ViewUtils
import com.mc.fastkit.widget.ActivityResultHelper

open class BaseActivity : AppCompatActivity() {
    private val resultHelper = ActivityResultHelper()

    //所有子类的上下文环境，都拿出来公用
    protected lateinit var context: Context
    protected lateinit var activity: AppCompatActivity
    /**
     * Checked on every ACTION_DOWN; a subclass overrides it as false to keep the keyboard open on
     * outside taps.
     */
    protected open var isAutoHideKeyboard: Boolean = true
    protected open var isOnlyPortrait: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        activity = this
        resultHelper.register(this)
        // Runs after super.onCreate, so a subclass whose isOnlyPortrait is false gets the
        // unspecified orientation and rotates with the device.
        requestedOrientation = if (isOnlyPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     *  首先，event 会来到这个方法中，我们拿到当前拿到焦点的输入框，然后去判断当前点击的位置，是否在输入框的范围内，
     *  如果不在那么就去隐藏键盘！！！
     *
     *  但是这也注意了最重要的一点，千万不要拦截点点击事件！！！
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (isAutoHideKeyboard && event.action == MotionEvent.ACTION_DOWN) {
            //v 是指拿到【当前】焦点的View
            val v = currentFocus
            //首先去判断焦点是不是EditText
            if (v is EditText) {
                //再去判断当前点击的位置是不是还在EditText【输入框范围】内
                if (!ViewUtils.isPointOnView(v, event.x, event.y)) {
                    //如果不在的话执行隐藏【输入法】/【键盘】
                    KeyboardUtils.hideKeyboard(v)
                }
            }
        }
        // Always passes the event on unchanged, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 打开一个Activity的情况下，希望关闭这个Activity得到的结果，默认也是需要打开一个Activity的
     */
    fun startActivityForResult(clazz: Class<out Activity>, result: (ActivityResult) -> Unit) {
        resultHelper.launch(clazz, result)
    }

    fun startActivityForResult(intent: Intent, options: ActivityOptionsCompat? = null, result: (ActivityResult) -> Unit) {
        resultHelper.launch(intent, options, result)
    }
}
