/*
 * Configures the common title bar either for paging through periods or for ordinary pages, and
 * binds a pair's two avatars. This setupTitleBar shares its name with the one in TitleBar.kt and
 * differs in its parameters (onLeftClick rather than onBack).
 */
package com.solnevik.tomo.ext

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.databinding.SubAvatarRelationBinding
import com.solnevik.tomo.databinding.ViewCommonTitlebarWithstatebarBinding

/**
 * A title bar that pages through periods: back closes, the arrows step to the previous and next
 * period, the title opens a picker.
 */
fun ViewCommonTitlebarWithstatebarBinding.initTitleBar(
    title: String,
    onNextClick: () -> Unit,
    onLeftClick: () -> Unit,
    onTitleClick: () -> Unit,
    onFirstClick: () -> Unit,
) {
    tvTitle.text = title
    ivArrowLeft.visibility = View.VISIBLE
    ivArrowRight.visibility = View.VISIBLE
    ivBack.singleClick { onFirstClick() }
    ivArrowLeft.singleClick { onLeftClick() }
    ivArrowRight.singleClick { onNextClick() }
    tvTitle.singleClick { onTitleClick() }
}

/**
 * A page's title bar: back ([onLeftClick]), an optional right icon, and on the title one tap
 * ([onTitleClick]) or two quick taps ([onDoubleTitleClick]); [onCustomLeftClick] shows the left
 * arrow next to the title.
 */
fun ViewCommonTitlebarWithstatebarBinding.setupTitleBar(
    title: String,
    rightIcon: Int = 0,
    onRightClick: (() -> Unit)? = null,
    onCustomLeftClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    onDoubleTitleClick: (() -> Unit)? = null,
    onLeftClick: () -> Unit,
) {
    tvTitle.text = title
    ivBack.singleClick { onLeftClick() }
    ivRight.visibility = if (rightIcon != 0) View.VISIBLE else View.GONE
    if (rightIcon != 0) ivRight.setImageResource(rightIcon)
    // The click is bound even when no right icon shows; with a null onRightClick it does nothing.
    ivRight.singleClick { onRightClick?.invoke() }
    ivArrowLeft.visibility = if (onCustomLeftClick != null) View.VISIBLE else View.GONE
    ivArrowLeft.singleClick { onCustomLeftClick?.invoke() }
    // Time of the last lone title tap, held per call in the listener's closure; 0 means no tap is
    // pending.
    var lastTitleTap = 0L
    tvTitle.setOnClickListener {
        val now = SystemClock.uptimeMillis()
        // A tap is the second of a pair only when a double handler exists and the tap comes within
        // the system double-tap timeout of the previous one; for example, taps at 1000 and 1200 ms
        // with a 300 ms timeout make a double.
        val double = onDoubleTitleClick != null && lastTitleTap != 0L && now - lastTitleTap < ViewConfiguration.getDoubleTapTimeout()
        // A double resets the stamp, so a third quick tap starts a new pair. The first tap of a
        // pair still runs onTitleClick right away.
        lastTitleTap = if (double) 0L else now
        if (double) onDoubleTitleClick?.invoke() else onTitleClick?.invoke()
    }
}

/**
 * The pair's avatars, the boy's on the male side and the girl's on the female side (a user of sex
 * 1 is the boy); their nicknames show only with [showName].
 */
fun SubAvatarRelationBinding.bindRelation(user: User, showName: Boolean) {
    val other = user.matchInfo?.otherUser
    val self = user.avatar to user.nickname
    // With no match, the partner side gets empty strings: a blank name and an empty string passed
    // to load.
    val partner = (other?.avatar.orEmpty()) to (other?.nickname.orEmpty())
    // A sex of 1 puts the user on the male side; any other value puts the partner there.
    val (male, female) = if (user.sex == 1) self to partner else partner to self
    ivMaleParentAvatar.load(male.first)
    ivFemaleParentAvatar.load(female.first)
    tvMaleName.text = male.second
    tvFemaleName.text = female.second
    val names = if (showName) View.VISIBLE else View.GONE
    tvMaleName.visibility = names
    tvFemaleName.visibility = names
}
