/*
 * Shows the matched pair's two avatars and a hand-holding Lottie animation chosen from their sex
 * codes, plus an optional status line, in a header that opens SettingsActivity on tap. It draws
 * the user cached by CacheUtils once at construction. It then redraws through an observer on
 * UserManager's userData, registered in init and removed in onDetachedFromWindow. The status line
 * is set by callers through setLastState.
 */
package com.solnevik.tomo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ViewHomeAvatarBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.settings.SettingsActivity
import com.solnevik.tomo.utils.CacheUtils

/**
 * 首页用户信息头部
 */
class HomeAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewHomeAvatarBinding
    /**
     * Lazy so a single instance is shared, because removeObserver only detaches the exact object
     * that was passed to observeForever.
     */
    private val onUserChanged by lazy { UserChanged() }

    init {
        // Inflated before setAvatar runs, since setAvatar writes into the binding's views.
        binding = ViewHomeAvatarBinding.inflate(LayoutInflater.from(context), this, true)
        setAvatar(CacheUtils.getUser())
        UserManager.getInstance().userData.observeForever(onUserChanged)
        binding.root.singleClick {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    private inner class UserChanged : Observer<User> {
        override fun onChanged(user: User) {
            setAvatar(user)
        }
    }

    private fun setAvatar(user: User) {
        // Skips all image loading and animation setup once the hosting activity is finishing or
        // destroyed.
        if ((context as Activity).isDestroyed || (context as Activity).isFinishing) {
            return
        }
        with(ImageRequest) { binding.ivFriendAvatar.load(user.matchInfo?.otherUser?.avatar) }
        with(ImageRequest) { binding.ivSelfAvatar.load(user.matchInfo?.selfUser?.avatar) }

        val holdHands =
            when {
                user.matchInfo?.selfUser?.sex == 1 && user.matchInfo?.otherUser?.sex == 1 -> "settings/male_male.json"
                user.matchInfo?.selfUser?.sex == 1 && user.matchInfo?.otherUser?.sex == 2 -> "settings/female_male.json"
                user.matchInfo?.selfUser?.sex == 2 && user.matchInfo?.otherUser?.sex == 2 -> "settings/female_female.json"
                else -> "settings/male_female.json"
            }
        binding.lottieHomeLove.setAnimation(holdHands)
    }

    /**
     * 设置上次更新时间
     */
    fun setLastState(state: String?) {
        // Null or empty hides the text view entirely rather than showing a blank line.
        if (state.isNullOrEmpty()) {
            binding.tvHeadMissYou.gone()
        } else {
            binding.tvHeadMissYou.text = state
            binding.tvHeadMissYou.visible()
        }

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        UserManager.getInstance().userData.removeObserver(onUserChanged)
    }

}
