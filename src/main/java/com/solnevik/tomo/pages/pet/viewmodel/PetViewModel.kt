/*
 * Wraps the pet-egg server calls for the UI: each public method runs an API request on the IO
 * dispatcher inside viewModelScope, then hands the result back through a callback. Every request
 * goes through doCallApi, which turns thrown errors into failure responses so callers only check
 * isSuccess. On success the returned pet info is saved through PetManager, and most paths also
 * send an ImHelper command and some start or reset the crack countdown. Uploading a drawn picture
 * is a two-step chain: the bitmap goes to FileUploadHelper first, and the returned path is then
 * sent to the server.
 */
package com.solnevik.tomo.pages.pet.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.toast
import com.mc.fastkit.log.LogUtils
import com.solnevik.comon.ext.toJson
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetData
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PetViewModel : ViewModel() {

    /**
     * 执行接口请求，异常时转换为失败响应
     */
    private inline fun <T> doCallApi(toastErr: Boolean = false, block: () -> ApiResponse<T>): ApiResponse<T> {
        // Never throws: a failed response is first offered to HttpExceptionHandler.apiHandle, and
        // the message is toasted only if that handler declines and toastErr is true. Every caller
        // here uses the default false, so any toast comes from the caller itself.
        return try {
            val response = block()
            // Because of short-circuit order, apiHandle runs for every failed response whatever
            // toastErr is, and the toast check is reached only when apiHandle returns false.
            if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response) && toastErr) {
                if (!response.msg.isNullOrEmpty()) {
                    toast(response.msg!!)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            if (!HttpExceptionHandler.throwableHandle(e) && toastErr) {
                toast(R.string.tips_net_err)
            }
            // A thrown Throwable, including a network failure inside withContext, becomes a
            // failure ApiResponse, so the caller's else branch handles it like a server error.
            ApiException.build(e).toResponse()
        }
    }

    /**
     * 选择图鉴
     */
    fun chooseEggFigure(eggId: Int, callback: (ApiResponse<PetData>) -> Unit) {
        viewModelScope.launch {
            val result = doCallApi {
                // Only the request runs on IO; the code after doCallApi resumes on
                // viewModelScope's main dispatcher, so callbacks and toasts run on the main
                // thread.
                withContext(Dispatchers.IO) {
                    DataStore.apiService.chooseEgg(eggId)
                }
            }
            if (result.isSuccess && result.data != null) {
                // The pet info is saved before the IM command is sent. The !! assumes a successful
                // response with data also has petInfo.
                PetManager.instance.savePetInfo(result.data!!.petInfo!!)
                ImHelper.cmdSender.sendChooseEgg(result.data!!.petInfo!!.toJson())
            }
            callback.invoke(result)
        }
    }

    /**
     * 绘制彩蛋
     */
    fun drawEgg(params: Map<String, Any>, callback: (ApiResponse<PetData>) -> Unit) {
        viewModelScope.launch {
            val result = doCallApi {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.drawEgg(params)
                }
            }
            if (result.isSuccess) {
                val map = JSONObject()
                // Only colorSlice from the request params is forwarded. The completion message is
                // sent on any success, even when data is null and nothing is saved.
                map.put("colorSlice", params["colorSlice"])
                ImHelper.cmdSender.sendEggDrawComplete(map.toJSONString())
                if (result.data != null) {
                    PetManager.instance.savePetInfo(result.data!!.petInfo!!)
                }
            }
            callback.invoke(result)
        }
    }

    /**
     * 点击彩蛋
     */
    fun clickEgg(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = doCallApi {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.clickEgg()
                }
            }
            if (result.isSuccess && result.data != null && result.data?.petInfo != null) {
                PetManager.instance.savePetInfo(result.data!!.petInfo!!)
                if (result.data!!.petInfo!!.petEggStatus != null) {
                    ImHelper.cmdSender.sendClickEgg(result.data!!.petInfo!!.toJson())
                    //开始倒计时
                    PetManager.instance.resetCrackCountDown(result.data!!.petInfo!!.petEggStatus!!.breakingCountdown * 1000L)
                }
                callback.invoke(true)
            } else {
                if (result.msg?.isNotEmpty() == true) {
                    toast(result.msg!!)
                }
                callback.invoke(false)
            }
        }
    }

    /**
     * 砸彩蛋
     */
    fun eggBreak(avatar: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = doCallApi {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.eggBreak(avatar)
                }
            }
            if (result.isSuccess && result.data != null) {
                PetManager.instance.savePetInfo(result.data!!.petInfo!!)
                callback.invoke(true)
            } else {
                if (result.msg?.isNotEmpty() == true) {
                    toast(result.msg!!)
                }else{
                    // Unlike the other methods, this one always shows a toast on failure and falls
                    // back to the generic network error text when msg is empty.
                    toast(app.getString(R.string.tips_net_err))
                }
                callback.invoke(false)
            }
        }
    }

    /**
     * 提交图片给服务端
     */
    fun uploadPicToServer(petId: Long, picUrl: String, onResult: ((Boolean) -> Unit)? = null){
        viewModelScope.launch(Dispatchers.Main) {
            val result = doCallApi {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.uploadEggPic(petId, picUrl)
                }
            }
            if (result.isSuccess && result.data != null && result.data?.petInfo != null) {
                PetManager.instance.savePetInfo(result.data!!.petInfo!!)
                // A missing petEggStatus gives a countdown of 0 * 1000L = 0. This path calls
                // startCrackCountDown, whereas clickEgg calls resetCrackCountDown.
                PetManager.instance.startCrackCountDown((result.data!!.petInfo!!.petEggStatus?.breakingCountdown ?: 0) * 1000L)
                ImHelper.cmdSender.sendStartBreakCountDown(result.data!!.petInfo!!.toJson())
                onResult?.invoke(true)
            } else {
                if (result.msg?.isNotEmpty() == true) {
                    toast(result.msg!!)
                }
                LogUtils.d("uploadPic fail:${result.msg}")
                onResult?.invoke(false)
            }
        }
    }

    /**
     * 上传图片并且提交给服务端
     */
    fun uploadPicToCdnAndServer(fileName: String, bitmap: Bitmap, onResult: ((Boolean) -> Unit)? = null) {
        // An empty path means the upload failed. On success the path is submitted for the pet id
        // cached in CacheUtils.petInfo, and onResult is passed on so it is called once, from
        // whichever step ends the chain.
        FileUploadHelper.instance.upload(bitmapToInputStream(bitmap), fileName) { _, path ->
            if (path.isNotEmpty()) {
                uploadPicToServer(CacheUtils.petInfo.id, path, onResult)
            } else {
                onResult?.invoke(false)
                toast(app.getString(R.string.tips_net_err))
            }
        }
    }

    /**
     * The whole PNG is held in memory as a byte array. PNG is lossless, so the quality value of
     * 100 has no effect.
     */
    fun bitmapToInputStream(bitmap: Bitmap): InputStream {
        val outputStream = ByteArrayOutputStream()
        // 将 bitmap 压缩为 PNG 格式
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val bitmapData: ByteArray = outputStream.toByteArray()
        // 将 ByteArray 转换为 InputStream
        return ByteArrayInputStream(bitmapData)
    }
}
