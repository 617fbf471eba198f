/*
 * Shows a fixed palette of twelve hex colour strings as a six-column grid through
 * PaintColorAdapter. While the view is enabled, a tap moves the adapter's selectPosition and
 * refreshes only the old and new cells. It then passes the chosen string to onSelectColor.
 * cancelSelect clears the highlight without calling the callback.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mc.fastkit.ext.dpi
import com.solnevik.tomo.databinding.ViewEggPaintColorBinding
import com.solnevik.tomo.view.GridSpaceItemDecoration

class EggPaintColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewEggPaintColorBinding =
        ViewEggPaintColorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the hex string, such as "#ED7769", taken from colorList at the tapped position.
     */
    var onSelectColor: ( (String) -> Unit)? = null

    private val colorAdapter = PaintColorAdapter()

    /**
     * Twelve entries in six columns give exactly two rows. The click handler indexes this list by
     * adapter position, so it must stay in the same order as the list submitted to the adapter.
     */
    private val colorList = mutableListOf<String>(
        "#ED7769", "#F3B03D", "#FBEB59",
        "#C6E54E", "#A4CD58", "#99C5EA",
        "#C89ECF", "#EDAFC3", "#FED6E0",
        "#ADDED9", "#8E99E8", "#33404B",
    )

    init {
        binding.recyclerEggPaint.apply {
            // The column count of 6 here has to match the span passed to GridSpaceItemDecoration
            // and the divisor in PaintColorAdapter's cell sizing.
            this.layoutManager = GridLayoutManager(context, 6)
            this.addItemDecoration(
                GridSpaceItemDecoration(
                    6,
                    2.dpi,
                    10.dpi,
                    16.dpi,
                    lastRowBottom = 16.dpi
                )
            )
            adapter = colorAdapter
        }
        // When the view is disabled, taps are ignored completely: the selection does not move and
        // no callback fires.
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEnabled) {
                val lastSelectPosition = colorAdapter.selectPosition
                colorAdapter.selectPosition = position
                // -1 means nothing is selected, so there is no old cell to refresh on the first
                // pick.
                if (lastSelectPosition >= 0) {
                    colorAdapter.notifyItemChanged(lastSelectPosition)
                }
                colorAdapter.notifyItemChanged(position)
                onSelectColor?.invoke(colorList[position])
            }
        }
        colorAdapter.submitList(colorList)
    }


    /**
     * Only the previously highlighted cell is redrawn. onSelectColor is not called, so listeners
     * keep the last colour they were given.
     */
    fun cancelSelect() {
        val lastSelectPosition = colorAdapter.selectPosition
        colorAdapter.selectPosition = -1
        if(lastSelectPosition >= 0){
            colorAdapter.notifyItemChanged(lastSelectPosition)
        }
    }
}
