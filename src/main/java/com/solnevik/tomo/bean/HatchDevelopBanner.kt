/*
 * Immutable pairing of an id with an Int resource id.
 */
package com.solnevik.tomo.bean

data class HatchDevelopBanner(val id:Int, val resId:Int)
