package com.solnevik.tomo.bean

/*年级数据*/
data class GradesBean(
    val id: Int,
    val schoolName: String,
    val stage: Int,
    val gradeName: String,
    var isFinish: Boolean = false
)
