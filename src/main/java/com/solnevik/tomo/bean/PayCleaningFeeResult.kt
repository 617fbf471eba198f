/*
 * Wraps a single gold amount as the result of a cleaning fee payment.
 */
package com.solnevik.tomo.bean

data class PayCleaningFeeResult(
    val goldNum: Int
)
