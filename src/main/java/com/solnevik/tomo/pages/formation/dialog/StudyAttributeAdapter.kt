/*
 * Renders a mixed list: AttributeItem entries become icon, title and content rows, and plain Int
 * entries are treated as string resource ids shown in a tips row. getItemViewType picks the type
 * from the element's class, getLayoutId maps that type to a layout, and bindItem binds with the
 * matching view binding.
 */
package com.solnevik.tomo.pages.formation.dialog

import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.databinding.ItemDialogStudyAttributeBinding
import com.solnevik.tomo.databinding.ItemDialogStudyAttributeTipsBinding

class StudyAttributeAdapter : BaseAdapter<Any>() {
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_TIPS = 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_TIPS) {
            R.layout.item_dialog_study_attribute_tips
        } else {
            R.layout.item_dialog_study_attribute
        }
    }

    override fun bindItem(
        holder: BaseAdapter.BaseViewHolder,
        bean: Any,
        position: Int
    ) {
        if (bean is AttributeItem) {
            val itemBinding = ItemDialogStudyAttributeBinding.bind(holder.itemView)
            itemBinding.ivIcon.setImageResource(bean.iconRes)
            itemBinding.tvTitle.setText(bean.titleRes)
            itemBinding.tvContent.setText(bean.contentRes)
        } else if (bean is Int) {
            val itemBinding = ItemDialogStudyAttributeTipsBinding.bind(holder.itemView)
            itemBinding.tips.setText(bean)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any non-Int element gets the item layout, not only AttributeItem, but bindItem fills
        // that layout only for AttributeItem.
        return if (items[position] is Int) {
            VIEW_TYPE_TIPS
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
