/*
 * Wraps a list of mail list items, which defaults to empty.
 */
package com.solnevik.tomo.bean.mail

data class MailListDataDto(
    val list: List<MailListItemDto> = emptyList()
)
