/*
 * Drives the status screens end to end under Robolectric, for a paired couple whose statuses are
 * seeded through DataStore.apiService. actAs decides which of the two the API calls act for. Each
 * test then starts StateHomeActivity or one of the pages it leads to, and checks two things: the
 * rendered views, and the requests recorded in backend.received. The helpers wrap the repeated
 * steps: post seeds a status, records filters the day loads, timeline finds a day's list and
 * tapDay taps the week calendar. backCamera must register a camera before StateCameraActivity
 * starts. Seeding has to come before the home screen starts, so that its first records request
 * returns the posts.
 */
package com.solnevik.tomo.state

import android.app.Activity
import android.content.Intent
import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.manager.AbsLifecycle
import com.solnevik.tomo.pages.EmptySplashActivity
import com.solnevik.tomo.pages.SplashActivity
import com.solnevik.tomo.widget.im.ImHelper
import com.solnevik.tomo.pages.diary.ImagePreviewActivity
import com.google.android.material.chip.ChipGroup
import com.solnevik.im.annotations.ActionType
import com.solnevik.tomo.pages.state.StateCameraActivity
import com.solnevik.tomo.settings.answerPicker
import com.solnevik.tomo.settings.freshPicker
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.pages.state.StatePublishsActivity
import com.solnevik.tomo.pages.state.StateTimelineFragment
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.view.state.DefaultWeekView
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The status jobs (J24–J26): the couple's timeline by date, publishing a status with a photo,
 * and nudging the partner, against the backend stand-in and the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StateJobsTest : JobTest() {

    /** Posts a status as [word] through the API (the signed-in user), optionally at [at] (seconds). */
    private fun post(word: String, pic: String? = null, at: Long? = null) = runBlocking {
        // Keys whose argument was not given still go into the map, with a null value. The
        // assertion makes a rejected post fail here, at the seeding step, rather than later as a
        // confusing UI mismatch.
        DataStore.apiService.stateCreate(mapOf("word" to word, "pic" to pic, "createTime" to at)).also { assertTrue(it.isSuccess) }
    }

    /** [user] signed in with the server's current view of them (their match included). */
    private fun signedIn(user: User): User = runBlocking { actAs(user); DataStore.apiService.fetchUserInfo().data!! }.also { actAs(it) }

    /**
     * These are the day loads in arrival order. Tests take the count before an action and wait for
     * it to grow, to detect a reload. They read the last one's query to see which date was asked
     * for.
     */
    private fun records() = backend.received.filter { it.path == "/api/state/records" }

    /** The timeline list of the page showing [date]. */
    private fun timeline(home: StateHomeActivity, date: String): RecyclerView =
        home.supportFragmentManager.fragments.filterIsInstance<StateTimelineFragment>()
            .single { it.arguments?.getString("date") == date }.requireView().findViewById(R.id.rvStateList)

    /** Taps [day] (today's week) on the week calendar. */
    private fun tapDay(home: StateHomeActivity, mondayOffset: Int) {
        // This assumes the week view is the CalendarView's second child. If the layout changes,
        // the cast throws.
        val week = home.findViewById<CalendarView>(R.id.calendarView).getChildAt(1) as DefaultWeekView
        // The tap lands in the centre of the column for that weekday. With a width of 700 and an
        // offset of 2 (Wednesday), x = 700 / 7 * 2.5 = 250.
        val x = week.width / 7f * (mondayOffset + 0.5f)
        val t = SystemClock.uptimeMillis()
        // The down and up events share the same point and are 50 ms apart, so the view reads them
        // as a tap. y = 10 stays inside the single row of the week view.
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10f, 0))
        // This gives the click handler and the load it starts time to run before the caller checks
        // the requests.
        idle(600)
    }

    // ------------------------------------------------------------------ J24 the timeline by date

    @Test
    fun j24_theTimelineShowsTheDaysStatusesAndOpensAPicture() {
        // The partner posts the status with a picture, so the partner's side has something that
        // opens the preview.
        val (me, partner) = pairedUsers()
        actAs(partner)
        val pic = backend.baseUrl + "files/walk.jpg"
        post("Busy", pic)
        actAs(me)
        post("Calm")
        // The test compares the request's date query and the timeline fragment's date argument
        // against this string.
        val today = TimeUtils.getTodayTime()

        val home = start(StateHomeActivity::class.java)
        // The screen asks for records on its own once it starts. Waiting for that request, then
        // settling, lets the response reach the views before they are read.
        waitUntil("today's records") { records().isNotEmpty() }
        settle()
        assertEquals(today, records().last().query["date"])
        // The partner's word shows in the bottom title and the signed-in user's word on the right.
        assertEquals("Busy", home.findViewById<TextView>(R.id.tvBottomTitle).text.toString())
        assertEquals("Calm", home.findViewById<TextView>(R.id.tvwordright).text.toString())
        // the partner's picture opens full size
        click(home.findViewById(R.id.iv_other_avator))
        // The intent must carry the exact URL of the partner's picture. Starting the preview with
        // that intent checks that the preview accepts it and does not finish at once.
        val preview = assertStarted(ImagePreviewActivity::class.java)
        assertEquals(pic, preview.getStringExtra("extra_image_path"))
        assertTrue(!start(ImagePreviewActivity::class.java, preview).isFinishing)

        // the day's timeline: one row each (same minute: a combined row), the picture opens from it too
        val list = timeline(home, today)
        // There is one adapter item, not two, because the two statuses were posted within the same
        // minute and share a combined row.
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.adapter!!.itemCount)
        // getChildAt(0) is the first laid-out row, which here is the only one.
        val row = list.getChildAt(0)
        assertEquals("Busy", row.findViewById<View>(R.id.llLeftMessages).findViewById<TextView>(R.id.tvWord).text.toString())
        assertEquals("Calm", row.findViewById<View>(R.id.llRightMessages).findViewById<TextView>(R.id.tvWord).text.toString())
        click(row.findViewById<View>(R.id.llLeftMessages).findViewById(R.id.ivPic))
        assertEquals(pic, assertStarted(ImagePreviewActivity::class.java).getStringExtra("extra_image_path"))

        // tapping today on the calendar loads it again
        val calls = records().size
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 turns that into a
        // Monday-based column. For example, Monday (2) gives 0, Thursday (5) gives 3 and Sunday
        // (1) gives 6.
        tapDay(home, (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7)
        // Tapping the day that is already shown still sends a new records request; only a larger
        // count proves that it did.
        waitUntil("the reload") { records().size > calls }
    }

    // ------------------------------------------------------------------ J25 publish a status

    @Test
    fun j25_aStatusWithACameraPhotoIsUploadedPostedAndToldToThePartner() {
        // The partner is the one who must receive the IM notice once the status is posted.
        val (_, partner) = pairedUsers()
        val home = start(StateHomeActivity::class.java)
        click(home.findViewById(R.id.iv_create))
        val open = assertStarted(StatePublishsActivity::class.java)
        // The publish page is opened for today's date, in the same format TimeUtils uses for the
        // timeline.
        assertEquals(TimeUtils.getTodayTime(), open.getStringExtra("selectTime"))
        val page = start(StatePublishsActivity::class.java, open)
        val chips = page.findViewById<ChipGroup>(R.id.chipGroupState)
        // The chips are filled from a server response, so they are empty right after the page
        // starts.
        waitUntil("the words of the month") { chips.childCount > 0 }
        // The second chip is picked, and its word becomes the page title.
        click(chips.getChildAt(1))
        val word = page.findViewById<TextView>(R.id.tvStateTitle).text.toString()
        assertEquals("Tired", word)

        // the cover: first from the album, then replaced by a photo from the camera (a device:
        // it answers as its page would, with the photo's file)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        // The picker is reset first. Then the album choice must open the picture selector, and
        // answerPicker returns a 10-byte image to it.
        freshPicker()
        click(page.findViewById(R.id.rvCover))
        click(dialogView(R.id.tvSelectAlbum))
        assertTrue(shadowOf(app).nextStartedActivity!!.component!!.className.startsWith("com.luck.picture.lib"))
        answerPicker(ByteArray(10))
        click(page.findViewById(R.id.rvCover))
        click(dialogView(R.id.tvTakePhoto))
        val camera = assertStarted(StateCameraActivity::class.java)
        // the camera page opens on the device's back camera, with its preview and shutter; its
        // capture session waits for a preview surface that Robolectric never gives, so the
        // photo comes as the page would hand it back
        backCamera()
        // The page is started only after backCamera has registered a back camera, because it opens
        // the device's back camera.
        val cameraPage = start(StateCameraActivity::class.java, camera)
        idle(1000)
        // The page must still be open and must not show the capture-failure toast. Either one
        // would mean it could not open the camera.
        assertTrue(!cameraPage.isFinishing && ShadowToast.getTextOfLatestToast() != "拍摄失败，请稍候再试")
        assertEquals(View.VISIBLE, cameraPage.findViewById<View>(R.id.btnShutter).visibility)
        // The photo is three bytes long. Later that size tells its upload apart from the 10-byte
        // album image it replaces.
        val photo = File(app.cacheDir, "state_camera/IMG_1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // This hands the photo path back as the camera page's own result would, which replaces the
        // album cover.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra(StateCameraActivity.EXTRA_IMAGE_PATH, photo.path))

        // The page finishes only after the upload and the create call succeed, and it reports
        // RESULT_OK to its caller.
        click(page.findViewById(R.id.iv_send))
        waitUntil("the post") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val created = backend.received.single { it.path == "/api/state/create" }.body
        // The create body is JSON. The regex takes the pic URL the page sent, which is the
        // uploaded file's address.
        val pic = Regex("\"pic\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        assertTrue(created, created.contains("\"word\":\"Tired\""))
        // The upload path is /upload/ followed by the part of the URL after /files/. The body
        // length of 3 ties the upload to the camera photo rather than the album image.
        assertTrue(backend.received.any { it.path == "/upload/" + pic.substringAfter("/files/") && it.body.length == 3 })
        // Exactly one IM message goes to the partner, and its custom data carries the StatusNotify
        // action.
        val told = V2TIMManager.getInstance().sentMessages.single { it.userID == partner.userId.toString() }
        assertTrue(String(told.customElem!!.data!!).contains(ActionType.Cmd.StatusNotify.action))

        // back on the timeline: the day is loaded again, with the new status
        val calls = records().size
        // This feeds the publish page's RESULT_OK back to the home screen, which makes it load the
        // day again.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, null)
        waitUntil("the reload") { records().size > calls }
        settle()
        // The signed-in user's new word now shows in the bottom-right title.
        assertEquals(word, home.findViewById<TextView>(R.id.tvBottomRightTitle).text.toString())
    }

    // ------------------------------------------------------------------ J26 nudge the partner

    @Test
    fun j26_aNudgeReachesThePartnerAsANotificationThatOpensTheTimeline() {
        // Ann is the one who did not post. The nudge therefore goes from Ben's phone to Ann.
        val (ann, ben) = pairedUsers() // Ann paired with Ben: Ben is side B
        // Signing in as Ben makes the next post Ben's. It also keeps the nickname the server holds
        // for him, which the notification title must match.
        val benNow = signedIn(ben)
        post("Busy") // Ben shared his status today, Ann did not
        val home = start(StateHomeActivity::class.java)
        // The nudge is sent over IM, so the IM session is signed in before it is clicked.
        ImHelper.signIn()
        waitUntil("today's records") { records().isNotEmpty() }
        settle()
        val nudge = home.findViewById<TextView>(R.id.tvtink)
        // The nudge button shows only because Ben has posted today and Ann has not.
        assertEquals(View.VISIBLE, nudge.visibility)
        click(nudge)
        assertEquals("发送成功", latestToast())
        // The one message addressed to Ann is kept, so it can be replayed on her side.
        val sent = V2TIMManager.getInstance().sentMessages.single { it.userID == ann.userId.toString() }

        // Ann's phone: the UI message becomes a notification titled with Ben's name
        AbsLifecycle.release()
        // With lifecycle state released, this signs in as Ann and opens her IM session, as if on a
        // second phone.
        signedIn(ann)
        ImHelper.signIn()
        idle(100)
        // Ben's stored payload is replayed as an incoming message to Ann, which the app turns into
        // a system notification.
        V2TIMManager.getInstance().deliver(ben.userId.toString(), sent.customElem!!.data!!)
        idle(100)
        // Exactly one notification may be shown, so a duplicate from the replay would fail here.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("tomo_chat", shown.channelId)
        assertEquals(benNow.nickname, shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("你今天还没分享状态给我哦，等你~", shown.extras.getString(Notification.EXTRA_TEXT))
        // a tap opens the trampoline with the target, which hands it to the splash
        val tap = shadowOf(shown.contentIntent).savedIntent
        // The content intent targets EmptySplashActivity, which forwards the status target to
        // SplashActivity.
        assertEquals(EmptySplashActivity::class.java.name, tap.component!!.className)
        start(EmptySplashActivity::class.java, tap)
        // The target is passed on unchanged as the string extra "target".
        assertEquals("yltomo://status", assertStarted(SplashActivity::class.java).getStringExtra("target"))
    }

    /** A back camera as Robolectric's camera service gives it: JPEG, YUV and preview sizes that fit the screen. */
    private fun backCamera() {
        // The characteristics are built by hand, because Robolectric's camera service has no
        // cameras until one is added.
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // A sensor orientation of 90 matches a phone's usual back-camera mounting, so the page
        // rotates its preview.
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        // internal formats: 0x21 BLOB (JPEG), 0x22 implementation-defined (preview), 0x23 YUV
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(0x21, Size(640, 480)).addOutputSize(0x23, Size(640, 480)).addOutputSize(0x22, Size(320, 240)).build())
        // Camera id "0" is the only one registered, so it is the back camera the page picks.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", c)
    }
}
