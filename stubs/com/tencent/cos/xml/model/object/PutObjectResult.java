// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

/** Result of a put: the common result plus the object's ETag. */
public class PutObjectResult extends CosXmlResult {
    /** MD5 of the stored bytes, in hex. */
    public String eTag;
}
