// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml

import android.content.Context
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.model.`object`.PutObjectResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A small working replacement for the COS client: [putObject] stores the bytes with the app's
 * backend stand-in, POSTing them to `<base>/upload/<key>` when the system property
 * [UPLOAD_BASE_PROPERTY] gives a base URL, else it keeps them under
 * `java.io.tmpdir/cos-stand-in/<bucket>/<key>`. The result's accessUrl is that URL (or a file:// URL).
 */
class CosXmlSimpleService(context: Context?, val config: CosXmlServiceConfig?) {

    companion object {
        /** System property naming the base URL of the backend stand-in. */
        const val UPLOAD_BASE_PROPERTY = "tomo.upload.base"

        private const val CHUNK = 64 * 1024

        private val http by lazy { OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build() }

        /** Directory of the local store used when no base URL is set. */
        @JvmStatic
        fun localStoreDir(): File = File(System.getProperty("java.io.tmpdir"), "cos-stand-in")
    }

    /** Uploads [request] and blocks until it is stored; progress is reported as the source is read. */
    @Throws(CosXmlClientException::class, CosXmlServiceException::class)
    fun putObject(request: PutObjectRequest): PutObjectResult {
        val key = request.cosPath?.trimStart('/')
        if (key.isNullOrEmpty()) throw CosXmlClientException(10000, "cosPath is empty")
        // The whole source is read into memory before anything is sent, and progress is reported
        // while reading it, whereas the real client streams the upload and reports progress as
        // bytes go out.
        val bytes = readSource(request)
        val result = PutObjectResult()
        // The ETag is computed locally here rather than taken from the server's reply.
        result.eTag = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        // The region and scheme in config, and the context, play no part here, unlike the real
        // client, which builds the bucket's host from them.
        val base = System.getProperty(UPLOAD_BASE_PROPERTY)?.trimEnd('/')
        if (!base.isNullOrEmpty()) {
            val url = base.toHttpUrlOrNull()?.newBuilder()?.addPathSegment("upload")?.addPathSegments(key)?.build()
                ?: throw CosXmlClientException(10000, "bad $UPLOAD_BASE_PROPERTY: $base")
            val post = Request.Builder().url(url)
                .post(bytes.toRequestBody("application/octet-stream".toMediaType()))
                .build()
            try {
                http.newCall(post).execute().use { resp ->
                    if (!resp.isSuccessful) throw CosXmlServiceException("upload answered ${resp.code}", resp.code)
                    result.httpCode = resp.code
                    result.httpMessage = resp.message
                }
            } catch (e: IOException) {
                throw CosXmlClientException(10003, "upload to $url failed: ${e.message}", e)
            }
            // the address the backend stand-in serves the file at
            result.accessUrl = url.newBuilder().setPathSegment(url.pathSegments.size - key.split('/').size - 1, "files").build().toString()
        } else {
            val file = File(File(localStoreDir(), request.bucket ?: "bucket"), key)
            try {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
            } catch (e: IOException) {
                throw CosXmlClientException(10003, "cannot store $file: ${e.message}", e)
            }
            result.httpCode = 200
            result.httpMessage = "OK"
            result.accessUrl = "file://" + file.absolutePath
        }
        return result
    }

    /** Reads the whole source, telling the progress listener after each chunk. */
    private fun readSource(request: PutObjectRequest): ByteArray {
        val path = request.srcPath
        val input: InputStream
        val total: Long
        try {
            if (path != null) {
                val file = File(path)
                total = file.length()
                input = file.inputStream()
            } else {
                input = request.inputStream ?: throw CosXmlClientException(10000, "no source to upload")
                total = -1
            }
            input.use {
                val out = ByteArrayOutputStream()
                val buf = ByteArray(CHUNK)
                while (true) {
                    val n = it.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    request.progressListener?.onProgress(out.size().toLong(), if (total >= 0) total else out.size().toLong())
                }
                return out.toByteArray()
            }
        } catch (e: IOException) {
            throw CosXmlClientException(10000, "cannot read source: ${e.message}", e)
        }
    }
}
