/*
 * Binds each RewardBean to an item row, with a name-and-count label and the reward image loaded
 * from pic.
 */
package com.solnevik.tomo.pages.mail.dialog

import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.databinding.ItemMailRewardBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage

internal class MailRewardAdapter : BaseAdapterViewBinding<RewardBean, ItemMailRewardBinding>() {
    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemMailRewardBinding,
        bean: RewardBean,
        position: Int
    ) {
        // For example, a name of Gold with num 5 shows "Goldx5".
        viewBind.rewardName.text = "${bean.name}x${bean.num}"
        viewBind.rewardImg.loadImage(bean.pic)
    }
}
