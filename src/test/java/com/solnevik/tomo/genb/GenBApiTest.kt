package com.solnevik.tomo.genb

import com.solnevik.tomo.JobTest
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's calls go through DataStore.apiService to the backend stand-in, which keeps
 * the coins: none at first, more only through claimed rewards, fewer through purchases.
 */
@RunWith(RobolectricTestRunner::class)
class GenBApiTest : JobTest() {

    @Test
    fun coinsComeOnlyFromClaimedRewards() = runBlocking {
        val (me, _) = pairedUsers()
        val api = DataStore.apiService
        val buy = mapOf("furnitureIds" to listOf(12L))
        assertFalse(api.purchaseFurniture(buy).isSuccess)
        assertEquals(0, backend.coinsOf(me.userId))

        val list = api.weeklyCheckinList().data!!
        val claim = api.claimWeeklyCheckin(list.todayCid)
        assertTrue(claim.isSuccess)
        assertFalse(api.claimWeeklyCheckin(list.todayCid).isSuccess)
        val mail = backend.sendMail(me.userId, 40)
        assertEquals(40, api.rewardReceive(mail).data!!.goldNum)
        assertFalse(api.rewardReceive(mail).isSuccess)
        val coins = claim.data!!.goldNum + 40
        assertEquals(coins, backend.coinsOf(me.userId))

        assertEquals(coins - 40, api.purchaseFurniture(buy).data!!.goldNum)
        assertTrue(api.fetchFurnitureList(true).data!!.list!!.single().isHave)
        assertEquals("/api/furniture/list", backend.received.last().path)
    }
}
