package com.solnevik.tomo.model

import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.SaveFurnitureCheckResult
import com.solnevik.tomo.bean.signin.WeeklyCheckinClaimDto
import com.solnevik.tomo.bean.signin.WeeklyCheckinListDto
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.ext.apiCall
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class MainModel {

    suspend fun checkSaveFurniture(
        goods: List<HomeFurnitureBean.Item>,
        layoutId: Int?,
    ): ApiResponse<SaveFurnitureCheckResult> =
        apiCall(toast = true) {
            DataStore.apiService.saveFurnitureCheck(
                hashMapOf<String, Any?>(
                    "goods" to goods,
                    "layoutId" to layoutId,
                    "baseUpdateTime" to decorationLastUpdateTime,
                ),
            )
        }

    suspend fun claimToday(cid: Int): ApiResponse<WeeklyCheckinClaimDto> {
        return apiCall(toast = true) { DataStore.apiService.claimWeeklyCheckin(cid) }
    }

    suspend fun loadDailyCheckData(
        isShowLoading: Boolean,
        successListener: (data: WeeklyCheckinListDto) -> Unit,
    ) {
        if (isShowLoading) {
            showLoading()
        }
        val toast = false
        val response: ApiResponse<WeeklyCheckinListDto> = try {
            val result = withContext(Dispatchers.IO) {
                DataStore.apiService.weeklyCheckinList()
            }
            if (!result.isSuccess) {
                if (!HttpExceptionHandler.apiHandle(result) && toast) {
                    result.msg?.takeIf { it.isNotEmpty() }?.let {
                        showToast(it)
                    }
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            if (!HttpExceptionHandler.throwableHandle(e) && toast) {
                showToastRes(R.string.tips_net_err)
            }
            // Any thrown error becomes a failed response instead of propagating, so this function
            // never throws to its caller.
            ApiException.build(e).toResponse()
        }
        // Runs after both the success path and the catch, so the loading state is always cleared;
        // it is called even when isShowLoading was false.
        hideLoading()
        // The listener fires only on success with non-null data; failures and empty data produce
        // no callback.
        if (response.isSuccess) {
            response.data?.let { successListener.invoke(it) }
        }
    }

    suspend fun loadHomeFurniture(): ApiResponse<HomeFurnitureBean> =
        apiCall { DataStore.apiService.homeFurniture() }

    suspend fun refreshHomeFurnitureAfterSave(): ApiResponse<HomeFurnitureBean> =
        apiCall { DataStore.apiService.homeFurniture() }

    /**
     * Serialization and the cache write run on the IO dispatcher; any failure is logged and
     * returned as a failed Result rather than thrown.
     */
    suspend fun storeHomeFurnitureCache(data: HomeFurnitureBean): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            UserManager.homeFurnitureCache = gson.toJson(data)
        }.onFailure { error ->
            LogUtils.e2("MainModel", "Failed to update home furniture cache", error)
        }
    }
}
