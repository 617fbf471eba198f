package com.mc.fastkit.view.sheet

/**
 * SheetLayout的状态
 */
enum class SheetState {
    /*隐藏，完全移出可见区域*/
    Hidden,

    /*折叠，只露出折叠高度*/
    Collapsed,

    /*半展开，露出半展开高度*/
    HalfExpanded,

    /*完全展开*/
    Expanded,

    /*拖动或滑动中*/
    Dragging;

    companion object {

        /**
         * 按序号取状态，超出范围返回[Collapsed]
         */
        @JvmStatic
        fun from(value: Int): SheetState = entries.getOrNull(value) ?: Collapsed
    }
}
