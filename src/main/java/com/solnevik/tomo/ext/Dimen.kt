package com.solnevik.tomo.ext

import com.mc.fastkit.ext.dpi

/** dp → px, rounded to whole pixels, for view sizes and margins: `33.getDp2px()`. */
fun Int.getDp2px(): Int = dpi
