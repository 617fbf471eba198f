/*
 * Defines a closed set of pet interaction kinds: each group is a sealed subclass, and its
 * singleton objects carry a fixed code string and a display name. Because every level is sealed, a
 * `when` over InteractionType or over one group can be exhaustive without an else branch. Adding a
 * new object forces such `when` expressions to handle it.
 */
package com.solnevik.tomo.bean.pet

/**
 * Every concrete value is an `object`, so two references to the same step are the same instance
 * and compare equal by identity.
 */
sealed class InteractionType(val code:String,val displayName: String){
    sealed class Diary(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Diary("daily_step1", "情绪记录")
    }

    sealed class Drink(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Drink("water_step1", "喝水互动1")
    }

    sealed class Feed(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Feed("feed_step1", "喂食互动1")
    }

    sealed class Clean(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Clean("clean_step1", "清洁互动1")
    }

    sealed class Enroll(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Enroll("enroll_step1", "入学互动1")
    }


    sealed class Exam(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Exam("exam_step1", "考试互动1")

    }


    sealed class StandBy(code: String, displayName: String): InteractionType(code,displayName){
        /**
         * StandBy codes are plain words rather than the prefix_stepN form used by the other
         * groups, so no step number can be read from these strings.
         */
        object Step1 : StandBy("beishang", "悲伤")
        object Step2 : StandBy("daiji", "待机")
        object Step3 : StandBy("game", "游戏")
        object Step4 : StandBy("kaixin", "开心")
        object Step5 : StandBy("shenlanyao", "伸懒腰")
        object Step6 : StandBy("tang", "躺")
        object Step7 : StandBy("tiaosheng", "跳绳")
        object Step8 : StandBy("shuijiao", "睡觉")
        object Step9 : StandBy("chilingshi", "吃零食")

    }

    sealed class BreakShell(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : BreakShell("breakShell_step1", "破壳互动1")
    }

    /**
     * Incubation has five steps, and only step 5 breaks the numbered display-name pattern of steps
     * 1 to 4.
     */
    sealed class Incubation(code: String, displayName: String): InteractionType(code,displayName){
        object Step1 : Incubation("incubation_step1", "孵化互动1")
        object Step2 : Incubation("incubation_step2", "孵化互动2")
        object Step3 : Incubation("incubation_step3", "孵化互动3")
        object Step4 : Incubation("incubation_step4", "孵化互动4")
        object Step5 : Incubation("incubation_step5", "情绪功能加速成长")
    }
}
