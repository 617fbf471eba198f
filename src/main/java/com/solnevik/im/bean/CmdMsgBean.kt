/*
 * Command message with msgType 0, its action taken from the ActionType and no push info.
 */
package com.solnevik.im.bean

import com.solnevik.im.annotations.ActionType

class CmdMsgBean(type: ActionType, data: String? = null) :
    CusMsgBean(type.action, 0, data, null)
