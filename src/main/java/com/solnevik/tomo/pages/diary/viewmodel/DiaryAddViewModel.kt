package com.solnevik.tomo.pages.diary.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用途: 日记新增ViewModel
 */
class DiaryAddViewModel : ViewModel() {


    /**
     * AI模版
     */
    fun getAITemplate(onResult:(templte:String?)->Unit ){
        // Launched in viewModelScope, so the work stops when the ViewModel is cleared; the toast
        // and onResult run back on that scope's main dispatcher.
        viewModelScope.launch {
            val apiResponse = runCatching {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryAiTemplates()
                }
                if (!response.isSuccess) {
                    // A toast appears only when apiHandle returns false and msg is non-empty; a
                    // null or empty msg shows nothing.
                    if (!HttpExceptionHandler.apiHandle(response)) {
                        if (response.msg?.isNotEmpty() == true) {
                            toast(response.msg!!)
                        }
                    }
                }
                response
            }.onFailure {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it)) {
                    toast(R.string.tips_net_err)
                }
            }.getOrElse { ApiException.build(it).toResponse() }
            val result = apiResponse.data
            // A success with null data is treated like a failure, so the caller gets null in both
            // cases and the image only otherwise.
            if(apiResponse.isSuccess&&result!=null){
                onResult.invoke(result.image)
            }else{
                onResult.invoke(null)
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: File,onResult:(isSuccess:Boolean,msg:String?)->Unit){
        // The helper's second value, named url, is passed on unchanged as msg, so on success the
        // caller receives the uploaded address there.
        FileUploadHelper.getInstance().upload(file){isSuccess,url->
            onResult.invoke(isSuccess,url)
        }
    }

    /**
     * 创建日记
     */
    fun createDiaryRecord(emotionId:Int,picUrl:String,content:String,isPrivate:Boolean,date:String,templatePic:String,onResult:(isSuccess:Boolean,msg:String?)->Unit){
        // These keys form the request body sent as-is; picUrl and templatePic go through even when
        // empty.
        val createMap = mutableMapOf<String,Any?>().apply {
            put("emotionId",emotionId)
            put("pic",picUrl)
            put("content",content)
            put("isPrivate",isPrivate)
            put("date",date)
            put("templatePic",templatePic)
        }
        viewModelScope.launch {
            val apiResponse = runCatching {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecordsCreate(createMap)
                }
                if (!response.isSuccess) {
                    if (!HttpExceptionHandler.apiHandle(response)) {
                        if (response.msg?.isNotEmpty() == true) {
                            toast(response.msg!!)
                        }
                    }
                }
                response
            }.onFailure {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it)) {
                    toast(R.string.tips_net_err)
                }
            }.getOrElse { ApiException.build(it).toResponse() }
            // Creation checks only isSuccess and ignores data; on failure msg may be null.
            if(apiResponse.isSuccess){
                onResult.invoke(true,null)
            }else{
                onResult.invoke(false,apiResponse.msg)
            }
        }
    }



    /**
     * 获取AI描述
     */
    fun getDesctipTion(emotionId:Int,emotionName:String,onResult:(str:String?)->Unit ){
        viewModelScope.launch {
            val apiResponse = runCatching {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryAUGuide(emotionId,emotionName)
                }
                if (!response.isSuccess) {
                    if (!HttpExceptionHandler.apiHandle(response)) {
                        if (response.msg?.isNotEmpty() == true) {
                            toast(response.msg!!)
                        }
                    }
                }
                response
            }.onFailure {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it)) {
                    toast(R.string.tips_net_err)
                }
            }.getOrElse { ApiException.build(it).toResponse() }
            val result = apiResponse.data
            // On success data is passed through even if null; on failure the caller gets an empty
            // string instead, so null only comes from a success with no data.
            if(apiResponse.isSuccess){
                onResult.invoke(result)
            }else{
                onResult.invoke("")
            }
        }
    }


    /**
     * 修改日记
     */
    fun updateDiaryRecord(id:Long,emotionId:Int,picUrl:String,content:String,isPrivate:Boolean,date:String,templatePic:String,onResult:(isSuccess:Boolean,msg:String?)->Unit){
        val updateMap = mutableMapOf<String,Any?>().apply {
            put("id",id)
            put("emotionId",emotionId)
            put("pic",picUrl)
            put("content",content)
            put("isPrivate",isPrivate)
            put("date",date)
            put("templatePic",templatePic)
        }
        viewModelScope.launch {
            val apiResponse = runCatching {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecordsUpdate(updateMap)
                }
                if (!response.isSuccess) {
                    if (!HttpExceptionHandler.apiHandle(response)) {
                        if (response.msg?.isNotEmpty() == true) {
                            toast(response.msg!!)
                        }
                    }
                }
                response
            }.onFailure {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it)) {
                    toast(R.string.tips_net_err)
                }
            }.getOrElse { ApiException.build(it).toResponse() }
            // An update counts only when data is exactly true; a success with false or null data
            // reports failure, using the fallback text when msg is null.
            if(apiResponse.isSuccess&&apiResponse.data==true){
                onResult.invoke(true,null)
            }else{
                onResult.invoke(false,apiResponse.msg?:"更新失败")
            }
        }
    }


    /**
     * content://路径复制到缓存文件并返回其绝对路径，其他路径原样返回
     */
    fun normalizeImagePath(context: Context, path: String): String {
        return try {
            if (!path.startsWith("content://")) {
                return path
            }
            val uri = Uri.parse(path)
            val inputStream = context.contentResolver.openInputStream(uri) ?: return path
            // The file name uses the current millisecond with a .jpg suffix whatever the real
            // format, so two copies in the same millisecond share one file.
            val tempFile = File(
                context.cacheDir,
                "pick_${System.currentTimeMillis()}.jpg"
            )
            // use closes both streams after the copy, including when copyTo throws.
            FileOutputStream(tempFile).use { output ->
                inputStream.use { input ->
                    input.copyTo(output)
                }
            }
            tempFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("normalizeImagePath error: ${e.message}")
            path
        }
    }
}
