/*
 * Fragment that adds a ViewModel, taken from its second generic argument, to the reflected
 * binding. The ViewModel is kept in the host activity's store or the fragment's own, and it
 * observes the fragment lifecycle.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.mc.fastkit.ext.cast
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * @param T ViewBinding 类型
 * @param V ViewModel 类型
 */
abstract class BaseVMFragment<T : ViewBinding, V : BaseViewModel> : BaseVBFragment<T>() {

    //为 true 时 ViewModel 存放在宿主 Activity 中，与其共享
    protected open val isShareViewModel = true

    protected open val viewModel by lazy { generateViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // First read of the lazy viewModel, so isShareViewModel is read once here, while the host
        // activity is already attached.
        lifecycle.addObserver(viewModel)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    protected open fun generateViewModel(): V {

        var superclass: Type? = javaClass.genericSuperclass
        while (superclass !is ParameterizedType) {
            superclass = (superclass as Class<*>).genericSuperclass
        }

        val types = superclass.actualTypeArguments[1]
        return if (isShareViewModel) {
            // Keyed by class in the activity's store, so fragments, and a BaseVMActivity, of the
            // same host with the same V type share one instance.
            ViewModelProvider(requireActivity() as ViewModelStoreOwner, defaultViewModelProviderFactory)
                .get(types.cast<Class<V>>())
        } else {
            ViewModelProvider(this)[types.cast<Class<V>>()]
        }
    }
}
