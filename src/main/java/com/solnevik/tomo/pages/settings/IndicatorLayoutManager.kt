package com.solnevik.tomo.pages.settings

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays the indicator dots out in one horizontal row; MatchHistoryActivity scrolls it with
 * scrollToPositionWithOffset to keep the selected dot centred.
 */
class IndicatorLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
