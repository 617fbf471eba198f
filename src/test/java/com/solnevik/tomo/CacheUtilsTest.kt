package com.solnevik.tomo

import org.robolectric.RuntimeEnvironment
import android.os.Parcel
import com.solnevik.tomo.bean.PetSimpleInfo
import com.solnevik.tomo.bean.UnpairedInfo
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.utils.CacheUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device id is made once and kept in the store's file; an unpaired user counts as side A. A
 * user sent through a Parcel keeps what the server told of it.
 */
@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {

    @Test
    fun theDeviceIdIsMadeOnceAndAnUnpairedUserIsSideA() {
        CacheUtils.user = User(userId = 42, token = "tk", nickname = "Ann")
        val deviceId = CacheUtils.deviceId

        // A new store instance reads it back from its file.
        MMKV.initialize(RuntimeEnvironment.getApplication())

        assertEquals(deviceId, CacheUtils.getDeviceId())
        assertTrue(CacheUtils.isSelfUserA)
    }

    @Test
    fun aUserThroughAParcelKeepsItsEndedPairingAndCoins() {
        val ended = UnpairedInfo(1, 2, "a.png", "Bo", 1, 7, PetSimpleInfo(petName = "Mo"))
        val user = User(userId = 42, nickname = "Ann").apply { unpairedInfo = ended; goldNum = 30 }
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = User.CREATOR.createFromParcel(parcel)
        assertEquals(ended, back.unpairedInfo)
        assertEquals(30, back.goldNum)
    }
}
