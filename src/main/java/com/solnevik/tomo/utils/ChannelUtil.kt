/*
 * Works out the distribution channel once and keeps it for the rest of the process. The first call
 * to getChannel reads the application's manifest meta-data. Later calls return the stored value.
 * If the entry is missing or blank, or the lookup throws, the default is used. Two threads that
 * race on the first call both read the same manifest and store the same value.
 */
package com.solnevik.tomo.utils

import android.content.pm.PackageManager
import com.solnevik.tomo.App

/**
 * The distribution channel sent with requests and analytics: the manifest meta-data [META_KEY],
 * else [DEFAULT_CHANNEL]. Read once and kept.
 */
object ChannelUtil {

    /** Name of the `<meta-data>` entry of the application that carries the channel. */
    const val META_KEY = "CHANNEL"

    /** Channel used when the manifest has none. */
    const val DEFAULT_CHANNEL = "official"

    @Volatile
    private var channel: String? = null

    fun getChannel(): String = channel ?: readChannel().also { channel = it }

    private fun readChannel(): String = runCatching {
        val context = App.app
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(META_KEY)?.toString()
    }.getOrNull()?.takeIf { it.isNotBlank() } ?: DEFAULT_CHANNEL
}
