// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.transfer

import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.model.`object`.PutObjectResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Transfer settings (none are used by the stand-in). */
class TransferConfig private constructor() {
    /** Builds a [TransferConfig]. */
    class Builder {
        /**
         * Building keeps no settings here. The SDK's TransferConfig holds upload thresholds, such
         * as when to switch to a multipart upload, and the TransferManager follows them; this stub
         * always sends one putObject.
         */
        fun build(): TransferConfig = TransferConfig()
    }
}

/** Runs uploads on a background thread through [service]. */
class TransferManager(val service: CosXmlSimpleService, val config: TransferConfig?) {

    internal companion object {
        val executor: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "cos-transfer").apply { isDaemon = true }
        }
    }

    /** Starts uploading [request] at once; [uploadId] (resume id) is ignored. */
    fun upload(request: PutObjectRequest, uploadId: String?): COSXMLUploadTask =
        COSXMLUploadTask(request, CompletableFuture.supplyAsync({ service.putObject(request) }, executor))
}

/** A running upload; its outcome goes to the listener set with [setCosXmlResultListener]. */
class COSXMLUploadTask internal constructor(
    val request: PutObjectRequest,
    private val future: CompletableFuture<PutObjectResult>,
) {
    /** Whether the upload has finished (either way). */
    val isDone: Boolean get() = future.isDone

    /** Sets the listener; it is called on a background thread, also if the upload already finished. */
    fun setCosXmlResultListener(listener: CosXmlResultListener?) {
        if (listener == null) return
        future.whenCompleteAsync({ result, error ->
            when (val e = if (error is CompletionException) error.cause ?: error else error) {
                null -> listener.onSuccess(request, result)
                is CosXmlServiceException -> listener.onFail(request, null, e)
                is CosXmlClientException -> listener.onFail(request, e, null)
                else -> listener.onFail(request, CosXmlClientException(10000, e.message, e), null)
            }
        }, TransferManager.executor)
    }
}
