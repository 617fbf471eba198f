/*
 * Shows a letter dialog that can only be closed by opening its gift box, with the matched pair's
 * nicknames highlighted in the title and the content scaling up after a delay. While it is open,
 * it preloads a Lottie composition into EggObtainActivity.lottieScreen. Tapping the gift box
 * records that the home mail animation was shown and swaps the idle box for the click animation.
 * It then starts EggObtainActivity just before that animation ends and dismisses the dialog when
 * the animation completes.
 */
package com.solnevik.tomo.pages.home

import android.content.Context
import android.graphics.Color
import com.airbnb.lottie.LottieCompositionFactory
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogHomeLetterBinding
import com.solnevik.tomo.ext.doOnComplete
import com.solnevik.tomo.ext.onStart
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.utils.CacheUtils

class LetterDialog(context: Context, val onClickBox: () -> Unit) :
    BaseFrameDialog<DialogHomeLetterBinding, LetterDialog>(context) {

    /**
     * Outside touches and back presses are ignored, so the dialog closes only through the gift box
     * animation's completion.
     */
    override fun onCreated() {
        isDismissOnTouchOutside = false
        isDismissOnBackPressed = false
        // onClickBox runs right after the click animation has been set up and started, before the
        // egg screen opens.
        binding.lottieGiftBox.singleClick {
            showGiftBoxClick()
            onClickBox()
        }
        setTileAndContent()
        showMail()
        preLoadLottie()
    }


    private fun setTileAndContent() {
        val matchInfo = CacheUtils.user.matchInfo
        // If there is no matchInfo, the title keeps whatever text the layout gives it.
        matchInfo?.let {
            val title = context.getString(
                R.string.title_letter,
                it.otherUser.nickname,
                it.selfUser.nickname
            )

            // Both nicknames are first formatted into the title string and then each gets the same
            // highlight color.
            binding.tvTitleLetter.text = title.replaceSpan(
                it.selfUser.nickname
            ) { HighlightSpan(Color.parseColor("#DC9700")) }
                .replaceSpan(it.otherUser.nickname) { HighlightSpan(Color.parseColor("#DC9700")) }
        }

    }

    private fun showMail() {
        binding.ivAnimate.playAnimation()
        // The content appears 1200 ms after the mail animation starts, growing from 70% to full
        // size.
        binding.root.postDelayed({
            binding.contentLayout.apply {
                scaleX = 0.7f
                scaleY = 0.7f
                visible()
            }

            binding.contentLayout.animate().scaleX(1.0f).scaleY(1.0f).start()
        }, 1200L)
    }

    private fun preLoadLottie() {
        // The composition loads asynchronously, and the result is parked in a static field on
        // EggObtainActivity so that screen can use it without loading it again.
        LottieCompositionFactory.fromAsset(context, "home/lottie_open_screen.json")
            .addListener {
                EggObtainActivity.lottieScreen = it
            }
    }

    private fun showGiftBoxClick() {
        CacheUtils.shownHomeMailAnimation = true
        binding.lottieGiftBoxClick.visible()
        binding.lottieGiftBox.invisible()
        binding.lottieGiftBoxClick.onStart {
            // The delay is the animation duration minus 200 ms, so a 1500 ms animation opens the
            // egg screen at 1300 ms, shortly before doComplete dismisses the dialog.
            binding.lottieGiftBoxClick.postDelayed({
                EggObtainActivity.startWithAnimation(context)
            }, binding.lottieGiftBoxClick.duration - 200)
        }
        binding.lottieGiftBoxClick.doOnComplete {
            dismiss()
        }
        binding.lottieGiftBoxClick.playAnimation()
    }
}
