/*
 * Binds one row of the mood picker. The icon set follows the user's sex through CoinManager, and
 * the colour flag is tinted with the mood's colour.
 */
package com.solnevik.tomo.pages.diaryV2

import android.graphics.PorterDuff
import android.view.View
import binder.ItemBinder
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.databinding.ItemMoodSelectBinding
import com.solnevik.tomo.manager.CoinManager

/** A mood to pick when writing: the user's icon of it, its name and colour, and whether it is picked. */
class MoodOptionBinder : ItemBinder<MoodOption>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_mood_select

    override fun onBind(viewHolder: CommonViewHolder, data: MoodOption) {
        val binding = ItemMoodSelectBinding.bind(viewHolder.view)
        binding.icon.setImageResource(data.getIconRes(CoinManager.instance.useSelfAltIcon()))
        binding.tvMoodName.text = data.name
        // SRC_IN paints the mood colour over the flag's shape and keeps the shape's alpha.
        binding.ivColorFlag.setColorFilter(data.color, PorterDuff.Mode.SRC_IN)
        // INVISIBLE rather than GONE keeps the row the same size whether or not it is picked.
        binding.ivSelectFlag.visibility = if (data.selected) View.VISIBLE else View.INVISIBLE
    }
}
