/*
 * Tests academic research and the coffee shop. Each screen is started with the intent its own
 * start helper would build. openResearch fetches the home data through DataStore.apiService and
 * passes it in the intent, so every reopen reflects the server's current state. Coins are granted
 * by claiming a mail from backend.sendMail through rewardReceive, and they are read back with
 * backend.coinsOf. Success and refusal are both judged by which request paths the backend
 * recorded. Refusals are also judged by the latest toast.
 */
package com.solnevik.tomo.town

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.flutter.CustomFlutterActivity
import com.solnevik.tomo.pages.formation.AcademicResearchActivity
import com.solnevik.tomo.pages.formation.CoffeeMakeActivity
import com.solnevik.tomo.pages.formation.QueryInformationActivity
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Academic research and the coffee shop (J46, J47): each screen started as its own start helper does. */
@RunWith(RobolectricTestRunner::class)
class ResearchJobsTest : JobTest() {

    /**
     * J46: the pet's puzzle opens its game page; the expert is refused without coins and consulted
     * with coins; a query's answers reach the server as knowledge, which opens the reward box.
     */
    @Test
    fun consultQueryAndClaimTheReward() {
        // Only the user's id is needed, to grant and read coins.
        val (me, _) = pairedUsers()
        click(openResearch().binding.petAnimationView)
        click(dialogView(R.id.tv_game))
        // The game entry opens the Flutter page on the number-puzzle route.
        assertEquals("/number-puzzle", assertStarted(CustomFlutterActivity::class.java).getStringExtra("flutter_route"))
        // Opening the game also reports an interaction of type 1.
        waitUntil("interaction") { backend.received.any { it.path == "/api/research/interact" && it.query["type"] == "1" } }

        // With no coins yet, the expert is refused on the device: there is a toast and no expert
        // request is made.
        consultExpert()
        assertEquals("金币不足，无法咨询专家", latestToast())
        assertFalse(backend.received.any { it.path == "/api/research/expert" })

        // This grants 60 coins by claiming a fresh mail reward.
        runBlocking { DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 60)) }
        consultExpert()
        // The consultation costs 20 coins, leaving 60 - 20 = 40.
        assertEquals(40, backend.coinsOf(me.userId))
        // The query page is started with 10 under DIRECT_UP_NUM_KEY, and -1 would mean the extra
        // is missing.
        assertEquals(10, assertStarted(QueryInformationActivity::class.java).getIntExtra(QueryInformationActivity.DIRECT_UP_NUM_KEY, -1))

        click(openResearch().binding.bookBtn)
        click(dialogView(R.id.layout_go_library))
        // This starts the query page with the same intent the library entry produced.
        val quiz = start(QueryInformationActivity::class.java, assertStarted(QueryInformationActivity::class.java))
        // The second option is picked three times. The pause lets each answer's feedback finish
        // before the next one.
        repeat(3) { click(quiz.binding.answerList.getChildAt(1)); idle(1_500) }
        waitUntil("answers") { backend.received.any { it.path == "/api/research/answer" && it.query["type"] == "2" } }
        // All three picks were right, so the recorded answer reports rightNum 3.
        assertEquals("3", backend.received.last { it.path == "/api/research/answer" }.query["rightNum"])

        click(openResearch().binding.ivGiftBox)
        click(dialogView(R.id.btn_claim))
        waitUntil("reward") { backend.received.any { it.path == "/api/research/rewardReceive" } }
        // The reward adds 50 coins: 40 + 50 = 90.
        assertEquals(90, backend.coinsOf(me.userId))
    }

    /** J47: a coffee is refused without coins and bought with them; a brew with the wanted material is the best cup. */
    @Test
    fun buyAndBrewCoffee() {
        val (me, _) = pairedUsers()
        orderCoffee()
        // With no coins, the order is refused before any buy request.
        assertEquals(text(R.string.coffee_order_coin_insufficient), latestToast())
        assertFalse(backend.received.any { it.path == "/api/coffee/buy" })

        runBlocking { DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 60)) }
        orderCoffee()
        waitUntil("bought") { backend.received.any { it.path == "/api/coffee/buy" } }
        // The coffee costs 30 coins: 60 - 30 = 30.
        assertEquals(30, backend.coinsOf(me.userId))

        click(openResearch().binding.coffeeBtn)
        click(dialogView(R.id.layout_go_library))
        // This starts the brewing page with the intent that the coffee menu's library entry
        // produced.
        val brew = start(CoffeeMakeActivity::class.java, assertStarted(CoffeeMakeActivity::class.java))
        // The sequence is the full cup, then the first material, then continue. That material is
        // the wanted one, so the result is the best cup.
        click(brew.binding.ivCupFull)
        click(brew.binding.materialList.getChildAt(0))
        click(brew.binding.tvFurther)
        // The result dialog appears after a server response, so the test waits for its name view.
        waitUntil("result") { shownDialogOrNull()?.findViewById<View>(R.id.coffee_name) != null }
        assertEquals("Coffee 1", dialogText(R.id.coffee_name))
        // The prize image shows only for the best cup.
        assertTrue(dialogView(R.id.prize_img).isVisible)
    }

    /**
     * The rules: a wrong or late answer scores nothing (no knowledge is asked for and the zero
     * result shows); the day's queries and coffees, once used up, are refused before any request.
     */
    @Test
    fun scoringAndDailyLimits() {
        pairedUsers()
        // The quiz is started directly with query data fetched from the server, skipping the
        // research screen.
        val info = runBlocking { DataStore.apiService.getQueryInformationData() }.data!!
        val quiz = start(QueryInformationActivity::class.java, Intent(app, QueryInformationActivity::class.java).putExtra(QueryInformationActivity.QUERY_INFO_KEY, info))
        // The first answer is wrong. The next answer comes only after 12 seconds, past the
        // question's time limit, so it scores nothing.
        click(quiz.binding.answerList.getChildAt(0)); idle(1_500)
        idle(11_000); idle(1_000)
        click(quiz.binding.answerList.getChildAt(2)); idle(1_500)
        // A zero score shows the zero-result line with the pet's name, and no answer request is
        // sent.
        assertEquals(app.getString(R.string.formation_query_result_zero, CacheUtils.petInfo.petName), quiz.binding.dialogContent.text.toString())
        assertFalse(backend.received.any { it.path == "/api/research/answer" })

        // Three answers made straight through the API use up the day's queries, before the screen
        // is opened again.
        runBlocking { repeat(3) { DataStore.apiService.answerQuestion(1, 0) } }
        click(openResearch().binding.bookBtn)
        click(dialogView(R.id.layout_go_library))
        assertEquals(text(R.string.formation_promote_knowledge_no_times), latestToast())
        // The count is still 3, so the click added no request of its own.
        assertEquals(3, backend.received.count { it.path == "/api/research/answer" })

        // Two brews through the API use up the day's coffees.
        runBlocking { repeat(2) { DataStore.apiService.makeCoffee(mapOf("type" to 2, "materialIds" to listOf(2))) } }
        click(openResearch().binding.coffeeBtn)
        click(dialogView(R.id.layout_go_library))
        assertEquals(text(R.string.coffee_make_dont), latestToast())
        // The count is still 2, so the refusal happened before any request.
        assertEquals(2, backend.received.count { it.path == "/api/coffee/make" })
    }

    /** The research screen as its start helper opens it, with the home data from the server. */
    private fun openResearch(): AcademicResearchActivity {
        val home = runBlocking { DataStore.apiService.getResearchHomeData() }.data!!
        val intent = Intent(app, AcademicResearchActivity::class.java).putExtra(AcademicResearchActivity.RESEARCH_HOME_BEAN_KEY, home)
        // Settling lets the screen bind the home data before the test clicks its views.
        return start(AcademicResearchActivity::class.java, intent).also { settle() }
    }

    /** From a newly opened research screen: the book, the expert, and the confirm button. */
    private fun consultExpert() {
        click(openResearch().binding.bookBtn)
        // The book dialog's expert entry leads to a confirm dialog.
        click(dialogView(R.id.layout_consultant_expert))
        click(dialogView(R.id.btn_confirm))
        settle()
    }

    /** From a newly opened research screen: the coffee machine, the order menu, its first coffee and confirm. */
    private fun orderCoffee() {
        click(openResearch().binding.coffeeBtn)
        // In the coffee dialog, the order menu is the view with the id layout_consultant_expert.
        click(dialogView(R.id.layout_consultant_expert))
        // The first menu row is picked, then confirmed.
        click((dialogView(R.id.rv_menu) as RecyclerView).getChildAt(0))
        click(dialogView(R.id.btn_confirm))
        settle()
    }
}
