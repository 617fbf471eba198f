/*
 * Screen for creating a diary entry or showing an existing one. The user picks a mood from a
 * three-column grid, types text, attaches a picture, changes the date and submits. Intent extras
 * decide how it starts: a DiaryRecord goes to `viewModel.editRecord` and a time string goes to
 * `startNewRecord`. The screen reacts to `DiaryAddV2ViewModel` LiveData: `recordLiveData` redraws
 * the mood section, text, picture and date, and `modeLiveData` toggles editing. After a successful
 * submit, `createResultLiveData` shows a stamp and returns `EXTRA_IS_FIRST`/`EXTRA_IS_TODAY` to
 * the caller.
 */
package com.solnevik.tomo.pages.diaryV2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.haibin.calendarview.Calendar
import com.mc.fastkit.ui.BaseActivity
import com.mc.fastkit.widget.ImageRequest as ImageLoader
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.DiaryRecord
import com.solnevik.tomo.databinding.ActivityDiaryAddV2Binding
import com.mc.fastkit.widget.ImageRequest.load as loadImage
import com.solnevik.tomo.ext.setupTitleBar
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.common.CalendarPickerDialog
import com.solnevik.tomo.utils.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.app

class DiaryAddV2Activity : BaseFrameActivity<ActivityDiaryAddV2Binding>() {
    val viewModel by viewModels<DiaryAddV2ViewModel>()
    /**
     * Read once when the activity is constructed, so later nickname changes are not reflected; it
     * falls back to an empty string when no user value is loaded.
     */
    private val userNickname = CoinManager.instance.userLiveData.value?.nickname ?: ""
    val adapter by lazy {
        CommonAdapter()
            .register(MoodOptionBinder::class.java)
    }

    /**
     * The picked picture goes straight to the view model, and the screen redraws from its
     * LiveData.
     */
    private val picPicker = PicPicker(this) {
        viewModel.setPic(it)
    }

    /**
     * Once a result is set, `onResume` closes the screen if it is ever resumed.
     */
    private var resultSet = false
    /**
     * True only between a successful submit callback and the next `createResultLiveData` emission,
     * so a create result without a fresh submit shows no stamp.
     */
    private var submitted = false


    private fun initView() {
        intent?.extras?.let {
            // Android 13 and later use the typed `getParcelable`; older versions use the untyped
            // overload.
            val record: DiaryRecord? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_RECORD, DiaryRecord::class.java)
            } else {
                it.getParcelable(EXTRA_RECORD)
            }
            val time = it.getString(EXTRA_TIME)
            // If both extras are present, `editRecord` runs first and then `startNewRecord`.
            record?.let { record ->
                viewModel.editRecord(record)
            }
            time?.let {
                viewModel.startNewRecord(it)
            }
        }

        binding.ivAddPic.setOnClickListener {
            // Picking a picture is allowed only while `isModeSet()` is true.
            if (viewModel.isModeSet()) {
                picPicker.pick()
            }
        }
        binding.ivPicDelete.setOnClickListener {
            viewModel.setPic()
        }
        // Tapping the mood column opens the date picker, not a mood chooser.
        binding.colMood.setOnClickListener {
            showDatePicker()
        }
        binding.mrComplete.setOnClickListener {
            // Loading is dismissed in the callback whether or not the submit succeeded.
            showLoading(false, false)
            viewModel.submit(binding.input.text.toString()) { success, _ ->
                dismissLoading()
                if (success) {
                    submitted = true
                }
            }
        }
        viewModel.createResultLiveData.observe(this) {
            if (it != null && submitted) {
                submitted = false
                binding.stamp.visibility = View.VISIBLE
                binding.stamp.setName(userNickname)
                binding.stamp.rotateTo(-20)
                binding.mrComplete.visibility = View.INVISIBLE
                // The 500 ms delay keeps the stamp visible before the screen finishes.
                lifecycleScope.launch {
                    delay(500)
                    setResultAndFinish(it.isFirst, it.isToday)
                }
            }
        }
        viewModel.modeLiveData.observe(this) {
            // Mode 2 makes the entry read-only and shows the stamp; any mode other than 1, 2 or 3
            // leaves the views untouched.
            when (it) {
                1 -> {
                    binding.input.isEnabled = true
                    binding.ivAddPic.loadImage(R.drawable.iv_mood_pic_add)
                }

                2 -> {
                    binding.input.isEnabled = false
                    binding.mrComplete.visibility = View.INVISIBLE
                    binding.stamp.visibility = View.VISIBLE
                }

                3 -> {
                    binding.input.isEnabled = true
                }
            }
        }
        binding.tvCardTitle.text = app.getString(R.string.diray_mood_card_title, userNickname)
    }

    fun initIcons() {
        binding.recyclerIcons.adapter = adapter
        viewModel.moodsLiveData.observe(this) {
            // The whole mood list is replaced and fully redrawn on each emission.
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
        adapter.setOnItemClickListener { data, _ ->
            if (viewModel.isModeSet()) {
                viewModel.selectMood(data as MoodOption)
            }

        }
        binding.recyclerIcons.layoutManager = GridLayoutManager(this, 3)
        viewModel.loadMoods(true)
    }

    override fun onResume() {
        super.onResume()
        if (resultSet) {
            finish()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initIcons()
        observeRecord()
        initTitleBar()
        initView()
    }

    fun observeRecord() {
        viewModel.recordLiveData.observe(this) {
            // A `mood_id` of 0 hides the mood section. The first time the section appears, the
            // scroll to the bottom is posted so it runs after layout has measured the new content.
            if (it.mood_id == 0) {
                binding.colMoodContent.visibility = View.GONE
            } else {
                if (binding.colMoodContent.visibility != View.VISIBLE) {
                    binding.colMoodContent.visibility = View.VISIBLE
                    binding.colMoodContent.post {
                        binding.scrollView.smoothScrollTo(
                            0,
                            binding.scrollView.height,
                            500
                        )
                    }

                }
                viewModel.updateMoodSelection(it.mood_id)
            }
            // Text is copied in only while the input is empty, so later record emissions never
            // overwrite what the user typed.
            if (!it.content.isNullOrEmpty() && binding.input.text.isEmpty()) {
                binding.input.setText(it.content)
            }
            // The picture is shown with 18 dp rounded corners. The delete button appears only when
            // editing is allowed.
            if (!it.pic.isNullOrEmpty()) {
                with(ImageLoader) {
                    binding.ivAddPic.loadCorner(it.pic, dp2pxi(18))
                }
                if (viewModel.isModeSet()) {
                    binding.ivPicDelete.visibility = View.VISIBLE
                }
            } else {
                if (viewModel.isModeSet()) {
                    with(ImageLoader) {
                        binding.ivAddPic.loadCorner(R.drawable.iv_mood_pic_add, dp2pxi(18))
                    }
                    binding.ivPicDelete.visibility = View.INVISIBLE
                }
            }
            //展示日期
            val core = it.date * 1000L
            // `date` is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000. The `!!` throws if no Calendar is returned.
            showDate(Calendar.geCalendarByTimeStamp(core)!!)
        }

    }

    fun initTitleBar() {
        binding.titleBar.setupTitleBar("") {
            finish()
        }
    }

    fun setResultAndFinish(isFirst: Boolean, isToday: Boolean) {
        resultSet = true
        val intent = Intent()
        intent.putExtra(EXTRA_IS_FIRST, isFirst)
        intent.putExtra(EXTRA_IS_TODAY, isToday)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun showDatePicker() {
        viewModel.recordLiveData.value?.apply {
            // Uses the same seconds-to-milliseconds conversion. The chosen date's milliseconds are
            // divided back to seconds, dropping any sub-second part.
            val core = this.date * 1000L
            CalendarPickerDialog().show(
                context,
                Calendar.geCalendarByTimeStamp(core).sysCalender,
                false,
                true,
                false,
                true
            ) { selectedDate, _ ->
                viewModel.setRecordDate(selectedDate.time / 1000)
            }
        }

    }

    fun showDate(c: Calendar) {
        binding.tvDate.text = app.getString(R.string.str_month_day, c.month, c.day)
        LogUtils.d2(TAG, "time=${c.sysCalender.time}")
        // Shows the weekday followed by a comma and the year.
        binding.tvWeek.text = TimeUtils.getWeek(c.sysCalender) + "," + c.year
    }

    companion object {
        const val TAG = "DiaryAddV2Activity"
        const val EXTRA_RECORD = "record"
        const val EXTRA_TIME = "time"

        const val EXTRA_IS_FIRST = "isFirst"
        const val EXTRA_IS_TODAY = "isToday"


        /**
         * Launches the screen with optional extras. The caller receives the `ActivityResult`,
         * which carries `EXTRA_IS_FIRST` and `EXTRA_IS_TODAY` when a record was created.
         */
        fun start(
            context: BaseActivity,
            record: DiaryRecord? = null,
            time: String? = null,
            onResult: (ActivityResult) -> Unit
        ) {
            val intent = Intent(context, DiaryAddV2Activity::class.java)
            record?.let { intent.putExtra(EXTRA_RECORD, it) }
            time?.let { intent.putExtra(EXTRA_TIME, it) }
            context.startActivityForResult(intent, result = {
                onResult(it)
            })
        }
    }
}
