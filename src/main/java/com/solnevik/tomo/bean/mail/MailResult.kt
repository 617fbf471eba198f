/*
 * Carries either result data or an error message.
 */
package com.solnevik.tomo.bean.mail

data class MailResult<T>(val data: T? = null, val errorMessage: String? = null) {
    /**
     * Success means only that there is no error message, so success(null) still counts.
     */
    fun isSuccess() = errorMessage == null

    companion object {
        fun <T> success(data: T?) = MailResult(data, null)
        fun <T> error(message: String) = MailResult<T>(null, message)
    }
}
