/*
 * Childhood stage card: it inflates its own layout attached to itself, and updateStage shows
 * either the stage content or a nested locked card, never both, filling the locked card only when
 * the stage is locked.
 */
package com.solnevik.tomo.pages.growth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solnevik.tomo.databinding.ItemGrowthHandbookChildhoodCardBinding
import model.GrowthStage

class GrowthHandbookChildhoodCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemGrowthHandbookChildhoodCardBinding =
        ItemGrowthHandbookChildhoodCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Clipping is turned off so children may draw past this card's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    fun updateStage(stage: GrowthStage, unlocked: Boolean) {
        binding.stageContent.isGone = !unlocked
        binding.viewLockedCard.isVisible = !unlocked
        if (!unlocked) {
            binding.viewLockedCard.bindStage(stage)
        }
    }
}
