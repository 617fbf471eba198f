/*
 * Keeps a pet's weight state for the UI in two shared flows and loads it from the API on
 * viewModelScope. getPetWeight fetches the current weight and emits it. It also patches the
 * replayed PetWeight if one exists, then calls getPetWeightInfo to reload the full record whatever
 * the outcome. Both loaders run the request on Dispatchers.IO and show a toast unless
 * HttpExceptionHandler returns true. They turn a thrown error into a failed response, so the
 * coroutine carries on instead of crashing.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ui.BaseViewModel
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetWeight
import com.solnevik.tomo.ext.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class PetWeightModel : BaseViewModel() {

    /**
     * replay = 1 lets late collectors get the latest record, and its replayCache is what
     * getPetWeight reads to patch the weight.
     */
    private val _petWeightInfo = MutableSharedFlow<PetWeight>(replay = 1)
    /**
     * No replay, so a collector that subscribes after an emit misses that value.
     */
    private val _petWeight = MutableSharedFlow<Int>()

    val petWeight: MutableSharedFlow<Int> get() = _petWeight

    val petWeightInfo: MutableSharedFlow<PetWeight> get() = _petWeightInfo

    fun setPetWeightBean(weight: PetWeight?) {
        // A null bean is ignored, so the replay cache keeps its previous record.
        weight ?: return
        viewModelScope.launch {
            _petWeightInfo.emit(weight)
        }
    }

    fun getPetWeight() {
        viewModelScope.launch {
            val response = try {
                val result = withContext(Dispatchers.IO) { DataStore.apiService.getPetWeight() }
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                    result.msg?.takeIf { msg -> msg.isNotEmpty() }
                        ?.let { msg -> showToast(msg) }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToast(R.string.tips_net_err)
                }
                // The catch branch yields a response too, so the success check below handles
                // network errors and API failures the same way.
                ApiException.build(e).toResponse()
            }

            if (response.isSuccess) {
                response.data?.let {
                    _petWeight.emit(it)

                    // 更新 petWeightInfo 中的 weight 和 currentWeight
                    val currentInfo = _petWeightInfo.replayCache.firstOrNull()
                    if (currentInfo != null) {
                        // Mutates the cached instance in place and re-emits that same object
                        // rather than a copy.
                        currentInfo.weight = it
                        currentInfo.currentWeight = it
                        _petWeightInfo.emit(currentInfo)
                    }
                }
            }
            // Runs even when the weight request failed, so the full record is still refreshed.
            getPetWeightInfo()
        }
    }

    /**
     * onSuccess runs only after a successful response with non-null data, and only after that
     * record has been emitted.
     */
    fun getPetWeightInfo(onSuccess: ((PetWeight) -> Unit)? = null) {
        viewModelScope.launch {
            val response = try {
                val result = withContext(Dispatchers.IO) { DataStore.apiService.getPetWeightInfo() }
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                    result.msg?.takeIf { msg -> msg.isNotEmpty() }
                        ?.let { msg -> showToast(msg) }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }

            if (!response.isSuccess) {
                return@launch
            }
            val weight = response.data ?: return@launch
            _petWeightInfo.emit(weight)
            onSuccess?.invoke(weight)
        }
    }
}
