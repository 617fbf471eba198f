/*
 * Draws a two-player egg made of eight tintable parts that can be rearranged into shape variants
 * and overlaid with cracks. Each tap on a part first reports through the click callback. When
 * painting is enabled and the part belongs to the current user's side, the tap then makes it the
 * single selection and shows its highlight overlay. Later calls to setFigureColor tint that
 * selection and record one EggColor per part id, and getPaintColor and checkSelfPaintComplete read
 * that record. setUserA and setCanPaint must be called before taps can select anything, while
 * setDrawColor repaints parts from stored colors without touching the record.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.setOnSingleClickListener
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.EggColor
import com.solnevik.tomo.databinding.ViewEggBinding
import com.mc.fastkit.ext.dp as dp2px
import com.solnevik.tomo.utils.CacheUtils

class EggView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Runs at the start of every part tap, before the painting checks, so the host still hears
     * taps when painting is off or the part belongs to the other side.
     */
    private var onClick: (() -> Unit)? = null
    private val binding = ViewEggBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept in step with selectFigureIndex: both are set together by a part tap and cleared
     * together by cancelSelect.
     */
    private var selectFigureView: ImageView? = null
    /**
     * -1 means nothing is selected, which makes setFigureColor return without doing anything;
     * otherwise it holds 1 to 8, the same ids used by setColorWithId and EggColor.id.
     */
    private var selectFigureIndex = -1
    /**
     * False by default, so taps only reach onClick until setCanPaint(true) is called.
     */
    private var canPaint = false
    /**
     * Holds at most one EggColor per part id, in the order parts were first painted; repainting a
     * part replaces its entry in place.
     */
    private val hasPaintIndex = mutableListOf<EggColor>()
    /**
     * The highlight overlay of the current selection, hidden again when the selection moves or is
     * cancelled.
     */
    private var selectFigureBgView: ImageView? = null
    /**
     * Decides which four parts taps can select, which guide animation plays and which parts get
     * the default color; true unless setUserA changes it.
     */
    private var isSelfUserA = true
    /**
     * Starts at 1, but init never runs useStyle, so the layout's own images and positions stay
     * until setFigureStyle is called.
     */
    private var eggStyle = 1
    /**
     * Last count given to setCrackCount; addCrackCount builds on it.
     */
    private var crackCount = 0

    init {
        initView()
    }

    private fun initView() {
        // Parts are placed with translationX/Y, so clipping is turned off to let them draw past
        // this layout's bounds instead of being cut off.
        clipChildren = false
        // Parts 1, 4, 5 and 7 are painted by user A, parts 2, 3, 6 and 8 by the other user
        binding.ivEgg1.singleClick {
            onClick?.invoke()
            // Part 1 is selectable only while painting is enabled and the current user is user A.
            if (!canPaint || !isSelfUserA) return@singleClick
            // Re-tapping the current selection returns here, so its overlay and the guides are
            // left as they are.
            if (binding.ivEgg1 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg1
            selectFigureIndex = 1
            setSelectedState(binding.ivEgg1Bg)
        }
        binding.ivEgg2.singleClick {
            onClick?.invoke()
            // Inverted side check: only the other user can select part 2.
            if (!canPaint || isSelfUserA) return@singleClick
            if (binding.ivEgg2 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg2
            selectFigureIndex = 2
            setSelectedState(binding.ivEgg2Bg)
        }
        binding.ivEgg3.singleClick {
            onClick?.invoke()
            if (!canPaint || isSelfUserA) return@singleClick
            if (binding.ivEgg3 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg3
            selectFigureIndex = 3
            setSelectedState(binding.ivEgg3Bg)
        }
        binding.ivEgg4.singleClick {
            onClick?.invoke()
            if (!canPaint || !isSelfUserA) return@singleClick
            if (binding.ivEgg4 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg4
            selectFigureIndex = 4
            setSelectedState(binding.ivEgg4Bg)
        }
        binding.ivEgg5.singleClick {
            onClick?.invoke()
            if (!canPaint || !isSelfUserA) return@singleClick
            if (binding.ivEgg5 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg5
            selectFigureIndex = 5
            setSelectedState(binding.ivEgg5Bg)
        }
        binding.ivEgg6.singleClick {
            onClick?.invoke()
            if (!canPaint || isSelfUserA) return@singleClick
            if (binding.ivEgg6 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg6
            selectFigureIndex = 6
            setSelectedState(binding.ivEgg6Bg)
        }
        binding.ivEgg7.singleClick {
            onClick?.invoke()
            if (!canPaint || !isSelfUserA) return@singleClick
            if (binding.ivEgg7 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg7
            selectFigureIndex = 7
            setSelectedState(binding.ivEgg7Bg)
        }
        binding.ivEgg8.singleClick {
            onClick?.invoke()
            if (!canPaint || isSelfUserA) return@singleClick
            if (binding.ivEgg8 == selectFigureView) {
                return@singleClick
            }
            selectFigureView = binding.ivEgg8
            selectFigureIndex = 8
            setSelectedState(binding.ivEgg8Bg)
        }
        // Taps on the empty area also reach the host, without changing the selection.
        binding.root.setOnSingleClickListener {
            onClick?.invoke()
        }
        // Marks the guide as shown, stops and hides it, then simulates a tap on part 1, one of
        // user A's parts, so the selection goes through the normal handler and its canPaint check.
        binding.lottieEggDrawGuide.singleClick {
            CacheUtils.setShownEggDrawGuide(true)
            binding.lottieEggDrawGuide.cancelAnimation()
            binding.lottieEggDrawGuide.invisible()
            binding.ivEgg1.performClick()
        }
        // The right-hand guide does the same for part 3, one of the other user's parts.
        binding.lottieEggDrawGuideRight.singleClick {
            CacheUtils.setShownEggDrawGuide(true)
            binding.lottieEggDrawGuideRight.cancelAnimation()
            binding.lottieEggDrawGuideRight.invisible()
            binding.ivEgg3.performClick()
        }
    }

    fun setOnClickCallback(callback: () -> Unit) {
        this.onClick = callback
    }

    /**
     * Reads isSelfUserA, so setUserA must come first. It does not consult CacheUtils, which leaves
     * the caller to decide whether the guide is still needed.
     */
    fun showDrawGuide() {
        if (isSelfUserA) {
            binding.lottieEggDrawGuide.visible()
            binding.lottieEggDrawGuide.playAnimation()
        } else {
            binding.lottieEggDrawGuideRight.visible()
            binding.lottieEggDrawGuideRight.playAnimation()
        }
    }

    /**
     * Hides the previous overlay before showing the new one, so at most one overlay is visible at
     * a time; passing null hides the old overlay and leaves none. It also dismisses any guide
     * animation that is still showing once a real selection happens.
     */
    private fun setSelectedState(selectView: ImageView?) {
        selectFigureBgView?.invisible()
        selectFigureBgView = selectView
        selectFigureBgView?.visible()

        if (binding.lottieEggDrawGuide.visibility == View.VISIBLE) {
            binding.lottieEggDrawGuide.cancelAnimation()
            binding.lottieEggDrawGuide.invisible()
        }
        if (binding.lottieEggDrawGuideRight.visibility == View.VISIBLE) {
            binding.lottieEggDrawGuideRight.cancelAnimation()
            binding.lottieEggDrawGuideRight.invisible()
        }
    }

    /**
     * Tints only the current user's four parts with a fixed shade. It adds nothing to
     * hasPaintIndex, so the default color does not count toward checkSelfPaintComplete.
     */
    fun setSelfDefaultColor() {
        val color = Color.parseColor("#F8EAAA")
        if (isSelfUserA) {
            binding.ivEgg1.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg4.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg5.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg7.imageTintList = ColorStateList.valueOf(color)
        } else {
            binding.ivEgg2.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg3.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg6.imageTintList = ColorStateList.valueOf(color)
            binding.ivEgg8.imageTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * After this call, setFigureColor does nothing until another part is tapped.
     */
    fun cancelSelect() {
        selectFigureBgView?.invisible()
        selectFigureBgView = null
        selectFigureView = null
        selectFigureIndex = -1
    }

    /**
     * Changes only which side later taps, guides and default colors use; the existing selection
     * and painted list are kept.
     */
    fun setUserA(isUserA: Boolean) {
        this.isSelfUserA = isUserA
    }

    fun setCanPaint(canPaint: Boolean) {
        this.canPaint = canPaint
    }

    /**
     * Example: select part 4, then call this with "#FF0000" and later "#00FF00"; the list keeps a
     * single entry, EggColor(4, "#00FF00"), at its original position. Color.parseColor throws
     * IllegalArgumentException on an unparsable string, and because the tint line runs first,
     * neither the tint nor the list changes in that case.
     */
    fun setFigureColor(color: String) {
        if (selectFigureIndex == -1) return
        selectFigureView?.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
        val index = hasDraw(selectFigureIndex)
        if (index >= 0) {
            hasPaintIndex[index] = EggColor(selectFigureIndex, color)
            return
        }
        hasPaintIndex.add(EggColor(selectFigureIndex, color))
    }

    /**
     * Returns the list position of the entry for the given part id, or -1 when that part has no
     * entry.
     */
    private fun hasDraw(index: Int): Int {
        if (hasPaintIndex.isEmpty()) return -1
        return hasPaintIndex.indexOfFirst { it.id == index }
    }

    /**
     * Applies colors in list order, so if an id appears twice, the later color wins. It changes
     * neither hasPaintIndex nor the selection.
     */
    fun setDrawColor(colors: List<EggColor>) {
        colors.forEach {
            setColorWithId(it.id, it.color)
        }
    }

    /**
     * Ids outside 1 to 8 match no branch and change nothing.
     */
    private fun setColorWithId(id: Int, color: String) {
        when (id) {
            1 -> binding.ivEgg1.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            2 -> binding.ivEgg2.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            3 -> binding.ivEgg3.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            4 -> binding.ivEgg4.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            5 -> binding.ivEgg5.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            6 -> binding.ivEgg6.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            7 -> binding.ivEgg7.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            8 -> binding.ivEgg8.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
        }
    }

    /**
     * Entries are unique per part id, and while the side stays the same, taps can select only that
     * side's four parts; a size of four therefore means each of them has been painted at least
     * once.
     */
    fun checkSelfPaintComplete(): Boolean {
        return hasPaintIndex.size >= 4
    }

    /**
     * Returns the view's own list rather than a copy, so changes made by the caller also change
     * what checkSelfPaintComplete and later painting see.
     */
    fun getPaintColor(): MutableList<EggColor> {
        return hasPaintIndex
    }

    /**
     * Only style 3 is reported differently: 1 gives 1, 2 gives 2, and 3 gives -1.
     */
    fun getFigureStyle(): Int {
        return if (eggStyle == 3) -1 else eggStyle
    }

    /**
     * Stores the style and applies its layout at once.
     */
    fun setFigureStyle(style: Int) {
        this.eggStyle = style
        useStyle()
    }

    /**
     * Every branch makes all eight parts visible, swaps the part and overlay drawables, and
     * offsets the flEgg containers. Only the fallback branch sets tints, greying parts 1 to 6;
     * styles 1 and 2 leave imageTintList as it was, so earlier colors remain. Parts 7 and 8 use
     * the same drawables in every style.
     */
    private fun useStyle() {
        when (eggStyle) {
            1 -> {
                binding.ivEgg1.visible()
                binding.ivEgg1.setImageResource(R.drawable.ic_egg1_1)
                binding.ivEgg1Bg.setImageResource(R.drawable.ic_egg1_1selected)
                // Offsets are set on the flEgg containers, not on the image views, after passing
                // through dp2px.
                binding.flEgg1.translationX = 16f.dp2px
                binding.flEgg1.translationY = 32.72f.dp2px

                binding.ivEgg2.visible()
                binding.ivEgg2.setImageResource(R.drawable.ic_egg1_2)
                binding.ivEgg2Bg.setImageResource(R.drawable.ic_egg1_2selected)
                binding.flEgg2.translationX = 76f.dp2px
                binding.flEgg2.translationY = 0.28f.dp2px

                binding.ivEgg3.visible()
                binding.ivEgg3.setImageResource(R.drawable.ic_egg1_3)
                binding.ivEgg3Bg.setImageResource(R.drawable.ic_egg1_3selected)
                binding.flEgg3.translationX = 156f.dp2px
                binding.flEgg3.translationY = 31.72f.dp2px

                binding.ivEgg4.visible()
                binding.ivEgg4.setImageResource(R.drawable.ic_egg1_4)
                binding.ivEgg4Bg.setImageResource(R.drawable.ic_egg1_4selected)
                binding.flEgg4.translationX = 2f.dp2px
                binding.flEgg4.translationY = 92.72f.dp2px

                binding.ivEgg5.visible()
                binding.ivEgg5.setImageResource(R.drawable.ic_egg1_5)
                binding.ivEgg5Bg.setImageResource(R.drawable.ic_egg1_5selected)
                binding.flEgg5.translationX = 81f.dp2px
                binding.flEgg5.translationY = 96.72f.dp2px

                binding.ivEgg6.visible()
                binding.ivEgg6.setImageResource(R.drawable.ic_egg1_6)
                binding.ivEgg6Bg.setImageResource(R.drawable.ic_egg1_6selected)
                binding.flEgg6.translationX = 158f.dp2px
                binding.flEgg6.translationY = 97.72f.dp2px

                binding.ivEgg7.visible()
                binding.ivEgg7.setImageResource(R.drawable.ic_egg_7)
                binding.ivEgg7Bg.setImageResource(R.drawable.ic_egg_7selected)
                binding.flEgg7.translationX = 11f.dp2px
                binding.flEgg7.translationY = 167.72f.dp2px

                binding.ivEgg8.visible()
                binding.ivEgg8.setImageResource(R.drawable.ic_egg_8)
                binding.ivEgg8Bg.setImageResource(R.drawable.ic_egg_8selected)
                binding.flEgg8.translationX = 126f.dp2px
                binding.flEgg8.translationY = 183.2f.dp2px
            }

            // Differs from style 1 in parts 1 to 6 and the vertical offset of part 7; part 8 is
            // placed exactly as in style 1.
            2 -> {
                binding.ivEgg1.visible()
                binding.ivEgg1.setImageResource(R.drawable.ic_egg2_1)
                binding.ivEgg1Bg.setImageResource(R.drawable.ic_egg2_1selected)
                binding.flEgg1.translationX = 12f.dp2px
                binding.flEgg1.translationY = 25.72f.dp2px

                binding.ivEgg2.visible()
                binding.ivEgg2.setImageResource(R.drawable.ic_egg2_2)
                binding.ivEgg2Bg.setImageResource(R.drawable.ic_egg2_2selected)
                binding.flEgg2.translationX = 77f.dp2px
                binding.flEgg2.translationY = 11.72f.dp2px

                binding.ivEgg3.visible()
                binding.ivEgg3.setImageResource(R.drawable.ic_egg2_3)
                binding.ivEgg3Bg.setImageResource(R.drawable.ic_egg2_3selected)
                binding.flEgg3.translationX = 155f.dp2px
                binding.flEgg3.translationY = 24.72f.dp2px

                binding.ivEgg4.visible()
                binding.ivEgg4.setImageResource(R.drawable.ic_egg2_4)
                binding.ivEgg4Bg.setImageResource(R.drawable.ic_egg2_4selected)
                binding.flEgg4.translationX = 0f.dp2px
                binding.flEgg4.translationY = 94.72f.dp2px

                binding.ivEgg5.visible()
                binding.ivEgg5.setImageResource(R.drawable.ic_egg2_5)
                binding.ivEgg5Bg.setImageResource(R.drawable.ic_egg2_5selected)
                binding.flEgg5.translationX = 71f.dp2px
                binding.flEgg5.translationY = 94.72f.dp2px

                binding.ivEgg6.visible()
                binding.ivEgg6.setImageResource(R.drawable.ic_egg2_6)
                binding.ivEgg6Bg.setImageResource(R.drawable.ic_egg2_6selected)
                binding.flEgg6.translationX = 154f.dp2px
                binding.flEgg6.translationY = 93.72f.dp2px

                binding.ivEgg7.visible()
                binding.ivEgg7.setImageResource(R.drawable.ic_egg_7)
                binding.ivEgg7Bg.setImageResource(R.drawable.ic_egg_7selected)
                binding.flEgg7.translationX = 11f.dp2px
                binding.flEgg7.translationY = 168.17f.dp2px

                binding.ivEgg8.visible()
                binding.ivEgg8.setImageResource(R.drawable.ic_egg_8)
                binding.ivEgg8Bg.setImageResource(R.drawable.ic_egg_8selected)
                binding.flEgg8.translationX = 126f.dp2px
                binding.flEgg8.translationY = 183.2f.dp2px
            }

            else -> {
                // Any style other than 1 or 2 takes this layout, not just 3.
                val color = Color.parseColor("#E5E5E5")
                binding.ivEgg1.visible()
                binding.ivEgg1.setImageResource(R.drawable.ic_egg3_1)
                binding.ivEgg1.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg1Bg.setImageResource(R.drawable.ic_egg3_1selected)
                binding.flEgg1.translationX = 11f.dp2px
                binding.flEgg1.translationY = 21.72f.dp2px

                binding.ivEgg2.visible()
                binding.ivEgg2.setImageResource(R.drawable.ic_egg3_2)
                binding.ivEgg2.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg2Bg.setImageResource(R.drawable.ic_egg3_2selected)
                binding.flEgg2.translationX = 72f.dp2px
                binding.flEgg2.translationY = 17.72f.dp2px

                binding.ivEgg3.visible()
                binding.ivEgg3.setImageResource(R.drawable.ic_egg3_3)
                binding.ivEgg3.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg3Bg.setImageResource(R.drawable.ic_egg3_3selected)
                binding.flEgg3.translationX = 151f.dp2px
                binding.flEgg3.translationY = 28.72f.dp2px

                binding.ivEgg4.visible()
                binding.ivEgg4.setImageResource(R.drawable.ic_egg3_4)
                binding.ivEgg4.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg4Bg.setImageResource(R.drawable.ic_egg3_4selected)
                binding.flEgg4.translationX = 1f.dp2px
                binding.flEgg4.translationY = 100.72f.dp2px

                binding.ivEgg5.visible()
                binding.ivEgg5.setImageResource(R.drawable.ic_egg3_5)
                binding.ivEgg5.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg5Bg.setImageResource(R.drawable.ic_egg3_5selected)
                binding.flEgg5.translationX = 71f.dp2px
                binding.flEgg5.translationY = 90.72f.dp2px

                binding.ivEgg6.visible()
                binding.ivEgg6.setImageResource(R.drawable.ic_egg3_6)
                binding.ivEgg6.imageTintList = ColorStateList.valueOf(color)
                binding.ivEgg6Bg.setImageResource(R.drawable.ic_egg3_6selected)
                binding.flEgg6.translationX = 165f.dp2px
                binding.flEgg6.translationY = 91.72f.dp2px

                binding.ivEgg7.visible()
                binding.ivEgg7.setImageResource(R.drawable.ic_egg_7)
                binding.ivEgg7Bg.setImageResource(R.drawable.ic_egg_7selected)
                binding.flEgg7.translationX = 11f.dp2px
                binding.flEgg7.translationY = 167.72f.dp2px

                binding.ivEgg8.visible()
                binding.ivEgg8.setImageResource(R.drawable.ic_egg_8)
                binding.ivEgg8Bg.setImageResource(R.drawable.ic_egg_8selected)
                binding.flEgg8.translationX = 126f.dp2px
                binding.flEgg8.translationY = 183.2f.dp2px
            }
        }
    }

    /**
     * Reveals cracks cumulatively in the order 1, 6, 2, 5, 3, 4; for example, a count of 3 shows
     * cracks 1, 6 and 2. No crack is ever hidden, so a lower count leaves earlier cracks visible,
     * and counts outside 1 to 6 are stored but show nothing new.
     */
    fun setCrackCount(count: Int) {
        crackCount = count
        when (count) {
            1 -> {
                binding.ivEggCrack1.visible()
            }

            2 -> {
                binding.ivEggCrack1.visible()
                binding.ivEggCrack6.visible()
            }

            3 -> {
                binding.ivEggCrack1.visible()
                binding.ivEggCrack6.visible()
                binding.ivEggCrack2.visible()
            }

            4 -> {
                binding.ivEggCrack1.visible()
                binding.ivEggCrack6.visible()
                binding.ivEggCrack2.visible()
                binding.ivEggCrack5.visible()
            }

            5 -> {
                binding.ivEggCrack1.visible()
                binding.ivEggCrack6.visible()
                binding.ivEggCrack2.visible()
                binding.ivEggCrack5.visible()
                binding.ivEggCrack3.visible()
            }

            6 -> {
                binding.ivEggCrack1.visible()
                binding.ivEggCrack6.visible()
                binding.ivEggCrack2.visible()
                binding.ivEggCrack5.visible()
                binding.ivEggCrack3.visible()
                binding.ivEggCrack4.visible()
            }
        }
    }

    /**
     * The pre-increment stores the new count before setCrackCount runs; going from 6 to 7 stores 7
     * but changes no visibility.
     */
    fun addCrackCount() {
        setCrackCount(++crackCount)
    }
}
