/*
 * Null-safe size lookups that return a caller-supplied default when the receiver is null.
 */
package com.mc.fastkit.ext

fun List<*>?.sizeOrElse(size: Int) = this?.size ?: size

fun Map<Any, *>?.sizeOrElse(size: Int) = this?.size ?: size

fun Set<*>?.sizeOrElse(size: Int) = this?.size ?: size
