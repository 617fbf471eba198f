package com.solnevik.tomo.view

import android.content.Context
import android.view.View
import com.solnevik.tomo.model.Furniture

/**
 * Provider interface for custom cover views on furniture.
 */
interface FurnitureCoverView {
    /** Whether this cover view allows click-through to furniture */
    val isClickThrough: Boolean get() = false
    /** Whether this cover view allows long-click-through to furniture */
    val isLongClickThrough: Boolean get() = false
    
    /**
     * FurnitureContainer calls onCreateView, then onBind, then updateTransform. onDestroy follows
     * removeCoverView or cleanup.
     */
    fun onCreateView(context: Context): View
    fun onBind(furniture: Furniture)
    fun onUnbind()
    fun updateTransform(rotation: Float, opacity: Float, scale: Float = 1.0f)
    fun onDestroy()
    val view: View
}
