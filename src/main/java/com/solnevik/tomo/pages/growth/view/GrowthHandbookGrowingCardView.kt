/*
 * Growing stage card that inflates its layout into itself and, whatever unlocked flag it receives,
 * shows the nested locked card filled with the stage's title and locked text.
 */
package com.solnevik.tomo.pages.growth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solnevik.tomo.databinding.ItemGrowthHandbookGrowingCardBinding
import model.GrowthStage

class GrowthHandbookGrowingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemGrowthHandbookGrowingCardBinding =
        ItemGrowthHandbookGrowingCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun updateStage(stage: GrowthStage, unlocked: Boolean) {
        // Visibility is set to shown on every call, because the unlocked parameter is not read
        // here.
        binding.viewLockedCard.isVisible = true
        binding.viewLockedCard.bindStage(stage)
    }
}
