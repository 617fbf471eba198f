package com.solnevik.tomo.pet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.widget.FlowBus
import com.solnevik.comon.ext.fromJson
import com.solnevik.comon.ext.toJson
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CmdMsgBean
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.pet.PetDetailActivity
import com.solnevik.tomo.pages.pet.PetDevelopActivity
import com.solnevik.tomo.pages.pet.PetInfoEditActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.home.PetStatusView
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.im.ImHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The pet jobs (J16–J19b): the egg chosen and painted by both partners, hatched with the hammer,
 * the pet's page with its growth log, and its names. The partner acts through the backend
 * stand-in's API and the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PetJobsTest : JobTest() {

    /** Robolectric never reports an activity's window as shown: do it, so its Lottie views play. */
    private fun showWindow(page: Activity) = page.also {
        val root = page.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        idle(100)
    }

    /** The home's pet status view is tapped (it reads the cached pet); returns the page it opens. */
    private fun fromHome(cls: Class<out Activity>): Intent {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        click((PetStatusView(home).getChildAt(0)))
        return assertStarted(cls)
    }

    /** [block] run against the server as [user]; the signed-in user is [back] again afterwards. */
    private fun <T> asUser(user: User, back: User, block: suspend () -> T): T = runBlocking { actAs(user); block() }.also { actAs(back) }

    /** A command from [from] arrives over IM. */
    private fun cmdFrom(from: User, action: ActionType, data: String) {
        V2TIMManager.getInstance().deliver(from.userId.toString(), CmdMsgBean(action, data).toJson().toByteArray())
        idle(100)
    }

    private fun slice(vararg ids: Int) = ids.joinToString(",", "[", "]") { """{"id":$it,"color":"#ED7769"}""" }

    /** Both have painted the egg and its picture is in: the hatch countdown runs (cached as the app caches it). */
    private fun paintedEgg(me: User, partner: User): PetInfo {
        val petId = asUser(me, me) { DataStore.apiService.chooseEgg(2).data!!.petInfo!!.id.also { DataStore.apiService.drawEgg(mapOf("colorSlice" to slice(1, 4, 5, 7))) } }
        asUser(partner, me) { DataStore.apiService.drawEgg(mapOf("colorSlice" to slice(2, 3, 6, 8))) }
        return asUser(me, me) { DataStore.apiService.uploadEggPic(petId, "egg.png").data!!.petInfo!! }.also { CacheUtils.petInfo = it }
    }

    private fun hatchedPet(me: User, partner: User): PetInfo {
        paintedEgg(me, partner)
        return asUser(me, me) { DataStore.apiService.eggBreak("pet.png").data!!.petInfo!! }.also { CacheUtils.petInfo = it }
    }

    private fun cracks(page: Activity) = listOf(R.id.iv_egg_crack1, R.id.iv_egg_crack2, R.id.iv_egg_crack3, R.id.iv_egg_crack4, R.id.iv_egg_crack5, R.id.iv_egg_crack6)
        .count { page.findViewById<View>(R.id.eggView_hatch)!!.findViewById<View>(it).visibility == View.VISIBLE }

    // ------------------------------------------------------------------ J16 choose and paint the egg

    @Test
    fun j16_chooseTheEggAndPaintItTogether() {
        val (me, partner) = pairedUsers()
        ImHelper.signIn(); idle(100)
        val page = showWindow(start(EggObtainActivity::class.java, fromHome(EggObtainActivity::class.java)))

        // asking for help shares the landing page to WeChat through Umeng
        click(page.findViewById(R.id.iv_ask_help)!!)
        val share = ShareAction.lastShare!!
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform)
        assertTrue((share.media as UMWeb).url!!.endsWith("#/pet-hatching?type=1"))

        click(page.findViewById(R.id.iv_figure_style2)!!)
        click(page.findViewById(R.id.btn_complete_figure)!!)
        waitUntil("the egg chosen") { CacheUtils.petInfo.petEggStatus?.eggId == 2 }
        assertEquals("2", backend.received.single { it.path == "/api/pet/chooseEgg" }.query["eggId"])

        // this side (A) paints its four parts
        val colours = page.findViewById<RecyclerView>(R.id.recycler_egg_paint)!!
        listOf(R.id.ivEgg1, R.id.ivEgg4, R.id.ivEgg5, R.id.ivEgg7).forEachIndexed { i, part ->
            click(page.findViewById(part)!!)
            click(colours.getChildAt(i))
        }
        click(page.findViewById(R.id.btn_paint_complete)!!)
        waitUntil("the wait for the partner") { page.findViewById<TextView>(R.id.btn_paint_complete)!!.text == text(R.string.waitting_ta_draw) }
        assertFalse(page.findViewById<View>(R.id.btn_paint_complete)!!.isEnabled)

        // the partner paints the other half; its colours arrive over IM
        val theirs = slice(2, 3, 6, 8)
        asUser(partner, me) { DataStore.apiService.drawEgg(mapOf("colorSlice" to theirs)) }
        cmdFrom(partner, ActionType.Cmd.DrawEggComplete, mapOf("colorSlice" to theirs).toJson())
        assertEquals(theirs, CacheUtils.petInfo.petEggStatus?.userBColor)
        waitUntil("the partner's colours") { !page.findViewById<View>(R.id.iv_ask_help)!!.isEnabled }

        // the painted egg goes up as a picture, the hatch countdown starts, the born card shows
        waitUntil("the egg picture") { backend.received.any { it.path == "/api/pet/picComplete" } }
        val pic = backend.received.single { it.path == "/api/pet/picComplete" }.query["pic"]!!
        assertTrue(pic, pic.endsWith("eggPic.png"))
        waitUntil("the born card") { shownDialogOrNull()?.findViewById<View>(R.id.btn_hatch_egg) != null }
        assertTrue(PetManager.instance.isCountingDown())
        assertEquals(text(R.string.egg_draw_complete), dialogText(R.id.tv_born_title))
        // the partner's phone is told each step
        val sent = V2TIMManager.getInstance().sentMessages.filter { it.userID == partner.userId.toString() }
            .map { String(it.customElem!!.data!!).fromJson(CusMsgBean::class.java).action }
        assertEquals(listOf(ActionType.Cmd.ChooseEggComplete, ActionType.Cmd.DrawEggComplete, ActionType.Cmd.StartBreakCountDown).map { it.action }, sent)
        click(dialogView(R.id.btn_hatch_egg))
        assertStarted(EggHatchActivity::class.java)
        assertTrue(page.isFinishing)
    }

    // ------------------------------------------------------------------ J17 hatch the egg

    @Test
    fun j17_hatchTheEggWithTheHammer() {
        val (me, partner) = pairedUsers()
        paintedEgg(me, partner)
        ImHelper.signIn(); idle(100)
        val broken = mutableListOf<Boolean>()
        val home = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle get() = registry
        }
        FlowBus.with<Boolean>("egg_break_success").observe(home) { _, it -> broken += it }
        val page = showWindow(start(EggHatchActivity::class.java, fromHome(EggHatchActivity::class.java)))
        assertTrue(PetManager.instance.isCountingDown())

        // the banner opens the develop preview
        page.findViewById<Banner<*, *>>(R.id.banner_play_preview)!!.let { banner ->
            click((banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0))
            // each page, the loop's copies at both ends too, has an id of its own
            val pages = banner.adapter.itemCount
            assertEquals(pages, (0 until pages).map { banner.adapter.getItemId(it) }.distinct().size)
        }
        assertStarted(PetDevelopActivity::class.java)

        // the two-step guide reveals the hammer and knocks once; then two knocks on the egg
        click(page.findViewById(R.id.lottie_egg_click_guide1)!!)
        assertTrue(page.findViewById<View>(R.id.iv_hammer_right)!!.visibility == View.VISIBLE)
        click(page.findViewById(R.id.lottie_egg_click_guide2)!!)
        repeat(2) { n ->
            waitUntil("knock ${n + 1}") { cracks(page) == n + 1 }
            click(page.findViewById<View>(R.id.eggView_hatch)!!.findViewById(R.id.ivEgg1))
        }
        waitUntil("the third knock") { cracks(page) == 3 }
        assertEquals(3, backend.received.count { it.path == "/api/pet/clickEgg" })
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.iv_hammer_right)!!.visibility) // three each at most

        // the partner's three knocks arrive over IM; the last one ends the countdown
        repeat(3) { n ->
            val theirs = asUser(partner, me) { DataStore.apiService.clickEgg().data!!.petInfo!! }
            cmdFrom(partner, ActionType.Cmd.ClickEgg, theirs.toJson())
            waitUntil("the partner's knock ${n + 1}") { cracks(page) == 4 + n }
        }
        assertFalse(page.findViewById<View>(R.id.btn_ask_help)!!.isEnabled)

        // the cracked egg is merged with the pet, uploaded, and the egg breaks
        waitUntil("the egg break") { backend.received.any { it.path == "/api/pet/eggBreak" } }
        assertTrue(backend.received.single { it.path == "/api/pet/eggBreak" }.query["petAvatar"]!!.endsWith("eggBreakPic.png"))
        waitUntil("the born card") { shownDialogOrNull()?.findViewById<View>(R.id.btn_hatch_egg) != null }
        assertEquals(text(R.string.life_born), dialogText(R.id.tv_born_title))
        click(dialogView(R.id.btn_hatch_egg))
        waitUntil("the home told") { broken == listOf(true) }
        assertTrue(page.isFinishing)
        assertEquals(0, CacheUtils.petInfo.petStatus)
    }

    // ------------------------------------------------------------------ J18 pet detail and growth log

    @Test
    fun j18_petDetailAndALogCardSharedToWeChat() {
        val (me, partner) = pairedUsers()
        val pet = hatchedPet(me, partner)
        val page = start(PetDetailActivity::class.java, fromHome(PetDetailActivity::class.java))
        waitUntil("the pet card") { page.findViewById<TextView>(R.id.tv_self_name)!!.text.isNotEmpty() }
        assertEquals(pet.id.toString(), backend.received.single { it.path == "/api/pet/detailInfo" }.query["petId"])
        assertEquals("Me", page.findViewById<TextView>(R.id.tv_self_name)!!.text.toString())
        assertEquals("Partner", page.findViewById<TextView>(R.id.tv_friend_name)!!.text.toString())
        assertEquals(text(R.string.not_set), page.findViewById<TextView>(R.id.tv_self_called)!!.text.toString())
        // the guide shows once
        assertTrue(shownDialog().findViewById<View>(R.id.tv_share) == null)
        assertTrue(CacheUtils.isShownPetDetailGuide)

        // a log card goes to a WeChat chat as a picture
        val logs = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the growth log") { logs.childCount == 1 }
        click(logs.getChildAt(0))
        assertEquals("birth", dialogText(R.id.tv_title))
        click(dialogView(R.id.tv_share))
        val req = WeChatStandIn.getSentRequests().last() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertTrue(req.message.mediaObject is WXImageObject)

        // the card opens the names page; a second visit has no guide
        click(page.findViewById(R.id.infoCard)!!)
        assertStarted(PetInfoEditActivity::class.java)
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        start(PetDetailActivity::class.java, Intent().putExtra("petId", pet.id))
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size)
    }

    // ------------------------------------------------------------------ J19 the pet's names

    @Test
    fun j19_editThePetsNames() {
        val (me, partner) = pairedUsers()
        PetManager.instance.savePetInfo(hatchedPet(me, partner))
        val page = start(PetInfoEditActivity::class.java)
        page.findViewById<EditText>(R.id.et_name)!!.setText("Mochi")
        page.findViewById<EditText>(R.id.et_call_you)!!.setText("Mama")
        page.findViewById<EditText>(R.id.et_call_ta)!!.setText("Papa")
        click(page.findViewById(R.id.tv_save)!!)
        waitUntil("the names saved") { page.isFinishing }
        val q = backend.received.single { it.path == "/api/pet/updatePet" }.query
        assertEquals(listOf("Mochi", "Mama", "Papa"), listOf(q["petName"], q["selfNick"], q["otherNick"]))
        // the partner sees them the other way round
        val theirs = asUser(partner, me) { DataStore.apiService.getPetDetail(q["petId"]!!.toLong()).data!!.petInfo }
        assertEquals(listOf("Mochi", "Papa", "Mama"), listOf(theirs.petName, theirs.userANick, theirs.userBNick))
    }

    @Test
    fun j19b_petDevelopPreviewCloses() {
        val page = start(PetDevelopActivity::class.java)
        click(page.findViewById(R.id.iv_back_pet_develop)!!)
        assertTrue(page.isFinishing)
    }
}
