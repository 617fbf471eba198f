package com.solnevik.tomo.bean.signin

/**
 * 周签到领取结果数据
 */


data class WeeklyCheckinClaimDto(
    val goldNum: Int = 0 // 总奖励金币数
)
