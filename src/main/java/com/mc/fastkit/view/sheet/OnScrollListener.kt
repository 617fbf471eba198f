/*
 * Callback that receives a vertical scroll delta as a float.
 */
package com.mc.fastkit.view.sheet

fun interface OnScrollListener {

    fun onScroll(dy: Float)
}
