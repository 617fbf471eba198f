/*
 * Carries only a success flag, the smallest reply shape an operation can return.
 */
package com.solnevik.tomo.bean

data class CommonBean(val success: Boolean)
