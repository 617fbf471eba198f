package com.solnevik.tomo.ext

import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.databinding.ViewCommonTitlebarWithstatebarBinding

/**
 * Shows [title] in the common title bar; tapping its back arrow runs [onBack].
 */
fun ViewCommonTitlebarWithstatebarBinding.setupTitleBar(title: String, onBack: () -> Unit) {
    tvTitle.text = title
    ivBack.singleClick { onBack() }
}
