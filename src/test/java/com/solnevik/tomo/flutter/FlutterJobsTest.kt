/*
 * Tests the Flutter container screen and the match confirmation that a Flutter page starts.
 * FlutterRouter.openPage puts a route and a request id in the launch intent. Starting
 * CustomFlutterActivity takes that request and pushes the route to the engine cached under
 * CLOSER_ENGINE_ID, and the routes property reads those pushes back. The engine cache is cleared
 * before each test, so routes holds only what the current test pushed. The match test posts on
 * FlowBus what a Flutter page would post, then drives the dialogs that post opens.
 */
package com.solnevik.tomo.flutter

import android.content.Intent
import android.view.View
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.bean.ConfirmPageInfo
import com.solnevik.tomo.bean.PetSimpleInfo
import com.solnevik.tomo.utils.CacheUtils
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Flutter pages container (J57) and the choice of what to keep when matching from a Flutter
 * page (J56). Flutter is the engine stand-in of stubs/: a page's route is what the container
 * pushed to the cached engine, and a page's result is what it posts on FlowBus.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterJobsTest : JobTest() {

    /**
     * A getter, so every read looks the engine up again; the non-null assertion throws if no
     * container has created the cached engine yet.
     */
    private val routes get() = FlutterEngineCache.getInstance().get(CustomFlutterActivity.CLOSER_ENGINE_ID)!!.navigationChannel.routes

    @Before
    fun freshEngine() = FlutterEngineCache.getInstance().clear()

    @Test
    fun j57_openPageShowsItsRouteInTheContainer() {
        FlutterRouter.openPage(app, "/bank", mapOf("from" to "android"))
        val intent = assertStarted(CustomFlutterActivity::class.java)
        assertEquals("/bank", intent.getStringExtra("flutter_route"))
        val id = intent.getLongExtra("flutter_route_request_id", -1)
        // The request stays registered from openPage until a container starts with it.
        assertTrue(FlutterRouter.existRequest(id))

        val page = start(CustomFlutterActivity::class.java, intent)
        // Starting the container takes the request, so the same id no longer exists.
        assertFalse(FlutterRouter.existRequest(id))
        assertEquals(listOf("/bank"), routes)
        assertFalse(page.isFinishing)
    }

    @Test
    fun j56_choosingWhatToKeepConfirmsTheMatch() {
        // The partner is registered first so its userId is known for the bind query and the checks
        // below.
        val partner = complete(login("union-partner"), "Partner")
        complete(login("union-me"), "Me")
        start(CustomFlutterActivity::class.java, CustomFlutterActivity.createCachedEngineIntent(CustomFlutterActivity.CLOSER_ENGINE_ID).build(app))
        val page = ConfirmPageInfo(otherFurnitureCount = 3, otherGold = 20, selfFurnitureCount = 5, selfGold = 10,
            selfPet = PetSimpleInfo(id = 77, petName = "Momo", petStage = 2, raiseDays = 4))
        // the Flutter page hands back the partner it found
        FlowBus.with<BindQueryBean?>("showMatchInitData").post(BindQueryBean("", page, "Partner", 2, partner.userId))
        waitUntil("the choice dialog") { shownDialogOrNull()?.findViewById<View>(R.id.choice_new) != null }
        assertEquals("Momo", dialogText(R.id.tv_pet_name))

        // Confirming before a pet is chosen only shows the choose-pet toast and sends no bind
        // request.
        click(dialogView(R.id.tv_confirm))
        assertEquals(text(R.string.match_choose_pet), latestToast())
        assertTrue(backend.received.none { it.path == "/api/user/bindConfirm" })

        // Choosing left_pet_view picks the self pet, id 77, which is then sent as sourcePetId.
        click(dialogView(R.id.left_pet_view))
        click(dialogView(R.id.tv_confirm))
        waitUntil("the success dialog") { shownDialogOrNull()?.findViewById<View>(R.id.iv_success) != null }
        val sent = backend.received.single { it.path == "/api/user/bindConfirm" }.query
        assertEquals("77", sent["sourcePetId"])
        assertEquals(partner.userId.toString(), sent["code"])
        // After the confirmation, the cached user's match info names the partner.
        assertEquals(partner.userId, CacheUtils.user.matchInfo!!.otherUser.userId)
        assertEquals("Partner", dialogText(R.id.tv_friend_name))
    }

    /** A page's request is taken once: a stale one reopens its route as a new request, or the home without a route. */
    @Test
    fun staleRequestsReopenTheirRouteOrTheHome() {
        FlutterRouter.openPage(app, "/number-focus")
        val intent = assertStarted(CustomFlutterActivity::class.java)
        start(CustomFlutterActivity::class.java, intent)

        // A copy of an intent whose request was already taken: the container finishes at once and
        // relaunches the same route under a new request id.
        val stale = start(CustomFlutterActivity::class.java, Intent(intent))
        assertTrue(stale.isFinishing)
        val again = assertStarted(CustomFlutterActivity::class.java)
        assertEquals("/number-focus", again.getStringExtra("flutter_route"))
        assertNotEquals(intent.getLongExtra("flutter_route_request_id", -1), again.getLongExtra("flutter_route_request_id", -1))

        // With no route extra, a stale request falls back to MainActivity instead.
        val noRoute = start(CustomFlutterActivity::class.java, Intent(intent).apply { removeExtra("flutter_route") })
        assertTrue(noRoute.isFinishing)
        assertStarted(MainActivity::class.java)
        // Only the first, fresh start pushed a route; neither stale start pushed anything.
        assertEquals(listOf("/number-focus"), routes)
    }
}
