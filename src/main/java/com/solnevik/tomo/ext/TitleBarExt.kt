package com.solnevik.tomo.ext

import android.view.View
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
 * The pair's avatars, the boy's on the male side and the girl's on the female side (a user of sex
 * 1 is the boy); their nicknames show only with [showName].
 */
fun SubAvatarRelationBinding.bindRelation(user: User, showName: Boolean) {
    val other = user.matchInfo?.otherUser
    val self = user.avatar to user.nickname
    val partner = (other?.avatar.orEmpty()) to (other?.nickname.orEmpty())
    val (male, female) = if (user.sex == 1) self to partner else partner to self
    ivMaleParentAvatar.load(male.first)
    ivFemaleParentAvatar.load(female.first)
    tvMaleName.text = male.second
    tvFemaleName.text = female.second
    val names = if (showName) View.VISIBLE else View.GONE
    tvMaleName.visibility = names
    tvFemaleName.visibility = names
}
