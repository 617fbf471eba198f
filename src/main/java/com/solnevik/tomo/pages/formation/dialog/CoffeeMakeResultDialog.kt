/*
 * Shows the outcome of making a coffee in a centred dialog, filling its views from the given
 * CoffeeResult. When the level is 4, a different background animation, title image, stroke colour
 * and title text are used, and three section views are set to their selected state. After one
 * second the title and info panels fade in, and each slides toward its resting position. Tapping
 * the background or the further button closes the dialog.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.CoffeeResult
import com.solnevik.tomo.databinding.DialogCoffeeMakeResultBinding
import com.solnevik.tomo.ext.animateIn
import com.mc.fastkit.ext.color as colorRes
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.setLottieAsset
import interpolator.Interpolators
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.app

class CoffeeMakeResultDialog(context: Context,val coffeeResult: CoffeeResult):
    BaseFrameDialog<DialogCoffeeMakeResultBinding, CoffeeMakeResultDialog>(context) {

    override var contentGravity: Int = Gravity.CENTER

    override fun onCreated() {
        // Level 4 changes only the styling and title text here, and the content fields below are
        // filled the same way for every level.
        if (coffeeResult.level == 4) {
            binding.bgSpine.setLottieAsset("bg_shine_fail.json", true)
            binding.titleImg.setImageResource(R.drawable.ic_coffee_make_result_title_fail)
            binding.title.setStrokeColor(context.colorRes(R.color.color_6A6864))
            binding.coffeeIntroduction.isSelected = true
            binding.coffeeMomo.isSelected = true
            binding.coffeeEffect.isSelected = true
            binding.title.setText(app.getString(R.string.coffee_make_fail))
        }

        // The prize image shows only for level 1, so every other level, 4 included, hides it.
        binding.prizeImg.isVisible = coffeeResult.level == 1
        binding.root.onClick { onRootClick(it) }
        loadImage(binding.coffeeImg, coffeeResult.pic)
        binding.coffeeName.text = coffeeResult.name
        binding.coffeeIntroductionContent.text = coffeeResult.introduction
        binding.coffeeMomoContent.text = coffeeResult.evaluation
        // The gain is shown with a leading plus sign, so an upNum of 5 displays as "+5".
        binding.coffeeEffectNum.text = "+${coffeeResult.upNum}"
        binding.tvFurther.onClick { onFurtherClick(it) }

        startAnimation()
    }

    fun startAnimation() {
        // The reveal runs in lifecycleScope, so the one-second delay and the steps after it are
        // cancelled if that scope ends first.
        lifecycleScope.launch {
            //延迟开始显示状态
            delay(1000L)
            // This must be called before the visibility changes below so that the fade and bounds
            // changes are recorded and played together over 400 ms.
            TransitionManager.beginDelayedTransition(binding.root,TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(Fade(Fade.IN))
                addTransition(ChangeBounds())
                duration = 400L
                interpolator = Interpolators.create()
            })
            binding.titleView.isVisible = true
            binding.coffeeInfo.isVisible = true

            // Slide the title in from above and the info panel from below once they are measured
            OneShotPreDrawListener.add(binding.titleView) {
                // Height is only known once the view is measured, so the offset is set just before
                // the first draw. A 120 px title starts at -120 and animates back to 0.
                binding.titleView.translationY = - binding.titleView.height.toFloat()
                binding.titleView.animateIn(0f,400)
            }

            OneShotPreDrawListener.add(binding.coffeeInfo) {
                // This mirrors the title, so a 300 px panel starts at +300 and rises to 0.
                binding.coffeeInfo.translationY = binding.coffeeInfo.height.toFloat()
                binding.coffeeInfo.animateIn(0f,400)
            }
        }
    }

    /**
     * Both click handlers only dismiss the dialog and return nothing to the caller.
     */
    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onFurtherClick(view: View) {
        dismiss()
    }
}
