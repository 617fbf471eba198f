/*
 * Binds one class of the class choice list to its row view: the adapter takes the row layout from
 * getLayoutId, then calls onBind for each item, which reads only the bean and keeps no state
 * between calls.
 */
package com.solnevik.tomo.pages.formation.dialog

import binder.ItemBinder
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.bean.PetStudyClassBean
import com.solnevik.tomo.databinding.ItemClassChooseBinding

/** A class of the class choice: its name, the energy it costs and the attribute it raises; the chosen one is selected. */
class ClassItemHolder : ItemBinder<PetStudyClassBean>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_class_choose

    override fun onBind(viewHolder: CommonViewHolder, data: PetStudyClassBean) {
        val binding = ItemClassChooseBinding.bind(viewHolder.itemView)
        // Set on every bind, so a reused row never keeps a previous class's selection.
        binding.root.isSelected = data.isChoose
        binding.className.text = data.courseName
        // Cost is shown with a minus and gain with a plus, e.g. energyLimit 5 shows -5.
        binding.energyNum.text = "-${data.energyLimit}"
        binding.attributeUpNum.text = "+${data.effectNum}"
        // effect types as PetStudyInfo counts them: 1 sport, 2 art, 3 culture
        binding.attributeIcon.setImageResource(
            when (data.effectType) {
                1 -> R.drawable.ic_formation_sports
                2 -> R.drawable.ic_formation_art
                else -> R.drawable.ic_formation_culture
            }
        )
    }
}
