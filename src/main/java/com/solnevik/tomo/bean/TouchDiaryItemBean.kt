/*
 * Plain holder for a diary date, its nullable rectangle and an isMine flag.
 */
package com.solnevik.tomo.bean

import android.graphics.RectF

class TouchDiaryItemBean {
    var rectF: RectF? =null
    var date: String? =null
    var isMine:Boolean=false
}
