/*
 * Shows a list of coffee prices where only one row can be chosen. selectedPosition is shared by
 * binding and clicks: a click stores the new index, rebinds the new row and the old one so the
 * highlight moves, then reports the item. setData clears the selection.
 */
package com.solnevik.tomo.pages.formation.dialog

import androidx.core.view.isGone
import com.mc.fastkit.ext.*
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.CoffeePrice
import com.solnevik.tomo.databinding.ItemCoffeePriceBinding
import com.solnevik.tomo.ext.*
import com.mc.fastkit.widget.ImageRequest.load as loadImage

class MenuAdapter : BaseAdapterViewBinding<CoffeePrice, ItemCoffeePriceBinding>() {


    var onItemSelected: ((CoffeePrice) -> Unit)? = null

    /**
     * -1 means no row is selected.
     */
    var selectedPosition = -1

    val selectedItem: CoffeePrice?
        get() = if (selectedPosition !in 0 until items.size) {
            null
        } else {
            items[selectedPosition]
        }

    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemCoffeePriceBinding,
        bean: CoffeePrice,
        i: Int
    ) {
        // Row appearance comes only from comparing selectedPosition with i, so a row's highlight
        // changes only when that row is rebound.
        viewBind.itemRoot.isSelected = (selectedPosition == i)
        viewBind.selectIcon.isGone = (selectedPosition != i)
        viewBind.coffeeImg.setBackgroundColor(
            (if (selectedPosition == i) viewBind.root.color(R.color.color_FFD942) else viewBind.root.color(R.color.color_FFE3BA)))
        viewBind.coffeeName.text = bean.name
        viewBind.coffeePrice.text = bean.price.toString()
        viewBind.coffeeImg.loadImage(bean.pic)
        viewBind.root.singleClick {
            // Example: row 2 is selected and row 5 is tapped, so prevPos is 2, the position
            // becomes 5, and rows 5 and 2 are rebound.
            val prevPos = selectedPosition
            selectedPosition = i
            notifyItemChanged(i)
            if (prevPos != -1) {
                notifyItemChanged(prevPos)
            }

            onItemSelected?.invoke(bean)

        }
    }

    override fun setData(list: List<CoffeePrice>) {
        super.setData(list)
        // The selection is cleared because the old index would point at a different item in the
        // new list.
        selectedPosition = -1
    }

}
