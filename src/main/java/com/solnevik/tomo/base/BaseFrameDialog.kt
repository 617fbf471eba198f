package com.solnevik.tomo.base

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.mc.fastkit.dialog.BindingDialog
import com.mc.fastkit.ext.fragmentActivity

abstract class BaseFrameDialog<V : ViewBinding, T : BindingDialog<V, T>> :
    BindingDialog<V, T>, ViewModelStoreOwner {

    constructor(
        context: Context
    ) : super(context)

    /**
     * Edge-to-edge is on by default. The setter changes the value reported to BindingDialog.
     */
    override var isEdge2EdgeEnable: Boolean = true

    /** The dialog's view binding, under the name the other version's dialogs use. */
    val mViewBinding: V get() = binding

    /** Hook run after [onCreated]: fills the views with the data the dialog was given. */
    open fun bindData() {}

    /** Hook run after [bindData]: starts observing what the dialog follows. */
    open fun observeData() {}

    override fun onCreate() {
        super.onCreate()
        bindData()
        observeData()
    }

    /** The store of this dialog's own view models, cleared when the host is destroyed. */
    override val viewModelStore = ViewModelStore()

    init {
        context.fragmentActivity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = viewModelStore.clear()
        })
    }

    /** This dialog's own view model of [clazz], made on first use. */
    fun <VM : ViewModel> model(clazz: Class<VM>): VM =
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[clazz]
}
