/*
 * One picked media item's dimensions, path, MIME type, duration and size; the gif and video checks
 * are substring tests on the MIME type.
 */
package com.solnevik.pictureselector.bean

class MediaData(
    val width: Int, val height: Int, val original: Boolean, val path: String, val mineType: String, val duration: Long, val size: Long
) {
    /**
     * 是否为gif
     */
    fun isGif(): Boolean = mineType.contains("gif")

    /**
     * 是否为视频
     */
    fun isVideo(): Boolean = mineType.contains("video")

}
