/*
 * Shows one mail in a full-screen dialog. bind fills in the sender, title, date, HTML body, avatar
 * and reward section, then shows the dialog. For an unread mail it plays an opening animation,
 * waits 1200 ms, and scales the detail stage in from 0.7. For a read mail the stage appears at
 * once. While animating is true, backdrop taps, back presses and dismiss are all ignored. The
 * stored onAnimationEnd callback runs once the stage is fully shown. Claim taps are passed to
 * onClaimClick, and showClaimed lets the caller switch the button to its claimed state.
 */
package com.solnevik.tomo.pages.mail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.mail.MailInstance
import com.solnevik.tomo.databinding.DialogMailDetailBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.parseHtml
import com.solnevik.tomo.view.GridSpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.app

/**
 * 邮件详情弹窗。
 *
 * 未读邮件进入时先播放打开邮件动效，动效结束后再展示详情内容；已读邮件直接展示。
 */
class MailDetailDialog(context: Context) : BaseFrameDialog<DialogMailDetailBinding, MailDetailDialog>(context) {

    /**
     * The locale is fixed, so the date's digits and separators do not change with the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    /**
     * bindListeners is called from both onCreated and bind. This flag keeps the listeners from
     * being set twice.
     */
    private var listenersBound = false
    /**
     * True from playAnimation until showStage's end action. While true, dismiss returns early and
     * back press is disabled.
     */
    private var animating = false
    /**
     * Set fresh by every bind. It is cleared on dismiss, so a callback from an earlier showing
     * cannot fire later.
     */
    private var onAnimationEnd: (() -> Unit)? = null

    private val rewardAdapter by lazy { MailRewardAdapter() }   // 邮件奖励列表

    override fun onCreated() {
        bgColor = 0
        setGravity(Gravity.CENTER)
        contentWidth = ViewGroup.LayoutParams.MATCH_PARENT
        contentHeight = ViewGroup.LayoutParams.MATCH_PARENT
        setDismissOnBackPressed(true)
        setDismissOnTouchOutside(false)
        binding.rewardList.adapter = rewardAdapter
        // Rewards are laid out in one horizontal row with scrolling turned off, so the row cannot
        // be swiped.
        binding.rewardList.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        bindListeners()
    }

    private fun bindListeners() {
        if (listenersBound) return
        listenersBound = true
        binding.mailDetailRoot.setOnClickListener {
            if (!animating) dismiss()
        }
        // The empty listener makes the text container clickable, so it consumes its own taps
        // instead of acting like a backdrop tap.
        binding.mailTextContainer.setOnClickListener { }
        binding.svContent.setOnScrollChangeListener {_,_,_,_,_ ->
            updateScrollMasks()
        }
    }

    /**
     * The title is trimmed and wrapped in 《》 unless both marks are already there. For example, "
     * Hi " becomes "《Hi》", "《Hi》" stays as it is, and "《Hi" becomes "《《Hi》".
     */
    private fun wrapTitle(title: String): String {
        val clean = title.trim()
        return if (clean.startsWith("《") && clean.endsWith("》")) clean else "《$clean》"
    }

    private fun loadAvatar(url: String) {
        val source = url.trim()
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            binding.ivDetailAvatar.setImageResource(R.drawable.mail_preview_avatar_default)
            return
        }
        binding.ivDetailAvatar.loadImage(source)
    }

    /**
     * 显示邮件详情，未读时播放打开动效。
     */
    fun bind(mail: MailInstance, onComplete: (() -> Unit)? = null) {
        // The callback is stored before playAnimation or showStageImmediately run, because both of
        // them read it.
        onAnimationEnd = onComplete
        bindListeners()

        binding.tvSenderName.text = mail.sender //发件人昵称
        binding.tvTitle.text = wrapTitle(mail.title) //邮件标题（包裹书名号）
        // createTimeSeconds is multiplied by 1000 because Date expects milliseconds.
        binding.tvCreateDate.text = dateFormat.format(Date(mail.createTimeSeconds * 1000L))  //邮件创建日期
        binding.tvContent.text = parseHtml(mail.content) //邮件正文
        loadAvatar(mail.senderAvatar)//加载发件人头像（非 http/https 地址时使用默认头像）
        binding.svContent.scrollTo(0, 0) //重置滚动位置

        show() //显示弹窗

        if (mail.isRead) showStageImmediately() //若邮件已读，直接显示动画末态
        else playAnimation() //否则播放打开邮件动效

        // This is posted so it runs after layout has measured the new text. Checked right away,
        // canScrollVertically would still reflect the previous content.
        binding.svContent.post { updateScrollMasks() }   //正文加载后根据滚动位置更新顶部/底部遮罩显隐

        val rewards = mail.rewards //获取邮件奖励列表
        if (rewards != null){
            //移除已存在的间距装饰，避免复用时残留上次的间距导致列数错乱
            if (binding.rewardList.itemDecorationCount > 0) {
                binding.rewardList.removeItemDecorationAt(0)
            }
            // The first argument is the reward count capped at 3. Five rewards give 3 and two give
            // 2.
            binding.rewardList.addItemDecoration(GridSpaceItemDecoration(min(rewards.size,3), 0, 19.dpi))
            binding.receiveView.show()
            binding.ivPin.show()
            if (!mail.isReceive){
                binding.claimBtn.isSelected = true
                binding.claimBtn.text = app.getString(R.string.formation_research_reward_claim)
            }else{
                showClaimed()
            }
            if (rewards.isNotEmpty()) rewardAdapter.setData(rewards)
            // The dialog does not change the button itself on tap. It only forwards the mail, and
            // showClaimed is the way to switch the button.
            binding.claimBtn.onClick {
                onClaimClick?.invoke(mail)
            }
        } else{
            binding.rewardList.hide()
            binding.claimBtn.hide()
        }


    }

    /**
     * One shared Runnable instance lets removeCallbacks find and cancel a pending reveal by
     * identity.
     */
    private val showStageRunnable = Runnable { showStage() }

    private fun playAnimation() {
        animating = true
        setDismissOnBackPressed(false)
        binding.mailDetailStage.visibility = View.GONE
        binding.ivAnimate.visibility = View.VISIBLE
        // Removing any earlier post before reposting means a bind during an animation cannot queue
        // two showStage calls.
        binding.ivAnimate.removeCallbacks(showStageRunnable)
        binding.ivAnimate.cancelAnimation()
        binding.ivAnimate.progress = 0f
        binding.ivAnimate.playAnimation()
        // The stage appears after a fixed 1200 ms, whatever the animation's real length. An unread
        // mail therefore reaches its callback about 1350 ms after bind.
        binding.ivAnimate.postDelayed(showStageRunnable, 1200)
    }

    private fun showStageImmediately() {
        binding.ivAnimate.removeCallbacks(showStageRunnable)
        binding.ivAnimate.cancelAnimation()
        binding.ivAnimate.visibility = View.GONE
        binding.mailDetailStage.animate().cancel()
        // Scale is reset to 1 because an interrupted showStage could have left the stage part-way
        // through its grow from 0.7.
        binding.mailDetailStage.scaleX = 1f
        binding.mailDetailStage.scaleY = 1f
        binding.mailDetailStage.visibility = View.VISIBLE
        animating = false
        setDismissOnBackPressed(true)
        onAnimationEnd?.invoke()
    }

    private fun showStage() {
        binding.mailDetailStage.animate().cancel()
        binding.mailDetailStage.scaleX = 0.7f
        binding.mailDetailStage.scaleY = 0.7f
        binding.mailDetailStage.visibility = View.VISIBLE
        // Grows the stage from 0.7 to full size over 150 ms. Only at the end does it unlock
        // dismissal and fire the callback.
        binding.mailDetailStage.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(150)
            .withEndAction {
                animating = false
                setDismissOnBackPressed(true)
                onAnimationEnd?.invoke()
            }
            .start()
    }

    /**
     * Close requests made during the animation are ignored rather than queued. Otherwise it
     * cancels the pending reveal and the animation before closing.
     */
    override fun dismiss(delay: Long) {
        if (animating) return
        binding.ivAnimate.removeCallbacks(showStageRunnable)
        binding.ivAnimate.cancelAnimation()
        onAnimationEnd = null
        super.dismiss(delay)
    }

    /**
     * 根据正文ScrollView滚动位置，分别显示顶部/底部遮罩（可上滑才显示上遮罩、可下滑才显示下遮罩）
     */
    private fun updateScrollMasks(){
        binding.topContentMask.isVisible = binding.svContent.canScrollVertically(-1)//可向上滚动（顶部未到头）
        binding.bottomContentMask.isVisible = binding.svContent.canScrollVertically(1)//可向下滚动（底部未到头）
    }

    /**
     * When this is left null, taps on the claim button do nothing.
     */
    var onClaimClick : ((MailInstance) -> Unit)? = null

    /**
     * 把按钮切为"已领取"态：取消选中 + "已领取" 文案
     */
    fun showClaimed(){
        binding.claimBtn.isSelected = false
        binding.claimBtn.text = app.getString(R.string.formation_research_reward_already_claim)
    }

}
