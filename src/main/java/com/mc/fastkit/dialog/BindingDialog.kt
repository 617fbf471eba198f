package com.mc.fastkit.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.mc.fastkit.ext.cast

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 基于 ViewBinding 的 Dialog 封装基类
 *
 *  XDialog 基础上增加：
 * 1. 直接获取 内容View（即弹窗的根视图）的泛型ViewBinding【V  extends ViewBinding】
 * 2. 统一的 onCreated() 初始化回调
 *
 */
abstract class BindingDialog<V : ViewBinding, T : BindingDialog<V, T>>(
    context: Context
) : XDialog<T>(context) {

    /**
     * 公开获取当前 ViewBinding 实例
     * 延迟实例化并在首次访问时创建绑定对象
     */
    val binding: V by lazy { createBinding() }

    // region 内部实现和初始化
    /* *********************************************************************************************
    ***                                      内部实现和初始化                                           ***
    ********************************************************************************************* */
    /**
     * 核心绑定方法：将内容视图附着到 Dialog
     */
    override fun bindContent() {
        // Reading binding here runs the lazy createBinding. The root is attached before initView,
        // so subclasses can rely on their views already being inside the dialog.
        attachContent(binding.root)
    }

    /**
     * ViewBinding 实例创建
     * 通过反射调用泛型参数的 inflate 方法
     */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): V {
        // 获取当前类的泛型超类
        var superClass: Type? = javaClass.genericSuperclass
        // This walks up the class chain to the nearest parameterized supertype and takes its first
        // type argument as V. Subclasses must pin V to a concrete class at some level.
        while (superClass !is ParameterizedType) {
            superClass = (superClass as Class<*>).genericSuperclass
        }
        // 提取第一个泛型参数（ViewBinding 类型）
        val vbClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<V>
        // 获取 inflate 方法：inflate(LayoutInflater, ViewGroup, boolean)
        val inflateMethod = vbClass.getMethod("inflate",// 方法名
            LayoutInflater::class.java, // 方法参数类型
            ViewGroup::class.java, // 方法参数类型
            Boolean::class.javaPrimitiveType // 参数 attachToRoot 类型
        )
        // Passing the container with attachToRoot false lets the root get layout params from that
        // parent without being added to it. attachContent attaches it later.
        val inflate = inflateMethod.invoke(null, // null 表示调用静态方法
            LayoutInflater.from(getDialogContext()),// 1. 布局加载器
            getContentContainer(), // 2. 父容器
            false // 3. 如果为 true，绑定时会将创建的视图附加到提供的父容器中。如果为 false，则不会附加
        )!!.cast<V>()
        return inflate
    }
    // endregion


    /**
     * 视图初始化回调（由子类实现）
     */
    abstract fun onCreated()

    /** XDialog's first-show hook runs right after [bindContent], so the views are in place. */
    override fun onCreate() = onCreated()

}
