/*
 * Binds an OrnamentCell to its row; the picked state comes from the cell, which is immutable, so
 * changing the pick takes new cells.
 */
package com.solnevik.tomo.pages.formation.dialog

import androidx.core.view.isVisible
import binder.ItemBinder
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.databinding.ItemOrnamentBinding

/** An ornament cell: its picture and name, with the mark when it is the picked one. */
class OrnamentItemBinder : ItemBinder<OrnamentCell>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_ornament

    override fun onBind(viewHolder: CommonViewHolder, data: OrnamentCell) {
        val binding = ItemOrnamentBinding.bind(viewHolder.view)
        binding.ivOrnamentPic.load(data.item.pic)
        binding.tvOrnamentName.text = data.item.name
        // Set on every bind, so a reused row drops a previous pick's mark.
        binding.ivSelected.isVisible = data.selected
    }
}
