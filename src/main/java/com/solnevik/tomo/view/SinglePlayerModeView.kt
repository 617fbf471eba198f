/*
 * Container whose content comes entirely from its bound layout, inflated once at construction.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.tomo.databinding.ViewSinglePlayerModeBinding

class SinglePlayerModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // attachToParent true adds the inflated views as children of this FrameLayout; the binding
        // itself is not kept.
        ViewSinglePlayerModeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
