/*
 * Shows the current user and a matched partner with their avatars, names and match date, then
 * plays a success animation. When the animation ends and a further 500 ms pass, the dialog closes.
 * If openHome is set, MainActivity is then started, and the hosting activity is finished when the
 * dialog stops.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import android.content.Intent
import com.mc.fastkit.ext.getActivity
import com.mc.fastkit.ext.toDate
import com.mc.fastkit.ext.toString
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.UserInfo
import com.solnevik.tomo.databinding.DialogMatchSuccessBinding
import com.solnevik.tomo.ext.doOnComplete
import com.solnevik.tomo.utils.CacheUtils

class MatchSuccessDialog(context: Context, private var friendInfo: UserInfo?) :
    BaseFrameDialog<DialogMatchSuccessBinding, MatchSuccessDialog>(context) {

    /** Whether the home opens after the animation; otherwise the dialog only closes. */
    private var openHome = true

    /** The pair is set later by [setMatchInfo]; [openHome] as above. */
    constructor(context: Context, openHome: Boolean) : this(context, null) {
        this.openHome = openHome
    }

    /** Shows the partner of [matchInfo]. */
    fun setMatchInfo(matchInfo: MatchInfo) = apply { friendInfo = matchInfo.otherUser }

    /**
     * Back presses and outside taps are ignored, so the end of the animation is the only way the
     * dialog closes.
     */
    override var isDismissOnBackPressed: Boolean = false
    override var isDismissOnTouchOutside: Boolean = false
    override var isImmersiveNavigationBar: Boolean = true

    private val user: User by lazy { CacheUtils.getUser() }

    override fun onCreated() {
        // friendInfo is null when setMatchInfo was not called; a null avatar and name are then
        // passed on as they are.
        ImageRequest.load(binding.ivFriendAvatar, friendInfo?.avatar)

        binding.tvFriendName.text = friendInfo?.nickname

        ImageRequest.load(binding.ivSelfAvatar, user.avatar)

        binding.tvSelfName.text = user.nickname

        // This needs the cached user to hold match info, or it throws. createAt is in seconds, so
        // multiplying by 1000 gives the milliseconds the date conversion needs.
        binding.tvTime.text = user.matchInfo!!.createAt.times(1000).toDate()
            .toString("yyyy年MM月dd日")

        binding.ivSuccess.playAnimation()

        binding.ivSuccess.doOnComplete {
            // 完成后进入主页面
            binding.root.postDelayed({
                dismiss(0)
                if (openHome) context.startActivity(Intent(context, MainActivity::class.java))
            }, 500)
        }
    }

    override fun onStop() {
        super.onStop()
        if (openHome) context.getActivity()?.finish()
    }
}
