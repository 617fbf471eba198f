/*
 * Shows a weekly check-in grid and, once the dialog is shown, claims today's reward, plays a stamp
 * animation and opens a reward dialog. updateBinding must run before show: it stores the list that
 * tryClaimToday reads, fills the adapter and sets the speech text and the match button. On show,
 * tryClaimToday calls mainModel.claimToday. On success it adds the current user to today's item,
 * aligns and plays the stamp animation over that item's seal view, refreshes the item halfway
 * through and then shows RewardResultDialog.
 */
package com.solnevik.tomo.pages.signin.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.singleClick as setOnClick
import com.mc.fastkit.ext.setTopMargin
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.mc.fastkit.dialog.XDialog
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.bean.signin.WeeklyCheckinItemDto
import com.solnevik.tomo.bean.signin.WeeklyCheckinListDto
import com.solnevik.tomo.databinding.DialogDailyCheckBinding
import com.solnevik.tomo.dialog.RewardResultDialog
import com.solnevik.tomo.ext.applyTextStyle
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.ext.color as colorRes
import com.solnevik.tomo.ext.doOnComplete
import com.mc.fastkit.ext.statusBarHeight
import com.solnevik.tomo.model.MainModel
import com.solnevik.tomo.pages.login.dialog.MatchDialog
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.app

/**
 * Holds the latest check-in list in signinList, which updateBinding sets and tryClaimToday reads.
 */
class DailyCheckDialog(context: Context, val mainModel: MainModel) :
    BaseFrameDialog<DialogDailyCheckBinding, DailyCheckDialog>(context) {

    /**
     * While this is null, tryClaimToday returns at once and does nothing.
     */
    private var signinList: WeeklyCheckinListDto? = null
    val adapter by lazy {
        DailyAdapter()
    }

    override fun onCreated() {
        binding.root.setOnClick {
            // Tapping outside dismisses only after the claim flow has revealed the close button.
            if (binding.closeBtn.isVisible) {
                dismiss()
            }
        }

        // 基准线上边距：状态栏高度 + dp2pxi(104)
        binding.baseLine.setTopMargin(context.statusBarHeight + dp2pxi(104))

        // 设置3列网格布局管理器
        binding.rewardGrid.layoutManager = object : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
            // Both scroll directions are off, so the grid shows every item at a fixed size.
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The first six positions take one of three columns each, forming two rows of
                // three; any later position, such as position 6, spans a whole row.
                override fun getSpanSize(position: Int) = if (position < 6) 1 else 3
            }
        }
        // Only the columns get spacing, 8dp between them; rows get none.
        binding.rewardGrid.addItemDecoration(
            com.solnevik.tomo.view.GridSpaceItemDecoration(
                mSpanCount = 3,
                mRowSpacing = dp2pxi(0),
                mColumnSpacing = dp2pxi(8)
            )
        )
        binding.rewardGrid.adapter = adapter

        // 关闭按钮点击事件
        binding.closeBtn.setOnClick {
            dismiss()
        }

        binding.btnMatch.setOnClick {
            // 显示 MatchDialog
            MatchDialog(context, false).show()
        }

        // 调接口签到，成功后播动画
        setOnShowListener(object : XDialog.OnShowListener {
            // The claim attempt runs on every show, not only the first.
            override fun onShow(dialog: XDialog<*>) = tryClaimToday()
        })

        // 设置标题样式
        val titleView = binding.dailyCheckTitle
        titleView.applyTextStyle()
    }

    val partnerCallText: String
        get() = app.getString(R.string.weekly_signin_call_partner)

    /** 对齐动画起点到指定「参照素材」的中心 */
    fun alignViewAfterLayout(animView: View, targetView: View) {
        // Posting defers the measurement until after layout, so screen locations and sizes are
        // valid.
        animView.post {
            // 先清掉上次残留的位移，保证每次都基于初始状态重新计算
            animView.translationX = 0f
            animView.translationY = 0f

            // 获取屏幕绝对坐标
            val animLocation   = IntArray(2).also { animView.getLocationOnScreen(it) }
            val targetLocation = IntArray(2).also { targetView.getLocationOnScreen(it) }

            val targetCenterX = targetLocation[0] + targetView.width / 2f
            val targetCenterY = targetLocation[1] + targetView.height / 2f
            val animCenterX   = animLocation[0]   + animView.width / 2f
            val animCenterY   = animLocation[1]   + animView.height / 2f

            // Example: a target at x=100 with width 40 has center 120; an anim view at x=50 with
            // width 200 has center 150; translationX becomes -30.
            animView.translationX = targetCenterX - animCenterX
            animView.translationY = targetCenterY - animCenterY
        }
    }

    /**
     * 今天未签则调接口签到，成功后播盖章动画；
     * 已签或没有今天的数据则直接显示关闭按钮。
     */
    fun tryClaimToday() {
        val signinListData = signinList ?: return

        // 使用 Pair 结构同时返回 index 和 bean
        val (todayIndex, todayBean) = signinListData.getTodayIndexAndBean()

        // If today is already signed or there is no item for today, only the close button is shown
        // and nothing is claimed.
        val alreadyHasUser = signinListData.todaySign()

        if (alreadyHasUser || todayBean == null) {
            binding.closeBtn.show()
            return
        }

        // 调接口，成功后再播动画
        mainModel.claimToday(todayBean.id) { success ->
            binding.closeBtn.show()
            if (success) {
                val userId = CacheUtils.userId
                // A new list is built from the existing ids plus the current user, so later size
                // checks and buildSpeechText see the claim; an id already present is not removed
                // first.
                val users = ArrayList<Long>()
                todayBean.checkinUserIds?.let { users.addAll(it) }
                users.add(userId)
                todayBean.checkinUserIds = users

                playStampAnimation(todayIndex) {
                    // The partner text replaces the speech only for a non-single user when today's
                    // list holds exactly two ids after the append.
                    if (!CacheUtils.user.isSinglePerson && todayBean.checkinUserIds?.size == 2) {
                        binding.speechTxt.text = partnerCallText
                    }
                    // 动画结束后展示领取弹窗
                    showRewardResult(todayBean)
                }
            }
        }
    }

    fun updateBinding(dto: WeeklyCheckinListDto) {
        signinList = dto

        // With a null checkinList, the adapter and speech text stay unchanged, but signinList is
        // still replaced.
        dto.checkinList?.let { checkinList ->
            adapter.setData(checkinList)

            val (_, todayBean) = dto.getTodayIndexAndBean()
            val nextBean = dto.getNextBean()

            // The speech text is only set when both today's item and the next item exist.
            if (todayBean != null && nextBean != null) {
                updateSpeechAndButton(todayBean, nextBean)
            }
        }


    }

    fun updateSpeechAndButton(todayBean: WeeklyCheckinItemDto, nextBean: WeeklyCheckinItemDto) {

        // The match button is shown only to single users.
        if (CacheUtils.user.isSinglePerson) {
            binding.btnMatch.show()
        } else {
            binding.btnMatch.hide()

        }


        binding.speechTxt.text = buildSpeechText(todayBean, nextBean)
    }

    fun buildSpeechText(todayBean: WeeklyCheckinItemDto, nextBean: WeeklyCheckinItemDto): CharSequence {
        return if (CacheUtils.user.isSinglePerson) {
            val highlight = app.getString(R.string.weekly_signin_single2)
            val full = app.getString(R.string.weekly_signin_single) + highlight + app.getString(R.string.weekly_signin_single3)

            full.highlight(highlight, context.colorRes(R.color.colorBrand))
        } else {
            // A non-empty result means the current user has already checked in today, so
            // tomorrow's reward is shown; otherwise today's. Example: rewardName "Coin" with
            // rewardNum 5 gives the highlighted text "Coinx5".
            val users = todayBean.checkinUserIds?.filter { it == CacheUtils.userId }
            // 明天的奖励
            if (users != null && users.isNotEmpty()) {
                app.getString(R.string.weekly_signin_tomorrow, "${nextBean.rewardName}x${nextBean.rewardNum}").highlight(
                    "${nextBean.rewardName}x${nextBean.rewardNum}",
                    context.colorRes(R.color.color_weekly_reward_accent),
                )
            } else {
                // 今天的奖励
                app.getString(R.string.weekly_signin_welcome, "${todayBean.rewardName}x${todayBean.rewardNum}").highlight(
                    "${todayBean.rewardName}x${todayBean.rewardNum}",
                    context.colorRes(R.color.color_weekly_reward_accent),
                )
            }
        }

    }

    fun showRewardResult(todayBean: WeeklyCheckinItemDto) {
        val rewardBeans = ArrayList<RewardBean>()
        // The dialog gets a one-item list; a null name or icon becomes an empty string.
        rewardBeans.add(
            RewardBean(
                id = todayBean.id,
                name = todayBean.rewardName ?: "",
                num = todayBean.rewardNum,
                pic = todayBean.rewardIcon ?: ""
            )
        )

        RewardResultDialog(context,  rewardBeans).show()


    }

    fun playStampAnimation(index: Int, onFinish: () -> Unit) {
        // The update listener fires on every frame, so this flag limits the item refresh to one
        // call per run.
        var isFirst = true

        // 找到 RecyclerView 的 LayoutManager
        val layoutManager = binding.rewardGrid.layoutManager as? GridLayoutManager ?: return

        // 找到当前签到item的视图（根据position）
        val targetView = layoutManager.findViewByPosition(index) ?: return

        // targetView 是 item 布局，需要找到内部的 seal 视图
        val sealView = targetView.findViewById<View>(R.id.seal)
            ?: return

        binding.stampLottie.show()
        binding.stampLightLottie.show()

        // Alignment is posted and applied after layout, while playback starts immediately below.
        alignViewAfterLayout(binding.stampLottie, sealView)
        alignViewAfterLayout(binding.stampLightLottie, sealView)
        binding.stampLottie.playAnimation()
        binding.stampLightLottie.playAnimation()
        binding.stampLottie.addAnimatorUpdateListener {
            // 当动画进度过半时，刷新该 item
            if (it.animatedFraction >= 0.5f && isFirst) {

                // 调用 adapter 更新 UI
                adapter.notifyItemChanged(index)

                isFirst = false
            }
        }
        // On completion both animation views are hidden before onFinish runs.
        binding.stampLottie.doOnComplete {

            binding.stampLottie.hide()
            binding.stampLightLottie.hide()

            onFinish()

        }
    }
}
