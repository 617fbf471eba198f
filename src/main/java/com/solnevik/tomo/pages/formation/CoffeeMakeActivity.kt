/*
 * Runs a step-by-step coffee-making screen. The user taps the machine, then taps the filled cup to
 * pour coffee into the main cup, can then add materials from a grid or with the shovel, and
 * finally submits. Three fields hold the progress: cupFilled gates the shovel and the submit
 * button, shovelUsed lets the shovel be used once, and materialCount drives the "n/2" counter.
 * Each step flies a view to the cup with postAnimation, then swaps images and plays an overlay
 * animation. The view model supplies the material list and a make result, and dismissing the
 * result dialog closes the activity.
 */
package com.solnevik.tomo.pages.formation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick as setOnClick
import com.mc.fastkit.ext.setStartMargin as setViewX
import com.mc.fastkit.ext.setTopMargin as setViewY
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.mc.fastkit.dialog.XDialog
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.bean.CoffeeMaterial
import com.solnevik.tomo.databinding.ActivityCoffeeOrderBinding
import com.solnevik.tomo.ext.getParcelableCompat
import com.mc.fastkit.ext.color as getResColor
import com.solnevik.tomo.ext.highlight
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.playMarker
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.model.CoffeeHomeModel
import com.solnevik.tomo.pages.formation.dialog.CoffeeMakeResultDialog
import com.mc.fastkit.ext.app
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.GridSpaceItemDecoration
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.dpi as dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class CoffeeMakeActivity : BaseFrameActivity<ActivityCoffeeOrderBinding>() {

    private val viewModel by viewModels<CoffeeHomeModel>()
    /**
     * Created lazily. The activity writes the adapter's singleCup and coffeeAdded flags and reads
     * its selectedIds when checking the cap and when submitting.
     */
    private val materialAdapter by lazy {
        CoffeeMaterialAdapter()
    }
    /**
     * Set to true only in onCupFullClicked. Until then the shovel and submit handlers toast and
     * return.
     */
    private var cupFilled = false
    private var shovelUsed = false
    /**
     * Both shovel taps and material picks increase this count, which is shown as
     * "$materialCount/2".
     */
    private var materialCount = 0

    /**
     * Takes the on-screen offset from startView to ivCup as the translation target, so the view
     * lands on the cup after 800 ms and then next runs. For example, start (100, 900) and cup
     * (300, 400) give dx 200 and dy -500. The translation is measured from the view's layout
     * position, so callers zero any earlier translation before reusing a view.
     */
    private fun animateToCup(startView: View, next: () -> Unit) {
        val view1 = IntArray(2)
        val view2 = IntArray(2)
        startView.getLocationOnScreen(view1)
        binding.ivCup.getLocationOnScreen(view2)
        val dx = view2[0] - view1[0]
        val dy = view2[1] - view1[1]
        startView.animate()
            .setDuration(800)
            .translationX(dx.toFloat())
            .translationY(dy.toFloat())
            .withEndAction {
                next.invoke()
            }
            .start()
    }

    /**
     * Posting waits until the view has been laid out, so getLocationOnScreen sees margins that
     * were just changed, as with removeImage.
     */
    fun postAnimation(startView: View, next: () -> Unit) {
        startView.post {
            animateToCup(startView, next)
        }
    }

    private fun ignoreClick(v: View) {

    }

    /**
     * 点击机器
     */
    private fun onMachineClicked(v: View) {
        if (cupFilled) return
        // Swaps in a no-op click handler so that taps during the machine animation do nothing.
        binding.ivMachine.setOnClick {
            ignoreClick(it)
        }
        binding.guide1.gone()
        binding.guide1.clearAnimation()
        binding.ivMachine.playAnimation()
        binding.ivMachine.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Once the machine animation ends, the four named markers are played with false and
            // the filled cup appears. Progress is rewound to 0, and the guide moves to 10dp/90dp
            // and replays to point at the cup.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivMachine.playMarker("杯子前 1", false)
                binding.ivMachine.playMarker("杯子后 1", false)
                binding.ivMachine.playMarker("咖啡液1 1", false)
                binding.ivMachine.playMarker("咖啡液2 1]", false)
                binding.ivCupFull.visibility = View.VISIBLE
                binding.ivMachine.progress = 0F
                binding.guide1.visible()
                binding.guide1.setViewX(10.dp)
                binding.guide1.setViewY(90.dp)
                binding.guide1.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * 点击铲子
     */
    private fun onShovelClicked(v: View) {
        // The checks run in order: coffee must be in the cup, the shovel must not have been used,
        // and fewer than two adapter selections may exist. With two items already selected, only
        // the cup-full toast appears and no state changes.
        if (!cupFilled) {
            toast(R.string.coffee_make_step_please_add_coffee)
            return
        }
        if (shovelUsed) return
        if (materialAdapter.selectedIds.size >= 2){
            toast(R.string.coffee_make_cup_full)
            return
        }
        materialCount++

        shovelUsed = true
        // Tells the adapter that the shovel has taken a slot; the adapter decides what that means.
        materialAdapter.singleCup = true
        postAnimation(binding.ivLceCubeShovel) {
            playShovelAnimation()
        }
        binding.maxTipsNum.text = "$materialCount/2"
    }

    /**
     * 点击原料item的添加按钮
     */
    private fun onMaterialClicked(view: View, bean: CoffeeMaterial) {
        // Adapter callback for an item's add button. The item's picture is copied into removeImage
        // and flown from the tapped item to the cup.
        materialCount++
        binding.removeImage.loadImage(bean.pic)
        binding.removeImage.visible()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Places the copy at the item's screen coordinates through its margins. Translation is
        // then zeroed so the offset in animateToCup starts from this new spot.
        binding.removeImage.setViewY(location[1])
        binding.removeImage.setViewX(location[0])
        binding.removeImage.translationX = 0f
        binding.removeImage.translationY = 0f
        // When the flight ends, the cup overlay plays and the copy is hidden.
        postAnimation(binding.removeImage) {
            binding.changeCupAnimation.visible()
            binding.changeCupAnimation.playAnimation()
            binding.removeImage.gone()
            binding.changeCupAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.changeCupAnimation.gone()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        binding.maxTipsNum.text = "$materialCount/2"
    }

    /**
     * 点击杯子添加咖啡到杯子
     */
    private fun onCupFullClicked(v: View) {
        // Marks step 2 before the animation starts, so the shovel, the material adapter and the
        // submit button are unlocked at once.
        binding.guide1.gone()
        binding.guide1.clearAnimation()
        cupFilled = true
        materialAdapter.coffeeAdded = true
        binding.stepNum.text = app.getString(R.string.coffee_make_step_2)
        binding.step.text = app.getString(R.string.coffee_make_step_add_materials)
        binding.tvFurther.isEnabled = true
        binding.tvAgreeText.isSelected = true

        postAnimation(binding.ivCupFull) {
            playCupFill()
        }
    }

    /**
     * Hides the tappable filled cup, shows the full-coffee cup image and replays the four named
     * markers with true while the overlay runs.
     */
    private fun playCupFill() {
        binding.changeCupAnimation.visibility = View.VISIBLE
        binding.changeCupAnimation.playAnimation()
        binding.changeCupAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.changeCupAnimation.gone()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        binding.ivCupFull.visibility = View.GONE
        binding.ivCup.setImageResource(R.drawable.ic_full_coffee_cup)
        binding.ivMachine.playMarker("杯子前 1", true)
        binding.ivMachine.playMarker("杯子后 1", true)
        binding.ivMachine.playMarker("咖啡液1 1", true)
        binding.ivMachine.playMarker("咖啡液2 1]", true)
    }

    /**
     * Shows the empty shovel image and resets its translation so it jumps back to its place. The
     * cup then shows ic_full_coffee_lec_cup.
     */
    private fun playShovelAnimation() {
        binding.changeCupAnimation.visibility = View.VISIBLE
        binding.ivLceCubeShovel.setImageResource(R.drawable.ic_lce_cube_shovel_no)
        binding.changeCupAnimation.playAnimation()
        binding.ivLceCubeShovel.translationX = 0f
        binding.ivLceCubeShovel.translationY = 0f
        binding.changeCupAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.changeCupAnimation.gone()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        binding.ivCup
            .setImageResource(R.drawable.ic_full_coffee_lec_cup)
    }

    override fun observeData() {
        super.observeData()
        // The loading LiveData switches the base activity's loading indicator on and off.
        viewModel.loading.observe(this) {
            if (it) showLoading() else dismissLoading()
        }
        lifecycleScope.launch {
            viewModel.homeBean.collect {
                it.materialList?.let { data ->
                    val filterData = data.filter { item -> item.id != 1 }
                    materialAdapter.setData(filterData)
                }
            }
        }
        lifecycleScope.launch {
            // Each result that is emitted opens a dialog, and dismissing that dialog ends the
            // activity.
            viewModel.coffeeMakeResult.collect {
                val dialog = CoffeeMakeResultDialog(this@CoffeeMakeActivity, it)
                dialog.setOnDismissListener(object : XDialog.OnDismissListener {
                    override fun onDismiss(dialog: XDialog<*>) = finish()
                })
                dialog.show()
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(app, "做咖啡页面")
        // The bean is optional. Without it the view model is not seeded from the intent.
        val coffeeHomeBean = intent.getParcelableCompat(EXTRA_COFFEE_HOME_BEAN, CoffeeHomeBean::class.java)
        coffeeHomeBean?.let {
            viewModel.setCoffeeHomeBean(it)
        }
        binding.stepTitle.text = app.getString(R.string.coffee_make_step_title, CacheUtils.petInfo.petName)
        binding.guide1.playAnimation()
        binding.step.text = String.format("%s%s",
            app.getString(R.string.coffee_make_step_click_machine),
            app.getString(R.string.coffee_make_step_add_coffee)
        )
        // Colors the add-coffee part of the instruction built just above with color_ED8350.
        binding.step.text = binding.step.text.toString().highlight(app.getString(R.string.coffee_make_step_add_coffee), getResColor(R.color.color_ED8350))
        binding.top.setupTitleBar("", onBack = {
            finish()
        })
        binding.materialList.apply {
            adapter = materialAdapter
            // Five columns with scrolling turned off, so the list lays out as a fixed grid.
            layoutManager = object : GridLayoutManager(this@CoffeeMakeActivity, 5) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            addItemDecoration(GridSpaceItemDecoration(5, 4.dp, 6.dp))
        }
        // After layout, the space between bkTop and tvFurther, capped at 16dp, becomes stepTitle's
        // top margin. For example, 40px of space at 3x density (16dp = 48px) gives 40px, and no
        // space leaves the margin as it is.
        binding.root.post {
            val tipsHeight = binding.tvFurther.top - binding.bkTop.bottom
            if (tipsHeight > 0) {
                binding.stepTitle.setViewY(tipsHeight.coerceAtMost(16.dp))
            }
        }
        binding.tvFurther.setOnClick { onFurtherClicked(it) }
        binding.ivLceCube.setOnClick { onShovelClicked(it) }
        binding.ivMachine.setOnClick { onMachineClicked(it) }
        binding.ivCupFull.setOnClick { onCupFullClicked(it) }
        materialAdapter.listener = ::onMaterialClicked
        // Submitting stays disabled until the coffee reaches the cup.
        binding.tvFurther.isEnabled = false
        binding.tvAgreeText.isSelected = false
    }

    /**
     * 点击下一步
     */
    private fun onFurtherClicked(v: View) {
        if (!cupFilled) {
            toast(R.string.coffee_make_step_please_add_coffee)
            return
        }
        // Reads the latest cached home bean without waiting. If there is none, wantId falls back
        // to 0.
        val coffeeHomeBean = viewModel.homeBean.replayCache.firstOrNull()
        val wantId = coffeeHomeBean?.wantId ?: 0
        // Copies the selections so that adding the shovel id leaves the adapter's set unchanged.
        // For example, selections [3, 5] with the shovel used give [3, 5, 1].
        val materialIds = ArrayList(materialAdapter.selectedIds)
        if (shovelUsed) materialIds.add(1) //添加铲子id
        viewModel.makeCoffee(2, materialIds, wantId)
    }

    companion object {
        const val EXTRA_COFFEE_HOME_BEAN = "coffeeHomeBean"
        /**
         * Puts the bean under the same key that onCreated reads back.
         */
        fun start(context: Context, coffeeHomeBean: CoffeeHomeBean) {
            val intent = Intent(context, CoffeeMakeActivity::class.java)
            intent.putExtra(EXTRA_COFFEE_HOME_BEAN, coffeeHomeBean)
            context.startActivity(intent)
        }
    }
}
