/*
 * Binds furniture product cells and runs the collector Lottie badge on highlighted items not yet
 * owned. collectorAnimations holds the badge views of attached holders: attaching adds and starts
 * a badge, while detaching or recycling removes and stops it. animationEnabled gates
 * startAnimation, so no badge plays until setAnimationEnabled(true). stopAllAnimations disables
 * playback and empties the set.
 */
package com.solnevik.tomo.view.shop

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.databinding.ItemShopProductBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.mc.fastkit.ext.app

class ShopAdapter : BaseAdapterViewBinding<FurnitureItem, ItemShopProductBinding>() {
    /**
     * Badge views of currently attached cells, so they can all be started or stopped at once.
     */
    private val collectorAnimations = mutableSetOf<LottieAnimationView>()
    private var animationEnabled: Boolean = false

    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemShopProductBinding,
        bean: FurnitureItem,
        i: Int
    ) {
        viewBind.tvLabel.text = bean.name

        // 先清空旧图片再加载
        viewBind.ivProduct.setImageResource(0)
        viewBind.ivProduct.loadImage(bean.tinyImg)
        // The tag and the collector badge are both shown only for highlighted items that are not
        // owned.
        viewBind.tag.visibility =
            if (bean.isHighlight && !bean.isHave) View.VISIBLE else View.GONE

        if (bean.isHighlight && !bean.isHave) {
            viewBind.collectorRoot.show()
            // startAnimation still checks animationEnabled and isShown, so this can end up only
            // resetting the badge.
            startAnimation(viewBind.collectorAnimation)
        } else {
            viewBind.collectorRoot.hide()
            stopAnimation(viewBind.collectorAnimation)
        }
        viewBind.tag.text = bean.tag
        viewBind.tvCoin.text = bean.price.toString()

        // roomHave shows both borders and the dressing label, but dressedTag itself is visible
        // only when isHave is true.
        viewBind.selectBorder1.visibility = if (bean.roomHave) View.VISIBLE else View.GONE
        viewBind.selectBorder2.visibility = if (bean.roomHave) View.VISIBLE else View.GONE
        if (bean.roomHave) {
            viewBind.dressedTag.text = app.getString(R.string.shop_dressing)
        } else {
            viewBind.dressedTag.text = app.getString(R.string.already_owned)
        }
        // 已拥有时隐藏价格，显示拥有标签
        if (bean.isHave) {
            viewBind.tvCoin.hide()
            viewBind.ivCoin.hide()
            viewBind.dressedTag.show()
        } else {
            viewBind.tvCoin.show()
            viewBind.ivCoin.show()
            viewBind.dressedTag.hide()
        }

    }

    override fun onViewAttachedToWindow(holder: BaseAdapter.BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bind wraps the existing item view without inflating anything.
        val binding = ItemShopProductBinding.bind(holder.itemView)
        // Added for every attached cell; on cells whose badge root is hidden, isShown is false and
        // startAnimation just resets the badge.
        collectorAnimations.add(binding.collectorAnimation)
        startAnimation(binding.collectorAnimation)
    }

    override fun onViewDetachedFromWindow(holder: BaseAdapter.BaseViewHolder) {
        val binding = ItemShopProductBinding.bind(holder.itemView)
        collectorAnimations.remove(binding.collectorAnimation)
        stopAnimation(binding.collectorAnimation)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseAdapter.BaseViewHolder) {
        val binding = ItemShopProductBinding.bind(holder.itemView)
        collectorAnimations.remove(binding.collectorAnimation)
        stopAnimation(binding.collectorAnimation)
        super.onViewRecycled(holder)
    }

    /**
     * After clearing, cells that are already attached are not restarted by setAnimationEnabled
     * until they are attached again.
     */
    fun stopAllAnimations() {
        animationEnabled = false
        collectorAnimations.forEach { animation -> stopAnimation(animation) }
        collectorAnimations.clear()
    }

    fun setAnimationEnabled(enabled: Boolean) {
        // Calls that leave the value unchanged do nothing. With false, the loop below calls
        // startAnimation, which now stops and resets each badge.
        if (animationEnabled == enabled) return
        animationEnabled = enabled
        collectorAnimations.forEach { animation -> startAnimation(animation) }
    }

    /**
     * Progress is reset to 0 so that a stopped badge rests on its first frame.
     */
    fun stopAnimation(view: LottieAnimationView) {
        view.cancelAnimation()
        view.progress = 0f
    }

    fun startAnimation(view: LottieAnimationView) {
        // isShown is false when the view or any ancestor is not visible or not attached to a
        // window.
        if (!animationEnabled || !view.isShown) {
            stopAnimation(view)
            return
        }
        // Skipped while already running, so repeated binds do not restart the badge from the
        // start.
        if (!view.isAnimating) {
            view.playAnimation()
        }
    }
}
