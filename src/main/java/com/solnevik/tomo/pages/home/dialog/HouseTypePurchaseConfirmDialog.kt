/*
 * Asks the user to confirm buying a house type for a given coin cost, showing the current coin
 * balance from CoinManager and keeping it updated through an observer tied to this dialog.
 * Confirming rechecks the balance at click time: too few coins shows a toast and keeps the dialog
 * open, otherwise it closes and calls onConfirmed.
 */
package com.solnevik.tomo.pages.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.singleClick as onClickDelay
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.DialogCoinConsumptionBinding
import com.mc.fastkit.ext.gone
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.CloseDialog

/**
 * 购买户型二次确认弹窗。
 */
class HouseTypePurchaseConfirmDialog(
    context: Context,
    private val houseName: String,
    private val coinCost: Int,
    private val onConfirmed: () -> Unit,
) : CloseDialog(context) {

    private val contentBinding by lazy { DialogCoinConsumptionBinding.inflate(LayoutInflater.from(context)) }

    override fun createContentView(): View = contentBinding.root

    override fun onCreated() {
        super.onCreated()
        setCloseVisible(false)
        contentBinding.lvCoin.gone()
        contentBinding.tvTitle.text = getDialogContext().getString(R.string.house_type_purchase_confirm_title, houseName)
        contentBinding.lvCoin.text = "-$coinCost"
        contentBinding.tvNegative.text = getDialogContext().getString(R.string.think_again)
        contentBinding.tvPositive.text = getDialogContext().getString(R.string.takein_scene2_comfirm)

        // A missing balance counts as zero, so the remaining text shows 0 until a value arrives.
        renderCoinBalance(CoinManager.instance.coinBalance.value ?: 0)
        observeCoinBalance()

        contentBinding.tvDisagree.onClickDelay { dismiss() }
        contentBinding.tvAgree.onClickDelay {
            // 余额不足时提示并不放行购买
            if ((CoinManager.instance.coinBalance.value ?: 0) < coinCost) {
                showToast(R.string.house_type_purchase_coin_insufficient)
                return@onClickDelay
            }
            // Nothing here deducts coins; the purchase is left to onConfirmed, which runs after
            // the dialog closes.
            dismiss()
            onConfirmed()
        }
    }

    /** 订阅金币余额变化，同步剩余金币显示 */
    fun observeCoinBalance() {
        CoinManager.instance.coinBalance.observe(this, ::renderCoinBalance)
    }

    /**
     * Example: cost 100 with balance 120 marks the text selected; balance 99 leaves it unselected.
     */
    private fun renderCoinBalance(balance: Int) {
        contentBinding.tvRemaining.text = balance.toString()
        // 余额足够支付时为选中态
        contentBinding.tvRemaining.isSelected = balance >= coinCost
    }
}
