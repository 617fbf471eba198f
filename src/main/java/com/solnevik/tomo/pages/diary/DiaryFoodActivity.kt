/*
 * Lets the user pick a mood for a diary date and then opens DiaryAddActivity with that choice. The
 * date comes from the EXTRA_DATE string or defaults to today. currentIndex is a zero-based mood
 * index starting at 3, and it is shared by the prev/next buttons and the arc view's change
 * listener, which refreshes the title, button alpha and colors. When the arc view reports an icon
 * reaching the center, a gender- and mood-specific Lottie asset plays over that icon. The next
 * button sends the mood as currentIndex + 1 plus the formatted date, then finishes this screen.
 */
package com.solnevik.tomo.pages.diary

import android.content.Intent
import android.os.Bundle
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityDiaryFoodBinding
import com.solnevik.tomo.pages.common.TimePickerDialog
import com.solnevik.tomo.pages.diary.helper.getDiaryMood
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodTitle
import com.solnevik.tomo.pages.diary.helper.getDiaryProgressColrs
import com.solnevik.tomo.pages.diary.helper.toColorWith50PercentAlpha
import com.solnevik.tomo.utils.CacheUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DiaryFoodActivity : BaseFrameActivity<ActivityDiaryFoodBinding>() {

    private var currentIndex: Int = 3 // 默认中间值
    private lateinit var selectedDate: Calendar
	/**
	 * Set in onCreated before any use; it both parses EXTRA_DATE and formats the dateTime extra in
	 * the "yyyy-MM-dd" pattern.
	 */
	var dateFormat: SimpleDateFormat? = null
    /**
     * -1 matches no valid index, so the first center event always plays an animation.
     */
    private var lastPlayedAnimationIndex: Int = -1 // 记录最后播放动画的索引，用于防止重复触发

    companion object {
        const val EXTRA_DATE = "extra_date"
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // 从 Intent 获取 date 参数
        val dateStr = intent.getStringExtra(EXTRA_DATE)
		dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析传入的日期，如果没有则使用默认值（今天）
        selectedDate = if (dateStr.isNullOrEmpty()) {
            Calendar.getInstance()
        } else {
            // A string that does not match the pattern throws and falls back to today; a null
            // parse result leaves the fresh instance at today as well.
            try {
                Calendar.getInstance().apply {
                    dateFormat?.parse(dateStr)?.let { time = it }
                }
            } catch (e: Exception) {
                Calendar.getInstance()
            }
        }

        initViews()
        setupListeners()
        updateMoodDisplay()
    }

    private fun initViews() {
        // 初始化日期显示
        updateDateDisplay()

        // 配置 MoodArcView 的参数
        binding.moodArcView.apply {
			setMoodIcons(getDiaryMood())
            // The initial index is placed without animation so the screen opens directly on the
            // default mood.
            setCurrentIndex(currentIndex, animate = false)
        }
    }

    private fun setupListeners() {
        // 上一个按钮点击事件
        binding.ivMoodPrev.singleClick {
            // Stops at 0, while the next handler stops at the last index of getDiaryMood(),
            // keeping currentIndex inside the icon list.
            if (currentIndex > 0) {
                currentIndex--
                binding.moodArcView.setCurrentIndex(currentIndex)
            }
        }

        // 下一个按钮点击事件
        binding.ivMoodNext.singleClick {
			if (currentIndex < getDiaryMood().lastIndex) {
                currentIndex++
                binding.moodArcView.setCurrentIndex(currentIndex)
            }
        }

        // 监听 MoodArcView 的滑动变化
        binding.moodArcView.setOnMoodChangeListener { index ->
            currentIndex = index
            updateMoodDisplay()
        }

        // 监听中心区域停留事件
        binding.moodArcView.setOnCenterReachedListener { index ->
            // 防止重复触发：如果当前中心索引与上次播放动画的索引相同，则不重复触发
            if (index != lastPlayedAnimationIndex) {
                lastPlayedAnimationIndex = index
                playMoodAnimation(index)
            }
        }

        binding.rlnext.singleClick{
			val date = dateFormat?.format(selectedDate.time)
			val intent = Intent(this, DiaryAddActivity::class.java).apply {
				// The mood is sent one-based: currentIndex 3 becomes moodIndex 4, the same offset
				// getDiaryMoodTitle receives.
				putExtra("moodIndex", currentIndex+1)
				putExtra("dateTime",date)
			}
			startActivity(intent)
			// Finishing here removes this screen from the back stack once the add screen opens.
			finish()
        }

		binding.ivBacksss.singleClick {
			onBackPressed()
		}

        binding.llData.singleClick {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        val datePicker = TimePickerDialog()
        // The picked date is written into selectedDate in place, so a later tap on next sends the
        // new date.
        datePicker.show(this, selectedDate) { date, _ ->
            selectedDate.time = date
            updateDateDisplay()
        }
    }

    private fun updateDateDisplay() {
        // Both labels use the default locale: one shows month and day, the other the weekday
        // followed by the year.
        val month = SimpleDateFormat("M月d日", Locale.getDefault()).format(selectedDate.time)
        val week = SimpleDateFormat("E，yyyy", Locale.getDefault()).format(selectedDate.time)
        binding.tvDate.text = month
        binding.tvWeek.text = week
    }

    private fun updateMoodDisplay() {
        // The title lookup takes the one-based index, while the color lookups below take the
        // zero-based currentIndex.
        binding.tvMoodName.text = getDiaryMoodTitle(currentIndex+1)

        // 更新按钮透明度
        binding.ivMoodPrev.alpha = if (currentIndex > 0) 1f else 0.3f
		// Dims once currentIndex reaches the last mood index, mirroring the bound in the
		// next-click handler.
		binding.ivMoodNext.alpha =
			if (currentIndex >= getDiaryMood().lastIndex
            ) 0.3f
            else 1f

        // 动态设置步骤标题颜色
        binding.tvNext.withNormal().contentColor = android.graphics.Color.parseColor(getDiaryProgressColrs(currentIndex))
        binding.tvNext.setup()
        // The same color string is reused at half alpha as the page background.
        val content = getDiaryProgressColrs(currentIndex).toColorWith50PercentAlpha()
        binding.content.setBackgroundColor(content)
    }

    /**
     * 播放心情动画
     */
    private fun playMoodAnimation(index: Int) {
        // 获取用户性别：1=男孩，其他=女孩
        val sex = CacheUtils.getUser().sex
        val gender = if (sex == 1) "boy" else "girl"
        
        // 根据心情索引获取IM名称后缀
        val moodName = getMoodIndexName(index)
        
        // 构建资源路径，注意：性别男且心情为5时，文件名以 _lottie 结尾（下划线，无扩展名）
        val assetPath = if (sex == 1 && index == 5) {
            "diary/${gender}_${moodName}_lottie"
        } else {
            "diary/${gender}_${moodName}.lottie"
        }
        
        // 获取中心位置和动画尺寸
        val centerPosition = binding.moodArcView.getCenterIconPosition()
        val (centerX, centerY) = centerPosition
        val animationSize = binding.moodArcView.getLottieAnimationSize()
        
        // 显示IM动画视图
        val lottieView = binding.lottieMoodAnimation
        
        // 设置LottieView的大小和位置
        lottieView.layoutParams = lottieView.layoutParams?.apply {
            width = animationSize
            height = animationSize
        }
        // Offsets by half the size so the animation's center sits on the centered icon; for
        // example, center (300, 500) with size 200 places the view at (200, 400).
        lottieView.x = centerX - animationSize / 2f
        lottieView.y = centerY - animationSize / 2f
        
        // 加载并播放IM动画
        lottieView.visible()
        // The view is shown first, and the composition loads through a listener; it plays once
        // loaded and turns invisible again on end or cancel.
        LottieCompositionFactory.fromAsset(this, assetPath)
            .addListener { composition ->
                lottieView.setComposition(composition)
                lottieView.playAnimation()

                // 动画播放完成后隐藏
                lottieView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        lottieView.invisible()
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        lottieView.invisible()
                    }

                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                    override fun onAnimationStart(animation: android.animation.Animator) {}
                })
            }
    }
    
    /**
     * 根据心情索引获取IM名称后缀
     */
    private fun getMoodIndexName(index: Int): String {
        val names = arrayOf("zero", "one", "twee", "three", "four", "five", "six")
        // Any index outside 0..6 falls back to "zero", so an asset path is still built.
        return if (index >= 0 && index < names.size) {
            names[index]
        } else {
            "zero"
        }
    }
}
