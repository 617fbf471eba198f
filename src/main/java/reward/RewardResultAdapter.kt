/*
 * Fills one cell per reward. The background animation restarts on every bind, so it replays when a
 * cell is reused, and the image and name come from the reward item.
 */
package reward

import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.databinding.ItemDialogRewardBinding
import com.solnevik.tomo.dialog.RewardImageBinder
import com.solnevik.tomo.dialog.RewardItem

/** The rewards of RewardResultDialog when there are two or more, one per cell. */
class RewardResultAdapter : BaseAdapterViewBinding<RewardItem, ItemDialogRewardBinding>() {
    override fun bindBinding(holder: BaseAdapter.BaseViewHolder, binding: ItemDialogRewardBinding, item: RewardItem, position: Int) {
        binding.bg.playAnimation()
        RewardImageBinder.bind(binding.rewardImg, item)
        binding.rewardName.text = item.displayName()
    }
}
