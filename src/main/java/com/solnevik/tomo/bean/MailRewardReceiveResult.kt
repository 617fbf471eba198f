/*
 * Wraps one non-null integer, goldNum, as a result value.
 */
package com.solnevik.tomo.bean

data class MailRewardReceiveResult(
    val goldNum: Int
)
