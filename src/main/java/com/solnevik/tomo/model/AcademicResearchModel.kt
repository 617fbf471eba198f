/*
 * Loads and refreshes the research home screen and runs its side requests. Each request runs its
 * API call on the IO dispatcher between showLoading and hideLoading, and reports failures either
 * through HttpExceptionHandler or with a toast. Home data goes into a replayed shared flow, and
 * processHomeData turns it into two attribute-change events and pushes the gold count to
 * CoinManager. setResearchHomeBean seeds that state and starts the hourly and coffee timers, and
 * both timers call back into getResearchHomeData. getResearchInteraction patches the last replayed
 * home bean, so a home bean must have been emitted before its response arrives.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.bean.ResearchAddNumEvent
import com.solnevik.tomo.bean.ResearchHomeBean
import com.solnevik.tomo.bean.ResearchRewardBean
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.ext.ApiException
import com.mc.fastkit.ext.color
import com.solnevik.tomo.ext.highlight
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.pages.formation.dialog.AcademicDataBean
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.ext.app

class AcademicResearchModel : BaseViewModel() {

    /**
     * With replay = 1 the latest home bean is kept, so a collector that subscribes late gets it at
     * once, and getResearchInteraction can read it back from replayCache.
     */
    private val _homeBean = MutableSharedFlow<ResearchHomeBean>(replay = 1)

    val homeState: SharedFlow<ResearchHomeBean> = _homeBean

    // ================= 提取公共处理逻辑 =================
    private fun processHomeData(event: ResearchAddNumEvent?, data: ResearchHomeBean) {
        // This runs in its own coroutine, so when getResearchHomeData calls it the same bean is
        // emitted a second time and collectors of homeState receive it twice.
        viewModelScope.launch {
            // 1. 发射基础数据
            _homeBean.emit(data)

            // 2. 准备默认的动画事件（按数值刷新，不执行加减动画）
            val knowledgeEvent = AttributeChangeEvent(
                delta = 0,
                result = data.knowledgePoint,
                isNeedAnimation = false
            )

            // Both events start as plain value refreshes with delta 0, and at most one of them is
            // switched to animate below.
            val researchEvent = AttributeChangeEvent(
                delta = 0,
                result = data.statePoint,
                isNeedAnimation = false
            )

            // 3. 处理传进来的 Event 逻辑
            event?.let {
                // Example: type 1 with upNum 5 gives an animated knowledge event with delta 5 and
                // a static research event with delta 0. Type 2 does the reverse, and a null event
                // or any other type leaves both static.
                when (it.type) {
                    1 -> {
                        knowledgeEvent.isNeedAnimation = true
                        knowledgeEvent.delta = it.upNum
                    }

                    2 -> {
                        researchEvent.isNeedAnimation = true
                        researchEvent.delta = it.upNum
                    }

                    else -> { /* 其他类型保持默认不动画的状态 */
                    }
                }
            }

            // 4. 发射动画事件
            _knowledgeAddAnimation.emit(knowledgeEvent)
            // Both events are emitted on every call, even when only one value changed. Because of
            // replay 1, a new collector replays the last event together with its animation flag.
            _researchAddAnimation.emit(researchEvent)

            // 5. 更新金币管理器
            CoinManager.instance.updateGoldNum(data.goldNum)
        }
    }

    private val _petInteraction = MutableSharedFlow<PetInteraction?>()
    val petInteraction: SharedFlow<PetInteraction?> = _petInteraction

    private val _knowledgeAddAnimation = MutableSharedFlow<AttributeChangeEvent>(replay = 1)
    val knowledgeAddAnimation: SharedFlow<AttributeChangeEvent> = _knowledgeAddAnimation

    private val _researchAddAnimation = MutableSharedFlow<AttributeChangeEvent>(replay = 1)
    val researchAddAnimation: SharedFlow<AttributeChangeEvent> = _researchAddAnimation

    // 研究首页数据获取
    fun getResearchHomeData(
        researchAddNumEvent: ResearchAddNumEvent? = null,
        isNeedRequestInteraction: Boolean = true,
        listener: ((ResearchHomeBean) -> Unit)? = null
    ) {
        // Timer-driven refreshes call this with the defaults. A caller that passes
        // isNeedRequestInteraction = false skips both the coffee timer handling and the
        // interaction request.
        viewModelScope.launch {
            showLoading()
            // The try expression yields the response on both paths, because a thrown error is
            // converted by ApiException.from(e).toResponse(), so the code after it does not need
            // to tell them apart.
            val response = try {
                // A toast shows only when HttpExceptionHandler did not handle the failure and the server
                // message is not empty.
                withContext(Dispatchers.IO) { getResearchHomeDataApi() }.also {
                    // 请求失败且未被统一处理时提示服务端信息
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // throwableHandle reports whether it dealt with the error itself, and the generic
                // network error string is shown only when it did not.
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            // Loading is hidden on both the success and the exception path, before the result is
            // inspected.
            hideLoading()

            // On failure or null data nothing else happens: the listener is not called, the state
            // is not emitted and the timers keep their current state.
            if (!response.isSuccess) return@launch
            val data = response.data ?: return@launch

            // The listener runs before any emission, on the viewModelScope dispatcher, which is
            // the main thread on Android.
            listener?.invoke(data)

            _homeBean.emit(data)

            // processHomeData emits the same bean again, drives the knowledge and research
            // animations from researchAddNumEvent and updates the gold count.
            processHomeData(researchAddNumEvent, data)

            if (isNeedRequestInteraction) {
                // When coffee is present its timer is restarted with the new duration. When it is
                // absent, a pending timer is cancelled so that coffee which has already ended does
                // not cause another refresh.
                if (data.coffee != null) {
                    // Each coffee refresh comes back through this branch, so as long as the
                    // response still has coffee the timer keeps re-arming itself.
                    startCoffeeTimer(data.coffee!!.duration)
                } else {
                    coffeeTimerJob?.cancel()
                }
                getResearchInteraction()
            }
        }
    }

    /**
     * Holds at most one pending coffee refresh. It is replaced on each start and cancelled in
     * onCleared or when a response has no coffee.
     */
    private var coffeeTimerJob: Job? = null

    private fun startCoffeeTimer(duration: Int) {
        coffeeTimerJob?.cancel()
        // duration is in seconds and is multiplied into a Long, so large values do not overflow.
        // For example, 90 gives a 90000 ms wait, and zero or a negative value makes delay return
        // at once.
        coffeeTimerJob = viewModelScope.launch {
            // 咖啡时效结束后刷新首页数据
            delay(duration * 1000L)
            getResearchHomeData()
        }
    }

    /**
     * Guarded by the isActive check in startHourlyTimer so that only one hourly loop runs. A
     * cancelled or finished job lets a later call start a new loop.
     */
    private var hourTimerJob: Job? = null

    private var loadingJob: Job? = null

    // 启动"每小时准点刷新+2秒后刷"逻辑
    private fun startHourlyTimer() {
        // Repeated setResearchHomeBean calls land here and do not stack extra loops.
        if (hourTimerJob?.isActive == true) {
            return // 已经在执行了，不重复启动
        }

        hourTimerJob = viewModelScope.launch {
            // Epoch milliseconds are used, so the hour boundary below is a UTC hour.
            val now = System.currentTimeMillis()
            val oneHour = 60 * 60 * 1000L

            // 1. 计算下一个整点 (例如现在是 10:30，算出 11:00)
            var nextHourTime = (now / oneHour + 1) * oneHour

            // 加 2 秒
            nextHourTime += 2000

            // 2. 延时到下个整点+2秒
            val initialDelay = nextHourTime - now
            // Example: at 10:30:00, now / oneHour floors to the 10:00 slot, adding one hour gives
            // 11:00, and adding 2000 gives 11:00:02, so the wait is 30 min 2 s. At exactly
            // 10:00:00.000 the target is 11:00:02.
            delay(initialDelay)

            // 3. 进入周期循环
            while (true) {
                // --- 执行刷新 ---
                getResearchHomeData()

                // --- 延时一整小时 ---
                delay(oneHour)
            }
        }
    }

    // 获取师资力量相关
    fun consultationExpert(listener: (ConsultantExpertResultBean) -> Unit) {
        // Uses the same request, error-toast and loading pattern as getResearchHomeData.
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { consultationExpertApi() }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            // The false branch is empty because the failure was already reported inside the try or
            // catch.
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        // Before the listener runs, the expert result is broadcast on the
                        // refresh_research_home channel as type 1. Type 1 is the case that
                        // processHomeData animates as a knowledge gain when such an event reaches
                        // getResearchHomeData.
                        FlowBus.with<ResearchAddNumEvent>("refresh_research_home")
                            .post(ResearchAddNumEvent(1, it.upNum))
                        listener.invoke(it)
                    }
                }

                false -> {}
            }
        }
    }

    // 铺垫答题相关
    fun answerResearchQuestion(
        rightNum: Int,
        type: Int,
        listener: (ConsultantExpertResultBean) -> Unit
    ) {
        viewModelScope.launch {
            showLoading()
            val response = try {
                // rightNum and type are passed to the API unchanged.
                withContext(Dispatchers.IO) { answerResearchQuestionApi(rightNum, type) }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        listener.invoke(it)
                    }
                }

                false -> {}
            }
        }
    }

    // 铺垫购买相关
    fun coffeeBuy(id: Int, listener: (Int) -> Unit) {
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { coffeeBuyApi(id) }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        // The gold count is updated from the purchase response before the listener
                        // gets upNum. The home data is not refreshed here.
                        CoinManager.instance.updateGoldNum(it.goldNum)
                        listener.invoke(it.upNum)
                    }
                }

                false -> {}
            }
        }
    }

    // 咖啡首页数据获取
    fun getCoffeeHomeData(listener: (CoffeeHomeBean) -> Unit) {
        // Only the listener gets the coffee data, and no shared state is changed.
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { getCoffeeHomeDataApi() }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        listener.invoke(it)
                    }
                }

                false -> {}
            }
        }
    }

    // 奖励列表获取
    fun getResearchRewardList(listener: (ResearchRewardBean) -> Unit) {
        // Only the listener gets the reward list, and no shared state is changed.
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { getResearchRewardListApi() }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        listener.invoke(it)
                    }
                }

                false -> {}
            }
        }
    }

    // 奖励领取
    fun getRewardReceive(listener: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { getRewardReceiveApi() }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        // The gold count is updated first, and the listener takes no arguments, so
                        // callers have to fetch anything else they need themselves.
                        CoinManager.instance.updateGoldNum(it.goldNum)
                        listener.invoke()
                    }
                }

                false -> {}
            }
        }
    }

    // 查询信息
    fun getQueryInformationData(
        listener: (QueryInformationBean) -> Unit,
        failListener: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            showLoading()
            val response = try {
                withContext(Dispatchers.IO) { getQueryInformationDataApi() }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        val msg = it.msg
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        listener.invoke(it)
                    }
                }

                // On failure the response msg goes to failListener, including a response converted
                // from an exception. A null msg or a null failListener means no callback.
                false -> {
                    response.msg?.let {
                        failListener?.invoke(it)
                    }
                }
            }
        }
    }
    // 宠物界面进行的交互操作
    fun getResearchInteraction() {
        // This request is silent: failures go to HttpExceptionHandler but no toast is shown.
        viewModelScope.launch {
            showLoading()
            // 此请求不弹出错误提示
            val response = try {
                withContext(Dispatchers.IO) { getResearchInteractionApi() }.also {
                    if (!it.isSuccess) {
                        HttpExceptionHandler.apiHandle(it)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                HttpExceptionHandler.throwableHandle(e)
                ApiException.from(e).toResponse()
            }
            hideLoading()
            when (response.isSuccess) {
                true -> {
                    response.data?.let {
                        // The bean in the replay cache is changed in place and then emitted again,
                        // so collectors receive the same instance with its interaction replaced.
                        // last() throws if nothing has been emitted yet, which is why both callers
                        // emit a home bean before launching this.
                        val bean = _homeBean.replayCache.last()
                        bean.interaction = it.petInteraction
                        _homeBean.emit(bean)

                    }
                }

                false -> {}
            }
        }
    }

    // 学术完成弹窗数据
    fun getAcademicFinishBean(): AcademicDataBean {
        // Falls back to an empty string when the study data or its gradeName is null.
        val gradeName = UserManager.getPetStudyHome().petStudy?.gradeName ?: ""

        val content = app.getString(R.string.formation_academic_finish_dialog_content, gradeName)
        // The grade name is inserted into the format string, and the same text is then coloured
        // inside the result.
        val highlighted = content.highlight(gradeName, app.color(R.color.color_FBA166))

        return AcademicDataBean(
            content = highlighted,
            btnName = app.getString(R.string.formation_grades_qualified_btn, ""),
            petAnimation = "petFormation/pet_academic_finish.lottie"
        )
    }

    /**
     * The timers run in viewModelScope, which is cancelled on clear together with any request
     * still running.
     */
    override fun onCleared() {
        super.onCleared()
        hourTimerJob?.cancel()
        coffeeTimerJob?.cancel()
    }

    /**
     * This is the entry point when a home bean is already at hand. It emits first so that
     * getResearchInteraction can read it back, then starts the interaction request, the hourly
     * loop and the coffee timer, and finally runs processHomeData without an animation event.
     */
    fun setResearchHomeBean(homeBean: ResearchHomeBean) {
        viewModelScope.launch {
            _homeBean.emit(homeBean)
            getResearchInteraction()
            startHourlyTimer()
            // Unlike getResearchHomeData, a bean without coffee does not cancel a coffee timer
            // that is already pending.
            homeBean.coffee?.let { coffee ->
                startCoffeeTimer(coffee.duration)
            }
            processHomeData(null, homeBean)
        }
    }


}
