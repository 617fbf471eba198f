/*
 * Builds uCrop options for a fixed-ratio crop. Bottom controls, crop frame, grid and freestyle
 * mode are off, the dimmed layer is circular, and output goes to cropOutputPathDir. GIF, BMP, WEBP
 * and WAP BMP are given as types to skip, with a black toolbar and status bar and an empty title.
 */
package com.solnevik.pictureselector

import android.content.Context

import androidx.core.content.ContextCompat

import com.luck.picture.lib.config.PictureMimeType
import com.yalantis.ucrop.UCrop

object UCropOptionsBuilder {
    /**
     * aspectRatioX and aspectRatioY set the starting ratio, for example 1f and 1f for a square. A
     * ratio press in CustomUCropActivity can later replace it.
     */
    fun buildOptions(context: Context, cropOutputPathDir: String, aspectRatioX: Float, aspectRatioY: Float): UCrop.Options {
        val uCropOptions = UCrop.Options()
        //裁剪状态的展示
        uCropOptions.setHideBottomControls(true)
        //是否支持自由比例
        uCropOptions.setFreeStyleCropEnabled(false)
        uCropOptions.setShowCropFrame(false)
        uCropOptions.setShowCropGrid(false)
        uCropOptions.setCircleDimmedLayer(true)
        //固定宽高比
        uCropOptions.withAspectRatio(aspectRatioX, aspectRatioY)
        uCropOptions.setCropOutputPathDir(cropOutputPathDir)
        uCropOptions.isCropDragSmoothToCenter(false)
        uCropOptions.setSkipCropMimeType(
            PictureMimeType.ofGIF(), PictureMimeType.ofBMP(), PictureMimeType.ofWEBP(),PictureMimeType.ofWapBMP()
        )
        uCropOptions.isForbidCropGifWebp(true)
        uCropOptions.isForbidSkipMultipleCrop(true)
        // Allows zooming up to 100 times.
        uCropOptions.setMaxScaleMultiplier(100f)
        uCropOptions.isDarkStatusBarBlack(false)
        uCropOptions.setToolbarTitle("")
        uCropOptions.setToolbarColor(ContextCompat.getColor(context, R.color.color_black))
        uCropOptions.setStatusBarColor(ContextCompat.getColor(context, R.color.color_black))
        uCropOptions.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.color_white))
        return uCropOptions

    }
}
