/*
 * Shows coffee ingredients in a list and tracks which ingredient ids the user has picked. A click
 * is turned down with a toast until coffeeAdded is true, when the id is already picked, or when
 * picks have reached maxCups. Otherwise the listener receives the image view and the item, and
 * then the id is recorded. setData clears both picks and coffeeAdded, so callers must set
 * coffeeAdded again after loading.
 */
package com.solnevik.tomo.pages.formation

import android.view.View
import androidx.core.view.isVisible
import com.mc.fastkit.ext.singleClick as setDebouncedOnClickListener
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.CoffeeMaterial
import com.solnevik.tomo.databinding.ItemCoffeeMaterialBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage

/**
 * 配料适配器
 */
class CoffeeMaterialAdapter :
    BaseAdapterViewBinding<CoffeeMaterial, ItemCoffeeMaterialBinding>() {

    //点击配料时回调（配料图片、配料）
    var listener: ((View, CoffeeMaterial) -> Unit)? = null

    //单杯，设置时最大配料数量变为1
    var singleCup = false
        set(value) {
            // Assigning true sets maxCups to 1; assigning false sets it back to 2.
            maxCups = if (value) 1 else 2
            field = value
        }

    //已选择的配料id
    val selectedIds = HashSet<Int>()

    //定义还有咖啡豆的状态
    var coffeeAdded = false

    //最大配料数量
    var maxCups = 2

    /**
     * Returns a new list, so callers cannot change selectedIds through it.
     */
    fun getSelectedIdList(): List<Int> = selectedIds.toList()

    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemCoffeeMaterialBinding,
        bean: CoffeeMaterial,
        i: Int,
    ) {
        viewBind.materialImg.loadImage(bean.pic)
        viewBind.materialName.text = bean.name
        viewBind.selectIcon.isVisible = selectedIds.contains(bean.id)
        // Both views take their state from selectedIds, so a rebind redraws them correctly.
        viewBind.imgRoot.isSelected = viewBind.selectIcon.isVisible

        viewBind.root.setDebouncedOnClickListener {
            //未选择咖啡豆
            if (!coffeeAdded) {
                toast(R.string.coffee_make_step_please_add_coffee)
                return@setDebouncedOnClickListener
            }
            //已选择该配料
            when {
                selectedIds.contains(bean.id) ->//不能再选择
                    toast(R.string.coffee_make_already_add)

                // For example, with maxCups 2 and ids {3, 5} picked, a third pick is turned down.
                selectedIds.size >= maxCups ->// 全部配料完成
                    toast(R.string.coffee_make_cup_full)

                else -> {//可以选择
                    // The listener runs before the id is added, so it still sees the old
                    // selection.
                    listener?.invoke(viewBind.materialImg, bean)
                    selectedIds.add(bean.id)
                }
            }
            // Runs on every branch, including the rejected ones.
            notifyItemChanged(i)
        }
    }

    override fun setData(list: List<CoffeeMaterial>) {
        selectedIds.clear()
        coffeeAdded = false
        super.setData(list)
    }
}
