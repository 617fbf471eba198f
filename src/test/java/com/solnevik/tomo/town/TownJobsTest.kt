package com.solnevik.tomo.town

import androidx.core.view.isVisible
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import model.GrowthStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Town, school and pet care (J40-J50): each screen started as its own start helper does. */
@RunWith(RobolectricTestRunner::class)
class TownJobsTest : JobTest() {

    /** J41: the handbook unlocks the stages up to the pet's, as the server reports it. */
    @Test
    fun growthHandbookUnlocksReachedStages() {
        pairedUsers()
        runBlocking { DataStore.apiService.chooseEgg(1); DataStore.apiService.eggBreak("pet.png") }
        runBlocking { UserManager.instance.fetchUserInfoSync() }
        assertEquals("2", com.solnevik.tomo.utils.CacheUtils.user.petStage)

        val b = start(GrowthHandbookActivity::class.java).binding
        assertTrue(b.viewHatchingCard.binding.stageContent.isVisible)
        assertTrue(b.viewShellCard.binding.stageContent.isVisible)
        assertFalse(b.viewChildhoodCard.binding.stageContent.isVisible)
        assertTrue(b.viewGrowingCard.binding.viewLockedCard.isVisible)
        assertEquals(GrowthStage.GROWING.lockedText, b.viewGrowingCard.binding.viewLockedCard.binding.tvLockedSummary.text.toString())
    }
}
