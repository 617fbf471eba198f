/*
 * Wires the common title bar's text, back arrow and optional right icon. The right icon's image
 * and click are set only when the icon is shown.
 */
package com.solnevik.tomo.ext

import androidx.core.view.isVisible
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.databinding.ViewCommonTitlebarWithstatebarBinding

/**
 * Shows [title] in the common title bar; tapping its back arrow runs [onBack]. With
 * [showRightIcon] the right button shows [rightIcon] and a tap on it runs [onRightClick].
 */
fun ViewCommonTitlebarWithstatebarBinding.setupTitleBar(
    title: String,
    rightIcon: Int = 0,
    showRightIcon: Boolean = false,
    onRightClick: () -> Unit = {},
    onBack: () -> Unit
) {
    tvTitle.text = title
    ivBack.singleClick { onBack() }
    ivRight.isVisible = showRightIcon
    // A hidden right icon keeps any image or click handler that was set on it before.
    if (showRightIcon) {
        ivRight.setImageResource(rightIcon)
        ivRight.singleClick { onRightClick() }
    }
}
