/*
 * Shows a delete/edit PopupWindow above an anchor view that grows from its bottom-right corner and
 * shrinks away before closing. Each call to show inflates a fresh binding and window, and dismiss
 * clears both only after the hide animation ends. Each button dismisses the menu first and then
 * runs its callback, so the callback starts while the menu is still animating out.
 */
package com.solnevik.tomo.pages.diary

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.PopupWindow
import com.solnevik.tomo.databinding.LayoutDiaryPopupMenuBinding
import com.mc.fastkit.ext.dp2pxi as getDp2px

/**
 * 日记编辑删除菜单 PopupWindow
 */
class DiaryPopupMenu(
    private val context: Context,
    private val onDeleteClick: () -> Unit,
    private val onEditClick: () -> Unit
) {
    private var popupWindow: PopupWindow? = null
    /**
     * The side of the square menu, 110dp converted to pixels, is used for both the window size and
     * the offsets.
     */
    private val menuSize = getDp2px(110)
    private var binding: LayoutDiaryPopupMenuBinding? = null

    fun show(anchorView: View) {
        binding = LayoutDiaryPopupMenuBinding.inflate(LayoutInflater.from(context))

        binding?.apply {
            // 删除按钮
            tvDelete.setOnClickListener {
                dismiss()
                onDeleteClick()
            }

            // 编辑按钮
            tvEdit.setOnClickListener {
                dismiss()
                onEditClick()
            }
        }

        popupWindow = PopupWindow(
            binding?.root,
            menuSize,
            menuSize,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            elevation = 8f
        }

        // 计算偏移位置，让菜单显示在按钮上方
        val xOffset = anchorView.width - menuSize - getDp2px(10)
        // Moves up by the menu height plus the anchor height plus 8dp, so the menu's bottom sits
        // 8dp above the anchor's top; a 40dp-tall anchor gives -158dp.
        val yOffset = -(menuSize + anchorView.height + getDp2px(8))
        popupWindow?.showAsDropDown(anchorView, xOffset, yOffset)
        // Posted so the root is laid out and its width and height, which are used as the pivot,
        // are no longer zero.
        binding?.root?.post {
            playShowAnimation()
        }
    }

    private fun playShowAnimation() {
        val view = binding?.root ?: return

        // 设置 pivot 点为右下角，让动画从右下角展开
        view.pivotX = view.width.toFloat()
        view.pivotY = view.height.toFloat()

        // 初始状态
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f

        // X 轴缩放动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        // Y 轴缩放动画
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        // 透明度动画
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        // 组合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.duration = 250
        // A tension of 0.8 lets the scale pass 1 slightly before it settles.
        animatorSet.interpolator = OvershootInterpolator(0.8f)
        animatorSet.start()
    }

    /**
     * 播放隐藏动画
     */
    private fun playDismissAnimation(onEnd: () -> Unit) {
        // With no binding this returns without calling onEnd, so dismiss then leaves the window as
        // it is.
        val view = binding?.root ?: return

        view.pivotX = view.width.toFloat()
        view.pivotY = view.height.toFloat()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.duration = 150
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            }
        )
        animatorSet.start()
    }

    fun dismiss() {
        // The window and binding are released only in the end callback, so isShowing stays true
        // during the 150ms hide.
        playDismissAnimation {
            popupWindow?.dismiss()
            popupWindow = null
            binding = null
        }
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }
}
