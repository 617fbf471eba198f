/*
 * Shows the result of restoring a pairing: both avatars, the paired date range with its day count,
 * and the pair's pet. start() packs a BindQueryBean and a RecoverPair into the intent and clears
 * the task, so this screen opens as the only activity in it. Both beans are parsed again from the
 * intent each time their properties are read. The background image gets a hand-built matrix once
 * layout has sized the view. The rematch button hands control to MainActivity.launch.
 */
package com.solnevik.tomo.pages.settings

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as setDebouncedClick
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.MainActivity
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.BindQueryBean
import com.solnevik.tomo.bean.RecoverPair
import com.solnevik.tomo.databinding.ActivityRecoverResultBinding
import com.solnevik.tomo.ext.getParcelableCompat
import com.solnevik.tomo.ext.getPageBackground
import com.solnevik.tomo.ext.highlight
import com.solnevik.tomo.ext.highlightFirst
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.app

/**
 * 恢复配对的结果页。
 */
class RecoverResultActivity : BaseFrameActivity<ActivityRecoverResultBinding>() {

    companion object {
        const val EXTRA_QUERY_BEAN = "extra_query_bean"
        const val EXTRA_RECOVER_BEAN = "extra_recover_bean"

        /**
         * NEW_TASK together with CLEAR_TASK drops the existing task, so Back does not return to
         * the screens that opened this one, and any Context can start it.
         */
        fun start(context: Context, mBindQueryBean: BindQueryBean, mRecoverPair: RecoverPair) {
            val intent = Intent(context, RecoverResultActivity::class.java)
                .putExtra(EXTRA_QUERY_BEAN, mBindQueryBean)
                .putExtra(EXTRA_RECOVER_BEAN, mRecoverPair)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Returns null when the extra is missing, and each read parses it again.
     */
    private val mBindQueryBean: BindQueryBean?
        get() = intent.getParcelableCompat(EXTRA_QUERY_BEAN, BindQueryBean::class.java)

    val mRecoverPair: RecoverPair?
        get() = intent.getParcelableCompat(EXTRA_RECOVER_BEAN, RecoverPair::class.java)

    /**
     * Read from the cache once, on first use in onCreated.
     */
    private val mCurrentUser by lazy { CacheUtils.user }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.bgSingle.background = getPageBackground(context)

        // 背景图按宽度等比缩放并底部对齐
        binding.bgImg.scaleType = ImageView.ScaleType.MATRIX
        // Posted so the matrix is computed after layout; before layout the width and height are 0,
        // which would make the scale 0.
        binding.bgImg.post { fitBackgroundMatrix() }

        // 再次配对：回到 MainActivity
        binding.tvRematch.setDebouncedClick { onRematchClick() }

        binding.ivOtherAvatar.loadImage(mBindQueryBean?.avatar)
        binding.ivSelfAvatar.loadImage(mCurrentUser.avatar)

        // 头像按性别渲染
        binding.ivSelfAvatar.setSexStyle(mCurrentUser.sex)
        // Sex 1 is the fallback when no query bean was passed.
        binding.ivOtherAvatar.setSexStyle(mBindQueryBean?.sex ?: 1)

        // Without a RecoverPair, only the background, the avatars and the button are set up, and
        // the other views keep their layout defaults.
        val pair = mRecoverPair ?: return

        // 起始时间取 createAt，结束时间取 endAt
        val startTime = (pair.createAt ?: 0L) * 1000L
        val endTime = (pair.endAt ?: 0L) * 1000L
        val startDate = TimeUtils.milliToYearMonthDay2(startTime)
        val endDate = TimeUtils.milliToYearMonthDay2(endTime)
        // One is added to the gap, so a gap of 0 still shows 1 day.
        val days = TimeUtils.getGapCount(startTime, endTime) + 1
        val dayText = app.getString(R.string.mach_ever_day_value, days)
        val currentDate = TimeUtils.milliToYearMonthDay2(System.currentTimeMillis())

        binding.matchTime.text = app.getString(R.string.match_time_day, startDate, endDate)

        // The day text and the current date inside the tips string are both colored with the same
        // highlight color.
        binding.unmatchTips.text = app.getString(R.string.match_recover_tips, dayText, currentDate)
            .highlight(dayText, getColor(R.color.color_ED8350))
            .highlightFirst(currentDate, getColor(R.color.color_ED8350))

        // 宠物阶段不为 1 时显示 CatView，否则显示 Lottie 图标
        val level = pair.pairPet?.petStage ?: 1
        // A missing pet or stage counts as 1, which selects the Lottie icon.
        if (level != 1) {
            binding.petIcon.gone()
            binding.pet.visible()
            binding.petIcon.cancelAnimation()
            // The skin, named by the stage number as a string, is applied in the load callback.
            binding.pet.loadFromDrawable(PetManager.instance.getSkeletonDrawable(), "kaixin") {
                binding.pet.setSkin(level.toString())
            }
        } else {
            binding.petIcon.visible()
            binding.petIcon.playAnimation()
            binding.pet.invalidate()
        }
    }

    /**
     * 把背景图以 MATRIX 的方式按 View 宽度等比缩放、底部对齐
     */
    private fun fitBackgroundMatrix() {
        // Without a drawable, no matrix is set.
        val drawable = binding.bgImg.drawable ?: return
        val viewWidth = binding.bgImg.width
        val viewHeight = binding.bgImg.height

        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // 宽度撑满
        val scale = viewWidth.toFloat() / intrinsicWidth
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // 底部对齐：intrinsicHeight * scale 为缩放后的图片高度
        matrix.postTranslate(0f, viewHeight - intrinsicHeight * scale)
        binding.bgImg.imageMatrix = matrix
    }

    private fun onRematchClick() {
        // This activity is not finished here.
        MainActivity.launch(context)
    }

}
