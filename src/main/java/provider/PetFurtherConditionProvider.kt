/*
 * Binds each condition to one of two row layouts, picked by whether its type is the tuition type.
 * Both rows show the text and a finished mark; education rows also show the count, while the
 * tuition row hides its pay button once it is done.
 */
package provider

import androidx.core.view.isVisible
import binder.ItemProvider
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.bean.PetFurtherConditions
import com.solnevik.tomo.databinding.ItemPetFurtherEducationBinding
import com.solnevik.tomo.databinding.ItemPetFurtherTuitionBinding

/**
 * The conditions of a grade-up: a row of progress ("finished/limit") each, and for the tuition
 * (view type 1) a row with its pay button while it is unpaid.
 */
class PetFurtherConditionProvider : ItemProvider<PetFurtherConditions>() {

    override fun getItemViewType(data: PetFurtherConditions) = if (data.type == TYPE_TUITION) 1 else 0

    override fun getLayoutId(viewType: Int) =
        if (viewType == 1) R.layout.item_pet_further_tuition else R.layout.item_pet_further_education

    override fun onBind(viewHolder: CommonViewHolder, data: PetFurtherConditions) {
        // Done when the count reaches the limit or passes it: 3/3 and 4/3 both count as finished,
        // 2/3 does not.
        val finished = data.finishNum >= data.limitNum
        if (data.type == TYPE_TUITION) {
            // Rows are recycled, so every visibility is set on each bind, whichever way it goes.
            val binding = ItemPetFurtherTuitionBinding.bind(viewHolder.itemView)
            binding.content.text = data.content
            binding.finishIcon.isVisible = finished
            binding.payBtn.isVisible = !finished
        } else {
            val binding = ItemPetFurtherEducationBinding.bind(viewHolder.itemView)
            binding.content.text = data.content
            binding.tvNum.text = "${data.finishNum}/${data.limitNum}"
            binding.finishIcon.isVisible = finished
        }
    }

    companion object {
        /** The condition type of the tuition. */
        const val TYPE_TUITION = 5
    }
}
