/*
 * Binds each RewardBean to a cell of the research reward grid. The label joins name and num with a
 * bare "x", so name "Coin" with num 3 reads "Coinx3", and the image loads from pic.
 */
package com.solnevik.tomo.pages.formation.dialog

import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.databinding.ItemResearchRewardBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage

class RewardAdapter : BaseAdapterViewBinding<RewardBean, ItemResearchRewardBinding>() {
    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemResearchRewardBinding,
        bean: RewardBean,
        position: Int
    ) {
        viewBind.rewardName.text = bean.name + "x" + bean.num
        viewBind.rewardImg.loadImage(bean.pic)
    }
}
