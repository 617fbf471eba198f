/*
 * Integer msgType codes; the source-only @IntDef lets lint restrict annotated ints to CMD or UI.
 */
package com.solnevik.im.annotations

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/*
 * socket消息中msgType的枚举类型
 */

@IntDef(MsgType.CMD, MsgType.UI)
@Retention(AnnotationRetention.SOURCE)
annotation class MsgType {
    companion object {
        const val CMD = 0
        const val UI = 1
    }
}
