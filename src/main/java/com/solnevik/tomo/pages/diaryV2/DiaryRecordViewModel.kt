/*
 * Loads one diary record by id into observable LiveData and deletes records, reporting the outcome
 * through a callback. Both are suspend functions for use inside a coroutine. Observers read the
 * record through the read-only record, while only this class writes the private mutable holder.
 */
package com.solnevik.tomo.pages.diaryV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryRecord
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.DiaryHomeManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.widget.DataStore

class DiaryRecordViewModel : ViewModel() {
    private val mutableRecord = MutableLiveData<DiaryRecord>()
    val record: LiveData<DiaryRecord> = mutableRecord

    suspend fun loadDateData(recordId: Int) {
        // Failures of this request are not shown to the user
        val toast = false
        val response: ApiResponse<DiaryRecord> = try {
            val result = withContext(Dispatchers.IO) {
                DataStore.apiService.getRecord(recordId.toLong())
            }
            // apiHandle runs for every unsuccessful result before toast is checked, so the app
            // handler still sees failures while toasts are off.
            if (!result.isSuccess() && !HttpExceptionHandler.apiHandle(result) && toast) {
                if (!result.msg.isNullOrEmpty()) {
                    toast(result.msg!!)
                }
            }
            result
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // throwableHandle likewise runs for every caught error, whatever the toast setting.
            val handledByAppHandler = HttpExceptionHandler.throwableHandle(throwable)
            if (!handledByAppHandler && toast) {
                toast(R.string.tips_net_err)
            }
            // Turning the error into a response lets the success check below treat both paths
            // alike; a failure leaves record unchanged.
            ApiException.build(throwable).toResponse()
        }
        if (response.isSuccess()) {
            response.data?.let {
                // postValue hands the value to the main thread, so it works from any dispatcher.
                mutableRecord.postValue(it)
                LogUtils.d2(TAG, "loadDateData= ${it}")
            }
        }
    }

	suspend fun deleteRecord(recordId:Int , resultBack: (Boolean) -> Unit) {
		// A thrown error is reported to resultBack as a failure; cancellation is passed on.
		val response = try {
			DataStore.apiService.diaryRecordDelete(recordId.toLong())
		} catch (throwable: Throwable) {
			if (throwable is CancellationException) throw throwable
			throwable.printStackTrace()
			resultBack(false)
			return
		}
		// data is compared with true, so a null or false payload counts as a failed delete.
		if (response.isSuccess() && response.data == true) {
			// Other listeners are notified before the caller's callback runs.
			DiaryHomeManager.instance.postNotify(true)
			resultBack(true)
		} else {
			resultBack(false)
		}
	}

    companion object {
        const val TAG = "DiaryRecordViewModel"
    }
}
