// Stand-in for uCrop's (PictureSelector fork) com.yalantis.ucrop.UCropActivity, which is not served here: only the members this app calls.
package com.yalantis.ucrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import androidx.appcompat.widget.Toolbar
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView

/**
 * Crop screen: shows the input image, crops the centred rect of the chosen ratio and writes it to
 * the output Uri. Views are built in code with the ids R.id.toolbar, ucrop_photobox and ucrop_frame.
 */
open class UCropActivity : AppCompatActivity() {

    // Read by reflection in the app (CustomUCropActivity): keep these names.
    private var mGestureCropImageView: GestureCropImageView? = null
    private var mOverlayView: OverlayView? = null

    private var inputUri: Uri? = null
    private var outputUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)

        val toolbar = Toolbar(this).apply {
            id = R.id.toolbar
            title = extras.getString(UCrop.EXTRA_UCROP_TITLE_TEXT_TOOLBAR) ?: ""
            if (extras.containsKey(UCrop.EXTRA_TOOL_BAR_COLOR)) setBackgroundColor(extras.getInt(UCrop.EXTRA_TOOL_BAR_COLOR))
            if (extras.containsKey(UCrop.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR)) setTitleTextColor(extras.getInt(UCrop.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR))
        }
        if (extras.containsKey(UCrop.EXTRA_STATUS_BAR_COLOR)) window.statusBarColor = extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR)

        val crop = GestureCropImageView(this).apply {
            val x = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val y = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            setTargetAspectRatio(if (x > 0f && y > 0f) x / y else GestureCropImageView.SOURCE_IMAGE_ASPECT_RATIO)
            maxScaleMultiplier = extras.getFloat(UCrop.EXTRA_MAX_SCALE_MULTIPLIER, 10f)
        }
        val overlay = OverlayView(this).apply {
            setFreestyleCropMode(
                if (extras.getBoolean(UCrop.EXTRA_FREE_STYLE_CROP)) OverlayView.FREESTYLE_CROP_MODE_ENABLE
                else OverlayView.FREESTYLE_CROP_MODE_DISABLE
            )
            circleDimmedLayer = extras.getBoolean(UCrop.EXTRA_CIRCLE_DIMMED_LAYER)
            showCropFrame = extras.getBoolean(UCrop.EXTRA_SHOW_CROP_FRAME, true)
            showCropGrid = extras.getBoolean(UCrop.EXTRA_SHOW_CROP_GRID, true)
        }
        mGestureCropImageView = crop
        mOverlayView = overlay

        val frame = FrameLayout(this).apply {
            id = R.id.ucrop_frame
            addView(crop, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        val photoBox = RelativeLayout(this).apply {
            id = R.id.ucrop_photobox
            addView(frame, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        // Only the toolbar and crop area are built, without uCrop's bottom controls for rotating,
        // scaling or picking a ratio; the hide-bottom-controls, drag-to-centre, skip-crop mime
        // type, GIF/WebP and output folder options are never read here.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(photoBox, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        loadInput()
    }

    /** Shows the input image, through the app's [UCropImageEngine] when one is set. */
    private fun loadInput() {
        val uri = inputUri ?: return
        val engine = UCrop.imageEngine
        if (engine != null) {
            engine.loadImage(this, uri, MAX_SIZE, MAX_SIZE) { bitmap ->
                if (bitmap != null) mGestureCropImageView?.setImageBitmap(bitmap)
            }
        } else {
            decode(uri)?.let { mGestureCropImageView?.setImageBitmap(it) }
        }
    }

    private fun decode(uri: Uri): Bitmap? =
        runCatching { openIn(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()

    /** Opens [uri] for reading; file Uris are opened directly. */
    private fun openIn(uri: Uri): InputStream? =
        if (uri.scheme == "file") uri.path?.let { FileInputStream(it) } else contentResolver.openInputStream(uri)

    /** Opens [uri] for writing; file Uris are opened directly, creating parent folders. */
    private fun openOut(uri: Uri): OutputStream? =
        if (uri.scheme == "file") uri.path?.let { File(it).apply { parentFile?.mkdirs() }.outputStream() }
        else contentResolver.openOutputStream(uri)

    /**
     * Crops the image to the crop rect, writes it to the output Uri and finishes with RESULT_OK
     * (or [UCrop.RESULT_ERROR] with [UCrop.EXTRA_ERROR]). Without a decodable image the source
     * bytes are copied unchanged.
     */
    protected open fun cropAndSaveImage() {
        val input = inputUri
        val output = outputUri
        if (input == null || output == null) {
            setResultError(IllegalStateException("Input or output Uri missing"))
            return
        }
        try {
            // The crop runs on the main thread here, whereas uCrop crops and writes in a
            // background task and reports back.
            val source = mGestureCropImageView?.currentBitmap ?: decode(input)
            var width = 0
            var height = 0
            if (source != null) {
                val rect = mGestureCropImageView?.cropRect(source.width, source.height)
                    ?: android.graphics.Rect(0, 0, source.width, source.height)
                val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
                width = cropped.width
                height = cropped.height
                val path = output.lastPathSegment.orEmpty().lowercase()
                // The format follows the output name's extension here; uCrop takes it from its
                // compression-format option, which is JPEG unless set.
                val format = when {
                    path.endsWith(".png") -> Bitmap.CompressFormat.PNG
                    path.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
                openOut(output)?.use { cropped.compress(format, 90, it) }
                    ?: throw IllegalStateException("Cannot write $output")
            } else {
                // uCrop instead finishes with RESULT_ERROR for an image it cannot load.
                openIn(input)?.use { inp ->
                    openOut(output)?.use { inp.copyTo(it) }
                } ?: throw IllegalStateException("Cannot read $input")
            }
            setResult(
                RESULT_OK, Intent()
                    .setData(output)
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, if (height > 0) width.toFloat() / height else 0f)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
            )
            finish()
        } catch (e: Exception) {
            setResultError(e)
        }
    }

    /** Finishes with [UCrop.RESULT_ERROR]. */
    protected fun setResultError(throwable: Throwable) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, throwable))
        finish()
    }

    private companion object {
        const val MAX_SIZE = 2048
    }
}
