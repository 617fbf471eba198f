/*
 * Fetches the ornament list on the IO dispatcher and, on success, passes it to the activity, the
 * saved user data and the list dialog. Failed responses and errors thrown by the request both go
 * to HttpExceptionHandler. Because the request's errors are caught, a failed fetch leaves the
 * views unchanged instead of throwing out of load.
 */
package com.solnevik.tomo.pages.formation

import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.Ornament
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.pages.formation.dialog.OrnamentListDialog
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

/**
 * 装饰数据加载器
 * 负责从API加载装饰列表
 */
class OrnamentLoader(
    private val activity: FormationHomeActivity,
    private val ornamentListDialog: OrnamentListDialog
) {
    suspend fun load() {
        // 此处不提示错误
        val showToast = false
        val res: ApiResponse<Ornament> = try {
            withContext(Dispatchers.IO) {
                DataStore.apiService.getOrnament()
            }.also {
                // The handler still runs for every unsuccessful response because it is checked
                // before the flag; the toast branch is reached only when the handler declines and
                // showToast is true.
                if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && showToast) {
                    it.msg?.let { msg -> if (msg.isNotEmpty()) showToast(msg) }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            if (!HttpExceptionHandler.throwableHandle(t) && showToast) {
                showToast(R.string.tips_net_err)
            }
            // Turns the caught error into a response value, so the success check below handles
            // both paths the same way.
            ApiException.build(t).toResponse()
        }
        if (res.isSuccess) {
            // A successful response with null data or a null list changes nothing; otherwise the
            // activity, the stored ornaments and the dialog are updated in that order.
            res.data?.list?.let { ornaments ->
                activity.setOrnaments(ornaments)
                UserManager.saveOrnament(Ornament(ornaments))
                ornamentListDialog.bindOrnaments(ornaments)
            }
        }
    }
}
