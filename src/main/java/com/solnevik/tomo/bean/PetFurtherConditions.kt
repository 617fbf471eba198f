package com.solnevik.tomo.bean

/**
 * 进化条件
 **/
data class PetFurtherConditions(val content: String, val limitNum: Int, var finishNum: Int, val type: Int)
