/*
 * Hatching stage card: it inflates its layout into itself, and updateStage picks between the stage
 * content and a nested locked card.
 */
package com.solnevik.tomo.pages.growth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solnevik.tomo.databinding.ItemGrowthHandbookHatchingCardBinding
import model.GrowthStage

class GrowthHandbookHatchingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ItemGrowthHandbookHatchingCardBinding =
        ItemGrowthHandbookHatchingCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun updateStage(stage: GrowthStage, unlocked: Boolean) {
        // Both visibilities come from the same flag, so exactly one view is laid out: when
        // unlocked, the locked card is gone, and when locked, the content is gone.
        binding.stageContent.isGone = !unlocked
        binding.viewLockedCard.isVisible = !unlocked
        if (!unlocked) {
            binding.viewLockedCard.bindStage(stage)
        }
    }
}
