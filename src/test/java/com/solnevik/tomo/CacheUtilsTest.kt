/*
 * Checks CacheUtils' device id and pairing side, using the MMKV store that CacheUtils keeps its
 * values in.
 */
package com.solnevik.tomo

import org.robolectric.RuntimeEnvironment
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.utils.CacheUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device id is made once and kept in the store's file; an unpaired user counts as side A.
 */
@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {

    @Test
    fun theDeviceIdIsMadeOnceAndAnUnpairedUserIsSideA() {
        CacheUtils.user = User(userId = 42, token = "tk", nickname = "Ann")
        // The first read creates the id and stores it.
        val deviceId = CacheUtils.deviceId

        // A new store instance reads it back from its file.
        MMKV.initialize(RuntimeEnvironment.getApplication())

        // The id read back after MMKV is initialized again equals the one made earlier.
        assertEquals(deviceId, CacheUtils.getDeviceId())
        // The user set above has only an id, token and nickname, so it counts as side A.
        assertTrue(CacheUtils.isSelfUserA)
    }
}
