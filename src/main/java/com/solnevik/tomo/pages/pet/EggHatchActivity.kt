/*
 * Runs the egg-hatching screen: a painted egg, a countdown to hatching, knock counters for the
 * user and a partner, and a looping banner. The user's knocks go through clickEgg, which asks the
 * view model first and then plays a hammer swing; the end of that swing adds a crack and a self
 * count. Partner knocks arrive on the FlowBus "pair_click_egg" channel. initEggInfo reads the
 * cached egg state, sets the starting cracks from the remaining seconds and registers with the
 * PetManager countdown, whose finish calls eggBreak. Hatching then runs as one chain: merge a
 * bitmap, upload it, call the break API, play two Lottie animations, blur the screen, capture the
 * photo frame and show a dialog that posts "egg_break_success" and closes. isInBreak blocks
 * closing during that chain, and isAnimating allows only one hammer swing at a time.
 */
package com.solnevik.tomo.pages.pet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.screenHeight
import com.mc.fastkit.ext.setHeight
import com.mc.fastkit.ext.setWidth
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.DateUtils
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.adapter.PetDevelopAdapter
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.EggColor
import com.solnevik.tomo.bean.HatchDevelopBanner
import com.solnevik.tomo.databinding.ActivityEggHatchBinding
import com.solnevik.tomo.manager.CountDownListener
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.pet.dialog.EggBornDialog
import com.solnevik.tomo.pages.pet.viewmodel.PetViewModel
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.utils.ViewIntersectionUtil
import com.solnevik.tomo.utils.ViewUtils
import com.solnevik.tomo.view.MaskView
import com.solnevik.tomo.view.pet.BlurViewAnimator
import com.solnevik.umeng.ShareUtils

class EggHatchActivity : BaseFrameActivity<ActivityEggHatchBinding>() {

    /**
     * Supplies the server calls clickEgg and eggBreak, and the bitmap-to-stream conversion used
     * for the upload.
     */
    private val viewModel: PetViewModel by viewModels()

    //标记是否正在进行帮忙孵化的锤子动画，防止用户点击
    private var isAnimating = false
    /**
     * Kept so that onDestroy can unregister the same instance from the PetManager countdown, which
     * outlives this screen.
     */
    private var countDownListener: CountDownListener? = null

    //是否正在破壳
    private var isInBreak = false

    override fun onCreated(savedInstanceState: Bundle?) {
        // While the hatch chain runs, the close button does nothing, so the chain can reach its
        // dialog.
        binding.btnCloseHatch.singleClick {
            if(!isInBreak) finish()
        }

        // The hammer is shown by the accelerate button or the first guide, and hidden after the
        // third self knock, so it gates egg taps.
        binding.eggViewHatch.setOnClickCallback {
            //判断锤子是否是隐藏状态，不是状态不能点击蛋
            if (binding.ivHammerRight.isVisible) clickEgg()
        }

        // Posted so the stage image has been measured; otherwise measuredWidth could still be 0.
        // The blur area and the photo frame become a square of that width plus 30dp, e.g. a 300px
        // image with 30dp at density 3 gives 390px.
        binding.blurViewEgg.post {
            val photoFrameSize = binding.ivStageHatch.measuredWidth + 30.dpi
            binding.blurViewEgg.setWidth(photoFrameSize)
            binding.blurViewEgg.setHeight(photoFrameSize)
            binding.ivPhotoFrame.setWidth(photoFrameSize)
            binding.ivPhotoFrame.setHeight(photoFrameSize)
        }

        binding.btnAskHelp.singleClick {
            // Repeats the disabled state set by setHelpNotEnable, so the share does not start once
            // the partner has used all three knocks.
            if(!binding.btnAskHelp.isEnabled) return@singleClick
            ShareUtils.url2Wechat(
                this,
                "https://app.example/h5/business/landing/index.html#/pet-hatching?type=2",
                R.drawable.ic_invite_click_egg,
                getString(R.string.hatck_ask_help_title),
                getString(R.string.hatck_ask_help_content)
            )
        }

        binding.btnAccelerateHatch.singleClick {
            // Accelerating is one-way: the button disables itself and reveals the hammer. Nothing
            // in this screen calls setAccelerateEnable to turn it back on.
            if(binding.btnAccelerateHatch.isEnabled) {
                setAccelerateNotEnable()
                binding.ivHammerRight.visible()
            }
        }
        
        // The first guide has the same effect as the accelerate button. It then hands over to the
        // second guide, which points at the egg.
        binding.lottieEggClickGuide1.singleClick {
            if(binding.btnAccelerateHatch.isEnabled) {
                setAccelerateNotEnable()
                binding.ivHammerRight.visible()
            }
            binding.lottieEggClickGuide1.invisible()
            binding.lottieEggClickGuide2.visible()
            binding.lottieEggClickGuide2.playAnimation()
        }

        // Calls clickEgg directly, so this tap does not need the hammer to be visible. clickEgg
        // still refuses once three self knocks are counted.
        binding.lottieEggClickGuide2.singleClick {
            binding.lottieEggClickGuide2.invisible()
            binding.lottieEggClickGuide2.cancelAnimation()
            clickEgg()
        }

        // The banner comes before the egg info. initEggInfo can return early when there is no
        // cached egg status, and the banner is still set up.
        initBanner()
        initEggInfo()
    }

    override fun onBackPressed() {
        // Back presses are swallowed during the hatch chain, the same rule as the close button.
        if (!isInBreak) super.onBackPressed()
    }

    override fun observeData() {
        //监听好友帮忙点击蛋的事件
        FlowBus.with<Boolean>("pair_click_egg").observe(this) { _, _ ->
            //更新裂纹，同时更新好友敲蛋次数
            binding.eggViewHatch.addCrackCount()
            binding.eggHatchStatus.addOtherCount()
            if (binding.eggHatchStatus.getOtherCrackCount() >= 3) {
                setHelpNotEnable()
            }
        }
    }

    /**
     * 点击蛋
     */
    private fun clickEgg() {
        // Two guards: no new request while a swing plays, and no more than three self knocks.
        if (isAnimating) return
        if (binding.eggHatchStatus.getSelfCrackCount() >= 3) return
        showLoading()
        // The loading indicator is dismissed whatever the result. The swing, and with it the crack
        // and count update, only runs when the server reports success.
        viewModel.clickEgg { success ->
            dismissLoading()
            if (success) {
                startHammerAnimation(binding.ivHammerRight, binding.eggViewHatch)
            }
        }
    }

    /**
     * Edits the style object returned by withNormal, then calls setup on the button so the new
     * colours apply. The enable and help variants below follow the same pattern.
     */
    private fun setAccelerateNotEnable() {
        // 1. 禁用按钮交互
        binding.btnAccelerateHatch.isEnabled = false
        // 2. 设置文字不可用颜色
        binding.btnAccelerateHatch.setTextColor(Color.parseColor("#666B64"))
        // 3. 设置背景不可用样式
        binding.btnAccelerateHatch.withNormal()
            .apply { contentColor = Color.parseColor("#E1E1E1") } // 不可用背景色
            .apply { strokeColor = Color.parseColor("#1A474C38") } // 不可用边框色
            .let { binding.btnAccelerateHatch.setup() }
    }

    private fun setHelpNotEnable() {
        // 1. 禁用按钮交互
        binding.btnAskHelp.isEnabled = false
        // 2. 设置文字不可用颜色
        binding.btnAskHelp.setTextColor(Color.parseColor("#666B64"))
        // 3. 设置背景不可用样式
        binding.btnAskHelp.withNormal()
            .apply { contentColor = Color.parseColor("#E1E1E1") } // 不可用背景色
            .apply { strokeColor = Color.parseColor("#1A474C38") } // 不可用边框色
            .let { binding.btnAskHelp.setup() }
    }

    /**
     * Reverse of setAccelerateNotEnable: restores the enabled state, the white text and the
     * primary background.
     */
    private fun setAccelerateEnable() {
        // 1. 启用按钮交互
        binding.btnAccelerateHatch.isEnabled = true
        // 2. 恢复文字可用颜色（白色）
        binding.btnAccelerateHatch.setTextColor(getColor(R.color.white))
        // 3. 恢复背景可用样式
        binding.btnAccelerateHatch.withNormal()
            .apply { contentColor = getColor(R.color.appPrimary) } // 可用背景色
            .apply { strokeColor = Color.parseColor("#394124") } // 可用边框色
            .let { binding.btnAccelerateHatch.setup() }
    }

    /**
     * 初始化蛋的颜色信息
     */
    private fun initEggInfo() {
        // Set before any early return, so the egg stays read-only here even when no egg status is
        // cached.
        binding.eggViewHatch.setCanPaint(false)

        // Without a cached egg status the method stops here: no counts, no cracks and no countdown
        // listener.
        val eggStatus = CacheUtils.getPetInfo().petEggStatus ?: return
        binding.eggViewHatch.setFigureStyle(eggStatus.eggId)
        // Each side's colours are stored as a JSON list of EggColor and are only parsed when the
        // string is non-empty. User A is applied first, then user B.
        if (eggStatus.userAColor?.isNotEmpty() == true) {
            binding.eggViewHatch.setDrawColor(
                Gson().fromJson(
                    eggStatus.userAColor,
                    object : TypeToken<List<EggColor>>() {}.type
                )
            )
        }
        if (eggStatus.userBColor?.isNotEmpty() == true) {
            binding.eggViewHatch.setDrawColor(
                Gson().fromJson(
                    eggStatus.userBColor,
                    object : TypeToken<List<EggColor>>() {}.type
                )
            )
        }

        binding.eggHatchStatus.setSelfKnockCount(eggStatus.userAClick)
        binding.eggHatchStatus.setOtherKnockCount(eggStatus.userBClick)

        // userAClick picks the tip text. Values outside 0 to 3 leave the layout's default text in
        // place.
        showHatchToast(eggStatus.userAClick)

        // Three self knocks is the limit, so opening the screen at that count disables
        // accelerating. Three partner knocks disables asking for help.
        if (eggStatus.userAClick >= 3) {
            //不能再点
            setAccelerateNotEnable()
        }

        if (eggStatus.userBClick >= 3) {
            setHelpNotEnable()
        }

        //还没敲过蛋且未展示过引导时，展示点击引导
        if(eggStatus.userAClick == 0 && CacheUtils.isShownClickEggGuide.not()) {
            showClickGuide()
        }
        // breakingCountdown is in seconds. It becomes a crack count here and is passed to the
        // countdown as milliseconds.
        val initCrack = calculateCrackCount(eggStatus.breakingCountdown.toLong())
        binding.eggViewHatch.setCrackCount(initCrack)
        initCountDown(eggStatus.breakingCountdown * 1000L)
    }

    private fun showClickGuide() {
        binding.lottieEggClickGuide1.visible()
        binding.lottieEggClickGuide1.playAnimation()
        CacheUtils.isShownClickEggGuide = true
    }

    // 根据剩余倒计时计算应显示的裂纹数（0到6）
    fun calculateCrackCount(
        countdownSeconds: Long,
        totalDuration: Long = 3600L,  // 总时长3600秒=1小时
        crackInterval: Long = 600L    // 每10分钟=600秒破一条裂纹
    ): Int {
        // 边界值处理
        if (countdownSeconds <= 0) {
            return 6 // 倒计时结束，6条全显示
        }
        if (countdownSeconds >= totalDuration) {
            return 0 // 刚发起倒计时，无裂纹
        }
        // 计算已过去的时间（秒）
        val elapsedTime = totalDuration - countdownSeconds
        // 核心计算：已过去时间 / 破裂间隔 =应显示的裂纹数
        val crackCount = (elapsedTime / crackInterval).toInt()
        // 防止数值越界
        return crackCount.coerceAtMost((totalDuration / crackInterval).toInt())
    }

    /**
     * Three fixed slides rotate every 4000 ms. Tapping any slide opens PetDevelopActivity, and
     * this screen stays underneath.
     */
    private fun initBanner() {
        val lists = mutableListOf<HatchDevelopBanner>()
        lists.add(HatchDevelopBanner(1, R.drawable.img_pet_develop1))
        lists.add(HatchDevelopBanner(2, R.drawable.img_pet_develop2))
        lists.add(HatchDevelopBanner(3, R.drawable.img_pet_develop3))
        binding.bannerPlayPreview
            .addBannerLifecycleObserver(this)
            .setAdapter(PetDevelopAdapter(lists))
            .setLoopTime(4000)
            .setOnBannerListener { _, _ ->
                val context = this@EggHatchActivity
                context.startActivity(Intent(context, PetDevelopActivity::class.java))
            }
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        //模糊掉背景
        binding.flBlurEgg.postDelayed({
            binding.flBlurEgg.visible()
            //展示相框显示
            showPhotoFrameMask()

            // The content's background becomes the blur's frame-clear drawable, so the blurred
            // area shows the same background behind the blurred views.
            val windowBackground = binding.clEggHatchContent.getBackground()
            binding.blurViewEgg
                .setupWith(binding.clEggHatchContent)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(1f)

            // The blur starts at radius 1 and BlurViewAnimator animates it over 2000 ms.
            val blurAnimator = BlurViewAnimator(binding.blurViewEgg)
            blurAnimator.animateBlur(
                duration = 2000,
            )

            //模糊结束后，让用户选择保存头像还是孵宠物
            binding.blurViewEgg.postDelayed({
                // The frame image is hidden during the capture so it does not appear in the
                // bitmap, and is shown again right after.
                binding.ivPhotoFrame.invisible()
                binding.blurViewEgg.setBlurEnabled(false)
                blurAnimator.stopAnimation()

                //截图相框内容，传给弹窗，同时通知前一页，打开宠物页面
                val intersectionBitmap = ViewIntersectionUtil.getIntersectionBitmap(
                    binding.clHatchParent,
                    binding.ivPhotoFrame
                )
                binding.ivPhotoFrame.visible()
                // Both dialog choices do the same here: notify the previous screen through
                // "egg_break_success" and finish.
                EggBornDialog(
                    context = context,
                    type = 2,
                    bitmap = intersectionBitmap,
                    onAvatarClick = {
                        FlowBus.with<Boolean>("egg_break_success").post(true)
                        finish()
                    },
                    onPetClick = {
                        FlowBus.with<Boolean>("egg_break_success").post(true)
                        finish()
                    })
                    .show()
                // Runs right after the dialog is shown, which makes close and back usable again
                // while the dialog is up.
                isInBreak = false
            }, 2200)
        }, 100)
    }

    /**
     * 显示拍照，使用遮罩层
     */
    private fun showPhotoFrameMask() {
        // The mask hole uses the frame's on-screen position, moved in by 1px at the top-left. The
        // right and bottom edges come out at x + width and y + height, e.g. x=100 and width=300
        // give left 101 and right 400.
        val photoFrameInt = IntArray(2)
        binding.ivPhotoFrame.getLocationOnScreen(photoFrameInt)
        val bounds = RectF(
            photoFrameInt[0] + 1f,
            photoFrameInt[1] + 1f,
            photoFrameInt[0] + 1f + binding.ivPhotoFrame.width - 1f,
            photoFrameInt[1] + 1f + binding.ivPhotoFrame.height - 1f
        )
        // A full-size MaskView is added to the root with a 10f corner radius for the hole. It is
        // never removed here, so it stays until the screen finishes.
        MaskView(this).also {
            it.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setTargetRect(bounds, 10f)
            binding.root.addView(it)
        }

    }

    /**
     * First hatch animation, started only after the break API succeeds. It hides the egg, buttons,
     * tips, countdown and guides so that only the Lottie animation is visible.
     */
    private fun playEggHatchLottie1() {
        binding.lottieEggHatch.postDelayed({
            binding.eggViewHatch.invisible()
            binding.llBtnHatch.invisible()
            binding.llToastHatch.invisible()
            binding.tvCountdownTime.invisible()
            //帮助指导关闭
            binding.lottieEggClickGuide1.invisible()
            binding.lottieEggClickGuide2.invisible()
            binding.lottieEggHatch.visible()
            binding.lottieEggHatch.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                // When it ends, two things start together: the merged egg drops in with the 400
                // ms, 30px, 400 ms bounce overload, and the second animation is scheduled.
                override fun onAnimationEnd(p0: Animator) {
                    //Lottie动画结束之后展示合成后的蛋
                    startEggDropAnimation(binding.ivMergeEgg, 400, 30f, 400)
                    //播放第二段破壳动画
                    playEggHatchLottie2()
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            binding.lottieEggHatch.playAnimation()
        }, 100)
    }

    /**
     * Starts 300 ms after the first animation ends, while the merged egg is still dropping. Its
     * end hides the rest of the UI and starts takePhoto.
     */
    private fun playEggHatchLottie2() {
        binding.lottieEggHatch2.postDelayed({
            binding.lottieEggHatch.invisible()
            binding.lottieEggHatch2.visible()
            binding.lottieEggHatch2.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }
                override fun onAnimationEnd(p0: Animator) {
                    binding.lottieEggHatch2.invisible()
                    binding.tvCountdownTime.invisible()
                    binding.llBtnHatch.invisible()
                    takePhoto()
                }
                override fun onAnimationCancel(p0: Animator) {
                }
                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            binding.lottieEggHatch2.playAnimation()
        }, 300)

    }

    /**
     * Moves targetView so that its centre lands on referenceView's centre, even across different
     * parents. Example: reference at (100,200) sized 300x400 has centre (250,400); a 100x100
     * target's top-left must be (200,350); with the parent at (0,50) on screen, x=200 and y=300.
     */
    fun alignCenterAcrossHierarchy(targetView: View, referenceView: View) {

        // Posted so that both views have been laid out and their widths, heights and screen
        // positions are real.
        targetView.post {
            // 1. 获取参考控件的屏幕绝对位置
            val referenceLocation = IntArray(2)
            val targetLocation = IntArray(2)
            referenceView.getLocationOnScreen(referenceLocation)
            targetView.getLocationOnScreen(targetLocation)
            // 2. 计算参考控件的中心屏幕坐标
            val targetCenterX = referenceLocation[0] + referenceView.width / 2
            val targetCenterY = referenceLocation[1] + referenceView.height / 2
            // 3. 计算当前控件的目标绝对X/Y（屏幕坐标）
            val targetAbsX = targetCenterX - targetView.width / 2
            val targetAbsY = targetCenterY - targetView.height / 2
            // 4. 转换为当前控件父容器的坐标（如果父容器不是根布局，需偏移父容器自身的位置）
            val parentView = targetView.parent as? View ?: return@post
            val parentLocation = IntArray(2)
            parentView.getLocationOnScreen(parentLocation)
            // 父容器坐标偏移：目标绝对坐标 - 父容器绝对坐标 = 在父容器中的局部坐标
            val targetParentX = targetAbsX - parentLocation[0]
            val targetParentY = targetAbsY - parentLocation[1]
            // 5. 设置给当前控件
            targetView.x = targetParentX.toFloat()
            targetView.y = targetParentY.toFloat()
        }
    }

    /**
     * 蛋从天而降的动画效果
     */
    private fun startEggDropAnimation(eggView: View) {
        eggView.visible()

        // 初始位置设置在屏幕上方，不可见
        eggView.translationY = -eggView.height.toFloat()

        // 创建掉落的属性动画
        val dropAnimator = ValueAnimator.ofFloat(-context.screenHeight / 2f, 0f).apply {
            duration = 800 // 动画持续时间
            interpolator = AccelerateInterpolator() // 加速效果

            addUpdateListener { animator ->
                eggView.translationY = animator.animatedValue as Float
            }
        }

        // 在动画结束时添加一个小的弹跳效果
        dropAnimator.addListener( object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // 添加落地时的小弹跳效果
                ObjectAnimator.ofFloat(eggView, "translationY", -20f, 0f).apply {
                    duration = 300
                    start()
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })

        // 启动动画
        dropAnimator.start()
    }

    /**
     * 蛋从天而降的动画效果
     * @param eggView 蛋图片控件
     * @param dropDuration 掉落动画持续时间(毫秒)
     * @param bounceHeight 弹跳高度(px)
     * @param bounceDuration 弹跳动画持续时间(毫秒)
     */
    private fun startEggDropAnimation(
        eggView: View,
        dropDuration: Long = 800,
        bounceHeight: Float = 20f,
        bounceDuration: Long = 300
    ) {
        // 确保视图已测量
        eggView.post {
            // 设置初始位置（屏幕上方，不可见）
            eggView.translationY = -eggView.height.toFloat()

            // 显示蛋图片
            eggView.visible()

            // 从天而降动画
            val dropAnimator = ValueAnimator.ofFloat(-eggView.height.toFloat(), 0f).apply {
                duration = dropDuration // 下坠时间
                interpolator = AccelerateInterpolator() // 自然加速，模拟重力
                addUpdateListener { animation ->
                    eggView.translationY = animation.animatedValue as Float
                }
            }

            // 监听下坠结束，触发弹起
            dropAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // The bounce starts at the moment of landing, so drop and bounce play as one
                // motion.
                override fun onAnimationEnd(animator: Animator) {
                    // 下坠结束立即开始弹起
                    startBounceAnimation(eggView, bounceHeight, bounceDuration)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            // 启动下坠动画
            dropAnimator.start()
        }
    }

    /**
     * 模拟弹起效果（三次逐渐减弱的弹起）
     * @param eggView 蛋图片控件
     * @param maxBounceHeight 最大弹跳高度(px)
     * @param baseDuration 基础弹起时间(毫秒)
     */
    private fun startBounceAnimation(
        eggView: View,
        maxBounceHeight: Float,
        baseDuration: Long
    ) {
        // 创建AnimatorSet组合动画
        val bounceSet = AnimatorSet()

        // 第一次弹起（到达最高点）- 较强
        val firstBounce = ObjectAnimator.ofFloat(
            eggView, "translationY",
            -maxBounceHeight, 0f
        ).apply {
            duration = baseDuration
            interpolator = DecelerateInterpolator() // 减速，模拟弹起到最高点的过程
        }

        // 第二次弹起（能量耗散）- 减弱
        val secondBounce = ObjectAnimator.ofFloat(
            eggView, "translationY",
            -maxBounceHeight * 0.5f, 0f
        ).apply {
            duration = (baseDuration * 0.7).toLong() // 时间稍短
            interpolator = DecelerateInterpolator()
        }

        // 第三次弹起 - 再减弱
        val thirdBounce = ObjectAnimator.ofFloat(
            eggView, "translationY",
            -maxBounceHeight * 0.2f, 0f
        ).apply {
            duration = (baseDuration * 0.4).toLong() // 时间更短
            interpolator = DecelerateInterpolator()
        }

        // 播放动画序列
        bounceSet.playSequentially(firstBounce, secondBounce, thirdBounce)

        // 启动动画
        bounceSet.start()
    }

    /**
     * 将蛋的截图与裂纹图合成，再把合成结果叠加到宠物图上
     */
    private fun mergeEggWithCrack(
    ) {
        // First blend: the snapshot of the painted egg with the crack image, with the set target
        // colour.
        binding.ivMergeEgg.setFirstImage(ViewUtils.view2Bitmap2(binding.eggViewHatch))
        binding.ivMergeEgg.setSecondImage(R.drawable.img_egg_crack)
        binding.ivMergeEgg.setTargetColor(Color.parseColor("#707070"))
        val resultBitmap =  binding.ivMergeEgg.getFinalBitmap()
        // When the first blend gives a bitmap, it becomes the second image over the pet picture.
        // petType 1 picks the white pet, any other value the pink one.
        resultBitmap?.let {
            if (CacheUtils.getPetInfo().petType == 1) {
                binding.ivMergeEgg.setFirstImage(R.drawable.ic_pet_white)
            } else {
                binding.ivMergeEgg.setFirstImage(R.drawable.ic_pet_pink)
            }
            binding.ivMergeEgg.setSecondImage(resultBitmap)
        }
    }

    //展示破壳tips提示
    private fun showHatchToast(count: Int) {
        // Only counts 0 to 3 have a tip; other counts keep the current text.
        when (count) {
            0 -> binding.tvToastHatch.text = getString(R.string.hatch_guide_toast)
            1 -> binding.tvToastHatch.text = getString(R.string.hatch_guide_toast1)
            2 -> binding.tvToastHatch.text = getString(R.string.hatch_guide_toast2)
            3 -> binding.tvToastHatch.text = getString(R.string.hatch_guide_toast3)
        }
    }

    /**
     * 初始化倒计时
     */
    private fun initCountDown(time: Long) {
        //更新倒计时
        binding.tvCountdownTime.text =
            DateUtils.date2String(PetManager.getInstance().getRemainingTime(), "mm:ss")

        countDownListener = object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountdownTime.text = DateUtils.date2String(millisUntilFinished, "mm:ss")
            }

            override fun onFinish() {
                //倒计时结束，破壳
                eggBreak()
            }
        }
        PetManager.getInstance().addCountDownListener(countDownListener!!)
        // If a countdown is already running, for example when the screen is opened again, the
        // listener only attaches to it; time is used only to start a new one.
        if (!PetManager.getInstance().isCountingDown()) {
            PetManager.getInstance().startCrackCountDown(time)
        }
    }

    /**
     * 破壳成功，调用接口
     */
    private fun eggBreak() {
        binding.ivHammerRight.invisible()
        binding.llToastHatch.invisible()
        binding.tvCountdownTime.text = "00:00"
        binding.llBtnHatch.invisible()
        //帮助指导关闭
        binding.lottieEggClickGuide1.invisible()
        binding.lottieEggClickGuide2.invisible()
        mergeEggWithCrack()
        // With no merged bitmap the break is not sent, and isInBreak stays false, so the screen
        // can still be closed.
        if (binding.ivMergeEgg.getFinalBitmap() == null) return
        // Set before the upload so that close and back are blocked during the network calls. Each
        // failure path clears it again.
        isInBreak = true
        showLoading()
        //先调上传接口，再调用破壳接口
        FileUploadHelper.getInstance().upload(
            viewModel.bitmapToInputStream(binding.ivMergeEgg.getFinalBitmap()!!),
            "eggBreakPic.png"
        ) { _, url ->
            if (url.isNotEmpty()){
                viewModel.eggBreak(url) { eggBreak ->
                    dismissLoading()
                    if (eggBreak){
                        // Only a successful break starts the animation chain; takePhoto clears
                        // isInBreak at its end.
                        playEggHatchLottie1()
                    }else{
                        isInBreak = false
                    }
                }
            }else{
                dismissLoading()
                isInBreak = false
            }
        }
    }

    /**
     * orientation -1 gives baseRotation = -1 × -0.75 × 60 = 45° and maxRotation = -20°. The hammer
     * tilts back to 45°, swings through 0 to -20° while moving 60dp left and 30dp down, then
     * returns to 0 and its starting place.
     */
    private fun startHammerAnimation(hammerView: View, eggView: View, orientation: Int = -1) {
        // 如果正在动画中，则直接返回
        if (isAnimating) return

        // 设置动画状态为进行中
        isAnimating = true

        val rotationOrientation = orientation  // 明确旋转方向
        val baseRotation = rotationOrientation * -0.75f * 60f // 默认旋转角度
        val maxRotation = rotationOrientation * 20f      // 超过零点的最大旋转角度
        val moveDistanceX = (-60).dpi.toFloat()               // 水平移动距离
        val moveDistanceY = 30f.dpi.toFloat()
        val impactMoveX = 0f               // 水平起始偏移
        val impactMoveY = 0f

        // The wind-up takes 400 ms, the strike 300 ms (its longest part) and the return 300 ms, so
        // the hammer hits 700 ms in.
        val initialMove = ObjectAnimator.ofFloat(hammerView, "rotation", 0f, baseRotation).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        // 1. 锤子挥下：旋转并位移
        val preparationGroup = AnimatorSet().apply {
            val rotateToBase =
                ObjectAnimator.ofFloat(hammerView, "rotation", baseRotation, maxRotation).apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                }
            val moveX =
                ObjectAnimator.ofFloat(hammerView, "translationX", impactMoveX, moveDistanceX)
                    .apply {
                        duration = 250
                        interpolator = AccelerateInterpolator()
                    }

            val moveY =
                ObjectAnimator.ofFloat(hammerView, "translationY", impactMoveY, moveDistanceY)
                    .apply {
                        duration = 300
                        interpolator = AccelerateInterpolator()
                    }
            playTogether(rotateToBase, moveX, moveY)
        }

        // 2. 锤子回正并回到原位
        val returnGroup = AnimatorSet().apply {
            // 从maxRotation旋转回0
            val rotateThrough =
                ObjectAnimator.ofFloat(hammerView, "rotation", maxRotation, 0f).apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                }

            val returnX = ObjectAnimator.ofFloat(hammerView, "translationX", moveDistanceX, 0f)
                .apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                }

            val returnY = ObjectAnimator.ofFloat(hammerView, "translationY", moveDistanceY, 0f)
                .apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                }

            playTogether(rotateThrough, returnX, returnY)
        }

        // 3. 蛋颤动效果（更丰富的动画）
        val eggHit = ObjectAnimator.ofFloat(eggView, "scaleX", 1f, 0.8f, 1.1f, 1f).apply {
            duration = 400
            startDelay = 700 // 中间有700毫秒的延迟
        }

        val eggHitY = ObjectAnimator.ofFloat(eggView, "scaleY", 1f, 1.2f, 0.9f, 1f).apply {
            duration = 400
            startDelay = 700
        }

        // 蛋左右晃动
        val eggShake = ObjectAnimator.ofFloat(
            eggView, "translationX",
            0f, 20f, -15f, 10f, -5f, 0f
        ).apply {
            duration = 300
            startDelay = 700
        }

        // 添加视觉反馈 - 轻微透明度变化
        val eggHighlight = ObjectAnimator.ofPropertyValuesHolder(
            eggView,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0.7f, 1f)
        ).apply {
            duration = 500
            startDelay = 700
        }

        val eggAnimation = AnimatorSet().apply {
            playTogether(eggHit, eggHitY, eggShake, eggHighlight)
        }

        val swingSequence = AnimatorSet().apply {
            playSequentially(initialMove, preparationGroup, returnGroup)
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(swingSequence, eggAnimation)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The crack, the self count and the tip change only after the full set ends, so
                // the egg cracks after its shake. On the third self knock the hammer hides and no
                // more knocks are possible.
                override fun onAnimationEnd(animation: Animator) {
                    // 更新蛋的裂纹，同时更新点击次数
                    binding.eggViewHatch.addCrackCount()
                    binding.eggHatchStatus.addSelfCount()
                    showHatchToast(binding.eggHatchStatus.getSelfCrackCount())
                    if (binding.eggHatchStatus.getSelfCrackCount() < 3) {
                        binding.ivHammerRight.visible()
                    } else {
                        binding.ivHammerRight.invisible()
                    }

                    // 动画结束，重置状态
                    isAnimating = false
                }

                // Cancelling also clears the flag, so a cancelled swing does not block later
                // knocks. The counts and cracks are left unchanged in that case.
                override fun onAnimationCancel(animation: Animator) {
                    // 动画被取消，也需要重置状态
                    isAnimating = false
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
    }

    private fun showCrackEffect(eggView: View) {
        // 裂痕渐显效果
        val crackImageView = ImageView(this).apply {
            setImageResource(R.drawable.img_egg_crack2) // 裂缝图片
            layoutParams = ViewGroup.LayoutParams(
                eggView.width,
                eggView.height
            )
        }

        // 将裂缝图片添加到布局中
        (eggView.parent as ViewGroup).addView(crackImageView)
        crackImageView.x = eggView.x
        crackImageView.y = eggView.y

        // 渐显动画
        crackImageView.alpha = 0f
        crackImageView.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the shared countdown from calling onTick or onFinish on this
        // screen's binding after destruction. The countdown itself keeps running in PetManager.
        if (countDownListener != null) {
            PetManager.getInstance().removeCountDownListener(countDownListener!!)
            countDownListener = null
        }
    }
}
