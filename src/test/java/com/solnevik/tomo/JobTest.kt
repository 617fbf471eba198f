package com.solnevik.tomo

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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the job tests share: the backend stand-in as the app's server, the stand-ins reset for
 * each test (a new process for the app), and helpers that act as a user would (start a screen
 * as Android starts it, click views, wait for the network's answers on the main looper).
 */
abstract class JobTest {

    /**
     * Recreated for every test, so received holds only this test's requests. Helpers count a
     * path's entries before and after an action to tell whether that action reached the server.
     */
    protected lateinit var backend: BackendStandIn
    /**
     * A getter rather than a stored value, so each access reads the Application that Robolectric
     * built for the current test and never one kept from an earlier test.
     */
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpJob() {
        // Built before the resets and before any screen starts, so every request the test makes
        // lands in this instance's received list.
        backend = BackendStandIn().useAsAppServer()
        // Clears the requests an earlier test sent. signInWithWeChat counts these requests to name
        // the next code, so without the reset the numbering would continue from the last test.
        WeChatStandIn.reset()
        V2TIMManager.getInstance().reset()
        // Each test is a new process for the app, but SdkInitManager is a JVM-wide singleton:
        // its WeChat API must be built again for this test's Application.
        SdkInitManager::class.java.getDeclaredField("wxAPI\$delegate").apply { isAccessible = true }
            .set(SdkInitManager.instance, lazy { WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true) })
        // CoinManager too: a new process shows no coins until the server's answer comes.
        com.solnevik.tomo.manager.CoinManager.instance.coinBalance.value = 0
        // The mailbox's Room database too: an earlier test's mails (the same ids on a new server) must not count as received.
        Thread { com.solnevik.tomo.pages.mail.data.MailDatabase.instance.clearAllTables() }.apply { start(); join() }
        // FlowBus too: the screens of earlier tests (never destroyed) must not hear this test's events.
        listOf("events", "stickyEvents").forEach {
            (com.mc.fastkit.widget.FlowBus::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    @After
    fun tearDownJob() {
        // Also called in the middle of j7 to play a second device, so it must leave the app usable
        // for further screens.
        AbsLifecycle.release()
        backend.stop()
        // Cleared so this test's server addresses do not carry into the next test.
        System.clearProperty(DataStore.PROP_API_BASE)
        System.clearProperty(DataStore.PROP_WECHAT_BASE)
    }

    // ------------------------------------------------------------------ helpers

    protected fun text(id: Int) = app.getString(id)

    /**
     * Advances the paused main looper by ms of virtual time and runs every task due by then; with
     * 0 it runs only what is already due. It never waits for work on other threads, which is why
     * waitUntil and settle also sleep.
     */
    protected fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [cond] holds; the network answers on other threads. */
    protected fun waitUntil(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, because the awaited work runs on real
        // threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // cond is checked after idling and before sleeping, so a condition that is already
            // true returns after a single 10 ms idle.
            idle(10)
            if (cond()) return
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    protected fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A {
        // With no intent, Robolectric builds a default one for cls. Otherwise the given intent is
        // used as it stands, so callers can replay an intent that the app itself started.
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        // setup runs create, start, postCreate, resume and visible in order, as Android would for
        // a launched screen.
        val activity = controller.setup().get()
        // Gives work the screen posted with delays of up to half a second a chance to run before
        // the test looks at it.
        idle(500)
        return activity
    }

    /**
     * The latest activity started by the app (Robolectric hands them out newest first) is [cls],
     * waiting for it if the network is involved.
     */
    protected fun assertStarted(cls: Class<out Activity>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one start. A
        // second call sees the start made before it, which is why assertRoute checks over first.
        waitUntil("start of ${cls.simpleName}") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // An intent without an explicit component has a null class name and fails here.
        assertEquals(cls.name, next!!.component?.className)
        // Returned so a test can start the very screen the app asked for, with its extras and
        // flags.
        return next!!
    }

    /** The splash, started with [intent], opens [cls] (and then [over] on top of it). */
    protected fun assertRoute(cls: Class<out Activity>, intent: Intent? = null, over: Class<out Activity>? = null) {
        // setClass keeps the caller's data and extras but forces the component to the splash, so
        // tests can pass bare intents that carry only a link or a target extra.
        val i = (intent ?: Intent()).setClass(app, SplashActivity::class.java)
        // Counted before the splash starts, so the wait below ends on a new refresh; for example,
        // with 2 earlier refreshes the wait ends at the third.
        val refreshes = backend.received.count { it.path == "/api/user/info" }
        val splash = start(SplashActivity::class.java, i)
        over?.let { assertStarted(it) } // the latest start comes first
        assertStarted(cls)
        // The splash finishes itself once it has routed.
        assertTrue(splash.isFinishing)
        // the splash also refreshes the user in the background (when signed in without a match)
        if (CacheUtils.token.isNotEmpty() && CacheUtils.user.matchInfo == null) {
            waitUntil("the user refresh") { backend.received.count { it.path == "/api/user/info" } > refreshes }
            // Lets the refreshed user reach CacheUtils before the test changes CacheUtils again.
            settle()
        }
    }

    /** Lets answers already received by the app reach the main thread. */
    protected fun settle() = repeat(3) { Thread.sleep(50); idle(50) }

    /** Signs in on the login page through the WeChat stand-in, whose n-th code is "code-n". */
    protected fun signInWithWeChat(unionId: String = "union-code-${WeChatStandIn.getSentRequests().size + 1}") {
        // Counted first so the wait below ends on this sign-in's login request and not on one made
        // earlier in the test.
        val logins = backend.received.count { it.path == "/api/user/login" }
        val login = start(LoginActivity::class.java)
        // The privacy box is ticked before the login button; when it is unticked, the login page
        // asks in a dialog first, as j4 shows.
        click(login.findViewById<View>(R.id.lv_privacy)!!)
        click(login.findViewById<View>(R.id.lv_login)!!)
        start(WXEntryActivity::class.java, assertStarted(WXEntryActivity::class.java))
        waitUntil("sign-in of $unionId") { backend.received.count { it.path == "/api/user/login" } > logins }
        assertTrue(backend.received.last { it.path == "/api/user/login" }.body.contains(unionId))
        settle()
    }

    /**
     * getShownDialogs also keeps dialogs that were dismissed, so only those still showing count,
     * and the last of them is the newest. Returns null when none is showing.
     */
    protected fun shownDialogOrNull(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    protected fun shownDialog(): Dialog =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: throw AssertionError("no dialog is showing")

    /** The view [id] of the dialog showing last, once one shows it (a dialog's dismiss resumes after an IO hop). */
    protected fun dialogView(id: Int): View {
        var view: View? = null
        // Polls instead of reading once, so a view on a dialog that replaces a dismissed one is
        // still found. The resource entry name only labels the timeout message.
        waitUntil("a showing dialog with the view ${app.resources.getResourceEntryName(id)}") { view = shownDialogOrNull()?.findViewById(id); view != null }
        return view!!
    }

    /**
     * Without real graphics Robolectric never reports a window as shown, so a Lottie view in it
     * waits to play; this shows its drawable as a device's visible window would.
     */
    protected fun playWhenShown(id: Int) {
        (dialogView(id) as com.airbnb.lottie.LottieAnimationView).drawable.setVisible(true, false)
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    protected fun dialogText(id: Int) = (dialogView(id) as TextView).text.toString()

    protected fun click(view: View) {
        // Makes a click on a view the user could not tap fail here, rather than surfacing later as
        // a confusing assertion.
        assertTrue("clicked view must be enabled", view.isEnabled)
        view.performClick()
        // Gives the click's posted work 600 ms of looper time.
        idle(600)
    }

    protected fun clickSpan(view: TextView, phrase: String) {
        val spanned = view.text as Spanned
        // Only the first occurrence of phrase is used.
        val at = spanned.toString().indexOf(phrase)
        assertTrue("no '$phrase' in ${spanned}", at >= 0)
        // getSpans(at, at + 1) returns the spans that cover the phrase's first character, and
        // single() fails if none or several do. The span's onClick is called directly, as a tap on
        // that text would call it.
        spanned.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(view)
        idle(100)
    }

    /**
     * Prefers the text of a custom toast view when that view is a TextView, and otherwise falls
     * back to the shadow's stored text. Returns null when no toast was shown.
     */
    protected fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        (toast.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** A signed-in user with a complete profile, paired with a second one (returned first). */
    protected fun pairedUsers(): kotlin.Pair<User, User> {
        // The partner is created first and me last, so pair starts from me and leaves me signed
        // in. The result is (me after pairing, partner).
        val partner = complete(login("union-partner"), "Partner")
        val me = complete(login("union-me"), "Me")
        return pair(me, partner) to partner
    }

    // ---- server-side set-up through the app's own API, as a signed-in user of it

    protected fun actAs(user: User) {
        // Both values come from the user object, so a test can act as any user whose token it
        // holds without going through the UI.
        CacheUtils.user = user
        CacheUtils.token = user.token
    }

    protected fun login(unionId: String): User = runBlocking {
        // data!! fails the test if the server answers without a user. actAs then stores that user
        // as the signed-in one.
        DataStore.apiService.login(mapOf("unionId" to unionId, "platform" to 4, "avatar" to null, "nickname" to null, "phone" to null)).data!!
    }.also { actAs(it) }

    protected fun complete(user: User, name: String): User = runBlocking {
        actAs(user)
        // Sends a nickname, sex and birthday, which is enough for routing to treat the user as
        // complete; j1 goes on to pairing after this call.
        DataStore.apiService.updateUserInfo(mapOf("nickname" to name, "sex" to 1, "birthday" to mapOf("date" to "2000-01-01", "isLunar" to false))).data!!
    }.also { actAs(it) }

    /** Pairs [self] with [other]; [self] ends up signed in, with the match stored. */
    protected fun pair(self: User, other: User): User = runBlocking {
        actAs(self)
        // Confirms the match as self with self's token, since actAs ran just before.
        val match = DataStore.apiService.matchConfirm(self.userId, other.userId).data!!
        // Fetched again so the returned User carries matchInfo. The asserts check that the stored
        // pairing is the one just confirmed.
        DataStore.apiService.fetchUserInfo().data!!.also { assertNotNull(it.matchInfo); assertEquals(match.pairId, it.matchInfo!!.pairId) }
    }.also { actAs(it) }
}
