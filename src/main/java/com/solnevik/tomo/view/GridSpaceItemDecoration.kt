/*
 * Sets RecyclerView grid item offsets: every item gets row spacing on top and lastRowBottom below,
 * and column spacing is split across items by column so each gap sums to mColumnSpacing, with
 * optional outer edges, a header shift and a footer exception.
 */
package com.solnevik.tomo.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val mSpanCount: Int,
    private val mRowSpacing: Int,
    private val mColumnSpacing: Int,
    private val firstRowTop: Int? = 0,
    private val includeEdge: Boolean? = false,
    private val headerExtraSize: Int = 0, private val hideFooterSpacing: Boolean? = false,
    private val lastRowBottom:Int? = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adding headerExtraSize makes the column count start after the header.
        val position = parent.getChildAdapterPosition(view) + headerExtraSize // item position
        val column = position % mSpanCount
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing //非第一行 top 为mRowSpacing
        } else {
            outRect.top = firstRowTop ?:0// 第一行 top 为firstRowTop
        }
        outRect.bottom = lastRowBottom ?: 0
        //Header位置不做任何处理
        if (position == headerExtraSize && headerExtraSize != 0) return
        if (includeEdge == true) {
            // Example: with 3 columns and spacing 30, left/right come out as 30/10, 20/20 and
            // 10/30.
            outRect.left = mColumnSpacing - column * mColumnSpacing / mSpanCount
            outRect.right = (column + 1) * mColumnSpacing / mSpanCount
        } else {
            // Without an adapter, only the top and bottom offsets are set.
            val childCount = parent.adapter?.itemCount ?: return
            if (position == (childCount - 1 + headerExtraSize)) { //末尾footer,按需隐藏间距
                if(hideFooterSpacing == true){
                    outRect.left = 0
                    outRect.right = 0
                    return
                }
            }
            // Example: with 3 columns and spacing 30, left/right come out as 0/20, 10/10 and 20/0.
            outRect.left = column * mColumnSpacing / mSpanCount
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount
        }
    }
}
