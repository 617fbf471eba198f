/*
 * Shows a dialog that lists ornaments in a three-column grid and lets the user put one on. The
 * selection lives in selectedIndex and selectedId: bindOrnaments stores the list and picks the
 * starting selection, and refreshList rebuilds the cells and updates the confirm button from that
 * state. onCreated calls bindOrnaments only when a non-empty cached list was passed, and
 * bindOrnaments is public. Confirming sends putOrnament on the IO dispatcher. onPicked is called
 * and the dialog closes only when the reply succeeds and its body reports success.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.singleClick as doClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.OrnamentItem
import com.solnevik.tomo.databinding.DialogOrnamentListBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.SoundManager
import com.solnevik.tomo.view.GridSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.app

/**
 * 摆件列表 Dialog。
 */
class OrnamentListDialog(
    context: Context,
    private val currentId: Int = -1,
    private val cachedOrnamentList: List<OrnamentItem> = emptyList(),
    private val onPicked: ((OrnamentItem) -> Unit)? = null,
) : BaseFrameDialog<DialogOrnamentListBinding, OrnamentListDialog>(context) {

    private val adapter by lazy { createAdapter() }

    private var ornaments: List<OrnamentItem> = emptyList()
    private var selectedIndex = -1
    /**
     * Starting from currentId lets bindOrnaments select the ornament that is already on, if it is
     * in the list.
     */
    private var selectedId = currentId

    override fun onCreated() {
        binding.tvConfirm.setPaddingHv(0, 0)
        binding.tvConfirm.btnText = app.getString(R.string.put)

        // 3 列网格 + 间距
        binding.rvOrnamentList.layoutManager = GridLayoutManager(context, 3)
        binding.rvOrnamentList.adapter = adapter
        binding.rvOrnamentList.addItemDecoration(
            GridSpaceItemDecoration(
                mSpanCount = 3,
                mRowSpacing = dp2pxi(22),
                mColumnSpacing = dp2pxi(15),
            )
        )

        // 优先使用外部传入的缓存列表
        if (cachedOrnamentList.isNotEmpty()) {
            bindOrnaments(cachedOrnamentList)
        }

        binding.ivClose.doClick {
            SoundManager.play(R.raw.dialog_cancel_btn)
            dismiss()
        }

        binding.tvConfirm.doClick {
            // When nothing is selected, selectedIndex is -1, getOrNull returns null, and confirm
            // simply closes the dialog.
            val item = ornaments.getOrNull(selectedIndex)
            if (item == null) {
                dismiss()
                return@doClick
            }

            lifecycleScope.launch {
                val response = try {
                    withContext(Dispatchers.IO) {
                        DataStore.apiService.putOrnament(item.id)
                    }.let { r ->
                        if (!r.isSuccess && !HttpExceptionHandler.apiHandle(r)) {
                            r.msg?.takeIf { it.isNotEmpty() }?.let { msg -> toast(msg) }
                        }
                        r
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    if (!HttpExceptionHandler.throwableHandle(error)) {
                        toast(R.string.tips_net_err)
                    }
                    // The exception is turned into a response, so the checks below run on one path
                    // for both outcomes.
                    ApiException.build(error).toResponse()
                }

                if (response.isSuccess) {
                    val body = response.data
                    // Success needs both the response status and a true "success" flag in the
                    // body.
                    if (body?.getBoolean("success") == true) {
                        onPicked?.invoke(item)
                        dismiss()
                        return@launch
                    }
                }
                // Reached when the status succeeded but the body flag was not true, so the
                // message, or the network error text, is shown here; failed statuses were already
                // reported above.
                if (response.isSuccess) {
                    toast(response.msg ?: app.getString(R.string.tips_net_err))
                }
            }
        }

        adapter.setOnItemClickListener { model, position ->
            val item = (model as? OrnamentCell)?.item ?: return@setOnItemClickListener
            // 仅 unlockType 为 0 的摆件可选中
            if (item.unlockType == 0) {
                selectedIndex = position
                selectedId = item.id
                refreshList()
            }
        }
    }

    fun bindOrnaments(list: List<OrnamentItem>) {
        ornaments = list

        // 初始化选中位置
        var defaultIndex = ornaments.indexOfFirst { it.isUse }
        if (selectedId > 0) {
            val idIndex = ornaments.indexOfFirst { it.id == selectedId }
            if (idIndex >= 0) defaultIndex = idIndex
        }
        selectedIndex = defaultIndex

        val current = ornaments.getOrNull(selectedIndex)
        // Re-syncs selectedId with the chosen index, so it is -1 when nothing is selected.
        selectedId = current?.id ?: -1
        refreshList()
    }

    fun refreshList() {
        val viewItems = ornaments.mapIndexed { index, item ->
            OrnamentCell(item, selected = index == selectedIndex)
        }
        adapter.setItems(viewItems)
        // 确认按钮：选中项 unlockType 为 0 且与当前摆件不同
        binding.tvConfirm.isEnabled = ornaments.getOrNull(selectedIndex)?.let {
            it.unlockType == 0 && it.id != currentId
        } == true
    }

    companion object {
        private fun createAdapter(): CommonAdapter {
            return CommonAdapter()
                .register(OrnamentItemBinder::class.java)
        }
    }
}
