/*
 * Lets the user write a diary entry for a chosen mood, either creating a new record or editing one
 * whose data arrives in intent extras. onCreated reads the extras, picks create or edit mode, and
 * sets up the views and listeners. In create mode, the next button asks the view model for an AI
 * template image and switches to a preview; a later tap on the send button runs send. In edit
 * mode, the send button calls send directly. send uploads a local picture first when there is one,
 * then calls the view model to create or update the record. The selected picture is held in
 * selectedImagePath, which the camera, the album picker and the edit extras set and the preview's
 * delete result clears.
 */
package com.solnevik.tomo.pages.diary

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.ToastUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.pictureselector.ext.openPictureSelector
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityDiaryAddBinding
import com.solnevik.tomo.ext.singleClickWithVibrate
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodOne
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodTitle
import com.solnevik.tomo.pages.diary.helper.getDiaryProgressColrs
import com.solnevik.tomo.pages.diary.helper.toColorWith50PercentAlpha
import com.solnevik.tomo.pages.diary.viewmodel.DiaryAddViewModel
import com.solnevik.tomo.pages.state.StateBottomDialog
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.widget.PermissionInterceptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DiaryAddActivity : BaseFrameActivity<ActivityDiaryAddBinding>() {

    companion object {
        /**
         * Intent extra keys for the mood and the diary date; only moodIndex and dateTime are read
         * in onCreated.
         */
        const val moodIndex = "moodIndex"
        const val moodName = "moodName"
        const val dateTime = "dateTime"

        // 编辑模式相关常量
        const val EDIT_RECORD_ID = "edit_record_id"
        /**
         * Extras that carry an existing record's fields, read only when EDIT_RECORD_ID holds a
         * positive id.
         */
        const val EDIT_CONTENT = "edit_content"
        const val EDIT_PIC_URL = "edit_pic_url"
        const val EDIT_IS_PRIVATE = "edit_is_private"
        const val EDIT_TEMPLATE_PIC = "edit_template_pic"

        /**
         * Passed to setResult after a successful update, with no data intent.
         */
        const val RESULT_UPDATED = 200 // 更新成功的返回码
    }

    private val viewModel by viewModels<DiaryAddViewModel>()

    /**
     * Mood index from the intent, default 0. Colour lookups use it minus one, so index 3 reads
     * colour entry 2, while the icon and title lookups use it as is.
     */
    var moodIndexValue = 0
    var moodNameValue = 0
    var content = ""
    /**
     * Template image path or URL, from the view model in create mode or from EDIT_TEMPLATE_PIC in
     * edit mode; send does nothing while it is empty.
     */
    var aiTempletePath = ""
    private var isPrivate = false
    /**
     * Date string that updateDateDisplay parses as yyyy-MM-dd and that create and update send as
     * the record date.
     */
    var todayTime = TimeUtils.getTodayTime()

    // 编辑模式相关
    private var isEditMode = false
    /**
     * Null unless the extra is positive; its presence alone decides isEditMode.
     */
    private var editRecordId: Long? = null

    // 图片相关
    private var selectedImagePath: String? = null  // 文件路径或HTTP URL
    /**
     * Path of the temporary camera file, set before the camera starts so the result callback can
     * check it.
     */
    private var pendingPhotoPath: String? = null
    /**
     * Becomes true once a preview has been requested in create mode, so the next send tap sends
     * instead of asking for a template again; reset to false when the template request fails.
     */
    var isSendState = false
    // 启动相机拍照的 ActivityResultLauncher
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // 拍照成功，验证文件存在且有内容
                pendingPhotoPath?.let { path ->
                    val file = java.io.File(path)
                    // A reported success can still leave a missing or empty file, so the picture
                    // is accepted only when bytes were written.
                    if (file.exists() && file.length() > 0) {
                        selectedImagePath = path
                        loadImage(path)
                    } else {
                        ToastUtils.show("照片保存失败")
                    }
                }
            } else {
                ToastUtils.show("拍照取消")
            }
        }

    // 启动图片预览的 ActivityResultLauncher
    private val imagePreviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 100) {
                // 用户在预览页面点击了删除
                deleteImage()
            }
        }

    override fun onCreated(savedInstanceState: Bundle?) {
        moodIndexValue = intent.getIntExtra(moodIndex, 0)
        // An empty or missing dateTime extra keeps the default from TimeUtils.
        todayTime = intent.getStringExtra(dateTime).takeIf { !it.isNullOrEmpty() }
            ?: todayTime

        // 检查是否是编辑模式
        editRecordId = intent.getLongExtra(EDIT_RECORD_ID, -1L).takeIf { it > 0 }
        isEditMode = editRecordId != null

        binding.tvNext.windowToken
        // 设置发送按钮进度
        binding.tvNext.withNormal().contentColor = android.graphics.Color.parseColor(getDiaryProgressColrs(index = moodIndexValue - 1))
        binding.tvNext.setup()
        // Both action buttons start hidden, and each mode below shows only its own.
        binding.rlnext.gone()
        binding.ivSend.gone()

        if (isEditMode) {
            // 编辑模式
            binding.topcontent.setBackgroundColor(Color.TRANSPARENT)
            binding.ivSend.visible()
            binding.rlnext.gone()
            binding.ivSend.setImageResource(R.mipmap.diary_mood_send)

            // 加载已有数据
            content = intent.getStringExtra(EDIT_CONTENT) ?: ""
            val picUrl = intent.getStringExtra(EDIT_PIC_URL) ?: ""
            aiTempletePath = intent.getStringExtra(EDIT_TEMPLATE_PIC) ?: ""
            isPrivate = intent.getBooleanExtra(EDIT_IS_PRIVATE, false)

            // 加载已有图片
            if (picUrl.isNotEmpty()) {
                // Remote URLs are loaded without a check; a local path is kept only when the file
                // still exists, otherwise the entry opens with no picture and selectedImagePath
                // stays null.
                if (picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
                    selectedImagePath = picUrl
                    loadImage(picUrl)
                } else {
                    val file = File(picUrl)
                    if (file.exists()) {
                        selectedImagePath = picUrl
                        loadImage(picUrl)
                    }
                }
            }
        } else {
            // 创建模式
            binding.topcontent.setBackgroundColor(getDiaryProgressColrs(index = moodIndexValue - 1).toColorWith50PercentAlpha())
            // 默认显示下一步按钮
            binding.ivSend.gone()
            binding.rlnext.visible()
        }

        // initViews reads isPrivate and content, so it must run after the edit extras are loaded
        // above.
        initViews()
        setupListeners()
        updateDateDisplay()
        initDescription()
    }

    private fun initDescription(){
        // The description view is changed only when the returned text is non-empty; otherwise the
        // layout text stays.
        viewModel.getDesctipTion(
            moodIndexValue,
            getDiaryMoodTitle(moodIndexValue)
        ) {
            if (!it.isNullOrEmpty()) {
                binding.tvDescription.text = it
            }
        }
    }

    private fun initViews() {
        // 设置心情图标和状态
        val moodResId = getDiaryMoodOne(moodIndexValue, true)
        binding.ivEmotion.setImageResource(moodResId)
        // The mood title is shown wrapped in double quotes.
        binding.tvMood.text = "\"" + getDiaryMoodTitle(moodIndexValue) + "\""

        // 设置日期
        updateDateDisplay()

        // 设置隐私开关初始状态
        binding.rbPrivate.isChecked = isPrivate

        // 编辑模式加载内容
        if (isEditMode) {
            binding.etContent.setText(content)
        }
    }

    private fun setupListeners() {
        // 隐私开关监听
        binding.rbPrivate.setOnCheckedChangeListener { _, isChecked ->
            isPrivate = isChecked
        }

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 添加图片按钮
        binding.flAddImage.setOnClickListener {
            showImagePickerDialog()
        }

        // 图片预览
        binding.ivImage.setOnClickListener {
            if (selectedImagePath != null) {
                showImagePreview(selectedImagePath!!)
            }
        }

        // An empty editor blocks every path. Edit mode sends at once. In create mode, the first
        // tap requests a template and shows the preview, and a tap while isSendState is true
        // sends.
        binding.ivSend.singleClickWithVibrate {
            val contentText = binding.etContent.text
            if (contentText.isEmpty()) {
                ToastUtils.show("填写一点内容")
                return@singleClickWithVibrate
            }
            // 编辑模式下直接调用 send 逻辑
            if (isEditMode) {
                send(aiTempletePath)
            }else if (isSendState){
                send(aiTempletePath)
            }else{
                // 创建模式下点击发送先显示 send 界面（预览）
                // The flag is set right away, before the template request returns.
                isSendState = true
                onSendClick()
            }
        }

        // Sets the flag and swaps the next button for the send button before the template request
        // returns, so the swap stays even if that request fails.
        binding.rlnext.singleClick{
            isSendState = true
            onSendClick()
            binding.ivSend.visible()
            binding.rlnext.gone()
        }
    }

    private fun updateDateDisplay() {
        // Starts from the current date and replaces it with todayTime only when parsing succeeds;
        // a null result or an exception keeps the current date.
        var calendar = Calendar.getInstance()
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(todayTime)
            if (date != null) {
                calendar.time = date
            }
        } catch (e: Exception) {
            // 解析失败使用当前日期
            calendar = Calendar.getInstance()
        }

        // Month and day without zero padding, then the weekday name and the year, using the device
        // locale for names.
        val monthDayFormat = SimpleDateFormat("M月d日", Locale.getDefault())
        binding.tvDate.text = monthDayFormat.format(calendar.time)

        val weekYearFormat = SimpleDateFormat("E，yyyy", Locale.getDefault())
        binding.tvWeek.text = weekYearFormat.format(calendar.time)
    }

    //================================ 图片相关逻辑 ================================//
    // 显示图片选择对话框
    private fun showImagePickerDialog() {
        StateBottomDialog(
            context = this,
            onTakePhoto = { takePhoto() },
            onSelectAlbum = { selectFromAlbum() }
        ).show()
    }
    // 调用系统相机拍照（使用 ActivityResultLauncher）
    private fun takePhoto() {
        // 先检查相机权限
        XXPermissions.with(this)
            .permission(PermissionLists.getCameraPermission())
            .interceptor(PermissionInterceptor(permissionName = "相机"))
            .request { _, deniedList ->
                if (deniedList.isNotEmpty()) {
                    // Without the camera permission, the method returns and nothing further
                    // happens.
                    return@request
                }

                // 权限已授予，继续拍照流程
                try {
                    // 确保缓存目录存在
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }

                    // 创建临时文件用于保存照片
                    val photoFile = File(cacheDir, "temp_photo_${System.currentTimeMillis()}.jpg")
                    photoFile.parentFile?.mkdirs()

                    // The camera callback reads this path back, so it has to be set before the
                    // camera is launched; the selected picture changes only after a successful shot.
                    pendingPhotoPath = photoFile.absolutePath

                    // The camera app writes into this content URI; the authority must match a
                    // FileProvider declared as the package name plus .fileprovider.
                    val photoUri = FileProvider.getUriForFile(
                        this,
                        "${packageName}.fileprovider",
                        photoFile
                    )

                    // 启动系统相机
                    takePictureLauncher.launch(photoUri)
                } catch (e: Exception) {
                    // Covers failures while creating the file or resolving the URI; the camera is
                    // not started then.
                    ToastUtils.show("拍照失败")
                }
            }
    }

    // 从相册选择
    private fun selectFromAlbum() {
        openPictureSelector()
    }

    private fun openPictureSelector() {
        // Only the read-images permission is requested; a denial returns without opening the
        // picker.
        XXPermissions.with(context)
            .permission(
                PermissionLists.getReadMediaImagesPermission()
            )
            .interceptor(
                PermissionInterceptor()
            )
            .request(object : OnPermissionCallback {

                override fun onResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    if (deniedList.isNotEmpty()) {
                        return
                    }

                    // 所有权限申请成功，打开图片选择器
                    context.openPictureSelector(
                        maxSelectNum = 1,
                        needCrop = false,
                        onResult = { selectedPaths ->
                            if (selectedPaths.isEmpty()) {
                                toast(R.string.image_selection_failed)
                                return@openPictureSelector
                            }

                            if (selectedPaths.size > 1) {
                                toast(R.string.only_one_image_can_be_selected)
                                return@openPictureSelector
                            }

                            // 标准化图片路径
                            val imagePath = selectedPaths[0]
                            val actualPath = normalizeImagePath(imagePath)

                            // 设置图片路径
                            selectedImagePath = actualPath

                            // 加载并显示图片
                            loadImage(actualPath)
                        }
                    )
                }
            })
    }

    /**
     * 标准化图片路径
     */
    private fun normalizeImagePath(imagePath: String): String = viewModel.normalizeImagePath(this, imagePath)

    // 加载图片
    private fun loadImage(imagePath: String) {
        // Shows the picture frame and hides the add button before loading, so both are swapped
        // even if the load throws.
        try {
            binding.flImage.visibility = View.VISIBLE
            binding.flAddImage.visibility = View.GONE

            ImageRequest.load(binding.ivImage, imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("加载图片失败")
        }
    }

    // 删除图片
    private fun deleteImage() {
        // Restores the empty-picture state; the file behind the old path is not touched.
        selectedImagePath = null
        binding.flImage.visibility = View.GONE
        binding.flAddImage.visibility = View.VISIBLE
        binding.ivImage.setImageDrawable(null)
    }

    // 显示图片预览（使用 ActivityResultLauncher，支持删除功能）
    private fun showImagePreview(imagePath: String) {
        // Previews opened from the writing screen always offer delete.
        startImagePreview(imagePath, isEditMode = true)
    }

    // 启动图片预览Activity
    private fun startImagePreview(imagePath: String?, isEditMode: Boolean) {
        val intent = Intent(this, ImagePreviewActivity::class.java).apply {
            // Keys that ImagePreviewActivity reads for the path and for showing its delete action.
            putExtra("extra_image_path", imagePath)
            putExtra("extra_show_delete", isEditMode)
        }
        imagePreviewLauncher.launch(intent)
    }

    private fun getAITemplete(results: (String?) -> Unit) {
        viewModel.getAITemplate(results)
    }

    /**
     * In create mode, shows loading while the template is fetched. A non-empty result is stored
     * and the preview opens; an empty one clears isSendState so the next tap asks again. In edit
     * mode, the preview opens at once.
     */
    private fun onSendClick(){
        // 编辑模式下直接进行下一步，不需要调用 AI 接口
        if (!isEditMode) {
            showLoading()
            getAITemplete {
                dismissLoading()
                if (!it.isNullOrEmpty()) {
                    aiTempletePath = it
                    // 展示发送界面
                    showSendUI()
                } else {
                    isSendState = false
                    ToastUtils.show("获取 AI 排版失败")
                }
            }
        } else {
            // 编辑模式下，直接展示发送界面
            showSendUI()
        }
    }
    /** 展示发送界面 */
    private fun showSendUI() {
        binding.topcontent.setBackgroundColor(Color.TRANSPARENT)
        // The trimmed text is copied here for the preview, and send reads the editor again at send
        // time.
        content = binding.etContent.text?.toString()?.trim() ?: ""

        //切换展示
        binding.clWrite.gone()
        binding.rlReulst.visible()

        val moodResId = getDiaryMoodOne(moodIndexValue, true)
        binding.ivMoodLarge.setImageResource(moodResId)
        binding.tvMoodTitle.text = "\"" + getDiaryMoodTitle(moodIndexValue) + "\""
        binding.tvMoodContent.text = content
        ImageRequest.load(binding.ivTempplete, aiTempletePath)

        // selectedImagePath can be null here when no picture was chosen.
        ImageRequest.load(binding.ivMoodMerge, selectedImagePath)

        // From the preview, the picture opens without the delete action, so a delete there cannot
        // happen.
        binding.ivMoodMerge.singleClick {
            startImagePreview(selectedImagePath, false)
        }
    }



    /** 发送日记 */
    private fun send(templte: String) {
        // A blank template makes the whole call a no-op with no message.
        if (templte.isNotEmpty()) {
            content = binding.etContent.text?.toString()?.trim() ?: ""
            // Privacy is re-read from the switch so the value sent matches the screen.
            isPrivate = binding.rbPrivate.isChecked

            // 验证内容
            if (content.isEmpty()) {
                ToastUtils.show("请先写一点内容吧")
                return
            }

            val imagePath = selectedImagePath
            if (!imagePath.isNullOrEmpty()) {
                // Loading stays up until the upload or the create/update callback dismisses it.
                showLoading()
                // 本地图片先上传，再创建/更新日记
                if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
                    // 检查文件是否存在
                    val file = File(imagePath)
                    if (!file.exists()) {
                        dismissLoading()
                        ToastUtils.show("图片文件不存在或已损坏，请重新选择")
                        return
                    }

                    // On success, tip carries the uploaded picture URL, which replaces the local
                    // path in the record.
                    viewModel.uploadImage(file) { success, tip ->
                        if (success && !tip.isNullOrEmpty()) {
                            // 上传成功，创建日记记录
                            if (isEditMode) {
                                updateDiaryRecord(tip, content, templte)
                            } else {
                                createDiaryRecord(tip, content, templte)
                            }
                        } else {
                            dismissLoading()
                            ToastUtils.show("图片上传失败，请稍后重试")
                        }
                    }
                    return
                }

                // 图片已经是URL，直接创建/更新日记
                if (isEditMode) {
                    updateDiaryRecord(imagePath, content, templte)
                } else {
                    createDiaryRecord(imagePath, content, templte)
                }
                return
            }

            // 没有图片，直接创建/更新日记
            showLoading()
            if (isEditMode) {
                updateDiaryRecord("", content, templte)
            } else {
                createDiaryRecord("", content, templte)
            }
            dismissLoading()
        }
    }

    // 创建日记记录（创建模式）
    private fun createDiaryRecord(picUrl: String, content: String, templte: String) {
        viewModel.createDiaryRecord(
            emotionId = moodIndexValue, picUrl = picUrl, content = content, isPrivate = isPrivate, date = todayTime, templatePic = templte
        ) { isSuccess: Boolean, error: String? ->
            dismissLoading()
            if (isSuccess) {
                // 发送通知
                DiaryHomeManager.getInstance().postNotify(true)
                startActivity(
                    Intent(this, DiaryResultActivity::class.java)
                        .putExtra("index", moodIndexValue)
                )
                finish()
            } else {
                ToastUtils.show(error ?: "")
            }
        }
    }

    // 更新日记记录（编辑模式）
    private fun updateDiaryRecord(picUrl: String, content: String, templte: String) {
        // Guards the non-null assertion below and clears the loading state shown by send.
        if (editRecordId == null) {
            dismissLoading()
            ToastUtils.show("无法获取日记ID")
            return
        }
        viewModel.updateDiaryRecord(
            id = editRecordId!!, emotionId = moodIndexValue, picUrl = picUrl, content = content, isPrivate = isPrivate, date = todayTime, templatePic = templte
        ) { isSuccess: Boolean, error: String? ->
            dismissLoading()
            if (isSuccess) {
                ToastUtils.show("更新成功")
                // The caller learns about the update from RESULT_UPDATED alone; no record data is
                // returned.
                setResult(RESULT_UPDATED)
                finish()
            } else {
                ToastUtils.show(error ?: "更新失败")
            }
        }
    }
}
