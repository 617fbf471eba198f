/*
 * UI message with msgType 1, its action taken from an ActionType.UI and push info optional.
 */
package com.solnevik.im.bean

import com.solnevik.im.annotations.ActionType

class UIMsgBean(
    actionType: ActionType.UI,
    data: String?,
    pushInfo: PushInfo? = null
) : CusMsgBean(
    actionType.action,
    1, data, pushInfo
)
