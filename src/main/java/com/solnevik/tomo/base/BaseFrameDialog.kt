package com.solnevik.tomo.base

import android.content.Context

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
    private var isEdge2EdgeEnable: Boolean = true

    override fun isEdge2EdgeEnable(): Boolean {
        return isEdge2EdgeEnable
    }

    override fun setEdge2EdgeEnable(isEdge2EdgeEnable: Boolean) {
        this.isEdge2EdgeEnable = isEdge2EdgeEnable
    }
}
