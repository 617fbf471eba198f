// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.model;

/** Result of a request, with public fields as the app reads them. */
public class CosXmlResult {
    /** HTTP status of the store's answer (200 when kept locally). */
    public int httpCode;
    /** HTTP reason phrase. */
    public String httpMessage;
    /** Address of the stored object. */
    public String accessUrl;
    /** Host to swap for a CDN domain; always null here, so accessUrl is used as is. */
    public String host;
    /** Upload callback outcome; always null here. */
    public CallbackResult callbackResult;

    /** Outcome of a server-side upload callback. */
    public static class CallbackResult {
        public String status;
        public String error;
    }
}
