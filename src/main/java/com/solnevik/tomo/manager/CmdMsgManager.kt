/*
 * Dispatches incoming command messages by action type, parsing each message's JSON data and
 * storing the result through the user, home and pet managers, then signalling listeners via
 * PetManager countdowns or FlowBus events. Null data is ignored, except in a match success, where
 * it clears the saved match info.
 */
package com.solnevik.tomo.manager

import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.widget.FlowBus
import com.solnevik.comon.ext.fromJson
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.utils.CacheUtils
import org.json.JSONObject

class CmdMsgManager : AbsLifecycle() {


    /**
     * Unrecognised action types hit the empty else branch and are dropped; the sender is only
     * logged.
     */
    fun processCmd(sender: String, bean: CusMsgBean) {
        LogUtils.d("processCmd:sender=$sender,bean=$bean")
        val type = ActionType.from(bean.action)
        when (type) {
            ActionType.Cmd.MatchSuccess -> {
                handleMatchSuccess(bean)
            }

            // Logout is treated as the match being cancelled.
            ActionType.Cmd.Logout -> {
                UserManager.getInstance().onMatchCanceled()
            }

            ActionType.Cmd.DrawEggComplete -> {
                handlePairDrawEgg(bean)
            }

            ActionType.Cmd.ClickEgg -> {
                handleOtherClickEgg(bean)
            }

            ActionType.Cmd.ChooseEggComplete -> {
                handleChooseEgg(bean)
            }

            ActionType.Cmd.StartBreakCountDown -> {
                handleEggBreakCountDown(bean)
            }

            ActionType.Cmd.StatusNotify -> {
                //状态通知
                handleStatusNotify(bean)
            }

            else -> {}
        }
    }

    /**
     * org.json getString throws when stateLastWord is missing; an empty value is not posted.
     */
    private fun handleStatusNotify(msgBean: CusMsgBean) {
        msgBean.data?.let {
            val lastState = JSONObject(it).getString("stateLastWord")
            if (lastState.isNotEmpty()) {
                HomeManager.getInstance()
                    .postHomeLastState(lastState)
            }
        }

    }

    /**
     * The positional copy arguments carry the swap: payload userA=X, userB=Y is saved as userA=Y,
     * userB=X.
     */
    private fun handleMatchSuccess(msgBean: CusMsgBean) {
        val matchInfo = msgBean.data?.fromJson(MatchInfo::class.java)
        val user = CacheUtils.getUser()
        // The sender's A/B and self/other sides are swapped for the receiver
        user.matchInfo = matchInfo?.copy(
            matchInfo.pairId,
            matchInfo.userB,
            matchInfo.userA,
            matchInfo.createAt,
            matchInfo.otherUser,
            matchInfo.selfUser,
        )
        UserManager.getInstance().save(user)
    }

    /**
     * Passes the colorSlice string on; getString throws if that key is absent.
     */
    private fun handlePairDrawEgg(msgBean: CusMsgBean) {
        msgBean.data?.let {
            val colorSlice=JSONObject(it).getString("colorSlice")
            PetManager.getInstance().onPairDrawEggComplete(colorSlice)
        }
    }

    private fun handleOtherClickEgg(msgBean: CusMsgBean) {
        msgBean.data?.let {
            val petInfo = it.fromJson(PetInfo::class.java)
            // Holding B's count first lets the values swap: payload A=3, B=5 is saved as A=5, B=3.
            // Without petEggStatus nothing changes.
            val bClick = petInfo.petEggStatus?.userBClick ?: 0
            //因为当前发送或者是被对方恢复结果是相反的
            petInfo.petEggStatus?.userBClick = petInfo.petEggStatus?.userAClick ?: 0
            petInfo.petEggStatus?.userAClick = bClick
            // Saved before the countdown resets; breakingCountdown 10 seconds becomes 10000 ms,
            // and a missing value gives 0.
            PetManager.getInstance().savePetInfo(petInfo)
            PetManager.getInstance().resetCrackCountDown(
                (petInfo.petEggStatus?.breakingCountdown ?: 0) * 1000L
            )
            //解开点击同步
            FlowBus.with<Boolean>("pair_click_egg").post(true)
        }
    }

    private fun handleChooseEgg(msgBean: CusMsgBean) {
        msgBean.data?.let {
            PetManager.getInstance().savePetInfo(it.fromJson(PetInfo::class.java))
            //选择蛋成功之后,记录隐含值
            CacheUtils.setShowOtherSelectEggAlarm(true)
            //通知,通知默认框
            FlowBus.with<Boolean>("pair_choose_egg").post(true)
        }
    }

    /**
     * Same seconds-to-milliseconds conversion, but this starts the crack countdown rather than
     * resetting it.
     */
    private fun handleEggBreakCountDown(msgBean: CusMsgBean) {
        msgBean.data?.let {
            val petInfo = it.fromJson(PetInfo::class.java)
            PetManager.getInstance().savePetInfo(petInfo)
            PetManager.getInstance().startCrackCountDown(
                (petInfo.petEggStatus?.breakingCountdown ?: 0) * 1000L
            )
        }
    }

    companion object {
        @Volatile
        private var _instance: CmdMsgManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance is published,
         * and the locked re-check stops two threads creating separate instances.
         */
        fun getInstance(): CmdMsgManager {
            return _instance ?: synchronized(this) {
                _instance ?: CmdMsgManager().also { _instance = it }
            }
        }
    }
}
