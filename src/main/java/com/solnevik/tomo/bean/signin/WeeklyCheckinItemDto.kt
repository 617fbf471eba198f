package com.solnevik.tomo.bean.signin

/**
 * 周签到列表项数据
 */

data class WeeklyCheckinItemDto(
    val id: Int = 0, // id
    val checkName: String? = null, // 签到名字
    val rewardName: String? = null, // 奖励名字
    val rewardIcon: String? = null, // 奖励图标地址
    val rewardType: Int = 0, // 奖励类型

    val rewardNum: Int = 0, // 奖励数量
    var checkinUserIds: List<Long>? = emptyList(),// 打卡用户id集合
)
