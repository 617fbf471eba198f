/*
 * Renders a success or failure checkout card from SceneCheckoutData and plays its entrance
 * sequence. bindData fills texts, colours and icons, and calls applyFailStyle only for failures.
 * It then posts two animations: the content drops in and fades in, and the button slides up. When
 * the button slide ends, a success plays a firework Lottie before the button is shown and the
 * Lottie hidden. A button press runs onActionClick first, then data.onAction.
 */
package com.solnevik.tomo.view.scene

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mc.fastkit.ext.gone as hide
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.setTopMargin as setMarginTop
import com.mc.fastkit.ext.visible as show
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ViewSceneCheckoutBinding
import com.solnevik.tomo.ext.doOnComplete as onAnimationEnd
import checkout.SceneCheckoutData
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class SceneCheckoutView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    val binding: ViewSceneCheckoutBinding
    var onActionClick: (() -> Unit)? = null

    init {
        // Inflated without a parent and attached by addView, so the layout's root takes this
        // FrameLayout's default layout params.
        binding = ViewSceneCheckoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    // In SceneCheckoutDialog, onActionClick dismisses the dialog, so the dialog closes before the
    // page handles data.onAction.
    private fun handleAction(data: SceneCheckoutData) {
        onActionClick?.invoke()
        // 回调给页面，处理逻辑
        data.onAction()
    }

    // Empty on purpose; the listener set on the root consumes taps so they do not reach views
    // behind the card.
    private fun onRootClick(view: View) {
        // 屏蔽所有交互事件
    }

    // data.achievements must hold at least three entries, because indexes 0 to 2 are read
    // directly.
    fun bindData(data: SceneCheckoutData) {
        // 根据成败展示不同的ui
        if (!data.isSuccess) {
            // Success keeps the layout's default styling; only the failure look is applied in
            // code.
            applyFailStyle()
        }
        binding.tvTitle.text = data.title
        binding.tvContent.text = data.content
        binding.contentLeftIcon.apply {
            if (data.isSuccess) {
                hide()
                binding.tvContent.setLineColor(Color.parseColor("#F6DBB8"))
            } else {
                binding.tvContent.setLineColor(Color.parseColor("#DEEFFF"))
                show()
            }
        }

        // Posted so lineCount is read after layout. Content longer than two lines pushes the
        // achievement box down by 20dp; otherwise its margin is left as it is.
        binding.tvContent.post {
            if (binding.tvContent.lineCount > 2) {
                binding.srlAchievement.setMarginTop(20.dpi)
            }
        }
        binding.tvAchievement1.setText(data.achievements[0])
        binding.tvAchievement2.setText(data.achievements[1])
        binding.tvAchievement3.setText(data.achievements[2])
        binding.btnAction.btnText = data.btnText
        binding.ivAchievement.apply {
            setImageResource(data.iconRes)
        }
        binding.btnAction.setOnClickListener { handleAction(data) }
        // Alpha is set to 0 first so the content stays hidden until the posted animation, which
        // needs the measured height, starts.
        binding.content.apply { alpha = 0f; post { animateContentIn() } }
        binding.btnAction.post { animateButtonIn(data) }
        binding.root.setOnClickListener { onRootClick(it) }
    }

    // Switches the title, backgrounds, borders and text colours to the failure palette; the texts
    // and achievements themselves are filled by bindData.
    fun applyFailStyle() {
        binding.tvTitle.strokeColor = Color.parseColor("#456C8F")
        binding.main.setBackgroundColor(Color.parseColor("#DEEFFF"))
        binding.bgView.setBackgroundResource(R.mipmap.bg_scene_checkout_fail)
        binding.ivTitleBg.setImageResource(R.mipmap.bg_checkout_title_bad)
        binding.divider.setBackgroundResource(R.mipmap.iv_checkout_divider_bad)
        binding.colContent.setBackgroundResource(R.mipmap.bg_checkout_content_bad)
        binding.srlLine.withNormal().setStrokeColor(Color.parseColor("#8BAFD1")).setup()
        binding.tvContent.setTextColor(Color.parseColor("#456C8F"))
        binding.srlAchievement.withNormal().setStrokeColor(Color.parseColor("#B6D6F3")).setContentColor(Color.parseColor("#F0F8FF")).setup()
        binding.tvAchievement1.setTextColor(Color.parseColor("#456C8F"))
        binding.tvAchievement2.setTextColor(Color.parseColor("#456C8F"))
        binding.tvAchievement3.setTextColor(Color.parseColor("#456C8F"))
        binding.ivCorner.setImageResource(R.mipmap.bg_checkout_content_bad_corner)
    }

    private fun animateContentIn() {
        // 从顶部快速掉入顶部展示区域
        binding.content.translationY = -binding.content.height.toFloat()
        binding.content.animate().translationY(0f).alpha(1f).setDuration(500).start()
    }

    private fun animateButtonIn(data: SceneCheckoutData) {
        // 从底部快速进入底部展示区域
        binding.btnAction.translationY = 200.dpi.toFloat()
        // The end action chains the result animation, so it only runs once the button has finished
        // sliding in.
        binding.btnAction.animate().translationY(0f).setDuration(500).withEndAction {
            playCheckoutAnimation(data)
        }.start()
    }

    // Both branches end with the button shown; a success shows it only after the firework Lottie
    // completes.
    private fun playCheckoutAnimation(data: SceneCheckoutData) {
        if (data.isSuccess) {
            binding.lottie.setAnimation("scene/takein/draw_pet_firework.json")
            binding.lottie.onAnimationEnd {
                hideCheckoutViews()
            }
            binding.lottie.playAnimation()
        } else {
            binding.btnAction.show()
        }
    }

    // Runs at the end of the firework; invisible keeps the Lottie's space in the layout.
    private fun hideCheckoutViews() {
        binding.btnAction.show()
        binding.lottie.invisible()
    }
}
