/*
 * Gson helpers that turn any object into JSON and parse strings or bytes back.
 */
package com.solnevik.comon.ext

import com.google.gson.Gson

fun Any.toJson():String = Gson().toJson(this)

/**
 * The bytes are decoded with the platform default charset before parsing.
 */
inline fun <reified T> ByteArray.fromJson(clazz: Class<T>): T = String(this).fromJson(clazz)

inline fun <reified T> String.fromJson(clazz:Class<T>): T = Gson().fromJson(this,clazz)
