/*
 * Shows one diary record by id. onCreated reads the id and an ownership flag from the launching
 * intent and asks the view model to load the record. Each time the view model's record LiveData
 * emits, bindRecord fills the image, text, date title and mood views. The title-bar menu, shown
 * only for the viewer's own records, leads to delete (after a confirm dialog) or edit. Opening the
 * editor queues a reload in pendingAction, which the next onResume runs once, so the shown record
 * is refreshed when the editor returns.
 */
package com.solnevik.tomo.pages.diaryV2

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.DiaryRecord
import com.solnevik.tomo.databinding.ActivityDiaryRecordBinding
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.ConfirmDialog
import com.solnevik.tomo.pages.scene.diary.DiarySceneActivity
import com.solnevik.tomo.utils.TimeUtils
import java.util.Date
import kotlinx.coroutines.launch
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.pages.diary.DiaryPopupMenu as DiaryMorePopup
import com.mc.fastkit.ext.app

class DiaryRecordActivity : BaseFrameActivity<ActivityDiaryRecordBinding>() {
    private val viewModel: DiaryRecordViewModel by viewModels()
    private var moreMenu: DiaryMorePopup? = null
    private var pendingAction: (() -> Unit)? = null
    private var isSelf = true

    companion object {
        /**
         * NO_VALUE is also the fallback when the id extra is missing; onCreated treats it like any
         * other non-positive id.
         */
        const val NO_VALUE = 0

        const val TAG = "DiaryRecordActivity"
        const val EXTRA_ID = "id"
        const val EXTRA_IS_SELF = "isSelf"
        /**
         * Does nothing when context is null. isSelf defaults to true, which leaves the title-bar
         * menu visible.
         */
        fun start(
            context: Context?,
            id: Int,
            isSelf: Boolean = true
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, DiaryRecordActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_IS_SELF, isSelf)
            context.startActivity(intent)
        }
    }

    override fun observeData() {
        // The record must be non-null whenever it is emitted, because the !! assertion throws on
        // null.
        viewModel.record.observe(this) { record ->
            bindRecord(record!!)
        }
    }

    private var recordId: Int = NO_VALUE

    override fun onCreated(savedInstanceState: Bundle?) {
        recordId = intent.getIntExtra(EXTRA_ID, NO_VALUE)
        isSelf = intent.getBooleanExtra(EXTRA_IS_SELF, true)
        // A missing extra yields NO_VALUE (0), so it closes the screen here along with any
        // negative id, before loading or title-bar setup.
        if (recordId <= 0) {
            LogUtils.d2(TAG, "recordId is invalid")
            finish()
            return
        }
        lifecycleScope.launch {
            viewModel.loadDateData(recordId)
        }
        initTitleBar()
    }

    /**
     * The reload is deferred rather than run now, because the record may be changed in the editor
     * that is about to open.
     */
    private fun scheduleResumeRefresh() {
        pendingAction = {
            launchResumeRefresh()
        }
    }

    private fun launchResumeRefresh() {
        lifecycleScope.launch {
            viewModel.loadDateData(recordId)
        }
    }

    /**
     * The positive button calls deleteDiaryRecord. After show(), the dialog's binding is used to
     * recolor the negative button's text.
     */
    private fun showDeleteConfirm() {
        (ConfirmDialog(context)
            .setContent(app.getString(R.string.diary_delete_record_content))
            .setTitle(app.getString(R.string.diary_delete_record_title))
            .setGravity(Gravity.CENTER)
            .setPositive(app.getString(R.string.diary_delete_record_btn_confirm))
            .setNegative(app.getString(R.string.diary_delete_record_btn_cancel))
            .setOnPositiveClickListener { deleteDiaryRecord() }
            .show() as ConfirmDialog)
            .binding
            .tvNegative.withNormal().also { it.contentColor = getColor(R.color.color_ED8350) }.setup()
    }

    private fun deleteDiaryRecord() {
        // Works on the record already loaded; if nothing has been emitted yet, a toast is shown
        // and no delete is attempted.
        val currentRecord = viewModel.record.value
        if (currentRecord == null) {
            toast(app.getString(R.string.diary_record_id_empty))
            return
        }

        lifecycleScope.launch {
            viewModel.deleteRecord(currentRecord.id) { success ->
                if (success) {
                    toast(app.getString(R.string.diary_record_delete_success))
                    finish()
                }
            }
        }
    }

    /**
     * 打开编辑
     */
    private fun openEditDiary() {
        val currentRecord = viewModel.record.value
        if (currentRecord == null) {
            toast(app.getString(R.string.diary_record_info_empty))
            return
        }
        // On RESULT_OK, isFirst takes precedence over isToday. These open DiarySceneActivity with
        // 1 or 2 from the dialog action, and any other result shows a dialog with false and an
        // empty action.
        DiaryAddV2Activity.start(this, currentRecord) { result ->
            if (result.resultCode == RESULT_OK) {
                val isFirst = result.data?.getBooleanExtra("isFirst", false) ?: false
                val isToday = result.data?.getBooleanExtra("isToday", false) ?: false
                if (isFirst) {
                    LogUtils.d2(TAG, "onComplete")
                    SaveDiaryDialog(this@DiaryRecordActivity, true) {
                        DiarySceneActivity.start(this@DiaryRecordActivity, 1)
                    }.show()
                } else if (isToday) {
                    SaveDiaryDialog(this@DiaryRecordActivity, true) {
                        DiarySceneActivity.start(this@DiaryRecordActivity, 2)
                    }.show()
                } else {
                    SaveDiaryDialog(this@DiaryRecordActivity, false) { }.show()
                }
            }
        }
        // Queued right after launching the editor, so the onResume that follows the editor's
        // return reloads the record.
        scheduleResumeRefresh()
    }


    override fun onDestroy() {
        // Dismissing the popup here keeps it from outliving the activity window.
        moreMenu?.dismiss()
        moreMenu = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clearing after invoking means one scheduled reload runs on one resume, not on every
        // later resume.
        pendingAction?.invoke()
        pendingAction = null
    }

    private fun bindRecord(record: DiaryRecord) {
        binding.ivImg.loadImage(record.pic)
        binding.tvContent.text = record.content
        binding.titleBar.tvTitle.text =
            TimeUtils.getDateString(Date(record.date * 1000))
        // If no option matches mood_id, the mood icon, name and color views keep whatever they
        // showed before.
        val moodOption = BitmapDrawUtils.moodOptions().find { it.id == record.mood_id }
        moodOption?.let {
            // The icon variant comes from CoinManager and depends on whether the record belongs to
            // the viewer.
            val type = if (isSelf) CoinManager.instance.useSelfAltIcon() else CoinManager.instance.useOtherAltIcon()
            binding.icon.setImageResource(moodOption.getIconRes(type))
            binding.tvMoodName.text = moodOption.name
            binding.ivSelectFlag.visibility = View.INVISIBLE
            binding.ivColorFlag.setColorFilter(it.color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun toggleMoreMenu() {
        // A tap while the popup is showing only closes it. Otherwise a new popup is built each
        // time, wired to delete and edit.
        if (moreMenu?.isShowing() == true) {
            moreMenu?.dismiss()
            return
        }
        moreMenu = DiaryMorePopup(
            this,
            { showDeleteConfirm() },
            { openEditDiary() },
        )
        moreMenu?.show(binding.titleBar.ivRight)
    }

    private fun initTitleBar() {
        binding.titleBar.setupTitleBar(
            "",
            rightIcon = R.mipmap.iv_title_more,
            onLeftClick = { finish() },
            onRightClick = { toggleMoreMenu() })
        // INVISIBLE hides the menu button for other users' records but keeps its space in the
        // title layout.
        binding.titleBar.ivRight.visibility = if (isSelf) View.VISIBLE else View.INVISIBLE
    }
}
