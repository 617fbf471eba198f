/*
 * Runs the start-up and account flows end to end on Robolectric. Each test starts real activities,
 * clicks views or dialog buttons, and then checks the next started intent, the user cached in
 * CacheUtils, and the requests the local backend recorded in backend.received. Accounts are built
 * with the JobTest helpers login, complete and pair, and the looper is moved with idle, settle and
 * waitUntil. WeChat sign-in is driven through WeChatStandIn's recorded requests, and IM traffic
 * through V2TIMManager's sentMessages and deliver.
 */
package com.solnevik.tomo.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.solnevik.backend.BackendStandIn
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.manager.AbsLifecycle
import com.solnevik.tomo.manager.SdkInitManager
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.SplashActivity
import com.solnevik.tomo.pages.common.WebActivity
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.pages.login.MatchActivity
import com.solnevik.tomo.pages.settings.LogoutActivity
import com.solnevik.tomo.pages.settings.SettingsActivity
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.pages.user.ImproveUserInfoActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.im.ImHelper
import com.solnevik.comon.ext.toJson
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CmdMsgBean
import com.solnevik.tomo.wxapi.WXEntryActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.settings.answerPicker
import com.solnevik.tomo.settings.freshPicker
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start-up and account jobs (J1–J11 of the job list), run as a user would: screens are
 * started as Android starts them, taps are clicks on the views, and the server is the local
 * backend stand-in (WeChat and IM are the stand-ins of stubs/).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobTest() {

    // ------------------------------------------------------------------ J2 consent

    @Test
    fun j2_refusingTwiceClosesTheSplashWithoutConsent() {
        // No consent is stored, so the splash opens on the privacy dialog.
        val splash = start(SplashActivity::class.java)
        assertEquals(text(R.string.dialog_privacy_policy_title), dialogText(R.id.tv_title))
        // The first refusal does not close the app; it swaps in the second dialog.
        click(dialogView(R.id.tv_disagree))
        // the second, firmer wording
        assertEquals(text(R.string.dialog_privacy_policy_title2), dialogText(R.id.tv_title))
        assertEquals(text(R.string.disagree_use), dialogText(R.id.tv_disagree))
        click(dialogView(R.id.tv_disagree))
        // After the second refusal the splash finishes, consent stays false and no screen is
        // started.
        assertTrue(splash.isFinishing)
        assertFalse(CacheUtils.isAgreePrivacyPolicy)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun j2_agreeingStoresConsentAndRoutesToLogin() {
        val splash = start(SplashActivity::class.java)
        click(dialogView(R.id.tv_disagree))
        // Agreeing after one refusal stores consent just as a first-time agree does.
        click(dialogView(R.id.tv_agree)) // agreeing on the second dialog counts too
        assertTrue(CacheUtils.isAgreePrivacyPolicy)
        assertStarted(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
        // the SDKs start once consent is given (off the main thread)
        waitUntil("the SDK set-up") { com.igexin.sdk.PushManager.getInstance().isInitialized && com.solnevik.webview.ProtocolDispatcher.isRegistered("protocol") }
        // Checked only after the wait above, since the SDK set-up runs off the main thread.
        assertTrue(com.igexin.sdk.PushManager.getInstance().isPreInit)
        assertTrue(com.umeng.commonsdk.UMConfigure.isInit)
    }

    // ------------------------------------------------------------------ J3 agreement pages

    @Test
    fun j3_agreementLinksOpenTheProtocolPages() {
        start(SplashActivity::class.java)
        // The dialog's content text carries a clickable span for each agreement link.
        val content = dialogView(R.id.tv_content) as TextView
        clickSpan(content, text(R.string.user_agreement_u))
        val agreement = assertStarted(WebActivity::class.java)
        clickSpan(content, text(R.string.privacy_policy_u))
        val policy = assertStarted(WebActivity::class.java)
        // Only each URL's path is checked; its query part is left open.
        val url = agreement.getStringExtra("url").orEmpty()
        assertTrue(url, url.contains("/h5/protocol/index.html?"))
        assertTrue(policy.getStringExtra("url").orEmpty().contains("/h5/protocol/protocol.html?"))
        // the page itself: a title bar, and the web view holding the address (it fetches nothing here)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Marks the active network as validated, which the web page's state_error check below
        // depends on.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val web = start(WebActivity::class.java, agreement)
        assertEquals(text(R.string.user_agreement), web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The web view loads exactly the url extra it was started with.
        assertEquals(url, shadowOf(web.findViewById<com.solnevik.webview.WebComponent>(R.id.webView)!!.peekWebView()).lastLoadedUrl)
        assertEquals(View.GONE, web.findViewById<View>(R.id.state_error)!!.visibility)
    }

    // ------------------------------------------------------------------ J1 routing

    @Test
    fun j1_routesByTheStoredUser() {
        // With consent already stored, the splash routes at once instead of showing the dialog.
        CacheUtils.isAgreePrivacyPolicy = true
        assertRoute(LoginActivity::class.java) // nobody signed in

        // Routing follows the stored user step by step: signed in with no profile →
        // ImproveUserInfo, profile done → Match, paired → Main.
        val fresh = login("j1-fresh")
        assertRoute(ImproveUserInfoActivity::class.java)

        complete(fresh, "Ann")
        assertRoute(MatchActivity::class.java)

        val partner = login("j1-partner").also { complete(it, "Ben") }
        pair(fresh, partner)
        assertRoute(MainActivity::class.java)

        // a link or a push payload lands on the home screen too, once paired
        assertRoute(MainActivity::class.java, Intent().setData(android.net.Uri.parse("yltomo://diary")), DiaryHomeActivity::class.java)
        assertRoute(MainActivity::class.java, Intent().putExtra("target", "yltomo://status"), StateHomeActivity::class.java)

        // a bare relaunch into a running task only closes the splash
        val relaunch = Robolectric.buildActivity(SplashActivity::class.java)
        // Not task root: the splash is a relaunch into a task that is already running.
        shadowOf(relaunch.get()).setIsTaskRoot(false)
        assertTrue(relaunch.setup().get().isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // an account in its deletion cool-off goes back to login
        CacheUtils.user = CacheUtils.user.copy(matchInfo = null, unRegisterTime = "2026-12-14 10:00:00")
        assertRoute(LoginActivity::class.java)
    }

    // ------------------------------------------------------------------ J4 WeChat login

    @Test
    fun j4_weChatLoginOfANewUserLeadsToTheProfilePage() {
        CacheUtils.isAgreePrivacyPolicy = true
        val login = start(LoginActivity::class.java)
        // without the box ticked the app asks first
        click(login.findViewById<View>(R.id.lv_login)!!)
        assertEquals(text(R.string.agree_and_enter), dialogText(R.id.tv_positive))
        click(dialogView(R.id.tv_positive))
        // Agreeing ticks the box and goes on to the WeChat request.
        assertTrue(login.findViewById<View>(R.id.lv_privacy)!!.isSelected)

        // WeChat (the stand-in) answered by starting the app's WXEntryActivity with a code
        val sent = WeChatStandIn.getSentRequests().single() as SendAuth.Req
        assertEquals("snsapi_userinfo", sent.scope)
        val callback = assertStarted(WXEntryActivity::class.java)
        // The callback page passes the code on and finishes itself.
        val entry = start(WXEntryActivity::class.java, callback)
        assertTrue(entry.isFinishing)

        assertStarted(ImproveUserInfoActivity::class.java)
        assertTrue(login.isFinishing)
        val user = CacheUtils.user
        // Pulls unionId out of the login request's JSON body; it is the code WeChat gave on its
        // first sign-in.
        assertEquals("union-code-1", backend.received.first { it.path == "/api/user/login" }.body.let { Regex("\"unionId\":\"([^\"]+)\"").find(it)!!.groupValues[1] })
        assertTrue(user.token.isNotEmpty())
        assertEquals(user.token, CacheUtils.token)
        // The IM user id is the account's numeric user id as a string.
        assertEquals(user.userId.toString(), V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun j4_returningUsersGoWhereTheirAccountStands() {
        CacheUtils.isAgreePrivacyPolicy = true
        // The union-code-N accounts are built in the order WeChat hands out codes 1, 2, 3, so each
        // sign-in below reaches the next account.
        val ben = complete(login("j4-ben"), "Ben")
        login("union-code-1") // signed up before, profile never finished
        complete(login("union-code-2"), "Cat") // finished, not paired
        pair(complete(login("union-code-3"), "Ann"), ben) // paired
        // An empty token makes each sign-in below go through the WeChat login.
        CacheUtils.token = ""

        signInWithWeChat()
        assertStarted(ImproveUserInfoActivity::class.java)
        signInWithWeChat()
        assertStarted(MatchActivity::class.java)
        signInWithWeChat()
        assertStarted(MainActivity::class.java)
        // The paired account comes back with Ben as its partner.
        assertEquals(ben.userId, CacheUtils.user.matchInfo!!.otherUser.userId)
    }

    // ------------------------------------------------------------------ J5 deletion cool-off

    @Test
    fun j5_anAccountInItsCoolOffCanBeKeptOrLeft() {
        CacheUtils.isAgreePrivacyPolicy = true
        // the account WeChat's first code signs into, deleted a moment ago
        login("union-code-1")
        // The logout call, made as this account, puts it into its deletion cool-off.
        runBlocking { DataStore.apiService.logout() }
        CacheUtils.token = ""

        signInWithWeChat()
        // The server's deletion time fills the locked-account dialog's format string.
        val deletedOn = CacheUtils.user.unRegisterTime!!
        assertEquals(app.getString(R.string.format_dialog_logout_locked_content, deletedOn), dialogText(R.id.tv_content))
        click(dialogView(R.id.tv_negative)) // no longer use it
        waitUntil("the abandon call") { backend.received.any { it.path == "/api/user/abandon" } }
        // Waits until no dialog is showing, so the next sign-in's dialog is the only one left.
        waitUntil("the dialog to close") { ShadowDialog.getShownDialogs().none { it.isShowing } }

        WeChatStandIn.reset() // WeChat gives code-1 again: the same account
        signInWithWeChat()
        click(dialogView(R.id.tv_positive)) // continue to use it
        // Continuing calls /continue and, since the account is unpaired, routes to Match.
        assertStarted(MatchActivity::class.java)
        assertTrue(backend.received.any { it.path == "/api/user/continue" })
    }

    // ------------------------------------------------------------------ J6 profile

    @Test
    fun j6_theProfileIsCheckedThenSavedAndPairingIsNext() {
        login("j6")
        val page = start(ImproveUserInfoActivity::class.java)
        val complete = page.findViewById<View>(R.id.btn_complete_info)!!
        // The checks run in a fixed order: nickname, then birthday, then gender, each with its own
        // toast.
        click(complete)
        assertEquals(text(R.string.please_input_nickname), latestToast())

        val name = page.findViewById<android.widget.EditText>(R.id.et_username)!!
        // "Annabelle Lee" has 13 characters; the field keeps the first 8, giving "Annabell".
        name.setText("Annabelle Lee") // at most 8 characters are kept
        assertEquals("Annabell", name.text.toString())
        click(complete)
        assertEquals(text(R.string.please_choose_birthday), latestToast())

        click(page.findViewById(R.id.rlInputBirthday)!!)
        click(dialogView(R.id.iv_confirm)) // the picker opens on today: take it
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(java.util.Date())
        assertEquals(today, page.findViewById<TextView>(R.id.tv_birthday)!!.text.toString())
        click(complete)
        assertEquals(text(R.string.please_choose_gender), latestToast())
        // the same day on the lunar calendar: shown as a lunar date, sent as the solar one
        click(page.findViewById(R.id.rlInputBirthday)!!)
        // tv_lunar switches the picker to lunar display; confirming keeps the same day.
        click(dialogView(R.id.tv_lunar))
        click(dialogView(R.id.iv_confirm))
        val lunar = page.findViewById<TextView>(R.id.tv_birthday)!!.text.toString()
        // The lunar text differs from the solar text of the same day.
        assertTrue(lunar, lunar.isNotEmpty() && lunar != today)

        click(page.findViewById(R.id.btn_sex_girl)!!)
        click(complete)
        assertStarted(MatchActivity::class.java)
        assertTrue(page.isFinishing)
        val saved = backend.received.last { it.path == "/api/user/update" }.body
        // The girl button is sent as sex 2; the date is the solar one, with isLunar true.
        assertTrue(saved, saved.contains("\"nickname\":\"Annabell\"") && saved.contains("\"sex\":2") && saved.contains("\"date\":\"$today\"") && saved.contains("\"isLunar\":true"))
        assertTrue(CacheUtils.user.isComplete)

        // the page again with that lunar birthday stored, sent without opening the picker: still lunar
        val again = start(ImproveUserInfoActivity::class.java)
        click(again.findViewById(R.id.btn_sex_girl)!!)
        click(again.findViewById(R.id.btn_complete_info)!!)
        assertStarted(MatchActivity::class.java)
        val resent = backend.received.last { it.path == "/api/user/update" }.body
        assertTrue(resent, resent.contains("\"date\":\"$today\"") && resent.contains("\"isLunar\":true"))
    }

    @Test
    fun j6_theAvatarIsPickedOnlyWithThePhotoPermissionAndUploadedWithTheProfile() {
        login("j6-avatar")
        val page = start(ImproveUserInfoActivity::class.java)
        click(page.findViewById(R.id.flHeadUpload)!!)
        // Without READ_MEDIA_IMAGES the tap starts no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity) // denied: no picker
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        freshPicker()
        click(page.findViewById(R.id.flHeadUpload)!!)
        val picker = shadowOf(app).nextStartedActivity
        assertNotNull("the picture selector opens", picker)
        assertTrue(picker!!.component!!.className, picker.component!!.className.startsWith("com.luck.picture.lib"))
        // The picker's answer is a file made of these four bytes.
        val photo = answerPicker(byteArrayOf(1, 2, 3, 4))

        page.findViewById<android.widget.EditText>(R.id.et_username)!!.setText("Ann")
        click(page.findViewById(R.id.rlInputBirthday)!!)
        click(dialogView(R.id.iv_confirm))
        click(page.findViewById(R.id.btn_sex_boy)!!)
        click(page.findViewById(R.id.btn_complete_info)!!)
        assertStarted(MatchActivity::class.java)
        // the photo went to storage (the backend stand-in), and its address into the profile
        val avatar = CacheUtils.user.avatar
        val stored = backend.received.single { it.path.startsWith("/upload/") }
        // The upload path is /upload/ plus the part of the avatar URL after "/files/".
        assertEquals("/upload/" + avatar.substringAfter("/files/"), stored.path)
        // The stored body is as long as the photo file: 4 bytes.
        assertEquals(photo.length().toInt(), stored.body.length)
        assertTrue(backend.received.last { it.path == "/api/user/update" }.body.contains(avatar))
    }

    // ------------------------------------------------------------------ J7 pairing

    @Test
    fun j7_pairingByIdReachesBothPartners() {
        val ben = login("j7-ben").let { complete(it, "Ben") }
        val ann = login("j7-ann").let { complete(it, "Ann") }
        val match = start(MatchActivity::class.java)
        // first visit: the guide, then the mail dialog
        click(match.findViewById(R.id.iv_guide)!!)
        // 1.3 s on the clock lets the guide give way to the mail dialog.
        idle(1300)
        assertEquals(ann.userId.toString(), dialogText(R.id.tv_self_id))
        // Tapping one's own id copies it to the clipboard.
        click(dialogView(R.id.tv_self_id))
        val clip = app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(ann.userId.toString(), clip.getItemAt(0).text.toString())

        (dialogView(R.id.et_friend_id) as TextView).text = ben.userId.toString() // 8 digits: queried at once
        // The query runs in the background, so the test waits for the confirm dialog.
        waitUntil("the confirm dialog") { shownDialogOrNull()?.findViewById<View>(R.id.tv_friend_name) != null }
        assertEquals("Ben", dialogText(R.id.tv_friend_name))
        click(dialogView(R.id.tv_cancel)) // back: the mail dialog again
        (dialogView(R.id.et_friend_id) as TextView).text = ben.userId.toString()
        waitUntil("the confirm dialog") { shownDialogOrNull()?.findViewById<View>(R.id.tv_friend_name) != null }
        click(dialogView(R.id.tv_confirm))

        waitUntil("the success dialog") { shownDialogOrNull()?.findViewById<View>(R.id.tv_time) != null }
        assertEquals("Ben", dialogText(R.id.tv_friend_name))
        // The pairing date is today in the app's year-month-day format.
        val pairedOn = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.ROOT).format(java.util.Date())
        assertEquals(pairedOn, dialogText(R.id.tv_time))
        playWhenShown(R.id.iv_success)
        idle(3000) // the animation, then home
        assertStarted(MainActivity::class.java)
        waitUntil("the pairing page to close with the dialog") { match.isFinishing }
        assertEquals(ben.userId, CacheUtils.user.matchInfo!!.otherUser.userId)

        // Ben was offline: the command waits for him, and reaches his open mail dialog
        val cmd = V2TIMManager.getInstance().sentMessages.single { it.userID == ben.userId.toString() }
        AbsLifecycle.release() // Ben's phone: a process of its own
        // The inner actAs(ben) makes fetchUserInfo run as Ben; the outer one caches his info with
        // pairing cleared, as before the command reached him.
        actAs(runBlocking { actAs(ben); DataStore.apiService.fetchUserInfo().data!!.copy(matchInfo = null) })
        CacheUtils.matchDialogShown = true
        val benMatch = start(MatchActivity::class.java)
        // Replays Ann's command bytes as a message from Ann.
        V2TIMManager.getInstance().deliver(ann.userId.toString(), cmd.customElem!!.data!!)
        waitUntil("Ben's success dialog") { shownDialogOrNull()?.findViewById<View>(R.id.tv_time) != null }
        assertEquals("Ann", dialogText(R.id.tv_friend_name))
        // Ben's cached pairing has Ann as the other user and himself as self.
        assertEquals(ann.userId, CacheUtils.user.matchInfo!!.otherUser.userId)
        assertEquals(ben.userId, CacheUtils.user.matchInfo!!.selfUser.userId)
        playWhenShown(R.id.iv_success)
        idle(3000)
        assertStarted(MainActivity::class.java)
        waitUntil("Ben's pairing page to close with the dialog") { benMatch.isFinishing }
    }

    // ------------------------------------------------------------------ J8 the partner left

    @Test
    fun j8_aCancelledPairingLeadsBackToPairing() {
        val ben = login("j8-ben").let { complete(it, "Ben") }
        val ann = pair(complete(login("j8-ann"), "Ann"), ben)
        start(LogoutActivity::class.java) // any screen of the signed-in app
        // Signs in to IM so the message delivered below reaches the app; idle(100) lets that
        // finish.
        ImHelper.signIn()
        idle(100)
        // A Logout command from Ben, the partner.
        V2TIMManager.getInstance().deliver(ben.userId.toString(), CmdMsgBean(ActionType.Cmd.Logout).toJson().toByteArray())
        idle(600)
        assertEquals(text(R.string.re_match), dialogText(R.id.tv_confirm))
        click(dialogView(R.id.tv_confirm))
        val next = assertStarted(MatchActivity::class.java)
        // Masks the two flags, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(backend.received.any { it.path == "/api/user/confirmUnBindNotice" })
        assertEquals(null, CacheUtils.user.matchInfo)
        // The pairing is gone, but Ann is still the signed-in user.
        assertEquals(ann.userId, CacheUtils.user.userId)
    }

    @Test
    fun j8_signingInAfterThePartnerLeftShowsTheCancelledPairing() {
        CacheUtils.isAgreePrivacyPolicy = true
        val ben = login("j8-ben").let { complete(it, "Ben") }
        // Ann gets WeChat's first code, so the sign-in below lands on her account.
        pair(complete(login("union-code-1"), "Ann"), ben) // Ann: WeChat's first code
        actAs(ben)
        // Deleting Ben leaves Ann's pairing cancelled, with a notice waiting for her.
        runBlocking { DataStore.apiService.logout() } // Ben deletes his account
        CacheUtils.token = ""

        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        // Ticking the box first keeps the consent dialog from opening.
        click(login.findViewById(R.id.lv_privacy)!!)
        click(login.findViewById(R.id.lv_login)!!)
        // WeChat's answer: the callback page hands the code on and is gone, as Android ends it
        Robolectric.buildActivity(WXEntryActivity::class.java, assertStarted(WXEntryActivity::class.java)).create().destroy()
        waitUntil("the cancelled pairing") { shownDialogOrNull()?.findViewById<View>(R.id.tv_confirm) != null }
        assertEquals(text(R.string.re_match), dialogText(R.id.tv_confirm))
        click(dialogView(R.id.tv_confirm))
        val next = assertStarted(MatchActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        screen.destroy() // the cleared task takes the login page with it
        assertTrue(backend.received.any { it.path == "/api/user/confirmUnBindNotice" })
        // After the confirm, the server no longer reports the notice.
        assertFalse(runBlocking { DataStore.apiService.fetchUserInfo().data!!.unBindNotice })
    }

    // ------------------------------------------------------------------ J9 sign out

    @Test
    fun j9_signingOutForgetsTheSessionLocally() {
        val ben = login("j9-ben").let { complete(it, "Ben") }
        pair(complete(login("j9-ann"), "Ann"), ben)
        val settings = start(SettingsActivity::class.java)
        ImHelper.signIn()
        idle(100)
        // The call count before signing out; it must not change.
        val calls = backend.received.size
        click(settings.findViewById(R.id.tv_sign_out)!!)
        assertEquals(text(R.string.confirm_sign_out), dialogText(R.id.tv_title))
        click(dialogView(R.id.tv_negative)) // "confirm"
        val next = assertStarted(LoginActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Signing out clears the token, the cached user, the match-dialog flag and the IM login.
        assertEquals("", CacheUtils.token)
        assertEquals(0L, CacheUtils.user.userId)
        assertFalse(CacheUtils.matchDialogShown)
        assertEquals(null, V2TIMManager.getInstance().loginUser)
        assertEquals(calls, backend.received.size) // no server call
    }

    // ------------------------------------------------------------------ J10 delete the account

    @Test
    fun j10_deletingTheAccountNeedsTheTickAndTellsThePartner() {
        val ben = login("j10-ben").let { complete(it, "Ben") }
        pair(complete(login("j10-ann"), "Ann"), ben)
        val settings = start(SettingsActivity::class.java)
        click(settings.findViewById(R.id.tv_logout)!!)
        // The settings tap only starts the intent; it is started here by hand.
        val page = start(LogoutActivity::class.java, assertStarted(LogoutActivity::class.java))
        // IM must be signed in before the partner can be told.
        ImHelper.signIn()
        idle(100)
        click(page.findViewById(R.id.tv_logout)!!)
        // Without the tick, a toast is shown and no unregister request is sent.
        assertEquals(text(R.string.tips_logout), latestToast())
        assertFalse(backend.received.any { it.path == "/api/user/unregister" })

        // Tapping the agreement row ticks the checkbox.
        click(page.findViewById(R.id.logoutAgreement)!!)
        assertTrue(page.findViewById<android.widget.CheckBox>(R.id.cb_privacy)!!.isChecked)
        click(page.findViewById(R.id.tv_logout)!!)
        val next = assertStarted(LoginActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(backend.received.any { it.path == "/api/user/unregister" })
        assertEquals("", CacheUtils.token)
        // Exactly one message goes to Ben, and it carries the Logout action.
        val told = V2TIMManager.getInstance().sentMessages.single { it.userID == ben.userId.toString() }
        assertTrue(String(told.customElem!!.data!!), String(told.customElem!!.data!!).contains(ActionType.Cmd.Logout.action))
    }

    // ------------------------------------------------------------------ J11 a rejected token

    @Test
    fun j11_aRejectedTokenSignsOutWithoutDeletingTheAccount() {
        login("j11")
        start(MatchActivity::class.java) // a signed-in screen
        // The server rejects this token.
        CacheUtils.token = "no-longer-valid"
        UserManager.getInstance().fetchUserInfo()
        val next = assertStarted(LoginActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", CacheUtils.token)
        // Lets pending work finish before checking that no further calls came.
        settle()
        assertFalse(backend.received.any { it.path == "/api/user/unregister" })
        // One info call only: a rejected token is not retried.
        assertEquals(1, backend.received.count { it.path == "/api/user/info" })
    }
}
