// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.model

import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/** Base of the requests: target bucket and key, credentials, progress listener. */
abstract class CosXmlRequest(
    /** The bucket name. */
    val bucket: String?,
    /** The object key (path inside the bucket). */
    val cosPath: String?,
) {
    /** Credentials set with [setCredential]. */
    var credential: SessionQCloudCredentials? = null
        private set

    /** Progress listener set with [setProgressListener]. */
    var progressListener: CosXmlProgressListener? = null
        private set

    /** Attaches temporary credentials to this request. */
    fun setCredential(credentials: SessionQCloudCredentials?) {
        credential = credentials
    }

    /** Sets the listener told how many bytes have been sent. */
    fun setProgressListener(listener: CosXmlProgressListener?) {
        progressListener = listener
    }
}
