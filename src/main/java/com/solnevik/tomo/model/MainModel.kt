/*
 * Drives the home screen's furniture room and its weekly check-in. Room data is loaded in two
 * phases: first from a bundled default plus a local JSON cache, then from the server, with
 * progress published through one LiveData load state. currentHomeFurnitureData and currentHouseId
 * hold the room last shown or saved, and loading, saving, position updates and cache writes all
 * share them. saveFurniture and checkSaveFurniture take currentHouseId as their default house, so
 * a load normally comes first. Save and check outcomes go out on shared flows, and network calls
 * run on Dispatchers.IO.
 */
package com.solnevik.tomo.model

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.toast as toastRes
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.SaveFurnitureBean
import com.solnevik.tomo.bean.signin.WeeklyCheckinListDto
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.solnevik.tomo.bean.SaveFurnitureCheckResult
import com.solnevik.tomo.bean.signin.WeeklyCheckinClaimDto
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.ext.apiCall
import com.solnevik.tomo.widget.DataStore
import com.mc.fastkit.widget.FlowBus

/**
 * 主页
 */
class MainModel : BaseViewModel() {

    private companion object {

        const val ROOM_TIMING_TAG = "RoomRenderTiming"
    }

    /**
     * Besides feeding the UI, loadHomeFurniture reads this value to ignore a new load while the
     * current state is Loading.
     */
    private val _homeFurnitureState = MutableLiveData<HomeFurnitureLoadState>()
    val homeFurnitureState: LiveData<HomeFurnitureLoadState> = _homeFurnitureState

    /**
     * There is no replay, so a result emitted while no collector is active is dropped. The one
     * extra buffer slot lets the non-suspending tryEmit in saveFurniture succeed even when a
     * collector has not yet taken the previous value.
     */
    private val _homeFurnitureSaveResult =
        MutableSharedFlow<HomeFurnitureSaveResult>(extraBufferCapacity = 1)
    val homeFurnitureSaveResult = _homeFurnitureSaveResult.asSharedFlow()

    private val _homeFurnitureSaveCheckResult =
        MutableSharedFlow<HomeFurnitureCheckResult>(extraBufferCapacity = 1)
    val homeFurnitureSaveCheckResult = _homeFurnitureSaveCheckResult.asSharedFlow()

    private val gson = Gson()
    /**
     * Serializes writes of the furniture JSON, so overlapping saves and position updates cannot
     * interleave their IO writes.
     */
    private val cacheMutex = Mutex()
    /**
     * Runs position and delete requests one at a time, so each cache patch starts from the data
     * left by the previous one.
     */
    private val furniturePositionUpdateMutex = Mutex()
    /**
     * Room last applied in memory. setCurrentHomeFurniture and storeHomeFurnitureCache replace it,
     * and successful saves patch its updateTime in place.
     */
    private var currentHomeFurnitureData: HomeFurnitureBean? = null
    private var currentHouseId: Int? = null
    /**
     * Sent as baseUpdateTime with the save check. It stays 0 until intoDecoration copies the
     * current updateTime, and it is also 0 when no room is loaded at that moment.
     */
    internal var decorationLastUpdateTime: Long = 0L  //进入装修的时间点

    private fun logRoomTiming(message: String) {
    }

    private fun logResolution(resolution: ResolvedHomeFurniture) {
        LogUtils.d2(
            "MainModel",
            "Resolved home furniture source=${resolution.source}, repairs=${resolution.repairs.size}"
        )
    }

    /**
     * Returns null for a blank stored string. If parsing throws, the stored JSON is cleared so
     * later reads do not hit the same bad data, and null is returned; callers then pass null on to
     * HomeFurnitureResolver.
     */
    private fun readHomeFurnitureCache(): HomeFurnitureBean? {
        val cacheReadStartTime = SystemClock.elapsedRealtime()
        val jsonCache = UserManager.getHomeFurnitureJson()
        logRoomTiming("cache-mmkv duration=${SystemClock.elapsedRealtime() - cacheReadStartTime}ms")
        if (jsonCache.isBlank()) {
            return null
        }
        val gsonStartTime = SystemClock.elapsedRealtime()
        return try {
            gson.fromJson(jsonCache, HomeFurnitureBean::class.java)
        } catch (error: Throwable) {
            UserManager.setHomeFurnitureJson("")
            LogUtils.e2("MainModel", "Failed to read home furniture cache", error)
            null
        }.also {
            logRoomTiming("cache-gson duration=${SystemClock.elapsedRealtime() - gsonStartTime}ms")
        }
    }

    /**
     * Fallback reload used after a save whose local cache patch was incomplete. initialBean is the
     * optimistic copy; when it is null the stored cache is read instead. If the bundled default
     * cannot be loaded, the method returns silently. If the server reply or its resolution fails,
     * only an error is logged and the load state is left untouched.
     */
    private suspend fun refreshHomeFurnitureAfterSave(initialBean: HomeFurnitureBean?) {
        val cachedBean = initialBean ?: readHomeFurnitureCache()
        val defaultBean = try {
            HomeFurnitureDefaultProvider.load(gson)
        } catch (error: Throwable) {
            LogUtils.e2("MainModel", "Failed to load bundled home furniture after save", error)
            null
        } ?: return
        // Any thrown error becomes a failed response, so a network exception follows the same path
        // as an unsuccessful reply.
        val response = try {
            withContext(Dispatchers.IO) { requestHomeFurniture() }
        } catch (error: Throwable) {
            error.printStackTrace()
            ApiException.build(error).toResponse()
        }
        // Data is only used when the response reports success; otherwise finalBean stays null and
        // the method ends with the error log.
        val serverBean = response.data?.takeIf { response.isSuccess() }
        val finalBean = serverBean?.mergeMissingRequiredFurniture(cachedBean)

        val resolution = finalBean?.let {
            try {
                HomeFurnitureResolver.resolve(it, cachedBean, defaultBean)
            } catch (error: Throwable) {
                LogUtils.e2("MainModel", "Failed to resolve home furniture after save", error)
                null
            }
        }
        if (resolution != null) {
            // Server-free resolution from cache and default, passed as Success's second value,
            // just as loadHomeFurniture passes its pre-network resolution. If it throws, it is
            // null and success is still published.
            val fallbackResolution = try {
                HomeFurnitureResolver.resolve(null, cachedBean, defaultBean)
            } catch (_: Throwable) {
                null
            }
            logResolution(resolution)
            setCurrentHomeFurniture(resolution)
            _homeFurnitureState.value = HomeFurnitureLoadState.Success(resolution, fallbackResolution)
            return
        }

        LogUtils.e2("MainModel", "Failed to refresh home furniture after save")
    }

    /**
     * Updates memory only; unlike storeHomeFurnitureCache, it writes nothing to the JSON cache.
     */
    private fun setCurrentHomeFurniture(resolution: ResolvedHomeFurniture) {
        currentHouseId = resolution.data.house?.id
        currentHomeFurnitureData = resolution.data
    }

    /**
     * The memory fields change before the lock is taken, so readers see the new room at once. The
     * write happens on IO under cacheMutex, and runCatching drops serialization or storage errors,
     * which leaves the old JSON in place.
     */
    private suspend fun storeHomeFurnitureCache(data: HomeFurnitureBean) {
        currentHouseId = data.house?.id
        currentHomeFurnitureData = data
        cacheMutex.withLock {
            withContext(Dispatchers.IO) {
                runCatching { UserManager.setHomeFurnitureJson(gson.toJson(data)) }
            }
        }
    }

    /**
     * Order on success: patch updateTime, post "furniture_changed" on FlowBus, show the buy or
     * save toast, patch and persist the cache, emit Success, then refetch from the server when the
     * patch was incomplete. On failure nothing is emitted on the save-result flow.
     */
    private fun syncFurniture(
        goods: List<SaveFurnitureBean>,
        displayedItems: List<FurnitureItem>,
        roomId: Int,
        isBuy: Boolean
    ) {
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) {
                    syncFurnitureApiCall(goods, roomId, this@MainModel)
                }.also {
                    // A toast appears here only if the reply failed, HttpExceptionHandler did not
                    // consume it, and it carries a non-empty message.
                    if (!it.isSuccess() && !HttpExceptionHandler.apiHandle(it) && !it.msg.isNullOrEmpty()) {
                        it.msg!!.toast()
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(error)) {
                    R.string.tips_net_err.toastRes()
                }
                ApiException.build(error).toResponse()
            }
            hideLoading()
            // A failed save shows response.msg (or an empty string when null) and returns before
            // any cache or state change.
            if (!response.isSuccess()) {
                //保存失败弹窗
                (response.msg ?: "").toast()
                return@launch
            }
            response.data?.let { saveFurniture ->
                currentHomeFurnitureData?.updateTime = saveFurniture.updateTime
            }
            FlowBus.with<Unit>("furniture_changed").post(Unit)
            if (isBuy) {
                R.string.shop_buy_save.toastRes()
            } else R.string.shop_save.toastRes()
            val updateResult = updateHomeFurnitureCacheFromGoods(goods, displayedItems, roomId)
            // Success is emitted before the possible server refresh, so collectors see the save as
            // done while the reload may still be running.
            _homeFurnitureSaveResult.emit(HomeFurnitureSaveResult.Success)
            if (!updateResult.isComplete) {
                refreshHomeFurnitureAfterSave(updateResult.optimisticData)
            }
        }
    }

    /**
     * 在保存接口成功后更新并持久化本地缓存
     */
    private suspend fun updateHomeFurnitureCacheFromGoods(
        goods: List<SaveFurnitureBean>,
        displayedItems: List<FurnitureItem>,
        roomId: Int
    ): HomeFurnitureCacheUpdateResult {
        //保存的时候，当前房间用户的家具列表
        val currentHomeFurniture =
            currentHomeFurnitureData ?: return HomeFurnitureCacheUpdateResult(null, false)

        // The goods-only copy is kept solely as optimistic data for refreshHomeFurnitureAfterSave.
        // When withSavedFurnitureCache yields null, the stored JSON is cleared, so the next
        // readHomeFurnitureCache returns null rather than the pre-save room. currentHouseId is
        // also set to roomId, and isComplete=false makes syncFurniture refetch. With no current
        // room at all, the earlier return yields (null, false), and the refresh reads the stored
        // cache itself.
        val updatedHomeFurniture = currentHomeFurniture.withSavedFurnitureGoods(goods, displayedItems)
        val completeUpdatedHomeFurniture =
            currentHomeFurniture.withSavedFurnitureCache(goods, displayedItems, roomId)
                ?: return HomeFurnitureCacheUpdateResult(updatedHomeFurniture, false).also {
                    currentHouseId = roomId
                    cacheMutex.withLock {
                        withContext(Dispatchers.IO) {
                            runCatching { UserManager.setHomeFurnitureJson("") }
                        }
                    }
                }
        storeHomeFurnitureCache(completeUpdatedHomeFurniture)
        return HomeFurnitureCacheUpdateResult(completeUpdatedHomeFurniture, true)
    }

    /**
     * 校验保存家具
     */
    fun checkSaveFurniture(goods: List<SaveFurnitureBean>, layoutId: Int? = currentHouseId) {
        // The default layoutId is read from currentHouseId at call time. A successful reply emits
        // HaveNeedFurniture when goodIds is non-empty and Success otherwise. Both carry whether
        // confirmCode equals 20010. A successful reply with null data emits nothing, and a failure
        // only toasts the message.
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) {
                    requestCheckSaveFurniture(goods, layoutId)
                }.also {
                    if (!it.isSuccess() && !HttpExceptionHandler.apiHandle(it) && !it.msg.isNullOrEmpty()) {
                        it.msg!!.toast()
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(error)) {
                    R.string.tips_net_err.toastRes()
                }
                ApiException.build(error).toResponse()
            }
            hideLoading()
            if (response.isSuccess()) {
                response.data?.let {
                    if (!it.goodIds.isNullOrEmpty()) {
                        _homeFurnitureSaveCheckResult.emit(
                            HomeFurnitureCheckResult.HaveNeedFurniture(
                                it.goodIds,
                                it.confirmCode == 20010
                            )
                        )
                    } else {
                        _homeFurnitureSaveCheckResult.emit(
                            HomeFurnitureCheckResult.Success(
                                it.confirmCode == 20010
                            )
                        )
                    }
                }
            } else {
                (response.msg ?: "").toast()
            }
        }
    }

    /**
     * 点击签到
     * @param cid 周码
     */
    fun claimToday(cid: Int, callbackListener: (Boolean) -> Unit) {
        // The callback always runs once, after hideLoading, with the success flag. Coins are added
        // from goldNum only when a successful reply carries data.
        viewModelScope.launch {
            showLoading()
            val resp = try {
                withContext(Dispatchers.IO) {
                    requestClaimToday(cid)
                }.also {
                    if (!it.isSuccess() && !HttpExceptionHandler.apiHandle(it) && !it.msg.isNullOrEmpty()) {
                        it.msg!!.toast()
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(error)) {
                    R.string.tips_net_err.toastRes()
                }
                ApiException.build(error).toResponse()
            }
            hideLoading()
            if (resp.isSuccess()) {
                resp.data?.let {
                    //签到成功通知更新金币
                    CoinManager.instance.addCoin(it.goldNum)
                }
            }
            callbackListener.invoke(resp.isSuccess())
        }
    }

    /**
     * 进入装修初始化界面
     */
    fun intoDecoration() {
        // Falls back to 0 when no room data has been loaded yet.
        decorationLastUpdateTime = currentHomeFurnitureData?.updateTime ?: 0L
    }

    /**
     * 获取一周签到数据
     * @param isShowLoading 是否需要转圈弹框，默认不需要
     */
    fun loadDailyCheckData(
        isShowLoading: Boolean = false,
        successListener: (WeeklyCheckinListDto) -> Unit
    ) {
        // The listener runs after the request finishes inside viewModelScope, so it is skipped if
        // the model is cleared first.
        viewModelScope.launch {
            loadDailyCheck(isShowLoading, successListener)
        }
    }

    /**
     * Publishes Loading with the cache/default resolution first, then Success or Error after the
     * server reply. Both outcomes keep the initial resolution, so the room stays drawable when the
     * network fails.
     */
    fun loadHomeFurniture() {
        viewModelScope.launch {
            if (_homeFurnitureState.value is HomeFurnitureLoadState.Loading) {
                return@launch
            }
            val loadStartedAt = SystemClock.elapsedRealtime()
            val defaultBean = try {
                HomeFurnitureDefaultProvider.load(gson)
            } catch (error: Throwable) {
                LogUtils.e2("MainModel", "Failed to load bundled home furniture", error)
                null
            }
            // Without the bundled default nothing can be resolved, so the state becomes
            // Unavailable and no request is made.
            if (defaultBean == null) {
                _homeFurnitureState.value =
                    HomeFurnitureLoadState.Unavailable("Bundled home furniture is unavailable")
                return@launch
            }

            val cachedBean = readHomeFurnitureCache()
            val initialResolution = try {
                HomeFurnitureResolver.resolve(null, cachedBean, defaultBean)
            } catch (error: Throwable) {
                LogUtils.e2("MainModel", "Failed to resolve initial home furniture", error)
                null
            }
            if (initialResolution == null) {
                _homeFurnitureState.value = HomeFurnitureLoadState.Unavailable("No valid initial home furniture")
                return@launch
            }
            logRoomTiming(
                "cache-read hit=${cachedBean != null} source=${initialResolution.source} " +
                        "duration=${SystemClock.elapsedRealtime() - loadStartedAt}ms"
            )
            setCurrentHomeFurniture(initialResolution)
            // Loading carries the initial resolution so the room can be drawn before the server
            // replies.
            _homeFurnitureState.value = HomeFurnitureLoadState.Loading(initialResolution)

            val networkStartedAt = SystemClock.elapsedRealtime()
            val response = try {
                withContext(Dispatchers.IO) {
                    requestHomeFurniture()
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                ApiException.build(error).toResponse()
            }
            logRoomTiming("network-finished duration=${SystemClock.elapsedRealtime() - networkStartedAt}ms")

            val serverResolution = response.data
                ?.takeIf { response.isSuccess() }
                ?.let {
                    try {
                        HomeFurnitureResolver.resolve(it, cachedBean, defaultBean)
                    } catch (error: Throwable) {
                        LogUtils.e2("MainModel", "Failed to resolve server home furniture", error)
                        null
                    }
                }
            // currentHomeFurnitureData stays at the initial resolution here. Error passes the
            // server message (or an empty string) with the room already shown.
            if (serverResolution == null) {
                _homeFurnitureState.value = HomeFurnitureLoadState.Error(
                    message = response.msg ?: "",
                    content = initialResolution
                )
                return@launch
            }
            logResolution(serverResolution)
            setCurrentHomeFurniture(serverResolution)
            // Success carries the server resolution first and the cache/default resolution second.
            _homeFurnitureState.value =
                HomeFurnitureLoadState.Success(serverResolution, initialResolution)
        }
    }

    /**
     * 保存家具
     */
    fun saveFurniture(
        goods: List<SaveFurnitureBean>,
        displayedItems: List<FurnitureItem> = emptyList(),
        houseId: Int? = currentHouseId,
        isBuy: Boolean = false
    ) {
        // The default houseId is read from currentHouseId at call time. A null, zero or negative
        // id emits MissingHouse through tryEmit and makes no request.
        if (houseId == null || houseId <= 0) {
            _homeFurnitureSaveResult.tryEmit(HomeFurnitureSaveResult.MissingHouse)
            return
        }
        syncFurniture(goods, displayedItems, houseId, isBuy)
    }

    fun updateFurniturePosition(furniture: SaveFurnitureBean, isDelete: Boolean) {
        // Without matchInfo no request is made. The check repeats inside the lock because
        // matchInfo may change while this call waits for an earlier update.
        if (CacheUtils.user.matchInfo == null) {
            return
        }
        viewModelScope.launch {
            furniturePositionUpdateMutex.withLock {
                if (CacheUtils.user.matchInfo == null) {
                    return@withLock
                }
                val response = try {
                    withContext(Dispatchers.IO) {
                        updateFurniturePositionApiCall(furniture, isDelete)
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    ApiException.build(error).toResponse()
                }
                // On success the server's updateTime is applied first, then the delete or position
                // change is applied to the in-memory room, and the result is persisted. A failure
                // is logged and toasted only when the message is non-blank, and the cache is left
                // as it was.
                if (response.isSuccess()) {
                    response.data?.let { saveFurniture ->
                        currentHomeFurnitureData?.updateTime = saveFurniture.updateTime
                    }
                    currentHomeFurnitureData?.let { currentHomeFurniture ->
                        val updatedHomeFurniture = if (isDelete) {
                            currentHomeFurniture.withDeletedFurniture(furniture.id)
                        } else {
                            currentHomeFurniture.withUpdatedFurniturePosition(furniture)
                        }
                        storeHomeFurnitureCache(updatedHomeFurniture)
                    }
                } else {
                    val action = if (isDelete) "delete" else "update"
                    LogUtils.e2("MainModel", "Failed to $action furniture ${furniture.id}: ${response.msg}")
                    response.msg?.takeIf { it.isNotBlank() }?.toast()
                }
            }
        }
    }

    /**
     * 更新当前家具数据并写入缓存
     */
    fun updateHomeFurnitureCache(data: HomeFurnitureBean) {
        // Fire-and-forget: callers get no signal when the write completes.
        viewModelScope.launch {
            storeHomeFurnitureCache(data)
        }
    }

    // ---- requests


    suspend fun requestCheckSaveFurniture(
        goods: List<SaveFurnitureBean>,
        layoutId: Int?,
    ): ApiResponse<SaveFurnitureCheckResult> =
        apiCall(toast = true) {
            // The body carries the goods, the target layout and decorationLastUpdateTime as
            // baseUpdateTime.
            DataStore.apiService.saveFurnitureCheck(
                hashMapOf<String, Any?>(
                    "goods" to goods,
                    "layoutId" to layoutId,
                    "baseUpdateTime" to decorationLastUpdateTime,
                ),
            )
        }

    suspend fun requestClaimToday(cid: Int): ApiResponse<WeeklyCheckinClaimDto> {
        return apiCall(toast = true) { DataStore.apiService.claimWeeklyCheckin(cid) }
    }

    /**
     * Runs in the caller's coroutine. A thrown error becomes a failed response. The listener is
     * invoked only for a successful reply with non-null data, so failures reach the caller with no
     * callback at all.
     */
    suspend fun loadDailyCheck(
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
            ApiException.build(e).toResponse()
        }
        hideLoading()
        if (response.isSuccess) {
            response.data?.let { successListener.invoke(it) }
        }
    }

    /**
     * Shared by loadHomeFurniture and refreshHomeFurnitureAfterSave; both callers switch to
     * Dispatchers.IO before calling it.
     */
    suspend fun requestHomeFurniture(): ApiResponse<HomeFurnitureBean> =
        apiCall { DataStore.apiService.homeFurniture() }
}
