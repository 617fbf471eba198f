package com.solnevik.tomo.bean

//"name": "受Destroy Lonely Romeo ",
//"introduction": "是危险世界的雷达君",
//"evaluation": "这杯咖啡匹配你的骑士咖啡人格,咖啡名字的配比为1:1。上升4%，幸运值+10。",
//"upNum": 4,
//"level": 2
data class CoffeeResult(
    val name: String,
    val introduction: String,
    val evaluation: String,
    val upNum: Int,
    val pic: String,
    val level: Int
)
