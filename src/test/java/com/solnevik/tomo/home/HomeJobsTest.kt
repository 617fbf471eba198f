package com.solnevik.tomo.home

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.settings.SettingsActivity
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.FurnitureContainer
import com.solnevik.tomo.view.MaskView
import com.solnevik.tomo.view.RoomView
import com.solnevik.tomo.view.WallContainer
import com.solnevik.tomo.widget.DataStore
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The home jobs (J12–J15 of the job list): the room a paired user lands in, the first letter,
 * the avatar to settings and the crack gift, against the backend and IM stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobTest() {

    private fun MainActivity.room() = findViewById<RoomView>(R.id.roomView)

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    /** Home pages left alive would take the next test's FlowBus events (a JVM-wide bus). */
    @After
    fun closeHomes() = homes.forEach { it.pause().stop().destroy() }

    /** The home page of a paired user, once its home info has arrived. */
    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        homes += it
        waitUntil("the home info") { backend.received.any { r -> r.path == "/api/index/view" } }
        settle()
    }

    /** The projected room point the camera looks at (the middle of the room view). */
    private fun RoomView.cameraTarget(): List<Float> = listOf("offsetX", "offsetY").map { name ->
        -RoomView::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)
    }

    private fun assertCameraOn(room: RoomView, furnitureId: Int) {
        val p = RoomView.transform3DTo2D(room.getFurnitureContainer(furnitureId)!!.getFurniture()!!.position)
        val (x, y) = room.cameraTarget()
        assertEquals(p.x, x, 0.01f)
        assertEquals(p.y, y, 0.01f)
    }

    // ------------------------------------------------------------------ J12 the home room

    @Test
    fun j12_homeLoadsTheRoomTheGuidesTheRedDotsAndTheTabs() {
        val (me, partner) = pairedUsers()
        actAs(partner)
        runBlocking { DataStore.apiService.diaryRecordsCreate(mapOf("content" to "hello")) }
        actAs(me)
        CacheUtils.setPushId("cid-home") // the client id the push SDK stored
        val userInfos = backend.received.count { it.path == "/api/user/info" }
        val main = openHome().get()
        waitUntil("the push id") { backend.received.any { it.path == "/api/user/update" && it.body.contains("cid-home") } }
        assertEquals(userInfos + 1, backend.received.count { it.path == "/api/user/info" })
        assertEquals(me.userId.toString(), V2TIMManager.getInstance().loginUser)
        assertTrue(CacheUtils.hasRequestedNotifyPerm)

        // no pet yet: the letter box stands in the room, the pet and the room set do not
        val room = main.room()
        assertNotNull(room.getFurnitureContainer(14))
        assertNull(room.getFurnitureContainer(19))
        assertNull(room.getFurnitureContainer(7))
        assertEquals(-1L, CacheUtils.petInfo.id)

        // red dots: the partner's diary is new, no state yet
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_diary_alarm).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_status_alarm).visibility)

        // first-run guides: the scale guide, then the mail guide over the letter box
        val guide = main.findViewById<View>(R.id.fl_home_guide)
        assertEquals(View.VISIBLE, guide.visibility)
        click(guide)
        idle(800)
        assertEquals(View.GONE, guide.visibility)
        assertTrue(CacheUtils.isHomeScaleGuideShown)
        val root = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val mask = (0 until root.childCount).map { root.getChildAt(it) }.single { it is MaskView }
        assertCameraOn(room, 14)
        // tapping the mail guide takes both overlays away and opens the letter
        click(root.getChildAt(root.indexOfChild(mask) + 1))
        assertEquals(-1, root.indexOfChild(mask))
        assertEquals(app.getString(R.string.title_letter, "Partner", "Me"), dialogText(R.id.tv_title_letter))

        click(main.findViewById(R.id.ll_diary_home))
        assertStarted(DiaryHomeActivity::class.java)
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_diary_alarm).visibility)
        click(main.findViewById(R.id.ll_status_home))
        assertStarted(StateHomeActivity::class.java)
    }

    // ------------------------------------------------------------------ J13 the first letter

    @Test
    fun j13_theFirstLetterGivesTheEggAndPutsThePetInTheRoom() {
        pairedUsers()
        EggObtainActivity.lottieScreen = null
        val home = openHome()
        val room = home.get().room()
        val letter = room.getFurnitureCoverView(14)!!.findViewById<View>(R.id.iv_mailBox_letter_frame)
        click(letter)
        assertEquals(app.getString(R.string.title_letter, "Partner", "Me"), dialogText(R.id.tv_title_letter))
        click(dialogView(R.id.lottie_gift_box))
        assertTrue(CacheUtils.isShownHomeMailAnimation)
        assertNotNull(room.getFurnitureContainer(19))
        val letterNow = room.getFurnitureCoverView(14)!!.findViewById<View>(R.id.iv_mailBox_letter_frame)
        assertEquals(View.INVISIBLE, letterNow.visibility)

        playWhenShown(R.id.lottie_gift_box_click)
        idle(1500)
        val egg = assertStarted(EggObtainActivity::class.java)
        assertTrue(egg.getBooleanExtra(EggObtainActivity.SHOW_OPEN_SCREEN, false))
        assertNotNull(EggObtainActivity.lottieScreen)
        waitUntil("the dialog to close") { shownDialogOrNull() == null }

        // back home, the camera moves to the pet
        home.pause().resume()
        idle(600)
        assertCameraOn(room, 19)

        // dragging the pet follows the finger
        val pet = room.getFurnitureContainer(19)!!
        val (x, y, top) = Triple((pet.left + pet.right) / 2f, (pet.top + pet.bottom) / 2f, pet.top.toFloat())
        val touch = { action: Int, dy: Float -> room.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + dy, 0)); idle() }
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, 0f)
        assertEquals(top, pet.top.toFloat(), 1f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        assertEquals(top + 60, pet.top.toFloat(), 1f)
        touch(MotionEvent.ACTION_UP, 60f)
    }

    // ------------------------------------------------------------------ J14 avatar to settings

    @Test
    fun j14_theHomeAvatarOpensSettings() {
        pairedUsers()
        val main = openHome().get()
        click(main.findViewById<ViewGroup>(R.id.avatar_home).getChildAt(0))
        assertStarted(SettingsActivity::class.java)
    }

    // ------------------------------------------------------------------ J15 the crack gift

    @Test
    fun j15_theCrackGiftFurnishesTheRoomAndShowsThePet() {
        pairedUsers()
        runBlocking { DataStore.apiService.chooseEgg(1) } // the egg still to hatch: a hatched pet (status 0) comes home furnished
        val room = openHome().get().room()
        assertTrue(CacheUtils.petInfo.id > 0)
        assertNotNull(room.getFurnitureContainer(19))
        assertNull(room.getFurnitureContainer(7))

        FlowBus.with<Boolean>("egg_break_success").post(true) // as the hatching page does
        waitUntil("the crack gift") { shownDialogOrNull() != null }
        click(dialogView(R.id.tv_accept_gift))
        waitUntil("the dialog to close") { shownDialogOrNull() == null }
        PetManager.instance.roomDefaultFurniture.forEach { assertNotNull(room.getFurnitureContainer(it.id)) }
        assertCameraOn(room, 19)

        // each piece is drawn by its one container, none left over from the home's earlier refreshes
        val ids = PetManager.instance.roomDefaultFurniture.map { it.id } + 14 + 19
        val drawn = { (0 until room.childCount).map { room.getChildAt(it) }.filterIsInstance<FurnitureContainer>().toSet() }
        assertEquals(ids.map { room.getFurnitureContainer(it) }.toSet(), drawn())

        // taken off and put back (as a fragment back from the back stack), the room has its walls and furniture again
        val walls = { (0 until room.childCount).count { room.getChildAt(it) is WallContainer } }
        assertEquals(2, walls())
        val parent = room.parent as ViewGroup
        val at = parent.indexOfChild(room)
        parent.removeView(room)
        parent.addView(room, at)
        idle()
        assertEquals(2, walls())
        assertEquals(ids.map { room.getFurnitureContainer(it) }.toSet(), drawn())
    }
}
