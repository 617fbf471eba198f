/*
 * Draws a row of page-indicator dots, one per item up to itemCount. The item at selectedIndex is
 * drawn as a 24x12 dp rounded bar, and each other item as a 12x12 dp oval. Every bind sets the
 * size and builds a new background for that row. setSelectedIndex rebinds only the old and new
 * positions, while setItemCount rebinds every row when the count changes. DotItemDecoration puts
 * an 8 dp gap before each dot after the first. A tap passes the bound position to the optional
 * click listener.
 */
package com.solnevik.tomo.pages.settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.R
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * Neither value is range-checked, so a selectedIndex outside 0 until itemCount leaves every dot
 * drawn unselected.
 */
class MatchHistoryIndicatorAdapter(
    private var itemCount: Int = 0,
    private var selectedIndex: Int = 0
) : RecyclerView.Adapter<MatchHistoryIndicatorAdapter.IndicatorViewHolder>() {

    class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var onItemClickListener: ((Int) -> Unit)? = null

    class DotItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Position 0 and an unresolved position (-1) get no offset. Three dots with the first
            // selected span 24+8+12+8+12 = 64 dp.
            if (itemPosition > 0) {
                outRect.left = 8.dpi
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_history_indicator, parent, false)
        return IndicatorViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val isSelected = position == selectedIndex

        val width = if (isSelected) 24.dpi else 12.dpi
        val height = 12.dpi

        // The inflated view normally already has params from the parent, so new params are only a
        // fallback; assigning them back makes the row measure again at the new size.
        val layoutParams = holder.itemView.layoutParams ?: RecyclerView.LayoutParams(
            width,
            height
        )
        layoutParams.width = width
        layoutParams.height = height
        holder.itemView.layoutParams = layoutParams

        holder.itemView.background = createIndicatorDrawable(isSelected)

        // The position is captured at bind time, but the listener is read at click time, so a
        // listener set later still works on rows that are already bound.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int = itemCount

    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) return
        val oldIndex = selectedIndex
        selectedIndex = index
        // The old position is refreshed first so it shrinks back to an oval, and the new position
        // then grows into the bar.
        notifyItemChanged(oldIndex)
        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemCount(count: Int) {
        // An unchanged count is a no-op; any other count rebinds every row.
        if (itemCount != count) {
            itemCount = count
            notifyDataSetChanged()
        }
    }

    fun getOnItemClickListener(): ((Int) -> Unit)? = onItemClickListener

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    private fun createIndicatorDrawable(isSelected: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            if (isSelected) {
                shape = GradientDrawable.RECTANGLE
                // A 6 dp radius is half the 12 dp height, so both ends of the bar are fully round.
                cornerRadius = 6.dpi.toFloat()
                setColor(Color.parseColor("#ED8350"))
                setStroke(2.dpi, Color.parseColor("#D8703D"))
            } else {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FFD19B"))
                setStroke(2.dpi, Color.parseColor("#D5A670"))
            }
        }
    }
}
