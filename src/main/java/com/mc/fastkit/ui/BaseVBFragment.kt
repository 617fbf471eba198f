package com.mc.fastkit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBFragment<T : ViewBinding> : BaseFragment() {
    protected lateinit var binding: T
        private set

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Using the binding root means the layout constructor argument is never inflated. Each
        // view creation inflates a fresh binding, so a view made again after onDestroyView gets
        // new views.
        binding = getViewBinding()
        return binding.root
    }

    //通过反射调用泛型中 ViewBinding 类的静态 inflate(LayoutInflater) 方法
    protected open fun getViewBinding(): T {
        var superclass: Type? = javaClass.genericSuperclass
        //过滤无用的干扰，向上找到带泛型参数的父类
        while (superclass !is ParameterizedType) {
            // Needs a concrete parameterized ancestor, for example
            // BaseVBFragment<FragmentHomeBinding>, or the cast fails.
            superclass = (superclass as Class<*>).genericSuperclass
        }
        //第一个泛型参数就是 ViewBinding
        val instanceType = (superclass as ParameterizedType).actualTypeArguments[0]

        val bindingClass = instanceType as Class<*>
        val method = bindingClass.getMethod("inflate",LayoutInflater::class.java)
        // The static inflate(LayoutInflater) is called with no parent.
        val invoke = method.invoke(null,layoutInflater)
        return invoke as T
    }
}
