/*
 * Activity that builds its ViewBinding by reflection from the subclass's generic argument and sets
 * its root as the content view.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BaseVBActivity<T : ViewBinding> : BaseActivity() {
    //这个Activity需要什么ViewBinding让子类用户自己通过泛型来传递
    val binding by lazy { getViewBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First read of the lazy binding, so it is inflated once, after BaseActivity's setup.
        setContentView(binding.root)
    }

    //通过反射调用泛型中 ViewBinding 类的静态 inflate(LayoutInflater) 方法
    protected open fun getViewBinding(): T {
        var superclass: Type? = javaClass.genericSuperclass
        //过滤无用的干扰，向上找到带泛型参数的父类
        while (superclass !is ParameterizedType) {
            // For Foo : Main where Main : BaseVBActivity<MainBinding>, one step up from Main
            // yields BaseVBActivity<MainBinding>; with no parameterized ancestor the cast of null
            // throws.
            superclass = (superclass as Class<*>).genericSuperclass
        }
        //第一个泛型参数就是 ViewBinding
        val instanceType = superclass.actualTypeArguments[0]
        val bindingClass = instanceType as Class<*>
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val invoke = method.invoke(null, layoutInflater)
        return invoke as T
    }
}
