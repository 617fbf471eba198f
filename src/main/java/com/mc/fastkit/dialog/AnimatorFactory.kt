package com.mc.fastkit.dialog

import com.mc.fastkit.dialog.animator.AbsDialogAnimator
import com.mc.fastkit.dialog.animator.BgAnimator
import com.mc.fastkit.dialog.animator.ContentAnimator

/**
 * 动画工厂，为未指定动画的对话框创建默认动画
 *
 * 继承并替换[XDialog.animatorFactory]即可全局更换默认动画
 */
open class AnimatorFactory {

    /**
     * 创建背景动画
     * @return BgAnimator
     */
    open fun createBgAnimator(): BgAnimator = BgAnimator()

    /**
     * 创建内容动画
     * @return AbsDialogAnimator
     */
    open fun createContentAnimator(): AbsDialogAnimator = ContentAnimator()
}
