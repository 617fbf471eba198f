/*
 * Drives a single-choice category list. selectedPosition marks the highlighted row, and
 * bindBinding draws that row in the tomo_x font and all others in tomo_r. A click moves the
 * selection, refreshes only the old and the new row, and then reports the category and its index
 * through onItemSelected. New data resets the selection to the first row.
 */
package com.solnevik.tomo.view.shop

import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as setOnClick
import com.mc.fastkit.ext.setPaddingBottom
import com.mc.fastkit.ext.setPaddingTop
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.FurnitureTypes
import com.solnevik.tomo.databinding.ItemShopCategoryBinding
import androidx.core.content.res.ResourcesCompat
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class CategoryAdapter : BaseAdapterViewBinding<FurnitureTypes, ItemShopCategoryBinding>() {

    /**
     * Receives the clicked category and its list index, and only when the selection actually
     * changes.
     */
    private var onItemSelected: ((FurnitureTypes, Int) -> Unit)? = null

    // 记录当前选中的 index
    private var selectedPosition: Int = 0

    /**
     * 当有新的数据传入时，重置选中状态为第一个
     */
    override fun setData(list: List<FurnitureTypes>) {
        // Reset before super.setData so that the rebind it triggers already highlights index 0.
        selectedPosition = 0
        super.setData(list)
    }

    /**
     * 主动刷新列表
     */
    private fun onItemClick(position: Int, types: FurnitureTypes) {
        // Tapping the row that is already selected neither refreshes rows nor fires the callback.
        if (selectedPosition == position) return
        val preSelectedPosition = selectedPosition
        selectedPosition = position
        // NO_POSITION is -1, so only a real index is refreshed here.
        if (preSelectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(preSelectedPosition)
        }
        notifyItemChanged(selectedPosition)
        onItemSelected?.invoke(types, position)
    }

    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemShopCategoryBinding,
        bean: FurnitureTypes,
        i: Int
    ) {
        // The selected flag set here also picks the font below.
        viewBind.tvCategory.setSelected(selectedPosition == i)
        if (viewBind.tvCategory.isSelected()) {
            viewBind.tvCategory.typeface = ResourcesCompat.getFont(viewBind.root.context, R.font.tomo_x)
        } else {
            viewBind.tvCategory.typeface = ResourcesCompat.getFont(viewBind.root.context, R.font.tomo_r)
        }

        // 设置第一个和最后一个的样式
        viewBind.root.setPaddingTop(if (i == 0) 16.dpi else 0.dpi)
        viewBind.root.setPaddingBottom(if (i == getData().size - 1) 16.dpi else 0.dpi)

        // 设置内容
        viewBind.tvCategory.text = bean.name

        // The index captured is the one from this bind; the rebind after each notifyItemChanged
        // refreshes it.
        viewBind.root.setOnClick {
            onItemClick(i, bean)
        }

    }

    fun setOnItemSelected(onItemSelected: ((FurnitureTypes, Int) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    fun getOnItemSelected(): ((FurnitureTypes, Int) -> Unit)? {
        return onItemSelected
    }
}
