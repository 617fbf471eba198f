package com.solnevik.tomo.bean.im

/**
 * Payload of a UI message to the partner (JSON in UIMsgBean.data), e.g. a status tip.
 *
 * @property content the text shown to the partner and used as the push body
 */
data class CusUIMsg(val content: String? = null)
