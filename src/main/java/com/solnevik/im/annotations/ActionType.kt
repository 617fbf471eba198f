/*
 * Maps socket action strings to singleton objects grouped under Cmd and UI. The from method walks
 * the sealed hierarchy by reflection and returns the object whose action matches, or null if none
 * does.
 */
package com.solnevik.im.annotations

/*
 * socket消息中action的枚举类型
 */

sealed class ActionType(open val action: String) {

    sealed class Cmd(override val action: String) : ActionType(action) {

        data object MatchSuccess : Cmd("match_success")

        data object StatusNotify : Cmd("other_post_status")

        data object ClickEgg : Cmd("other_click_egg")

        data object Logout : Cmd("logout")

        // 选择颜色蛋结束后收到的cmd
        data object ChooseEggComplete: Cmd("other_choosed_egg_completed")
        // 拿鸡蛋倒计时结束后收到的cmd
        data object DrawEggComplete: Cmd("other_draw_egg_colors_completed")
        // 开始摸蛋休息倒计时
        data object StartBreakCountDown: Cmd("egg_draw_completed_start_countdown")
    }

    sealed class UI(override val action: String) : ActionType(action) {

        data object ReportTips: UI("reportTips")
    }

    companion object {

        /**
         * Returns the first object found with an equal action string, so a duplicated string would
         * resolve to whichever object is reached first.
         */
        fun from(action: String): ActionType? {
            // Only two levels are searched: objects directly under ActionType and objects one
            // sealed class below.
            ActionType::class.sealedSubclasses.forEach { subclass ->
                if (subclass.sealedSubclasses.isEmpty()) {
                    // objectInstance is null for subclasses that are not objects, so those never
                    // match.
                    if (subclass.objectInstance?.action == action) {
                        return subclass.objectInstance
                    }
                } else {
                    subclass.sealedSubclasses.forEach { inner ->
                        if (inner.objectInstance?.action == action) {
                            return inner.objectInstance
                        }
                    }
                }
            }
            return null
        }
    }
}
