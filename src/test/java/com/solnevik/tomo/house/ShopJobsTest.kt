package com.solnevik.tomo.house

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.home.HouseTypeAction
import com.solnevik.tomo.pages.home.HouseTypeActivity
import com.solnevik.tomo.widget.DataStore
import androidx.fragment.app.FragmentActivity
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.SaveFurnitureBean
import com.solnevik.tomo.dialog.ShopReceiptDialog
import com.solnevik.tomo.model.MainModel
import com.solnevik.tomo.model.ShopReceiptModel
import com.solnevik.tomo.view.shop.ShopAction
import com.solnevik.tomo.view.shop.ShopView
import org.robolectric.Robolectric
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other version's shop of issue 11: the decoration panel with its receipt (J35) and the
 * house type screen (J36), against the backend stand-in's furniture, houses and coins.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest : JobTest() {

    /** The Flutter page the app opened last (the bank when coins are short). */
    private fun openedFlutterRoute(): String? = shadowOf(app).nextStartedActivity?.getStringExtra("flutter_route")

    /** The row of [position], laid out on a phone-sized list. */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // ------------------------------------------------------------------ J36 house type

    /** The house type screen, opened on [activeHouseId], once its list has come. */
    private fun houseTypes(activeHouseId: Int): Activity {
        val page = start(HouseTypeActivity::class.java, HouseTypeActivity.createIntent(app, activeHouseId))
        waitUntil("the house types") { page.findViewById<RecyclerView>(R.id.rv_house_types).adapter!!.itemCount == 2 }
        return page
    }

    @Test
    fun j36_houseTypesAreTriedOrBoughtWithCoins() {
        val (me, _) = pairedUsers()
        var page = houseTypes(101)
        val name = { page.findViewById<android.widget.TextView>(R.id.tv_house_name).text.toString() }
        val row = { i: Int -> page.findViewById<RecyclerView>(R.id.rv_house_types).row(i) }
        assertEquals("House 101", name())

        // House 102 costs 200: with no coins the bank opens instead of the purchase.
        click(row(1))
        assertEquals("House 102", name())
        click(page.findViewById(R.id.btn_buy))
        assertEquals("/bank", openedFlutterRoute())
        // Trial hands the selected house back without paying.
        click(page.findViewById(R.id.btn_trial))
        val trial = HouseTypeActivity.parseResult(shadowOf(page).resultIntent)!!
        assertEquals(listOf<Any>(Activity.RESULT_OK, 102, HouseTypeAction.Trial, false),
            listOf(shadowOf(page).resultCode, trial.houseId, trial.action, trial.owned))
        assertTrue(page.isFinishing)
        assertFalse(backend.received.any { it.path == "/api/furniture/buy" })

        // Coins from a mail reward; the app's next start shows the server's balance (user info).
        runBlocking { DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 300)) }
        com.solnevik.tomo.manager.UserManager.getInstance().fetchUserInfo()
        waitUntil("the balance at start") { CoinManager.instance.coinBalance.value == 300 }
        page = houseTypes(101)
        click(page.findViewById(R.id.btn_buy))
        click(dialogView(R.id.tv_agree))
        waitUntil("the free house owned") { page.findViewById<View>(R.id.btn_use).visibility == View.VISIBLE }
        assertEquals(300, CoinManager.instance.coinBalance.value)
        click(row(1))
        click(page.findViewById(R.id.btn_buy))
        click(dialogView(R.id.tv_agree))
        waitUntil("the purchase") { backend.coinsOf(me.userId) == 100 }
        waitUntil("the new balance") { CoinManager.instance.coinBalance.value == 100 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_use).visibility)
    }

    // ------------------------------------------------------------------ J35 decoration shop

    @Test
    fun j35_pickedFurnitureIsPaidWithCoinsAndTheLayoutSaved() {
        val (me, _) = pairedUsers()
        // No screen embeds the panel: a plain screen hosts it as the home would, opening the
        // receipt for the picked items and saving the layout when asked.
        val hostController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hostController.get()
        val shop = ShopView(host).also { host.setContentView(it) }
        val picked = mutableListOf<FurnitureItem>()
        val home = MainModel()
        shop.onBtnClickListener = { action, item ->
            if (action == ShopAction.FURNITURE) picked += item as FurnitureItem
            if (action == ShopAction.SAVE) home.saveFurniture(picked.map { SaveFurnitureBean(it.id, false, 1, 1, 1, it.positionType, 0, 0, 0) }, picked, 101)
        }
        shop.show(false)
        val products = shop.findViewById<RecyclerView>(R.id.recycler_product)
        waitUntil("the furniture") { products.adapter!!.itemCount == 6 }
        // the category row: all, then the categories of the pieces listed; one shows its pieces only
        val categories = shop.findViewById<RecyclerView>(R.id.recycler_category)
        waitUntil("the categories") { categories.adapter!!.itemCount == 3 }
        click(categories.row(1))
        waitUntil("the first category's pieces") { products.adapter!!.itemCount == 3 }
        click(products.row(0))
        assertEquals(listOf(11L), picked.map { it.id })

        // 20 coins due and none held: the bank opens, nothing is bought.
        val bought = mutableListOf<FurnitureItem>()
        ShopReceiptDialog(host, picked.toList()) { bought += it }.show()
        idle(500)
        assertEquals("20", dialogText(R.id.tv_total_amount))
        click(dialogView(R.id.btn_confirm))
        assertEquals(text(R.string.shop_coin_insufficient), latestToast())
        assertEquals("/bank", openedFlutterRoute())
        assertFalse(backend.received.any { it.path == "/api/furniture/buy" })
        click(dialogView(R.id.btn_cancel))

        // Coins from a mail reward; taking the free house brings the server's balance.
        runBlocking { DataStore.apiService.rewardReceive(backend.sendMail(me.userId, 50)) }
        ShopReceiptModel().buyShop(listOf(101L)) {}
        waitUntil("the balance") { CoinManager.instance.coinBalance.value == 50 }
        val receipt = ShopReceiptDialog(host, picked.toList()) { bought += it }.show()
        idle(500)
        click(dialogView(R.id.btn_confirm))
        waitUntil("the purchase") { bought.isNotEmpty() }
        assertEquals(30, backend.coinsOf(me.userId))
        waitUntil("the new balance") { CoinManager.instance.coinBalance.value == 30 }

        click(shop.findViewById(R.id.tv_save))
        waitUntil("the saved layout") { backend.received.any { it.path == "/api/furniture/save" } }
        val saved = runBlocking { DataStore.apiService.homeFurniture() }.data!!
        assertEquals(listOf(11L), saved.goods!!.map { it.id })

        // the receipt's view model is cleared when its screen goes
        val model = receipt.model(ShopReceiptModel::class.java)
        hostController.pause().stop().destroy()
        assertFalse(model.viewModelScope.isActive)
    }

    // ------------------------------------------------------------------ rules

    /**
     * The shop's rules: the receipt's total follows the items left on it; the panel packs rows of
     * four, a wide item waiting for a row with room; the house picked is the explicit one, else the
     * displayed one, else the first, and a house bought in this session counts as owned.
     */
    @Test
    fun shopRules() {
        pairedUsers()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val items = listOf(FurnitureItem(id = 11, price = 20), FurnitureItem(id = 12, price = 40))
        ShopReceiptDialog(host, items).show()
        idle(500)
        assertEquals("60", dialogText(R.id.tv_total_amount))
        val receiptDialog = shownDialog()
        val receipt = receiptDialog.findViewById<RecyclerView>(R.id.rv_items)
        click(receipt.row(0).findViewById(R.id.iv_remove))
        assertEquals("40", dialogText(R.id.tv_total_amount))
        click(receipt.row(0).findViewById(R.id.iv_remove))
        waitUntil("the receipt closes") { !receiptDialog.isShowing } // the dismiss hops off the main thread first

        val wide = { id: Long -> FurnitureItem(id = id, isHighlight = true) }
        val packed = com.solnevik.tomo.view.shop.ShopViewModel().packBySpan(listOf(FurnitureItem(id = 1), wide(2), wide(3), FurnitureItem(id = 4)))
        assertEquals(listOf(1L, 2L, 4L, 3L), packed.map { it.id })

        val houses = listOf(101, 102, 103).map { com.solnevik.tomo.bean.FurnitureHouseItem(id = it, owned = it == 101) }
        fun pick(explicit: Int?, shown: Int?, bought: Set<Int> = emptySet()) = com.solnevik.tomo.pages.home.HouseTypeStateResolver.resolve(
            com.solnevik.tomo.pages.home.HouseTypeStateInput(houses, bought, explicit, shown))
        assertEquals(listOf(103, 102, 101, 101), listOf(pick(103, 102), pick(null, 102), pick(9, 9), pick(null, null)).map { it.selectedItem!!.id })
        assertEquals(listOf(true, false, true), pick(null, null, setOf(103)).items.map { it.owned })
    }
}
