package com.solnevik.tomo.model

import com.solnevik.tomo.bean.HomeFurnitureBean

/**
 * 首页缓存更新结果。
 */
internal data class HomeFurnitureCacheUpdateResult(
    val optimisticData: HomeFurnitureBean?,
    val isComplete: Boolean,
)
