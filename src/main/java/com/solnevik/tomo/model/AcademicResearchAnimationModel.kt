/*
 * Drives a home-screen pet animation that rotates between a book-reading and a coffee-drinking
 * Lottie clip, publishing the clip type and path plus a short speech-bubble text through two
 * replaying shared flows. Nothing starts until setCoffeeInfo is first called, which resumes the
 * clip recorded in the companion object or picks a new one. Each shown clip starts a timer that
 * swaps clips after ten minutes. It also starts a loop that shows a tip for five seconds, clears
 * it, and shows a fresh tip after one minute. Later coffee updates can force the coffee clip or
 * drop back from it.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ui.BaseViewModel
import com.solnevik.tomo.R
import com.solnevik.tomo.utils.CacheUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.mc.fastkit.ext.app

class AcademicResearchAnimationModel:BaseViewModel() {
    /**
     * Entry 1 is the book clip and entry 2 the coffee clip. Selection code relies on first() and
     * last() for these, so the order matters. The third coffee tip is formatted with the owner
     * name once, when the model is built.
     */
    private val academicAnimationList = arrayListOf<AcademicAnimationBean>(
        AcademicAnimationBean(
            1,
            "petFormation/pet_look_book.lottie",
            arrayListOf(
                app.getString(R.string.formation_research_animation_book_tips1),
                app.getString(R.string.formation_research_animation_book_tips2),
                app.getString(R.string.formation_research_animation_book_tips3))
        ),
        AcademicAnimationBean(
            2,
            "petFormation/pet_have_coffee.lottie",
            arrayListOf(
                app.getString(R.string.formation_research_animation_have_coffee_tips1),
                app.getString(R.string.formation_research_animation_have_coffee_tips2),
                app.getString(R.string.formation_research_animation_have_coffee_tips3,CacheUtils.petInfo.selfOwnerName)
            )
        ))
    private var animationTypeJob: Job? = null
    private var contentDismissJob: Job? = null
    private var contentRefreshJob: Job? = null
    private var showInitJob: Job? = null
    /**
     * A value of -1 means no coffee and makes getNextAnimation always pick the book clip.
     */
    private var coffeeLevel = -2 // -2 表示尚未设置

    private val REFRESH_ANIMATION_TYPE_TIME = 10 * 60 * 1000L // 10分钟
    private val CONTENT_DISMISS_TIME = 5_000L // 5秒
    private val CONTENT_REFRESH_TIME = 1 * 60 * 1000L // 1分钟

    /**
     * replay = 1 lets a collector that subscribes late still get the current clip and text.
     */
    private val _homeAcademicPath = MutableSharedFlow<Pair<Int,String>>(replay = 1)
    var homeAcademicPath:SharedFlow<Pair<Int,String>> = _homeAcademicPath

    private val _homePetDialogContent = MutableSharedFlow<String>(replay = 1)
    var homePetDialogContent: SharedFlow<String> = _homePetDialogContent


    companion object {
        /**
         * These fields live in the companion object, so they outlast this model instance and let a
         * new instance resume the same clip with its remaining time.
         */
        private var showAnimationBean : AcademicAnimationBean? = null
        private var showAnimationStartTime : Long = 0L
    }

    private var preShowCoffeeUrl : String = ""

    private fun showInitAnimation() {
        showAnimationBean?.let { animationBean ->
            val currentTime = System.currentTimeMillis()
            // For example, a clip that started 4 minutes ago leaves 10 − 4 = 6 minutes. A clip
            // started more than 10 minutes ago gives a negative value and is replaced at once.
            val remainingTime = showAnimationStartTime + REFRESH_ANIMATION_TYPE_TIME - currentTime
            if (remainingTime < 0) {
                loadNextAnimation()
                return
            }
            showInitJob?.cancel()
            showInitJob = viewModelScope.launch {
                _homeAcademicPath.emit(Pair(animationBean.animationType, animationBean.animationPath))
                _homePetDialogContent.emit(animationBean.getContent(this@AcademicResearchAnimationModel.coffeeLevel))
            }

            startContentDismissJob()
            startAnimationTypeJob(remainingTime)
        }?: run{
            loadNextAnimation()
        }

    }

    private suspend fun executeAnimation(animationBean: AcademicAnimationBean) {
        showAnimationBean = animationBean
        showAnimationStartTime = System.currentTimeMillis()
        _homeAcademicPath.emit(Pair(animationBean.animationType, animationBean.animationPath))
        _homePetDialogContent.emit(animationBean.getContent(coffeeLevel))
        startContentDismissJob()
        // With no argument, this restarts the full ten-minute swap timer.
        startAnimationTypeJob()
    }

    private fun startAnimationTypeJob(remainingTime: Long = REFRESH_ANIMATION_TYPE_TIME) {
        animationTypeJob?.cancel()
        animationTypeJob = viewModelScope.launch {
            delay(remainingTime)
            loadNextAnimation()
        }
    }

    /**
     * This job and startContentRefreshJob call each other, forming an endless cycle: text is shown
     * for 5 s, cleared, then after 1 min shown again.
     */
    private fun startContentDismissJob() {
        contentDismissJob?.cancel()
        contentDismissJob = viewModelScope.launch {
            delay(CONTENT_DISMISS_TIME)
            _homePetDialogContent.emit("")
            startContentRefreshJob()
        }
    }

    private fun startContentRefreshJob() {
        contentRefreshJob?.cancel()
        contentRefreshJob = viewModelScope.launch {
            delay(CONTENT_REFRESH_TIME)
            // This emits an empty string when no clip has been recorded yet.
            _homePetDialogContent.emit(showAnimationBean?.getContent(coffeeLevel) ?: "")
            startContentDismissJob()
        }
    }

    internal fun loadNextAnimation() {
        viewModelScope.launch {
            showInitJob?.cancel()
            contentDismissJob?.cancel()
            contentRefreshJob?.cancel()
            // With coffee, the clips alternate. If coffee was last shown, the book clip comes
            // next; otherwise the coffee clip does.
            val nextType = getNextAnimation(coffeeLevel != -1)
            executeAnimation(nextType)
        }
    }

    fun restartPlayCoffeeAnimation(){
        viewModelScope.launch {
            showInitJob?.cancel()
            contentDismissJob?.cancel()
            contentRefreshJob?.cancel()
            val coffeeType = academicAnimationList.last()
            executeAnimation(coffeeType)
        }
    }

    fun getNextAnimation(hasCoffee : Boolean) : AcademicAnimationBean{
        return if(!hasCoffee || (showAnimationBean?.animationType ==2)){
            academicAnimationList.first()
        }else{
        academicAnimationList.last()
        }
    }

    /**
     * The first call only records the level and starts display. Later calls react to the URL
     * instead.
     */
    fun setCoffeeInfo(coffeeLevel : Int, coffeeUrl : String = "") {
        if(this.coffeeLevel == -2){
            this.coffeeLevel = coffeeLevel
            showInitAnimation()
        }else{
        this.coffeeLevel = coffeeLevel
            if(coffeeUrl.isNotEmpty()){
                // Only a URL that differs from the previous call restarts the coffee clip, so
                // repeating the same URL changes nothing.
                if(coffeeUrl != preShowCoffeeUrl){
                    restartPlayCoffeeAnimation()
                }
            }else{
                // An empty URL while the coffee clip is showing moves on to the next clip.
                showAnimationBean?.let {bean ->
                    if(bean.animationType ==2 ){
                        loadNextAnimation()
                    }
                }
            }
        }
        // The URL is stored on every call, including the first, as the baseline for the next
        // comparison.
        preShowCoffeeUrl = coffeeUrl
        }
    }
