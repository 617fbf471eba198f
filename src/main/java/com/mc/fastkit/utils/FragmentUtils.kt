/*
 * Creates a Fragment of type T through its no-argument constructor, with a new Bundle filled by
 * args as its arguments.
 */
package com.mc.fastkit.utils

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Fragment 创建工具类
 */
object FragmentUtils {

    /**
     * 新建 Fragment 实例
     */
    inline fun <reified T : Fragment> newInstance(args: Bundle.() -> Unit): T {
        return T::class.java.getDeclaredConstructor().newInstance().apply {
            arguments = Bundle().apply { args() }
        }
    }

}
