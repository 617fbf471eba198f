// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.listener

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

/** Outcome of an asynchronous transfer, called on a background thread. */
interface CosXmlResultListener {
    /** The transfer completed with [result]. */
    fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?)

    /** The transfer failed; one of the exceptions is set. */
    fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?,
    )
}

/** Byte progress of a transfer: [complete] of [target] bytes. */
fun interface CosXmlProgressListener {
    fun onProgress(complete: Long, target: Long)
}
