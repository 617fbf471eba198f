/*
 * Maps the number stored in XML to the Android state attribute that a shaped or shadowed view's
 * alternate look reacts to.
 */
package com.mc.fastkit.view

/**
 * The view state that switches a shaped/shadowed view between its normal and its "state" look.
 * The XML attribute mc_stateType stores the [value]; [NONE] means only enabled/disabled is used.
 * @property value the value written in XML
 * @property androidState the android state attribute the look reacts to, 0 for [NONE]
 */
enum class StateType(val value: Int, val androidState: Int) {
    NONE(-1, 0),
    PRESSED(0, android.R.attr.state_pressed),
    SELECTED(1, android.R.attr.state_selected),
    CHECKED(2, android.R.attr.state_checked),
    FOCUSED(3, android.R.attr.state_focused),
    ACTIVATED(4, android.R.attr.state_activated);

    /**
     * from searches entries one by one, so an unknown XML value such as 7 or -5 becomes NONE
     * instead of failing.
     */
    companion object {

        /**
         * Maps an XML value to its StateType; unknown values give [NONE]
         */
        @JvmStatic
        fun from(value: Int): StateType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
