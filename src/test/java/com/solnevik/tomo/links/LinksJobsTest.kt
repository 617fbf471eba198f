/*
 * Covers how outside input reaches screens. Deep links go through the manifest's trampoline and
 * the splash, and push and local notifications end the same way. Partner commands arrive over the
 * IM SDK, and the web page talks through its JavaScript bridge. Links and payloads are fed in the
 * way Android or the push service would deliver them. Partner commands are injected with
 * V2TIMManager.deliver under the partner's user id. Results are read from the activities
 * Robolectric recorded as started, from CacheUtils and the managers, and from FlowBus events; most
 * tests begin with pairedAndOnline.
 */
package com.solnevik.tomo.links

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.fastjson.JSONObject
import com.igexin.sdk.PushManager
import com.mc.fastkit.widget.FlowBus
import com.solnevik.comon.ext.toJson
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CmdMsgBean
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.im.bean.PushInfo
import com.solnevik.im.bean.UIMsgBean
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.EggStatus
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.manager.CmdMsgManager
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.manager.NetworkManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.EmptySplashActivity
import com.solnevik.tomo.pages.SplashActivity
import com.solnevik.tomo.pages.common.WebActivity
import com.solnevik.tomo.pages.diary.DiaryFoodDetailActivity
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.login.MatchActivity
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.SchemeHelper
import com.solnevik.tomo.widget.im.ImHelper
import com.solnevik.webview.AbstractProtocolHandler
import com.solnevik.webview.ProtocolDispatcher
import com.solnevik.webview.WebComponent
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Links, push, partner sync and the web page (J30–J33): links and push payloads enter as Android
 * and the push service deliver them, the partner speaks through the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LinksJobsTest : JobTest() {

    /**
     * The partner's user id as text, read from the cached match. It throws when the user is not
     * paired, so it only works after pairedUsers.
     */
    private val partnerId get() = CacheUtils.user.matchInfo!!.otherUser.userId.toString()

    /** A signed-in, paired user who has agreed to the privacy policy and is online on IM. */
    private fun pairedAndOnline() {
        CacheUtils.isAgreePrivacyPolicy = true
        pairedUsers()
        // IM sign-in is asynchronous, and idle(100) lets it finish so that delivered messages
        // reach the app.
        ImHelper.signIn()
        idle(100)
    }

    /**
     * Wraps the action and its data in a CmdMsgBean, serialises it to JSON bytes and delivers it
     * as if the partner sent it at timestamp. The timestamp defaults to now in seconds, and
     * idle(100) lets the command be handled before the caller asserts.
     */
    private fun cmd(type: ActionType, data: String? = null, timestamp: Long = System.currentTimeMillis() / 1000) {
        V2TIMManager.getInstance().deliver(partnerId, CmdMsgBean(type, data).toJson().toByteArray(), timestamp)
        idle(100)
    }

    /**
     * Builds pet 7 with an egg status carrying the A and B click counts and the break countdown;
     * every other field is fixed.
     */
    private fun egg(aClick: Int, bClick: Int, countdown: Int) =
        PetInfo(id = 7, petEggStatus = EggStatus(1, 7, 0, countdown, false, "", aClick, bClick, null, null))

    // ------------------------------------------------------------------ J30 deep links

    @Test
    fun j30_aLinkOpensItsPageOverHome() {
        pairedAndOnline()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("yltomo://diaryDetail?date=2026-12-01"))
        // the manifest hands the scheme to the trampoline, which passes it to the splash
        assertEquals(EmptySplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The trampoline finishes at once and starts the splash with the same link as its data.
        val trampoline = start(EmptySplashActivity::class.java, link)
        assertTrue(trampoline.isFinishing)
        val splash = assertStarted(SplashActivity::class.java)
        assertEquals(link.data, splash.data)
        // For the diaryDetail link the splash opens home with the diary detail on top, and the
        // link's date query arrives as EXTRA_DATE.
        val detail = startSplash(splash, over = DiaryFoodDetailActivity::class.java)
        assertEquals("2026-12-01", detail.getStringExtra(DiaryFoodDetailActivity.EXTRA_DATE))
        assertFalse(detail.getBooleanExtra(DiaryFoodDetailActivity.EXTRA_ISSELF, true)) // the partner's diary
    }

    /** The splash, started with [intent], opens home and then [over] on top; returns the latter's intent. */
    private fun startSplash(intent: Intent, over: Class<out android.app.Activity>): Intent {
        // Both the top page and home must be started and the splash finished. The top page's
        // Intent is returned so that callers can check its extras.
        val splash = start(SplashActivity::class.java, intent)
        val top = assertStarted(over)
        assertStarted(MainActivity::class.java)
        assertTrue(splash.isFinishing)
        return top
    }

    // ------------------------------------------------------------------ J31 push

    @Test
    fun j31_aTappedPushOrLocalNotificationOpensItsTarget() {
        pairedAndOnline()
        // a push of the push service, whose click action carries the target
        val payload = Intent(app, EmptySplashActivity::class.java).putExtra("target", "yltomo://petBreakEgg")
        // The payload is the Intent written as an intent URI, with the link in its target extra,
        // as a push click action carries it.
        PushManager.getInstance().clickNotification(app, payload.toUri(Intent.URI_INTENT_SCHEME))
        // The click starts the trampoline, which is then run with the recorded Intent and leads on
        // to the splash and the egg hatch page.
        start(EmptySplashActivity::class.java, assertStarted(EmptySplashActivity::class.java))
        startSplash(assertStarted(SplashActivity::class.java), EggHatchActivity::class.java)

        // a local notification the app posted for the partner's nudge
        val tips = UIMsgBean(ActionType.UI.ReportTips, "hi", PushInfo("Partner", "post your status", "yltomo://petDrawEggColor"))
        // A ReportTips UI message with push info makes the app post a local notification whose
        // route is the draw-egg-colour link.
        V2TIMManager.getInstance().deliver(partnerId, tips.toJson().toByteArray())
        idle(100)
        // single fails unless the message posted exactly one notification.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        shown.contentIntent.send() // tapped
        start(EmptySplashActivity::class.java, assertStarted(EmptySplashActivity::class.java))
        startSplash(assertStarted(SplashActivity::class.java), EggObtainActivity::class.java)
    }

    // ------------------------------------------------------------------ J32 partner sync

    @Test
    fun j32_onceBackOnlineThePartnersCommandsUpdateThisSide() {
        // Logout and MatchSuccess from the partner: AccountJobsTest j8 and j7.
        pairedUsers()
        // no network at sign-in; once it is back (and validated) the app signs in to IM again
        V2TIMManager.getInstance().isReachable = false
        // With the network marked unreachable, sign-in does not log in and loginUser stays null.
        ImHelper.signIn()
        idle(100)
        assertNull(V2TIMManager.getInstance().loginUser)
        V2TIMManager.getInstance().isReachable = true
        // the system tells the app's network watcher (made once per JVM, so perhaps registered
        // with an earlier test's system)
        val watcher = NetworkManager::class.java.getDeclaredField("netCallback\$delegate").apply { isAccessible = true }
            .get(NetworkManager.instance) as Lazy<*>
        // The watcher's callback sits in a lazy delegate field of the NetworkManager singleton, so
        // it is fetched by reflection. It is then called directly with capabilities marked
        // validated, as the system would call it when the network returns.
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        (watcher.value as ConnectivityManager.NetworkCallback).onCapabilitiesChanged(cm.activeNetwork!!, validated)
        idle(100)
        // After the callback, IM is signed in again as this user.
        assertEquals(CacheUtils.user.userId.toString(), V2TIMManager.getInstance().loginUser)

        val colors = mutableListOf<String>()
        val events = mutableListOf<String>()
        // the pet screens' listeners
        val owner = object : LifecycleOwner {
            // A lifecycle held at RESUMED lets FlowBus deliver to the collectors below. It is
            // moved to DESTROYED at the end so they stop collecting.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        FlowBus.with<String>("pair_draw_color").collect(owner) { _, it -> colors += it }
        FlowBus.with<Boolean>("pair_click_egg").collect(owner) { _, _ -> events += "click" }
        FlowBus.with<Boolean>("pair_choose_egg").collect(owner) { _, _ -> events += "choose" }
        idle()

        // ChooseEggComplete stores pet 7 and raises the alarm that the partner has chosen an egg.
        cmd(ActionType.Cmd.ChooseEggComplete, egg(0, 0, 0).toJson())
        assertEquals(7L, CacheUtils.petInfo.id)
        assertTrue(CacheUtils.showOtherSelectEggAlarm)

        // The partner's drawn colour is stored as this side's user B colour.
        cmd(ActionType.Cmd.DrawEggComplete, JSONObject(mapOf("colorSlice" to "#ff0000")).toJSONString())
        assertEquals("#ff0000", CacheUtils.petInfo.petEggStatus!!.userBColor)

        // the partner tapped the egg: its A/B counts are the other way round here
        cmd(ActionType.Cmd.ClickEgg, egg(3, 1, 30).toJson())
        // egg(3, 1, 30) is sent with A at 3 and B at 1 and stored as A at 1 and B at 3. Its
        // countdown of 30 starts the pet manager's timer.
        assertEquals(1, CacheUtils.petInfo.petEggStatus!!.userAClick)
        assertEquals(3, CacheUtils.petInfo.petEggStatus!!.userBClick)
        assertTrue(PetManager.instance.isCountingDown())

        // A new countdown of 60 restarts the timer, so more than 30,000 milliseconds remain.
        cmd(ActionType.Cmd.StartBreakCountDown, egg(3, 3, 60).toJson())
        assertEquals(60, CacheUtils.petInfo.petEggStatus!!.breakingCountdown)
        assertTrue(PetManager.instance.remainingTime > 30_000)

        // StatusNotify sets the home's last state word from stateLastWord.
        cmd(ActionType.Cmd.StatusNotify, mapOf("stateLastWord" to "busy", "stateLastId" to 3, "route" to "yltomo://status").toJson())
        assertEquals("busy", HomeManager.getInstance().lastState.value)
        waitUntil("the pet screens' events") { events.size == 2 }
        assertEquals(listOf("#ff0000"), colors)
        // The events arrive in command order: choose from ChooseEggComplete, then click from
        // ClickEgg.
        assertEquals(listOf("choose", "click"), events)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
    }

    // ------------------------------------------------------------------ J33 the web page

    @Test
    fun j33_theWebPageShowsItsAddressAndPassesCommandsToTheirHandler() {
        val url = "https://h5.example/h5/event.html?fullscreen=false"
        // The title extra must show, visible, in tv_title, and the url extra must be loaded
        // unchanged into the WebView.
        val page = start(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", url).putExtra("title", "Event"))
        assertEquals("Event", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_title)!!.visibility)
        // The inner WebView is fetched so that its shadow can report the last URL loaded and the
        // last script evaluated.
        val web = page.findViewById<WebComponent>(R.id.webView)!!.peekWebView()!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // the page posts a command of a registered protocol: its handler takes it
        ProtocolDispatcher.registerProtocolHandle("links", Recorder::class.java)
        // The protocol field of the posted JSON picks the handler registered under that name, and
        // Recorder keeps the whole message it gets.
        web.jsBridge.postMessage("""{"protocol":"links","cmd":"close","args":{"a":1}}""")
        assertEquals("close", Recorder.last!!.getString("cmd"))
        assertEquals(1, Recorder.last!!.getJSONObject("args").getIntValue("a"))
        // the app's own protocol (registered at start-up) has no command of its own: the page's
        // executor answers, and the answer goes back to the page
        ProtocolDispatcher.registerProtocolHandle("protocol", com.solnevik.tomo.widget.web.DefaultProtocolHandler::class.java)
        // This message has no protocol field. Its callbackId, c1, must come back in the onResult
        // call evaluated on the page, with null as the answer.
        web.jsBridge.postMessage("""{"cmd":"share","callbackId":"c1"}""")
        idle()
        // The evaluated script doubles as the failure message, so a mismatch shows what was
        // actually sent.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.endsWith("""onResult("c1",null)"""))
    }

    /**
     * A handler that keeps the last args in a companion field and always answers null. The field
     * is shared by every instance and keeps its value across tests.
     */
    class Recorder : AbstractProtocolHandler() {
        override fun handleCommand(args: JSONObject): Any? = null.also { last = args }

        companion object {
            var last: JSONObject? = null
        }
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun rules_linksGoByHostAndOnlyForAPairedUser() {
        pairedAndOnline()
        // Each link maps to the page it must start. The web link's UID placeholder must be
        // replaced by the user's id in the url extra.
        val routes = mapOf(
            "yltomo://status" to StateHomeActivity::class.java,
            "yltomo://diary" to DiaryHomeActivity::class.java,
            "yltomo://diaryDetail" to DiaryHomeActivity::class.java, // no date: the diary home
            "yltomo://petBreakEgg" to EggHatchActivity::class.java,
            "yltomo://petDrawEggColor" to EggObtainActivity::class.java,
            "https://h5.example/a?uid=[UID]" to WebActivity::class.java,
        )
        // The activity is built but never created, and only serves as the context SchemeHelper
        // starts pages from.
        val home = Robolectric.buildActivity(MainActivity::class.java).get() // the splash's place: an activity
        routes.forEach { (link, page) ->
            SchemeHelper.process(home, link)
            // nextStartedActivity removes the Intent it returns, so each link is checked on its
            // own, and the link is the assertion message.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(link, page.name, next?.component?.className)
            if (page == WebActivity::class.java) assertEquals("https://h5.example/a?uid=${CacheUtils.userId}", next!!.getStringExtra("url"))
        }
        SchemeHelper.process(home, "yltomo://shop")
        // The shop host has no route, so nothing is started.
        assertNull(shadowOf(app).nextStartedActivity) // unknown host: nothing

        // not paired (any more): the link is not followed
        CacheUtils.user = CacheUtils.user.copy(matchInfo = null)
        // With matchInfo cleared, the splash sends the user to matching and follows no link
        // afterwards.
        start(SplashActivity::class.java, Intent(app, SplashActivity::class.java).setData(Uri.parse("yltomo://status")))
        assertStarted(MatchActivity::class.java)
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun rules_onlyNewCommandsCountAndMatchSuccessSwapsTheSides() {
        pairedAndOnline()
        // loginTime, in seconds, marks this sign-in. A command stamped 60 seconds earlier is
        // ignored, so the pet and the alarm stay as they were.
        CacheUtils.loginTime = System.currentTimeMillis() / 1000
        val before = CacheUtils.petInfo
        cmd(ActionType.Cmd.ChooseEggComplete, egg(0, 0, 0).toJson(), timestamp = CacheUtils.loginTime - 60)
        assertEquals(before.id, CacheUtils.petInfo.id) // sent before this sign-in: dropped
        assertFalse(CacheUtils.showOtherSelectEggAlarm)

        // the partner's match as the partner sent it: A/B and self/other change places here
        val mine = CacheUtils.user.matchInfo!!
        // The partner's copy swaps A with B and self with other. After it is processed, the stored
        // match must equal this side's view, mine.
        val theirs = mine.copy(userA = mine.userB, userB = mine.userA, selfUser = mine.otherUser, otherUser = mine.selfUser)
        CacheUtils.user = CacheUtils.user.copy(matchInfo = null)
        // partnerId(mine) is needed because the cached match was just cleared, and the partnerId
        // property would throw on the null match.
        CmdMsgManager.getInstance().processCmd(partnerId(mine), CusMsgBean(ActionType.Cmd.MatchSuccess.action, 0, theirs.toJson(), null))
        assertEquals(mine, CacheUtils.user.matchInfo)
    }

    /**
     * Gives the partner's id from a given match, so it still works while the cached match is null.
     */
    private fun partnerId(m: com.solnevik.tomo.bean.MatchInfo) = m.otherUser.userId.toString()
}
