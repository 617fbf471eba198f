package com.solnevik.tomo.pages.formation.dialog

import com.solnevik.tomo.bean.OrnamentItem

/** An ornament in the list, and whether it is the one picked. */
data class OrnamentCell(val item: OrnamentItem, val selected: Boolean)
