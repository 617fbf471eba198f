/*
 * Wraps a single gold amount as the result of a tuition payment.
 */
package com.solnevik.tomo.bean

data class PayTuitionResult(
    val goldNum: Int
)
