// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.model.`object`

import com.tencent.cos.xml.model.CosXmlRequest
import java.io.InputStream

/** Uploads a local file ([srcPath]) or a stream ([inputStream]) to [cosPath] in [bucket]. */
class PutObjectRequest private constructor(
    bucket: String?,
    cosPath: String?,
    /** Path of the local file to upload, or null. */
    val srcPath: String?,
    /** Stream to upload, or null. */
    val inputStream: InputStream?,
) : CosXmlRequest(bucket, cosPath) {

    /** Uploads the file at [srcPath]. */
    constructor(bucket: String?, cosPath: String?, srcPath: String?) : this(bucket, cosPath, srcPath, null)

    /** Uploads the bytes of [inputStream] (read to the end, then closed). */
    constructor(bucket: String?, cosPath: String?, inputStream: InputStream?) : this(bucket, cosPath, null, inputStream)
}
