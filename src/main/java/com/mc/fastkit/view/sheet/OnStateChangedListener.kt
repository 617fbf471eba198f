/*
 * Callback told of a sheet's previous and new state together.
 */
package com.mc.fastkit.view.sheet

fun interface OnStateChangedListener {

    fun onStateChanged(oldState: SheetState, newState: SheetState)
}
