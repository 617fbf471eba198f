/*
 * Fragment overloads of startActivity resolve the host with requireContext and delegate to
 * ActivityUtils, so calling them while detached throws.
 */
package com.mc.fastkit.ext

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mc.fastkit.utils.ActivityUtils

/** 启动Activity（传递一个Class参数） */
fun Fragment.startActivity(clazz: Class<out Activity>) {
    // Class-based variant that needs no reified type.
    ActivityUtils.startActivity(requireContext(), clazz)
}

/** 启动Activity */
inline fun <reified T : Activity> Fragment.startActivity(noinline params: (Intent.() -> Unit)? = null) {
    // The optional params block configures the Intent before launch.
    ActivityUtils.startActivity<T>(requireContext(), params)
}

/** 启动Activity */
inline fun <reified T : Activity> Fragment.startActivity(enterAnimate: Int, exitAnimate: Int, noinline params: (Intent.() -> Unit)? = null) {
    // Animation resource ids pass through unchanged.
    ActivityUtils.startActivity<T>(requireContext(), enterAnimate, exitAnimate, params)
}

/** 启动Activity */
inline fun <reified T : Activity> Fragment.startActivity(vararg sharedElements: Pair<View, String>, noinline params: (Intent.() -> Unit)? = null) {
    // Spreads the varargs into a new array and always passes a block that runs params only when
    // non-null.
    ActivityUtils.startActivity<T>(requireContext(), arrayOf(*sharedElements)) { params?.invoke(this) }
}
