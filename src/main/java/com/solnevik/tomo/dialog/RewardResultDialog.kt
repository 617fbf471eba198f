/*
 * Displays rewards in a centered dialog, from either a list of RewardBean entries or a single
 * drawable and name. Both inputs become RewardItem values in items, which onCreated reads to pick
 * a layout. Several items go to a horizontal list backed by RewardResultAdapter. A single item
 * goes to an animated view sized by imageSize, backgroundSize and rewardScale. Tapping the root or
 * tvFurther closes the dialog.
 */
package com.solnevik.tomo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.databinding.DialogRewardResultBinding
import com.solnevik.tomo.view.GridSpaceItemDecoration
import reward.RewardResultAdapter
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class RewardResultDialog(
    context: Context,
    val rewards: List<RewardBean>,
    private val title: String? = null,
    private var imageSize: Int = 110.dpi,
    private var backgroundSize: Int = 180.dpi,
    private var rewardScale: Float = 1f,
) : BaseFrameDialog<DialogRewardResultBinding, RewardResultDialog>(context) {

    /**
     * Builds a one-item dialog from a drawable resource, passing an empty list so that the items
     * initializer starts out empty.
     */
    constructor(
        context: Context,
        title: String,
        @DrawableRes imageRes: Int,
        rewardName: String,
        imageSize: Int = 110.dpi,
        backgroundSize: Int = 180.dpi,
        rewardScale: Float = 1f,
    ) : this(
        context,
        emptyList(),
        title = title,
        imageSize = imageSize,
        backgroundSize = backgroundSize,
        rewardScale = rewardScale,
    ) {
        // Runs after the items initializer, so it replaces the empty list mapped from rewards with
        // this single resource item.
        items = listOf(RewardItem.ResourceItem(imageRes, rewardName))
    }

    private val adapter by lazy {
        RewardResultAdapter()
    }
    private var items: List<RewardItem> = rewards.map { RewardItem.RewardBeanItem(it) }

    override var contentGravity: Int = Gravity.CENTER

    override fun onCreated() {
        // There is nothing to show, for example when the rewards list is empty, so the dialog
        // closes at once and skips all binding.
        if (items.isEmpty()) {
            dismiss()
            return
        }
        title?.let { binding.title.setText(it) }
        if (items.size > 1) {
            binding.rewardList.visibility = View.VISIBLE
            binding.onceView.visibility = View.GONE
            // Horizontal scrolling is turned off, so the list shows only the items that fit across
            // the row.
            binding.rewardList.layoutManager = object : LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            ) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            binding.rewardList.addItemDecoration(GridSpaceItemDecoration(3, 0, 16.dpi))
            binding.rewardList.adapter = adapter
            adapter.setData(items)
        } else {
            // imageSize, backgroundSize and rewardScale take effect only on this single-item path.
            showOnceReward(items.first())
        }

        binding.root.onClick {
            dismiss()
        }

        binding.tvFurther.onClick {
            dismiss()
        }
    }

    private fun showOnceReward(item: RewardItem) {
        binding.rewardList.visibility = View.GONE
        binding.onceView.visibility = View.VISIBLE
        binding.bg.playAnimation()
        binding.rewardImg.layoutParams.width = imageSize
        binding.rewardImg.layoutParams.height = imageSize
        binding.bg.layoutParams.width = backgroundSize
        binding.bg.layoutParams.height = backgroundSize
        // Scale is applied on top of the layout size, so imageSize 110dp with rewardScale 1.5
        // draws at about 165dp without taking more layout space.
        binding.rewardImg.scaleX = rewardScale
        binding.rewardImg.scaleY = rewardScale
        binding.bg.scaleX = rewardScale
        binding.bg.scaleY = rewardScale
        RewardImageBinder.bind(binding.rewardImg, item)
        binding.rewardName.text = item.displayName()
    }
}
