/*
 * Shell stage card: it inflates its layout into itself, and updateStage shows the stage content
 * when the stage is unlocked, or the nested locked card otherwise.
 */
package com.solnevik.tomo.pages.growth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solnevik.tomo.databinding.ItemGrowthHandbookShellCardBinding
import model.GrowthStage

class GrowthHandbookShellCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ItemGrowthHandbookShellCardBinding =
        ItemGrowthHandbookShellCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun updateStage(stage: GrowthStage, unlocked: Boolean) {
        binding.stageContent.isGone = !unlocked
        binding.viewLockedCard.isVisible = !unlocked
        // The locked card is filled only while it is shown, so an unlocked call leaves whatever
        // text it held from an earlier locked call.
        if (!unlocked) {
            binding.viewLockedCard.bindStage(stage)
        }
    }
}
