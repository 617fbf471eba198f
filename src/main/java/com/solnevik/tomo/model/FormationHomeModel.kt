/*
 * View model for the pet study home screen. It turns each home bean into a PetHomeState, using the
 * bean's countdowns and three local flags: isFurther, isAnswerQuestion and petStudyQuestion. Each
 * state is replayed through homeState. Beans arrive from AppStateManager's flow, collected in
 * init, and are cached in mPetStudyHomeBean so that furtherEnd and isAnswerQuestion can recompute
 * the state without waiting for a new bean. Every network action follows the same sequence: show
 * loading, run the call on the IO dispatcher, turn any thrown error into a failed ApiResponse,
 * hide loading, and then, on success, update the home cached in UserManager, save it through
 * AppStateManager and invoke the caller's callback.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.PetBless
import com.solnevik.tomo.bean.PetFurtherConditionsList
import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.bean.PetStudyBean
import com.solnevik.tomo.bean.PetStudyClassBean
import com.solnevik.tomo.bean.PetStudyClassCourseBean
import com.solnevik.tomo.bean.PetStudyHome
import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.bean.pet.PetExamBless
import com.solnevik.tomo.bean.pet.PetExamBlessItem
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.bean.pet.PetStudyQuestion
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.mc.fastkit.ext.app
import com.solnevik.tomo.manager.AppStateManager
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class FormationHomeModel : BaseViewModel() {
    /**
     * With replay = 1, a collector that subscribes late, such as a recreated view, still gets the
     * last computed state at once. The bean in the pair is always the one that was just cached, so
     * in practice it is never null.
     */
    private val _homeState = MutableSharedFlow<Pair<PetHomeState, PetStudyHomeBean?>>(replay = 1)
    val homeState: SharedFlow<Pair<PetHomeState, PetStudyHomeBean?>> = _homeState

    /** 答题直接结果 */
    val answerQuestionResult = MutableSharedFlow<PetStudyAnswerQuestion>()

    /** 进阶信息 */
    var isFurther = false

    /**
     * Set only through isAnswerQuestion(). In the state priority it is outranked only by a running
     * exam countdown.
     */
    private var isAnswerQuestion = false

    /**
     * Also read by startStudy for the energy check. It stays null until the first bean arrives,
     * and until then furtherEnd and isAnswerQuestion recompute nothing.
     */
    private var mPetStudyHomeBean: PetStudyHomeBean? = null

    /** 宠物学习问答对象 */
    var petStudyQuestion: PetStudyQuestion? = null

    /**
     * Holds one random tip at creation time, which is cleared to an empty string after five
     * seconds unless petDisplayJob is cancelled first.
     */
    val petDisplayText = MutableLiveData<String>()
    private var petDisplayJob: Job? = null

    init {
        // postValue is used here so the value is delivered through the main thread even though it
        // is set during construction.
        petDisplayText.postValue(getRandomPetTips())
        // Keeping the job lets cancelPetDisplayJob stop the five-second clear, so the tip stays on
        // screen.
        petDisplayJob = viewModelScope.launch {
            delay(5000)
            petDisplayText.postValue("")
        }
        // Runs for the life of viewModelScope. Each emitted bean goes through putPetStudyHomeBean,
        // which reruns the energy timer check and emits a new state.
        viewModelScope.launch {
            AppStateManager.instance.petStudyHomeFlow.collect { putPetStudyHomeBean(it) }
        }
    }

    /**
     * At most one energy job runs at a time, because startEnergyJob cancels the previous job
     * before launching a new one.
     */
    private var energyJob: Job? = null
    /**
     * Last energyUnitTime seen, or -1 when the bean had no petStudy. It starts at 0, so the first
     * bean with a non-zero unit time starts the timer.
     */
    private var preCheckEnergyTime = 0
    /**
     * A unitTime of zero or less only cancels the running job and launches nothing.
     * putPetStudyHomeBean passes the unit time plus one, so -1 (no petStudy) becomes 0 and just
     * stops the timer.
     */
    fun startEnergyJob(unitTime: Int) {
        energyJob?.cancel()
        if (unitTime <= 0) return
        energyJob = viewModelScope.launch {
            startEnergyJobDelay(unitTime, this@FormationHomeModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Explicitly stops the energy loop when the view model is discarded.
        energyJob?.cancel()
    }

    private fun getRandomPetTips(): String {
        // Picks one of the nine tip resources with equal chance and resolves it through the
        // application context.
        return app.getString(
            arrayOf(
                R.string.formation_home_tips,
                R.string.formation_home_tips2,
                R.string.formation_home_tips3,
                R.string.formation_home_tips4,
                R.string.formation_home_tips5,
                R.string.formation_home_tips6,
                R.string.formation_home_tips7,
                R.string.formation_home_tips8,
                R.string.formation_home_tips9
            ).random()
        )
    }

    /**
     * 停止进度流程,隐藏宠物tips
     */
    fun cancelPetDisplayJob(isHide: Boolean = false) {
        // Uses value rather than postValue, so this must be called on the main thread. Without
        // isHide, the tip now shown stays until something else changes it.
        if (isHide) petDisplayText.value = ""
        petDisplayJob?.cancel()
    }

    /**
     * Suspends because emitting into homeState can suspend, which is why furtherEnd and
     * isAnswerQuestion launch a coroutine to call it. It caches the bean first, so the when block
     * below and later callers see the same data.
     */
    suspend fun putPetStudyHomeBean(homeBean: PetStudyHomeBean) {
        mPetStudyHomeBean = homeBean
        // 优化能量触发流程
        val run = homeBean.petStudy?.energyUnitTime
        // Restarts the energy timer only when the unit time changes. Example: the stored value is
        // 0 and the bean has energyUnitTime 60, so preCheckEnergyTime becomes 60 and
        // startEnergyJob(61) runs. A second bean with 60 leaves the running job alone. A bean with
        // no petStudy always takes this branch and stops the timer.
        if (homeBean.petStudy == null || preCheckEnergyTime != run) {
            preCheckEnergyTime = homeBean.petStudy?.energyUnitTime ?: -1
            startEnergyJob(preCheckEnergyTime + 1)
        }
        // 待分发宠物对象
        var homeState = PetHomeState.STATE_NOT_ENROLLED
        val petStudy = homeBean.petStudy
        val interaction = UserManager.interaction()
        if (petStudy != null && interaction.interactionKey != "enroll_step1") {
            homeState = PetHomeState.STATE_NORMAL
            // Branches are checked in order, so the first match wins. Priority runs exam
            // countdown, then answering, then study countdown, then further, then study detail.
            // Example: exam countdown 0, not answering, study countdown 30, isFurther false and a
            // stored petStudyQuestion gives STATE_STUDY_HAS_QUESTION. If no branch matches,
            // STATE_NORMAL stays.
            when {
                petStudy.getExamCountDown() > 0 -> homeState = PetHomeState.STATE_EXAM
                isAnswerQuestion -> homeState = PetHomeState.STATE_STUDY_ANSWER_QUESTION
                // 学习中
                petStudy.getStudyCountDown() > 0 -> {
                    homeState = when {
                        isFurther -> PetHomeState.STATE_STUDY_FLUTER
                        petStudyQuestion != null -> PetHomeState.STATE_STUDY_HAS_QUESTION
                        else -> PetHomeState.STATE_STUDY
                    }
                }
                isFurther -> {
                    // 进阶中
                    homeState = PetHomeState.STATE_NORMAL_FLUTER
                }
                // 待审核
                petStudy.studyDetail != null -> {
                    // Only an exact 0L countdown means awaiting inspection. A null or non-zero
                    // countdown falls back to STATE_NORMAL.
                    homeState = when (petStudy.studyDetail?.studyCountDown) {
                        0L -> PetHomeState.STATE_AWAITING_INSPECTION
                        else -> PetHomeState.STATE_NORMAL
                    }
                }
            }
        }
        _homeState.emit(Pair(homeState, mPetStudyHomeBean))
    }

    /**
     * 结束进阶信息
     */
    fun furtherEnd() {
        // The flag is cleared before the cached bean is re-run, so the recomputed state can no
        // longer be a further state.
        viewModelScope.launch {
            isFurther = false
            mPetStudyHomeBean?.let {
                this@FormationHomeModel.putPetStudyHomeBean(it)
            }
        }
    }

    /**
     * 开始学习
     * @param classBean 学习班级
     */
    fun startStudy(classBean: PetStudyClassBean, function: (() -> Unit)? = null) {
        // 判断能量是否满足
        val energyNum = mPetStudyHomeBean?.petStudy?.energyNum
        // The energy check only runs when an energy count is known. With no bean or no petStudy,
        // the request goes to the server unchecked.
        if (energyNum != null) {
            if (energyNum < classBean.energyLimit) {
                toast(R.string.formation_start_no_energy)
                return
            }
        }
        viewModelScope.launch {
            showLoading()
            // A failed response shows its msg only when HttpExceptionHandler.apiHandle returns
            // false and the msg is not empty. A thrown error becomes a failed response through
            // ApiException, so hideLoading and the branch below always run.
            val apiResponse: ApiResponse<PetStudyQuestion?> = try {
                withContext(Dispatchers.IO) { startStudyApiCall(classBean) }
                    .also {
                        val message = it.msg
                        // 请求失败且未被统一处理时，展示错误信息
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !message.isNullOrEmpty()) {
                            toast(message)
                        }
                    }

            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            when {
                apiResponse.isSuccess -> {
                    val data = apiResponse.data
                    if (data != null) {
                        val studyQuestion = data.studyQuestion
                        // A question is stored only when its id is positive. Otherwise any earlier
                        // petStudyQuestion stays, and putPetStudyHomeBean may still report
                        // STATE_STUDY_HAS_QUESTION.
                        if (studyQuestion != null && studyQuestion.id > 0) {
                            petStudyQuestion = data
                        }
                    }
                    AppStateManager.instance.refresh()
                    function?.invoke()
                }
                // For status 20001 the home is refreshed but the callback is not invoked. Any
                // other failure does nothing further here.
                apiResponse.status == 20001 -> {
                    AppStateManager.instance.refresh()
                }
            }
        }
    }

    /**
     * 获取班级课程信息
     * @param gradeId 班级Id
     */
    fun getStudyClassInfo(gradeId: String, function: ((PetStudyClassCourseBean) -> Unit)? = null) {
        viewModelScope.launch {
            showLoading()
            val apiResponse: ApiResponse<PetStudyClassCourseBean?> = try {
                withContext(Dispatchers.IO) { getStudyClassInfoApiCall(gradeId) }
                    .also {
                        val message = it.msg
                        // 请求失败且未被统一处理时，展示错误信息
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !message.isNullOrEmpty()) {
                            toast(message)
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            if (apiResponse.isSuccess && apiResponse.data != null) {
                // The data was checked to be non-null in the condition just before this call, and
                // the callback only runs on success.
                function?.invoke(apiResponse.data!!)
            }
        }
    }

    /**
     * 宠物进阶
     * @param function 成功回调
     */
    fun petFurther(function: ((PetStudyHomeBean) -> Unit)? = null) {
        viewModelScope.launch {
            showLoading()
            // Failures are passed to HttpExceptionHandler here without a toast. The when block
            // below still shows a message for every failed status.
            val apiResponse: ApiResponse<PetStudyHome?> = try {
                withContext(Dispatchers.IO) { petFurtherApiCall() }
                    .also {
                        // 不提示错误信息，仅交由统一处理
                        if (!it.isSuccess) HttpExceptionHandler.apiHandle(it)
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                HttpExceptionHandler.throwableHandle(error)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            when {
                apiResponse.isSuccess -> {
                    val data = apiResponse.data
                    if (data != null) {
                        val petInfo = data.petInfo
                        if (petInfo != null) {
                            // Set before the success callback runs, so the next
                            // putPetStudyHomeBean reports STATE_STUDY_FLUTER or
                            // STATE_NORMAL_FLUTER until furtherEnd clears it.
                            isFurther = true
                            val petStudy = petInfo.petStudy
                            // Only the returned pet's petStudy with gradeId 16 gets researchPoint
                            // set, and this happens before it is saved.
                            if (petStudy != null && petStudy.gradeId == 16) {
                                petStudy.researchPoint = true
                            }
                            // 提前更新进阶和毕业状态
                            petInfo.let {
                                // Checks the grade id of the cached bean from before this request,
                                // not the returned one. At 27, graduateTime is set to the current
                                // time in whole seconds (for example 12_345_678 ms becomes 12_345)
                                // and isFurther is cleared again.
                                mPetStudyHomeBean?.petStudy?.gradeId?.let { gradeId ->
                                    if (gradeId == 27) {
                                        // 进阶至毕业.提前更新毕业时间
                                        // 更新本地状态
                                        val graduateTime = (System.currentTimeMillis() / 1000).toInt()
                                        petInfo.petDetail?.graduateTime = graduateTime
                                        isFurther = false
                                    }
                                }
                            }
                            // The returned pet replaces the saved home before the callback
                            // receives it.
                            AppStateManager.instance.saveHome(petInfo)
                            function?.invoke(petInfo)
                        }
                    }
                }
                // Status 400 shows a fixed message. Any other failure shows the server msg, or an
                // empty string when msg is null.
                apiResponse.status == 400 -> toast(app.getString(R.string.formation_futter_not_satisfied))
                else -> toast(apiResponse.msg ?: "")
            }
        }
    }

    /**
     * 获取宠物进阶条件
     * @param gradeId 班级Id
     * @param function 成功回调
     */
    fun getPetGradeUp(gradeId: String, function: ((PetFurtherConditionsList) -> Unit)? = null) {
        viewModelScope.launch {
            showLoading()
            val apiResponse: ApiResponse<PetFurtherConditionsList?> = try {
                withContext(Dispatchers.IO) { getPetGradeUpApiCall(gradeId) }
                    .also {
                        val message = it.msg
                        // 请求失败且未被统一处理时，展示错误信息
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !message.isNullOrEmpty()) {
                            toast(message)
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            val data = apiResponse.data
            if (apiResponse.isSuccess && data != null) {
                function?.invoke(data)
            }
        }
    }

    /**
     * 学习结束
     */
    fun studyEnd(mPetStudyBean: PetStudyBean) {
        // The local study result is cleared and saved whether or not the request succeeded,
        // because nothing below checks apiResponse.
        viewModelScope.launch {
            showLoading()
            val apiResponse: ApiResponse<Boolean?> =
                try {
                    withContext(Dispatchers.IO) { studyEndApiCall(mPetStudyBean) }
                        .also {
                            // 不提示错误信息，仅交由统一处理
                            if (!it.isSuccess) HttpExceptionHandler.apiHandle(it)
                        }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    HttpExceptionHandler.throwableHandle(error)
                    ApiException.build(error).toResponse()
                }
            hideLoading()
            // Reads the home cached in UserManager, not mPetStudyHomeBean, changes it in place and
            // saves it back before refreshing.
            val petStudyHomeBean = UserManager.petStudyHome()
            // 重置学习成果
            petStudyHomeBean.petStudy?.studyDetail = null
            AppStateManager.instance.saveHome(petStudyHomeBean)
            AppStateManager.instance.refresh()
        }
    }

    /**
     * 修改学费支付状态
     * @param success 操作完成回调
     */
    fun surePayment(success: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            val apiResponse = try {
                withContext(Dispatchers.IO) {
                    surePaymentApiCall()
                }.also {
                    // 请求失败且未被统一处理时，展示错误信息
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !it.msg.isNullOrEmpty()) {
                        toast(it.msg ?: "")
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            // Coins are added and success is called only when the call succeeded and returned
            // data. A success with null data does neither.
            if (apiResponse.isSuccess) {
                val data = apiResponse.data
                if (data != null) {
                    CoinManager.instance.addCoin(data.goldNum)
                    success()
                }
            }
        }
    }

    /**
     * 开始考试
     * @param function 操作完成回调
     */
    fun confirmExam(function: (() -> Unit)? = null) {
        viewModelScope.launch {
            showLoading()
            val apiResponse = try {
                withContext(Dispatchers.IO) { ConfirmExamApiCall() }
                    .also {
                        // 请求失败且未被统一处理时，展示错误信息
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !it.msg.isNullOrEmpty()) {
                            toast(it.msg ?: "")
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            if (apiResponse.isSuccess) {
                // The response data is the new exam record id. addExamBless later reads it from
                // the saved home.
                val examRecordId = apiResponse.data
                if (examRecordId != null) {
                    // 更新考试对象Id
                    val petStudyHome = UserManager.petStudyHome()
                    val examDetail = petStudyHome.petStudy?.examDetail
                    // isReadyPop is cleared only when the cached home has exam details. The home
                    // is saved and the callback runs either way.
                    if (examDetail != null) {
                        examDetail.isReadyPop = false
                        examDetail.examRecordId = examRecordId
                    }
                    AppStateManager.instance.saveHome(petStudyHome)
                    function?.invoke()
                }
            }
        }
    }

    /**
     * 提交考试祈福
     * @param blessing 祈福内容
     * @param function 操作完成回调
     */
    fun addExamBless(
        petExamBlessItem: PetExamBlessItem,
        blessing: String,
        function: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            showLoading()
            // Sends 0 as the record id when the cached home has no exam details. No check stops
            // that request.
            val run = UserManager.petStudyHome().petStudy?.examDetail?.examRecordId ?: 0
            val apiResponse: ApiResponse<Boolean> = try {
                withContext(Dispatchers.IO) { addExamBlessApiCall(petExamBlessItem, blessing, run) }
                    .also {
                        // 请求失败且未被统一处理时，展示错误信息
                        val message = it.msg
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !message.isNullOrEmpty()) {
                            toast(message)
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            val data = apiResponse.data
            // The bless is stored on the exam details only after a successful non-null reply. The
            // callback receives the server's Boolean, not a fixed true.
            if (apiResponse.isSuccess && data != null) {
                val petStudyHome = UserManager.petStudyHome()
                petStudyHome.petStudy?.examDetail?.selfBless =
                    PetBless(petExamBlessItem.id, petExamBlessItem.pic, blessing)
                AppStateManager.instance.saveHome(petStudyHome)
                function?.invoke(data)
            }
        }
    }

    /**
     * 获取祈福接口
     * @param function 回调函数
     * */
    fun getBlessing(
        function: ((PetExamBless) -> Unit)? = null
    ) {
        viewModelScope.launch {
            showLoading()
            val apiResponse: ApiResponse<PetExamBless?> = try {
                withContext(Dispatchers.IO) {
                    getBlessingApiCall()
                }.also {
                    // 请求失败且未被统一处理时，展示错误信息
                    val msg = it.msg
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !msg.isNullOrEmpty()) {
                        toast(msg)
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            val data = apiResponse.data
            if (apiResponse.isSuccess && data != null) {
                function?.invoke(data)
            }
        }
    }

    /**
     * 修改答题状态
     * @param isAwn 是否答题中
     */
    fun isAnswerQuestion(isAwn: Boolean) {
        // The flag is set synchronously, before the recompute is launched, so any state computed
        // afterwards sees the new value.
        isAnswerQuestion = isAwn
        viewModelScope.launch {
            mPetStudyHomeBean?.let {
                this@FormationHomeModel.putPetStudyHomeBean(it)
            }
        }
    }

    /**
     * 提交答题对象
     * @param questionId 问题Id
     * @param studyRecordId 学习记录Id
     * @param optionNum 答案Id列表  | = 拼接
     * @param onSuccessListener 成功回调
     */
    fun checkAnswer(
        questionId: String,
        studyRecordId: String,
        optionNum: String,
        onSuccessListener: ((Boolean, PetStudyAnswerQuestion?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            showLoading()
            val apiResponse: ApiResponse<PetStudyAnswerQuestion?> = try {
                // 请求答案校验
                withContext(Dispatchers.IO) { checkAnswerApiCall(questionId, studyRecordId, optionNum) }
                    .also {
                        // 请求失败且未被统一处理时，展示错误信息
                        val message = it.msg
                        if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && !message.isNullOrEmpty()) {
                            toast(message)
                        }
                    }
            } catch (error: Throwable) {
                error.printStackTrace()
                // 异常未被统一处理时，提示网络错误
                if (!HttpExceptionHandler.throwableHandle(error)) toast(R.string.tips_net_err)
                ApiException.build(error).toResponse()
            }
            hideLoading()
            // A success with null data invokes no callback at all, while any failure invokes it
            // with false and null.
            if (apiResponse.isSuccess) {
                val data = apiResponse.data
                if (data != null) {
                    // 重置答题对象
                    petStudyQuestion = null
                    // 通知答题结果回调
                    answerQuestionResult.emit(data)
                    // The result is emitted to answerQuestionResult before the cached home is
                    // updated. effectNum then grows by upNum; for example, 10 plus 3 becomes 13,
                    // and a null effectNum counts as 0. If studyDetail is null, nothing is
                    // written.
                    val homeBean = UserManager.petStudyHome()
                    // 更新学习效率
                    homeBean.petStudy?.studyDetail?.effectNum = (homeBean.petStudy?.studyDetail?.effectNum
                        ?: 0) + (data.upNum)
                    // 刷新首页
                    AppStateManager.instance.saveHome(homeBean)
                    // The callback runs after saveHome, so the result is already stored when it is
                    // called.
                    onSuccessListener?.invoke(true, data)
                }
            } else {
                onSuccessListener?.invoke(false, null)
            }
        }
    }

}
