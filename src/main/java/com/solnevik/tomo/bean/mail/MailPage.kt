package com.solnevik.tomo.bean.mail

/**
 * 当前页数据
 *
 * @param pageIndex 当前页
 * @param pageSize 当前页请求的条数（非数据的条数）
 * @param items 当前页的列表数据
 * @param hasMore 当前页数据未达到请求的条数时，则无更多数据
 */
data class MailPage(
    val pageIndex: Int,
    val pageSize: Int,
    val items: List<MailInstance>,
    val hasMore: Boolean = items.size >= pageSize
)
