package com.solnevik.tomo

import org.robolectric.RuntimeEnvironment
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.utils.CacheUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CacheUtils values are kept in the MMKV stand-in's file and survive a new instance of the store.
 */
@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {

    @Test
    fun valuesSurviveANewStore() {
        CacheUtils.user = User(userId = 42, token = "tk", nickname = "Ann")
        CacheUtils.token = "tk"
        CacheUtils.petInfo = PetInfo(id = 7, petName = "Mo")
        CacheUtils.loginTime = 1234L
        CacheUtils.shownEggDrawGuide = true
        CacheUtils.setShowOtherSelectEggAlarm(true)
        CacheUtils.matchDialogShown = true
        val deviceId = CacheUtils.deviceId

        // A new store instance reads everything back from its file.
        MMKV.initialize(RuntimeEnvironment.getApplication())

        assertEquals(42L, CacheUtils.getUser().userId)
        assertEquals("Ann", CacheUtils.user.nickname)
        assertEquals(42L, CacheUtils.userId)
        assertEquals("tk", CacheUtils.getToken())
        assertEquals("Mo", CacheUtils.getPetInfo().petName)
        assertEquals(1234L, CacheUtils.loginTime)
        assertTrue(CacheUtils.isShownEggDrawGuide)
        assertTrue(CacheUtils.isShowOtherSelectEggAlarm)
        assertTrue(CacheUtils.isMatchDialogShown)
        assertFalse(CacheUtils.isShownClickEggGuide)
        assertEquals(deviceId, CacheUtils.getDeviceId())
        assertTrue(CacheUtils.isSelfUserA)
    }
}
