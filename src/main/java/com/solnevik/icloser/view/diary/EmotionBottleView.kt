/*
 * Animates a jar of emotion icons that fall under tilt-controlled gravity, bounce off the jar's
 * walls and V-shaped floor, collide with each other, and trigger haptic pulses on impact. The
 * loaders and addEmotion append Emotion objects whose x and y are measured from the container's
 * top-left corner. A Choreographer frame loop advances them through updatePhysics and redraws
 * them, while onSensorChanged only sets a target gravity that each frame eases toward. Bitmaps are
 * scaled in onSizeChanged and rebuilt on attach after detach recycles them. The loaders need
 * onSizeChanged to have run and re-post themselves until it has, and dropGeneration lets a newer
 * load or clearAll silence drops still queued.
 */
package com.solnevik.icloser.view.diary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.diary.helper.getDiaryBoyListMood
import com.solnevik.tomo.pages.diary.helper.getDiaryGrilListMood
import com.solnevik.tomo.utils.CacheUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.random.Random

/**
 * 情绪瓶碰撞动画 View
 *
 * 表情图标在瓶子区域内受重力下落、相互碰撞，重力感应控制偏移方向。
 */
class EmotionBottleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SensorEventListener {

    /**
     * Velocities are in pixels per 16 ms step and accelerations in pixels per step squared, since
     * updatePhysics scales every change by dt, the frame gap divided by 16 ms; constants named DP
     * go through dpToPx.
     */
    companion object {
        private const val MAX_EMOTIONS = 60           // 最多60个
        private const val SIZE_SMALL = 25f            // 小尺寸 25dp
        private const val SIZE_LARGE = 40f            // 原尺寸 40dp
        private const val SIZE_THRESHOLD = 30         // 达到30个时变小
        /**
         * Applied as FRICTION raised to the power dt, so decay per second does not depend on frame
         * rate; at dt = 2 a velocity keeps 0.992² ≈ 0.984 of itself.
         */
        private const val FRICTION = 0.992f            // 空气阻力
        private const val BOUNCE = 0.6f               // 弹性系数
        private const val COLLISION_DAMPING = 0.8f    // 碰撞阻尼
        /**
         * Turns accelerometer readings in m/s² into gravity per step: a device held upright
         * reading about 9.8 on Y gives 9.8 × 0.12 ≈ 1.18.
         */
        private const val GRAVITY_SCALE = 0.12f       // 重力缩放
        /**
         * Bounds each target gravity axis to −1.5..1.5, so a reading of 15 m/s² (scaled to 1.8) is
         * cut to 1.5.
         */
        private const val MAX_GRAVITY = 1.5f          // 最大重力
        private const val EMOTION_HORIZONTAL_PADDING = 25f  // 情绪水平范围边距（左右各减少这么多dp）
        private const val TOP_RESTRICTED_AREA_DP = 20f    // 顶部限制空间（从边到中央的渐变高度）
        // 恒定的自由下落物理参数
        private const val MAX_VELOCITY = 25f          // 最大速度，防止过快
        /**
         * Checked per axis after friction; a component below this is set to exactly 0 so resting
         * icons stop drifting.
         */
        private const val VELOCITY_THRESHOLD = 0.1f   // 速度阈值，小于此值视为静止
        /**
         * The i-th queued icon drops i × 80 ms after the load call, so a full load of 60 icons
         * releases its last one at 4.72 s.
         */
        private const val INITIAL_DROP_DELAY = 80L   // 初始投落的间隔时间（毫秒）
        /**
         * Both margins are applied inside the container by handleBoundaryCollision and
         * updateAllEmotionSizes, measured from the container's top and bottom.
         */
        private const val MIN_DISTANCE_FROM_MOUTH_DP = 50f  // 距离顶部情绪瓶出口处的最小距离
        private const val MIN_DISTANCE_FROM_BOTTOM_DP = 30f  // 距离底部瓶底的最小距离
        // 震动参数
        private const val VIBRATION_VELOCITY_THRESHOLD = 3f  // 触发震动的速度阈值
        /**
         * Compared against System.currentTimeMillis in updatePhysics; collisions within 20 ms of
         * the last pulse produce neither vibration nor onEdgeHit.
         */
        private const val VIBRATION_COOLDOWN = 20L           // 震动冷却时间（毫秒）
        private const val MIN_VIBRATION_DURATION = 5         // 最小震动时长
        private const val MAX_VIBRATION_DURATION = 40        // 最大震动时长
        /**
         * Applied on top of BOUNCE at every wall and floor hit, so a reflected component keeps 0.6
         * × 0.85 = 0.51 of its speed.
         */
        private const val GROUND_FRICTION = 0.85f            // 地面摩擦系数
        // 重力平滑参数
        private const val GRAVITY_SMOOTHING = 0.15f          // 重力平滑插值系数（越小越平滑）
    }

    // 重力传感器
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var vibrator: Vibrator? = null
    /**
     * gravityX and gravityY are what each frame applies; they trail targetGravityX and
     * targetGravityY, which only onSensorChanged and the loaders write.
     */
    private var gravityX = 0f
    private var gravityY = 0.8f  // 默认向下
    private var targetGravityX = 0f      // 目标重力X（传感器原始值计算）
    private var targetGravityY = 0.8f    // 目标重力Y
    /**
     * Wall-clock milliseconds of the last collision pulse, used to enforce VIBRATION_COOLDOWN.
     */
    private var lastVibrationTime = 0L   // 上次震动时间

    // 原始传感器数据（用于调试）
    private var rawSensorX: Float = 0f
    private var rawSensorY: Float = 0f
    private var rawSensorZ: Float = 0f

    /**
     * The starting downward gravity that the loaders restore, so an initial drop is not skewed by
     * the last tilt until the next sensor event arrives.
     */
    private val defaultGravityY = 0.8f

    // 情绪数据
    private val emotions = mutableListOf<Emotion>()
    /**
     * Holds a key for every EmotionType from init onward; callers only ever receive copies made
     * through toMap.
     */
    private val counts = mutableMapOf<EmotionType, Int>()

    // 当前尺寸（动态计算）
    private var currentSizePx = 0f
    /**
     * Icon diameters in pixels, zero until createScaledBitmaps runs; while they are zero the
     * resource-id scaling path does nothing.
     */
    private var largeSizePx = 0f
    private var smallSizePx = 0f

    // 图片缓存
    private var bottleBitmap: Bitmap? = null
    /**
     * Full-size icons loaded in init and kept across detach, so onAttachedToWindow only reloads
     * the ones found missing or recycled.
     */
    private val originalBitmaps = mutableMapOf<EmotionType, Bitmap>()
    /**
     * Pre-scaled copies drawn every frame; they are recycled and cleared on detach and rebuilt on
     * attach or on a size change.
     */
    private val scaledBitmapsLarge = mutableMapOf<EmotionType, Bitmap>()
    private val scaledBitmapsSmall = mutableMapOf<EmotionType, Bitmap>()

    // 自定义资源图片缓存
    private val resourceIdBitmaps = mutableMapOf<Int, Bitmap>()
    /**
     * Keyed by drawable resource id for icons loaded through loadInitialEmotionsInstant(List); the
     * originals persist across loads, so ids seen before are not decoded again.
     */
    private val resourceIdScaledBitmapsLarge = mutableMapOf<Int, Bitmap>()
    private val resourceIdScaledBitmapsSmall = mutableMapOf<Int, Bitmap>()

    // 画笔
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    // 动画控制
    private var isRunning = false
    private var lastFrameTime = 0L
    /**
     * getInstance returns the Choreographer of the thread constructing the view, and frame
     * callbacks run on that thread's looper alongside the posted drops.
     */
    private val choreographer = Choreographer.getInstance()

    // 容器区域
    private var containerLeft = 0f
    /**
     * Container bounds are in view pixels; Emotion x and y are offsets from containerLeft and
     * containerTop, so physics works in a frame running from 0 to containerWidth and from 0 to
     * containerHeight.
     */
    private var containerRight = 0f
    private var containerTop = 0f
    private var containerBottom = 0f
    private var containerWidth = 0f
    private var containerHeight = 0f

    // 瓶子图片的实际边界
    private var bottleLeft = 0f
    /**
     * Where the scaled bottle sits in the view; createScaledBottleBitmap makes it span the full
     * width starting at the top.
     */
    private var bottleRight = 0f
    private var bottleTop = 0f
    private var bottleBottom = 0f
    private var scaledBottleBitmap: Bitmap? = null

    // 初始投放控制
    private var pendingEmotionsCount = 0      // 待生成的情绪数量
    /**
     * Each load captures ++dropGeneration, and each of its posted drops compares that value with
     * the current one and returns early once it has moved on.
     */
    private var dropGeneration = 0            // A later load or clearAll makes the earlier drops stale
    /**
     * Set only by onSizeChanged; until then the loaders re-post themselves, because container size
     * and icon sizes are still zero.
     */
    private var isInitialized = false
    /**
     * Counted only in updatePhysics, while isInitialDropPhase is true and no drops are pending.
     */
    private var stableFrameCount = 0          // 连续稳定帧数（用于判断是否真正稳定）
    private val stableThreshold = 30          // 连续30帧稳定才认为完成
    private var isInitialDropPhase = false    // 是否在初始投落阶段（只有这阶段才检测稳定）
    
    // 顶部限制区域高度（像素）
    var topRestrictedAreaPx: Float = 0f
        set(value) {
            // onSizeChanged fills in 20 dp only while this is still 0, so a value set before
            // layout survives it.
            field = value
            invalidate() // 更新显示
        }

    // 回调
    var onMaxReached: (() -> Unit)? = null
    /**
     * Receives a snapshot of counts after each typed add, removal and clearAll; resource-id adds
     * do not call it.
     */
    var onCountsChanged: ((Map<EmotionType, Int>) -> Unit)? = null
    /**
     * Called with true when the 30th icon shrinks every icon, and with false when a removal drops
     * the count back to 29.
     */
    var onSizeChanged: ((Boolean) -> Unit)? = null
    /**
     * Receives the strongest collision speed of a frame, gated by the same threshold and cooldown
     * as the vibration.
     */
    var onEdgeHit: ((Float) -> Unit)? = null  // 边界碰撞回调（参数：碰撞强度）
    /**
     * Fires once per load, after every queued drop has landed and every icon has moved slower than
     * 0.5 per step for 30 frames in a row.
     */
    var onInitialDropComplete: (() -> Unit)? = null  // 初始投落完成回调（稳定帧达到阈值时触发）

    /**
     * Fills every count key before any add and fetches the system services and full-size bitmaps
     * once; anything that depends on the view size waits for onSizeChanged.
     */
    init {
        // 初始化情绪计数
        EmotionType.values().forEach { counts[it] = 0 }

        // 初始化重力传感器
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null when the device has no accelerometer; then no accelerometer events arrive and
        // gravity stays at its default downward value.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // 初始化震动器
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and above obtain the vibrator through VibratorManager; older releases use the
            // deprecated VIBRATOR_SERVICE.
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // 加载原始图片
        loadOriginalBitmaps()
        loadBottleBitmap()
    }

    /**
     * 根据情绪ID获取对应的 mood 资源ID
     */
    private fun getMoodResourceId(emotionId: Int): Int {
        // Maps ids 1..7 to list indexes 0..6; any other id, such as 0 or 8, falls back to index 0.
        val list = if (emotionId in 1..7) emotionId - 1 else 0
        var listMood = context.getDiaryBoyListMood()
        val girlListMood = context.getDiaryGrilListMood()
        
        // Any sex value other than 1 switches to the getDiaryGrilListMood list; both lists are
        // fetched either way.
        if (CacheUtils.getUser().sex != 1) {
            listMood = girlListMood
        }
        
        // 索引越界时回退到第一个
        return if (list >= 0 && list < listMood.size) {
            listMood[list]
        } else {
            listMood[0]
        }
    }

    /**
     * 获取 EmotionType 对应的情绪ID
     */
    private fun getEmotionIdForType(type: EmotionType): Int {
        // These ids feed getMoodResourceId, so SAD picks index 0 and LOVE picks index 6 of the
        // chosen list.
        return when (type) {
            EmotionType.SAD -> 1
            EmotionType.SADS -> 2
            EmotionType.ANGRY -> 3
            EmotionType.CALM -> 4
            EmotionType.HAPPY -> 5
            EmotionType.EXCITED -> 6
            EmotionType.LOVE -> 7
        }
    }

    /**
     * Runs from init before layout, so only full-size images are stored here; scaling waits for
     * createScaledBitmaps.
     */
    private fun loadOriginalBitmaps() {
        // 使用 mood 资源加载情绪图片
        originalBitmaps[EmotionType.LOVE] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.LOVE)))
        originalBitmaps[EmotionType.HAPPY] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.HAPPY)))
        originalBitmaps[EmotionType.SAD] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.SAD)))
        originalBitmaps[EmotionType.SADS] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.SADS)))
        originalBitmaps[EmotionType.ANGRY] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.ANGRY)))
        originalBitmaps[EmotionType.CALM] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.CALM)))
        originalBitmaps[EmotionType.EXCITED] = loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.EXCITED)))
    }

    private fun loadBottleBitmap() {
        bottleBitmap = loadBitmap(R.mipmap.diary_bottle)
    }

    /**
     * Returns a 1×1 ARGB_8888 bitmap when the drawable is missing or loading throws, so callers
     * always get a non-null bitmap to scale.
     */
    private fun loadBitmap(resId: Int): Bitmap {
        return try {
            context.getDrawable(resId)?.toBitmap() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * 创建缩放后的情绪图片（两种尺寸）
     */
    private fun createScaledBitmaps() {
        // 动态计算 dp 到像素
        largeSizePx = dpToPx(SIZE_LARGE)
        smallSizePx = dpToPx(SIZE_SMALL)
        currentSizePx = largeSizePx
        
        // A recycled original is reloaded first, and any earlier scaled copies are recycled before
        // new ones replace them in the maps.
        for ((type, bitmap) in originalBitmaps) {
            // 检查原始 bitmap 是否有效
            val validBitmap = if (bitmap.isRecycled) {
                // 如果 bitmap 已回收，重新加载
                originalBitmaps[type] = loadBitmap(getMoodResourceId(getEmotionIdForType(type)))
                originalBitmaps[type]!!
            } else {
                bitmap
            }
            
            scaledBitmapsLarge[type]?.recycle()
            scaledBitmapsSmall[type]?.recycle()
            // An IllegalArgumentException while scaling triggers one reload and retry; a second
            // failure is not caught here.
            try {
                scaledBitmapsLarge[type] = Bitmap.createScaledBitmap(
                    validBitmap,
                    largeSizePx.toInt(),
                    largeSizePx.toInt(),
                    true
                )
                scaledBitmapsSmall[type] = Bitmap.createScaledBitmap(
                    validBitmap,
                    smallSizePx.toInt(),
                    smallSizePx.toInt(),
                    true
                )
            } catch (e: IllegalArgumentException) {
                // 如果还是失败，重新加载 bitmap
                val newBitmap = loadBitmap(getMoodResourceId(getEmotionIdForType(type)))
                originalBitmaps[type] = newBitmap
                scaledBitmapsLarge[type] = Bitmap.createScaledBitmap(
                    newBitmap,
                    largeSizePx.toInt(),
                    largeSizePx.toInt(),
                    true
                )
                scaledBitmapsSmall[type] = Bitmap.createScaledBitmap(
                    newBitmap,
                    smallSizePx.toInt(),
                    smallSizePx.toInt(),
                    true
                )
            }
        }
    }

    /**
     * 创建自定义资源图片的缩放版本（两种尺寸）
     */
    private fun createScaledBitmapsForResourceId(resourceId: Int) {
        // Called from onSizeChanged, onAttachedToWindow and the resource-id loader; before the
        // icon sizes exist it returns, and a later size pass fills the maps.
        if (largeSizePx <= 0f || smallSizePx <= 0f) {
            return
        }
        
        val originalBitmap = resourceIdBitmaps[resourceId]
        // Ids with no stored original, or with a recycled one, are skipped, which leaves any
        // earlier scaled copies in place.
        if (originalBitmap != null && !originalBitmap.isRecycled) {
            resourceIdScaledBitmapsLarge[resourceId]?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
            resourceIdScaledBitmapsSmall[resourceId]?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
            resourceIdScaledBitmapsLarge[resourceId] = Bitmap.createScaledBitmap(
                originalBitmap,
                largeSizePx.toInt(),
                largeSizePx.toInt(),
                true
            )
            resourceIdScaledBitmapsSmall[resourceId] = Bitmap.createScaledBitmap(
                originalBitmap,
                smallSizePx.toInt(),
                smallSizePx.toInt(),
                true
            )
        }
    }

    /**
     * 创建缩放后的瓶子图片
     */
    private fun createScaledBottleBitmap() {
        // 确保bitmap有效
        if (bottleBitmap == null || bottleBitmap!!.isRecycled) {
            loadBottleBitmap()
        }
        
        bottleBitmap?.let { bitmap ->
            if (bitmap.isRecycled) {
                loadBottleBitmap()
                return
            }
            
            // 瓶子图片宽度等于View宽度
            val targetWidth = width
            // 保持原始宽高比计算目标高度
            val ratio = targetWidth.toFloat() / bitmap.width
            // Height follows the image's aspect ratio: a 500×800 image in a 1080 px wide view
            // gives a ratio of 2.16 and a height of 1728.
            val targetHeight = (bitmap.height * ratio).toInt()
            
            // Before layout the width is 0, so nothing is built and scaledBottleBitmap stays as it
            // was.
            if (targetWidth <= 0) {
                return
            }
            
            // 释放旧的缩放bitmap
            scaledBottleBitmap?.recycle()
            
            scaledBottleBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidth,
                targetHeight,
                true
            )
            
            // 瓶子填充整个View宽度
            bottleLeft = 0f
            bottleRight = targetWidth.toFloat()
            
            // 瓶子从顶部开始
            bottleTop = 0f
            bottleBottom = targetHeight.toFloat()
        }
    }

    /**
     * Restores what onDetachedFromWindow released: missing originals are reloaded, scaled copies
     * are rebuilt when the view already has a size, and the sensor and frame loop restart.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // 确保 bitmap 有效
        if (bottleBitmap == null || bottleBitmap!!.isRecycled) {
            loadBottleBitmap()
        }
        
        // 检查情绪图片是否有效
        EmotionType.values().forEach { type ->
            val bitmap = originalBitmaps[type]
            if (bitmap == null || bitmap.isRecycled) {
                originalBitmaps[type] = loadBitmap(getMoodResourceId(getEmotionIdForType(type)))
            }
        }
        
        // 重新附加时重建在 detach 时回收的缩放图片
        if (width > 0 && height > 0) {
            createScaledBitmaps()
            resourceIdBitmaps.keys.forEach { createScaledBitmapsForResourceId(it) }
            createScaledBottleBitmap()
        }
        
        // 注册重力传感器
        sensorManager?.registerListener(
            this,
            accelerometer,
            SensorManager.SENSOR_DELAY_GAME  // 更高频率采样
        )
        // startPhysicsLoop ignores the call if the loop is already running, so repeated attaches
        // post only one callback.
        startPhysicsLoop()
    }

    /**
     * Unregisters the sensor and stops frames, then recycles and clears every scaled bitmap; the
     * originals, the icons and their counts are kept for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager?.unregisterListener(this)
        stopPhysicsLoop()
        
        // 释放所有 bitmap
        scaledBitmapsLarge.values.forEach { it.recycle() }
        scaledBitmapsSmall.values.forEach { it.recycle() }
        resourceIdScaledBitmapsLarge.values.forEach { if (!it.isRecycled) it.recycle() }
        resourceIdScaledBitmapsSmall.values.forEach { if (!it.isRecycled) it.recycle() }
        scaledBottleBitmap?.recycle()
        
        scaledBitmapsLarge.clear()
        scaledBitmapsSmall.clear()
        resourceIdScaledBitmapsLarge.clear()
        resourceIdScaledBitmapsSmall.clear()
        scaledBottleBitmap = null
    }

    /**
     * The bottle is scaled first because the container's vertical bounds come from the scaled
     * bottle height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // 创建缩放后的瓶子图片
        createScaledBottleBitmap()
        
        // 计算容器区域（左右各留 EMOTION_HORIZONTAL_PADDING 的固定间距）
        containerLeft = dpToPx(EMOTION_HORIZONTAL_PADDING)
        // With a width of 1080 px and density 3, the 25 dp inset is 75 px, giving containerRight
        // 1005 and containerWidth 930.
        containerRight = w - containerLeft
        
        // 基于瓶子图片的实际大小来计算掉落容器区域
        val bottleHeight = scaledBottleBitmap?.height?.toFloat() ?: (h * 0.8f)
        // For a 1728 px bottle the container spans 259.2 to 1468.8 px, 1209.6 px tall; without a
        // scaled bottle the height base falls back to 80 % of the view.
        containerTop = bottleHeight * 0.15f   // 瓶子顶部下方
        containerBottom = bottleHeight * 0.85f  // 瓶子底部上方
        containerWidth = containerRight - containerLeft
        containerHeight = containerBottom - containerTop
        
        // 创建缩放后的情绪图片
        createScaledBitmaps()
        
        // 创建自定义资源图片的缩放版本
        resourceIdBitmaps.keys.forEach { resourceId ->
            createScaledBitmapsForResourceId(resourceId)
        }
        
        // 初始化顶部限制空间
        if (topRestrictedAreaPx == 0f) {
            topRestrictedAreaPx = dpToPx(TOP_RESTRICTED_AREA_DP)
        }
        
        // Set last, so that re-posted loader calls only proceed once every size above is in place.
        isInitialized = true
    }

    /**
     * The bottle is drawn first so that the icons appear over it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBottle(canvas)
        drawEmotions(canvas)
    }

    private fun drawBottle(canvas: Canvas) {
        // 绘制缩放后的瓶子，从顶部开始
        scaledBottleBitmap?.let { bitmap ->
            val left = 0f
            val top = 0f
            canvas.drawBitmap(bitmap, left, top, bitmapPaint)
        }
    }

    /**
     * Positions are container-relative centres, so each bitmap's top-left corner is the container
     * origin plus the centre minus the radius.
     */
    private fun drawEmotions(canvas: Canvas) {
        emotions.forEach { emotion ->
            // 使用自定义资源图片或默认图片
            val bitmap = if (emotion.resourceId != null) {
                // An icon counts as small whenever its radius is under half the large size; a
                // missing or recycled bitmap is simply not drawn.
                if (emotion.radius < largeSizePx / 2) {
                    resourceIdScaledBitmapsSmall[emotion.resourceId]
                } else {
                    resourceIdScaledBitmapsLarge[emotion.resourceId]
                }
            } else {
                if (emotion.radius < largeSizePx / 2) {
                    scaledBitmapsSmall[emotion.type]
                } else {
                    scaledBitmapsLarge[emotion.type]
                }
            }
            bitmap?.takeIf { !it.isRecycled }?.let {
                canvas.drawBitmap(
                    it,
                    containerLeft + emotion.x - emotion.radius, 
                    containerTop + emotion.y - emotion.radius,
                    bitmapPaint
                )
            }
        }
    }

    // ==================== 公开 API ====================

    /**
     * 加载初始情绪数据
     * @param emotionData 各情绪的数量统计
     */
    fun loadInitialEmotions(emotionData: Map<EmotionType, Int>) {
        // Before the first onSizeChanged, the call is re-posted to the message queue and retried
        // until layout has happened.
        if (!isInitialized) {
            post { loadInitialEmotions(emotionData) }
            return
        }

        // 清空现有数据
        emotions.clear()
        // Existing icons and counts are wiped at once without calling onCountsChanged; counts
        // climb again as each drop lands.
        EmotionType.values().forEach { counts[it] = 0 }

        // 创建情绪列表并打乱顺序，模拟随机混合
        val allEmotions = mutableListOf<EmotionType>()
        // Each type is expanded into count copies; a zero or negative count adds nothing, because
        // repeat then runs no iterations.
        emotionData.forEach { (type, count) ->
            repeat(count) { allEmotions.add(type) }
        }
        // Shuffling before take(60) makes the kept subset random: with 50 SAD and 50 HAPPY, about
        // 30 of each survive on average.
        allEmotions.shuffle()  // 只打乱一次
        
        // 限制最多60个
        val emotionsToDrop = allEmotions.take(MAX_EMOTIONS)

        // 准备物理状态（重置稳定计数器）
        isInitialDropPhase = true
        // Each drop decrements pendingEmotionsCount, so stability checking begins only after the
        // last queued icon has been added.
        pendingEmotionsCount = emotionsToDrop.size
        stableFrameCount = 0
        
        // 重置重力状态（让初始投落使用干净的重力环境）
        gravityX = 0f
        gravityY = defaultGravityY  // 0.8f
        targetGravityX = 0f
        targetGravityY = gravityY

        // 每个情绪都有独立的延迟，保证间隔一致
        val generation = ++dropGeneration
        // Drops are posted at 0, 80, 160 … ms; each one checks its captured generation first, so a
        // newer load or clearAll discards it.
        emotionsToDrop.forEachIndexed { index, type ->
            val delay = index * INITIAL_DROP_DELAY
            postDelayed({
                if (generation != dropGeneration) return@postDelayed
                addEmotionInternal(type, withVibration = true)
                pendingEmotionsCount--
            }, delay)
        }
    }

    /**
     * 加载初始情绪数据（按固定间隔逐个投放）
     * @param emotionData 各情绪的数量统计
     */
    fun loadInitialEmotionsInstant(emotionData: Map<EmotionType, Int>) {
        if (!isInitialized) {
            post { loadInitialEmotionsInstant(emotionData) }
            return
        }

        // 清空现有数据
        emotions.clear()
        EmotionType.values().forEach { counts[it] = 0 }

        // 创建情绪列表并打乱顺序，模拟随机混合
        val allEmotions = mutableListOf<EmotionType>()
        emotionData.forEach { (type, count) ->
            repeat(count) { allEmotions.add(type) }
        }
        allEmotions.shuffle()  // 只打乱一次
        
        // 限制最多60个
        val emotionsToGenerate = allEmotions.take(MAX_EMOTIONS)

        // 准备物理状态（重置稳定计数器）
        isInitialDropPhase = true
        // Same reset and queuing as loadInitialEmotions, so a call to either one cancels drops
        // still queued by the other.
        pendingEmotionsCount = emotionsToGenerate.size
        stableFrameCount = 0
        
        // 重置重力状态（让初始投落使用干净的重力环境）
        gravityX = 0f
        gravityY = defaultGravityY  // 0.8f
        targetGravityX = 0f
        targetGravityY = gravityY

        // 每个情绪都有独立的延迟，保证间隔一致
        val generation = ++dropGeneration
        emotionsToGenerate.forEachIndexed { index, type ->
            val delay = index * INITIAL_DROP_DELAY
            postDelayed({
                if (generation != dropGeneration) return@postDelayed
                addEmotionInternal(type, withVibration = true)
                pendingEmotionsCount--
            }, delay)
        }
    }

    /**
     * 使用自定义资源ID加载初始情绪数据（按固定间隔逐个投放）
     * @param resourceIds 自定义资源ID列表
     */
    fun loadInitialEmotionsInstant(resourceIds: List<Int>) {
        if (!isInitialized) {
            post { loadInitialEmotionsInstant(resourceIds) }
            return
        }

        // 清空现有数据
        emotions.clear()
        // Type counts are zeroed without calling onCountsChanged, and icons added by resource id
        // never raise any count.
        EmotionType.values().forEach { counts[it] = 0 }

        // 预加载所有自定义资源图片
        resourceIds.forEach { resId ->
            if (!resourceIdBitmaps.containsKey(resId)) {
                resourceIdBitmaps[resId] = loadBitmap(resId)
            }
        }
        
        // 重新创建缩放后的自定义资源图片（如果尺寸已初始化）
        if (largeSizePx > 0f && smallSizePx > 0f) {
            // Rescales every listed id now if the sizes exist; otherwise onSizeChanged scales the
            // cached ids later.
            resourceIds.forEach { resId ->
                createScaledBitmapsForResourceId(resId)
            }
        }

        // 随机选择最多60个资源ID
        val selectedResourceIds = resourceIds.shuffled().take(MAX_EMOTIONS)

        // 准备物理状态（重置稳定计数器）
        isInitialDropPhase = true
        // A duplicated id drops once per occurrence; shuffled() returns a new list and leaves the
        // caller's list untouched.
        pendingEmotionsCount = selectedResourceIds.size
        stableFrameCount = 0
        
        // 重置重力状态（让初始投落使用干净的重力环境）
        gravityX = 0f
        gravityY = defaultGravityY  // 0.8f
        targetGravityX = 0f
        targetGravityY = gravityY

        // 每个资源图片都有独立的延迟，保证间隔一致
        val generation = ++dropGeneration
        selectedResourceIds.forEachIndexed { index, resId ->
            val delay = index * INITIAL_DROP_DELAY
            postDelayed({
                if (generation != dropGeneration) return@postDelayed
                addEmotionInternal(resId, withVibration = true)
                pendingEmotionsCount--
            }, delay)
        }
    }

    /**
     * 内部添加情绪方法
     * @param type 情绪类型
     * @param withVibration 是否带震动反馈
     */
    private fun addEmotionInternal(type: EmotionType, withVibration: Boolean): Boolean {
        // At 60 icons it notifies onMaxReached and returns false without changing counts.
        val currentCount = emotions.size
        
        if (currentCount >= MAX_EMOTIONS) {
            onMaxReached?.invoke()
            return false
        }

        // wasLarger and nowSmaller catch the 29 → 30 crossing: the 30th icon is created at the
        // large size, then updateAllEmotionSizes shrinks it together with all the others.
        val wasLarger = currentCount < SIZE_THRESHOLD

        // 添加情绪
        counts[type] = (counts[type] ?: 0) + 1
        // Listeners receive a copy taken after the increment, so the new icon is already counted.
        onCountsChanged?.invoke(counts.toMap())

        // 根据当前数量选择图标尺寸
        val iconSize = if (emotions.size >= SIZE_THRESHOLD) smallSizePx else largeSizePx
        val radius = iconSize / 2

        // 在瓶子区域内随机生成位置，让情绪从顶部落下
        // 随机水平位置（容器中央附近）
        val startX = containerWidth / 2 + (Random.nextFloat() * dpToPx(TOP_RESTRICTED_AREA_DP * 2) - dpToPx(TOP_RESTRICTED_AREA_DP))
        // startX lies within ±20 dp of the container centre; startY is one radius above the
        // container top, and the first physics frame snaps the icon down below the 50 dp top
        // margin.
        val startY = -radius  // 从容器顶部上方开始下落
        
        // Initial vx is uniform in −2..2 and vy in 0..2 pixels per step.
        val emotion = Emotion(
            x = startX,
            y = startY,
            vx = Random.nextFloat() * 4f - 2f,  // 初始水平速度
            vy = Random.nextFloat() * 2f,  // 初始向下的速度
            radius = radius,
            type = type
        )
        emotions.add(emotion)

        // 检查是否切换到小尺寸
        val nowSmaller = emotions.size >= SIZE_THRESHOLD

        if (wasLarger && nowSmaller) {
            // 更新所有情绪尺寸
            updateAllEmotionSizes(true)
            onSizeChanged?.invoke(true)
        }

        // 震动反馈
        if (withVibration) {
            vibrateLight()
        }

        return true
    }

    /**
     * 内部添加情绪方法（使用 resourceId）
     * @param resourceId 自定义资源ID
     * @param withVibration 是否带震动反馈
     */
    private fun addEmotionInternal(resourceId: Int, withVibration: Boolean): Boolean {
        // Mirrors the typed add but never touches counts or onCountsChanged; drawing uses
        // resourceId, so the LOVE type set below only fills the field.
        if (emotions.size >= MAX_EMOTIONS) {
            onMaxReached?.invoke()
            return false
        }

        val currentCount = emotions.size
        val wasLarger = currentCount < SIZE_THRESHOLD

        // 根据当前数量选择图标尺寸
        val iconSize = if (emotions.size >= SIZE_THRESHOLD) smallSizePx else largeSizePx
        val radius = iconSize / 2

        // 在瓶子区域内随机生成位置，让情绪从顶部落下
        // 随机水平位置（容器中央附近）
        val startX = containerWidth / 2 + (Random.nextFloat() * dpToPx(TOP_RESTRICTED_AREA_DP * 2) - dpToPx(TOP_RESTRICTED_AREA_DP))
        val startY = -radius  // 从容器顶部上方开始下落

        val emotion = Emotion(
            x = startX,
            y = startY,
            vx = Random.nextFloat() * 4f - 2f,  // 初始水平速度
            vy = Random.nextFloat() * 2f,  // 初始向下的速度
            radius = radius,
            type = EmotionType.LOVE,  // 使用默认类型，但实际渲染时会使用 resourceId
            resourceId = resourceId
        )
        emotions.add(emotion)

        // 检查是否切换到小尺寸
        val nowSmaller = emotions.size >= SIZE_THRESHOLD

        if (wasLarger && nowSmaller) {
            // 更新所有情绪尺寸
            updateAllEmotionSizes(true)
            onSizeChanged?.invoke(true)
        }

        // 震动反馈
        if (withVibration) {
            vibrateLight()
        }

        return true
    }

    /**
     * 添加单个情绪
     * @return 是否添加成功
     */
    fun addEmotion(type: EmotionType): Boolean {
        // Always vibrates lightly on success, and succeeds or fails exactly as addEmotionInternal
        // does.
        return addEmotionInternal(type, withVibration = true)
    }

    /**
     * 撤销上一个情绪
     * @return 是否撤销成功
     */
    fun removeLastEmotion(): Boolean {
        // Removes the most recently added icon, since emotions keeps insertion order.
        if (emotions.isEmpty()) return false

        val wasSmaller = emotions.size >= SIZE_THRESHOLD
        val removed = emotions.removeLastOrNull() ?: return false

        // 更新计数
        counts[removed.type] = (counts[removed.type] ?: 1).minus(1).coerceAtLeast(0)
        onCountsChanged?.invoke(counts.toMap())

        // 检查是否切换到大尺寸
        val nowLarger = emotions.size < SIZE_THRESHOLD
        // Crossing from 30 to 29 regrows every icon to the large size and reports false through
        // onSizeChanged.
        if (wasSmaller && nowLarger) {
            updateAllEmotionSizes(false)
            onSizeChanged?.invoke(false)
        }

        return true
    }

    /**
     * 清空所有情绪
     */
    fun clearAll() {
        // Bumping the generation makes every still-queued drop return early, and zeroing pending
        // keeps the stability check from waiting on drops that will never land.
        dropGeneration++
        pendingEmotionsCount = 0
        emotions.clear()
        EmotionType.values().forEach { counts[it] = 0 }
        onCountsChanged?.invoke(counts.toMap())

        // 重置尺寸
        currentSizePx = largeSizePx

        // 震动反馈
        vibrateMedium()
    }

    /**
     * 更新所有情绪尺寸
     */
    private fun updateAllEmotionSizes(toSmall: Boolean) {
        // Every icon gets the new radius and is clamped inside the walls and the 50 dp / 30 dp
        // margins, so a regrown icon does not start past a boundary.
        currentSizePx = if (toSmall) smallSizePx else largeSizePx
        val newSize = currentSizePx
        val newRadius = newSize / 2

        // 使用与 handleBoundaryCollision 一致的上下边距
        val currentTopMargin = dpToPx(MIN_DISTANCE_FROM_MOUTH_DP) + newRadius
        // With containerHeight 1209.6, density 3 and a 60 px radius, y is clamped to 150 + 60 =
        // 210 through 1209.6 − 90 − 60 = 1059.6.
        val currentBottomMargin = containerHeight - dpToPx(MIN_DISTANCE_FROM_BOTTOM_DP) - newRadius

        emotions.forEach { e ->
            e.radius = newRadius
            // 重新调整位置以适应新尺寸
            e.x = e.x.coerceIn(newRadius, containerWidth - newRadius)
            e.y = e.y.coerceIn(currentTopMargin, currentBottomMargin)
        }
    }

    /**
     * 获取当前情绪数量
     */
    fun getEmotionCount(): Int = emotions.size

    /**
     * 获取最大容量
     */
    fun getMaxCapacity(): Int = MAX_EMOTIONS

    /**
     * 获取各情绪数量
     */
    fun getEmotionCounts(): Map<EmotionType, Int> = counts.toMap()

    /**
     * 设置容器区域（用于控制小球活动范围）
     * @param topPercent 顶部位置（0-1，如0.1表示瓶子高度的10%处）
     * @param bottomPercent 底部位置（0-1，如0.7表示瓶子高度的70%处）
     */
    fun setContainerBounds(topPercent: Float, bottomPercent: Float) {
        // Posted so it runs after pending layout; for example, 0.1 and 0.7 of a 1728 px bottle
        // give 172.8 to 1209.6. A later onSizeChanged resets the bounds to 15 % and 85 %.
        post {
            val bottleHeight = scaledBottleBitmap?.height ?: height
            containerTop = bottleHeight * topPercent
            containerBottom = bottleHeight * bottomPercent
            containerHeight = containerBottom - containerTop
            invalidate()
        }
    }

    // ==================== 物理引擎 ====================

    private fun startPhysicsLoop() {
        // lastFrameTime resets to 0, so the first frame after a restart only records its time
        // instead of integrating the whole paused gap.
        if (!isRunning) {
            isRunning = true
            lastFrameTime = 0L
            choreographer.postFrameCallback(frameCallback)
        }
    }

    private fun stopPhysicsLoop() {
        // Clearing isRunning also makes a callback that was already dispatched return without
        // re-posting itself.
        isRunning = false
        choreographer.removeFrameCallback(frameCallback)
    }

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!isRunning) return

            // Choreographer frame times are in nanoseconds; dividing gives milliseconds.
            val currentTime = frameTimeNanos / 1_000_000

            if (lastFrameTime > 0) {
                // The gap is clamped to 1..32 ms, so dt ranges from 0.0625 to 2, and a 100 ms
                // hitch integrates as a single 32 ms step.
                val deltaTime = (currentTime - lastFrameTime).coerceIn(1L, 32L)
                // 标准化时间因子
                val dt = deltaTime / 16f
                updatePhysics(dt)
            }

            lastFrameTime = currentTime
            // Redraws every frame, even when nothing moved, and keeps re-posting itself until
            // stopPhysicsLoop runs.
            invalidate()

            choreographer.postFrameCallback(this)
        }
    }

    private fun updatePhysics(dt: Float) {
        // Before onSizeChanged the container has no size, so no motion is computed.
        if (containerWidth <= 0 || containerHeight <= 0) return

        // 平滑重力值，避免突变导致的弹跳
        // 使用线性插值使重力变化平滑
        gravityX += (targetGravityX - gravityX) * GRAVITY_SMOOTHING
        gravityY += (targetGravityY - gravityY) * GRAVITY_SMOOTHING

        // 检测初始投落完成（连续稳定帧数达到阈值）
        if (isInitialDropPhase && pendingEmotionsCount <= 0 && emotions.isNotEmpty()) {
            // 同时检查所有情绪的速度
            val allStable = emotions.all { 
                kotlin.math.abs(it.vx) < 0.5f && kotlin.math.abs(it.vy) < 0.5f 
            }
            if (allStable) {
                stableFrameCount++
                if (stableFrameCount >= stableThreshold) {
                    // 真正稳定，标记完成
                    isInitialDropPhase = false
                    stableFrameCount = 0
                    onInitialDropComplete?.invoke()
                }
            } else {
                // 有情绪速度不够低，重置计数
                stableFrameCount = 0
            }
        }

        // The vibration cooldown uses wall-clock time rather than frame time.
        val currentTime = System.currentTimeMillis()
        var maxVelocity = 0f

        // 更新每个情绪的物理
        emotions.forEach { e ->
            // 基础重力（持续下落）
            e.vx += gravityX * dt
            e.vy += gravityY * dt

            // 空气阻力（使速度保持稳定）
            e.vx *= FRICTION.toDouble().pow(dt.toDouble()).toFloat()
            e.vy *= FRICTION.toDouble().pow(dt.toDouble()).toFloat()

            // 限制最大速度，防止不稳定
            val speed = kotlin.math.sqrt((e.vx * e.vx + e.vy * e.vy).toDouble()).toFloat()
            // Both components are scaled together, so direction is kept: vx = vy = 20 gives a
            // speed of 28.28 and a scale of 0.884, leaving about 17.68 each.
            if (speed > MAX_VELOCITY) {
                val scale = MAX_VELOCITY / speed
                e.vx *= scale
                e.vy *= scale
            }

            // 速度低于阈值时视为静止
            if (kotlin.math.abs(e.vx) < VELOCITY_THRESHOLD) e.vx = 0f
            if (kotlin.math.abs(e.vy) < VELOCITY_THRESHOLD) e.vy = 0f

            // 更新位置
            e.x += e.vx * dt
            e.y += e.vy * dt

            // 边界碰撞
            val collisionStrength = handleBoundaryCollision(e)
            // maxVelocity collects the strongest impact of the frame, from walls and pairs alike,
            // for a single vibration decision.
            maxVelocity = maxOf(maxVelocity, collisionStrength)
        }

        // 情绪之间碰撞
        for (i in emotions.indices) {
            // Every unordered pair is tested once, so 60 icons make 1770 checks per frame.
            for (j in i + 1 until emotions.size) {
                val collisionStrength = handleCollision(emotions[i], emotions[j])
                maxVelocity = maxOf(maxVelocity, collisionStrength)
            }
        }

        // 根据碰撞强度触发震动（添加冷却时间防止震动过于频繁）
        if (maxVelocity > VIBRATION_VELOCITY_THRESHOLD && 
            currentTime - lastVibrationTime > VIBRATION_COOLDOWN) {
            lastVibrationTime = currentTime
            vibrateOnCollision(maxVelocity)
            onEdgeHit?.invoke(maxVelocity)
        }
    }

    /**
     * 处理边界碰撞（瓶子内壁）
     * @return 碰撞强度（速度大小）
     */
    private fun handleBoundaryCollision(e: Emotion): Float {
        // Works in container coordinates: walls at 0 and containerWidth, the top at 50 dp below
        // the container top, and a floor 30 dp above the bottom that rises toward both sides.
        var collisionStrength = 0f

        // 瓶子内壁边界限制（水平方向即容器宽度）
        val leftBoundary = 0f
        val rightBoundary = containerWidth
        
        // 顶部边距：距离顶部情绪瓶出口处 50dp
        val topMargin = dpToPx(MIN_DISTANCE_FROM_MOUTH_DP)
        
        // 底部边距：距离底部瓶底 30dp
        val bottomMargin = dpToPx(MIN_DISTANCE_FROM_BOTTOM_DP)

        // 左边界
        if (e.x - e.radius < leftBoundary) {
            // The position is snapped back inside before the velocity flips, so the icon does not
            // stay past the wall; the speed before the bounce is the reported strength.
            e.x = leftBoundary + e.radius
            collisionStrength = max(collisionStrength, abs(e.vx))
            e.vx = -e.vx * BOUNCE
            e.vx *= GROUND_FRICTION
        }
        // 右边界
        if (e.x + e.radius > rightBoundary) {
            e.x = rightBoundary - e.radius
            collisionStrength = max(collisionStrength, abs(e.vx))
            e.vx = -e.vx * BOUNCE
            e.vx *= GROUND_FRICTION
        }

        // 顶部边界（瓶子出口）
        val topBoundary = topMargin
        // The top wall holds newly dropped icons, which start above the container, below the 50 dp
        // margin.
        if (e.y - e.radius < topBoundary) {
            e.y = topBoundary + e.radius
            collisionStrength = max(collisionStrength, abs(e.vy))
            e.vy = -e.vy * BOUNCE
            e.vy *= GROUND_FRICTION
        }

        // 底部边界 - 倒三角形
        // 倒三角形在左右两端高，在中间低（中央向下倾斜）
        // 使用二次函数形成平滑的倒三角形曲线（更陡的V形）
        val totalWidth = containerWidth
        val centerX = totalWidth / 2
        val distanceFromCenter = abs(e.x - centerX)
        
        val maxHeight = dpToPx(TOP_RESTRICTED_AREA_DP)  // 两端（左右端）抬高的高度
        
        // 计算当前x位置的底部限制高度（倒三角形）
        val normalizedDistance = distanceFromCenter / (totalWidth / 2)
        val clampedDistance = normalizedDistance.coerceIn(0f, 1f)
        
        // 使用二次函数形成更陡的V形
        val distanceFactor = clampedDistance * clampedDistance
        // With containerWidth 930 and density 3, x = 697.5 lies 232.5 from centre, which
        // normalises to 0.5 and squares to 0.25, lifting the floor by 60 × 0.25 = 15 px.
        val currentTopRestrictedHeight = maxHeight * distanceFactor  // 两端更高，中央更低
        
        // The floor is lowest at the centre, so icons on it collect toward the middle.
        val bottomBoundary = containerHeight - currentTopRestrictedHeight - bottomMargin
        if (e.y + e.radius > bottomBoundary) {
            e.y = bottomBoundary - e.radius
            collisionStrength = max(collisionStrength, abs(e.vy))
            e.vy = -e.vy * BOUNCE
            e.vy *= GROUND_FRICTION
            // Floor contact damps horizontal motion as well, which lets piles come to rest.
            e.vx *= GROUND_FRICTION

            // 离中央较远时向中央推动
            if (distanceFromCenter > dpToPx(5f)) {
                // 应用一个向中央移动的力
                val directionToCenter = if (e.x > centerX) -1f else 1f
                // More than 5 dp from centre, vx gains up to 0.3 per floor contact toward the
                // middle, in proportion to the normalised distance.
                val pushStrength = 0.3f * clampedDistance  // 离中央越远，推力越大
                e.vx += directionToCenter * pushStrength
            }
        }

        return collisionStrength
    }

    /**
     * 处理两个情绪之间的碰撞
     * @return 碰撞强度（速度大小）
     */
    private fun handleCollision(e1: Emotion, e2: Emotion): Float {
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        val distance = kotlin.math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        val minDist = e1.radius + e2.radius

        // Only overlapping pairs with distinct centres respond; centres under 0.001 px apart are
        // skipped, which avoids dividing by zero.
        if (distance < minDist && distance > 0.001f) {
            // 碰撞响应
            val nx = dx / distance
            val ny = dy / distance

            // 相对速度
            val dvx = e1.vx - e2.vx
            val dvy = e1.vy - e2.vy

            // 相对速度在法线方向的投影
            val dvn = dvx * nx + dvy * ny

            // 只有在接近时才处理碰撞
            if (dvn > 0) {
                // Treats both icons as equal mass: with e1 closing at 5 on a still e2, e1 keeps 1
                // and e2 gains 4 along n.
                val impulse = COLLISION_DAMPING * dvn

                // 应用冲量
                e1.vx -= impulse * nx
                e1.vy -= impulse * ny
                e2.vx += impulse * nx
                e2.vy += impulse * ny

                // 位置修正，防止重叠
                val overlap = (minDist - distance) / 2 + 0.5f
                e1.x -= overlap * nx
                e1.y -= overlap * ny
                e2.x += overlap * nx
                e2.y += overlap * ny

                // The closing speed is the strength that updatePhysics compares with
                // VIBRATION_VELOCITY_THRESHOLD.
                return dvn  // 返回碰撞强度
            }
        }
        return 0f
    }

    // ==================== 重力传感器 ====================

    override fun onSensorChanged(event: SensorEvent?) {
        // Only accelerometer events change gravity; null events are ignored.
        if (event != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // 存储原始数据用于可能的调试
            rawSensorX = event.values[0]
            rawSensorY = event.values[1]
            rawSensorZ = event.values[2]

            // 计算目标重力（用于平滑过渡）
            // X轴取反
            targetGravityX = -rawSensorX * GRAVITY_SCALE

            // Y轴：竖持时正常向下
            targetGravityY = rawSensorY * GRAVITY_SCALE

            // 限制目标重力范围
            targetGravityX = targetGravityX.coerceIn(-MAX_GRAVITY, MAX_GRAVITY)
            // Example: raw X 3 and Y 9.8 give targets −0.36 and 1.176, inside the ±1.5 bound, and
            // updatePhysics then eases toward them.
            targetGravityY = targetGravityY.coerceIn(-MAX_GRAVITY, MAX_GRAVITY)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 不需要处理
    }

    // ==================== 震动反馈 ====================

    private fun vibrateOnCollision(velocity: Float) {
        // 根据碰撞强度计算震动时长和强度，时长映射到 5-40ms
        val normalizedIntensity = ((velocity - VIBRATION_VELOCITY_THRESHOLD) / 10f).coerceIn(0f, 1f)
        // A strength of 3 maps to 0 and 13 or more maps to 1; at strength 8 the value 0.5 gives 22
        // ms and amplitude 125.
        val duration = (MIN_VIBRATION_DURATION + (MAX_VIBRATION_DURATION - MIN_VIBRATION_DURATION) * normalizedIntensity).toInt()
        // Amplitude runs 50..200, inside the 1..255 range that a one-shot effect accepts.
        val amplitude = (50 + 150 * normalizedIntensity).toInt().coerceIn(1, 255)
        vibrate(duration, amplitude)
    }

    private fun vibrateLight() {
        // Played for each added icon, whether added singly or by a loader.
        vibrate(10, 50)
    }

    private fun vibrateMedium() {
        // Played by clearAll.
        vibrate(30, 128)
    }

    private fun vibrate(duration: Int, amplitude: Int) {
        // Any exception from the vibrator is swallowed, so haptics cannot break off the frame loop
        // or an add.
        try {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(duration.toLong(), amplitude)
            )
        } catch (e: Exception) {
            // 忽略震动错误
        }
    }

    // ==================== 工具方法 ====================

    private fun dpToPx(dp: Float): Float {
        // At density 3.0, 25 dp becomes 75 px; density is read on every call, so per-frame
        // boundary code repeats this multiplication.
        return dp * resources.displayMetrics.density
    }
}
