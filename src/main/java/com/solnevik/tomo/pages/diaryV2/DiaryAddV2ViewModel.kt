/*
 * Holds one diary record being created or edited, plus the list of mood options and a create/edit
 * mode, all exposed as LiveData. startNewRecord and editRecord replace the record and set the
 * mode. selectMood, setPic and setRecordDate change that same record object in place and post it
 * again. submit writes the text, uploads a local image first if there is one, then calls
 * createDiaryRecord or updateDiaryRecord depending on the mode. Those two send the request on the
 * IO dispatcher, turn failures into toasts, and report through both a callback and
 * createResultLiveData.
 */
package com.solnevik.tomo.pages.diaryV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.DiaryCreate
import com.solnevik.tomo.bean.DiaryRecord
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.utils.FileUploadHelper as ImageUploader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class DiaryAddV2ViewModel : ViewModel() {

    companion object {
        private const val MODE_CREATE = 1
        private const val MODE_EDIT = 3
    }

    /**
     * Starts as an empty list. updateMoodSelection treats an empty list as a reason to rebuild the
     * options from BitmapDrawUtils.
     */
    private val moodsState = MutableLiveData<List<MoodOption>>(ArrayList())
    val moodsLiveData: LiveData<List<MoodOption>> = moodsState

    /**
     * The default record uses seconds, not milliseconds: 1,700,000,000,123 ms becomes a date of
     * 1,700,000,000.
     */
    private val recordState = MutableLiveData(
        DiaryRecord(
            userId = currentUserId(),
            date = System.currentTimeMillis() / 1000,
        )
    )
    val recordLiveData: LiveData<DiaryRecord> = recordState

    /**
     * submit only acts on MODE_CREATE and MODE_EDIT. With any other value it does nothing and
     * never calls onResult.
     */
    private val modeState = MutableLiveData(MODE_CREATE)
    val modeLiveData: LiveData<Int> = modeState

    /**
     * A create posts the DiaryCreate returned by the server. A successful update posts
     * DiaryCreate(false, false).
     */
    private val createResult = MutableLiveData<DiaryCreate>()
    val createResultLiveData: LiveData<DiaryCreate> = createResult

    fun loadMoods(force: Boolean) {
        // postValue delivers the list later on the main thread, so moodsState.value may still hold
        // the old list right after this call.
        moodsState.postValue(BitmapDrawUtils.moodOptions())
    }

    fun createDiaryRecord(
        record: DiaryRecord,
        onResult: (success: Boolean, message: String?) -> Unit,
    ) {
        val addParams = mapOf(
            "moodId" to record.mood_id,
            "pic" to record.pic,
            "content" to record.content,
            "date" to BitmapDrawUtils.formatDate(record.date),
        )

        viewModelScope.launch {
            val response = try {
                val resp = withContext(Dispatchers.IO) {
                    DataStore.apiService.createRecord(addParams)
                }
                // The server's message is toasted only for failures that HttpExceptionHandler does not
                // already handle, and never when the message is empty.
                if (!resp.isSuccess && !HttpExceptionHandler.apiHandle(resp)) {
                    resp.msg?.takeIf { it.isNotEmpty() }?.let { toast(it) }
                }
                resp
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    toast(R.string.tips_net_err)
                }
                // Any exception is turned into a failed response, so the success check below
                // handles network errors and server errors the same way.
                ApiException.build(t).toResponse()
            }
            if (response.isSuccess) {
                // A successful response with null data still reports success, but nothing is
                // posted to createResult.
                response.data?.let { createResult.postValue(it) }
                onResult(true, null)
            } else {
                onResult(false, response.msg)
            }
        }
    }

    fun isModeSet(): Boolean {
        val mode = modeState.value
        return mode == MODE_CREATE || mode == MODE_EDIT
    }

    /**
     * If s is null, or no record is set, submit returns without ever calling onResult. The
     * record's content is changed in place before any upload happens.
     */
    fun submit(s: String? = null, onResult: (success: Boolean, message: String?) -> Unit) {
        if (s != null) {
            val currentRecord = recordState.value ?: return
            currentRecord.content = s
            val currentMoodId = moodsState.value?.firstOrNull { it.selected }?.id
            // 处理图片
            if (currentRecord.pic.isEmpty()) {
                currentRecord.pic = ""
                when (modeState.value) {
                    MODE_CREATE -> createDiaryRecord(currentRecord, onResult)
                    MODE_EDIT -> updateDiaryRecord(currentRecord, onResult)
                }
                return
            }
            val pic = currentRecord.pic
            val isUrl = pic.startsWith("http://") || pic.startsWith("https://")
            if (!isUrl) {
                val f = File(pic)
                // 校验文件是否存在
                if (!f.exists()) {
                    onResult(false, "图片文件不存在或已损坏，请重新选择")
                    return
                }
                // The mode is read inside the upload callback, so an editRecord or startNewRecord
                // call during the upload changes which request is sent.
                ImageUploader.getInstance().upload(f) { success, uploadedUrl ->
                    if (success) {
                        currentRecord.pic = uploadedUrl
                        when (modeState.value) {
                            MODE_CREATE -> createDiaryRecord(currentRecord, onResult)
                            MODE_EDIT -> updateDiaryRecord(currentRecord, onResult)
                        }
                    } else {
                        onResult(false, "图片文件上传失败")
                    }
                }
            } else {
                when (modeState.value) {
                    MODE_CREATE -> createDiaryRecord(currentRecord, onResult)
                    MODE_EDIT -> updateDiaryRecord(currentRecord, onResult)
                }
            }
        }
    }

    fun startNewRecord(time: String) {
        // If the text cannot be parsed, the date falls back to 0L, which gives a record date of 0.
        val date = BitmapDrawUtils.parseDate(time);
        val newTime = date ?: 0L
        val record = DiaryRecord(
            userId = currentUserId(),
            date = newTime / 1000
        )
        recordState.postValue(record)
        modeState.postValue(MODE_CREATE)
    }

    fun editRecord(item: DiaryRecord) {
        recordState.postValue(item)
        modeState.postValue(MODE_EDIT)
    }

    /**
     * The value is stored exactly as given. Unlike startNewRecord and the default record, it is
     * not divided by 1000.
     */
    fun setRecordDate(date: Long) {
        val currentRecord = recordState.value ?: return
        currentRecord.date = date
        recordState.postValue(currentRecord)
    }

    fun updateDiaryRecord(
        record: DiaryRecord,
        onResult: (success: Boolean, message: String?) -> Unit,
    ) {
        val updateParams = mapOf(
            "id" to record.id,
            "moodId" to record.mood_id,
            "pic" to record.pic,
            "content" to record.content,
            "date" to BitmapDrawUtils.formatDate(record.date),
        )
        viewModelScope.launch {

            val response = try {
                val resp = withContext(Dispatchers.IO) {
                    DataStore.apiService.diaryRecordsUpdate(updateParams)
                }
                if (!resp.isSuccess && !HttpExceptionHandler.apiHandle(resp)) {
                    resp.msg?.takeIf { it.isNotEmpty() }?.let { toast(it) }
                }
                resp
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(t)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(t).toResponse()
            }

            // An update only counts as successful when data is exactly true. A null or false
            // result goes to the failure branch.
            if (response.isSuccess && response.data == true) {
                createResult.postValue(DiaryCreate(false, false))
                onResult(true, null)
            } else {
                onResult(false, response.msg ?: "更新失败")
            }
        }
    }

    fun selectMood(selected: MoodOption) {
        val currentRecord = recordState.value ?: return
        // This only sets the record's mood_id. The selected flags in the options list are changed
        // separately by updateMoodSelection.
        currentRecord.mood_id = selected.id
        recordState.postValue(currentRecord)
    }

    fun updateMoodSelection(moodId: Int) {
        val currentOptions = moodsState.value ?: return
        // The list is copied, but the MoodOption objects inside it are shared and changed in
        // place. For a moodId of 2, the option with id 2 becomes selected and all others become
        // unselected. An id that matches no option leaves every option unselected.
        val updatedOptions =
            (currentOptions.toMutableList().takeIf { it.isNotEmpty() }
                ?: BitmapDrawUtils.moodOptions()).apply {
                forEach { option ->
                    option.selected = moodId == option.id
                }
            }
        moodsState.postValue(updatedOptions)
    }

    fun setPic(pic: String? = null) {
        val currentRecord = recordState.value ?: return
        // A null value clears the picture to an empty string, which submit then sends without
        // uploading.
        currentRecord.pic = pic.orEmpty()
        recordState.postValue(currentRecord)
    }

    fun uploadPic(file: File, onResult: (success: Boolean, message: String?) -> Unit) {
        // On success, the uploaded URL is stored through setPic. A later submit then sees an
        // http(s) URL and skips the upload.
        ImageUploader.getInstance().upload(file) { success, url ->
            if (success) {
                setPic(url)
                onResult(true, null)
            } else {
                onResult(false, "图片文件上传失败")
            }
        }
    }


    private fun currentUserId(): Int {
        // Returns 0 when no user is loaded or the user has no userId.
        return CoinManager.instance.userLiveData.value?.userId?.toInt() ?: 0
    }
}
