package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame that holds the pet's widget animation; floating labels are added over it and removed
 * again when their fade ends ([TextCenteringListener], [RemoveViewTask]).
 */
class LottieWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
