/*
 * Context extensions that read screen metrics and orientation from resources, and look up the
 * platform's dimen resources for bar heights. They also walk the ContextWrapper chain to find the
 * host Activity, and launch activities. The launch helpers build an explicit Intent for the
 * reified Activity type and let the caller's lambda fill it before the launch. They then start it
 * plainly, with custom animations, or with a shared-element transition.
 */
package com.mc.fastkit.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.mc.fastkit.utils.ActivityUtils

//获取当前屏幕宽度
@Suppress("DEPRECATION")
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

//获取当前屏幕高度
@Suppress("DEPRECATION")
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

//获取真实屏幕高度
val Context.screenRealHeight: Int
    get() {
        val windowManager = getSystemService(WindowManager::class.java)
        val res: Int
        // From SDK 31 the height comes from the bounds of currentWindowMetrics. Below that,
        // getRealMetrics fills a DisplayMetrics with the full display size. A missing
        // WindowManager gives 0 on either path, because a fresh DisplayMetrics starts with a
        // height of 0.
        if (Build.VERSION.SDK_INT > 30) {
            res = windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
        } else {
            val metrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getRealMetrics(metrics)
            res = metrics.heightPixels
        }
        return res
    }

// 获取状态栏高度
val Context.statusBarHeight: Int
    get() {
        val resources = resources
        // The ID is looked up in this context's resources, but the pixel size is read from app's
        // resources.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return app.resources.getDimensionPixelSize(resourceId)
    }

// 获取导航栏高度
val Context.navigationBarHeight: Int
    get() {
        val resources = resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no dimen of that name, so 0 is returned
        // without a lookup.
        return if (resourceId != 0) {
            app.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

/** Function form of [navigationBarHeight]. */
@JvmName("navigationBarHeightOf")
fun Context.getNavigationBarHeight(): Int = navigationBarHeight

// 获取当前屏幕像素密度
val Context.displayDensity: Float
    get() = resources.displayMetrics.density

// 获取当前屏幕缩放像素密度
val Context.scaledDensity: Float
    get() = resources.displayMetrics.scaledDensity

// 是否是竖向屏幕
val Context.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

// 是否是横向屏幕
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

//----------获取当前上下文宿主的activity fragmentActivity------------------------------------------

// 转化为 Activity, maybe null
val Context.activity: Activity?
    get() {
        var ctx = this
        // Unwraps through baseContext until an Activity is found. A chain that ends without one,
        // as from an application context, gives null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

/** Function form of [activity]. */
@JvmName("activityOf")
fun Context.getActivity(): Activity? = activity

/**
 * Null when there is no host Activity or when it is not a FragmentActivity.
 */
val Context.fragmentActivity: FragmentActivity?
    get() = activity?.run { if (this is FragmentActivity) this else null }

// ---------------------------------------------------------------------------------------------

fun Context.startActivity(clazz: Class<out Activity>) = ActivityUtils.startActivity(this, clazz)

/**
 * The optional lambda gets the Intent before the launch, for example to add extras.
 */
inline fun <reified T : Activity> Context.startActivity(noinline params: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, T::class.java)
    params?.invoke(intent)
    startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivity(
    @AnimRes enterAnimate: Int,
    @AnimRes exitAnimate: Int,
    noinline params: ((Intent) -> Unit)? = null
) {
    val intent = Intent(this, T::class.java)
    params?.invoke(intent)
    // The enter and exit animation resources travel in an options Bundle built by
    // makeCustomAnimation.
    ContextCompat.startActivity(
        this,
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, enterAnimate, exitAnimate).toBundle()
    )
}

inline fun <reified T : Activity> Context.startActivity(
    vararg sharedElements: Pair<out View, String>,
    noinline params: ((Intent) -> Unit)? = null
) {
    val intent = Intent(this, T::class.java)
    params?.invoke(intent)
    val activity = this.activity
    // Falls back to a plain launch when no shared elements are given or no host Activity is found,
    // since a scene transition needs an Activity.
    if (sharedElements.isNotEmpty() && activity != null) {
        // 共享元素转场动画
        val pairs = Array(sharedElements.size) {
            // Converts each Kotlin Pair into the androidx.core.util.Pair type that
            // makeSceneTransitionAnimation takes.
            androidx.core.util.Pair<View, String>(sharedElements[it].first, sharedElements[it].second)
        }
        startActivity(
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs).toBundle()
        )
    } else {
        startActivity(intent)
    }
}
