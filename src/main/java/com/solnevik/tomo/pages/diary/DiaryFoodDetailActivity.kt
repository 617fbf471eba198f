/*
 * Shows the diary records of one day, either the user's own or their matched partner's, and lets
 * the viewer switch between records, read and add comments, and delete or edit a record. onCreated
 * reads the date and owner flag from the intent. initData then loads the day's records, bindData
 * builds the mood icon row and the comment adapter, and changeSelectPosition fills the detail
 * views for the chosen record. The methods share record, currentIndex, currentRecordId and
 * commentsList: commenting, deleting and editing all act on the record that changeSelectPosition
 * last selected. Each network call runs on Dispatchers.IO inside lifecycleScope, and a thrown
 * error is turned into a failed response, so a single success check covers both paths.
 */
package com.solnevik.tomo.pages.diary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.utils.ToastUtils
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.Comment
import com.solnevik.tomo.bean.DiaryRecordItem
import com.solnevik.tomo.databinding.ActivityDiaryFoodDetailBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.fitStatusBar
import com.solnevik.tomo.ext.getDp2px
import com.solnevik.tomo.manager.DiaryHomeManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.diary.adapter.CommentAdapter
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodList
import com.solnevik.tomo.pages.diary.helper.getDiaryMoodTitle
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 心情详情页面
 */
class DiaryFoodDetailActivity : BaseFrameActivity<ActivityDiaryFoodDetailBinding>() {
    /**
     * Records of the displayed day in server order. Positions here match emotionIImages, moodViews
     * and currentIndex. initData and refreshComments replace the whole list.
     */
    private var record: List<DiaryRecordItem> = arrayListOf()

    /**
     * Drawable ids for the mood icons, built from the response's emotion id list;
     * changeSelectPosition reads the entry at the same index as the record.
     */
    private var emotionIImages: List<Int>? = null
    /**
     * Icon views in row order, which updateMoodUI dims or highlights; cleared whenever bindData
     * rebuilds the row.
     */
    private val moodViews = ArrayList<ImageView>()
    /**
     * Position of the selected record in record, also used by editDiary and refreshComments.
     */
    private var currentIndex = 0
    /**
     * Kept so that a second tap on ivSend, or the back key, can dismiss the menu that is already
     * open.
     */
    private var popupMenu: DiaryPopupMenu? = null
    /**
     * Id of the record on screen; it stays 0 until a record is selected, and while it is 0
     * showCommentInput and dleteDiaryAgain stop with a toast.
     */
    var currentRecordId: Long = 0
    /**
     * Backing list handed to CommentAdapter and refilled in place; updateCommentsHeight sizes the
     * list from its count.
     */
    private val commentsList = ArrayList<Comment>()
    /**
     * Assigned in bindData; changeSelectPosition and refreshComments use it, which works because
     * initData always calls bindData before selecting.
     */
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Date sent to diaryRecord and parsed as yyyy-MM-dd by updateDateDisplay; defaults to today
     * and is replaced by EXTRA_DATE when that extra is non-empty.
     */
    var todayTime: String = TimeUtils.getTodayTime()
    /**
     * True shows the user's own records and the menu button, false shows the partner's; onCreated
     * overwrites it with the intent value, which is false when the extra is absent.
     */
    var isSelf: Boolean = true

    /**
     * Intent extra keys read in onCreated and initViews.
     */
    companion object {
        const val EXTRA_MOOD_INDEX = "extra_mood_index"
        const val EXTRA_DATE = "extra_date"
        const val EXTRA_ISSELF = "extra_ISSELF"

    }


    /**
     * Order matters: todayTime and isSelf must be set before updateDateDisplay and initData read
     * them, and the listeners are attached before any data arrives.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        fitStatusBar()

        val date = intent.getStringExtra(EXTRA_DATE)
        isSelf = intent.getBooleanExtra(EXTRA_ISSELF, false)
        if (!date.isNullOrEmpty()) todayTime = date

        initViews()
        setupListeners()
        setupKeyboardListener()
        updateDateDisplay()
        initData()
    }

    /**
     * Picks the owner id, loads that owner's records for todayTime, and rebuilds the page around
     * the first one. An empty list or a failed call closes the activity, so deleting the last
     * record of the day leaves the page.
     */
    private fun initData() {
        // For a partner view with no match info the id becomes 0, which the check below rejects
        // with a toast.
        var userId = if (isSelf) {
            CacheUtils.getUser().userId
        } else {
            CacheUtils.getUser().matchInfo?.otherUser?.userId ?: 0L
        }

        // Only the owner gets the menu button; INVISIBLE rather than GONE keeps its space in the
        // layout.
        binding.ivSend.visibility = if (isSelf) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        if (userId <= 0) {
            ToastUtils.show("用户信息异常")
            return
        }

        // A logged-in user is required even when viewing the partner's records.
        if (CacheUtils.getUser().userId<=0)return

        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecord(userId, todayTime)
                }.apply {
                    // The server message is toasted only when HttpExceptionHandler did not already
                    // handle the response and the message is non-empty.
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this)) {
                        msg?.takeIf { it.isNotEmpty() }?.toast()
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    R.string.tips_net_err.toast()
                }
                // Turns the throwable into a failed response, so the check below treats network
                // errors the same way as server errors.
                ApiException.build(t).toResponse()
            }

            if (response.isSuccess && response.data != null) {
                val records = response.data?.records
                if (!records.isNullOrEmpty()) {
                    binding.rlReulst.visible()
                    this@DiaryFoodDetailActivity.record = records
                    // Every load resets the selection to the first record, including reloads after
                    // a delete or an edit.
                    currentIndex = 0
                    emotionIImages = getDiaryMoodList(isSelf,
                        response.data?.getEmotionIdList()?.toMutableList()
                    )

                    // bindData has to run first because it creates commentAdapter, which
                    // changeSelectPosition fills.
                    bindData()
                    changeSelectPosition(0)
                } else {
                    // A successful response with no records for the day closes the page.
                    finish()
                }



            } else {

                finish()
            }
        }

    }

    /**
     * Fills the detail area for the record at select. select must be a valid index into both
     * record and emotionIImages.
     */
    fun changeSelectPosition(select: Int) {
        val record = record[select]

        // Stored so that commenting, deleting and refreshing target the record now on screen.
        currentRecordId = record.id.toLong()
        binding.ivMoodLarge.setImageResource(emotionIImages?.get(select)!!)
        binding.tvMoodContent.text = record.content

        // 更新标题
        binding.tvMoodTitle.text =
            "\"${getDiaryMoodTitle(record.emotionId)}\""
        ImageRequest.load(binding.ivTempplete, record.templatePic)

        ImageRequest.load(binding.ivMoodMerge, record.pic)

        // The URL is captured at selection time, so the listener, which is replaced on each call,
        // previews this record's picture.
        val redirectUrl = record.pic
        binding.ivMoodMerge.singleClick {
            val intent = Intent(this@DiaryFoodDetailActivity, ImagePreviewActivity::class.java)
            intent.putExtra("extra_image_path", redirectUrl)
            startActivity(intent)
        }


        // 更新评论区域显示
        val comments = record.comments

        // A non-empty list shows its count on tvCommentMe and copies the comments into
        // commentsList for the adapter; an empty or null list shows the empty hint instead.
        if (!comments.isNullOrEmpty()) {
            binding.tvCommentMe.text = comments.size.toString()
            binding.layoutComments.visible()
            binding.tvCommentEmpety.gone()
            commentsList.clear()
            commentsList.addAll(comments)
            commentAdapter.submitList(commentsList)
            // 延迟一下再计算高度，确保 RecyclerView 已经布局完成
            binding.rvComments.postDelayed({
                updateCommentsHeight()
            }, 50)
        } else {
            binding.layoutComments.gone()
            binding.tvCommentEmpety.visible()
        }
    }


    /**
     * Rebuilds the mood row from emotionIImages. Each icon sits in a 33dp square container, with a
     * 16dp left margin on every container after the first. For example, three icons take 3×33 +
     * 2×16 = 131dp. A private record also gets a 16dp lock badge at the bottom end of its
     * container.
     */
    fun bindData() {
        val moodSize = 33.getDp2px()
        val spacing = 16.getDp2px()
        val emptyMoodSize = 16.getDp2px()

        // Clearing both the list and the views prevents duplicate icons when the data is reloaded.
        moodViews.clear()
        binding.llMoodGroup.removeAllViews()

        // Clicks are attached to the containers while alpha changes go to the inner images, so
        // both are collected.
        val moodContainers = mutableListOf<FrameLayout>()

        emotionIImages?.forEachIndexed { index, imageResId ->
            val container = FrameLayout(this).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.MarginLayoutParams(moodSize, moodSize).apply {
                    if (index > 0) {
                        leftMargin = spacing
                    }
                }
            }

            val moodImage = ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(moodSize, moodSize).apply {
                    gravity = Gravity.CENTER
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(imageResId)
            }
            container.addView(moodImage)

            // Checked against record.size because the icon list comes from a different field of
            // the response than the records.
            if (index < record.size && record[index].isPrivate) {
                val lockImage = ImageView(this).apply {
                    layoutParams = FrameLayout.LayoutParams(emptyMoodSize, emptyMoodSize).apply {
                        gravity = Gravity.BOTTOM or Gravity.END
                        marginEnd = 0
                        bottomMargin = 0
                    }
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.mipmap.dia_tag_btn)
                }
                container.addView(lockImage)
            }

            binding.llMoodGroup.addView(container)
            moodViews.add(moodImage)
            moodContainers.add(container)
        }

        // 初始化评论适配器
        commentAdapter = CommentAdapter(
            commentsList,
            {
                showCommentInput()
            },
            { comment ->
                showDeleteCommentDialog(comment)
            }
        )
        binding.rvComments.apply {
            layoutManager = LinearLayoutManager(this@DiaryFoodDetailActivity)
            adapter = commentAdapter
        }

        // At this point commentsList still holds the previous contents; changeSelectPosition
        // recomputes the height after refilling it.
        updateCommentsHeight()

        // Tapping the icon that is already selected does nothing. Any other icon moves the
        // selection, updates the alpha and refills the detail views.
        moodContainers.forEachIndexed { index, container ->
            container.singleClick {
                if (index != currentIndex) {
                    currentIndex = index
                    updateMoodUI(true)

                    //更新选中的数据
                    changeSelectPosition(currentIndex)
                }
            }
        }

        // First alpha pass for the new row, using the currentIndex set by initData.
        updateMoodUI(false)
    }

    /**
     * Sends the comment text with the record id. The list is reloaded only when the server reports
     * data == true; a failure shows only the error toasts.
     */
    private fun addComments(id: Long, value: String) {
        lifecycleScope.launch {

            val map = mutableMapOf<String, Any>()
            map["recordId"] = id
            map["content"] = value

            val response = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryCommentCreate(map)
                }.apply {
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this)) {
                        msg?.takeIf { it.isNotEmpty() }?.toast()
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    R.string.tips_net_err.toast()
                }
                ApiException.build(t).toResponse()
            }

            if (response.isSuccess) {

                if (response.data == true) {
                    refreshComments()
                }

            }
        }
    }

    /**
     * Reloads the whole day with the same owner rule as initData, replaces record, and redraws the
     * comments of the record at currentIndex. The mood row and detail views are left as they are,
     * and errors go to the handlers without an extra message toast.
     */
    private fun refreshComments() {
        var userId =
            if (CacheUtils.getUser().userId <= 0 || currentRecordId <= 0) return else if (isSelf) {
                CacheUtils.getUser().userId
            } else {
                CacheUtils.getUser().matchInfo?.otherUser?.userId ?: 0L
            }

        lifecycleScope.launch {
            // 刷新评论时不弹出错误提示
            val response = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecord(userId, todayTime)
                }.apply {
                    if (!isSuccess) {
                        HttpExceptionHandler.apiHandle(this)
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                HttpExceptionHandler.throwableHandle(t)
                ApiException.build(t).toResponse()
            }

            if (response.isSuccess && response.data != null) {
                // record is replaced so that later switches and edits see the new comment data.
                response.data?.records?.let { this@DiaryFoodDetailActivity.record = it }
                // currentIndex selects the same position that is highlighted on screen.
                val record = response.data?.records?.get(currentIndex)
                record?.let {

                    val comments = record.comments
                    // 更新评论区域显示
                    if (!comments.isNullOrEmpty()) {
                        binding.tvCommentMe.text = comments.size.toString()
                        binding.layoutComments.visible()
                        binding.tvCommentEmpety.gone()

                        commentsList.clear()
                        commentsList.addAll(comments)
                        commentAdapter.submitList(commentsList)
                        // 延迟一下再计算高度，确保 RecyclerView 已经布局完成
                        binding.rvComments.postDelayed({
                            updateCommentsHeight()
                        }, 50)
                    } else {
                        binding.layoutComments.gone()
                        binding.tvCommentEmpety.visible()
                    }

                }
            }
        }
    }

    /**
     * Reads the starting index, clamped to 0..6; initData sets it back to 0 once records arrive.
     */
    private fun initViews() {
        currentIndex = intent.getIntExtra(EXTRA_MOOD_INDEX, 0).coerceIn(0, 6)
    }

    private fun setupListeners() {
        binding.ivBack.singleClick { finish() }

        binding.ivSend.singleClick {
            showPopupMenu()
        }

        // 点击"去评论"或空评论区域
        binding.tvCommentMe.singleClick {
            showCommentInput()
        }

        binding.tvCommentEmpety.singleClick {
            showCommentInput()
        }

        // 发送评论
        binding.tvSendComment.singleClick {
            sendComment()
        }

        // 输入框回车发送
        binding.etCommentInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment()
                true
            } else {
                false
            }
        }

        // 点击根布局收起评论输入面板
        binding.root.setOnClickListener {
            hideCommentInput()
        }

        // 点击评论输入面板不收起
        binding.layoutCommentInput.setOnClickListener {
            // 空实现，阻止事件传播
        }
    }

    /**
     * 显示或隐藏弹窗菜单
     */
    private fun showPopupMenu() {
        // Acts as a toggle: if the menu is open, the tap only closes it.
        popupMenu?.let {
            if (it.isShowing()) {
                it.dismiss()
                return
            }
        }

        // A new menu is built each time, with its first callback deleting and its second editing
        // the current record.
        popupMenu = DiaryPopupMenu(
            this,
            { deleteDiary() },
            { editDiary() }
        )
        popupMenu?.show(binding.ivSend)
    }


    /**
     * Asks for confirmation first; only the positive button goes on to dleteDiaryAgain.
     */
    private fun deleteDiary() {
        ConfirmDialog(context)
            .setContent("确定删除这篇心情吗")
            .setNegative(R.string.think_again)
            .setPositive {
                it.setTextColor(Color.parseColor("#EA5757"))
                it.setBackgroundColor(Color.parseColor("#FFE1D0"))

            }
            .setNegative {
                it.setTextColor(Color.parseColor("#FFFFFF"))
                it.setBackgroundColor(Color.parseColor("#3A4127"))
            }
            .setPositive(R.string.delete)
            .setOnPositiveClickListener {
                dleteDiaryAgain()
            }
            .show()

    }

    /**
     * Deletes the record in currentRecordId. On data == true it notifies DiaryHomeManager with
     * true and reloads through initData, which closes the page if no records remain for the day.
     */
    fun dleteDiaryAgain() {
        if (currentRecordId <= 0) {
            ToastUtils.show("无法获取日记ID")
            return
        }

        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecordDelete(currentRecordId)
                }.apply {
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this)) {
                        msg?.takeIf { it.isNotEmpty() }?.toast()
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    R.string.tips_net_err.toast()
                }
                ApiException.build(t).toResponse()
            }

            if (response.isSuccess && response.data == true) {
                DiaryHomeManager.getInstance().postNotify(true)

                ToastUtils.show("删除成功")
                initData()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Result code 200 triggers a full
     * reload.
     */
    private val editDiaryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                // 编辑成功，刷新数据
                refreshData()
            }
        }

    /**
     * Sends the selected record's fields to DiaryAddActivity. Null text fields become empty
     * strings, and a missing record date falls back to todayTime.
     */
    private fun editDiary() {
        if (record.isNotEmpty() && currentIndex < record.size) {
            val currentRecord = record[currentIndex]
            val intent = Intent(this, DiaryAddActivity::class.java).apply {
                putExtra("edit_record_id", currentRecord.id.toLong())
                putExtra("moodIndex", currentRecord.emotionId)
                putExtra("edit_content", currentRecord.content ?: "")
                putExtra("edit_pic_url", currentRecord.pic ?: "")
                putExtra("edit_template_pic", currentRecord.templatePic ?: "")
                putExtra("edit_is_private", currentRecord.isPrivate)
                putExtra("dateTime", currentRecord.date ?: todayTime)
            }
            editDiaryLauncher.launch(intent)
        } else {
            ToastUtils.show("无法获取日记信息")
        }
    }

    /**
     * Full reload, so after an edit the selection returns to the first record.
     */
    private fun refreshData() {
        initData()

    }


    /**
     * 设置键盘监听
     */
    private fun setupKeyboardListener() {
        // On each insets change, lifts the comment panel by the IME bottom inset while the panel
        // is visible. For example, an 800 px keyboard gives translationY -800. Otherwise the panel
        // returns to 0. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val isKeyboardVisible = binding.layoutCommentInput.isVisible && imeInsets.bottom > 0

            if (isKeyboardVisible) {
                // 键盘显示时，根据键盘高度调整位置
                binding.layoutCommentInput.translationY = -imeInsets.bottom.toFloat()
            } else {
                // 键盘隐藏时，评论面板回到底部
                binding.layoutCommentInput.translationY = 0f
            }

            insets
        }
    }


    /**
     * The selected icon is fully opaque and every other icon is drawn at half alpha.
     */
    private fun updateMoodUI(animate: Boolean) {
        moodViews.forEachIndexed { index, imageView ->
            if (index == currentIndex) {
                imageView.alpha = 1f
            } else {
                imageView.alpha = 0.5f
            }
        }
    }

    /**
     * 显示评论输入面板
     */
    private fun showCommentInput() {
        // Comments attach to a record, so the panel opens only after one has been selected.
        if (currentRecordId <= 0) {

            ToastUtils.show("无法获取日记ID")
            return
        }

        binding.layoutCommentInput.isVisible = true
        binding.etCommentInput.requestFocus()

        // 自动弹出键盘
        binding.etCommentInput.post {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                binding.etCommentInput,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * 隐藏评论输入面板
     */
    private fun hideCommentInput() {
        // Clearing the text means the panel always opens empty, whether it was closed by back, by
        // a background tap or by sending.
        binding.layoutCommentInput.isVisible = false
        binding.etCommentInput.setText("")
        binding.etCommentInput.clearFocus()

        // 隐藏键盘
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etCommentInput.windowToken, 0)
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // The text is trimmed, so whitespace-only input does nothing and the panel stays open.
        val text = binding.etCommentInput.text?.toString()?.trim() ?: ""

        if (text.isNotEmpty()) {
            addComments(currentRecordId, text)


            // The panel closes as soon as the request starts, without waiting for the result.
            hideCommentInput()
        }
    }

    /**
     * 显示删除评论确认弹窗
     */
    private fun showDeleteCommentDialog(comment: Comment) {
        ConfirmDialog(this)
            .setContent("确定删除这条评论吗？")
            .setNegative("再等等")
            .setPositive {
                it.setTextColor(Color.parseColor("#EA5757"))
                it.setBackgroundColor(Color.parseColor("#FFE1D0"))
            }
            .setNegative {
                it.setTextColor(Color.parseColor("#FFFFFF"))
                it.setBackgroundColor(Color.parseColor("#3A4127"))
            }
            .setPositive("删除")
            .setOnPositiveClickListener {
                // The comment id is passed as Long to match deleteComment.
                deleteComment(comment.id.toLong())

            }
            .show()
    }

    /**
     * 删除评论
     */
    private fun deleteComment(commentId: Long) {
        // Deletes one comment and refreshes the current record's comments on success. Any other
        // outcome also shows the fixed failure toast, even after a handler toast above.
        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.commentDelete(commentId)
                }.apply {
                    if (!isSuccess && !HttpExceptionHandler.apiHandle(this)) {
                        msg?.takeIf { it.isNotEmpty() }?.toast()
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    R.string.tips_net_err.toast()
                }
                ApiException.build(t).toResponse()
            }

            if (response.isSuccess && response.data == true) {
                ToastUtils.show("删除成功")
                // 删除成功后刷新评论列表
                refreshComments()
            } else {
                ToastUtils.show("删除失败")
            }
        }
    }


    /**
     * The count is read now and applied after a post. With 0 comments nothing changes, with 1 to 4
     * the list wraps its content, and with 5 or more, for example 7, the height is fixed at 111dp
     * after a further 100 ms.
     */
    private fun updateCommentsHeight() {
        val commentCount = commentsList.size
        binding.rvComments.post {
            when {
                commentCount == 0 -> {
                }

                commentCount < 5 -> {
                    // 少于 5 条，高度自适应（wrap_content）
                    val layoutParams = binding.rvComments.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.rvComments.layoutParams = layoutParams
                }

                else -> {
                    // 大于等于 5 条，固定为 111dp
                    binding.rvComments.postDelayed({
                        val layoutParams = binding.rvComments.layoutParams
                        layoutParams.height = 111.getDp2px()
                        binding.rvComments.layoutParams = layoutParams
                    }, 100)

                }
            }
        }
    }


    /**
     * 更新日期显示
     */
    private fun updateDateDisplay() {
        // Formats todayTime, parsed as yyyy-MM-dd, into a year-month-day label with the weekday. A
        // parse failure is caught and leaves the label unchanged.
        try {
            val daySDF = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateObj = daySDF.parse(todayTime)
            if (dateObj != null) {
                val calendar = Calendar.getInstance()
                calendar.time = dateObj

                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so 1 is added for display.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // 获取星期几（1=周日，2=周一，...，7=周六）
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                val weekDay = when (dayOfWeek) {
                    Calendar.SUNDAY -> "周日"
                    Calendar.MONDAY -> "周一"
                    Calendar.TUESDAY -> "周二"
                    Calendar.WEDNESDAY -> "周三"
                    Calendar.THURSDAY -> "周四"
                    Calendar.FRIDAY -> "周五"
                    Calendar.SATURDAY -> "周六"
                    else -> ""
                }

                binding.tvDateDisplay.text = "${year}年${month}月${day}日 ${weekDay}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back closes the popup menu first, then the comment panel, and only after both are closed
     * leaves the page.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 如果弹窗显示，先关闭弹窗
        if (popupMenu?.isShowing() == true) {
            popupMenu?.dismiss()
            return
        }
        // 如果评论输入面板显示，先关闭
        if (binding.layoutCommentInput.isVisible) {
            hideCommentInput()
            return
        }
        super.onBackPressed()
    }

}
