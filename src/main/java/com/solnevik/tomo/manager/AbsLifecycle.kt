/*
 * Gives each manager singleton a main-thread coroutine scope that release cancels; the companion
 * release shuts down five managers together.
 */
package com.solnevik.tomo.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class AbsLifecycle {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    protected var lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun release() {
        lifecycleScope.cancel()
    }

    companion object {
        fun release() {
            UserManager.getInstance().release()
            CmdMsgManager.getInstance().release()
            HomeManager.getInstance().release()
            PetManager.getInstance().release()
            CusUIMsgManager.getInstance().release()
        }
    }
}
