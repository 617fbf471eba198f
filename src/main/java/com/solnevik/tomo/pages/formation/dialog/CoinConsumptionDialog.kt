/*
 * Shows a coin-spending confirmation dialog. The agree button compares the current coin balance
 * with requiredCoins, then asks the formation model to confirm payment; that callback runs
 * paymentSuccess and dismisses the dialog. While the dialog is open, the remaining-balance text
 * follows the balance LiveData.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.mc.fastkit.ext.singleClick as click
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.DialogCoinConsumptionBinding
import com.mc.fastkit.ext.gone
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.FormationHomeModel
import com.solnevik.tomo.pages.common.CloseDialog
import com.mc.fastkit.ext.toast as toastRes
import com.mc.fastkit.ext.app

/*
    金币消耗提示框
 */
class CoinConsumptionDialog(
    context: Context,
    val requiredCoins: Int,
    val formationHomeModel: FormationHomeModel,
    val paymentSuccess: () -> Unit,
) :
    CloseDialog(context) {

    /**
     * Inflated on first access; createContentView reads it first, so onCreated and bindData then
     * share this same binding.
     */
    val contentBinding: DialogCoinConsumptionBinding by lazy {
        DialogCoinConsumptionBinding.inflate(LayoutInflater.from(context))
    }

    override fun createContentView(): View = contentBinding.root

    override fun onCreated() {
        super.onCreated()
        contentBinding.lvCoin.gone() // 隐藏金币标签
        contentBinding.tvDisagree.click { dismiss() } // 拒绝点击关闭
        contentBinding.tvAgree.click { // 同意点击支付
            // A balance that is not yet set counts as zero, so the check below blocks payment
            // whenever requiredCoins is positive.
            val coin = CoinManager.instance.coinBalance.value ?: 0
            if (coin < requiredCoins) { // 如果金币不足提示金币不足
                toastRes(R.string.formation_coin_insufficient_tuition)
                return@click
            }
            // paymentSuccess and dismiss run only from the model's callback, so the dialog stays
            // open until the model reports back.
            formationHomeModel.surePayment { // 确认支付
                paymentSuccess() // 支付成功回调
                dismiss() // 关闭弹窗
            }
        }

        // 设置内容文字
        contentBinding.tvTitle.text = app.getString(R.string.formation_coin_consumption_title, requiredCoins)
        // For example, requiredCoins 30 gives "-30"; lvCoin was hidden above, so this text shows
        // only if the view is made visible again.
        contentBinding.lvCoin.text = "-${requiredCoins}"
    }

    override fun bindData() {
        super.bindData()
        // The dialog is the lifecycle owner here; for example, a balance of 20 against
        // requiredCoins 30 leaves tvRemaining unselected.
        CoinManager.instance.coinBalance.observe(this) { coin ->
            // 更新剩余金币
            contentBinding.tvRemaining.text = coin.toString()
            // 金币满足要求时设为选中状态
            contentBinding.tvRemaining.isSelected = coin >= requiredCoins
        }
    }
}
