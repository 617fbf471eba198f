package com.solnevik.tomo.dialog

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.solnevik.tomo.bean.RewardBean
import com.mc.fastkit.widget.ImageRequest.load as loadImage

/** One reward the result dialog shows: a server reward or a bundled picture with a name. */
sealed class RewardItem {
    data class RewardBeanItem(val bean: RewardBean) : RewardItem()
    data class ResourceItem(@DrawableRes val imageRes: Int, val name: String) : RewardItem()

    /** The label under the picture: a server reward shows name, "x", then count. */
    fun displayName(): String = when (this) {
        is RewardBeanItem -> "${bean.name}x${bean.num}"
        is ResourceItem -> name
    }
}

/** Puts a reward's picture into an image view. */
object RewardImageBinder {
    fun bind(view: ImageView, item: RewardItem) {
        when (item) {
            is RewardItem.RewardBeanItem -> view.loadImage(item.bean.pic)
            is RewardItem.ResourceItem -> view.setImageResource(item.imageRes)
        }
    }
}
