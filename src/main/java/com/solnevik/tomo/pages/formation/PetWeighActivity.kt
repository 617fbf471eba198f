/*
 * Runs the pet weighing screen, where the user drags the pet picture onto a scale to weigh it and
 * see how much it must gain next. onCreated loads the starting PetWeight (from the intent or the
 * model), and observeData collects two model flows: the weight record, which fills the dialog and
 * progress once, and the weight number, which animates the readout. Dragging is handled by
 * setupTouch. A drop that overlaps the scale runs snapPetBack, which animates the pet onto the
 * scale, disables further dragging and asks the model for the next weight.
 */
package com.solnevik.tomo.pages.formation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick as click
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.bean.pet.PetWeight
import com.solnevik.tomo.databinding.ActivityPetWeighBinding
import com.solnevik.tomo.ext.getParcelableCompat
import com.solnevik.tomo.ext.layoutBelow
import com.solnevik.tomo.ext.resolve
import com.solnevik.tomo.ext.setLayoutBias
import com.solnevik.tomo.ext.setLottieAsset
import com.solnevik.tomo.ext.setMargins
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.model.PetWeightModel
import com.solnevik.tomo.pages.growth.GrowthHandbookActivity
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.LottieAssets
import ui.NoPaddingTypefaceSpan
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 养成-宠物称重页面
 */
class PetWeighActivity : BaseFrameActivity<ActivityPetWeighBinding>() {

    /**
     * Raw screen coordinates of the previous touch event; each move adds only the change since
     * this point to the translation.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var petStartX = 0f
    private var petStartY = 0f
    /**
     * Read lazily from CacheUtils on first use, so the cached pet at that moment is used for the
     * icon and dialog text.
     */
    private val petInfo: PetInfo by lazy { loadPetInfo() }
    private val petWeightModel: PetWeightModel by viewModels()

    companion object {

        //传参使用的key
        const val PET_WEIGHT_BEAN_KEY = "petWeightBean"

        // Starts the page without an extra, so onCreated falls back to asking the model for weight
        // info.
        fun start(context: Context) {
            context.startActivity(Intent(context, PetWeighActivity::class.java))
        }
    }

    /**
     * Both flows are collected in lifecycleScope, so collection ends when the activity is
     * destroyed.
     */
    override fun observeData() {
        super.observeData()
        lifecycleScope.launch {
            petWeightModel.petWeightInfo.collect(PetWeightCollector())
        }
        lifecycleScope.launch {
            petWeightModel.petWeight.collect(WeightNumCollector())
        }
    }

    /**
     * Lets only the first weight record update the dialog and next-weight display; later emissions
     * are ignored here and reach the screen only through onWeightAnimationEnd.
     */
    private var dialogShowable = true

    inner class PetWeightCollector : FlowCollector<PetWeight> {
        override suspend fun emit(value: PetWeight) {
            //接收当前宠物称重信息
            val data = value
            if (dialogShowable) {
                showNextWeight(data)
                binding.dialogTxt.text = data.petWords.resolve(petInfo)
                dialogShowable = false
            }
        }

    }


    inner class WeightNumCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            //体重数值变化
            val weight = value
            // The number animates from 0 up to the new weight; its end callback is set after each
            // start, so each emission replaces the previous callback.
            binding.weightNum.setTextColor(getColor(R.color.color_ED8350))
            binding.weightUnit.setTextColor(getColor(R.color.color_ED8350))
            binding.weightNum.animateNumber(0.0, weight.toDouble())
            binding.weightNum.endAnimation = {
                //执行结束回调
                onWeightAnimationEnd()
            }
        }

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "\u79f0\u4f53\u91cd")
        // A PetWeight passed in the intent is handed to the model directly; only when it is absent
        // does the model load the info itself.
        intent.getParcelableCompat(PET_WEIGHT_BEAN_KEY, PetWeight::class.java)?.run {
            petWeightModel.setPetWeightBean(this)
        } ?: petWeightModel.getPetWeightInfo()

        binding.formationTop.setupTitleBar(
            "",
            rightIcon = R.mipmap.iv_title_handle_book,
            showRightIcon = true,
            onRightClick = { openHandbook() },
            onBack = { closeActivity() }
        )
        // 延迟保存初始位置，等待布局稳定
        binding.petView.post {
            saveInitialPosition()
        }
        //第一次进入引导页的时候判断
        if (UserManager.isWeightGuideShown()) {
            binding.weightGuide.playAnimation()
            binding.weightGuide.show()
        }

        binding.tvComplete.click {
            // 完成按钮点击逻辑
            onCompleteClicked(it)
        }
        binding.petViewAnimation.setLottieAsset(LottieAssets.pickAsset(
            "petFormation/pet_weight_child.lottie",
            "petFormation/pet_weight_growth.lottie"
        ), false)
        // Start with the static pet icon; the Lottie view is shown only while the pet is held.
        showPetView(false)
    }

    private fun loadPetInfo(): PetInfo {
        return CacheUtils.petInfo
    }

    private fun openHandbook() {
        context.startActivity(Intent(context, GrowthHandbookActivity::class.java))
    }

    private fun closeActivity() {
        finish()
    }

    private fun saveInitialPosition() {
        petStartX = binding.petView.x
        petStartY = binding.petView.y
        setupTouch()
    }

    private fun onCompleteClicked(view: View?) {
        finish()
    }

    /**
     * 体重数值变化动画执行结束回调
     */
    private fun onWeightAnimationEnd() {
        // Reads the latest weight record from the flow's replay cache without collecting; if
        // nothing has been emitted yet, the next-weight display is left as is.
        petWeightModel.petWeightInfo.replayCache.firstOrNull()?.also {
            showNextWeight(it)
        }
        binding.tvComplete.show()
    }

    private fun isOverlapping(view1: View, view2: View): Boolean {
        val rect1 = Rect()
        val rect2 = Rect()

        view1.getGlobalVisibleRect(rect1)
        view2.getGlobalVisibleRect(rect2)
        // The pet counts as on the scale only if its bottom edge lies between the scale's top and
        // top plus height/1.1. Example: scale top 1000, height 220 gives a limit of 1200, so a
        // bottom at 1100 overlaps and one at 1250 does not.
        val top = rect2.top + rect2.height() / 1.1
        return rect1.bottom > rect2.top && rect1.bottom <= top
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun snapPetBack() {
        val container = binding.root

        val petView = binding.petView

        // The dragged position is kept so the pet can start its animation from where the finger
        // released it.
        val currentX = petView.x
        val currentY = petView.y

        // 先清除所有手动偏移
        petView.translationX = 0f
        petView.translationY = 0f

        // 设置底部边距
        petView.setMargins(0, 0, 0, 60.dpi)
        // 在 PetView 布局更新后重新执行动画
        fun executeAnimation() {
            // Called after layout, so x and y here are the new on-scale position from the margin
            // and constraint changes and serve as the animation target.
            val targetX = petView.x
            val targetY = petView.y

            // 恢复到当前手动移动位置
            petView.x = currentX
            petView.y = currentY

            // 动画到新位置
            petView.animate()
                .x(targetX)
                .y(targetY)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // 动画结束后，重新设置约束布局
                    petView.post {
                        petView.setMargins(0, 0, 0, 60.dpi)
                        petView.layoutBelow(binding.weightScale.id)
                        petView.setLayoutBias(0)
                    }
                }
                .start()
        }

        // Place the pet below the scale with zero bias; the new layout position becomes the snap
        // target.
        petView.layoutBelow(binding.weightScale.id)
        petView.setLayoutBias(0)

        // 监听PetView的布局变化，然后在布局更新后执行动画
        val layoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so the animation runs only once per snap.
                v?.removeOnLayoutChangeListener(this)
                executeAnimation()
            }
        }

        container.requestLayout()

        // requestLayout was just called, so in most cases a layout is pending and the animation
        // waits for the listener; it runs at once only when no layout is outstanding.
        if (container.isLaidOut && !container.isLayoutRequested) {
            executeAnimation()
        } else {
            container.addOnLayoutChangeListener(layoutChangeListener)
        }

        // 清除触摸事件
        petView.setOnTouchListener(null)
        binding.petViewAnimation.translationX = 0f
        binding.petViewAnimation.translationY = 0f
        //拉取下一次体重
        petWeightModel.getPetWeight()
    }

    private fun resetPetTranslation(view: View) {
        // The pet slides back over 500 ms while the Lottie view jumps back at once; it is hidden
        // right after this in the touch handler.
        view.animate().translationY(0f).translationX(0f).setDuration(500).start()
        binding.petViewAnimation.translationX = 0f
        binding.petViewAnimation.translationY = 0f
    }

    /**
     * 展示下次体重
     */
    private fun showNextWeight(data: PetWeight) {
        // 下次需要增重多少
        val text = getString(R.string.formation_pet_weight_next, "${data.weightGap}")

        val sp = SpannableString(text)
        // The span covers the number plus one following character. Example: a gap of 25 at index
        // 10 gives start 10 and end 13.
        val start = text.indexOf("${data.weightGap}")
        val end = start + "${data.weightGap}".length + 1
        // 检查是否找到了数值
        if (start >= 0) {
            sp.setSpan(ForegroundColorSpan(getColor(R.color.color_ED8350)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tipsFont = ResourcesCompat.getFont(this, R.font.tomo_h)
            tipsFont?.let {
                sp.setSpan(NoPaddingTypefaceSpan(tipsFont), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        binding.nextWeight.text = sp

        //进度条progress
        val progressProportion = (data.currentWeight.toFloat() * 1.0f / (data.weightGap + data.currentWeight)) * 100
        val progress = progressProportion.toInt()
        binding.weightProgress.setProgress(progress)
        binding.preWeight.text = "${data.weight}g"
    }

    /**
     * 切换展示宠物图片，还是宠物动画
     */
    private fun showPetView(isLucky: Boolean) {
        // true shows the playing Lottie pet and makes the static icon invisible, so it still holds
        // its space in the layout; false shows the static icon for the cached pet.
        if (isLucky) {
            binding.petView.invisible()
            binding.petViewAnimation.show()
            binding.petViewAnimation.playAnimation()
        } else {
            binding.petView.show()
            binding.petViewAnimation.hide()
            binding.petViewAnimation.cancelAnimation()
            binding.petView.setImageResource(petInfo.petIcon)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouch() {
        val petView = binding.petView
        val weightScale = binding.weightScale

        petView.setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                // Pressing the pet hides the dialog, switches to the animated pet and dismisses
                // the guide if it is still visible.
                MotionEvent.ACTION_DOWN -> {
                    binding.dialogView.hide()
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    showPetView(true)

                    // 标记引导不再展示
                    UserManager.setWeightGuideShown(false)

                    if (binding.weightGuide.visibility == View.VISIBLE) {
                        binding.weightGuide.hide()
                        binding.weightGuide.cancelAnimation()
                    }
                    return@setOnTouchListener true
                }


                // The same delta is applied to both pet views so the animation stays on top of the
                // invisible static icon while dragging.
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY
                    view.translationX += dx
                    view.translationY += dy
                    binding.petViewAnimation.translationX += dx
                    binding.petViewAnimation.translationY += dy
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    return@setOnTouchListener true
                }

                // On release or cancel the pet either snaps onto the scale or slides back, and in
                // both cases the static icon returns.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (isOverlapping(view, weightScale)) {
                        snapPetBack()
                    } else {
                        // 还原到原点
                        resetPetTranslation(view)
                    }
                    //播放普通动画
                    showPetView(false)
                    return@setOnTouchListener true
                }

                else -> {}
            }
            // Other actions are not consumed.
            false
        }
    }
}
