/*
 * Turns UI-type custom messages into system notifications; only ReportTips produces one, opening
 * EmptySplashActivity with the push target attached.
 */
package com.solnevik.tomo.manager

import android.content.Intent
import com.mc.fastkit.ext.getApp
import com.mc.fastkit.log.LogUtils
import com.solnevik.im.annotations.ActionType
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.EmptySplashActivity
import com.solnevik.tomo.utils.notify.NotificationUtils

class CusUIMsgManager : AbsLifecycle() {

    /**
     * Lazy, so the notification helper is built on the first ReportTips message, not at
     * construction.
     */
    private val notifyUtils by lazy { NotificationUtils(getApp(), "tomo_chat", "消息提醒", 5) }

    /**
     * Clearing _instance after cancelling the scope makes the next getInstance build a fresh
     * manager with a live scope.
     */
    override fun release() {
        super.release()
        _instance = null
    }

    fun processMsg(sender: String, bean: CusMsgBean) {
        LogUtils.d("processMsg:sender=$sender,bean=$bean")
        val actionType = ActionType.from(bean.action)
        when (actionType) {
            ActionType.UI.ReportTips -> {
                getApp().let {
                    val intent = Intent(it, EmptySplashActivity::class.java)
                    // A missing pushInfo or target yields an empty target extra rather than
                    // omitting it.
                    intent.putExtra("target", bean.pushInfo?.target ?: "")
                    // Title and content are passed through as nullable values from pushInfo.
                    notifyUtils.sendNotification(
                        0,
                        bean.pushInfo?.pushTitle,
                        bean.pushInfo?.pushContent,
                        R.mipmap.ic_launcher,
                        intent
                    )
                }
            }

            else -> {}
        }

    }

    companion object {
        @Volatile
        private var _instance: CusUIMsgManager? = null

        fun getInstance(): CusUIMsgManager {
            return _instance ?: synchronized(this) {
                _instance ?: CusUIMsgManager().also { _instance = it }
            }
        }
    }
}
