package com.mc.fastkit.view.text

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import com.mc.fastkit.R
import com.mc.fastkit.view.StateType

/**
 * Reads mc_textColorState and mc_textColorDisable and gives the target TextView a ColorStateList
 * built from its current text color and these two colors. Unset colors fall back to the current
 * text color of the target.
 */
class StateTextDelegate(context: Context? = null, attrs: AttributeSet? = null) : IStateText {

    override var stateTextTarget: TextView? = null
    override var stateTextStateType: StateType = StateType.NONE
    override var textColorState: Int = NO_COLOR
    override var textColorDisable: Int = NO_COLOR

    /*正常的文字颜色，未设置时取目标当前颜色*/
    private var textColor: Int = NO_COLOR

    init {
        if (context != null && attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.StateView)
            textColorState = ta.getColor(R.styleable.StateView_mc_textColorState, NO_COLOR)
            textColorDisable = ta.getColor(R.styleable.StateView_mc_textColorDisable, NO_COLOR)
            ta.recycle()
        }
    }

    override fun setStateTextTarget(target: TextView): IStateText {
        stateTextTarget = target
        apply()
        return this
    }

    override fun setStateTextStateType(stateType: StateType): IStateText {
        stateTextStateType = stateType
        apply()
        return this
    }

    override fun setTextColor(textColor: Int, textColorState: Int, textColorDisable: Int): IStateText {
        this.textColor = textColor
        this.textColorState = textColorState
        this.textColorDisable = textColorDisable
        apply()
        return this
    }

    override fun setTextColorState(textColorState: Int): IStateText {
        this.textColorState = textColorState
        apply()
        return this
    }

    override fun setTextColorDisable(textColorDisable: Int): IStateText {
        this.textColorDisable = textColorDisable
        apply()
        return this
    }

    /**
     * Sets the color list on the target; does nothing without a target or without any extra color
     */
    private fun apply() {
        val target = stateTextTarget ?: return
        if (textColorState == NO_COLOR && textColorDisable == NO_COLOR && textColor == NO_COLOR) return
        val normal = if (textColor != NO_COLOR) textColor else target.textColors.defaultColor
        textColor = normal
        val state = if (textColorState != NO_COLOR) textColorState else normal
        val disable = if (textColorDisable != NO_COLOR) textColorDisable else normal
        val list = if (stateTextStateType == StateType.NONE) {
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(disable, normal)
            )
        } else {
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(stateTextStateType.androidState),
                    intArrayOf()
                ),
                intArrayOf(disable, state, normal)
            )
        }
        target.setTextColor(list)
    }

    private companion object {
        /*未设置颜色的标记值*/
        const val NO_COLOR = 1
    }
}
