/*
 * Fills one row of the bath progress list from a step. The row always uses one layout, and onBind
 * sets the text and icons and toggles the flag views from the step's state.
 */
package binder

import androidx.core.view.isVisible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.CommonViewHolder
import com.solnevik.tomo.bean.PetCleanStep
import com.solnevik.tomo.databinding.ItemPetCleanProgressBinding

/** A bath step in the progress row: its name, its icon (done or not), and flags for done and current. */
class PetCleanStepBinder : ItemBinder<PetCleanStep>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_pet_clean_progress

    override fun onBind(viewHolder: CommonViewHolder, data: PetCleanStep) {
        val binding = ItemPetCleanProgressBinding.bind(viewHolder.view)
        binding.tvText.text = data.name
        binding.imgCompleted.setImageResource(data.completedIcon)
        binding.imgNotCompleted.setImageResource(data.uncompletedIcon)
        // Both icon views get their image, but only one is shown, so the step's done flag alone
        // decides which image appears.
        binding.imgCompleted.isVisible = data.done
        binding.imgNotCompleted.isVisible = !data.done
        binding.ivCompletedFlag.isVisible = data.done
        binding.ivCurrentFlag.isVisible = data.current
    }
}
