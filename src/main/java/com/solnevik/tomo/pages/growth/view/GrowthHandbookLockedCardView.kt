/*
 * Card for a stage not yet reached, nested inside each stage card; bindStage copies the stage's
 * title and locked text into its two text views.
 */
package com.solnevik.tomo.pages.growth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.tomo.databinding.ItemGrowthHandbookLockedCardBinding
import model.GrowthStage

class GrowthHandbookLockedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemGrowthHandbookLockedCardBinding =
        ItemGrowthHandbookLockedCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Sets text only; showing or hiding this card is left to the enclosing stage card.
     */
    fun bindStage(stage: GrowthStage) {
        binding.tvStageTitle.text = stage.title
        binding.tvLockedSummary.text = stage.lockedText
    }
}
