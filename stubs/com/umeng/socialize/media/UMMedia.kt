// Stand-in for the Umeng share SDK, which is not served here: only the members this app calls.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

/** An image to share, from a drawable resource. */
class UMImage(context: Context?, val resId: Int) {
    /** Format the image is compressed to before sending. */
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
}

/** A web page to share. */
class UMWeb(val url: String?) {
    var title: String? = null
    var description: String? = null
    var thumb: UMImage? = null
}
