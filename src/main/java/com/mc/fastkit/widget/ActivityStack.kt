/*
 * Tracks every Activity of the process in creation order and reports when the app as a whole
 * enters or leaves the foreground. After init registers the inner Callbacks, created activities
 * are appended to the list and destroyed ones are removed. Started and stopped events drive a
 * counter that flips isAppForeground and notifies registered listeners. All lookup and finish
 * helpers read that shared list, so they only see activities created after init.
 */
package com.mc.fastkit.widget

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.fastkit.callback.SimpleActivityLifecycleCallbacks
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.cast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用程序Activity管理者
 */
class ActivityStack {

    /**
     * The lazy delegate uses synchronized initialization by default, so concurrent first access
     * still yields a single ActivityStack.
     */
    companion object {
        val instance: ActivityStack by lazy {
            ActivityStack()
        }
    }

    /**
     * Index 0 is the oldest live Activity and the last index is the newest; copy-on-write lets
     * callers iterate while callbacks add or remove entries.
     */
    private val stack = CopyOnWriteArrayList<Activity>()

    /**
     * 是否在前台
     */
    var isAppForeground: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    private val lifecycleCallback = Callbacks()

    /**
     * 栈顶Activity
     */
    val top: Activity?
        get() {
            return stack.lastOrNull()
        }

    /**
     * 栈底Activity
     */
    val bottom: Activity?
        get() {
            return stack.firstOrNull()
        }

    /**
     * 所有启动的Activity
     */
    val all: List<Activity>
        get() {
            // This is the live list, not a copy, so later creations and destructions show up in
            // it.
            return stack
        }

    /**
     * 初始化
     */
    fun init(app: Application) {
        // Activities created before this call are never added, so call it early, typically from
        // Application.onCreate.
        app.registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    /**
     * 判断某activity是否被启动
     */
    fun isLaunch(activity: Activity): Boolean {
        return stack.contains(activity)
    }

    /**
     * 判断某类型的activity是否被启动
     */
    fun isLaunch(clazz: Class<out Activity>): Boolean {
        // Matches the exact runtime class only, so a subclass of clazz does not count.
        return indexOf(clazz) >= 0
    }

    /**
     * 根据class结束其对应的Activity
     */
    fun finish(clazz: Class<out Activity>) {
        getActivity(clazz)?.finish()
    }

    /**
     * 关闭全部activity
     * @param fromBottom 是否从栈底开始销毁，否则栈顶开始销毁
     */
    fun finishAll(fromBottom: Boolean = true) {
        // finish() only requests destruction; entries leave the list later in onActivityDestroyed,
        // so iterating while finishing is fine.
        if (fromBottom) {
            stack.forEach {
                it.finish()
            }
        } else {
            stack.reversed().forEach {
                it.finish()
            }
        }
    }

    /**
     * 根据class获取Activity
     */
    fun <T : Activity> getActivity(clazz: Class<out T>): T? {
        indexOf(clazz).also {
            if (it < 0) {
                return null
            }
            // With several instances of one class, this returns the one nearest the bottom.
            return stack[it].cast()
        }
    }

    /**
     * 获取某activity实例位于栈的哪个index
     */
    fun indexOf(activity: Activity): Int {
        var index = 0
        stack.forEach {
            if (it == activity) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * 获取class位于栈的哪个index
     */
    fun indexOf(clazz: Class<out Activity>): Int {
        var index = 0
        stack.forEach {
            if (it.javaClass == clazz) {
                return index
            }
            index++
        }
        return -1
    }

    private val stateChangedListeners by lazy {
        // Copy-on-write lets a listener remove itself inside onStateChanged without breaking the
        // dispatch loop.
        CopyOnWriteArrayList<OnAppStateChangedListener>()
    }

    /**
     * 添加应用程序状态回调
     */
    fun addOnAppStateChangedListener(listener: OnAppStateChangedListener) {
        stateChangedListeners.add(listener)
    }

    /**
     * 添加应用程序状态回调 随OnActivity一起销毁
     */
    fun addOnAppStateChangedListener(
        activity: ComponentActivity, listener: OnAppStateChangedListener
    ) {
        // The listener is dropped when the owner reaches ON_DESTROY, so callers need not remove it
        // themselves.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stateChangedListeners.remove(listener)
            }
        })
        stateChangedListeners.add(listener)
    }

    /**
     * 添加应用程序状态回调 随OnFragment一起销毁
     */
    fun addOnAppStateChangedListener(
        fragment: Fragment, listener: OnAppStateChangedListener
    ) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stateChangedListeners.remove(listener)
            }
        })
        stateChangedListeners.add(listener)
    }

    /**
     * 移除应用程序状态回调
     */
    fun removeAppStateChangedListener(listener: OnAppStateChangedListener) {
        stateChangedListeners.remove(listener)
    }

    /**
     * 反初始化
     */
    fun unInit() {
        app.unregisterActivityLifecycleCallbacks(lifecycleCallback)
    }

    /**
     * Counts started, non-rotating activities; the app is foreground while that count is above
     * zero.
     */
    private inner class Callbacks : SimpleActivityLifecycleCallbacks() {
        private var activityCount: Int = 0

        /**
         * Number of Activities stopped for a configuration change and not yet started again.
         */
        private var configChangingCount: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            stack.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: rotating the only Activity stops it with isChangingConfigurations true, so
            // configChangingCount becomes 1 and activityCount stays 1. The recreated instance's
            // start consumes that 1 here, so no background/foreground pair is reported.
            if (configChangingCount > 0) {
                configChangingCount--
                return
            }
            activityCount++
            if (activityCount == 1) {
                setAppState(true, activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity.isChangingConfigurations) {
                configChangingCount++
                return
            }
            // Clamped at zero so a stop without a matching start, such as for an Activity started
            // before init, cannot drive the count negative.
            activityCount = (activityCount - 1).coerceAtLeast(0)
            if (activityCount == 0) {
                setAppState(false, activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.remove(activity)
        }

        private fun setAppState(isForeground: Boolean, activity: Activity) {
            // Lifecycle callbacks run on the main thread, where setting a LiveData value directly
            // is allowed.
            isAppForeground.value = isForeground
            stateChangedListeners.forEach {
                it.onStateChanged(isForeground, activity)
            }
        }
    }

    /**
     * 应用程序状态改变回调
     */
    interface OnAppStateChangedListener {

        /**
         * 状态改变
         * @param isForeground 是否位于前台
         * @param activity 导致状态改变的activity
         */
        fun onStateChanged(isForeground: Boolean, activity: Activity)
    }
}
