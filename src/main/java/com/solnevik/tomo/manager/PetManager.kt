/*
 * Keeps the app's one pet state and the resources shared around it. savePetInfo writes a PetInfo
 * to CacheUtils and posts it to petData, and both updatePetInfo and clearData go through it.
 * onPairDrawEggComplete writes CacheUtils directly and leaves petData alone. A single
 * CountDownUtil drives the egg-crack countdown and fans each tick and finish out to the registered
 * CountDownListener list. The Spine cat skeleton is built once and shared, while the default
 * furniture helpers build fresh Furniture objects on every call.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.model.Vector3
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.CountDownUtil
import com.solnevik.tomo.view.home.LetterBoxView
import com.solnevik.tomo.view.home.PetView
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PetManager : AbsLifecycle() {
    companion object {
        @Volatile
        private var _instance: PetManager? = null

        /**
         * Double-checked locking: the volatile read returns an existing manager without locking,
         * and only the first callers contend for the lock.
         */
        val instance: PetManager
            /**
             * The JVM getter of this property would be named getInstance and clash with the
             * function below, so it is renamed.
             */
            @JvmName("instanceValue") get() {
                val temp = _instance
                if (null != temp) {
                    return temp
                }
                // Re-checks inside the lock so two threads racing past the first check still end
                // up sharing one manager.
                return synchronized(this) {
                    _instance ?: PetManager().also { _instance = it }
                }
            }

        /** Function form of [instance]. */
        fun getInstance() = instance
    }

    /**
     * Observers get the latest saved PetInfo. It holds no value until savePetInfo has run once.
     */
    val petData = MutableLiveData<PetInfo>()

    /**
     * 倒计时监听
     */
    private val countDownListener by lazy { mutableListOf<CountDownListener>() }
    /**
     * Created on first use and shared by start, reset, remaining time and release.
     */
    private val countDownUtil by lazy { CountDownUtil() }

    /**
     * Clearing _instance makes the next instance read build a new manager with an empty petData
     * and listener list.
     */
    override fun release() {
        super.release()
        _instance = null
        // Stopping the countdown keeps the discarded manager from calling its listeners
        // afterwards.
        countDownUtil.stopCountDown()
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // Goes through savePetInfo so observers of petData also see the reset to a default
        // PetInfo.
        savePetInfo(PetInfo())

        // Resetting these flags makes the home guides and the mail animation count as not yet
        // shown.
        CacheUtils.homeScaleGuideShown = false
        CacheUtils.shownHomeMailAnimation = false
        CacheUtils.shownEggDrawGuide = false
        CacheUtils.shownClickEggGuide = false
        CacheUtils.showOtherSelectEggAlarm = false
    }

    /**
     * 更新宠物信息
     */
    suspend fun updatePetInfo(petId: Long, petName: String?, selfNick: String?, otherNick: String?): Boolean {
        val response = try {
            withContext(Dispatchers.IO) {
                // Null names are sent as empty strings.
                DataStore.apiService.updatePetInfo(petId, petName.orEmpty(), selfNick.orEmpty(), otherNick.orEmpty())
            }.apply {
                if (!isSuccess()) {
                    // A false result from apiHandle means the error was not handled there, so the
                    // server message is toasted, but only when it is non-empty.
                    if (!HttpExceptionHandler.apiHandle(this)) {
                        msg?.takeIf { it.isNotEmpty() }?.let { toast(it) }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // The network-error toast appears only when throwableHandle does not take the
            // exception.
            if (!HttpExceptionHandler.throwableHandle(e)) {
                toast(R.string.tips_net_err)
            }
            // Turning the exception into a response lets one isSuccess check below decide the
            // return value.
            ApiException.build(e).toResponse()
        }

        return if (response.isSuccess()) {
            // 获取现在的宠物信息
            val currentPetInfo = petData.value
            // These four fields are read from the current in-memory info before saving, so they
            // survive the server's copy. They are empty when petData has no value yet.
            val selfAvatar = currentPetInfo?.selfAvatar.orEmpty()
            val selfNickName = currentPetInfo?.selfNickName.orEmpty()
            val otherAvatar = currentPetInfo?.otherAvatar.orEmpty()
            val otherNickName = currentPetInfo?.otherNickName.orEmpty()

            // A successful response without petInfo saves nothing but still returns true.
            response.data?.petInfo?.let {
                // 更新宠物信息
                savePetInfo(it.copy(selfAvatar = selfAvatar, otherAvatar = otherAvatar, selfNickName = selfNickName, otherNickName = otherNickName))
            }
            true
        } else {
            false
        }
    }

    /**
     * 保存宠物信息
     * @param petInfo 宠物信息
     */
    fun savePetInfo(petInfo: PetInfo) {
        CacheUtils.petInfo = petInfo
        // postValue works from any thread. Observers may only see the last of several quick posts.
        petData.postValue(petInfo)
    }

    /**
     * 彩色蛋状态更新
     * [color] 对方的组合颜色，存入对方的颜色字段
     */
    fun onPairDrawEggComplete(color: String) {
        // 设置彩色蛋绘制完成
        val currentPetData = CacheUtils.petInfo
        // The colour goes into the other user's field. For example, when the local user is A it is
        // stored as userBColor. With no petEggStatus nothing changes, but the info is still
        // written back and the event still posted.
        currentPetData.petEggStatus?.let { if (CacheUtils.isSelfUserA) it.userBColor = color else it.userAColor = color }
        // Only the cache is updated here, and petData keeps its old value.
        CacheUtils.petInfo = currentPetData
        // 通知彩蛋绘制完成
        FlowBus.with<String>("pair_draw_color").post(color)
    }

    /**
     * 开始孵蛋倒计时
     */
    fun startCrackCountDown(time: Long) {
        countDownUtil.startCountDownGlobal(time, onTick = { millisUntilFinished ->
            countDownListener.forEach {
                it.onTick(millisUntilFinished)
            }
        }, onFinish = {
            countDownListener.forEach {
                it.onFinish()
            }
        })
    }

    /**
     * 重新开始倒计时
     */
    fun resetCrackCountDown(time: Long) {
        // Forwards ticks and finish to the same listener list as startCrackCountDown.
        countDownUtil.resetCountDown(time, onTick = { millisUntilFinished ->
            countDownListener.forEach {
                it.onTick(millisUntilFinished)
            }
        }, onFinish = {
            countDownListener.forEach {
                it.onFinish()
            }
        })
    }

    /**
     * 获取剩余时间
     */
    val remainingTime
        /**
         * Renamed so it does not clash with the getRemainingTime function below.
         */
        @JvmName("remainingTimeValue") get() = countDownUtil.getRemainingTime()

    /** Function form of [remainingTime]. */
    fun getRemainingTime() = remainingTime

    /**
     * 是否正在倒计时
     */
    fun isCountingDown() = countDownUtil.isCountingDown()

    /**
     * 注册蛋破碎倒计时监听
     */
    fun addCountDownListener(listener: CountDownListener) {
        // Adding the same listener twice makes it hear each tick twice, and one remove call takes
        // out only one copy.
        countDownListener.add(listener)
    }

    /**
     * 取消注册蛋破碎倒计时监听
     */
    fun removeCountDownListener(listener: CountDownListener) {
        countDownListener.remove(listener)
    }

    /** The pet's Spine skeleton (assets pet/cat.atlas and pet/cat.json), loaded on first use. */
    private val petSkeleton by lazy {
        // Loaded from assets with the application context on the first call. Every caller then
        // gets this same drawable object.
        AndroidSkeletonDrawable.fromAsset("pet/cat.atlas", "pet/cat.json", app)
    }

    fun getSkeletonDrawable(): AndroidSkeletonDrawable = petSkeleton

    /** Reloads the pet through the home info, which [HomeManager] stores here. */
    fun refresh() = HomeManager.getInstance().getHomeInfo()

    /** Property forms of the default furniture below (a new object on each read). */
    val letterBoxDefaultFurniture @JvmName("letterBoxDefaults") get() = getLetterBoxDefaultFurniture()
    /**
     * Each getter is renamed because its default JVM name would clash with the matching
     * get...DefaultFurniture function.
     */
    val petDefaultFurniture @JvmName("petDefaults") get() = getPetDefaultFurniture()
    val roomDefaultFurniture @JvmName("roomDefaults") get() = getRoomDefaultFurniture()

    /**
     * 信箱家具默认信息
     */
    fun getLetterBoxDefaultFurniture() = Furniture(
        14,
        position = Vector3(-6.55f, 0f, 10.1f),
        width = 2.4f,
        height = 3.9f,
        depth = 2.4f,
        label = "信箱",
        coverViewProvider = LetterBoxView()
    )

    /**
     * 宠物家具默认信息
     */
    fun getPetDefaultFurniture() = Furniture(
        19,
        position = Vector3(2.43f, 0f, 2.8f),
        width = 2.86f,
        height = 2.2f,
        depth = 2.86f,
        label = "宠物",
        coverViewProvider = PetView()
    )

    /**
     * 房间内默认家具
     */
    fun getRoomDefaultFurniture(): MutableList<Furniture> {
        // A new list on each call, so callers may change it without affecting later defaults.
        val furniture = mutableListOf<Furniture>()
        furniture.add(
            Furniture(
                8,
                position = Vector3(-7.3f, 3.5f, -2f),
                width = 1.5f,
                height = 3f,
                depth = 3f,
                label = "窗户",
                coverImage = R.drawable.ic_home_default_window
            )
        )
        furniture.add(
            Furniture(
                7,
                position = Vector3(-5.85f, 0f, -6.6f),
                width = 3.4f,
                height = 5.8f,
                depth = 1.6f,
                label = "衣柜",
                coverImage = R.drawable.ic_home_default_closet
            )
        )
        furniture.add(
            Furniture(
                9,
                position = Vector3(-0.85f, 0f, -6.6f),
                width = 4.2f,
                height = 2.31f,
                depth = 1.575f,
                label = "小柜子",
                coverImage = R.drawable.ic_home_default_cabinet
            )
        )
        furniture.add(
            Furniture(
                10,
                position = Vector3(3.9f, 0.2f, -4.75f),
                width = 3.8f,
                height = 1.53f,
                depth = 4.56f,
                label = "床",
                coverImage = R.drawable.ic_home_default_bed,
                direction = 2,
            )
        )
        // The only default piece forced against a wall.
        furniture.add(
            Furniture(
                11,
                position = Vector3(6.7f, 0.2f, -6.85f),
                width = 1.0f,
                height = 1.2f,
                depth = 1.0f,
                label = "床头柜",
                coverImage = R.drawable.ic_home_default_bedside_table,
                direction = 2,
                mustOnWall = true // 强制靠墙
            )
        )
        // Flagged as a floor decoration and only 0.15 high.
        furniture.add(
            Furniture(
                12,
                position = Vector3(6.2f, 0f, -4.5f),
                width = 1.8f,
                height = 0.15f,
                depth = 6.0f,
                label = "地毯",
                isFloorDecoration = true,
                coverImage = R.drawable.ic_home_default_carpet
            )
        )
        furniture.add(
            Furniture(
                13,
                position = Vector3(-6.2f, 0f, 3.9f),
                width = 1.76f,
                height = 1.76f,
                depth = 6.16f,
                label = "电脑桌",
                isFloorDecoration = true,
                coverImage = R.drawable.ic_home_default_computer_table
            )
        )
        furniture.add(
            Furniture(
                15,
                position = Vector3(-6.43f, 0f, -4f),
                width = 1.85f,
                height = 1f,
                depth = 1.9f,
                label = "单人沙发",
                coverImage = R.drawable.ic_home_default_armchair,
                direction = 2,
            )
        )
        // Same size as the armchair above and moved 1.9 along z (from -4 to -2.1), which equals
        // its depth of 1.9, so the two sit edge to edge.
        furniture.add(
            Furniture(
                16,
                position = Vector3(-6.43f, 0f, -2.1f),
                width = 1.85f,
                height = 1f,
                depth = 1.9f,
                label = "单人沙发",
                coverImage = R.drawable.ic_home_default_armchair,
                direction = 2,
            )
        )
        furniture.add(
            Furniture(
                17,
                position = Vector3(-4.35f, 0f, 4.4f),
                width = 1.5f,
                height = 2.5f,
                depth = 1.5f,
                label = "电脑椅",
                coverImage = R.drawable.ic_home_default_computer_chair,
            )
        )
        furniture.add(
            Furniture(
                18,
                position = Vector3(-2.43f, 0f, -2.8f),
                width = 2f,
                height = 0.7f,
                depth = 2f,
                label = "猫窝",
                coverImage = R.drawable.ic_home_default_cat_bed,
                direction = 2,
            )
        )
        // The letter box and pet furniture are not in this list. They come from their own
        // functions.
        return furniture
    }
}
