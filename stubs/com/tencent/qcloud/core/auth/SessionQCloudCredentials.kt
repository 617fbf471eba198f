// Stand-in for the Tencent COS SDK (qcloud-foundation), which is not served here: only the members this app calls.
package com.tencent.qcloud.core.auth

/** Temporary COS credentials; the stand-in only carries them along. */
class SessionQCloudCredentials(
    val secretId: String?,
    val secretKey: String?,
    val token: String?,
    val startTime: Long,
    val expiredTime: Long,
)
