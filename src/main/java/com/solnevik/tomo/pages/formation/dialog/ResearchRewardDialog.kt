/*
 * Shows research rewards in a non-scrolling grid inside the CloseDialog frame and passes them to
 * the caller on claim. setRewardBean fills the grid and sets the claim button from rewardStatus.
 * The claim button, wired in onCreated, hands this dialog and the adapter's current list to
 * onConfirmListener; onClaimClick does not dismiss the dialog itself.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.ResearchRewardBean
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.databinding.DialogResearchRewardBinding
import com.mc.fastkit.ext.dp2pxi
import com.solnevik.tomo.pages.common.CloseDialog
import com.solnevik.tomo.view.GridSpaceItemDecoration
import kotlin.math.min
import com.mc.fastkit.ext.app

/**
 * 学术研究奖励弹窗
 */
class ResearchRewardDialog(
    context: Context,
    val onConfirmListener: (BaseFrameDialog<*, *>, List<RewardBean>) -> Unit,
) : CloseDialog(context) {

    /**
     * Inflated on first access, and createContentView returns its root as the dialog's content.
     */
    val rewardBinding by lazy { DialogResearchRewardBinding.inflate(LayoutInflater.from(context)) }
    val rewardAdapter by lazy { RewardAdapter() }

    override fun createContentView(): View {
        return rewardBinding.root
    }

    override fun onCreated() {
        super.onCreated()
        this.rewardBinding.rvReward.adapter = rewardAdapter
        this.rewardBinding.btnClaim.onClick {
            this.onClaimClick(it)
        }
    }

    /**
     * 点击领取按钮
     *
     * @param it View
     */
    private fun onClaimClick(it: View) {
        onConfirmListener.invoke(this, rewardAdapter.getData())
    }

    /**
     * 绑定数据
     *
     * @param rewardBean ResearchRewardBean
     */
    fun setRewardBean(rewardBean: ResearchRewardBean) {
        rewardBean.list?.let { list ->
            if (rewardBinding.rvReward.itemDecorationCount > 0) {
                rewardBinding.rvReward.removeItemDecorationAt(0)
            }
            // Columns follow the reward count up to three: 2 rewards give 2 columns, and 5 give 3
            // columns over two rows.
            rewardBinding.rvReward.addItemDecoration(GridSpaceItemDecoration(min(list.size, 3), 0, dp2pxi(25)))
            rewardBinding.rvReward.layoutManager =
                object : GridLayoutManager(getDialogContext(), min(list.size, 3), RecyclerView.VERTICAL, false) {
                    // Scrolling is off in both directions, so the grid cannot be dragged inside
                    // the dialog.
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            rewardAdapter.setData(list)
        }
        // A null list leaves the previous grid as it is, but the button still updates. Only status
        // 1 enables the button and selects the label. Status 2 shows the already-claimed text, and
        // any other value, such as 0, shows the claim text on a disabled button.
        rewardBinding.btnClaim.isEnabled = rewardBean.rewardStatus == 1
        rewardBinding.tvConfirmText.isSelected = rewardBean.rewardStatus == 1
        rewardBinding.tvConfirmText.text = (
            when (rewardBean.rewardStatus) {
                2 -> app.getString(R.string.formation_research_reward_already_claim)
                else -> app.getString(R.string.formation_research_reward_claim)
            }
        )
    }
}
