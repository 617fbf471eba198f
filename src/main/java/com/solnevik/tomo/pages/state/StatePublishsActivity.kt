/*
 * Lets the user publish a short status word with an optional cover picture taken by camera or
 * picked from the gallery. On creation it loads the current month's preset states into
 * stateConfigs and builds one checkable chip per preset. Checking a chip copies its word into the
 * title field and its guide into the hint; typing a word that matches no preset clears the hint
 * and unchecks every chip. Sending checks the text, uploads the cover first if one is set, then
 * creates the status, sends it through ImHelper and finishes with RESULT_OK.
 */
package com.solnevik.tomo.pages.state

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.mc.fastkit.ext.toast
import com.mc.fastkit.utils.ToastUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.pictureselector.ext.openPictureSelector
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.StateConfigsWraper
import com.solnevik.tomo.bean.StateConfigss
import com.solnevik.tomo.databinding.ActivityStatePublishBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.mc.fastkit.ext.dp as dp2px
import com.solnevik.tomo.ext.singleClickWithVibrate
import com.solnevik.tomo.utils.FileUploadHelper
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.PermissionInterceptor
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatePublishsActivity: BaseFrameActivity<ActivityStatePublishBinding>() {

    /**
     * Local path of the chosen cover, set by either the camera result or the gallery picker; null
     * or empty means the status is published without a "pic" field.
     */
    private var coverPath: String? = null
    /**
     * Presets from the server; each chip's tag holds an index into this list, so the list is only
     * replaced right before the chips are rebuilt.
     */
    private val stateConfigs = mutableListOf<StateConfigss>()
    private var todayTime: String = TimeUtils.getTodayTime()

    // 注册相机拍照启动器，接收拍摄结果
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == RESULT_OK) {
            // A result without this extra becomes an empty string, which leaves any earlier cover
            // in place.
            val path = res.data?.getStringExtra("extra_image_path") ?: ""
            if (path.isNotEmpty()) {
                coverPath = path
                with(ImageRequest) { binding.rvCover.load(path) }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        isAvoidTop = true
        initView()
        initData()
    }

    private fun initData() {
        loadStateConfigs()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        //点击发送
        binding.ivSend.singleClickWithVibrate { onSendClick() }
        //点击选择封面
        binding.rvCover.setOnClickListener {
            showStateBottomDialog()
        }

        // 监听标题输入变化
        binding.tvStateTitle.addTextChangedListener(object : TextWatcher {
            // Compares the trimmed title with every preset word; only when none matches exactly
            // are the hint and all chip selections cleared. For example, checking a chip "Busy"
            // writes "Busy", which matches and keeps the chip checked, while editing it to "Busy1"
            // matches nothing and unchecks it.
            override fun afterTextChanged(s: Editable?) {
                val cur = s?.toString()?.trim() ?: ""
                val matched = stateConfigs.any { it.word == cur }
                if (!matched) {
                    binding.tvHint.text = ""
                    // 清除 ChipGroup 中的选中状态
                    val chipGroup = binding.chipGroupState
                    val count = chipGroup.childCount
                    for (i in 0 until count) {
                        (chipGroup.getChildAt(i) as? Chip)?.isChecked = false
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 点击发送状态
     */
    private fun onSendClick() {
        // The trimmed title is the status word; empty text stops here with a toast.
        val currentText = binding.tvStateTitle.text?.toString()?.trim() ?: ""
        if (currentText.isEmpty()) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u72b6\u6001\u54e6")
            return
        }
        // An exact match means a preset and skips the checks below; only custom words are checked
        // for characters and length.
        val matchedItem = stateConfigs.find { it.word == currentText }
        if (matchedItem == null) {
            // 自定义状态文字校验
            val specialCharsPattern = "[@<>\u25a0]".toRegex()
            if (specialCharsPattern.containsMatchIn(currentText)) {
                ToastUtils.show("\u5185\u5bb9\u4e0d\u80fd\u5305\u542b @\u3001<\u3001> \u7b49\u7279\u6b8a\u5b57\u7b26")
                return
            }
            // Length is counted in UTF-16 chars, so "abcde" (5) is rejected. Empty text was
            // already stopped above, so only the upper bound applies here.
            if (currentText.length !in 1..4) {
                ToastUtils.show("\u72b6\u6001\u6587\u5b57\u4ec5\u652f\u6301 1-4 \u4e2a\u5b57\u7b26")
                return
            }
        }

        // Every request carries "word"; a preset match also adds its wordFront and color.
        val params = mutableMapOf<String, Any?>("word" to currentText)
        if (matchedItem != null) {
            params["wordFront"] = matchedItem.wordFront
            params["color"] = matchedItem.color
        }

        if (!coverPath.isNullOrEmpty()) {
            // 验证文件存在性
            val coverFile = File(coverPath!!)
            if (!coverFile.exists()) {
                ToastUtils.show("\u56fe\u7247\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u5df2\u635f\u574f\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9")
                return
            }
            showLoading()
            // On success with a non-empty URL, the URL is added as "pic" and doCreateState
            // dismisses the loading. On any failure the loading is dismissed here and nothing is
            // sent.
            FileUploadHelper.getInstance().upload(coverFile) { success, url ->
                if (success && url.isNotEmpty()) {
                    params["pic"] = url
                    doCreateState(params, 0)
                } else {
                    dismissLoading()
                    ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                }
            }
        } else {
            doCreateState(params, 0)
        }
    }

    /**
     * Calls stateCreate on the IO dispatcher. A failed response goes to
     * HttpExceptionHandler.apiHandle, and its message is toasted only if that returns false. A
     * thrown error goes to throwableHandle or a generic network toast, and is turned into a failed
     * response. Loading is dismissed on every path; dismissing without a prior showLoading happens
     * when there is no cover.
     */
    private fun doCreateState(params: MutableMap<String, Any?>, wordId: Int) {
        lifecycleScope.launch {
            val requestResp: ApiResponse<Boolean> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.stateCreate(params)
                }
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                    val msg = response.msg
                    if (!msg.isNullOrEmpty()) {
                        toast(msg)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            dismissLoading()
            if (requestResp.isSuccess) {
                // Sends the title text and the given wordId (0 from every caller in this class).
                // Only then does the screen return RESULT_OK and close.
                ImHelper.cmdSender.sendOtherStatus(params["word"].toString(), wordId)
                ToastUtils.show("\u53d1\u5e03\u6210\u529f")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun loadStateConfigs() {
        // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3; the date comes from the
        // device clock.
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        lifecycleScope.launch {
            // Uses the same response and error handling as doCreateState.
            val requestResp: ApiResponse<StateConfigsWraper> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.stateConfigs(year.toLong(), month.toLong())
                }
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                    val msg = response.msg
                    if (!msg.isNullOrEmpty()) {
                        toast(msg)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            if (requestResp.isSuccess && requestResp.data != null) {
                val configs = requestResp.data?.configs
                // A null or empty config list keeps the earlier list and chips unchanged.
                if (!configs.isNullOrEmpty()) {
                    stateConfigs.clear()
                    stateConfigs.addAll(configs)
                    buildStateChips()
                }
            }
        }
    }

    private fun buildStateChips() {
        val chipGroup = binding.chipGroupState
        // Old chips are removed first so that reloading does not add duplicates.
        chipGroup.removeAllViews()
        if (stateConfigs.isEmpty()) return

        val activity = this
        stateConfigs.forEachIndexed { index, item ->
            val title = item.word ?: return@forEachIndexed
            if (title.isBlank()) return@forEachIndexed
            val chip = Chip(activity)
            chip.text = title
            chip.tag = index.toString()
            chip.isCheckable = true
            chip.isClickable = true
            // 隐藏 Material 自动添加的 ✓ 对勾图标
            chip.isCheckedIconVisible = false
            // 选中：橙色背景 + 白字；未选：浅色背景 + 灰字
            chip.chipBackgroundColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(Color.parseColor("#FBA166"), Color.parseColor("#FCFCFC"))
            )
            // Each ColorStateList lists the checked state first and an empty state set as the
            // fallback, so checked chips use the first colour and all others use the second.
            chip.setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(Color.WHITE, Color.parseColor("#666666"))
            ))
            chip.setChipStrokeColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(Color.TRANSPARENT, Color.parseColor("#1A474C38"))
            ))
            // Sizes go through the imported fastkit dp extension, aliased as dp2px.
            chip.setChipStrokeWidth(1f.dp2px)
            chip.chipCornerRadius = 12f.dp2px
            chip.textSize = 13f
            chipGroup.addView(chip)
        }

        // Only the first checked id is used. That chip gets no stroke and every other chip gets a
        // 1dp stroke. Setting the title then fires the TextWatcher, which finds the preset and
        // leaves the selection alone.
        chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedId = checkedIds.firstOrNull()
            // 更新所有 Chip 的描边（选中：无边框；未选：1dp）
            for (i in 0 until group.childCount) {
                val c = group.getChildAt(i) as? Chip ?: continue
                if (checkedId == null || c.id != checkedId) {
                    c.setChipStrokeWidth(1f.dp2px)
                } else {
                    c.setChipStrokeWidth(0f)
                }
            }
            if (checkedId != null) {
                val selChip = group.findViewById<Chip>(checkedId)
                if (selChip != null) {
                    // Turns the string tag back into the stateConfigs index to read that preset's
                    // wordGuide.
                    val idx = selChip.tag.toString().toInt()
                    binding.tvStateTitle.setText(selChip.text)
                    binding.tvHint.text = stateConfigs[idx].wordGuide ?: ""
                }
            }
        }

        // 初始化未选中 Chip 的 strokeWidth（setOnCheckedStateChangeListener 不会在初始化时触发）
        for (i in 0 until chipGroup.childCount) {
            val c = chipGroup.getChildAt(i) as? Chip ?: continue
            if (!c.isChecked) {
                c.setChipStrokeWidth(1f.dp2px)
            }
        }
    }

    /**
     * The dialog receives two callbacks, camera first and gallery second. Each one asks for its
     * permission through XXPermissions with an explaining interceptor. When the permission is
     * granted, the camera callback opens StateCameraActivity through cameraLauncher and the
     * gallery callback opens the picture selector. When it is denied, the screen toasts and
     * closes.
     */
    private fun showStateBottomDialog() {
        val activity = this
        StateBottomDialog(activity, {
            XXPermissions.with(activity)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(PermissionInterceptor(permissionName = "\u76f8\u673a", permissionDesc = "\u7528\u4e8e\u62cd\u6444\u7167\u7247\u5e76\u4e0a\u4f20"))
                .request { _, deniedList ->
                    if (deniedList.isEmpty()) {
                        //拍照
                        val intent = Intent(activity, StateCameraActivity::class.java)
                        cameraLauncher.launch(intent)
                    } else {
                        ToastUtils.show("\u672a\u6388\u4e88\u76f8\u673a\u6743\u9650")
                        finish()
                    }
                }
        }, {
            XXPermissions.with(activity)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .interceptor(PermissionInterceptor(permissionName = "\u7167\u7247", permissionDesc = "\u7528\u4e8e\u4e0a\u4f20\u7167\u7247"))
                .request { _, deniedList ->
                    if (deniedList.isEmpty()) {
                        // Allows one image, cropped to 3:4.
                        activity.openPictureSelector(
                            maxSelectNum = 1,
                            aspectRatioX = 3f,
                            aspectRatioY = 4f,
                            isAvatar = false,
                            type = 1,
                            onResult = { list ->
                                val path = list.firstOrNull() ?: ""
                                if (path.isNotEmpty()) {
                                    // Stores and shows the picked image exactly as the camera
                                    // result does; an empty selection leaves the earlier cover in
                                    // place.
                                    coverPath = path
                                    with(ImageRequest) { binding.rvCover.load(path) }
                                }
                            },
                            onCancel = {},
                        )
                    } else {
                        ToastUtils.show("\u672a\u6388\u4e88\u76f8\u673a\u6743\u9650")
                        finish()
                    }
                }
        }).show()
    }

}
