package com.solnevik.tomo.ext

import retrofit2.HttpException
import java.io.IOException

/**
 * A failed call as one throwable: either a non-success [ApiResponse] (its status and msg) or a
 * thrown error mapped by [build]. [toResponse] turns it back into a failed response, so callers
 * handle network errors and API errors the same way.
 *
 * @param status the response status, an HTTP code, or one of the negative codes below
 * @param msg the server message; null when the error came from the network, so callers fall back
 * to their own text
 */
class ApiException(
    val status: Int,
    val msg: String?,
    cause: Throwable? = null,
) : Exception(msg ?: "status $status", cause) {

    /**
     * A failed response carrying [status] and [msg] and no data.
     */
    fun <T> toResponse(): ApiResponse<T> = ApiResponse(status = status, msg = msg, data = null)

    companion object {
        /** An error that is neither HTTP nor I/O. */
        const val UNKNOWN = -1

        /** An I/O error: no connection, timeout, reset. */
        const val NETWORK = -2

        /**
         * Maps a throwable: an ApiException stays itself, an HTTP error keeps its code, an I/O
         * error gets [NETWORK], anything else [UNKNOWN].
         */
        fun build(t: Throwable): ApiException = when (t) {
            is ApiException -> t
            is HttpException -> ApiException(t.code(), null, t)
            is IOException -> ApiException(NETWORK, null, t)
            else -> ApiException(UNKNOWN, null, t)
        }

        /**
         * Same as [build].
         */
        fun from(t: Throwable): ApiException = build(t)
    }
}
