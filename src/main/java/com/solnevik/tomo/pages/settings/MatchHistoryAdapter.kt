/*
 * Binds each RecoverPair into a pairing card. The pet stage chooses between the Spine skeleton
 * view and an animated icon, the start and end timestamps become a date range and a day count, and
 * the pet name and grade are shown highlighted. Avatars and sexes are adapter-wide rather than per
 * item: setAvatarInfo stores them once and every card uses them. The skeleton animation is loaded
 * each time a card is attached, using the atlas and data captured when the adapter was built.
 */
package com.solnevik.tomo.pages.settings

import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.adapter.BaseAdapter
import com.solnevik.tomo.base.adapter.BaseAdapterViewBinding
import com.solnevik.tomo.bean.RecoverPair
import com.solnevik.tomo.databinding.ItemMatchHistoryCardBinding
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.mc.fastkit.ext.color as resColor
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.TimeUtils
import com.mc.fastkit.ext.app

/**
 * 历史配对适配器
 */
class MatchHistoryAdapter : BaseAdapterViewBinding<RecoverPair, ItemMatchHistoryCardBinding>() {
    /**
     * These four fields hold their defaults until setAvatarInfo runs. The activity calls it before
     * setData.
     */
    private var selfAvatar = "" //自己的头像
    private var selfSex = 1  //自己性别
    private var otherAvatar = ""//对方的头像
    private var otherSex = 1 //对方的性别
    /**
     * Fetched once when the adapter is built. Its atlas and skeletonData are reused for every card
     * in onViewAttachedToWindow.
     */
    private val petSkeleton =
        PetManager.getInstance().getSkeletonDrawable()

    override fun bindBinding(
        holder: BaseAdapter.BaseViewHolder,
        viewBind: ItemMatchHistoryCardBinding,
        bean: RecoverPair,
        position: Int,
    ) {
        //阶段大于1时显示宠物形象，否则显示动画图标
        val petStage = bean.pairPet?.petStage ?: 1
        // A missing pet or stage counts as stage 1, so it takes the icon branch.
        if (petStage > 1) {
            viewBind.petView.show()
            viewBind.petIcon.hide()
            // The animation is stopped when the icon is hidden, because a recycled card may still
            // have it running.
            viewBind.petIcon.cancelAnimation()
            // The skin is chosen by the stage number as text, so stage 3 selects skin "3".
            viewBind.petView.setSkin("${petStage}")
        } else {
            // Invisible rather than gone, so the card keeps its layout space.
            viewBind.petView.invisible()
            viewBind.petIcon.show()
            viewBind.petIcon.playAnimation()
        }
        // 计算同居天数
        val validCreateAt = (bean.createAt ?: 0L) * 1000
        val validEndAt = (bean.endAt ?: 0L) * 1000
        // One is added to the gap from TimeUtils.getGapCount, so a gap of 0 shows as 1 day.
        val days =
            TimeUtils.getGapCount(
                validCreateAt,
                validEndAt
            ) + 1

        // 格式化日期显示
        viewBind.tvPeriod.text = app.getString(
            R.string.match_time_day,
            TimeUtils.milliToYearMonthDay2(validCreateAt),
            TimeUtils.milliToYearMonthDay2(validEndAt)
        )

        // 同居天数文本
        val fullText = "${
            app.getString(R.string.match_cohabitation_day)
        } ${app.getString(R.string.mach_ever_day_value, days)}"
        // Only the day-value part of the sentence is coloured.
        viewBind.tvDays.text = fullText.highlight(
            app.getString(R.string.mach_ever_day_value, days),
            app.resColor(R.color.color_ED8350)
        )
        //设置头像
        viewBind.ivAvatarSelf.loadImage(selfAvatar)
        viewBind.ivAvatarOther.loadImage(otherAvatar)
        viewBind.ivAvatarSelf.setSexStyle(selfSex)
        viewBind.ivAvatarOther.setSexStyle(otherSex)

        // With no pet, the name and grade views are left empty. An empty pet name also leaves the
        // name view empty.
        viewBind.tvMomo.text = ""
        // Cleared on every bind because holders are reused, and a pet-less card would otherwise
        // keep the previous card's name and grade.
        viewBind.tvGrade.text = ""
        bean.pairPet?.let {
            //设置宠物名称
            if (!it.petName.isNullOrEmpty()) {
                viewBind.tvMomo.text =
                    app.getString(R.string.match_history_pet_name, it.petName).highlight(
                        it.petName ?: "", app.resColor(R.color.color_ED8350)
                    )
            }
            //等级信息
            if (!it.gradeName.isNullOrEmpty()) {
                viewBind.tvGrade.text =
                    app.getString(R.string.match_history_pet_grade, it.gradeName).highlight(
                        it.gradeName ?: "", app.resColor(R.color.color_ED8350)
                    )
            } else {
                // 没有等级名称时按阶段显示提示
                if (petStage > 1) {
                    // Without a grade name, stage above 1 shows the no-school hint and stage 1
                    // shows the no-shell hint.
                    viewBind.tvGrade.text = (app.getString(R.string.match_history_no_school))
                } else {
                    viewBind.tvGrade.text = (app.getString(R.string.match_history_no_shell))
                }
            }

        }

    }

    /**
     * Each attach builds a new AndroidSkeletonDrawable from the shared atlas and data and loads it
     * with the "kaixin" animation.
     */
    override fun onViewAttachedToWindow(holder: BaseAdapter.BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = ItemMatchHistoryCardBinding.bind(holder.itemView)
        binding.petView.loadFromDrawable(
            AndroidSkeletonDrawable(
                petSkeleton.atlas, petSkeleton.skeletonData
            ),
            "kaixin",
        )
    }

    /**
     * 传入自己和对方的头像与性别信息
     */
    fun setAvatarInfo(
        selfAvatar: String,
        selfSex: Int,
        otherAvatar: String,
        otherSex: Int
    ) {
        // Only stores the values and does not notify the adapter, so cards already bound keep
        // their old avatars until they are rebound.
        this.selfAvatar = selfAvatar
        this.selfSex = selfSex
        this.otherAvatar = otherAvatar
        this.otherSex = otherSex
    }


}
