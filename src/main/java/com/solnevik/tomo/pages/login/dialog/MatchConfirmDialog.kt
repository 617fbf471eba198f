/*
 * Shows the matched friend's avatar and nickname beside the current user's. Cancel closes this
 * dialog and reopens MatchDialog. Confirm asks UserManager to confirm the match in a coroutine,
 * and on success sends a match-success command through ImHelper and opens MatchSuccessDialog.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.UserInfo
import com.solnevik.tomo.databinding.DialogMatchConfirmBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.im.ImHelper
import kotlinx.coroutines.launch

/**
 * 匹配结果弹窗（确定或取消）
 *
 */
class MatchConfirmDialog(context: Context, private val friendInfo: UserInfo) :
    BaseFrameDialog<DialogMatchConfirmBinding, MatchConfirmDialog>(context) {

    /**
     * Back press and outside touches are set not to dismiss, so the user must pick one of the two
     * buttons.
     */
    override var isDismissOnBackPressed = false
    override var isDismissOnTouchOutside = false
    override var isImmersiveNavigationBar = true

    /**
     * Read from the cache on first use in onCreated.
     */
    private val user by lazy { CacheUtils.user }

    override fun onCreated() {
        ImageRequest.load(
            binding.ivFriendAvatar,
            friendInfo.avatar
        )
        binding.tvFriendName.text = friendInfo.nickname

        ImageRequest.load(
            binding.ivSelfAvatar,
            user.avatar
        )
        binding.tvSelfName.text = user.nickname

        binding.tvCancel.singleClick {
            dismiss()
            MatchDialog(context, false).show()
        }
        binding.tvConfirm.singleClick {
            matchConfirm()
        }
    }

    private fun matchConfirm() {
        lifecycleScope.launch {
            val confirm = UserManager.instance.matchConfirm(friendInfo.userId)
            // On a false result nothing happens and this dialog stays open for another try.
            if (confirm) {
                ImHelper.cmdSender.sendMatchSuccess()
                MatchSuccessDialog(context, friendInfo).show()
            }
        }
    }

}
