/*
 * A clickable RelativeLayout that inserts a ShapedTextView as its first child, colours it from
 * styled attributes, and slides every other child down by pressOffset while pressed. On
 * ACTION_DOWN it vibrates and plays the click sound, and during ACTION_MOVE it tracks isPressed;
 * setPressed then runs the slide. setEnabled and setSelected both rewrite the background's colour,
 * so whichever was called last decides it.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import androidx.annotation.RawRes
import com.mc.fastkit.view.shape.ShapedTextView
import com.solnevik.tomo.R
import com.mc.fastkit.ext.dp
import com.solnevik.tomo.ext.addVibrate
import com.solnevik.tomo.manager.SoundManager

class MoveEffectRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /** 选中时的内容颜色 */
    private var contentColor = 0

    /** 禁用状态时的内容颜色 */
    private var disabledColor = 0

    /** 未选中状态颜色 */
    private var unselectedColor = 0

    /** 按压时向下移动距离 */
    private var pressOffset = 0f

    /** 内部内容容器 */
    private lateinit var contentView: ShapedTextView

    /**
     * 点击音效资源
     */
    private var clickMusicRes = R.raw.voice_click

    init {
        // Reads the ScaleLayoutView styleable, and every colour defaults to 0.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayoutView, defStyle, 0)
        contentColor = ta.getColor(R.styleable.ScaleLayoutView_sc_contentColor, 0)
        disabledColor = ta.getColor(R.styleable.ScaleLayoutView_sc_contentColor_disable, 0)
        unselectedColor = ta.getColor(R.styleable.ScaleLayoutView_sc_contentColor_unSelect, 0)
        // pressOffset defaults to 0f, so without the attribute nothing moves and the background
        // gets no top margin.
        pressOffset = ta.getDimension(R.styleable.ScaleLayoutView_sc_dis_height, pressOffset)
        val radius = ta.getDimension(R.styleable.ScaleLayoutView_sc_radius, 0f.dp)
        // Goes through setClickMusic so the sound is loaded before the first press.
        setClickMusic(
            ta.getResourceId(R.styleable.ScaleLayoutView_sc_click_music, R.raw.voice_click)
        )

        contentView = ShapedTextView(context).apply {
            withNormal().also { it.contentColor = contentColor; it.radius = radius }.setup()
        }
        // Index 0 puts the background behind everything, and animateChildren skips index 0 so the
        // background never moves.
        addView(contentView, 0)
        // MATCH_PARENT on both axes. The top margin starts the background pressOffset lower, which
        // lines it up with children that have moved down by pressOffset.
        contentView.layoutParams = RelativeLayout.LayoutParams(
            -1, -1
        ).apply { setMargins(0, pressOffset.toInt(), 0, 0) }
        isClickable = true
        isFocusable = true
    }

    /**
     * 按压时除第一个子 View 外的内容向下移动, 移动只有0,或者 pressOffset
     */
    private fun animateChildren(offsetY: Float) {
        for (i in 1 until childCount) {
            // 150 ms per move. The control point y of 1.45 is above 1, so the motion briefly
            // overshoots before it settles.
            getChildAt(i).animate().translationY(offsetY).setDuration(150)
                .setInterpolator(PathInterpolator(0.45f, 1.45f, 0.8f, 1f))
                .start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs first so the framework's press and click handling still happens; its result
        // is ignored.
        super.onTouchEvent(event)
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 触发点击反馈
                context.addVibrate()
                SoundManager.play(clickMusicRes)
            }

            MotionEvent.ACTION_MOVE -> {
                // Leaving the bounds clears the pressed state and entering them sets it again.
                // Each change goes through setPressed, which moves the children.
                if (event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()) {
                    if (!isPressed) isPressed = true
                } else if (isPressed) isPressed = false
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true
    }

    fun setContentColor(contentColor: Int) {
        // The stored contentColor field is not changed here, so a later setEnabled(true) or
        // setSelected(true) restores the XML colour.
        contentView.withNormal().also { it.contentColor = contentColor }.setup()
    }

    /**
     * 设置按钮是否可用
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            contentView.withNormal().also { it.contentColor = contentColor }.setup()
        } else {
            contentView.withNormal().also { it.contentColor = disabledColor }.setup()
        }
    }

    /**
     * 修改按钮点按状态
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Only an enabled press moves the children down; every other case sends them back to 0.
        if (pressed && isEnabled) {
            animateChildren(pressOffset)
        } else {
            animateChildren(0f)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            contentView.withNormal().also { it.contentColor = contentColor }.setup()
        } else {
            contentView.withNormal().also { it.contentColor = unselectedColor }.setup()
        }
    }

    /**
     * 设置点击音效并预加载
     */
    fun setClickMusic(@RawRes res: Int) {
        clickMusicRes = res
        // Loads the sound on every call, including the one made from init.
        SoundManager.load(clickMusicRes)
    }
}
