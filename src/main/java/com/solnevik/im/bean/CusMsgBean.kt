/*
 * Message body shared by command and UI messages. Subclasses fix the action and msgType (0 for
 * command, 1 for UI), and only data and pushInfo are supplied by callers.
 */
package com.solnevik.im.bean

/**
 * 自定义的消息体
 **/
open class CusMsgBean(
    open val action: String,//动作类型
    val msgType: Int,//1:ui 消息,主要是和UI交互相关,0: cmd 消息,主要是用来做一些云端和本地的数据交互
    val data: String?,//消息内容,与要服务端做交互的时候,需要序列化为json String
    var pushInfo: PushInfo?//push信息
) {

    override fun toString(): String {
        return StringBuilder()
            .append(javaClass.simpleName)
            .append("(")
            .append("action:$action,")
            .append("actionType:$msgType,")
            .append("data:$data,")
            .append("pushInfo:$pushInfo")
            .append(")")
            .toString()
    }
}
