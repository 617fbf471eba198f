package com.solnevik.tomo.model

/**
 * 描述首页家具 diff 后每一组改变的建议处理方式。
 *
 * 按 id 把新旧家具分为新增、删除、移动、更新、替换和未变化几类。
 */
data class FurnitureReconcilePlan(
    /**
     * 只在新列表中出现的家具 id 集合。
     */
    val addedIds: Set<Long>,
    /**
     * 只在旧列表中出现的家具 id 集合。
     */
    val removedIds: Set<Long>,
    /**
     * 容器可以复用、但位置、旋转、翻转或缩放变化的家具 id 集合。
     */
    val movedIds: Set<Long>,
    /**
     * 容器可以复用、但展示或交互字段变化的家具 id 集合。
     *
     * 例如 label、可装饰状态、拖动模式等变化。
     */
    val updatedIds: Set<Long>,
    /**
     * 容器不能复用、需要移除后重新添加的家具 id 集合。
     *
     * 原因包括 `type`、尺寸、`coverViewProvider`、`coverImage` 等字段变化。
     */
    val replacedIds: Set<Long>,
    /**
     * 新旧状态完全一致的家具 id 集合。
     */
    val unchangedIds: Set<Long>,
) {
    /**
     * 可以复用已有容器的 id 集合：移动、更新和未变化三类的并集。
     */
    val reusableIds: Set<Long>
        get() = movedIds + updatedIds + unchangedIds
}
