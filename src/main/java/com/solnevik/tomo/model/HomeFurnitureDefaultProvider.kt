/*
 * Parses the bundled default furniture JSON asset into a HomeFurnitureBean once and caches it in a
 * volatile field, so later load calls return the same object without switching to the IO
 * dispatcher.
 */
package com.solnevik.tomo.model

import com.google.gson.Gson
import com.mc.fastkit.ext.app
import com.solnevik.tomo.bean.HomeFurnitureBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HomeFurnitureDefaultProvider {
    private const val DEFAULT_FURNITURE_ASSET = "home_default_furniture.json"

    @Volatile
    private var cachedData: HomeFurnitureBean? = null

    suspend fun load(gson: Gson): HomeFurnitureBean {
        cachedData?.let { return it }
        return withContext(Dispatchers.IO) {
            // Checked again in case another caller filled the cache meanwhile
            cachedData ?: app.assets.open(DEFAULT_FURNITURE_ASSET).bufferedReader().use {
                gson.fromJson(it, HomeFurnitureBean::class.java)
            }.also { cachedData = it }
        }
    }
}
