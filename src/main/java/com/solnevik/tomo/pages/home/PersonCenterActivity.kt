/*
 * Shows the personal center page by reusing the settings layout: it switches its own views on and
 * hides the settings-only ones. It binds the cached user at creation, then rebinds each time
 * CoinManager's user LiveData emits. The user field always holds the latest user, so the click
 * handlers read the current match state. With no match info, the top area opens OurInfoActivity
 * and the avatar opens MatchDialog; with match info, both show MatchSuccessDialog.
 */
package com.solnevik.tomo.pages.home

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.ActivitySettingsBinding
import com.solnevik.tomo.ext.bindRelation
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.login.dialog.MatchDialog
import com.solnevik.tomo.pages.login.dialog.MatchSuccessDialog
import com.solnevik.tomo.pages.settings.AboutActivity
import com.solnevik.tomo.pages.settings.OurInfoActivity
import com.solnevik.tomo.pages.settings.dialog.AccountCenterDialog
import com.solnevik.tomo.pages.settings.dialog.MusicEffectDialog
import com.solnevik.tomo.utils.TimeUtils
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import span.CustomTypefaceSpan
import java.util.Date

class PersonCenterActivity : BaseFrameActivity<ActivitySettingsBinding>() {

    var user: User? = null

    /**
     * The dialog is built on the first tap and the same instance is reused on every later tap.
     */
    val musicEffectDialog: MusicEffectDialog by lazy {
        MusicEffectDialog(this)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "个人中心")
        // The settings layout serves this page too: its own views show, the settings-only ones hide.
        with(binding) {
            listOf(titleBar.root, layoutTop, lvMusicOpen, lvPersonInfo, lvAccountCenter).forEach { it.visibility = View.VISIBLE }
            listOf(ivBack, ivAnimate, ivSelfAvatar, ivFriendAvatar, tvSelfName, tvFriendName, tvSignOut, tvLogout).forEach { it.visibility = View.GONE }
        }
        // The cached user can be null. In that case nothing is bound until the LiveData emits.
        val currentUser = CacheUtils.user
        user = currentUser
        currentUser?.let { bindUser(it) }
        binding.titleBar.setupTitleBar("") {
            finish()
        }
        binding.lvMusicOpen.onClick {
            musicEffectDialog.show()
        }
        binding.lvAbout.onClick {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        binding.lvPersonInfo.onClick {
            startActivity(Intent(this, OurInfoActivity::class.java))
        }
        binding.lvAccountCenter.onClick {
            AccountCenterDialog(this).show()
        }
        binding.layoutTop.onClick {
            if (user?.matchInfo == null) {
                startActivity(Intent(this, OurInfoActivity::class.java))
            } else {
                user?.let { resolvedUser ->
                    resolvedUser.matchInfo?.let { matchInfo ->
                        MatchSuccessDialog(this, false)
                            .setMatchInfo(matchInfo)
                            .show()
                    }
                }
            }
        }
        // 情侣头像点击事件:可以看到配对信息
        binding.relation.ivFemaleParentAvatar.onClick {
            if (user?.matchInfo == null) {
                MatchDialog(context, false).show()
            } else {
                user?.let { resolvedUser ->
                    resolvedUser.matchInfo?.let { matchInfo ->
                        MatchSuccessDialog(this, false)
                            .setMatchInfo(matchInfo)
                            .show()
                    }
                }
            }
        }
    }

    override fun observeData() {
        // Each emission first replaces the user field, so later taps act on the new match state,
        // and then rebinds the views.
        CoinManager.instance.userLiveData.observe(this) { value ->
            user = value
            bindUser(value!!)
        }
    }

    fun bindUser(user: User) {
        binding.relation.bindRelation(user, false)

        // When there is no match, the title shows the not-matched text and the number row is
        // hidden. The early return also leaves the pair id and date untouched.
        if (user.matchInfo == null) {
            binding.tvTitle.text = app.getString(R.string.mach_info_title_not_match)
            binding.layoutNumber.visibility = View.GONE
            return
        }

        binding.layoutNumber.visibility = View.VISIBLE
        // If daysTogether cannot be read, the title falls back to a count of 1.
        binding.tvTitle.text = buildDaysTogetherTitle(
            user.matchInfo?.daysTogether() ?: 1
        )
        binding.tvNumberValue.text = user.matchInfo?.pairId?.toString().orEmpty()
        // createAt is multiplied by 1000, which treats it as seconds and turns it into the
        // milliseconds Date expects; for example, 86400 becomes 86400000.
        user.matchInfo?.let { matchInfo ->
            binding.tvDate.text = TimeUtils.getDateString(Date(matchInfo.createAt * 1000))
        }
    }

    /**
     * Builds the title text with the day count in it, then gives the count its own color and font.
     * The span starts at the first place the count's digits appear; for days = 12, that is the
     * first "12" in the formatted text.
     */
    fun buildDaysTogetherTitle(days: Int): SpannableString {
        val daysText = days.toString()
        val fullText = app.getString(R.string.mach_info_title, daysText)
        val color = ForegroundColorSpan(context.getColor(R.color.color_ED8350))

        val start = fullText.indexOf(daysText)
        val end = start + daysText.length

        val spannableString = SpannableString(fullText)
        spannableString.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span is always applied, but the custom font is applied only when the font
        // resource loads to a non-null value.
        ResourcesCompat.getFont(context, R.font.tomo_h)?.let { font ->
            spannableString.setSpan(
                CustomTypefaceSpan(font),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableString
    }
}
