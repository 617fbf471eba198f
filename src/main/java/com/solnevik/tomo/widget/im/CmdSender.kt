/*
 * Sends command messages to the matched partner over Tencent IM. Each public sender reads the
 * partner id from the cached user's match info, wraps an action and payload in a CmdMsgBean, and
 * hands it to sendCmdMsg. sendCmdMsg signs in through ImHelper first when the SDK is not logged
 * in. The private send serializes the bean into a custom message and only logs the outcome, so no
 * result reaches the caller.
 */
package com.solnevik.tomo.widget.im

import com.mc.fastkit.log.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.solnevik.comon.ext.toJson
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CmdMsgBean
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.tomo.utils.CacheUtils

class CmdSender {
    /**匹配成功*/
    fun sendMatchSuccess() {
        val user = CacheUtils.user
        // Every command here needs a current match: matchInfo!! throws NullPointerException when
        // the cached user has none.
        val matchInfo = user.matchInfo!!
        // Passes false for isOnlyOnline, so unlike the other commands here this one is also kept
        // for a partner who is offline.
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.MatchSuccess, matchInfo.toJson()),
            false
        )
    }

    /**退出登录*/
    fun sendLogout() {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        // Logout carries no payload and reaches only an online partner.
        sendCmdMsg(matchInfo.otherUser.userId, CmdMsgBean(ActionType.Cmd.Logout), true)
    }

    /**
     * The data string is forwarded unchanged as the payload, and the egg and countdown commands
     * are all online-only.
     */
    fun sendEggDrawComplete(data: String) {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.DrawEggComplete, data),
            true
        )
    }

    fun sendClickEgg(data: String) {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.ClickEgg, data),
            true
        )
    }

    fun sendChooseEgg(data: String) {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.ChooseEggComplete, data),
            true
        )
    }

    fun sendStartBreakCountDown(data: String) {
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.StartBreakCountDown, data),
            true
        )
    }

    /**
     * 发送cmd，未登录时先登录再发送
     */
    fun sendCmdMsg(to: Long, bean: CusMsgBean, isOnlyOnline: Boolean = false) {
        // When not logged in, the send waits in the signIn callback. If sign-in fails, that
        // callback is not run and this command is not sent, and the network retry in ImHelper
        // signs in without it.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ImHelper.signIn {
                send(to, bean, isOnlyOnline)
            }
        } else {
            send(to, bean, isOnlyOnline)
        }
    }

    private fun send(to: Long, bean: CusMsgBean, isOnlyOnline: Boolean = false) {
        // The whole bean, action included, is serialized to JSON and sent as the raw bytes of a
        // custom element, which the ImHelper listener parses back into CusMsgBean.
        val createCustomMessage = V2TIMManager.getMessageManager()
            .createCustomMessage(bean.toJson().toByteArray())
        //不计入会话最后一条消息和未读数
        createCustomMessage.isExcludedFromLastMessage = true
        createCustomMessage.isExcludedFromUnreadCount = true
        // Arguments after the receiver id are: no group, priority 0, the online-only flag and no
        // offline push info.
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
                        LogUtils.d("sendCmdMsg[${bean.action}] success")
                    }

                    // Failures are only logged and are neither retried nor reported to the caller.
                    override fun onError(code: Int, desc: String?) {
                        LogUtils.d("sendCmdMsg[${bean.action}] failed:$code,$desc")
                    }

                    override fun onProgress(progress: Int) {

                    }

                })
    }

    /**发送状态通知*/
    fun sendOtherStatus(statusWord: String, wordID: Int) {
        // The map becomes a JSON string sent as the command's data, carrying the status text, its
        // id and a route value.
        val data = hashMapOf(
            "stateLastWord" to statusWord,
            "stateLastId" to wordID,
            "route" to "yltomo://status"
        )
        val user = CacheUtils.user
        val matchInfo = user.matchInfo!!
        sendCmdMsg(
            matchInfo.otherUser.userId,
            CmdMsgBean(ActionType.Cmd.StatusNotify, data.toJson()),
            true
        )
    }

    fun sendStatusNotify(type: String) {
        var word = ""
        // Type "2" picks the reminder about not sharing a status today; any other value, empty
        // included, picks the one about not updating for a long time.
        when (type) {
            "2"  -> {
                word ="你今天还没分享状态给我哦，等你~"
            }
            else -> {
                word = "你好久没更新状态了， 忙完记得告诉我呀~"
            }
        }
        // Goes out through CustomSender as a UI ReportTips message rather than as a command, so it
        // is shown to the partner and carries push info.
        ImHelper.customSender.sendReportTips(word)
    }
}
