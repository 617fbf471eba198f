/*
 * Shows a pet-cleaning screen for one PetInteraction taken from the launching intent, with a free
 * rinse and a paid clean. The free path hides the title bar, bottom bar and pet, plays a Lottie
 * cleaning animation, then brings the pet back with a "kaixin" animation while sending a type 1
 * clean through PetCleanModel. The paid path checks the coin balance against goldPrice, pays the
 * fee, updates the coin count, sends a type 2 clean and opens PetCleanInShopActivity. Both clean
 * replies save the returned pet info and refresh PetManager, and a "pet_clean_finish" bus event
 * closes this screen.
 */
package com.solnevik.tomo.pages.formation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import ui.LottieAssets
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityPetCleanBinding
import com.solnevik.tomo.ext.doOnComplete as onAnimationEnd
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.model.PetCleanModel
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.app

class PetCleanActivity : BaseFrameActivity<ActivityPetCleanBinding>() {
    companion object {
        /**
         * Packs the interaction under the "data" key, which onCreated reads back, so both sides
         * must use the same key.
         */
        fun start(context: Context, data: PetInteraction) {
            context.startActivity(
                Intent(context, PetCleanActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putParcelable("data", data)
                    })
                })
        }
    }

    var interaction: PetInteraction? = null
    private val petCleanModel: PetCleanModel by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreated(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelable, and older versions use the deprecated untyped
        // call, hence the suppression. With no extras, interaction stays null.
        intent?.extras?.let { extras ->
            interaction = if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("data", PetInteraction::class.java)
            } else {
                extras.getParcelable("data")
            }
        }

        binding.titleBar.setupTitleBar(
            "", rightIcon = R.mipmap.iv_title_handle_book, showRightIcon = true,
            onRightClick = {
                context.startActivity(Intent(context, GrowthHandbookActivity::class.java))
            },
        ) {
            finish()
        }
        // Shows the price as a cost, so a goldPrice of 30 gives "-30" and a null interaction gives
        // "-0".
        binding.tvCoins.text = "-${interaction?.goldPrice ?: 0}"
        // Falls back to the "daiji" animation when there is no video name, and the completion
        // callback reapplies the skin for the user's pet stage.
        binding.petView.loadFromDrawable(
            PetManager.instance.getSkeletonDrawable(),
            interaction?.videoName ?: "daiji"
        ) {
            // 动画播放结束后的回调
            binding.petView.setSkin(CacheUtils.user.petStage)
        }

        binding.layoutSimpleClean.onClick {
            // 简单清洗
            binding.titleBar.root.gone()
            binding.layoutBottom.gone()
            binding.petView.gone()
            binding.tvPop.text = getString(R.string.pet_clean_simple_rinse)
            binding.lottieView.setAnimation(LottieAssets.pickAsset("petFormation/pet_cleaning_level2.json","petFormation/pet_cleaning_level3.json"))
            // The end listener is set before playAnimation, so the result state appears once the
            // cleaning animation finishes.
            binding.lottieView.onAnimationEnd {
                binding.tvPop.text = getString(R.string.pet_clean_feel_refreshed)
                binding.petView.visible()
                binding.layoutBottom.visible()
                binding.layoutSimpleCleanResult.visible()
                binding.layoutSimpleClean.gone()
                binding.layoutCostClean.gone()
                binding.lottieView.gone()
                binding.petView.loadFromDrawable(PetManager.instance.getSkeletonDrawable(), "kaixin") {
                    // 动画播放结束后的回调
                    binding.petView.setSkin(CacheUtils.user.petStage)
                }
            }
            binding.lottieView.playAnimation()
            // The request starts alongside the animation. With no interaction the animation still
            // plays but no request is sent.
            interaction?.let {
                // 交互清洗请求
                petCleanModel.interactionClean(it.id.toString(), 1) { homeInfo ->
                    homeInfo.petInfo?.let { PetManager.instance.savePetInfo(it) }
                    PetManager.instance.refresh()
                }
            }
        }
        // 付费清洗
        binding.layoutCostClean.onClick {
            // A missing balance counts as 0. With a price of 30 this shows the not-enough toast
            // and stops, and with a price of 0 it goes on.
            val ownGold = CoinManager.instance.coinBalance.value ?: 0
            val goldPrice = interaction?.goldPrice ?: 0
            if (ownGold < goldPrice) {
                toast(app.getString(R.string.pet_clean_coins_not_enough))
                return@onClick
            }
            // The goldNum in the fee result replaces the local coin count before the type 2 clean
            // request is made.
            petCleanModel.payCleaningFee { payCleaningFeeResult ->
                CoinManager.instance.updateGoldNum(payCleaningFeeResult.goldNum)
                if (interaction != null) {
                    petCleanModel.interactionClean(interaction!!.id.toString(), 2) { homeInfo ->
                        homeInfo.petInfo?.let { PetManager.instance.savePetInfo(it) }
                        PetManager.instance.refresh()
                        // 打开付费清理页面
                        PetCleanInShopActivity.start(this@PetCleanActivity, interaction!!)
                    }
                }
            }
        }
        // This layout only becomes visible at the end of the free rinse, so tapping it there
        // closes the screen.
        binding.layoutSimpleCleanResult.onClick {
            finish()
        }

        // Any post on "pet_clean_finish" closes this screen. This activity is passed as the
        // observer's owner.
        FlowBus.with<Unit>("pet_clean_finish").observe(this) {
            finish()
        }
    }
}
