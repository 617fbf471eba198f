// Stand-in for uCrop's (PictureSelector fork) com.yalantis.ucrop.UCrop, which is not served here: only the members this app calls.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Builds the intent that starts [UCropActivity] for one source image. */
class UCrop private constructor(source: Uri, destination: Uri, dataSource: ArrayList<String>?) {
    private val intent = Intent()
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
        if (dataSource != null) putStringArrayList(EXTRA_CROP_DATA_SOURCE, dataSource)
    }

    /** Adds the crop screen's [options]. */
    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.optionBundle) }

    /** Sets the image loader the crop screen uses (kept process-wide, as intents cannot carry it). */
    fun setImageEngine(engine: UCropImageEngine?): UCrop = apply { imageEngine = engine }

    /** The intent that starts [UCropActivity]. */
    fun getIntent(context: Context): Intent = Intent(intent).setClass(context, UCropActivity::class.java).putExtras(extras)

    /** Options of the crop screen, kept in a [Bundle]. */
    class Options {
        /** The options as intent extras. */
        val optionBundle = Bundle()

        /** Hides the bottom control bar. */
        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)
        /** Lets the user resize the crop frame freely. */
        fun setFreeStyleCropEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)
        /** Draws the crop frame. */
        fun setShowCropFrame(show: Boolean) = optionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show)
        /** Draws the crop grid. */
        fun setShowCropGrid(show: Boolean) = optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show)
        /** Dims outside a circle instead of the frame. */
        fun setCircleDimmedLayer(circle: Boolean) = optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle)

        /** Fixed crop ratio [x]:[y]; 0:0 keeps the source ratio. */
        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }

        /** Folder for cropped files. */
        fun setCropOutputPathDir(dir: String?) = optionBundle.putString(EXTRA_CROP_OUTPUT_DIR, dir)
        /** Whether the image glides back to centre after a drag. */
        fun isCropDragSmoothToCenter(smooth: Boolean) = optionBundle.putBoolean(EXTRA_DRAG_SMOOTH_CENTER, smooth)

        /** Mime types passed through without cropping. */
        fun setSkipCropMimeType(vararg mimeTypes: String) =
            optionBundle.putStringArrayList(EXTRA_SKIP_CROP_MIME_TYPE, arrayListOf(*mimeTypes))

        /** Passes GIF and WebP through uncropped. */
        fun isForbidCropGifWebp(forbid: Boolean) = optionBundle.putBoolean(EXTRA_FORBID_CROP_GIF_WEBP, forbid)
        /** Forbids skipping images in a multiple crop. */
        fun isForbidSkipMultipleCrop(forbid: Boolean) = optionBundle.putBoolean(EXTRA_FORBID_SKIP_CROP, forbid)
        /** Largest zoom relative to the fitted scale. */
        fun setMaxScaleMultiplier(multiplier: Float) = optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier)
        /** Whether status bar icons are dark. */
        fun isDarkStatusBarBlack(black: Boolean) = optionBundle.putBoolean(EXTRA_DARK_STATUS_BAR_BLACK, black)
        /** Toolbar title. */
        fun setToolbarTitle(title: String?) = optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, title)
        /** Toolbar background colour. */
        fun setToolbarColor(color: Int) = optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color)
        /** Status bar colour. */
        fun setStatusBarColor(color: Int) = optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color)
        /** Toolbar text and icon colour. */
        fun setToolbarWidgetColor(color: Int) = optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color)
    }

    companion object {
        private const val P = "com.yalantis.ucrop."
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = P + "InputUri"
        const val EXTRA_OUTPUT_URI = P + "OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = P + "CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = P + "ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = P + "ImageHeight"
        const val EXTRA_ERROR = P + "Error"
        const val EXTRA_CROP_DATA_SOURCE = P + "CropDataSource"
        const val EXTRA_HIDE_BOTTOM_CONTROLS = P + "HideBottomControls"
        const val EXTRA_FREE_STYLE_CROP = P + "FreeStyleCrop"
        const val EXTRA_SHOW_CROP_FRAME = P + "ShowCropFrame"
        const val EXTRA_SHOW_CROP_GRID = P + "ShowCropGrid"
        const val EXTRA_CIRCLE_DIMMED_LAYER = P + "CircleDimmedLayer"
        const val EXTRA_ASPECT_RATIO_X = P + "AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = P + "AspectRatioY"
        const val EXTRA_CROP_OUTPUT_DIR = P + "CropOutputDir"
        const val EXTRA_DRAG_SMOOTH_CENTER = P + "DragSmoothToCenter"
        const val EXTRA_SKIP_CROP_MIME_TYPE = P + "SkipCropMimeType"
        const val EXTRA_FORBID_CROP_GIF_WEBP = P + "ForbidCropGifWebp"
        const val EXTRA_FORBID_SKIP_CROP = P + "ForbidSkipCrop"
        const val EXTRA_MAX_SCALE_MULTIPLIER = P + "MaxScaleMultiplier"
        const val EXTRA_DARK_STATUS_BAR_BLACK = P + "DarkStatusBarBlack"
        const val EXTRA_UCROP_TITLE_TEXT_TOOLBAR = P + "UcropToolbarTitleText"
        const val EXTRA_TOOL_BAR_COLOR = P + "ToolbarColor"
        const val EXTRA_STATUS_BAR_COLOR = P + "StatusBarColor"
        const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = P + "UcropToolbarWidgetColor"

        /** The image engine set by the last [setImageEngine]. */
        @JvmStatic
        var imageEngine: UCropImageEngine? = null
            internal set

        /** Starts a crop of [source] into [destination]; [dataSource] lists further images of a batch. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination, dataSource)
    }
}
