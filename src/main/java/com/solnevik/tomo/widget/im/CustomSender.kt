/*
 * Sends UI messages to the matched partner, at present status reminders. sendReportTips wraps the
 * text as CusUIMsg JSON inside a UIMsgBean and builds push info for it. The private send then
 * attaches that push info to the bean before serializing it into a Tencent IM custom message.
 */
package com.solnevik.tomo.widget.im

import com.mc.fastkit.log.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.solnevik.comon.ext.fromJson
import com.solnevik.comon.ext.toJson
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.im.bean.PushInfo
import com.solnevik.im.bean.UIMsgBean
import com.solnevik.tomo.bean.im.CusUIMsg
import com.solnevik.tomo.utils.CacheUtils

class CustomSender {
    /**发送状态提醒*/
    fun sendReportTips(content: String) {
        val bean = UIMsgBean(ActionType.UI.ReportTips, CusUIMsg(content).toJson())
        // With no match the receiver becomes 0L instead of throwing. The message is not
        // online-only, so an offline partner still receives it.
        send(CacheUtils.user.matchInfo?.otherUser?.userId ?: 0L, bean, createOnlinePushInfo(bean), false)
    }

    /**构建推送内容*/
    private fun createOnlinePushInfo(bean: UIMsgBean): PushInfo? {
        // Only ReportTips gets push info; every other action falls through to null.
        when (ActionType.from(bean.action)) {
            ActionType.UI.ReportTips -> {
                // Parses back the data string built in sendReportTips, so CusUIMsg("hi")
                // round-trips to content "hi". The push title is the sender's own nickname.
                val m = bean.data?.fromJson(CusUIMsg::class.java)
                return PushInfo(
                    CacheUtils.user.matchInfo?.selfUser?.nickname,
                    m?.content,
                    "yltomo://status"
                )
            }
            else -> {}
        }
        return null
    }

    private fun send(
        to: Long,
        data: CusMsgBean,
        pushInfo: PushInfo? = null,
        isOnlyOnline: Boolean = false
    ) {
        // Mutates the caller's bean, so the push info travels inside the JSON payload while the
        // SDK's offline push info argument stays null.
        data.pushInfo = pushInfo
        // The exclusion flags that CmdSender sets are not set here, so these messages are not
        // excluded from last message or unread count.
        val createCustomMessage = V2TIMManager.getMessageManager()
            .createCustomMessage(data.toJson().toByteArray())
        V2TIMManager.getMessageManager()
            .sendMessage(
                createCustomMessage,
                to.toString(),
                null,
                0,
                isOnlyOnline,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(msg: V2TIMMessage?) {
                        LogUtils.d("sendCustomMsg[${data.action}] success")
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.d("sendCustomMsg[${data.action}] failed:$code,$desc")
                    }

                    override fun onProgress(progress: Int) {

                    }

                })
    }
}
