/*
 * Wraps every server reply in one generic envelope. Success is decided only by comparing status
 * with 200; msg and data play no part in it. The out variance lets an ApiResponse<Sub> stand where
 * an ApiResponse<Super> is expected.
 */
package com.solnevik.tomo.ext

/**
 * The envelope every app endpoint answers with: `{"status":200,"msg":"...","data":{...}}`.
 *
 * Callers read success both as a property (`rsp.isSuccess`) and as a call (`rsp.isSuccess()`);
 * both are members so neither needs an import. [code] and [message] are the same values under the
 * names some callers use.
 */
data class ApiResponse<out T>(
    val status: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    /**
     * True when the server answered with [SUCCESS]. Renamed on the JVM so it does not clash with
     * the function form below.
     */
    val isSuccess: Boolean
        /**
         * Any status other than 200 reads as failure, including the default 0 of an envelope built
         * with no arguments.
         */
        @JvmName("isSuccessFlag") get() = status == SUCCESS

    /**
     * Function form of [isSuccess].
     */
    fun isSuccess(): Boolean = status == SUCCESS

    /**
     * Alias of [status].
     */
    val code: Int get() = status

    /**
     * Alias of [msg].
     */
    val message: String? get() = msg

    companion object {
        /** The status the server sends for a successful call. */
        const val SUCCESS = 200
    }
}
