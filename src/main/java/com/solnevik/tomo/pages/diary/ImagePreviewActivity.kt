/*
 * Shows one image full screen from a path passed in the launching intent and, when the caller asks
 * for it, offers a delete button. onCreated reads both extras, then initViews and setupListeners
 * set up the screen; a missing or empty path ends the activity before either of them runs.
 * Deleting does not touch the file: it returns RESULT_DELETED with the same path and leaves the
 * removal to the caller.
 */
package com.solnevik.tomo.pages.diary

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityImagePreviewBinding
import com.solnevik.tomo.ext.fitStatusBar

/**
 * 图片预览页面
 */
class ImagePreviewActivity : BaseFrameActivity<ActivityImagePreviewBinding>() {

    private var imagePath: String? = null
    private var showDelete: Boolean = false

    companion object {
        const val EXTRA_IMAGE_PATH = "extra_image_path"
        const val EXTRA_SHOW_DELETE = "extra_show_delete"
        /**
         * Result code set only by deleteImage; the back button finishes without setting any
         * result.
         */
        const val RESULT_DELETED = 100
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        showDelete = intent.getBooleanExtra(EXTRA_SHOW_DELETE, false)
        fitStatusBar()
        if (imagePath.isNullOrEmpty()) {
            finish()
            return
        }

        initViews()
        setupListeners()
    }

    private fun initViews() {
        // 加载图片
        imagePath?.let { ImageRequest.load(binding.ivPreview, it) }

        // 可删除时显示删除按钮和标题栏，背景为白色
        binding.ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.rlTitleBar.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.rlContent.setBackgroundColor(getColor(if (showDelete) R.color.white else R.color.black))
    }

    private fun setupListeners() {
        binding.ivBack.singleClick {
            finish()
        }

        binding.ivDelete.singleClick {
            deleteImage()
        }
    }

    private fun deleteImage() {
        val resultIntent = Intent().apply {
            // The path is sent back so the caller can tell which image to remove.
            putExtra(EXTRA_IMAGE_PATH, imagePath)
        }
        setResult(RESULT_DELETED, resultIntent)
        finish()
    }
}
