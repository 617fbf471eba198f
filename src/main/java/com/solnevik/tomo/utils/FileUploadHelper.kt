/*
 * Uploads local files, paths or streams to a Tencent COS bucket and hands back URLs rewritten onto
 * a CDN domain. A single lazily built instance owns one COS service and a transfer manager built
 * on it, both created once at construction. Each upload needs temporary credentials. The callback
 * overloads fetch them through getCosToken, while uploadWithProgress and uploadSync take a token
 * already fetched by the caller, as uploadImagesByString does once for a whole batch. Every path
 * builds a PutObjectRequest under a "tomo/android/" key, attaches session credentials from the
 * token's StartTime, ExpiredTime and Credentials fields, and maps a successful result through
 * getAccessUrl.
 */
package com.solnevik.tomo.utils

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.mc.fastkit.ext.toast
import com.mc.fastkit.log.LogUtils
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.model.`object`.PutObjectResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.solnevik.tomo.App
import com.solnevik.tomo.R
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The private constructor makes callers share the companion's instance, and with it one service
 * and one transfer manager.
 */
class FileUploadHelper private constructor() {
    /**
     * Application context, so the singleton holds no Activity; it is used to build the service and
     * to read the failure string.
     */
    private val context: Context = App.app
    /**
     * Assigned only in init. No credential provider is passed to the service, so each request
     * below carries its own session credentials.
     */
    private var cosXmlService: CosXmlSimpleService
    /**
     * Wraps cosXmlService and is used only by the two callback upload overloads; the synchronous
     * methods call the service directly.
     */
    private var transferManager: TransferManager
    private val regionName = "ap-guangzhou"
    /**
     * Used for every request and, together with regionName, to build the fallback host that
     * getAccessUrl replaces.
     */
    private val bucket = "tomo-YOUR_APPID"
    /**
     * Host that getAccessUrl puts in place of the COS host in returned URLs.
     */
    val cdnDomain = "upload-cdn.example"

    init {
        val serviceConfig = CosXmlServiceConfig.Builder().setRegion(regionName).isHttps(true).builder()
        cosXmlService = CosXmlSimpleService(context, serviceConfig)
        val transferConfig = TransferConfig.Builder().build()
        transferManager = TransferManager(cosXmlService, transferConfig)
    }

    companion object {
        /**
         * Without the rename, the property getter would compile to getInstance() and clash on the
         * JVM with the function below. SYNCHRONIZED ensures the first access from any thread
         * builds exactly one instance.
         */
        @get:JvmName("instanceValue")
        val instance: FileUploadHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileUploadHelper() }

        /** Function form of [instance]. */
        fun getInstance() = instance
    }

    /**
     * Delegates to the three-argument File overload with an empty key, so the object key is just
     * the timestamp.
     */
    fun upload(filePath: File, onResult: (Boolean, String) -> Unit) {
        upload(filePath, "", onResult)
    }

    fun getAccessUrl(result: CosXmlResult): String {
        return if (result.accessUrl.isNullOrEmpty()) {
            ""
        } else {
            if (!result.host.isNullOrEmpty()) {
                result.accessUrl.replace(result.host, cdnDomain)
            } else {
                result.accessUrl.replace(
                    "$bucket.cos.$regionName.myqcloud.com", cdnDomain
                )
            }
        }
    }
    /**
     * Returns the text after the last dot, or "" when there is no dot: "a/b.tar.gz" gives "gz",
     * and "/tmp/photo" gives "".
     */
    fun getFileExtension(filePath: String): String {
        val lastDotIndex = filePath.lastIndexOf('.')
        return if (lastDotIndex >= 0) {
            filePath.substring(lastDotIndex + 1)
        } else {
            ""
        }
    }
    /**
     * Uploads synchronously on the calling thread with a caller-supplied token and returns the raw
     * result without mapping it to a URL. Unlike the other methods, an unnamed upload keeps the
     * file's extension: "/sdcard/a.jpg" with no fileKey becomes "tomo/android/<millis>.jpg", while
     * fileKey "x.png" gives "tomo/android/<millis>/x.png". Client and service failures surface as
     * the declared exceptions.
     */
    @Throws(CosXmlClientException::class, CosXmlServiceException::class)
    fun uploadWithProgress(
        tokenData: JSONObject,
        filePath: String,
        fileKey: String?, // 可选文件名
        onProgress: (progress: Double) -> Unit
    ): PutObjectResult 
         {
         // 生成文件名
        val objectKey = if (fileKey.isNullOrEmpty()) {
                "tomo/android/${System.currentTimeMillis()}.${getFileExtension(filePath)}"
            } else {
                "tomo/android/${System.currentTimeMillis()}/$fileKey"
            }
            // 凭证参数解析
            val startTime = tokenData.getLongValue("StartTime")
            // fastjson's getLongValue returns 0 for an absent field.
            val expiredTime = tokenData.getLongValue("ExpiredTime")
            val credentials = tokenData.getJSONObject("Credentials")

            // 创建请求对象
            val putObjectRequest = PutObjectRequest(
                bucket,    // 显式使用类成员变量
                objectKey,
                filePath
            ).apply {
                // 设置临时凭证
                setCredential(
                    SessionQCloudCredentials(
                        credentials.getString("TmpSecretId"),
                        credentials.getString("TmpSecretKey"),
                        credentials.getString("Token"),
                        startTime,
                        expiredTime
                    )
                )
                // 进度监听
                setProgressListener { complete, target ->
                    val progress = complete.toDouble() / target.toDouble()
                    // Reports complete over target; for example, 512 of 2048 bytes gives 0.25. It
                    // is invoked as often as the SDK reports, and no thread is chosen here.
                    onProgress(progress)
                }
            }

            // 同步执行上传
            return cosXmlService.putObject(putObjectRequest)

    }


    /**
     * Blocking upload with a caller-supplied token that returns the CDN URL on HTTP 200 and null
     * otherwise. Exceptions from putObject are not caught here, so uploadImagesByString wraps each
     * call and runs it on IO.
     */
    fun uploadSync(tokenData: JSONObject,
                   filePath: File,
                   fileKey: String?): String? {
        // With no fileKey the key is the bare millisecond timestamp with no extension; with a
        // fileKey the timestamp becomes a folder that keeps the given name.
        val objectKey = if (fileKey.isNullOrEmpty()) {
            "tomo/android/${System.currentTimeMillis()}"
        } else {
            "tomo/android/${System.currentTimeMillis()}/$fileKey"
        }
        // 凭证参数解析
        val startTime = tokenData.getLongValue("StartTime")
        val expiredTime = tokenData.getLongValue("ExpiredTime")
        val credentials = tokenData.getJSONObject("Credentials")

        // 创建请求对象
        val putObjectRequest = PutObjectRequest(
            bucket,    // 显式使用类成员变量
            objectKey,
            filePath.absolutePath
        ).apply {
            // 设置临时凭证
            setCredential(
                SessionQCloudCredentials(
                    credentials.getString("TmpSecretId"),
                    credentials.getString("TmpSecretKey"),
                    credentials.getString("Token"),
                    startTime,
                    expiredTime
                )
            )
        }
        val result = cosXmlService.putObject(putObjectRequest)
        // Only exactly 200 counts as success; any other code logs the callback result's status and
        // error and falls through to null.
        if (result.httpCode == 200) {
            return getAccessUrl(result)
        } else {
            LogUtils.e("uploadSync fail:${result.callbackResult?.status},${result.callbackResult?.error}")
        }
        return null
    }


    /**
     * Asynchronous upload that fetches a token and then queues the file on the transfer manager.
     * In each outcome handled below, onResult is posted to Main: (true, url) on success, (false,
     * "") otherwise.
     */
    fun upload(filePath: File, fileKey: String, onResult: (Boolean, String) -> Unit) {
        // getCosToken calls back on an IO coroutine, so the request setup below runs there.
        getCosToken { cosToken ->
            if (cosToken == null) {
                // This failure path is posted to Main, like the other outcomes.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    onResult(false, "")
                }
                return@getCosToken
            }
            val objectKey = if (fileKey.isNullOrEmpty()) {
                "tomo/android/${System.currentTimeMillis()}"
            } else {
                "tomo/android/${System.currentTimeMillis()}/$fileKey"
            }
            val startTime = cosToken.getLongValue("StartTime")
            val expiredTime = cosToken.getLongValue("ExpiredTime")
            // getCosToken passes on only tokens that contain a Credentials key.
            val credentials = cosToken.getJSONObject("Credentials")
            val putObjectRequest = PutObjectRequest(bucket, objectKey, filePath.absolutePath).apply {
                setCredential(
                    SessionQCloudCredentials(
                        credentials.getString("TmpSecretId"),
                        credentials.getString("TmpSecretKey"),
                        credentials.getString("Token"),
                        startTime,
                        expiredTime,
                    )
                )
            }
            val uploadTask = transferManager.upload(putObjectRequest, null)
            // The listener receives the background transfer's outcome and re-posts it to Main,
            // because onResult may touch UI.
            uploadTask.setCosXmlResultListener(object :
                CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                        // A success without an access URL is reported as failure, since there is
                        // no URL to hand back.
                        if (result == null || result.accessUrl.isNullOrEmpty()) {
                            onResult(false, "")
                        } else {
                            onResult(true, getAccessUrl(result))
                        }
                    }
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // The result is posted before logging, and both exception types are logged
                    // when both are present.
                    CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                        onResult(false, "")
                    }
                    if (clientException != null) {
                        LogUtils.e("upload fail clientException:${clientException.message}")
                    }
                    if (serviceException != null) {
                        LogUtils.e("upload fail serviceException:${serviceException.message}")
                    }
                }
            })
        }
    }

    /**
     * Follows the same flow as the File overload, but the body is read from the stream; the stream
     * is handed to the SDK and is not closed here.
     */
    fun upload(file: InputStream, fileKey: String, onResult: (Boolean, String) -> Unit) {
        getCosToken { cosToken ->
            if (cosToken == null) {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    onResult(false, "")
                }
                return@getCosToken
            }
            val objectKey = if (fileKey.isNullOrEmpty()) {
                "tomo/android/${System.currentTimeMillis()}"
            } else {
                "tomo/android/${System.currentTimeMillis()}/$fileKey"
            }
            val startTime = cosToken.getLongValue("StartTime")
            val expiredTime = cosToken.getLongValue("ExpiredTime")
            val credentials = cosToken.getJSONObject("Credentials")
            val putObjectRequest = PutObjectRequest(bucket, objectKey, file).apply {
                setCredential(
                    SessionQCloudCredentials(
                        credentials.getString("TmpSecretId"),
                        credentials.getString("TmpSecretKey"),
                        credentials.getString("Token"),
                        startTime,
                        expiredTime,
                    )
                )
            }
            val uploadTask = transferManager.upload(putObjectRequest, null)
            uploadTask.setCosXmlResultListener(object :
                CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                        if (result == null || result.accessUrl.isNullOrEmpty()) {
                            onResult(false, "")
                        } else {
                            onResult(true, getAccessUrl(result))
                        }
                    }
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                        onResult(false, "")
                    }
                    if (clientException != null) {
                        LogUtils.e("upload fail clientException:${clientException.message}")
                    }
                    if (serviceException != null) {
                        LogUtils.e("upload fail serviceException:${serviceException.message}")
                    }
                }
            })
        }
    }

    /**
     * Fetches temporary COS credentials and calls onResult on the IO coroutine, not on Main. It
     * passes the data when the call succeeded, returned data and that data contains a Credentials
     * key; otherwise it shows the upload-failure toast and passes null.
     */
    private fun getCosToken(onResult: (JSONObject?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result: ApiResponse<JSONObject> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.cosToken()
                }
                // A non-success response goes to the shared handler but is still returned, and the
                // check below turns it into null.
                if (!response.isSuccess) {
                    HttpExceptionHandler.apiHandle(response)
                }
                response
            } catch (th: Throwable) {
                th.printStackTrace()
                HttpExceptionHandler.throwableHandle(th)
                // Any thrown error becomes a failure response, so the single check after the try
                // covers network and API errors alike.
                ApiException.build(th).toResponse()
            }
            if (!result.isSuccess || result.data == null) {
                var stringSelect = context.getString(R.string.upload_fail)
                toast(stringSelect)
                onResult(null)
                return@launch
            }
            val data = result.data ?: return@launch
            // A response with data but no Credentials key is treated like a failed call.
            if (!data.containsKey("Credentials")) {
                var stringSelect = context.getString(R.string.upload_fail)
                toast(stringSelect)
                onResult(null)
                return@launch
            }
            onResult(data)
        }
    }

    /**
     * Uploads each non-empty path in turn with one shared token and delivers the URLs on Main.
     * Empty paths are skipped, while a failed upload adds "": ["a.jpg", "", "b.jpg"] with b
     * failing yields [urlA, ""]. A null or empty list, or a token failure, yields an empty list.
     */
    fun uploadImagesByString(
        context: Context,
        paths: List<String>?,
        onResult: (List<String>) -> Unit
    ){
        GlobalScope.launch(Dispatchers.IO) {
            // 1. 获取COS token
            val result: ApiResponse<JSONObject> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.cosToken()
                }
                if (!response.isSuccess) {
                    HttpExceptionHandler.apiHandle(response)
                }
                response
            } catch (th: Throwable) {
                th.printStackTrace()
                HttpExceptionHandler.throwableHandle(th)
                ApiException.build(th).toResponse()
            }
            // Unlike getCosToken, success here means status 200, the token is not checked for
            // Credentials, and no toast is shown.
            var token = if (result.status == 200) result.data else null
            // 2. 校验token
            if (token == null) {
                // On token failure the empty list is delivered on Main, as success is below.
                withContext(Dispatchers.Main) {
                    onResult(mutableListOf())
                }
                return@launch
            }
            // 3. 批量处理文件路径
            val resultArr = mutableListOf<String>()
            if (!paths.isNullOrEmpty()) {
                for (p in paths) {
                    if (p.isNotEmpty()){
                        val upload = try {
                            // Per-file exceptions are caught so one bad file does not stop the
                            // rest of the batch.
                            FileUploadHelper.instance.uploadSync(token, File(p),null)
                        } catch (e: Exception) {
                            LogUtils.e("uploadSync exception:${e.message}")
                            null
                        }
                        resultArr.add(upload?:"")
                    }
                }
            }
            withContext(Dispatchers.Main){
                onResult(resultArr)
            }
        }
    }
}
