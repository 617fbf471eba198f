package com.mc.fastkit.dialog.animator

/**
 * 内容动画项，可组合使用，由[ContentAnimator]播放
 */
sealed class AnimatorItem {

    /**
     * 透明度：0到1
     */
    data object Alpha : AnimatorItem()

    /**
     * 平移：从对应方向的容器边缘外移入
     */
    sealed class Translate : AnimatorItem() {
        /** 从顶部移入 */
        data object Top : Translate()

        /** 从底部移入 */
        data object Bottom : Translate()
    }

    /**
     * 展开：从对应的边开始逐渐露出内容
     */
    sealed class Scroll : AnimatorItem() {
        /** 从顶边向下展开 */
        data object Top : Scroll()

        /** 从底边向上展开 */
        data object Bottom : Scroll()

        /** 从左边向右展开 */
        data object Left : Scroll()

        /** 从右边向左展开 */
        data object Right : Scroll()
    }

    /**
     * 缩放：从小到原始大小
     */
    sealed class Scale : AnimatorItem() {
        /** 以中心为轴缩放 */
        data object Center : Scale()
    }
}
