package com.solnevik.tomo.base

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding

import com.mc.fastkit.dialog.BindingDialog

abstract class BaseFrameDialog<V : ViewBinding, T : BindingDialog<V, T>> :
    BindingDialog<V, T> {

    constructor(
        context: Context
    ) : super(context)

    /**
     * Edge-to-edge is on by default. The setter changes the value reported to BindingDialog.
     */
    override var isEdge2EdgeEnable: Boolean = true

    private val viewModels = ViewModelStore()

    /** This dialog's own view model of [clazz], made on first use. */
    fun <VM : ViewModel> model(clazz: Class<VM>): VM =
        ViewModelProvider(viewModels, ViewModelProvider.NewInstanceFactory())[clazz]
}
