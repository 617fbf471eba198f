package com.solnevik.pictureselector

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 编辑拦截：the picker's "edit" button opens the app's crop screen (CustomUCropActivity) on the
 * selected image, writing the result as a new JPEG under [outputDir].
 *
 * @param outputDir the sandbox folder for edited images
 * @param options the crop options shared with the crop engine
 */
class ImageEditIntercept(
    private val outputDir: String,
    private val options: UCrop.Options
) : OnMediaEditInterceptListener {

    override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
        val path = currentLocalMedia.availablePath ?: return
        val source = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        File(outputDir).mkdirs()
        val destination = Uri.fromFile(File(outputDir, "EDIT_${System.currentTimeMillis()}.jpeg"))
        val activity = fragment.requireActivity()
        val intent = UCrop.of(source, destination, null)
            .withOptions(options)
            .getIntent(activity)
        // Same screen as the crop engine, without its fixed 1:1 ratio.
        intent.setClass(activity, CustomUCropActivity::class.java)
        fragment.startActivityForResult(intent, requestCode)
    }
}
