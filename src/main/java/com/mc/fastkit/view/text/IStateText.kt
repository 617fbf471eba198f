package com.mc.fastkit.view.text

import android.widget.TextView
import com.mc.fastkit.view.StateType

/**
 * A text whose color follows the view state: normal color, color in [stateTextStateType] and
 * disabled color.
 */
interface IStateText {

    /*文字颜色作用的TextView*/
    var stateTextTarget: TextView?

    /*文字颜色跟随的状态*/
    var stateTextStateType: StateType

    /*状态下的文字颜色*/
    var textColorState: Int

    /*禁用时的文字颜色*/
    var textColorDisable: Int

    fun setStateTextTarget(target: TextView): IStateText

    fun setStateTextStateType(stateType: StateType): IStateText

    /**
     * Sets the normal, state and disabled colors at once
     */
    fun setTextColor(textColor: Int, textColorState: Int, textColorDisable: Int): IStateText

    fun setTextColorState(textColorState: Int): IStateText

    fun setTextColorDisable(textColorDisable: Int): IStateText
}
