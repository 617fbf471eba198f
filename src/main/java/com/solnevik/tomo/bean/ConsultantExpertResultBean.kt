package com.solnevik.tomo.bean

/**
 * 专家诊断返回数据
 * @param upNum 提示度变化
 * @param goldNum 增加mommmmm果实
 */
data class ConsultantExpertResultBean(val upNum: Int, val goldNum: Int)
