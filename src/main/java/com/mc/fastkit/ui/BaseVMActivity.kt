/*
 * Activity that adds a ViewModel, taken from its second generic argument, on top of the reflected
 * ViewBinding, and registers it as an observer of the activity lifecycle.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mc.fastkit.ext.cast
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BaseVMActivity<T : ViewBinding, V : BaseViewModel> : BaseVBActivity<T>() {

    protected open val viewModel by lazy { generateViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //让 ViewModel 观察 Activity 的生命周期
        lifecycle.addObserver(viewModel)
    }

    //第二个泛型参数就是 ViewModel 的类型
    protected open fun generateViewModel(): V  {

        var superclass: Type? = javaClass.genericSuperclass
        while (superclass !is ParameterizedType) {
            superclass = (superclass as Class<*>).genericSuperclass
        }

        val types = superclass.actualTypeArguments[1]
        // Scoped to this activity's ViewModelStore, so the same instance is returned after a
        // configuration change.
        return ViewModelProvider(this)[types.cast<Class<V>>()]
    }
}
