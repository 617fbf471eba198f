/*
 * Holds one month label with its selected flag and a choosable flag that defaults to false.
 */
package com.solnevik.tomo.base.bean

class ChooseMonthItemBean (
    var item: String,
    var isSelect: Boolean
){

    var canChoose: Boolean = false

    constructor(item: String, isSelect: Boolean, canChoose: Boolean) : this(item, isSelect) {
        this.canChoose = canChoose
    }

}
