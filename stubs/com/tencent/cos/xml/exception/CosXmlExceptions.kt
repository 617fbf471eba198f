// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.exception

/** A failure on this side: bad request, unreadable source, no connection. */
class CosXmlClientException(val errorCode: Int, message: String?, cause: Throwable? = null) :
    Exception(message, cause)

/** The store answered with an error status. */
class CosXmlServiceException(message: String?, val statusCode: Int = 0) : Exception(message)
