/*
 * Shows a matched pair of users on the settings screen, with each user's avatar and name and an
 * animation chosen from both users' sex values. Rendering runs once from the cached user in
 * onCreated, and again each time UserManager's user data emits, so both paths go through
 * showUserInfo. Taps open other screens, and sign-out first asks for confirmation in a dialog,
 * then resets UserManager and exits to login.
 */
package com.solnevik.tomo.pages.settings

import android.content.Intent
import android.os.Bundle
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.widget.ActivityStack
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ActivitySettingsBinding
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.utils.CacheUtils

class SettingsActivity : BaseFrameActivity<ActivitySettingsBinding>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        showUserInfo(CacheUtils.getUser())
        binding.ivBack.singleClick {
            finish()
        }
        binding.lvAbout.singleClick {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        binding.ivSelfAvatar.singleClick {
            startActivity(Intent(this, OurInfoActivity::class.java))
        }
        binding.ivFriendAvatar.singleClick {
            startActivity(Intent(this, OurInfoActivity::class.java))
        }
        binding.tvSignOut.singleClick {
            signOut()
        }
        binding.tvLogout.singleClick {
            startActivity(Intent(this, LogoutActivity::class.java))
        }
    }

    override fun observeData() {
        UserManager.getInstance().userData.observe(this) {
            showUserInfo(it!!)
        }
    }

    private fun showUserInfo(user: User) {

        // A user without match info closes the screen and skips all binding, because every view
        // below reads from the matched pair.
        val matchInfo = user.matchInfo ?: run {
            finish()
            return
        }
        val mySex = matchInfo.selfUser?.sex
        val otherSex = matchInfo.otherUser?.sex
        binding.ivFriendAvatar.bindUserInfo(matchInfo.otherUser)
        ImageRequest.load(binding.ivFriendAvatar, matchInfo.otherUser.avatar)
        binding.tvFriendName.text = matchInfo.otherUser.nickname

        binding.ivSelfAvatar.bindUserInfo(matchInfo.selfUser)
        // The self avatar and name come from the top-level user. matchInfo.selfUser only feeds
        // bindUserInfo and the sex check.
        ImageRequest.load(binding.ivSelfAvatar, user.avatar)
        binding.tvSelfName.text = user.nickname

        // 1 = male, 2 = female
        binding.ivAnimate.setAnimation(
            when {
                // Branches are checked in order. Any pair not listed, including null or unknown
                // sex values, gets the last asset. For example, mySex 2 and otherSex 1 gives
                // male_female.json.
                mySex == 1 && otherSex == 1 -> "settings/male_male.json"
                mySex == 1 && otherSex == 2 -> "settings/female_male.json"
                mySex == 2 && otherSex == 2 -> "settings/female_female.json"
                else -> "settings/male_female.json"
            }
        )
    }

    private fun signOut() {
        // The negative button carries the confirm label, so the sign-out runs from the negative
        // listener. The positive button has no listener set here.
        ConfirmDialog(context)
            .setTitle(R.string.confirm_sign_out)
            .setNegative(R.string.confirm)
            .setPositive(R.string.think_again)
            .setOnNegativeClickListener {
                cleanCache()
            }.show()
    }

    private fun cleanCache() {
        UserManager.getInstance().reset()
        // Login is only opened while some activity is still on the stack. The reset above runs
        // either way.
        if (ActivityStack.instance.top != null) {
            LoginActivity.exit(context)
        }
    }
}
