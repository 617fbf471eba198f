package com.mc.fastkit.ext

/**
 * @Description 内部异常值错误 处理
 */
class InnerException @JvmOverloads constructor(message: String = "inner value error") : Exception(message)
