/*
 * Carries an attribute change: the delta, the resulting value, and an animation flag.
 */
package com.solnevik.tomo.model

data class AttributeChangeEvent(
    var delta: Int,     //属性变化的增量
    var result: Int,    //属性变化到的值
    var isNeedAnimation : Boolean = false,  //是否需要动画
)
