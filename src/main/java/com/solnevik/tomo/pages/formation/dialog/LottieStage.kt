/*
 * Binds one blessing of the exam's blessing list to its row; onBind reads only the given item, so
 * the adapter can reuse rows freely.
 */
package com.solnevik.tomo.pages.formation.dialog

import binder.ItemBinder
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.bean.pet.PetExamBlessItem
import com.solnevik.tomo.databinding.ItemBlessingBinding

/** A blessing of the exam's blessing list: its picture and name; the chosen one shows its mark. */
class LottieStage : ItemBinder<PetExamBlessItem>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_blessing

    override fun onBind(viewHolder: CommonViewHolder, data: PetExamBlessItem) {
        val binding = ItemBlessingBinding.bind(viewHolder.itemView)
        binding.img.load(data.pic)
        binding.blessingTxt.text = data.name
        // INVISIBLE rather than GONE keeps the mark's space, so the row keeps its layout whether
        // or not it is chosen.
        binding.chooseIcon.visibility = if (data.isChoose) android.view.View.VISIBLE else android.view.View.INVISIBLE
        binding.root.isSelected = data.isChoose
    }
}
