/*
 * Runs the screen where two paired users colour a shared egg. The user first picks a figure style
 * and confirms it with the server, then paints from a colour palette and uploads the colours as
 * JSON. The partner's colours arrive through FlowBus, and selfDrawComplete and pairDrawComplete
 * record which halves are done. Once both are done, the egg view is rendered to a bitmap and
 * uploaded. A successful upload hides the controls and chains a scale-and-move animation, two
 * Lottie steps and a blurred photo capture that ends in EggBornDialog.
 * CacheUtils.petInfo.petEggStatus lets the screen resume partway through, and startWithAnimation
 * adds an open-screen Lottie intro first.
 */
package com.solnevik.tomo.pages.pet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.airbnb.lottie.LottieComposition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mc.fastkit.ext.dpi
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.setHeight
import com.mc.fastkit.ext.setWidth
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.EggColor
import com.solnevik.tomo.databinding.ActivityObtainEggBinding
import com.solnevik.tomo.ext.singleClickWithVibrate
import com.solnevik.tomo.pages.common.AlarmDialog
import com.solnevik.tomo.pages.pet.dialog.EggBornDialog
import com.solnevik.tomo.pages.pet.viewmodel.PetViewModel
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ViewIntersectionUtil
import com.solnevik.tomo.utils.ViewUtils
import com.solnevik.tomo.view.MaskView
import com.solnevik.tomo.view.pet.BlurViewAnimator
import com.solnevik.umeng.ShareUtils

/**
 * Keeps per-screen progress in fields, while the open-screen composition lives in the companion
 * and is shared by every instance.
 */
class EggObtainActivity : BaseFrameActivity<ActivityObtainEggBinding>() {

    companion object {
        /**
         * Intent extra read by handleOpenScreenAnimation; it defaults to false there, so a plain
         * start skips the intro.
         */
        const val SHOW_OPEN_SCREEN = "SHOW_OPEN_SCREEN"

        /**
         * FLAG_ACTIVITY_NO_ANIMATION suppresses the system window transition, so the entrance
         * comes only from the Lottie open-screen animation.
         */
        fun startWithAnimation(context: Context) {
            val intent = Intent(context, EggObtainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra(SHOW_OPEN_SCREEN, true)
            context.startActivity(intent)
        }

        /**
         * When non-null, handleOpenScreenAnimation plays it directly instead of loading the asset,
         * and onCreated skips the immediate initPositionAndSize. onDestroy resets it to null.
         */
        var lottieScreen: LottieComposition? = null
    }

    // 异步绘制状态
    private var selfDrawComplete = false
    /**
     * selfDrawComplete is set after drawEgg succeeds, and pairDrawComplete when the partner's
     * colours arrive over FlowBus. Only the FlowBus path checks the other flag before calling
     * onPaintComplete.
     */
    private var pairDrawComplete = false

    // 是否已选定画风,选定后不再响应对方选画风的弹窗
    private var isSelectStyle = false

    /**
     * Holds the single "slow one step" alarm. Every creation site checks for null first, and every
     * confirm callback resets it, so overlapping events never stack dialogs.
     */
    private var eggStyleAlarmDialog: AlarmDialog? = null

    private val viewModel: PetViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.btnCloseObtain.singleClick { finish() }

        // Picking a figure only previews it on the egg and marks btnCompleteFigure selected.
        // selectFigure and onFigureSelectComplete both return early until that flag is set.
        binding.eggFigureView.onSelectChange = {
            binding.btnCompleteFigure.isSelected = true
            binding.eggViewObtain.setFigureStyle(it)
        }

        // 监听颜色选择
        binding.eggPaintColorView.onSelectColor = {
            binding.eggViewObtain.setFigureColor(it)
            if (binding.eggViewObtain.checkSelfPaintComplete()) setFigureCompleteEnable()
        }

        binding.btnCompleteFigure.singleClickWithVibrate { selectFigure() }
        // The tap is ignored unless every region is painted and the egg view is enabled.
        // setCanPaint and the restored waiting state control the second condition.
        binding.btnPaintComplete.singleClickWithVibrate {
            if (!binding.eggViewObtain.checkSelfPaintComplete() || !binding.eggViewObtain.isEnabled) return@singleClickWithVibrate
            uploadPaint()
        }
        // Returns early once setHelpNotEnable has disabled the button, which happens when the
        // partner's colours are known.
        binding.ivAskHelp.singleClick {
            if (!binding.ivAskHelp.isEnabled) return@singleClick
            ShareUtils.url2Wechat(
                this,
                "https://landing.example/h5/business/app-landing/index.html#/pet-hatching?type=1",
                R.drawable.ic_invite_draw_egg,
                getString(R.string.draw_egg_help_title),
                getString(R.string.draw_egg_help_content)
            )
        }

        // Without a cached composition the frame is sized right away. Otherwise sizing happens
        // when the open-screen scale animation ends (scaleAndMoveUp with isOpenScreen = true).
        if (lottieScreen == null) {
            initPositionAndSize()
        }

        // 处理打开Activity的动画和逻辑
        handleOpenScreenAnimation()

        // Runs after the intro is set up, so restored state is applied on top of the initial
        // layout.
        handleEggInfo()
    }

    override fun observeData() {

        // The payload is a JSON list of EggColor overlaid on the egg. If this user's own upload
        // already succeeded, this event is the second half and finishes the drawing via
        // onPaintComplete.
        FlowBus.with<String>("pair_draw_color").observe(this) { _, it ->
            setHelpNotEnable()
            binding.eggViewObtain.setDrawColor(Gson().fromJson(it, object : TypeToken<List<EggColor>>() {}.type))
            pairDrawComplete = true
            if (selfDrawComplete) onPaintComplete()
        }

        // The partner confirmed a figure first. Unless this user already confirmed, the style is
        // forced to the cached eggId (1 when there is no egg status), and confirming the alarm
        // moves the screen into painting.
        FlowBus.with<Boolean>("pair_choose_egg").observe(this) { _, _ ->
            if (isSelectStyle) return@observe
            binding.btnCompleteFigure.isSelected = true
            binding.eggViewObtain.setFigureStyle(CacheUtils.petInfo.petEggStatus?.eggId ?: 1)
            if (eggStyleAlarmDialog == null) {
                eggStyleAlarmDialog = AlarmDialog(
                    context,
                    getString(R.string.slow_one_step),
                    getString(R.string.figure_confirm_first)
                ) {
                    onFigureSelectComplete()
                    eggStyleAlarmDialog = null
                }
                eggStyleAlarmDialog?.show()
                // Cleared here so handleEggInfo does not show the same alarm again on the next
                // open.
                CacheUtils.isShowOtherSelectEggAlarm = false
            }
        }
    }

    /**
     * Rebuilds the screen from cached egg status, so reopening resumes at figure choice, painting,
     * waiting or partner-done.
     */
    private fun handleEggInfo() {
        // 设置是否为用户A
        binding.eggViewObtain.setUserA(CacheUtils.isSelfUserA)

        // 指引
        var showGuide = !CacheUtils.isShownEggDrawGuide

        // With no egg status nothing is restored, and the figure picker stays as the first step.
        CacheUtils.petInfo.petEggStatus?.let {
            // 已选取了蛋的画风
            binding.btnCompleteFigure.isSelected = true
            binding.eggViewObtain.setFigureStyle(it.eggId)

            // 开启蛋绘制环节
            onFigureSelectComplete()

            // Maps roles to colours. For user A, the own colours are userAColor and the partner's
            // are userBColor; for user B it is the reverse.
            val selfColor = if (CacheUtils.isSelfUserA) it.userAColor else it.userBColor
            val pairColor = if (CacheUtils.isSelfUserA) it.userBColor else it.userAColor

            // 已画完画, 等待对方绘制
            if (!selfColor.isNullOrEmpty()) {
                // Own colours are already saved, so painting and the palette are locked, the
                // button shows the waiting state, and the guide is suppressed.
                CacheUtils.isShownEggDrawGuide = false

                binding.eggViewObtain.setCanPaint(false)
                binding.eggPaintColorView.isEnabled = false
                setFigureCompleteWait()
                binding.eggViewObtain.setDrawColor(Gson().fromJson(selfColor, object : TypeToken<List<EggColor>>() {}.type))
                showGuide = false
            }

            // 对方已绘制完
            if ((!pairColor.isNullOrEmpty())) {
                // The partner has finished, so asking for help is disabled and their colours are
                // drawn onto the egg as well.
                setHelpNotEnable()
                binding.eggViewObtain.setDrawColor(Gson().fromJson(pairColor, object : TypeToken<List<EggColor>>() {}.type))
            }

            // True only when the guide was never shown and this user has no saved colours yet.
            if (showGuide)
                binding.eggViewObtain.showDrawGuide()

            // The pending alarm from a partner choice made while this screen was closed. Its
            // callback only clears the reference, because onFigureSelectComplete already ran
            // above.
            if (CacheUtils.isShowOtherSelectEggAlarm) {
                CacheUtils.isShowOtherSelectEggAlarm = false
                if (eggStyleAlarmDialog == null) {
                    eggStyleAlarmDialog = AlarmDialog(
                        context,
                        getString(R.string.slow_one_step),
                        getString(R.string.figure_confirm_first)
                    ) {
                        eggStyleAlarmDialog = null
                    }
                    eggStyleAlarmDialog?.show()
                    CacheUtils.isShowOtherSelectEggAlarm = false
                }
            }
        }
    }

    fun initPositionAndSize() {
        // Posted so ivStageObtain has been measured. Example: a 300 px stage with 15.dpi = 45
        // gives a 345 px square frame and blur view.
        binding.blurViewEgg.post {
            val photoFrameSize = binding.ivStageObtain.getMeasuredWidth() + 15.dpi
            binding.blurViewEgg.setWidth(photoFrameSize)
            binding.blurViewEgg.setHeight(photoFrameSize)
            //设置边框
            binding.ivPhotoFrame.run {
                setWidth(photoFrameSize)
                setHeight(photoFrameSize)
            }

            // Centres both Lottie layers on the egg after the frame is resized, using screen
            // coordinates so it works across different parent views.
            alignCenterAcrossHierarchy(binding.lottieEggStep1, binding.eggViewObtain)
            alignCenterAcrossHierarchy(binding.lottieEggStep2, binding.eggViewObtain)
        }
    }

    /**
     * 处理页面打开时的开屏动画逻辑。
     */
    private fun handleOpenScreenAnimation() {
        // Missing extras or a false value skip the intro entirely.
        intent?.extras?.getBoolean(SHOW_OPEN_SCREEN, false)?.let { showAnimation ->
            if (showAnimation) {
                if (lottieScreen != null) {
                    // 如果已缓存 LottieComposition，则直接使用
                    binding.lottieOpenScreen.setComposition(lottieScreen!!)
                    binding.lottieOpenScreen.playAnimation()
                } else {
                    // 如果未缓存，则加载动画并播放
                    binding.lottieOpenScreen.setAnimation("home/lottie_open_screen.json")
                    binding.lottieOpenScreen.playAnimation()
                }
                // The content starts at 80% and the flower at 1.0. After 3000 ms the flower grows
                // 1.0→1.2 and the content returns 0.8→1.0 without moving (heightDiff 0);
                // isOpenScreen then triggers initPositionAndSize.
                binding.clEggObtainContent.scaleX = 0.8f
                binding.clEggObtainContent.scaleY = 0.8f
                binding.imgEggFlower.scaleX = 1.0f
                binding.imgEggFlower.scaleY = 1.0f
                // 3秒后放大背景并还原内容区域
                binding.lottieOpenScreen.postDelayed({
                    scaleFlowerBg(1.0f,1.2F)
                    scaleAndMoveUp(binding.clEggObtainContent,0.8f,1f,0.dpi,true)
                }, 3000)
            }
        }
    }

    /**
     * 将 targetView 对齐到 referenceView 的中心。
     * @param targetView 要移动的 View
     * @param referenceView 参考 View
     */
    fun alignCenterAcrossHierarchy(targetView: View, referenceView: View) {
        // Posted so both views have been measured. Example: reference at (100,400), size 200×200,
        // gives centre (200,500). A 300×300 target then goes to (50,350), and with its parent at
        // (0,100) it becomes (50,250) in parent coordinates, which is what setX and setY expect.
        targetView.post {
            val location1 = IntArray(2)
            val location2 = IntArray(2)
            referenceView.getLocationOnScreen(location1)
            targetView.getLocationOnScreen(location2)

            val centerX = location1[0] + referenceView.width / 2
            val centerY = location1[1] + referenceView.height / 2

            val x = centerX - targetView.width / 2
            val y = centerY - targetView.height / 2

            // A target with no View parent is left where it is.
            val parent = targetView.parent as? View ?: return@post
            val parentLocation = IntArray(2)
            parent.getLocationOnScreen(parentLocation)

            // 转换为相对于 parent 的坐标
            val finalX = x - parentLocation[0]
            val finalY = y - parentLocation[1]

            targetView.setX(finalX.toFloat())
            targetView.setY(finalY.toFloat())
        }
    }

    // 处理各按钮事件
    // *************************************************画蛋******************************************************
    private fun selectFigure() {
        if (!binding.btnCompleteFigure.isSelected) return
        showLoading()
        // On success the style is locked in and painting opens. Status 10000 is handled like the
        // partner-chose-first event: the cached eggId replaces the local pick after the alarm. Any
        // other failure shows the server message, or nothing when it is empty.
        viewModel.chooseEggFigure(binding.eggViewObtain.getFigureStyle()) {
            dismissLoading()
            if (it.isSuccess) {
                isSelectStyle = true
                onFigureSelectComplete()
            } else if (it.status == 10000) {
                isSelectStyle = true
                if (eggStyleAlarmDialog == null) {
                    eggStyleAlarmDialog = AlarmDialog(
                        context,
                        getString(R.string.slow_one_step),
                        getString(R.string.figure_confirm_first)
                    ) {
                        binding.eggViewObtain.setFigureStyle(CacheUtils.petInfo.petEggStatus?.eggId ?: 1)
                        onFigureSelectComplete()
                        eggStyleAlarmDialog = null
                    }
                    eggStyleAlarmDialog?.show()
                    CacheUtils.isShowOtherSelectEggAlarm = false
                }
            } else if (!it.msg.isNullOrEmpty()) {
                toast(it.msg!!)
            }
        }
    }

    /**
     * 没点完成选择画风是可以切换的
     * 点击"完成选择"后画风不可切换
     */
    private fun onFigureSelectComplete() {
        // Guard for callers such as the alarm dialogs, which can arrive while no figure is
        // selected.
        if (!binding.btnCompleteFigure.isSelected) return

        // 未看过教程时显示绘制指引
        if (!CacheUtils.isShownEggDrawGuide) {
            binding.eggViewObtain.showDrawGuide()
        }

        // The default colours are set before painting is enabled, so the egg never accepts strokes
        // with no base colours.
        binding.eggViewObtain.run {
            setSelfDefaultColor()
            setCanPaint(true)
        }
        // Swaps the figure picker for the palette, and the style hint and confirm button for the
        // paint hint and paint buttons.
        binding.eggFigureView.gone()
        binding.eggPaintColorView.visible()

        binding.tvSelectStyleAlarm.invisible()
        binding.llEggPaintAlarm.visible()
        binding.btnCompleteFigure.invisible()
        binding.llBtnPaint.visible()
    }

    /**
     * 画蛋结束后点亮按钮
     */
    private fun setFigureCompleteEnable() {
        // Restyles btnPaintComplete with the primary fill. It only changes the look; the click
        // handler still decides with checkSelfPaintComplete.
        binding.btnPaintComplete.setTextColor(Color.WHITE)
        binding.btnPaintComplete.withNormal()
            .apply { contentColor = getColor(R.color.appPrimary) }
            .apply { strokeColor = Color.parseColor("#394124") }
            .let { binding.btnPaintComplete.setup() }
    }

    private fun setHelpNotEnable() {
        // Disabling is what makes the help click handler return early; the rest only greys out the
        // style.
        binding.ivAskHelp.isEnabled = false
        binding.ivAskHelp.setTextColor(Color.parseColor("#666B64"))
        binding.ivAskHelp.withNormal()
            .apply { contentColor = Color.parseColor("#E1E1E1") }
            .apply { strokeColor = Color.parseColor("#1A474C38") }
            .let { binding.ivAskHelp.setup() }
    }

    /**
     * Shared by the restore path and by uploadPaint when the partner has not finished. It locks
     * painting and turns the paint button into a disabled "waiting" label.
     */
    private fun setFigureCompleteWait() {
        binding.eggViewObtain.setCanPaint(false)
        binding.eggPaintColorView.isEnabled = false

        binding.tvEggPaintAlarmDesc.gone()
        binding.tvEggPaintAlarmTitle.text = getString(R.string.egg_draw_complete)

        binding.btnPaintComplete.isEnabled = false
        binding.btnPaintComplete.text = getString(R.string.waitting_ta_draw)
        binding.btnPaintComplete.setTextColor(Color.parseColor("#666B64"))
        binding.btnPaintComplete.withNormal()
            .apply { contentColor = Color.parseColor("#E1E1E1") }
            .apply { strokeColor = Color.parseColor("#1A474C38") }
            .let { binding.btnPaintComplete.setup() }
    }

    /**
     * Selections are cleared before the painted colours are serialised with Gson under
     * "colorSlice". The loading indicator stays up if onPaintComplete follows, because that method
     * dismisses it itself.
     */
    private fun uploadPaint() {
        showLoading()
        binding.eggViewObtain.cancelSelect()
        binding.eggPaintColorView.cancelSelect()
        val map = mutableMapOf<String, String>()
        map["colorSlice"] = Gson().toJson(binding.eggViewObtain.getPaintColor())
        viewModel.drawEgg(map) { it ->
            if (it.isSuccess) {
                selfDrawComplete = true
                // drawComplete from the server means both users have painted. A missing status is
                // treated like "not complete" and shows the waiting state.
                it.data?.petInfo?.petEggStatus?.let {
                    if (it.drawComplete) {
                        onPaintComplete()
                    } else {
                        dismissLoading()
                        setFigureCompleteWait()
                    }
                } ?: run {
                    dismissLoading()
                    setFigureCompleteWait()
                }
            } else {
                dismissLoading()
                it.msg?.let {
                    toast(it)
                }
            }
        }
    }

    private fun onPaintComplete() {
        // Snapshots the egg view and uploads it as eggPic.png. On failure only the loading
        // indicator is dismissed and the controls stay visible. On success the controls are
        // hidden, the flower shrinks 1.2→1.0, and the content shrinks to 0.8 while moving up
        // 40.dpi; the end of that animation starts Lottie step 1.
        viewModel.uploadPicToCdnAndServer("eggPic.png", ViewUtils.view2Bitmap2(binding.eggViewObtain)) {
            dismissLoading()
            if (it) {
                binding.eggViewObtain.setCanPaint(false)
                binding.rlTitleObtain.invisible()
                binding.llEggPaintAlarm.gone()
                binding.eggFigureView.invisible()
                binding.eggPaintColorView.invisible()
                binding.llBtnPaint.invisible()
                binding.btnCompleteFigure.invisible()
                scaleFlowerBg()
                scaleAndMoveUp(binding.clEggObtainContent)
            }
        }
    }

    /**
     * 使 ImageView 的背景进行缩放动画
     * @param from 起始缩放比例
     * @param to 结束缩放比例
     */
    private fun scaleFlowerBg(from: Float = 1.2f, to: Float = 1.0f) {
        val imageView: ImageView = binding.imgEggFlower
        // 缩放中心点设为顶部中间
        imageView.pivotX = imageView.width / 2f
        // With the pivot at the top centre, the scaled background grows and shrinks from its top
        // edge rather than its middle.
        imageView.pivotY = 0f  // 顶部
        // 创建缩放动画
        val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", from, to)
        val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", from, to)

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 600 // 动画时长
            interpolator = AccelerateDecelerateInterpolator() // 加速减速插值器
        }
        animatorSet.start()
    }

    /**
     * 同时对 View 使用 scaleX、scaleY、translationY 动画
     * @param targetView 目标 View
     * @param from 起始缩放比例
     * @param to 结束缩放比例
     * @param heightDiff 上移距离（像素）
     * @param isOpenScreen 是否为开屏动画
     * @param duration 动画时长（毫秒）
     */
    private fun scaleAndMoveUp(
        targetView: View,
        from: Float = 1f,
        to: Float = 0.8f,
        heightDiff: Int = 40.dpi,
        isOpenScreen: Boolean = false,
        duration: Long = 600L
    ) {
        val startHeight = targetView.height

        val targetScaleX = from
        val targetScaleY = from

        val targetHeight = 120.dpi

        // 创建 scaleX 动画
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", targetScaleX, to)

        // 创建 scaleY 动画
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", targetScaleY, to)

        // 创建 y动画(移动)
        val translationYAnimator = ObjectAnimator.ofFloat(targetView, "translationY", targetView.translationY, targetView.translationY - heightDiff)

        // 创建 AnimatorSet 并同时播放
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator, translationYAnimator)
            this.duration = duration // 动画时长
            interpolator = AccelerateDecelerateInterpolator() // 加速减速插值器
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The end of the animation picks the next stage: after the intro it sizes the
                // frame, and after painting it starts the hatch Lottie sequence.
                override fun onAnimationEnd(animation: Animator) {
                    // 非开屏时在动画结束后启动 Lottie 动画
                    if (!isOpenScreen) {
                        showLottieAnimationStep1()
                    } else {
                        initPositionAndSize()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // 启动动画
        animatorSet.start()
    }

    //***************************************************孵蛋*******************************************************************

    private fun takePhoto() {
        // After a 100 ms delay it shows the blur layer and mask and animates the blur for 2000 ms.
        // At 2200 ms it stops the blur and captures the area of clEggParent under the photo frame,
        // with the frame hidden during capture. The dialog's dismiss closes the screen, and its
        // other action opens EggHatchActivity before closing.
        binding.flBlurEgg.postDelayed({
            binding.flBlurEgg.visible()
            showPhotoFrameMask()

            // The content background is passed as the frame clear drawable, so the blurred copy is
            // drawn over the same backdrop.
            val tempFrameClearDrawable: Drawable = binding.clEggObtainContent.background
            binding.blurViewEgg.setupWith(binding.clEggObtainContent)
                .setFrameClearDrawable(tempFrameClearDrawable)
                .setBlurRadius(1.0f)// 控制模糊程度

            val animator = BlurViewAnimator(binding.blurViewEgg)
            animator.animateBlur(duration = 2000L)

            binding.blurViewEgg.postDelayed({
                binding.ivPhotoFrame.invisible()
                binding.blurViewEgg.setBlurEnabled(false)
                animator.stopAnimation()

                val bitmap = ViewIntersectionUtil.getIntersectionBitmap(binding.clEggParent, binding.ivPhotoFrame, 1f, 0.8f)
                binding.ivPhotoFrame.visible()
                EggBornDialog(context, 1, bitmap, onDismiss = {
                    finish()
                }, onBack2Detail = {
                    startActivity(Intent(this@EggObtainActivity, EggHatchActivity::class.java))
                    finish()
                }).show()
            }, 2200)
        }, 100)
    }

    fun showLottieAnimationStep1() {
        // Step 1 starts 100 ms later and hands off to step 2 when it ends; step 2 in turn hands
        // off to takePhoto.
        binding.lottieEggStep1.postDelayed({
            binding.lottieEggStep1.visible()

            binding.lottieEggStep1.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    showLottieAnimationStep2()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            binding.lottieEggStep1.playAnimation()
        }, 100)
    }

    fun showLottieAnimationStep2() {
        // Step 1 is hidden before step 2 is shown, so the two centred layers never overlap on
        // screen.
        binding.lottieEggStep1.gone()
        binding.lottieEggStep1.clearAnimation()
        binding.lottieEggStep2.visible()

        binding.lottieEggStep2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieEggStep2.gone()
                binding.lottieEggStep2.clearAnimation()
                takePhoto()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.lottieEggStep2.playAnimation()
    }

    /**
     * Cuts a rounded hole (radius 10f) over the frame at 0.8 of its size, inset by 1 px. Example:
     * frame at (50,300), 345 px wide, gives left 51, top 301, right 345×0.8+51−1 = 326, bottom
     * 576.
     */
    private fun showPhotoFrameMask() {
        val location = IntArray(2)
        binding.ivPhotoFrame.getLocationOnScreen(location)

        val edge = 1F
        val left = location[0] + edge
        val top = location[1] + edge
        val right = binding.ivPhotoFrame.width * 0.8f + left - edge
        val bottom = binding.ivPhotoFrame.height * 0.8f + top - edge

        val targetRect = RectF(left, top, right, bottom)
        val maskView = MaskView(this)
        //设置布局参数
        maskView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // 设置目标矩形
        maskView.setTargetRect(targetRect, 10f)
        // Added last to the root, so the mask draws above the other children.
        binding.root.addView(maskView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared composition means the next instance loads the asset again and sizes
        // the frame immediately in onCreated.
        binding.lottieOpenScreen.clearAnimation()
        lottieScreen = null

    }
}
