/*
 * Robolectric tests drive the growth handbook and the pet weighing screen, reading views through
 * each activity's binding and requests through backend.received. Each test pairs users, starts the
 * screen and calls settle or idle before checking. The drag helper fakes a finger on the pet view
 * with down, move and up events, so the weighing screen's own drop check decides whether the pet
 * reached the scale.
 */
package com.solnevik.tomo.town

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.solnevik.tomo.bean.pet.PetWeight
import com.solnevik.tomo.pages.formation.PetWeighActivity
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
        // Choosing egg 1 and breaking it through the API changes the pet's stage on the server,
        // and the handbook below depends on that stage.
        runBlocking { DataStore.apiService.chooseEgg(1); DataStore.apiService.eggBreak("pet.png") }
        // The synchronous fetch refreshes CacheUtils.user, so the stage asserted next comes from
        // the server.
        runBlocking { UserManager.instance.fetchUserInfoSync() }
        assertEquals("2", com.solnevik.tomo.utils.CacheUtils.user.petStage)

        // With stage "2", the first two cards show their content and the later ones do not.
        val b = start(GrowthHandbookActivity::class.java).binding
        assertTrue(b.viewHatchingCard.binding.stageContent.isVisible)
        assertTrue(b.viewShellCard.binding.stageContent.isVisible)
        assertFalse(b.viewChildhoodCard.binding.stageContent.isVisible)
        // A stage not yet reached shows the locked view with that stage's own lockedText.
        assertTrue(b.viewGrowingCard.binding.viewLockedCard.isVisible)
        assertEquals(GrowthStage.GROWING.lockedText, b.viewGrowingCard.binding.viewLockedCard.binding.tvLockedSummary.text.toString())
    }

    /** J48: the pet dragged onto the scale is weighed by the server and the reading counts up to it. */
    @Test
    fun weighThePetOnTheScale() {
        pairedUsers()
        val a = start(PetWeighActivity::class.java)
        settle()
        // No bean extra is passed here, so the "3000g" pre-weight comes from what the screen loads
        // itself.
        assertEquals("3000g", a.binding.preWeight.text.toString())
        drag(a.binding.petView, onto = a.binding.weightScale)
        // The weighing request is asynchronous, so the test waits until the backend has received
        // it.
        waitUntil("weighed") { backend.received.any { it.path == "/api/care/weight" } }
        // The extra 1.5 seconds lets the count-up reach its final value; it is grouped as "3,000",
        // unlike "3000g".
        settle(); idle(1_500)
        assertEquals("3,000", a.binding.weightNum.text.toString())
        assertTrue(a.binding.tvComplete.isVisible)
    }

    /**
     * The scale's reading: a weight handed in is shown with the gap to the next goal, without asking
     * the server; a pet dropped off the scale is not weighed.
     */
    @Test
    fun weighScaleReading() {
        pairedUsers()
        // Weight 300 with gap 100 should show "300g" now and 100 still to go.
        val bean = PetWeight(weight = 300, weightGap = 100, currentWeight = 300)
        val a = start(PetWeighActivity::class.java, Intent(app, PetWeighActivity::class.java).putExtra(PetWeighActivity.PET_WEIGHT_BEAN_KEY, bean))
        settle()
        assertEquals(app.getString(com.solnevik.tomo.R.string.formation_pet_weight_next, "100"), a.binding.nextWeight.text.toString())
        assertEquals("300g", a.binding.preWeight.text.toString())
        // Because the bean was handed in, no weightInfo request may have been sent.
        assertFalse(backend.received.any { it.path == "/api/care/weightInfo" })

        // With no target the pet is moved 5000 pixels down, off the scale.
        drag(a.binding.petView, onto = null)
        settle()
        assertFalse(backend.received.any { it.path == "/api/care/weight" })
    }

    /** Drags [view] so that its bottom lands just below the top of [onto], or far below the screen when null. */
    private fun drag(view: View, onto: View?) {
        val from = Rect().also { view.getGlobalVisibleRect(it) }
        // For example, a scale top at 800 and a pet bottom at 600 give dy = 800 + 1 - 600 = 201,
        // so the pet's bottom ends one pixel inside the scale.
        val dy = onto?.let { Rect().also { r -> it.getGlobalVisibleRect(r) }.top + 1 - from.bottom }?.toFloat() ?: 5_000f
        val t = SystemClock.uptimeMillis()
        // Down at y 0, then move and up at dy, all sent straight to the view, so dy is the drag
        // distance in the view's coordinates.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0f, y, 0))
        }
        idle()
    }
}
