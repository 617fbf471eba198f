package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.Group

/** A group of views (constraint_referenced_ids) shown and hidden together. */
class VisibilityGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Group(context, attrs, defStyleAttr)
