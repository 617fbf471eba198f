/*
 * Shows a dialog listing the permissions a caller is about to request, and reports the user's
 * choice through onResult. setPermission turns permission strings into beans through buildBeans
 * and feeds them to a horizontal PermissionAdapter list. The open button reports true, while the
 * close button and the back key report false. A non-empty title or desc replaces the built-in text
 * for every mapped permission.
 */
package com.solnevik.tomo.pages.common

import android.Manifest
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.tomo.base.BaseFrameDialog
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.PermissionBean
import com.solnevik.tomo.databinding.DialogPermissionBinding

class PermissionDialog(
    context: Context,
    private val title: String = "",
    private val desc: String = "",
    private val onResult: (Boolean) -> Unit
) :
    BaseFrameDialog<DialogPermissionBinding, PermissionDialog>(context) {

    private val permissionAdapter = PermissionAdapter()
    override fun onCreated() {
        binding.recyclerPermission.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = permissionAdapter
        }
        binding.btnClosePermission.singleClick {
            onResult.invoke(false)
            dismiss()
        }
        binding.btnOpenPermission.singleClick {
            onResult.invoke(true)
            dismiss()
        }
    }
    /**
     * Returns null for any permission other than camera and the two media-read permissions, so
     * setPermission leaves that permission out.
     */
    fun buildBeans(permission: String):PermissionBean? {
        return when (permission) {
            Manifest.permission.CAMERA -> {
                PermissionBean(
                    R.drawable.ic_pic_permission,
                    if(title.isEmpty())"摄像头" else title,
                    if(desc.isEmpty())"用于拍摄照片并上传" else desc
                )
            }

            Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO  -> {
                PermissionBean(
                    R.drawable.ic_pic_permission,
                    if(title.isEmpty())"照片" else title,
                    if(desc.isEmpty())"用于上传照片" else desc
                )
            }

            else-> null
        }
    }

    fun setPermission(permissions: List<String>) {
        val beans = mutableListOf<PermissionBean>()
        permissions.forEach {
            val bean = buildBeans(it)
            // The contains check relies on PermissionBean equality. If equal beans compare equal,
            // requesting READ_MEDIA_IMAGES and READ_MEDIA_VIDEO together shows only one row.
            if (bean != null && !beans.contains(bean)) {
                beans.add(bean)
            }
        }
        permissionAdapter.submitList(beans)

    }

    override fun onBackPressed(): Boolean {
        onResult.invoke(false)
        return super.onBackPressed()
    }
}
