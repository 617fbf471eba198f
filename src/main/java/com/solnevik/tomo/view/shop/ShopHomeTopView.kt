/*
 * A top bar for the decoration shop screen that turns clicks into ShopHomeAction values delivered
 * through onBtnClickListener. The layout is inflated in onLoad, and the bar shows a coin balance
 * that follows CoinManager once a lifecycle is bound. Back presses pass through handleBackPressed,
 * where hasChange decides whether to leave at once or ask first with a confirmation dialog.
 */
package com.solnevik.tomo.view.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.setPaddingTop
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ViewShopHomeTopBinding
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.ConfirmCloseDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.view.LazyLoadFrameLayout
import kotlin.jvm.JvmOverloads

class ShopHomeTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LazyLoadFrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Single sink for every action the bar emits; while it is null, clicks still log analytics and
     * still open the exit dialog, but nothing leaves the view.
     */
    var onBtnClickListener: ((ShopHomeAction) -> Unit)? = null

    private lateinit var binding: ViewShopHomeTopBinding

    /**
     * Set by the host; while true, BACK is only emitted after the user confirms in the exit
     * dialog.
     */
    var hasChange = false

    override fun onLoad(context: Context) {
        binding =
            ViewShopHomeTopBinding.inflate(LayoutInflater.from(context), this, true)

        // Pushes the content below the status bar, so the bar can be drawn behind it.
        binding.root.setPaddingTop(context.statusBarHeight)

        binding.chooseHouseType.onClick {
            onBtnClickListener?.invoke(ShopHomeAction.CHANGE_HOUSE_TYPE)
        }

        binding.back.onClick {
            handleBackPressed()
        }

        binding.right.onClick {
            // The analytics event is logged before the callback and is logged even when no
            // listener is set.
            MobclickAgent.onEvent(app, "装修模式-点击分享")
            onBtnClickListener?.invoke(ShopHomeAction.SHARE)
        }
    }

    override fun onLifecycleBound(owner: LifecycleOwner) {
        // Writes into binding, so it expects onLoad to have inflated the layout before the first
        // balance is delivered.
        CoinManager.instance.coinBalance.observe(owner) { updateCoinText(it) }
    }

    private fun updateCoinText(coins: Int) {
        binding.topCoin.setCoinText(coins.toString())
    }

    /**
     * Public so that the host can route the system back key through the same unsaved-change check
     * as the on-screen back button.
     */
    fun handleBackPressed() {
        if (!hasChange) {
            onBtnClickListener?.invoke(ShopHomeAction.BACK)
            return
        }
        // The positive button only dismisses, which keeps the user on the page, as does a tap
        // outside; only the negative button emits BACK.
        ConfirmCloseDialog(context)
                .setTitleRes(R.string.decoration_exit_title)
                .setContentRes(R.string.decoration_exit_tips)
                .setPositiveRes(R.string.decoration_later_btn)
                .setNegativeRes(R.string.decoration_exit_btn)
                .applyCanceledOnTouchOutside(true)
                .setPositiveListener {
                    it.dismiss()
                }
                .setNegativeListener {
                    onBtnClickListener?.invoke(ShopHomeAction.BACK)
                    it.dismiss()
                }
                .show()
    }
}
