/*
 * Shows a horizontal list of furniture house layouts fetched from the API, with a detail panel for
 * the selected one, and lets the user buy, try or use it. Trying or using finishes the screen with
 * a result that parseResult decodes. Three fields hold the session state: the chosen id, the id of
 * the layout currently shown in the home screen, and ids bought here. Each render passes those
 * fields with the fetched list to HouseTypeStateResolver, so the list models and selected item are
 * recomputed rather than stored. onCreated restores state before the first load so the resolver
 * sees the saved selection.
 */
package com.solnevik.tomo.pages.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.bumptech.glide.Glide
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setPaddingTop
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.FurnitureHouseListBean
import com.solnevik.tomo.bean.MailRewardReceiveResult
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.databinding.ActivityHouseTypeBinding
import com.solnevik.tomo.dialog.RewardResultDialog
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.mc.fastkit.widget.ImageRequest.load as loadSafe
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.flutter.FlutterRouter
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.home.dialog.HouseTypePurchaseConfirmDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore

class HouseTypeActivity : BaseFrameActivity<ActivityHouseTypeBinding>() {

    companion object {
        const val EXTRA_SELECTED_HOUSE_ID = "selected_house_id"
        const val EXTRA_ACTIVE_HOUSE_ID = "active_house_id"
        const val EXTRA_DISPLAY_CURRENT_HOUSE_ID = "display_current_house_id"
        const val EXTRA_SESSION_OWNED_HOUSE_IDS = "session_owned_house_ids"
        const val EXTRA_RESULT_HOUSE_ID = "result_house_id"
        const val EXTRA_RESULT_ACTION = "result_action"
        const val EXTRA_RESULT_OWNED = "result_owned"

        fun createIntent(context: Context, activeHouseId: Int?): Intent {
            return Intent(context, HouseTypeActivity::class.java).apply {
                // The active id is only added when it is positive, so null or 0 leaves the extra
                // absent and restoreState reads null.
                activeHouseId?.takeIf { it > 0 }?.let { putExtra(EXTRA_ACTIVE_HOUSE_ID, it) }
            }
        }

        fun start(context: Context?, activeHouseId: Int? = null) {
            // A null context returns without launching anything.
            if (context == null) return
            context.startActivity(createIntent(context, activeHouseId))
        }

        /**
         * Returns null when data is null, the house id is missing or not positive, or the action
         * string matches no enum name exactly. For example, id 12 with "Use" gives
         * HouseTypeResult(12, Use, owned), and owned defaults to false when absent.
         */
        fun parseResult(data: Intent?): HouseTypeResult? {
            val houseId = data?.getIntExtra(EXTRA_RESULT_HOUSE_ID, 0) ?: return null
            if (houseId <= 0) return null
            val action = data.getStringExtra(EXTRA_RESULT_ACTION)
                ?.let { actionName -> HouseTypeAction.entries.firstOrNull { it.name == actionName } }
                ?: return null
            return HouseTypeResult(
                houseId = houseId,
                action = action,
                owned = data.getBooleanExtra(EXTRA_RESULT_OWNED, false)
            )
        }
    }

    /**
     * The user's explicit choice, passed to the resolver. Null lets the resolver pick, and the
     * resolver's pick is written back here on bind.
     */
    private var selectedHouseId: Int? = null
    /**
     * Comes from saved state first, otherwise from the launch extra. useHouseType refuses to reuse
     * this id.
     */
    private var displayCurrentHouseId: Int? = null

    private val houseTypeAdapter = HouseTypeAdapter(::selectHouseType)
    /**
     * Last successfully resolved list. It feeds buildState and maps a tapped item to its scroll
     * position.
     */
    private var houseTypes: List<FurnitureHouseItem> = emptyList()
    /**
     * Ids bought during this screen's life, saved in the bundle so a recreated screen shows them
     * as owned before the next list arrives.
     */
    private val ownedHouseIds = mutableSetOf<Int>()

    override fun onCreated(savedInstanceState: android.os.Bundle?) {
        MobclickAgent.onEvent(app, "换户型")
        restoreState(savedInstanceState)
        binding.topBar.setPaddingTop(statusBarHeight)

        binding.rvHouseTypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHouseTypes.adapter = houseTypeAdapter
        binding.rvHouseTypes.setHasFixedSize(true)

        binding.ivBack.onClick { finish() }
        binding.btnTrial.onClick { startTrial() }
        binding.btnBuy.onClick { purchaseHouseType() }
        binding.btnUse.onClick { useHouseType() }
        // Renders the current balance, or 0 when there is none yet, until the observer in
        // observeData delivers a value.
        renderCoinBalance(CoinManager.instance.coinBalance.value ?: 0)
        loadHouseTypes()
    }

    override fun observeData() {
        CoinManager.instance.coinBalance.observe(this) { coin ->
            renderCoinBalance(coin)
        }
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        // The keys reuse the EXTRA_ constants that restoreState reads back through intOrNull.
        selectedHouseId?.let { outState.putInt(EXTRA_SELECTED_HOUSE_ID, it) }
        displayCurrentHouseId?.let { outState.putInt(EXTRA_DISPLAY_CURRENT_HOUSE_ID, it) }
        outState.putIntArray(EXTRA_SESSION_OWNED_HOUSE_IDS, ownedHouseIds.toIntArray())
        super.onSaveInstanceState(outState)
    }

    private fun loadHouseTypes() {
        // Clears the panel and list first so stale content is not shown while the request runs.
        resetDetail()
        lifecycleScope.launch {
            showLoading()
            try {
                // A failed request is turned into an error response instead of being rethrown
                val response: ApiResponse<FurnitureHouseListBean> = try {
                    withContext(Dispatchers.IO) {
                        DataStore.apiService.getFurnitureHouseList()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ApiException.build(throwable).toResponse()
                }
                // Stops here if the lifecycle scope was cancelled during the request, before any
                // view is touched.
                ensureActive()
                if (!response.isSuccess) {
                    showToast(response.msg?.takeIf { it.isNotBlank() } ?: getString(R.string.house_type_load_failed))
                    return@launch
                }

                val items = response.data?.list.orEmpty()
                if (items.isEmpty()) {
                    showToast(R.string.house_type_empty)
                    return@launch
                }

                // A resolver exception is reported as a load failure and leaves houseTypes and the
                // other fields unchanged.
                val state = runCatching {
                    HouseTypeStateResolver.resolve(
                        HouseTypeStateInput(
                            remoteItems = items,
                            ownedFurnitureIds = ownedHouseIds,
                            explicitSelectedFurnitureId = selectedHouseId,
                            displayCurrentFurnitureId = displayCurrentHouseId
                        )
                    )
                }.getOrElse {
                    showToast(R.string.house_type_load_failed)
                    return@launch
                }
                houseTypes = items
                // Prunes session purchases to ids still listed. For example, owned {3, 7} with
                // listed ids {3, 5} leaves {3}.
                ownedHouseIds.retainAll(state.items.map { it.id }.toSet())
                displayCurrentHouseId = displayCurrentHouseId?.takeIf { id -> state.items.any { it.id == id } }
                selectedHouseId = state.selectedItem?.id
                bindSelectedHouse()
            } finally {
                // Runs on every exit, including the early returns and cancellation, but skips the
                // dialog call once the activity is destroyed.
                if (!isDestroyed) {
                    dismissLoading()
                }
            }
        }
    }

    private fun renderCoinBalance(coin: Int) {
        binding.topCoin.setCoinText(coin.toString())
        binding.topCoin.contentDescription = getString(R.string.house_type_coin_balance_description, coin)
    }

    /**
     * Also empties the adapter, so the list disappears along with the details.
     */
    private fun resetDetail() {
        binding.tvHouseName.text = ""
        Glide.with(binding.ivPreview).clear(binding.ivPreview)
        binding.ivPreview.setImageDrawable(null)
        binding.ivPreview.contentDescription = null
        binding.tvDescription.text = ""
        binding.tvDesigner.text = ""
        binding.tvPrice.text = ""
        binding.btnUse.isVisible = false
        binding.lockedActions.isVisible = false
        houseTypeAdapter.submitList(emptyList())
    }

    private fun bindSelectedHouse() {
        val state = buildState()
        // When the resolver yields no selected item, the whole panel is cleared instead.
        val target = state.selectedItem
        if (target == null) {
            resetDetail()
            return
        }

        selectedHouseId = target.id
        binding.tvHouseName.text = target.name
        // Clears any earlier Glide request so an older preview cannot land after switching. A
        // blank URL leaves the image empty.
        Glide.with(binding.ivPreview).clear(binding.ivPreview)
        binding.ivPreview.setImageDrawable(null)
        if (target.previewUrl.isNotBlank()) {
            binding.ivPreview.loadSafe(target.previewUrl) {
                it.placeholder(ColorDrawable(Color.TRANSPARENT))
                it.error(ColorDrawable(Color.TRANSPARENT))
            }
        }
        binding.ivPreview.contentDescription = getString(R.string.house_type_preview_description, target.name)
        binding.tvDescription.text = target.description
        // The designer line stays empty when the designer is blank.
        binding.tvDesigner.text = target.designer.takeIf { it.isNotBlank() }
            ?.let { getString(R.string.house_type_designer_format, it) }
            .orEmpty()
        binding.tvPrice.text = target.price.toString()
        binding.btnBuy.contentDescription = getString(R.string.house_type_buy_description, target.name, target.price)
        // Owned layouts show only Use; the others show the locked action group instead.
        binding.btnUse.isVisible = target.owned
        binding.lockedActions.isVisible = !target.owned
        houseTypeAdapter.submitList(state.items)
    }

    private fun selectHouseType(item: HouseTypeUiModel) {
        // Tapping the already selected item does nothing, so it causes no rebind or scroll.
        if (selectedHouseId == item.id) return
        selectedHouseId = item.id
        bindSelectedHouse()
        // The position is looked up in the fetched list, and -1 for a missing id skips the scroll.
        val position = houseTypes.indexOfFirst { it.id == item.id }
        if (position >= 0) {
            binding.rvHouseTypes.smoothScrollToPosition(position)
        }
    }

    private fun getSelectedHouseItem(): HouseTypeUiModel? {
        return buildState().selectedItem
    }

    private fun purchaseHouseType() {
        // Does nothing when there is no selection. An owned item is only re-rendered.
        val item = getSelectedHouseItem() ?: return
        if (item.owned) {
            bindSelectedHouse()
            return
        }

        val currentCoin = CoinManager.instance.coinBalance.value ?: 0
        // A balance equal to the price passes. For example, a balance of 80 against a price of 100
        // shows a toast and opens the "/bank" page.
        if (currentCoin < item.price) {
            showToast(R.string.house_type_purchase_coin_insufficient)
            FlutterRouter.openPage(this, "/bank")
            return
        }

        HouseTypePurchaseConfirmDialog(
            context = this@HouseTypeActivity,
            houseName = item.name,
            coinCost = item.price
        ) {
            buyHouseType(item.id)
        }.show()
    }

    private fun buyHouseType(houseId: Int) {
        // Re-checks ownership by id when the dialog is confirmed, because state may have changed
        // while it was open.
        val item = buildState().items.firstOrNull { it.id == houseId } ?: return
        if (item.owned) return

        lifecycleScope.launch {
            showLoading()
            try {
                // The request body sends a single-element list under furnitureIds.
                val params = hashMapOf("furnitureIds" to listOf(item.id))
                val response: ApiResponse<MailRewardReceiveResult> = try {
                    val result = withContext(Dispatchers.IO) {
                        DataStore.apiService.purchaseFurniture(params)
                    }
                    // Only failures that HttpExceptionHandler does not handle are toasted, and only when
                    // the message is non-empty.
                    if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                        val msg = result.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                    result
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    // A network failure that HttpExceptionHandler does not handle falls back to
                    // the generic network error toast.
                    if (!HttpExceptionHandler.throwableHandle(throwable)) {
                        showToast(R.string.tips_net_err)
                    }
                    // The exception becomes a failed response, so the check below ends the
                    // coroutine without marking anything owned.
                    ApiException.build(throwable).toResponse()
                }
                ensureActive()
                if (!response.isSuccess) {
                    return@launch
                }
                // Recorded before rebinding so the panel switches to the Use button at once.
                ownedHouseIds += item.id
                // The server's goldNum replaces the balance, and the coin observer then re-renders
                // the top bar.
                response.data?.let { CoinManager.instance.updateGoldNum(it.goldNum) }
                bindSelectedHouse()
                // Shows the bought layout as a one-item reward with count 0 and its preview image.
                RewardResultDialog(
                    this@HouseTypeActivity,
                    listOf(
                        RewardBean(
                            id = item.id,
                            name = getString(R.string.house_type_purchase_success_name, item.name),
                            num = 0,
                            pic = item.previewUrl
                        )
                    ),
                    getString(R.string.house_type_purchase_success_title),
                    rewardScale = 1.8f
                ).show()
            } finally {
                if (!isDestroyed) {
                    dismissLoading()
                }
            }
        }
    }

    private fun startTrial() {
        // A trial is allowed whether or not the layout is owned.
        finishWithResult(getSelectedHouseItem() ?: return, HouseTypeAction.Trial)
    }

    private fun useHouseType() {
        val item = getSelectedHouseItem() ?: return
        if (!item.owned) return
        val activeHouseId = displayCurrentHouseId
        // Using the layout that is already current only shows a toast and keeps the screen open.
        if (activeHouseId != null && item.id == activeHouseId) {
            showToast(R.string.house_type_using_message)
            return
        }
        finishWithResult(item, HouseTypeAction.Use)
    }

    private fun finishWithResult(item: HouseTypeUiModel, action: HouseTypeAction) {
        // These extras are exactly what parseResult reads back. The owned flag lets the caller
        // tell a trial of an unowned layout apart.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_RESULT_HOUSE_ID, item.id)
                putExtra(EXTRA_RESULT_ACTION, action.name)
                putExtra(EXTRA_RESULT_OWNED, item.owned)
            }
        )
        finish()
    }

    private fun restoreState(savedInstanceState: android.os.Bundle?) {
        // A saved selection takes priority on recreation. A fresh launch starts with null and lets
        // the resolver choose.
        selectedHouseId = savedInstanceState.intOrNull(EXTRA_SELECTED_HOUSE_ID)
        displayCurrentHouseId = savedInstanceState.intOrNull(EXTRA_DISPLAY_CURRENT_HOUSE_ID)
            ?: intent.positiveIntOrNull(EXTRA_ACTIVE_HOUSE_ID)
        // Saved purchases are added to the set, which is empty on a fresh launch.
        ownedHouseIds +=
            savedInstanceState?.getIntArray(EXTRA_SESSION_OWNED_HOUSE_IDS)?.toList().orEmpty()
    }

    private fun buildState(): HouseTypeState {
        // Called on every bind and action, so the owned flags and selection always reflect the
        // current fields.
        return HouseTypeStateResolver.resolve(
            HouseTypeStateInput(
                remoteItems = houseTypes,
                ownedFurnitureIds = ownedHouseIds,
                explicitSelectedFurnitureId = selectedHouseId,
                displayCurrentFurnitureId = displayCurrentHouseId
            )
        )
    }

    private fun android.os.Bundle?.intOrNull(key: String): Int? {
        // containsKey separates an absent key from a stored 0, so a saved 0 returns 0 rather than
        // null.
        if (this == null || !containsKey(key)) return null
        return getInt(key)
    }

    private fun Intent.positiveIntOrNull(key: String): Int? {
        if (!hasExtra(key)) return null
        // Returns null for 0 or a negative value, matching the rule in createIntent.
        return getIntExtra(key, 0).takeIf { it > 0 }
    }

}
