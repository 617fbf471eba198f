/*
 * Clears the home furniture cache by storing an empty string; any failure is logged and returned
 * in the Result.
 */
package com.solnevik.tomo.model

import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.utils.UserManager

internal fun invalidateHomeFurnitureCache(): Result<Unit> {
    return runCatching {
        UserManager.setHomeFurnitureCache("")
    }.onFailure {
        LogUtils.e2("MainModel", "Failed to invalidate home furniture cache", it)
    }
}
