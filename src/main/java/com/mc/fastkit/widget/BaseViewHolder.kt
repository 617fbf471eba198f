/*
 * Wraps a RecyclerView item view and offers id-based lookups plus chainable setters for images and
 * text. Each setter looks the view up in itemView, applies the value only when a view of that id
 * exists, and returns the holder so calls can be chained, e.g. setText(a, "x").setTextColor(a, c).
 */
package com.mc.fastkit.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.setText

/**
 * 快捷的ViewHolder
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 获取某控件
     */
    open fun <T : View> getView(@IdRes id: Int): T? {
        // Runs findViewById on every call with no caching; T is unchecked, so asking for the wrong
        // type fails at the caller's use site.
        return itemView.findViewById(id)
    }

    /**
     * 获取某ImageView
     */
    open fun getImageView(@IdRes id: Int): ImageView? {
        return getView(id)
    }

    /**
     * 获取某TextView
     */
    open fun getTextView(@IdRes id: Int): TextView? {
        return getView(id)
    }

    /**
     * 获取某Button
     */
    open fun getButton(@IdRes id: Int): Button? {
        return getView(id)
    }

    /**
     * 设置图片
     */
    open fun setImage(@IdRes id: Int, @DrawableRes res: Int): BaseViewHolder {
        // A missing id makes this a silent no-op rather than an error, which also holds for every
        // setter below.
        getImageView(id)?.setImageResource(res)
        return this
    }

    /**
     * 设置图片
     */
    open fun setImage(@IdRes id: Int, drawable: Drawable): BaseViewHolder {
        getImageView(id)?.setImageDrawable(drawable)
        return this
    }

    /**
     * 设置图片
     */
    open fun setImage(@IdRes id: Int, bitmap: Bitmap): BaseViewHolder {
        getImageView(id)?.setImageBitmap(bitmap)
        return this
    }

    /**
     * 设置文本
     */
    open fun setText(@IdRes id: Int, text: CharSequence): BaseViewHolder {
        getTextView(id)?.text = text
        return this
    }

    /**
     * 设置文本
     */
    open fun setText(@IdRes id: Int, @StringRes res: Int, vararg format: Any): BaseViewHolder {
        getTextView(id)?.let {
            // Delegates to the fastkit setText extension, forwarding the format arguments with the
            // spread operator.
            it.setText(res, *format)
        }
        return this
    }

    /**
     * 设置文本大小(sp)
     */
    open fun setTextSize(@IdRes id: Int, textSize: Float): BaseViewHolder {
        // The size is taken as sp, so 14f becomes 14sp scaled by the user's font scale.
        getTextView(id)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        return this
    }

    /**
     * 设置文本颜色
     */
    open fun setTextColor(@IdRes id: Int, textColor: Int): BaseViewHolder {
        // Expects a resolved ARGB color int, not a color resource id.
        getTextView(id)?.setTextColor(textColor)
        return this
    }
}
