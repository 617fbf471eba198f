/*
 * Wraps Activity launches: a plain class launch, and reified launches that create the Intent for
 * T, run an optional block to fill it, then start it from the given context. One overload adds
 * custom enter and exit animations, and another builds a scene transition from shared views when
 * it can.
 */
package com.mc.fastkit.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.mc.fastkit.ext.activity
import kotlin.Pair

object ActivityUtils {

    /**
     * 多种方式启动activity动画默认系统动画
     */
    fun startActivity(context: Context, clazz: Class<out Activity>) {
        context.startActivity(Intent(context, clazz))
    }

    inline fun <reified T : Activity> startActivity(context: Context, noinline params: (Intent.() -> Unit)? = null) {
        val intent = Intent(context, T::class.java)
        params?.invoke(intent)
        context.startActivity(intent)
    }

    /**
     * 设置动画
     */
    inline fun <reified T : Activity> startActivity(
        context: Context,
        enterAnimate: Int,
        exitAnimate: Int,
        noinline params: (Intent.() -> Unit)? = null
    ) {
        val intent = Intent(context, T::class.java)
        params?.invoke(intent)
        // The animation resource ids go into an options Bundle that ContextCompat.startActivity
        // passes with the Intent.
        ContextCompat.startActivity(
            context, intent,
            ActivityOptionsCompat.makeCustomAnimation(context, enterAnimate, exitAnimate).toBundle()
        )
    }

    /**
     * 共享元素
     */
    inline fun <reified T : Activity> startActivity(
        context: Context,
        sharedElements: Array<Pair<View, String>> = arrayOf(),
        noinline params: (Intent.() -> Unit)? = null
    ) {
        val intent = Intent(context, T::class.java)
        params?.invoke(intent)
        val activity = context.activity
        // Scene transitions need a host Activity, so with no shared elements, or a context that
        // resolves to no Activity, this falls back to a start without options.
        if (sharedElements.isEmpty() || activity == null) {
            context.startActivity(intent)
            return
        }
        context.startActivity(
            intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, *Array(sharedElements.size) {
                    androidx.core.util.Pair(sharedElements[it].first, sharedElements[it].second)
                }).toBundle()
        )
    }
}
