/*
 * Covers the settings hub, the our-info editor and the about page by clicking through real
 * activities and reading the requests the backend recorded. Two top-level helpers drive
 * PictureSelector from outside: freshPicker clears its static double-tap guard before a click
 * opens the picker, and answerPicker then writes a small file to the cache and hands it to the
 * result listener the app registered, as a chosen and cropped photo. The our-info test reads each
 * edit back from its row, from the cached user and from the /api/user/update bodies, and checks
 * that the avatar survives the later updates.
 */
package com.solnevik.tomo.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.common.WebActivity
import com.solnevik.tomo.pages.settings.AboutActivity
import com.solnevik.tomo.pages.settings.OurInfoActivity
import com.solnevik.tomo.pages.settings.SettingsActivity
import com.solnevik.tomo.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * PictureSelector keeps its double-tap guard (on the clock that restarts with each test) in a
 * static field: each test is a new process for the app, so the guard starts afresh.
 */
fun freshPicker() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
    .apply { isAccessible = true }.setLong(null, 0L)

/**
 * Answers the open PictureSelector as the picker does when the user has chosen (and cropped) a
 * photo: a file of [bytes] is handed to the result listener the app gave it. Returns the file.
 */
fun answerPicker(bytes: ByteArray = byteArrayOf(7, 7, 7)): File {
    // System.nanoTime in the name gives each call a new file, so a second pick in the same test
    // does not reuse the first.
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked-${System.nanoTime()}.jpg").apply { writeBytes(bytes) }
    // Path and cutPath both name the file and isCut is set, so the same bytes arrive whether the
    // app reads the original or the crop.
    val media = LocalMedia.create().apply { path = file.path; mimeType = "image/jpeg"; cutPath = file.path; isCut = true }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    return file
}

/**
 * The settings jobs (J27–J29): the hub, editing our info, and the about page, against the
 * backend stand-in (sign-out and account deletion, J9/J10, are in the account tests).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : JobTest() {

    /**
     * All profile-update requests recorded in this test; each edit below sends one.
     */
    private fun updates() = backend.received.filter { it.path == "/api/user/update" }

    // ------------------------------------------------------------------ J27 the settings hub

    @Test
    fun j27_theHubShowsThePairAndLeadsToItsPages() {
        val (me, partner) = pairedUsers()
        val hub = start(SettingsActivity::class.java)
        assertEquals(me.nickname, hub.findViewById<TextView>(R.id.tv_self_name).text.toString())
        assertEquals("Partner", hub.findViewById<TextView>(R.id.tv_friend_name).text.toString())
        click(hub.findViewById(R.id.iv_self_avatar))
        assertStarted(OurInfoActivity::class.java)
        click(hub.findViewById(R.id.iv_friend_avatar))
        assertStarted(OurInfoActivity::class.java)
        click(hub.findViewById(R.id.lv_about))
        assertStarted(AboutActivity::class.java)
        // without a pairing there is nothing to show: the page closes
        actAs(partner)
        assertTrue(start(SettingsActivity::class.java).isFinishing)
    }

    // ------------------------------------------------------------------ J28 edit our info

    @Test
    fun j28_ourInfoEditsAvatarNameBirthdayAndGenderThroughTheServer() {
        pairedUsers()
        UserManager.getInstance().fetchUserInfo() // as the app's start does
        val page = start(OurInfoActivity::class.java)
        settle()
        // The list fills only after the user info arrives, so the test waits for all four rows;
        // name, birthday and gender are rows 0 to 2.
        waitUntil("our info") { page.findViewById<RecyclerView>(R.id.rv_self).childCount == 4 }
        // row and value read a child view by position, which holds while all four rows are laid
        // out.
        fun row(i: Int) = page.findViewById<RecyclerView>(R.id.rv_self).getChildAt(i)
        fun value(i: Int) = row(i).findViewById<TextView>(R.id.tv_item_value).text.toString()

        // the avatar: picked, uploaded, saved
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // Cleared just before the click that opens the picker, so that click is not taken as a
        // second tap.
        freshPicker()
        click(page.findViewById(R.id.iv_self_avatar))
        // Any activity in the picker library's package counts as the picker opening.
        assertTrue(shadowOf(app).nextStartedActivity!!.component!!.className.startsWith("com.luck.picture.lib"))
        answerPicker()
        waitUntil("the avatar saved") { updates().any { it.body.contains("avatar") } }
        // The avatar is pulled from the JSON of the latest update; for a value ending in
        // /files/a.jpg, the upload must have gone to /upload/a.jpg.
        val avatar = Regex("\"avatar\":\"([^\"]+)\"").find(updates().last().body)!!.groupValues[1]
        assertTrue(backend.received.any { it.path == "/upload/" + avatar.substringAfter("/files/") })
        waitUntil("the avatar kept") { CacheUtils.user.avatar == avatar }

        CacheUtils.user = CacheUtils.user.copy(nickname = "Annabelle Lee") // longer than the field keeps
        click(row(0))
        // The name field keeps 8 characters, so a 13-character nickname appears cut to its first
        // 8.
        assertEquals("Annabell", (dialogView(R.id.et_name) as EditText).text.toString())
        (dialogView(R.id.et_name) as EditText).setText("Nova")
        click(dialogView(R.id.tv_confirm))
        waitUntil("the new name") { value(0) == "Nova" }

        click(row(1))
        // Switching the picker to lunar before confirming is what makes the saved birthday lunar.
        click(dialogView(R.id.tv_lunar))
        click(dialogView(R.id.iv_confirm))
        waitUntil("the lunar birthday") { CacheUtils.user.birthday?.isLunar == true }
        assertEquals("1999年冬月廿五", value(1)) // 2000-01-01 on the lunar calendar

        click(row(2))
        click(dialogView(R.id.tv_female))
        click(dialogView(R.id.tv_save))
        waitUntil("the new gender") { CacheUtils.user.sex == 2 }
        assertEquals(text(R.string.female), value(2))

        // Each edit is checked as its own fragment in any update body, so neither the order nor
        // the number of updates is fixed here.
        val sent = updates().map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("\"nickname\":\"Nova\"") } && sent.any { it.contains("\"isLunar\":true") } && sent.any { it.contains("\"sex\":2") })
        // The avatar from the first update must survive the name, birthday and gender updates that
        // followed.
        assertEquals(avatar, CacheUtils.user.avatar)
    }

    // ------------------------------------------------------------------ J29 about

    @Test
    fun j29_aboutOpensTheAgreementsAndTheQqGroup() {
        pairedUsers()
        val about = start(AboutActivity::class.java)
        // The version label is the format string filled with 1.0.1.
        assertEquals(app.getString(R.string.format_cur_version, "1.0.1"), about.findViewById<TextView>(R.id.tv_app_version).text.toString())
        click(about.findViewById(R.id.lv_user_agreement))
        // Each agreement opens WebActivity; only the url path is checked, not the query after the
        // ?.
        assertTrue(assertStarted(WebActivity::class.java).getStringExtra("url").orEmpty().contains("/h5/protocol/index.html?"))
        click(about.findViewById(R.id.lv_privacy_policy))
        assertTrue(assertStarted(WebActivity::class.java).getStringExtra("url").orEmpty().contains("/h5/protocol/protocol.html?"))
        click(about.findViewById(R.id.lv_customer_service))
        // Customer service starts no WebActivity but a view intent with the QQ scheme.
        val qq = shadowOf(app).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, qq.action)
        // The data is checked only at its two ends: the scheme prefix and the group key at the
        // end.
        assertTrue(qq.dataString, qq.dataString!!.startsWith("mqqopensdkapi://") && qq.dataString!!.endsWith("YOUR_QQ_GROUP_KEY"))
    }
}
