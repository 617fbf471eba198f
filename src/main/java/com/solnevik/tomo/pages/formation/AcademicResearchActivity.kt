/*
 * Runs the academic research screen: it draws the research home state from AcademicResearchModel,
 * plays the attribute-increase and pet animations, and opens dialogs for query information,
 * coffee, rewards and pet games. observeData starts collectors for the home state, the two
 * attribute-change flows, the animation model's Lottie path and pet speech, and a FlowBus channel.
 * onCreated seeds the research model from the launching intent and wires the click handlers.
 * Clicks call view-model methods whose callbacks open dialogs. Buying coffee plays a full-screen
 * transition and then posts on the same FlowBus key that observeData listens to, so the home data
 * is fetched again.
 */
package com.solnevik.tomo.pages.formation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.singleClick as setSafeClick
import com.mc.fastkit.ext.visible as show
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.toast as toastRes
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.bean.CoffeePrice
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.bean.ResearchAddNumEvent
import com.solnevik.tomo.bean.ResearchHomeBean
import com.solnevik.tomo.bean.ResearchRewardBean
import com.solnevik.tomo.bean.RewardBean
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityAcademicResearchBinding
import com.solnevik.tomo.dialog.RewardResultDialog
import com.solnevik.tomo.ext.alignView
import com.solnevik.tomo.ext.getParcelableCompat
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.setLottieAsset as loadLottie
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.model.AcademicResearchAnimationModel
import com.solnevik.tomo.model.AcademicResearchModel
import com.solnevik.tomo.model.AttributeChangeEvent
import com.solnevik.tomo.model.CoffeeHomeModel
import com.solnevik.tomo.pages.formation.dialog.AcademicNewDialog
import com.solnevik.tomo.pages.formation.dialog.CoffeeDialog
import com.solnevik.tomo.pages.formation.dialog.CoffeeOrderDialog
import com.solnevik.tomo.pages.formation.dialog.GameInteractionDialog
import com.solnevik.tomo.pages.formation.dialog.PromoteKnowledgeDialog
import com.solnevik.tomo.pages.formation.dialog.ResearchRewardDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.view.StrokeTextView
import com.solnevik.tomo.widget.MultiColorProgressView
import com.mc.fastkit.dialog.XDialogManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class AcademicResearchActivity : BaseFrameActivity<ActivityAcademicResearchBinding>() {

    companion object {
        /**
         * Extra key written by start2 and read back in onCreated to seed the research view model.
         */
        const val RESEARCH_HOME_BEAN_KEY = "researchHomeBean"
        fun start2(context: Context, researchHomeBean: ResearchHomeBean) {
            val intent = Intent(context, AcademicResearchActivity::class.java)
            intent.putExtra(RESEARCH_HOME_BEAN_KEY, researchHomeBean)
            context.startActivity(intent)
        }
    }

    private val researchViewModel by viewModels<AcademicResearchModel>()
    private val coffeeHomeViewModel by viewModels<CoffeeHomeModel>()
    private val animationViewModel by viewModels<AcademicResearchAnimationModel>()
    /**
     * Path of the Lottie asset now loaded, so a repeated emission with the same path does not
     * reload the animation.
     */
    private var lastLottiePath = ""

    override fun observeData() {
        researchViewModel.loading.observe(this) {
            if (it) showLoading() else dismissLoading()
        }
        lifecycleScope.launch {
            // Each emission redraws the whole screen from one ResearchHomeBean; the resting flag
            // decides which light image, background and coffee button are shown.
            researchViewModel.homeState.collect {
                binding.offLights.visibility =
                    if (it.resting)
                        View.VISIBLE
                    else
                        View.GONE
                binding.turnLights.visibility =
                    if (it.resting)
                        View.GONE
                    else
                        View.VISIBLE
                binding.coffeeBtn.visibility =
                    if (it.resting)
                        View.GONE
                    else
                        View.VISIBLE
                if (it.resting) {
                    // Resource 0 clears the image, so only one of the two layers (lights-off or
                    // normal background) carries a drawable at a time.
                    binding.backgroundView.setImageResource(0)
                    binding.offLights.setImageResource(R.drawable.bg_academic_research_off)
                } else {
                    binding.offLights.setImageResource(0)
                    binding.backgroundView.setImageResource(R.drawable.bg_academic_research)
                }
                val coffee = it.coffee
                if (coffee != null) {
                    val pic = coffee.pic
                    if (pic != null) {
                        // The tag holds the last loaded picture, so the image is only cleared and
                        // reloaded when the picture changes.
                        if (binding.coffeeImg.tag != pic) {
                            binding.coffeeImg.setImageResource(0)
                            binding.coffeeImg.loadImage(pic)
                        }
                        binding.coffeeImg.tag = pic
                    }
                }
                if (!it.isCompleted) {
                    binding.researchProgressText.text = app.getString(
                        R.string.formation_research_progress,
                        it.progress,
                        it.progressLimit
                    )
                } else {
                    binding.researchProgressText.text =
                        app.getString(R.string.formation_research_finish)
                }
                // Both values are scaled by 100 so fractional progress survives the Int
                // conversion, e.g. progress 2.5 of limit 10 gives 250 of 1000.
                binding.researchProgress.progress = (it.progress * 100).toInt()
                binding.researchProgress.maxProgress = it.progressLimit * 100
                // 150 is the same cap shown in the "result/150" number texts set by
                // collectAddAnimation.
                binding.progressResearch.maxProgress = 150
                binding.progressKnowledge.maxProgress = 150
                updatePetInteraction(it.interaction)
                // Called on every emission; onResearchCompleted itself limits the completion
                // dialog to once per grade.
                onResearchCompleted(it)
                if (coffee != null) {
                    animationViewModel.setCoffeeInfo(coffee.level, coffee.pic)
                } else {
                    // -1 is passed to the animation model when the home state has no coffee.
                    animationViewModel.setCoffeeInfo(-1)
                }
                // A rewardStatus of 1 loops the gift box animation; any other value stops it and
                // rewinds it to the first frame.
                if (it.rewardStatus == 1) {
                    binding.ivGiftBox.playAnimation()
                } else {
                    binding.ivGiftBox.cancelAnimation()
                    binding.ivGiftBox.setProgress(0f)
                }
            }
        }
        collectAddAnimation(
            researchViewModel.knowledgeAddAnimation,
            binding.knowledgeAdd,
            R.string.formation_knowledge_reserve,
            binding.progressKnowledge,
            binding.knowledgeNum,
        )
        collectAddAnimation(
            researchViewModel.researchAddAnimation,
            binding.researchAdd,
            R.string.formation_research_status,
            binding.progressResearch,
            binding.researchNum,
        )
        lifecycleScope.launch {
            animationViewModel.homeAcademicPath.collect {
                // The pair's second value is the Lottie path and the first is a state code; code 2
                // hides the coffee image regardless of the home state.
                if (lastLottiePath != it.second) {
                    lastLottiePath = it.second
                    binding.lottieView.loadLottie(it.second, true)
                }
                if (it.first == 2) {
                    binding.coffeeImg.hide()
                } else {
                    // Reads the latest home state without collecting, so the coffee image only
                    // shows when that state has a coffee.
                    val coffeeBean = researchViewModel.homeState.replayCache.firstOrNull()?.coffee
                    if (coffeeBean != null) {
                        binding.coffeeImg.show()
                    } else {
                        binding.coffeeImg.hide()
                    }
                }
            }
        }
        lifecycleScope.launch {
            animationViewModel.homePetDialogContent.collect {
                // An empty text hides the speech bubble instead of showing it blank.
                binding.petDialog.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvPetDialog.text = it
            }
        }

        // playBuyCoffeeTransition posts on this key, so each coffee purchase leads here and the
        // event is passed on to reload the home data.
        FlowBus.with<ResearchAddNumEvent>("refresh_research_home")
            .observe(this) { _, event ->
                //重新获取数据
                researchViewModel.getResearchHomeData(event)
            }
    }

    //收集知识储备或研究状态的增量动画事件，在页面可见时更新
    private fun collectAddAnimation(
        flow: SharedFlow<AttributeChangeEvent>,
        addView: StrokeTextView,
        @StringRes addViewResId: Int,
        progressView: MultiColorProgressView,
        numberView: TextView
    ) {
        // One collector per attribute flow; withResumed runs the UI update only while the activity
        // is resumed, holding the collector until then.
        lifecycleScope.launch {
            flow.collect {
                withResumed {
                    // Animated path example: delta 5 and result 40 sets the label to the resource
                    // text followed by "+5", animates the bar to 40 over 1200 ms, and writes
                    // "40/150" only after the appear animation ends.
                    if (it.isNeedAnimation) {
                        addView.text = app.getString(addViewResId) + "+" + it.delta
                        progressView.animateProgress(it.result, 1200L)
                        runAppearAnimation(addView) {
                            numberView.text = "${it.result}/150"
                        }
                    } else {
                        // Without animation the number text is set at once and the bar moves with
                        // the default duration.
                        numberView.text = "${it.result}/150"
                        progressView.animateProgress(it.result)
                    }
                }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "学术研究")
        // The bean is optional; without it the view model is left unseeded.
        val researchHomeBean = intent.getParcelableCompat(RESEARCH_HOME_BEAN_KEY, ResearchHomeBean::class.java)
        if (researchHomeBean != null) {
            researchViewModel.setResearchHomeBean(researchHomeBean)
        }
        binding.top.setupTitleBar("", onBack = {
            finishActivity()
        })
        binding.bookBtn.setSafeClick(::onBookClick)
        binding.coffeeBtn.setSafeClick(::onCoffeeClick)
        // doOnPreDraw waits until the background is measured, because alignView positions the
        // coffee button relative to its drawn size.
        binding.backgroundView.doOnPreDraw {
            binding.backgroundView.alignView(binding.coffeeBtn, 879f, 603f)
        }
        binding.ivGiftBox.setSafeClick(::onGiftBoxClick)
        // Uses the last cached study-home value; a set researchPoint asks AppStateManager to
        // refresh app state.
        AppStateManager.getInstance().petStudyHomeFlow.replayCache.firstOrNull()?.let {
            if (it.petStudy?.researchPoint == true) {
                AppStateManager.getInstance().refresh()
            }
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun onBookClick(view: View) {
        // Reads the latest cached home state; once research is completed no query is made and a
        // tip is shown.
        if (researchViewModel.homeState.replayCache.first().isCompleted) {
            toast(app.getString(R.string.formation_research_finish_query_information_tips))
            return
        }
        // The first callback gets the query data on success, the second a message that is toasted
        // only when non-empty.
        researchViewModel.getQueryInformationData({
            showQueryInformation(it)
        }, {
            showQueryMessage(it)
        })
    }

    private fun showQueryInformation(queryInformationBean: QueryInformationBean) {
        promoteKnowledgeDialog.updateQueryInformation(queryInformationBean)
        promoteKnowledgeDialog.show()
    }

    private fun showQueryMessage(s: String) {
        if (s.isNotEmpty())
            toast(s)
    }

    private fun onCoffeeClick(view: View) {
        // Same completed-state guard as onBookClick, with a different tip.
        if (researchViewModel.homeState.replayCache.first().isCompleted) {
            toastRes(R.string.formation_research_finish_tips)
            return
        }
        //获取咖啡机数据后打开咖啡机弹窗
        researchViewModel.getCoffeeHomeData {
            showCoffeeDialog(it)
        }
    }

    private fun showCoffeeDialog(it: CoffeeHomeBean) {
        MobclickAgent.onEvent(app, "咖啡机弹窗")
        coffeeDialog.showCoffeeHome(it)
        coffeeDialog.show()
    }

    private fun onGiftBoxClick(view: View) {
        researchViewModel.getResearchRewardList {
            showResearchReward(it)
        }
    }

    private fun showResearchReward(bean: ResearchRewardBean) {
        researchRewardDialog.setRewardBean(bean)
        researchRewardDialog.show()
    }


    /**
     * 点击购买咖啡后的动画过渡
     */
    private fun playBuyCoffeeTransition(upNum: Int) {
        // All dialogs are closed before the transition, including any still tracked by
        // XDialogManager, iterated over a copied list.
        coffeeDialog.dismiss()
        coffeeOrderDialog.dismiss()
        XDialogManager.getInstance().allDialog().toList().forEach { it.dismiss() }
        binding.transitionAnimationBg.show()
        binding.transitionAnimation.show()
        binding.transitionAnimation.playAnimation()
        // 获取屏幕宽度
        val screenWidth = resources.displayMetrics.widthPixels
        lifecycleScope.launch {
            // The transition stays visible for 3 s before sliding out over 500 ms.
            delay(3000L)
            //背景向左消失
            binding.transitionAnimationBg.animate()
                .translationXBy(-screenWidth.toFloat())
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()
            //动画向左消失
            binding.transitionAnimation.animate()
                .translationXBy(-screenWidth.toFloat())
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // Runs only after the slide-out finishes, stopping the Lottie and hiding both
                    // views.
                    hideTransitionAnimation()
                }
                .start()
            //通知刷新研究首页数据
            FlowBus.with<ResearchAddNumEvent>("refresh_research_home")
                .post(ResearchAddNumEvent(2, upNum))
        }
    }

    /**
     * 隐藏过渡动画
     */
    private fun hideTransitionAnimation() {
        binding.transitionAnimation.cancelAnimation()
        binding.transitionAnimation.hide()
        binding.transitionAnimationBg.hide()
    }

    /**
     * The dialogs below are created on first use and then reused, so listeners set in their
     * factories are attached once.
     */
    private val coffeeOrderDialog by lazy { createCoffeeOrderDialog() }
    private val coffeeDialog by lazy {
        createCoffeeDialog()
    }
    private val researchRewardDialog by lazy {
        createResearchRewardDialog()
    }

    private val promoteKnowledgeDialog by lazy {
        createPromoteKnowledgeDialog()
    }

    /**
     * 购买咖啡
     */
    private fun buyCoffee(coffeePrice: CoffeePrice) {
        // The purchase callback's value is converted to Int and carried into the refresh event as
        // upNum.
        researchViewModel.coffeeBuy(coffeePrice.id) {
            playBuyCoffeeTransition(it.toInt())
        }
    }

    /**
     * 研究完成时弹出完成弹窗，每个等级只弹一次
     */
    private fun onResearchCompleted(it: ResearchHomeBean) {
        if (it.isCompleted) {
            //当前等级的完成弹窗已展示过，直接返回
            val petStudy = UserManager.getPetStudyHome().petStudy
            // The shown grade id is stored per user; a match with the current grade means this
            // grade's dialog was already shown.
            if (petStudy != null && UserManager.getShownGradeId() == petStudy.gradeId) {
                return
            }
            //记录已展示完成弹窗的等级
            UserManager.saveShownGradeId(UserManager.getPetStudyHome().petStudy?.gradeId ?: 0)

            // The dialog content comes from the view model's finish bean.
            AcademicNewDialog(context, researchViewModel.getAcademicFinishBean()) {
                onAcademicNewDismissed()
            }.show()
            MobclickAgent.onEvent(app, "研究完成")

        }
    }

    /**
     * 完成弹窗的回调，无需处理
     */
    private fun onAcademicNewDismissed() {
    }

    /**
     * 创建并配置咖啡机弹窗实例
     */
    private fun createCoffeeDialog(): CoffeeDialog {
        // The dialog gets the research view model directly; its two listeners route to coffee
        // making and to the order dialog.
        return CoffeeDialog(this@AcademicResearchActivity, researchViewModel).apply {
            onMakeListener = {
                // 制作咖啡
                makeCoffeeOrder(this@apply, it)
            }

            onConsultantListener = {
                onCoffeePriceListLoaded(it)
            }
        }
    }

    private fun makeCoffeeOrder(dialog: CoffeeDialog, itd: CoffeeHomeBean) {
        // Makes a coffee with the argument 1; on success every dialog is closed and
        // CoffeeMakeActivity is started.
        coffeeHomeViewModel.makeCoffee(1) {
            openCoffeeMakeActivity(dialog, itd)
        }
    }

    private fun openCoffeeMakeActivity(dialog: CoffeeDialog, it: CoffeeHomeBean) {
        XDialogManager.getInstance().allDialog().toList().forEach { it.dismiss() } //关闭全部弹窗
        // The dialog's context is used to launch the activity after the dialogs are dismissed.
        CoffeeMakeActivity.start(dialog.context, it)
    }

    /**
     * 有价格列表时打开咖啡订单弹窗
     */
    private fun onCoffeePriceListLoaded(it: CoffeeHomeBean) {
        // A null price list means nothing opens and no event is logged.
        it.priceList?.apply {
            coffeeOrderDialog.setMenuData(this)
            coffeeOrderDialog.show()
            MobclickAgent.onEvent(app, "买咖啡页面")
        }
    }

    /**
     * 创建并配置咖啡订单弹窗实例
     */
    private fun createCoffeeOrderDialog(): CoffeeOrderDialog {
        // Selecting a price goes through the coin check in onCoffeePriceSelected before any
        // purchase.
        return CoffeeOrderDialog(context).apply {
            onPriceSelected = {
                onCoffeePriceSelected(it)
            }
        }
    }

    /**
     * 华容道互动弹窗回调后刷新宠物交互
     */
    private fun refreshInteractionAfterHuarong() {
        // 重新获取宠物交互
        researchViewModel.getResearchInteraction()

    }

    // 思考互动弹窗回调后刷新宠物交互
    private fun refreshInteractionAfterThink() {
        // 重新获取宠物交互
        researchViewModel.getResearchInteraction()
    }

    private fun onCoffeePriceSelected(it: CoffeePrice) {

        // 金币是否足够
        val coinBalance = CoinManager.instance.coinBalance.value ?: 0
        if (coinBalance < it.price.toInt()) {
            // 金币不足，显示提示
            toastRes(R.string.coffee_order_coin_insufficient)
            return
        }
        buyCoffee(it)
    }

    /**
     * 创建提升知识弹窗
     */
    private fun createPromoteKnowledgeDialog(): PromoteKnowledgeDialog {
        return PromoteKnowledgeDialog(this, researchViewModel)
    }

    /**
     * 创建研究奖励宝箱弹窗
     */
    private fun createResearchRewardDialog(): ResearchRewardDialog {
        // The claim callback receives the dialog and its reward list so both can be used after the
        // server call.
        return ResearchRewardDialog(this) { dialog, list ->
            //领取奖励
            onResearchRewardClaim(dialog, list)
        }
    }


    /**
     * 宝箱弹窗 领取奖励
     */
    private fun onResearchRewardClaim(dialog: BaseFrameDialog<*, *>, list: List<RewardBean>) {
        // The reward list shown afterwards is the one the dialog already held, not data returned
        // by the receive call.
        researchViewModel.getRewardReceive {
            showRewardResult(dialog, list)
        }
    }

    /**
     * 显示奖励领取结果弹窗
     */
    private fun showRewardResult(dialog: BaseFrameDialog<*, *>, list: List<RewardBean>) {
        // 领取成功
        dialog.dismiss()
        // 刷新应用状态
        AppStateManager.getInstance().refresh()
        // 显示奖励结果弹窗
        RewardResultDialog(this, list).show()
    }


    //属性增量提示的出现动画
    private fun runAppearAnimation(view: View, endAction: () -> Unit) {
        // 用 ValueAnimator 控制缩放（带弹跳）
        val scaleAnimator = ValueAnimator.ofFloat(0.9f, 1.1f, 1.0f).apply {
            // The scale animation runs 300 ms after a 300 ms delay, overshooting to 1.1 before
            // settling at 1.0.
            duration = 300
            addUpdateListener { animation ->
                view.apply {
                    // The view becomes visible on the first scale frame, so it stays hidden during
                    // the start delay.
                    visibility = View.VISIBLE
                    val scale = animation.animatedValue as Float
                    scaleX = scale
                    scaleY = scale
                }
            }
        }

        scaleAnimator.startDelay = 300L
        scaleAnimator.start()

        // The view starts 15 dp below its place and rises to it over 2000 ms, starting together
        // with the scale after the same 300 ms delay.
        val translationY = 15.dp
        view.apply {
            this.translationY = translationY
            this.animate()
                .alpha(1f)
                .setDuration(2000)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // After about 2.3 s in total the hint is hidden and the caller's action runs,
                    // which is when the number text changes.
                    this.visibility = View.GONE
                    endAction.invoke()
                }
                .setStartDelay(300)
                .start()
        }

    }

    /**
     * Updates the pet interaction UI component: icon visibility, icon asset, and click listeners.
     */
    private fun updatePetInteraction(interaction: PetInteraction?) {
        // 显示感叹号或者思考图片, 根据交互类型
        binding.noticeIcon.visibility = if (interaction != null) View.VISIBLE else View.GONE
        // The previous click action is replaced with a no-op first, so a tap does nothing when
        // there is no interaction.
        binding.petAnimationView.setSafeClick { }
        if (interaction != null) {
            // The key "huarong_path" gets the exclamation icon and game type 1; any other key gets
            // the think icon and type 2.
            if (interaction.interactionKey == "huarong_path") {
                //感叹号
                binding.noticeIcon.setImageResource(R.drawable.ic_research_exclamation)
                binding.petAnimationView.setSafeClick {
                    onHuarongInteractionClick(interaction, it)
                }
            } else {
                //思考
                binding.noticeIcon.setImageResource(R.drawable.ic_research_think)
                binding.petAnimationView.setSafeClick {
                    onThinkInteractionClick(interaction, it)
                }
            }
        }
    }

    private fun onHuarongInteractionClick(
        interaction: PetInteraction,
        it: View?
    ) {
        // Type 1 game dialog; on its callback the pet interaction is fetched again, which may
        // change or clear the icon.
        GameInteractionDialog(
            this,
            interaction.id,
            1
        ) {
            refreshInteractionAfterHuarong()
        }.show()
    }

    private fun onThinkInteractionClick(
        interaction: PetInteraction,
        it: View?
    ) {
        // Type 2 game dialog, refreshed the same way through refreshInteractionAfterThink.
        GameInteractionDialog(this, interaction.id, 2) {
            refreshInteractionAfterThink()
        }.show()
    }
}
