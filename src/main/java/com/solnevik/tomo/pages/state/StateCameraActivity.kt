/*
 * Shows a 4:3 camera preview, takes one photo into a cache subfolder and returns that photo's
 * absolute path to the caller. Once the camera permission is granted, startCamera binds the
 * preview and capture use cases to this activity's lifecycle, using the current cameraSelector.
 * The hasCaptured flag changes the role of two buttons. Before a capture, the main button shoots
 * and the lower button flips the lens. After a capture, the main button deletes the file for a
 * retake and the lower button confirms. The result is returned as RESULT_OK with EXTRA_IMAGE_PATH.
 */
package com.solnevik.tomo.pages.state

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.mc.fastkit.utils.ToastUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityStateCameraBinding
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.widget.PermissionInterceptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 状态页拍照页（中间预览、点击大按钮拍照，
 * 拍完后可重拍或点“完成”返回照片路径）
 */
class StateCameraActivity : BaseFrameActivity<ActivityStateCameraBinding>() {

    companion object {
        /**
         * Intent extra key under which confirmResult puts the saved photo's absolute path.
         */
        const val EXTRA_IMAGE_PATH = "extra_image_path"
    }

    /**
     * Stays null until startCamera's listener builds it, so takePhoto returns silently on taps
     * made before the camera is bound.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Holds the file of the latest successful capture; a retake deletes it and confirmResult reads
     * it.
     */
    private var lastPhotoFile: File? = null

    /**
     * Decides what both buttons do; only onImageSaved sets it to true, and a retake resets it.
     */
    private var hasCaptured = false

    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allGranted = result.all { it.value }
        if (allGranted) {
            startCamera()
        } else {
            ToastUtils.show("未授予相机权限")
            finish()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Single background thread on which takePicture writes the file and runs its callbacks;
        // onDestroy shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()

        fitStatusBar()
        // 关闭按钮
        binding.btnClose.setOnClickListener { finish() }

        binding.viewtake.setOnClickListener {
            if (hasCaptured) {
                // 已经拍过 → 本次点“重拍”
                // 删除旧照片
                lastPhotoFile?.delete()
                // Clearing both the file and the flag returns the screen to shooting mode, so the
                // next tap takes a new photo.
                lastPhotoFile = null
                hasCaptured = false

                // 主按钮恢复成拍照样式
                binding.viewtake.setBackgroundResource(R.mipmap.state_camera_take)

                // 底部按钮恢复为“前后摄切换”
                binding.btnSwitch.setImageResource(R.mipmap.state_camera_switch)
            } else {
                // 未拍 → 进行拍照
                takePhoto()
            }
        }
        binding.btnShutter.setOnClickListener {
            // The shutter button reuses viewtake's handler, so both buttons behave the same in
            // either mode.
            binding.viewtake.performClick()
        }
        binding.btnSwitch.setOnClickListener {
            if (hasCaptured) {
                // 已拍，下方按钮变成“完成”
                confirmResult()
            } else {
                // 未拍照，下方按钮仍然是前后摄切换
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    else
                        CameraSelector.DEFAULT_BACK_CAMERA
                // The new lens only takes effect after a rebind; startCamera unbinds the old use
                // cases first.
                startCamera()
            }
        }
        checkPermissionAndStart()
    }

    private fun checkPermissionAndStart() {
        // If the denied list comes back empty the camera starts; otherwise the activity shows a
        // toast and closes, so the screen never stays open without camera access.
        XXPermissions.with(this)
            .permission(PermissionLists.getCameraPermission())
            .interceptor(PermissionInterceptor(false, "相机", "用于拍摄照片并上传"))
            .request { _, denied ->
                if (denied.isEmpty()) {
                    startCamera()
                } else {
                    ToastUtils.show("未授予相机权限")
                    finish()
                }
            }
    }

    private fun startCamera() {
        try {
            // getInstance returns a future, and the provider is used only inside the listener,
            // which runs on the main executor so it can touch views.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            cameraProviderFuture.addListener({
              try {
                val cameraProvider = cameraProviderFuture.get()

                val preview = Preview.Builder()
                    .setTargetAspectRatio(androidx.camera.core.AspectRatio.RATIO_4_3)
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.previewView.surfaceProvider)
                    }

                // Each call builds a new ImageCapture, so takePhoto always uses the instance bound
                // to the current lens.
                imageCapture = ImageCapture.Builder()
                    .setTargetAspectRatio(androidx.camera.core.AspectRatio.RATIO_4_3)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                // Unbinding first lets a lens switch call this again without binding two sets of
                // use cases.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
              } catch (e: Exception) {
                  // Failures here, such as no camera for the chosen selector, only show a toast
                  // and leave the preview empty.
                  e.printStackTrace()
                  ToastUtils.show("拍摄失败，请稍候再试")
              }
            }, ContextCompat.getMainExecutor(this))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("拍摄失败，请稍候再试")
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // The target file is created before the capture; on error, lastPhotoFile is not updated.
        val photoFile = createImageFile()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // hasCaptured stays false here, so the user can simply tap to shoot again.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    runOnUiThread {
                        ToastUtils.show("拍照失败")
                    }
                }

                // This runs on cameraExecutor, so the state fields are set here and the view
                // changes are posted to the UI thread.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    lastPhotoFile = photoFile
                    hasCaptured = true

                    runOnUiThread {
                        // 拍照完成 → 主按钮变重拍
                        binding.viewtake.setBackgroundResource(R.mipmap.state_camera_again)

                        // 下面按钮变完成
                        binding.btnSwitch.setImageResource(R.mipmap.state_camera_confirm)
                    }
                }
            })
    }

    private fun confirmResult() {
        // Without a captured file the confirm tap does nothing.
        val file = lastPhotoFile ?: return
        val data = Intent().apply {
            putExtra(EXTRA_IMAGE_PATH, file.absolutePath)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun createImageFile(): File {
        val cacheRoot = File(cacheDir, "state_camera")
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs()
        }
        // The timestamp resolves only to the second, so two captures within the same second get
        // the same name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(System.currentTimeMillis())
        return File(cacheRoot, "IMG_$timeStamp.jpg")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check prevents a lateinit access error if the activity is destroyed before onCreated
        // assigned the executor.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }
}
