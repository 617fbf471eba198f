// Stand-in for the Tencent COS SDK (cos-android), which is not served here: only the members this app calls.
package com.tencent.cos.xml

/** Service settings: region and scheme. */
class CosXmlServiceConfig private constructor(val region: String?, val isHttps: Boolean) {

    /** Builds a [CosXmlServiceConfig]. */
    class Builder {
        private var region: String? = null
        private var https = true

        /** Sets the bucket region, e.g. "ap-guangzhou". */
        fun setRegion(region: String?): Builder = apply { this.region = region }

        /** Chooses https (true) or http. */
        fun isHttps(https: Boolean): Builder = apply { this.https = https }

        /** The config. */
        fun builder(): CosXmlServiceConfig = CosXmlServiceConfig(region, https)
    }
}
