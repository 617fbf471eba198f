/*
 * Builds a button from a fixed outer layout whose stub receives one of two inner templates, chosen
 * in init from the constructor flags: when onlyBtn is set and useInScene is not, a
 * MoveEffectRelativeLayout container holds the text, gets the click sound if one is set and takes
 * clicks; otherwise the text view itself takes clicks and gets primary or secondary colours.
 * bindCommonButton and bindOnlyButton swap the template later, replacing shapedTextView, container
 * and clickView, and onlyBtn then routes padding and enabled styling to the matching views. Click
 * listeners attach to the current clickView, so they must be set after any rebinding.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mc.fastkit.ext.setPaddingHorizontal as w
import com.mc.fastkit.ext.setPaddingVertical as v
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.view.shape.ShapedTextView
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.InterplayBtnConbineBinding
import com.solnevik.tomo.databinding.InterplayCommonBtnBinding
import com.solnevik.tomo.databinding.InterplayCommonBtnOnlyBinding

/**
 * 通用界面按钮组件，支持两种模式：
 * - only：纯按钮模式（使用 [MoveEffectRelativeLayout] 作为点击容器）
 * - default：基础按钮模式
 */
class ViewSceneBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                             var onlyBtn: Boolean = true, var useInScene: Boolean = false, var primary: Boolean = false, var secondary: Boolean=false
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These three are reassigned whenever the template changes; container is null whenever the
     * common template is in use.
     */
    lateinit var shapedTextView: ShapedTextView
    var container: MoveEffectRelativeLayout? = null
    lateinit var clickView: View

    var binding = InterplayBtnConbineBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 按钮文本，设置时同步到 [shapedTextView]。
     */
    var btnText: String = ""
        set(value) {
            // btnText's initializer assigns the field directly, so this setter runs only on later
            // assignments, after init has set shapedTextView.
            shapedTextView.setText(value)
            field = value
        }

    init {
        isClickable = true
        isFocusable = true

        // click_music holds a sound resource id; 0, its default, means none is attached.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ViewSceneBtn, defStyleAttr, 0)
        val btnSoundId = ta.getResourceId(R.styleable.ViewSceneBtn_click_music, 0)

        // Views inflated from XML go through the JvmOverloads constructor with the default flags,
        // onlyBtn true and useInScene false, so they get this template.
        if (onlyBtn && !useInScene) {
            // 纯按钮模式：使用 MoveEffectRelativeLayout
            val onlyBtnBinding = InterplayCommonBtnOnlyBinding.inflate(LayoutInflater.from(context), binding.stub)
            if (btnSoundId != 0) onlyBtnBinding.container.setClickMusic(btnSoundId)
            shapedTextView = onlyBtnBinding.tvBtnText
            container  = onlyBtnBinding.container
            clickView = onlyBtnBinding.container
        } else {
            // 基础按钮模式
            val commonBtnBinding = InterplayCommonBtnBinding.inflate(LayoutInflater.from(context), binding.stub)
              // Here the text view doubles as click target, and container stays null.
              clickView= commonBtnBinding.tvBtnText
            shapedTextView = commonBtnBinding.tvBtnText
            if (primary){
                shapedTextView.withNormal().setContentColor(Color.parseColor("#ED8350")).setup()
                shapedTextView.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                shapedTextView.withNormal().setContentColor(Color.parseColor("#FFF1D9")).setup()
                shapedTextView.setTextColor(Color.parseColor("#8F633E"))
            }


        }

        ta.recycle()
    }

    /**
     * 切换为基础按钮模式。
     */
    fun bindCommonButton(primary: Boolean) {
        // Colours come from the argument, not the primary property, and the text is reapplied to
        // the newly inflated view.
        onlyBtn = false
        container = null
        // 清除现有视图
        binding.stub.removeAllViews()

        // 绑定基础按钮模板
        val commonBinding = InterplayCommonBtnBinding.inflate(LayoutInflater.from(context), binding.stub)

        clickView=commonBinding.tvBtnText
        shapedTextView = commonBinding.tvBtnText

        if (primary){
            shapedTextView.withNormal().setContentColor(Color.parseColor("#ED8350")).setup()
            shapedTextView.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            shapedTextView.withNormal().setContentColor(Color.parseColor("#FFF1D9")).setup()
            shapedTextView.setTextColor(Color.parseColor("#8F633E"))
        }

        // 重新应用文本
        shapedTextView.text = btnText
    }

    /**
     * 切换为纯按钮模式。
     */
    fun bindOnlyButton() {
        // Only the template is rebuilt; no colours are applied here, so the inflated layout's own
        // styling shows.
        onlyBtn = true
        // 清除现有视图
        binding.stub.removeAllViews()

        // 绑定纯按钮模板
        val onlyBtnBinding = InterplayCommonBtnOnlyBinding.inflate(LayoutInflater.from(context), binding.stub)
        shapedTextView = onlyBtnBinding.tvBtnText
        container = onlyBtnBinding.container
        clickView = onlyBtnBinding.container

        // 重新应用文本
        shapedTextView.text = btnText
    }

    fun setDividerVisible(type: Int) {
        // Any positive type shows the divider; zero or negative hides it.
        if(type>0){
            binding.divider.visibility=VISIBLE
        }else{
            binding.divider.visibility= View.GONE
        }

    }




    fun applyColors(
        textColor: Int = Color.parseColor("#8F633E"), contentCor: Int = Color.parseColor("#FFF1D9"), stroke: Int = Color.parseColor("#F7E2BE")
    ) {

        // The container receives the stroke colour as its content colour, and is skipped when it
        // is null.
        container?.setContentColor(stroke)
        shapedTextView.setTextColor(textColor)
        shapedTextView.withNormal().setContentColor(contentCor)
            .setStrokeColor(stroke).setup()
    }

    /**
     * 设置按钮的水平/垂直内边距。
     */
    fun setPaddingHv(p: Int ,px: Int = 0) {
        // w sets horizontal and v vertical padding, per the import aliases; in only mode they go
        // on the container, otherwise on the text view, and px defaults to 0 vertical padding.
        if(onlyBtn){
            container?.run {
                w(p)
                v(px)
            }
        }else{
            shapedTextView.run {
                w(p)
                v(px)
            }

        }

    }

    fun setCornerStroke(corner: Int,stroke:Int = 0) {
        if(onlyBtn){
            // corner becomes the radius as a float and stroke the stroke width of the normal
            // state.
            shapedTextView.withNormal().apply { strokeWidth = stroke; radius = corner.toFloat() }.setup()

        }else{
            shapedTextView.withNormal().apply { strokeWidth = stroke; radius = corner.toFloat() }.setup()
        }

    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // 在状态数组中额外预留 3 个位置
        val drawableState = super.onCreateDrawableState(extraSpace + 3)
        return drawableState
    }



    /**
     * 动态切换主按钮样式（橙/奶白）。
     * 仅在非 onlyBtn 模式下生效。
     */
    fun applyPrimaryStyle(primary: Boolean) {
        // The flag is stored even in only mode, where no recolouring happens.
        this.primary = primary
        if (onlyBtn) return
        if (primary) {
            // 主按钮：橙色背景 + 白字
            shapedTextView.withNormal().setContentColor(Color.parseColor("#ED8350")).setup()
            shapedTextView.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            // 次按钮：奶白背景 + 棕字
            shapedTextView.withNormal().setContentColor(Color.parseColor("#FFF1D9")).setup()
            shapedTextView.setTextColor(Color.parseColor("#8F633E"))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // 同步子视图与容器
        shapedTextView.isEnabled = enabled
        container?.isEnabled = enabled

        // The common template only propagates the enabled flag; only mode also recolours, using
        // the same colour for the stroke and the container's content.
        if (!onlyBtn) {
            return
        }
        if (enabled) {
            // 正常态：橙色背景 + 白字 + 橙色描边
            shapedTextView.withNormal().setContentColor(Color.parseColor("#ED8350"))
                .setStrokeColor(Color.parseColor("#D8703D"))
                .setup()
            container?.setContentColor(Color.parseColor("#D8703D"))

            shapedTextView.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            // 禁用态：灰底 + 灰字 + 灰描边
            shapedTextView.withNormal().setContentColor(Color.parseColor("#F5F8FB"))
                .setStrokeColor(Color.parseColor("#CCD6DF"))
                .setup()
            container?.setContentColor(Color.parseColor("#CCD6DF"))

            shapedTextView.setTextColor(Color.parseColor("#B9C9D8"))
        }
    }



    override fun setOnClickListener(l: OnClickListener?) {
        // The listener receives clickView rather than this button, and a null listener still
        // installs a handler that does nothing.
        clickView.run { singleClick {
            l?.onClick(clickView)
        } }
    }


}
