/*
 * Adapts caller-supplied lambdas to the BaseCoverView contract: onCreateView builds the view with
 * viewCreator and passes it to setCoverView, and onBind and updateTransform later get it back
 * through getCoverView for binder or transformApplier. Both later calls do nothing while
 * getCoverView yields null, so onCreateView must run first.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.view.View
import com.solnevik.tomo.model.Furniture

/**
 * 自定义布局封面
 * @property viewCreator 视图创建器函数，用于创建实际的视图实例
 * @property binder 数据绑定器，将 Furniture 数据绑定到视图
 * @property transformApplier 变换应用器，用于应用旋转、透明度和缩放变换
 * @property enableClickThrough 是否启用点击穿透
 * @property enableLongClickThrough 是否启用长按穿透
 */
class CustomViewCover(
    private val viewCreator: (Context) -> View,
    private val binder: (View, Furniture) -> Unit = { _, _ -> },
    private val transformApplier: (View, Float, Float, Float) -> Unit = { view, rotation, opacity, scale ->
        view.rotation = rotation
        view.alpha = opacity
        view.scaleX = scale
        view.scaleY = scale
    },
    private val enableClickThrough: Boolean = true,
    private val enableLongClickThrough: Boolean = true
) : BaseCoverView() {

    override fun onCreateView(context: Context): View {
        val view = viewCreator(context)
        setCoverView(view)

        // 设置穿透属性
        if (enableClickThrough) {
            // With click-through on, the created view is made neither clickable nor focusable; the
            // long-click flag is not applied to the view here and is only reported through
            // isLongClickThrough.
            view.isClickable = false
            view.isFocusable = false
        }

        return view
    }

    override fun onBind(furniture: Furniture) {
        getCoverView()?.let { view ->
            binder(view, furniture)
        }
    }

    override fun updateTransform(rotation: Float, opacity: Float, scale: Float) {
        getCoverView()?.let { view ->
            transformApplier(view, rotation, opacity, scale)
        }
    }

    override val isClickThrough: Boolean get() = enableClickThrough
    override val isLongClickThrough: Boolean get() = enableLongClickThrough
}
