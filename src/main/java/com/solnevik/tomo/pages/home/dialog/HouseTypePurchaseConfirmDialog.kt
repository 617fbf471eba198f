package com.solnevik.tomo.pages.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.onClickDelay
import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.DialogCoinConsumptionBinding
import com.solnevik.tomo.ext.setVisible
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

    private val binding by lazy { DialogCoinConsumptionBinding.inflate(LayoutInflater.from(context)) }

    override fun createContentView(): View = binding.root

    override fun setupViews2() {
        setCloseVisible(false)
        binding.lvCoin.setVisible(false)
        binding.tvTitle.text = getDialogContext().getString(R.string.house_type_purchase_confirm_title, houseName)
        binding.lvCoin.setLabelText("-$coinCost")
        binding.tvNegative.setLabelTextRes(R.string.think_again)
        binding.tvPositive.setLabelTextRes(R.string.takein_scene2_comfirm)

        // Renders once right away so the remaining count is filled in before any update arrives. A
        // null balance shows as 0.
        renderCoinBalance(CoinManager.instance.coinBalance.value ?: 0)

        binding.tvDisagree.onClickDelay { dismissDialog() }
        // The balance is read again at click time because it can change while the dialog is open.
        // A null balance counts as 0, so an unknown balance blocks the purchase.
        binding.tvAgree.onClickDelay {
            // 余额不足时提示并不放行购买
            if ((CoinManager.instance.coinBalance.value ?: 0) < coinCost) {
                showToast(R.string.house_type_purchase_coin_insufficient)
                return@onClickDelay
            }
            dismissDialog()
            onConfirmed()
        }
    }

    /** 订阅金币余额变化，同步剩余金币显示 */
    override fun observeCoinBalance() {
        super.observeCoinBalance()
        CoinManager.instance.coinBalance.observe(this, ::renderCoinBalance)
    }

    /**
     * With coinCost 100, a balance of 100 shows as selected and 99 does not, matching the click
     * check.
     */
    private fun renderCoinBalance(balance: Int) {
        binding.tvRemaining.text = balance.toString()
        // 余额足够支付时为选中态
        binding.tvRemaining.isSelected = balance >= coinCost
    }
}
