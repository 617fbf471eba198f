/*
 * Shows egg-cracking progress for two matched users, with one avatar and three progress images for
 * each side. At construction, initData reads the cached user, loads both avatars and picks a tint
 * colour for each side from that side's sex field. setSelfKnockCount and setOtherKnockCount store
 * a count and tint that many progress images. addSelfCount and addOtherCount increment a stored
 * count and re-apply it, and the getters return the raw counters.
 */
package com.solnevik.tomo.view.pet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.databinding.ViewHatchStatusBinding
import com.solnevik.tomo.utils.CacheUtils

class EggHatchStatus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding: ViewHatchStatusBinding =
        ViewHatchStatusBinding.inflate(LayoutInflater.from(context), this, true)

    private var selfCount = 0 // 自己敲击次数
    private var pairCount = 0 // 配对人敲击次数

    /**
     * These defaults are replaced in initData as soon as the view is constructed.
     */
    private var selfColor = Color.parseColor("#A3D5F3")
    private var otherColor = Color.parseColor("#E99EA3")

    init {
        initData()
    }

    /**
     * Each side gets one colour when its sex equals 2 and the other colour in every other case,
     * including when matchInfo or the user is null. Calling this again changes colours only for
     * images tinted afterwards; images already tinted keep their old colour.
     */
    fun initData(){
        val user = CacheUtils.getUser()
        with(ImageRequest) { binding.avatarSelf.load(user.matchInfo?.selfUser?.avatar) }
        with(ImageRequest) { binding.avatarPair.load(user.matchInfo?.otherUser?.avatar) }
        selfColor = if(user.matchInfo?.selfUser?.sex == 2){
            Color.parseColor("#E99EA3")
        }else{
            Color.parseColor("#A3D5F3")
        }
        otherColor = if(user.matchInfo?.otherUser?.sex == 2){
            Color.parseColor("#E99EA3")
        }else{
            Color.parseColor("#A3D5F3")
        }
    }

    /**
     * Tints the first count progress images, so 2 tints the first and second images. A count of 0,
     * a count above 3 or a negative count changes no image, and a lower count does not remove
     * tints that were already applied.
     */
    fun setSelfKnockCount(count: Int) {
        selfCount = count
        when (count) {
            0 -> {
            }

            1 -> {
                binding.ivStatusSelfProgress1.imageTintList = ColorStateList.valueOf(selfColor)
            }

            2 -> {
                binding.ivStatusSelfProgress1.imageTintList = ColorStateList.valueOf(selfColor)
                binding.ivStatusSelfProgress2.imageTintList = ColorStateList.valueOf(selfColor)
            }

            3 -> {
                binding.ivStatusSelfProgress1.imageTintList = ColorStateList.valueOf(selfColor)
                binding.ivStatusSelfProgress2.imageTintList = ColorStateList.valueOf(selfColor)
                binding.ivStatusSelfProgress3.imageTintList = ColorStateList.valueOf(selfColor)
            }
        }
    }

    /**
     * Follows the same rules as setSelfKnockCount but uses pairCount, the pair progress images and
     * otherColor.
     */
    fun setOtherKnockCount(count: Int) {
        pairCount = count
        when (count) {
            0 -> {
            }

            1 -> {
                binding.ivStatusPairProgress1.imageTintList = ColorStateList.valueOf(otherColor)
            }

            2 -> {
                binding.ivStatusPairProgress1.imageTintList = ColorStateList.valueOf(otherColor)
                binding.ivStatusPairProgress2.imageTintList = ColorStateList.valueOf(otherColor)
            }

            3 -> {
                binding.ivStatusPairProgress1.imageTintList = ColorStateList.valueOf(otherColor)
                binding.ivStatusPairProgress2.imageTintList = ColorStateList.valueOf(otherColor)
                binding.ivStatusPairProgress3.imageTintList = ColorStateList.valueOf(otherColor)
            }
        }
    }

    /**
     * The counter keeps growing past 3, so later calls change no image, but getSelfCrackCount
     * still returns the larger value.
     */
    fun addSelfCount() {
        selfCount++
        setSelfKnockCount(selfCount)
    }

    fun addOtherCount() {
        pairCount++
        setOtherKnockCount(pairCount)
    }

    /**
     * Returns the stored counter and does not limit it to the three drawn steps.
     */
    fun getSelfCrackCount() = selfCount

    fun getOtherCrackCount() = pairCount
}
