/*
 * Describes one furniture entry with every field defaulted, and derives a span size of 1 or 2 from
 * its highlight and ownership flags.
 */
package com.solnevik.tomo.bean

data class FurnitureItem(
    val canDelete: Boolean = false,
    val canMove: Boolean = false,
    val id: Long = 0,
    val img: String = "",
    var name: String = "",
    val target: String = "",
    val positionType: Int = 1,
    var price : Int = 0,
    var tag : String = "",
    val tinyImg : String = "",
    val transform: FurnitureTransform? = null,
    val typeId: Int = 0,
    val isTurn: Boolean = false,
    val unlockType: Int = 0,
    val isHighlight: Boolean = false,
    val isSystem: Boolean = false,
    val isHave: Boolean = false,
    val roomHave: Boolean = false,
    val selected: Boolean = false,
    val owned: Boolean = false,
){
    fun spanSize(): Int {
        // Only a highlighted entry whose isHave is false gets 2; for example, isHighlight true
        // with isHave true gives 1.
        return if (isHighlight && !isHave) {
            2
        } else {
            1
        }
    }
}
