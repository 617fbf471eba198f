/*
 * Opens the PictureSelector gallery with this module's style, image engine and crop settings. Each
 * public function wraps its lambdas in an OnResultCallbackListener. That listener turns every
 * returned LocalMedia into its available path or into a MediaData. The image and mixed-media
 * functions then call the private openPictureSelector, which builds and launches the selector.
 * Avatar mode forces a 1:1 crop and drops the edit interceptor. The audio picker builds its own
 * single-item setup.
 */
package com.solnevik.pictureselector.ext

import android.app.Activity
import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.solnevik.pictureselector.ImageCropEngine
import com.solnevik.pictureselector.ImageEditIntercept
import com.solnevik.pictureselector.ImageLoadEngine
import com.solnevik.pictureselector.PictureSelectorStyleBuilder
import com.solnevik.pictureselector.R
import com.solnevik.pictureselector.UCropOptionsBuilder
import com.solnevik.pictureselector.bean.MediaData
import com.solnevik.pictureselector.utils.PathUtil

/**
 * Reports picked items as paths. A -1 aspect ratio is passed to the crop options unchanged unless
 * isAvatar replaces it with 1.
 */
fun Context.openPictureSelector(
    maxSelectNum: Int,
    aspectRatioX: Float = -1f,
    aspectRatioY: Float = -1f,
    needCrop: Boolean = true,
    original: Boolean = false,
    isAvatar: Boolean = false,
    type: Int = 0,//0:全部; 1：图片; 2:视频
    onResult: (MutableList<String>) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The arguments are positional, and the private function takes original, then type, then
    // isAvatar, which differs from this function's parameter order.
    openPictureSelector(
        this, maxSelectNum, aspectRatioX, aspectRatioY, needCrop, original, type, isAvatar, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                val list = mutableListOf<String>()
                // A null result yields an empty list, so onResult still runs, just with no paths.
                result?.forEach { list.add(it.availablePath) }
                onResult.invoke(list)
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    )
}

/**
 * Call form of the profile pages: images only, a 1:1 avatar crop when [isCircleCrop], the
 * chosen paths to [callback].
 */
fun Context.openPictureSelector(maxSelectNum: Int, isCircleCrop: Boolean = false, callback: (MutableList<String>) -> Unit) =
    openPictureSelector(maxSelectNum, isAvatar = isCircleCrop, type = 1, onResult = callback)

/**
 * Always offers the original toggle and all media types, and returns full MediaData per item.
 * Cropping stays off unless needCrop or isAvatar is set, and isAvatar also narrows type 0 to
 * images.
 */
fun Activity.openPictureAllSelector(
    maxSelectNum: Int,
    aspectRatioX: Float = -1f,
    aspectRatioY: Float = -1f,
    needCrop: Boolean = false,
    isAvatar: Boolean = false,
    onResult: (MutableList<MediaData>) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Here true enables the original toggle and 0 selects every media type.
    openPictureSelector(
        this,
        maxSelectNum,
        aspectRatioX,
        aspectRatioY,
        needCrop,
        true,
        0,
        isAvatar,
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                val list = mutableListOf<MediaData>()
                result?.forEach {
                    list.add(
                        MediaData(
                            it.width,
                            it.height,
                            it.isOriginal,
                            it.availablePath,
                            it.mimeType,
                            it.duration,
                            it.size
                        )
                    )
                }
                onResult.invoke(list)
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    )
}

/**
 * @param maxSelectNum 选择数量
 * @param aspectRatioX 裁剪宽比例
 * @param aspectRatioY 裁剪长比例
 * @param original 是否可切换原图，默认禁止
 * @param type 0:全部; 1：图片; 2:视频
 *
 * @param isAvatar 是否是头像, 会影响裁剪大小，默认是全都会裁剪，裁剪后的比例都是1:1，不需要选择的裁剪框
 */
private fun openPictureSelector(
    context: Context,
    maxSelectNum: Int,
    aspectRatioX: Float,
    aspectRatioY: Float,
    needCrop: Boolean = true,
    original: Boolean = false,
    type: Int = 0,
    isAvatar: Boolean = false,
    onResultCallbackListener: OnResultCallbackListener<LocalMedia>? = null,
) {
    // The same sandbox directory goes to both the crop options and the edit interceptor.
    val sandboxPath: String = PathUtil.getCacheDir(context)
    val selectorStyle: PictureSelectorStyle = PictureSelectorStyleBuilder.buildSelectorStyle(context)

    // Avatar mode ignores the requested ratio, so isAvatar with 16 by 9 still crops 1 by 1.
    val offX = if (isAvatar) {
        1f
    } else {
        aspectRatioX
    }
    val offY = if (isAvatar) {
        1f
    } else {
        aspectRatioY
    }

    // The options are built even when no crop engine is attached, because the edit interceptor
    // uses them as well.
    val uCropOptions = UCropOptionsBuilder.buildOptions(context, sandboxPath, offX, offY)

    // Any type other than 0 or 1 opens videos, so both 2 and 5 select video. isAvatar changes the
    // choice only for type 0, narrowing it to images.
    val mimeType = when (type) {
        0 -> {
            if (isAvatar) {
                SelectMimeType.ofImage()
            }else{
                SelectMimeType.ofAll()
            }
        }
        1 -> {
            SelectMimeType.ofImage()
        }
        else ->{
            SelectMimeType.ofVideo()
        }
    }

    // A crop engine is attached only when isAvatar or needCrop is true, and the edit interceptor
    // only when isAvatar is false. The camera entry is hidden and the grid shows three columns.
    val selector = PictureSelector.create(context).openGallery(mimeType)
        .setImageEngine(ImageLoadEngine())
        .isOriginalControl(original)
        .setCropEngine(if (isAvatar || needCrop) ImageCropEngine(uCropOptions) else null)
        .setSelectorUIStyle(selectorStyle)
        .setImageSpanCount(3)
        .setMaxSelectNum(maxSelectNum)
        .setEditMediaInterceptListener(if (isAvatar) {
            null
        } else {
            ImageEditIntercept(sandboxPath, uCropOptions)
        })
        .isDisplayCamera(false)
        .isPreviewImage(true)
        .setDefaultAlbumName(context.getString(R.string.all))
        .setInjectLayoutResourceListener { _, resourceSource ->
            // 9: 预览画廊条目; 6: 相册文件夹条目
            when (resourceSource) {
                9 -> R.layout.preview_gallery_item
                6 -> R.layout.album_folder_item
                else -> 0
            }
        }

    // Results and cancellation reach the listener that the public wrappers built from their
    // lambdas.
    selector.forResult(onResultCallbackListener)
}

/**
 * Picks one audio clip whose duration lies between 1 and 15 seconds. The receiver creates the
 * selector, while the context parameter supplies the style and the default album name.
 */
fun Context.openAudioSelector(context: Context, onResult: (MutableList<String>) -> Unit = {}, onCancel: () -> Unit = {}) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofAudio())
        .setMaxSelectNum(1)
        .setSelectMinDurationSecond(1)
        .setSelectMaxDurationSecond(15)
        .isFilterSizeDuration(true)
        .isDisplayCamera(false)
        .setSelectorUIStyle(PictureSelectorStyleBuilder.buildSelectorStyle(context))
        .setDefaultAlbumName(context.getString(R.string.all))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                val list = mutableListOf<String>()
                result?.forEach { list.add(it.availablePath) }
                onResult.invoke(list)
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        })
}
