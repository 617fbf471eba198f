/*
 * Adds RecyclerView shortcuts for getting the typed layout manager, turning off change animations,
 * and scrolling to a position with an offset for that item.
 */
package com.mc.fastkit.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

val RecyclerView.linearLayoutManager get() = layoutManager?.cast<LinearLayoutManager>()

val RecyclerView.gridLayoutManager get() = layoutManager?.cast<GridLayoutManager>()

val RecyclerView.staggeredGridLayoutManager get() = layoutManager?.cast<StaggeredGridLayoutManager>()

/**
 * @Description 禁止默认动画
 */
fun RecyclerView.disableAnimate() {
    // 屏蔽默认变更动画
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}

/**
 * @Description 滚动定位，offset首个单元格偏移量
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int = 0) {
    // Does nothing when no layout manager is set or when it is none of the three checked types.
    layoutManager?.apply {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it would also match the
        // second branch; both branches reach the same inherited call.
        when (this) {
            is GridLayoutManager -> scrollToPositionWithOffset(position, offset)
            is LinearLayoutManager -> scrollToPositionWithOffset(position, offset)
            is StaggeredGridLayoutManager -> scrollToPositionWithOffset(position, offset)
        }
    }
}
