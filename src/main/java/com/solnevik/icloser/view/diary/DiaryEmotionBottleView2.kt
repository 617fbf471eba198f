/*
 * Runs a small physics simulation of emotion icons piled inside a bottle image, drawn as one
 * custom view. Public load and add methods fill the emotion list and the per-type counts, and can
 * start one icon falling from above the bottle mouth. A Choreographer frame callback first
 * advances that fall, then moves every icon under gravity, friction, wall, arc-floor and pairwise
 * collisions, and then redraws. Gravity is fixed downward during the initial drop phase;
 * afterwards it eases toward the tilt read from the accelerometer. Icon positions are relative to
 * the container origin, and the public methods wait, via post, until onSizeChanged has measured
 * that container.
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
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * 日记情绪小瓶视图
 * - 根据手机倾斜改变重力方向
 * - 情绪上限60条，限定在瓶子范围内，达到上限时回调
 * - 情绪达到30条时整体缩小
 */
class DiaryEmotionBottleView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SensorEventListener {

    /**
     * Physics values are in pixels per 16 ms step, and time-based values are in seconds. Sizes
     * marked dp go through dpToPx before use.
     */
    companion object {
        private const val MAX_EMOTIONS = 60  // 最大情绪数量

        private const val SIZE_LARGE = 40f// 大尺寸(40dp)
        private const val SIZE_SMALL = 25f  // 小尺寸(25dp)
        /**
         * The list switches to the small size when it grows from 29 to 30 entries, and back when
         * it drops from 30 to 29.
         */
        private const val SIZE_THRESHOLD = 30  // 超过30条时变小

        /**
         * Turns accelerometer readings (m/s²) into a per-step velocity gain. A reading of 9.8
         * gives about 1.18, so MAX_GRAVITY is reached at a reading of 12.5.
         */
        private const val GRAVITY_SCALE = 0.12f  // 重力传感器缩放
        private const val FRICTION = 0.992f  // 摩擦系数
        private const val BOUNCE = 0.6f  // 反弹系数
        private const val MAX_VELOCITY = 25f  // 最大速度
        private const val VELOCITY_THRESHOLD = 0.1f  // 速度阈值

        private const val MAX_GRAVITY = 1.5f  // 最大重力
        private const val GRAVITY_SMOOTHING = 0.15f  // 重力平滑系数

        private const val COLLISION_DAMPING = 0.8f
        private const val GROUND_FRICTION = 0.85f  // 边界摩擦系数

        private const val VIBRATION_VELOCITY_THRESHOLD = 3f  // 震动速度阈值
        private const val MIN_VIBRATION_DURATION = 5  // 最短震动时长
        private const val MAX_VIBRATION_DURATION = 40  // 最长震动时长
        private const val VIBRATION_COOLDOWN = 50L  // 震动冷却时间
        private const val EMOTION_HORIZONTAL_PADDING = 25f  // 情绪左右边距
        private const val MIN_DISTANCE_FROM_MOUTH_DP = 50f  // 情绪与瓶口的最小距离

        private const val FALLING_START_SIZE_DP = 200f  // 下落动画起始大小(dp)
        private const val FALLING_START_OFFSET_DP = 200f  // 起始位置距离瓶口的偏移量(dp)
        /**
         * Used with elapsed seconds and view pixels in updateFallingEmotion, so it is pixels per
         * second squared.
         */
        private const val FALLING_GRAVITY = 1000f  // 下落重力加速度

        // 平铺阶段配置
        private const val INITIAL_DROP_DELAY = 80L  // 情绪下落间隔(ms)
    }

    /** 根据用户性别获取指定 id 的心情图标资源 */
    private fun getMoodResourceId(emotionId: Int): Int {
        // Ids outside 1..7 fall back to index 0. For example, id 5 gives index 4 and id 9 gives
        // index 0.
        val index = if (emotionId in 1..7) emotionId - 1 else 0
        val boyList = context.getDiaryBoyListMood()
        val grilList = context.getDiaryGrilListMood()
        // A user sex of 1 selects the boy list; any other value selects the grilList.
        val list = if (CacheUtils.getUser().sex == 1) boyList else grilList
        return if (index in list.indices) list[index] else list[0]
    }

    /** 本地 EmotionType 对应的后端情绪 id（1～7） */
    private fun getEmotionIdForType(type: EmotionType): Int = when (type) {
        // Maps each local type to the backend mood id that getMoodResourceId turns into a
        // drawable. The when has no else branch, so it must name every EmotionType.
        EmotionType.LOVE -> 7
        EmotionType.HAPPY -> 5
        EmotionType.SADS -> 2
        EmotionType.SAD -> 1
        EmotionType.ANGRY -> 3
        EmotionType.CALM -> 4
        EmotionType.EXCITED -> 6
    }

    /**
     * Each entry's x and y are its centre, relative to containerLeft and containerTop. List order
     * is the insertion order that removeLastEmotion undoes.
     */
    private val emotions = ArrayList<Emotion>()
    /**
     * Seeded with zero for every type in init and on every reload, so onCountsChanged always
     * reports every type. Icons added by resource id leave these counts untouched.
     */
    private val counts = LinkedHashMap<EmotionType, Int>()
    private var isInitialized = false

    // 原始图片
    private val originalBitmaps = LinkedHashMap<EmotionType, Bitmap>()
    /**
     * The large and small copies are built from originalBitmaps once the view size is known, and
     * are recycled on detach.
     */
    private val scaledBitmapsLarge = LinkedHashMap<EmotionType, Bitmap>()
    private val scaledBitmapsSmall = LinkedHashMap<EmotionType, Bitmap>()

    // 动态资源ID图片
    private val resourceIdBitmaps = LinkedHashMap<Int, Bitmap>()
    private val resourceIdScaledBitmapsLarge = LinkedHashMap<Int, Bitmap>()
    private val resourceIdScaledBitmapsSmall = LinkedHashMap<Int, Bitmap>()

    // 瓶子图片
    private var bottleBitmap: Bitmap? = null
    private var scaledBottleBitmap: Bitmap? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    // 当前情绪大小
    private var currentSizePx = 0f
    private var largeSizePx = 0f
    private var smallSizePx = 0f

    // 容器边界
    private var containerLeft = 0f
    private var containerTop = 0f
    private var containerRight = 0f
    private var containerBottom = 0f
    private var containerWidth = 0f
    private var containerHeight = 0f

    // 瓶子位置（适应屏幕填充）
    private var bottleLeft = 0f
    private var bottleTop = 0f
    private var bottleRight = 0f
    private var bottleBottom = 0f

    // 物理参数

    private var gravityX = 0f  // 重力X分量
    private var gravityY = 0.5f  // 重力Y分量
    private var targetGravityX = 0f  // 目标重力X分量

    // 平铺阶段相关
    private val defaultGravityY = 0.8f  // 平铺阶段固定重力方向 - 垂直向下

    private var lastVibrationTime = 0L
    private var targetGravityY = 0.5f  // 目标重力Y分量

    // 平铺阶段状态
    private var isInitialDropPhase = false  // 是否在平铺阶段
    private var pendingEmotionsCount = 0  // 待添加的情绪数量

    // 下落动画相关
    private var fallingEmotion: FallingEmotion? = null  // 当前下落中的情绪
    private var fallingStartSizePx = 0f  // 下落起始大小(px)
    private var fallingStartOffsetPx = 0f  // 起始位置偏移量(px)
    /**
     * Read by drawFallingEmotion, and by addEmotionFromFalling when the icon lands, so it must
     * still match the current falling item at that moment.
     */
    private var fallingResourceId: Int? = null  // 下落中的资源ID（null表示使用type对应的图片）

    // 传感器
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    // 震动器
    private var vibrator: Vibrator? = null

    // 动画
    private val choreographer = Choreographer.getInstance()
    private var lastFrameTime = 0L
    private var isRunning = false
    private var rawSensorX = 0f      // 左右摇摆（绕Y轴，roll）- 用于水平方向判断
    private var rawSensorY = 0f      // 前后倾斜（绕X轴，pitch）- 用于垂直方向判断
    private var rawSensorZ = 0f

    // 稳定性检测（平铺结束后自适应）
    private var stableFrameCount = 0
    /**
     * At about 60 frames per second, 30 frames is roughly half a second of stillness.
     */
    private val stableThreshold = 30  // 连续30帧稳定后切换有源模式

    // 回调
    var onCountsChanged: ((Map<EmotionType, Int>) -> Unit)? = null
    var onSizeChanged: ((isSmall: Boolean) -> Unit)? = null
    var onMaxReached: (() -> Unit)? = null  // 达到上限回调
    var onEdgeHit: ((Float) -> Unit)? = null  // 撞到边界回调
    var onInitialDropComplete: (() -> Unit)? = null  // 平铺结束回调
    var onFallingComplete: (() -> Unit)? = null  // 下落动画完成回调

    /**
     * Re-posts itself every frame while isRunning is true. On the first frame after start,
     * lastFrameTime is 0, so that frame only records the time.
     */
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!isRunning) return

            val currentTime = frameTimeNanos / 1_000_000L
            if (lastFrameTime > 0) {
                // The gap between frames is clamped to 1..32 ms. A 16 ms frame gives 0.016 s to
                // the fall and 1.0 step to the physics. A 100 ms stall is cut to 32 ms, or 2.0
                // steps.
                val dt = (currentTime - lastFrameTime).coerceIn(1, 32).toFloat()
                // 先更新下落动画，再更新物理
                updateFallingEmotion(dt / 1000.0f)
                updatePhysics(dt / 16.0f)
            }
            lastFrameTime = currentTime
            invalidate()
            choreographer.postFrameCallback(this)
        }
    }

    /**
     * Seeds the counts and gets the sensor and vibrator services. It loads the unscaled bitmaps
     * now, because scaling has to wait for onSizeChanged.
     */
    init {
        for (type in EmotionType.values()) counts[type] = 0
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // 初始化振动器
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31, the vibrator comes from VibratorManager; older releases use the
            // deprecated VIBRATOR_SERVICE lookup.
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        loadOriginalBitmaps()
        loadBottleBitmap()
    }

    // ==================== 图片处理 ====================

    private fun loadOriginalBitmaps() {
        // Each type goes through getEmotionIdForType and then getMoodResourceId, so the icon set
        // follows the user's sex at load time.
        originalBitmaps[EmotionType.LOVE] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.LOVE)))
        originalBitmaps[EmotionType.HAPPY] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.HAPPY)))
        originalBitmaps[EmotionType.SAD] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.SAD)))
        originalBitmaps[EmotionType.SADS] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.SADS)))
        originalBitmaps[EmotionType.ANGRY] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.ANGRY)))
        originalBitmaps[EmotionType.CALM] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.CALM)))
        originalBitmaps[EmotionType.EXCITED] =
            loadBitmap(getMoodResourceId(getEmotionIdForType(EmotionType.EXCITED)))
    }

    private fun loadBottleBitmap() {
        bottleBitmap = loadBitmap(R.mipmap.diary_bottle_two)
    }

    /**
     * A missing drawable or any exception yields a 1x1 ARGB_8888 bitmap. Callers can therefore
     * store the result without null checks.
     */
    private fun loadBitmap(resId: Int): Bitmap {
        return try {
            context.getDrawable(resId)?.toBitmap() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Called on attach, because onDetachedFromWindow recycles every scaled bitmap. Originals are
     * reloaded only if they are missing or recycled, and scaling is redone only when the view
     * already has a size.
     */
    private fun reloadBitmapsIfNeeded() {
        // 重新加载原始图片（如果需要）
        if (originalBitmaps.isEmpty() || originalBitmaps.values.any { it.isRecycled }) {
            originalBitmaps.clear()
            loadOriginalBitmaps()
        }
        // 重新加载瓶子图片
        if (bottleBitmap == null || bottleBitmap?.isRecycled == true) {
            loadBottleBitmap()
        }
        // 重新创建缩放后的图片
        if (width > 0 && height > 0) {
            createScaledBitmaps()
            resourceIdBitmaps.keys.forEach { resId ->
                createScaledBitmapsForResourceId(resId)
            }
            createScaledBottleBitmap()
        }
    }

    /**
     * Recomputes all dp-derived sizes before rescaling. It also resets currentSizePx to the large
     * size, whatever the current count is.
     */
    private fun createScaledBitmaps() {
        largeSizePx = dpToPx(SIZE_LARGE)
        smallSizePx = dpToPx(SIZE_SMALL)
        currentSizePx = largeSizePx

        // 下落动画起始大小与起始偏移
        fallingStartSizePx = dpToPx(FALLING_START_SIZE_DP)
        fallingStartOffsetPx = dpToPx(FALLING_START_OFFSET_DP)

        // 回收旧图片
        scaledBitmapsLarge.values.forEach { if (!it.isRecycled) it.recycle() }
        scaledBitmapsLarge.clear()
        scaledBitmapsSmall.values.forEach { if (!it.isRecycled) it.recycle() }
        scaledBitmapsSmall.clear()

        // 创建新图片
        for ((type, original) in originalBitmaps) {
            if (!original.isRecycled) {
                scaledBitmapsLarge[type] = Bitmap.createScaledBitmap(
                    original, largeSizePx.toInt(), largeSizePx.toInt(), true
                )
                scaledBitmapsSmall[type] = Bitmap.createScaledBitmap(
                    original, smallSizePx.toInt(), smallSizePx.toInt(), true
                )
            }
        }
    }

    /**
     * 为动态资源ID创建缩放后的图片
     */
    private fun createScaledBitmapsForResourceId(resourceId: Int) {
        // Before the first onSizeChanged both sizes are 0, so this returns. onSizeChanged later
        // builds copies for every id already in resourceIdBitmaps.
        if (largeSizePx <= 0f || smallSizePx <= 0f) return
        val bitmap = resourceIdBitmaps[resourceId] ?: return
        if (bitmap.isRecycled) return

        // 回收旧图片
        resourceIdScaledBitmapsLarge[resourceId]?.let { if (!it.isRecycled) it.recycle() }
        resourceIdScaledBitmapsSmall[resourceId]?.let { if (!it.isRecycled) it.recycle() }

        resourceIdScaledBitmapsLarge[resourceId] = Bitmap.createScaledBitmap(
            bitmap, largeSizePx.toInt(), largeSizePx.toInt(), true
        )
        resourceIdScaledBitmapsSmall[resourceId] = Bitmap.createScaledBitmap(
            bitmap, smallSizePx.toInt(), smallSizePx.toInt(), true
        )
    }

    /**
     * Scales the bottle to the full view width and keeps its aspect ratio. For example, a 540x900
     * bitmap in a 1080 px wide view scales by 2 to 1080x1800, so bottleBottom becomes 1800.
     */
    private fun createScaledBottleBitmap() {
        if (bottleBitmap == null || bottleBitmap?.isRecycled == true) {
            loadBottleBitmap()
        }
        val bitmap = bottleBitmap ?: return
        if (bitmap.isRecycled) return
        val viewWidth = width
        if (viewWidth <= 0) return

        val scale = viewWidth.toFloat() / bitmap.width
        val newHeight = (bitmap.height * scale).toInt()

        scaledBottleBitmap?.let { if (!it.isRecycled) it.recycle() }
        scaledBottleBitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, newHeight, true)

        // 瓶子位置（充满顶部）
        bottleLeft = 0f
        bottleRight = width.toFloat()
        bottleTop = 0f
        bottleBottom = newHeight.toFloat()
    }

    // ==================== 生命周期 ====================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reloadBitmapsIfNeeded()
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        startPhysicsLoop()
    }

    /**
     * The sensor listener and frame loop stop first. Only scaled bitmaps are recycled; originals
     * and resourceIdBitmaps survive, so a later attach only needs to rescale.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager?.unregisterListener(this)
        stopPhysicsLoop()

        scaledBitmapsLarge.values.forEach { if (!it.isRecycled) it.recycle() }
        scaledBitmapsLarge.clear()
        scaledBitmapsSmall.values.forEach { if (!it.isRecycled) it.recycle() }
        scaledBitmapsSmall.clear()
        // 清理动态资源ID图片
        resourceIdScaledBitmapsLarge.values.forEach { if (!it.isRecycled) it.recycle() }
        resourceIdScaledBitmapsLarge.clear()
        resourceIdScaledBitmapsSmall.values.forEach { if (!it.isRecycled) it.recycle() }
        resourceIdScaledBitmapsSmall.clear()
        scaledBottleBitmap?.let { if (!it.isRecycled) it.recycle() }
        scaledBottleBitmap = null
    }

    /**
     * With density 2 and width 1080, the padding is 50 px and containerWidth is 980. A 1500 px
     * bottle gives containerTop 225, containerBottom 1275 and containerHeight 1050. Without a
     * bottle bitmap, 80% of the view height is used.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createScaledBottleBitmap()

        // 内容区域（留出边距）
        containerLeft = dpToPx(EMOTION_HORIZONTAL_PADDING)
        containerRight = w - containerLeft
        val bottleHeight = scaledBottleBitmap?.height?.toFloat() ?: (h * 0.8f)
        containerTop = 0.15f * bottleHeight
        containerBottom = bottleHeight * 0.85f
        containerWidth = containerRight - containerLeft
        containerHeight = containerBottom - containerTop

        createScaledBitmaps()
        // 为所有已注册的资源ID创建缩放图片
        resourceIdBitmaps.keys.forEach { resId ->
            createScaledBitmapsForResourceId(resId)
        }
        // Set last, so that methods deferred by post see finished bounds and sizes when they run
        // again.
        isInitialized = true
    }

    // ==================== 绘制 ====================

    override fun onDraw(canvas: Canvas) {
        // The falling icon is drawn before the bottle, so the bottle image covers it. The settled
        // icons are drawn on top of both.
        super.onDraw(canvas)
        drawFallingEmotion(canvas)
        drawBottle(canvas)
        drawEmotions(canvas)
    }

    private fun drawBottle(canvas: Canvas) {
        scaledBottleBitmap?.let { bitmap ->
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
            }
        }
    }

    private fun drawEmotions(canvas: Canvas) {
        // The drawn size follows each emotion's stored radius.
        for (emotion in emotions) {
            // The bitmap size is chosen per icon from its radius. With an 80 px large size, a 25
            // px radius is below 40 and picks the small copy.
            val isSmall = emotion.radius < largeSizePx / 2
            val bitmap = if (emotion.resourceId != null) {
                // 使用自定义资源ID（动态加载的符号等）
                val scaledBitmaps = if (isSmall) resourceIdScaledBitmapsSmall else resourceIdScaledBitmapsLarge
                scaledBitmaps[emotion.resourceId]
            } else {
                // 使用情绪类型对应的图片
                val scaledBitmaps = if (isSmall) scaledBitmapsSmall else scaledBitmapsLarge
                scaledBitmaps[emotion.type]
            }
            if (bitmap != null && !bitmap.isRecycled) {
                // Adds the container origin to convert the centre from container coordinates to
                // view coordinates, then subtracts the radius to get the top-left corner.
                canvas.drawBitmap(
                    bitmap,
                    containerLeft + emotion.x - emotion.radius,
                    containerTop + emotion.y - emotion.radius,
                    bitmapPaint
                )
            }
        }
    }

    /**
     * 绘制下落动画中的情绪
     */
    private fun drawFallingEmotion(canvas: Canvas) {
        // Scales the original to the current animated size on every draw, centred horizontally in
        // the view, and recycles that temporary bitmap right after drawing it.
        val falling = fallingEmotion ?: return

        // 优先使用资源ID图片，否则使用类型图片
        val originalBitmap = if (fallingResourceId != null) {
            resourceIdBitmaps[fallingResourceId]
        } else {
            originalBitmaps[falling.type]
        } ?: return
        if (originalBitmap.isRecycled) return

        val size = falling.currentSize.toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createScaledBitmap(originalBitmap, size, size, true)

        // 从顶部中心开始向下移动
        val centerX = width / 2f
        val drawY = falling.y - size / 2f

        canvas.drawBitmap(bitmap, centerX - size / 2f, drawY, bitmapPaint)

        // 绘制完后回收临时bitmap
        bitmap.recycle()
    }

    /**
     * 更新下落动画：匀加速下落，并随进度缩放到目标大小
     */
    private fun updateFallingEmotion(dtSeconds: Float) {
        // Distance is 500·t² pixels from startY. With density 2, the path runs from 200 dp above
        // containerTop to 30 dp below it, which is 460 px, so the icon lands after about 0.96 s.
        val falling = fallingEmotion ?: return

        falling.elapsedTime += dtSeconds
        falling.velocity = falling.elapsedTime * FALLING_GRAVITY
        val distance = falling.elapsedTime * (FALLING_GRAVITY / 2) * falling.elapsedTime
        falling.y = falling.startY + distance

        val totalDistance = falling.endY - falling.startY
        val progress = ((falling.y - falling.startY) / totalDistance).coerceIn(0f, 1f)
        // At t = 0.5 s, velocity is 500, so the factor is 0.33, raised to the floor of 0.5.
        // Progress is 125/460 = 0.27, so the eased input is 0.136 and the size has moved about 35%
        // toward endSize.
        val speedFactor = (falling.velocity / 1500f).coerceIn(0.5f, 1.5f)
        val eased = easeOutCubic((progress * speedFactor).coerceIn(0f, 1f))
        falling.currentSize = falling.startSize + (falling.endSize - falling.startSize) * eased

        // 到达瓶口后加入瓶内
        if (falling.y >= falling.endY) {
            addEmotionFromFalling(falling)
            fallingEmotion = null
            onFallingComplete?.invoke()
        }
    }

    // ==================== 物理引擎 ====================

    private fun startPhysicsLoop() {
        // The guard prevents a second post of the same callback. Resetting lastFrameTime stops the
        // first frame from seeing the whole time the loop was stopped.
        if (!isRunning) {
            isRunning = true
            lastFrameTime = 0
            choreographer.postFrameCallback(frameCallback)
        }
    }

    private fun stopPhysicsLoop() {
        isRunning = false
        choreographer.removeFrameCallback(frameCallback)
    }

    private fun updatePhysics(dt: Float) {
        // Does nothing until onSizeChanged has given the container a positive size.
        if (containerWidth <= 0 || containerHeight <= 0) return

        // 平铺阶段：使用固定重力方向和大小
        if (isInitialDropPhase) {
            gravityX = 0f
            gravityY = defaultGravityY

            // 检测稳定性，准备切换到有源模式
            if (pendingEmotionsCount <= 0 && emotions.isNotEmpty()) {
                val allStable = emotions.all { kotlin.math.abs(it.vx) < 0.5f && kotlin.math.abs(it.vy) < 0.5f }
                if (allStable) {
                    stableFrameCount++
                    if (stableFrameCount >= stableThreshold) {
                        isInitialDropPhase = false
                        stableFrameCount = 0
                        onInitialDropComplete?.invoke()
                    }
                } else {
                    stableFrameCount = 0
                }
            }
        } else {
            // 有源模式：平滑过渡到目标重力
            gravityX += (targetGravityX - gravityX) * GRAVITY_SMOOTHING
            gravityY += (targetGravityY - gravityY) * GRAVITY_SMOOTHING
        }

        // Wall-clock time is used only for the vibration cooldown; motion uses the frame dt.
        val currentTime = System.currentTimeMillis()
        var maxCollision = 0f

        for (e in emotions) {
            // 应用重力加速度
            e.vx += gravityX * dt
            e.vy += gravityY * dt

            // 空气阻力
            val frictionFactor = FRICTION.pow(dt)
            e.vx *= frictionFactor
            e.vy *= frictionFactor

            // 限制最大速度
            val speed = sqrt(e.vx * e.vx + e.vy * e.vy)
            if (speed > MAX_VELOCITY) {
                val scale = MAX_VELOCITY / speed
                e.vx *= scale
                e.vy *= scale
            }

            // 速度阈值
            if (abs(e.vx) < VELOCITY_THRESHOLD) e.vx = 0f
            if (abs(e.vy) < VELOCITY_THRESHOLD) e.vy = 0f

            // 更新位置
            e.x += e.vx * dt
            e.y += e.vy * dt

            // 处理碰撞
            val impact = handleBoundaryCollision(e)
            maxCollision = maxOf(maxCollision, impact)
        }

        // 处理情绪间碰撞
        for (i in 0 until emotions.size) {
            for (j in i + 1 until emotions.size) {
                val impact = handleCollision(emotions[i], emotions[j])
                maxCollision = maxOf(maxCollision, impact)
            }
        }

        // 根据碰撞强度震动
        if (maxCollision > VIBRATION_VELOCITY_THRESHOLD && currentTime - lastVibrationTime > VIBRATION_COOLDOWN) {
            lastVibrationTime = currentTime
            vibrateOnCollision(maxCollision)
            onEdgeHit?.invoke(maxCollision)
        }
    }

    /**
     * Clamps the icon inside the walls, the top margin and an arc-shaped floor. It returns the
     * largest normal speed it reversed, or 0 if it touched nothing.
     */
    private fun handleBoundaryCollision(e: Emotion): Float {
        var impactSpeed = 0f

        // 左边界 - 垂直碰撞，使用完整碰撞阻尼
        if (e.x - e.radius < 0) {
            e.x = e.radius
            impactSpeed = maxOf(impactSpeed, abs(e.vx))
            e.vx = -e.vx * BOUNCE
            e.vx *= GROUND_FRICTION
        }

        // 右边界 - 垂直碰撞，使用完整碰撞阻尼
        if (e.x + e.radius > containerWidth) {
            e.x = containerWidth - e.radius
            impactSpeed = maxOf(impactSpeed, abs(e.vx))
            e.vx = -e.vx * BOUNCE
            e.vx *= GROUND_FRICTION
        }

        // 上边界
        val topMargin = dpToPx(50f)  // 顶部距离瓶口50f
        if (e.y - e.radius < topMargin) {
            e.y = topMargin + e.radius
            impactSpeed = maxOf(impactSpeed, abs(e.vy))
            e.vy = -e.vy * BOUNCE
            e.vy *= GROUND_FRICTION
        }

        // 底部为弧形：离中心越远底部越高
        val centerX = containerWidth / 2f
        val distFromCenter = abs(e.x - centerX)
        val maxBottomOffset = dpToPx(20f)

        val normalizedDist = (distFromCenter / (containerWidth / 2f)).coerceIn(0f, 1f)
        val bottomOffset = normalizedDist.pow(2f) * maxBottomOffset
        val effectiveBottom = containerHeight - bottomOffset

        if (e.y + e.radius > effectiveBottom) {
            e.y = effectiveBottom - e.radius
            impactSpeed = maxOf(impactSpeed, abs(e.vy))
            e.vy = -e.vy * BOUNCE
            e.vy *= GROUND_FRICTION
            e.vx *= GROUND_FRICTION

            // Icons that land more than 5 dp off-centre get a push toward the centre of up to 0.3
            // per contact, so the pile settles into the arc.
            if (distFromCenter > dpToPx(5f)) {
                val slideDir = if (e.x > centerX) -1f else 1f
                e.vx += slideDir * normalizedDist * 0.3f
            }
        }

        return impactSpeed
    }

    /**
     * 处理两个物体之间的碰撞
     * @return 碰撞强度
     */
    private fun handleCollision(e1: Emotion, e2: Emotion): Float {
        // Treats both icons as equal-mass circles. It returns their approach speed along the line
        // between centres when they collide, and 0 otherwise.
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        val distance = sqrt(dx * dx + dy * dy)
        val minDistance = e1.radius + e2.radius

        // Centres closer than 0.001 px are skipped to avoid dividing by zero, so exactly
        // coincident icons stay overlapped until something else moves them.
        if (distance < minDistance && distance > 0.001f) {
            val nx = dx / distance
            val ny = dy / distance

            val relativeVx = e1.vx - e2.vx
            val relativeVy = e1.vy - e2.vy
            val relativeSpeed = relativeVx * nx + relativeVy * ny

            // A positive value means the pair is moving together along the normal. Pairs already
            // separating are left alone, so they are not pulled back together.
            if (relativeSpeed > 0) {
                // 速度碰撞响应
                val impulse = COLLISION_DAMPING * relativeSpeed
                e1.vx -= impulse * nx
                e1.vy -= impulse * ny
                e2.vx += impulse * nx
                e2.vy += impulse * ny

                // 分离重叠
                val overlap = (minDistance - distance) / 2 + 0.5f
                e1.x -= overlap * nx
                e1.y -= overlap * ny
                e2.x += overlap * nx
                e2.y += overlap * ny

                return relativeSpeed  // 返回碰撞强度
            }
        }
        return 0f
    }

    // ==================== 传感器处理 ====================

    override fun onSensorChanged(event: SensorEvent?) {
        // The accelerometer includes gravity. With the phone upright, values[1] is about 9.8,
        // giving a target of about 1.18 toward the screen bottom. An x reading of 4.9 gives -0.59,
        // and x is negated so icons move toward the lowered edge.
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                rawSensorX = event.values[0]
                rawSensorY = event.values[1]
                rawSensorZ = event.values[2]

                // 左右移动（重力X轴）：手机左右倾斜，直接响应
                targetGravityX = -rawSensorX * GRAVITY_SCALE

                targetGravityY = rawSensorY * GRAVITY_SCALE

                // 限制最大重力
                targetGravityX = targetGravityX.coerceIn(-MAX_GRAVITY, MAX_GRAVITY)
                targetGravityY = targetGravityY.coerceIn(-MAX_GRAVITY, MAX_GRAVITY)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // ==================== 震动反馈 ====================

    private fun vibrateOnCollision(impactSpeed: Float) {
        // 根据碰撞速度映射震动强度
        val normalizedStrength = ((impactSpeed - VIBRATION_VELOCITY_THRESHOLD) / 10f).coerceIn(0f, 1f)
        val duration = (MIN_VIBRATION_DURATION + (MAX_VIBRATION_DURATION - MIN_VIBRATION_DURATION) * normalizedStrength).toInt()
        val amplitude = (50 + 150 * normalizedStrength).toInt().coerceIn(1, 255)

        vibrate(duration, amplitude)
    }

    private fun vibrateLight() {
        vibrate(10, 50)
    }

    private fun vibrateMedium() {
        vibrate(30, 128)
    }

    /**
     * Any exception from the vibrator is swallowed, so a failed vibration cannot interrupt the
     * frame loop.
     */
    private fun vibrate(duration: Int, amplitude: Int) {
        try {
            vibrator?.vibrate(VibrationEffect.createOneShot(duration.toLong(), amplitude))
        } catch (e: Exception) {}
    }

    // ==================== 公共方法 ====================

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * 三次缓出动画 - 快速开始，缓慢结束（无回弹）
     */
    private fun easeOutCubic(t: Float): Float {
        // This is 1 - (1 - t)³. For example, t = 0.5 gives 0.875 and t = 1 gives 1.
        val p = t - 1f
        return p * p * p + 1f
    }

    /**
     * 最大容量
     */
    fun getMaxCapacity(): Int = MAX_EMOTIONS

    /**
     * 开始下落动画后添加情绪
     */
    fun startFallingAnimation(type: EmotionType) {
        // Before layout the bounds are zero, so the call is re-posted until onSizeChanged has set
        // isInitialized. An icon still falling is landed first, while fallingResourceId still
        // holds that icon's value, and onFallingComplete is not called for it.
        if (!isInitialized) {
            post { startFallingAnimation(type) }
            return
        }
        // 如果有正在下落的情绪，先完成它
        fallingEmotion?.let { falling ->
            addEmotionFromFalling(falling)
        }

        // 起始位置
        val startY = containerTop - fallingStartOffsetPx
        val endY = containerTop + dpToPx(30f)
        // With 29 or more icons, the new one will be at least the 30th, so it shrinks toward the
        // small size. This matches the shrink done when it lands.
        val endSize = if (emotions.size >= SIZE_THRESHOLD - 1) smallSizePx else largeSizePx
        val startSize = fallingStartSizePx

        fallingEmotion = FallingEmotion(
            y = startY,
            velocity = 0f,
            currentSize = startSize,
            startY = startY,
            endY = endY,
            startSize = startSize,
            endSize = endSize,
            type = type,
            elapsedTime = 0f
        )
        fallingResourceId = null  // 使用type对应的图片
    }

    /**
     * 使用自定义资源ID开始下落动画（支持符号等任意图片）
     */
    fun startFallingAnimation(resourceId: Int) {
        if (!isInitialized) {
            post { startFallingAnimation(resourceId) }
            return
        }
        // 如果有正在下落的情绪，先完成它
        fallingEmotion?.let { falling ->
            addEmotionFromFalling(falling)
        }

        // 确保资源ID图片已加载
        if (!resourceIdBitmaps.containsKey(resourceId)) {
            // A new id is loaded and scaled once. Later falls with the same id reuse the cached
            // bitmaps.
            resourceIdBitmaps[resourceId] = loadBitmap(resourceId)
            createScaledBitmapsForResourceId(resourceId)
        }

        // 起始位置
        val startY = containerTop - fallingStartOffsetPx
        val endY = containerTop + dpToPx(30f)
        val endSize = if (emotions.size >= SIZE_THRESHOLD - 1) smallSizePx else largeSizePx
        val startSize = fallingStartSizePx

        // The type value is only a placeholder; drawing and landing use fallingResourceId instead.
        fallingEmotion = FallingEmotion(
            y = startY,
            velocity = 0f,
            currentSize = startSize,
            startY = startY,
            endY = endY,
            startSize = startSize,
            endSize = endSize,
            type = EmotionType.LOVE,  // 占位，实际使用resourceId
            elapsedTime = 0f
        )
        fallingResourceId = resourceId  // 使用自定义资源ID
    }

    /**
     * 检查是否有下落动画进行中
     */
    fun isFalling(): Boolean = fallingEmotion != null

    /**
     * 加载初始情绪，以下落动画方式平铺显示
     */
    fun loadInitialEmotions(emotionData: Map<EmotionType, Int>) {
        // Clears the list and counts, then adds the icons one by one, 80 ms apart, under fixed
        // downward gravity. Posted adds are not tied to later calls, so they still run if the list
        // is changed in the meantime.
        if (!isInitialized) {
            post { loadInitialEmotions(emotionData) }
            return
        }
        emotions.clear()
        // 初始化所有类型计数为0
        for (type in EmotionType.values()) {
            counts[type] = 0
        }

        // Each type is repeated count times, then shuffled. For example, {HAPPY: 2, SAD: 1} gives
        // three entries in random order, and a count of 0 or less adds none.
        val emotionsToAdd = mutableListOf<EmotionType>()
        for ((type, count) in emotionData) {
            repeat(count) { emotionsToAdd.add(type) }
        }
        emotionsToAdd.shuffle()

        // 限制最大数量
        val finalEmotions = emotionsToAdd.take(MAX_EMOTIONS)

        // 进入平铺阶段
        isInitialDropPhase = true
        // At most 60 icons are queued, so 60 icons finish posting after 59 × 80 = 4720 ms. Sensor
        // targets are reset, so the drop phase ends without a jump in gravity.
        pendingEmotionsCount = finalEmotions.size
        stableFrameCount = 0
        gravityX = 0f
        gravityY = defaultGravityY
        targetGravityX = 0f
        targetGravityY = gravityY

        // 使用handler逐个添加情绪（下落动画效果）
        finalEmotions.forEachIndexed { index, type ->
            postDelayed({
                // Adding through addEmotionInternal applies the cap, the shrink at 30 and a light
                // vibration for each icon. The pending count falls even when the cap rejects an
                // icon.
                addEmotionInternal(type, withVibration = true)
                pendingEmotionsCount--
            }, INITIAL_DROP_DELAY * index)
        }
    }

    /**
     * 立即加载初始情绪（无动画，直接显示）
     */
    fun loadInitialEmotionsInstant(emotionData: Map<EmotionType, Int>) {
        // Same expansion and shuffle as loadInitialEmotions, but icons are placed at once, with no
        // posted adds and no drop phase.
        if (!isInitialized) {
            post { loadInitialEmotionsInstant(emotionData) }
            return
        }
        emotions.clear()
        for (type in EmotionType.values()) {
            counts[type] = 0
        }

        val emotionsToAdd = mutableListOf<EmotionType>()
        for ((type, count) in emotionData) {
            repeat(count) { emotionsToAdd.add(type) }
        }
        emotionsToAdd.shuffle()

        val finalEmotions = emotionsToAdd.take(MAX_EMOTIONS)

        // 根据数量决定大小
        val useSmall = finalEmotions.size > SIZE_THRESHOLD
        // Here the small size is used only for more than 30 icons, so exactly 30 stay large. In
        // the add paths, the 30th icon triggers the shrink.
        val sizePx = if (useSmall) smallSizePx else largeSizePx
        val radius = sizePx / 2

        // 直接在底部平铺
        for (type in finalEmotions) {
            // 从底部随机高度掉落
            val startY = containerHeight - radius - Random.nextFloat() * containerHeight * 0.3f

            // x is random within the walls. y sits in the lowest 30% of the container; for
            // example, height 1050 and radius 40 place centres between 695 and 1010. Overlaps are
            // then resolved by the physics.
            emotions.add(
                Emotion(
                    x = radius + Random.nextFloat() * (containerWidth - radius * 2),
                    y = startY,
                    vx = 0f,
                    vy = 0f,
                    radius = radius,
                    type = type
                )
            )

            counts[type] = (counts[type] ?: 0) + 1
        }

        currentSizePx = sizePx
        // Ends any running drop phase, so the next frames use sensor gravity right away.
        isInitialDropPhase = false

        onCountsChanged?.invoke(counts.toMap())
        invalidate()
    }

    /**
     * 使用自定义资源ID列表立即加载初始情绪（自定义图片展示）
     * @param resourceIds 自定义图片资源ID列表
     */
    fun loadInitialEmotionsInstant(resourceIds: List<Int>) {
        // Icons from resource ids keep every type count at zero, so onCountsChanged reports all
        // zeros here.
        if (!isInitialized) {
            post { loadInitialEmotionsInstant(resourceIds) }
            return
        }
        emotions.clear()
        // 重置计数
        for (type in EmotionType.values()) {
            counts[type] = 0
        }

        // 加载所有资源ID对应的图片
        for (resId in resourceIds) {
            if (!resourceIdBitmaps.containsKey(resId)) {
                resourceIdBitmaps[resId] = loadBitmap(resId)
            }
        }
        // 确保缩放后的图片已创建
        if (largeSizePx > 0f && smallSizePx > 0f) {
            // Scaled copies exist only after the first measure; before that the sizes are 0, and
            // this method is re-posted until isInitialized.
            for (resId in resourceIds) {
                createScaledBitmapsForResourceId(resId)
            }
        }

        // 随机打乱并限制数量
        val finalResourceIds = resourceIds.shuffled().take(MAX_EMOTIONS)

        // 根据数量决定大小
        val useSmall = finalResourceIds.size > SIZE_THRESHOLD
        val sizePx = if (useSmall) smallSizePx else largeSizePx
        val radius = sizePx / 2

        // 直接在底部平铺
        for (resId in finalResourceIds) {
            val startY = containerHeight - radius - Random.nextFloat() * containerHeight * 0.3f

            emotions.add(
                Emotion(
                    x = radius + Random.nextFloat() * (containerWidth - radius * 2),
                    y = startY,
                    vx = 0f,
                    vy = 0f,
                    radius = radius,
                    type = EmotionType.LOVE,  // 使用默认类型
                    resourceId = resId  // 标记自定义资源ID
                )
            )
        }

        currentSizePx = sizePx
        isInitialDropPhase = false

        onCountsChanged?.invoke(counts.toMap())
        invalidate()
    }

    /**
     * 使用平铺 + 最后一个情绪动画方式加载
     * @param emotionData 之前的情绪数据（直接平铺，无动画）
     * @param fallingType 最后添加的情绪类型（使用下落动画）
     */
    fun loadWithFallingAnimation(emotionData: Map<EmotionType, Int>, fallingType: EmotionType? = null) {
        // The earlier icons are placed at once, and the extra one starts falling 100 ms later, so
        // the pile exists before the new icon lands.
        if (!isInitialized) {
            post { loadWithFallingAnimation(emotionData, fallingType) }
            return
        }
        // 直接平铺前面的情绪
        loadInitialEmotionsInstant(emotionData)

        // 延迟开始最后一个情绪的下落动画
        if (fallingType != null) {
            postDelayed({
                startFallingAnimation(fallingType)
            }, 100)
        }
    }

    /**
     * 使用平铺 + 最后一个情绪动画方式加载（自定义资源ID版本）
     * @param resourceIds 之前的自定义图片资源ID列表（直接平铺，无动画）
     * @param fallingResourceId 最后添加的自定义图片资源ID（使用下落动画）
     */
    fun loadWithFallingAnimation(resourceIds: List<Int>, fallingResourceId: Int? = null) {
        if (!isInitialized) {
            post { loadWithFallingAnimation(resourceIds, fallingResourceId) }
            return
        }
        // 直接平铺前面的自定义图片
        loadInitialEmotionsInstant(resourceIds)

        // 延迟开始最后一个图片的下落动画
        if (fallingResourceId != null) {
            postDelayed({
                startFallingAnimation(fallingResourceId)
            }, 100)
        }
    }

    /**
     * 从下落动画项添加情绪到真实列表
     */
    private fun addEmotionFromFalling(falling: FallingEmotion) {
        // On the cap, the falling icon is dropped: onMaxReached fires and neither the counts nor
        // the list change.
        if (emotions.size >= MAX_EMOTIONS) {
            onMaxReached?.invoke()
            return
        }

        // 更新计数
        counts[falling.type] = (counts[falling.type] ?: 0) + 1
        onCountsChanged?.invoke(counts.toMap())

        // Both flags test the size before the add. The shrink below runs only when this add takes
        // the list from 29 to 30.
        val wasSmall = emotions.size >= SIZE_THRESHOLD
        val useSmall = emotions.size >= SIZE_THRESHOLD
        val sizePx = if (useSmall) smallSizePx else largeSizePx
        val radius = sizePx / 2

        // The icon enters just below the 50 dp top margin, within 15 dp of the centre, moving
        // downward at 2 to 5 with a small sideways speed.
        val minTopY = radius + dpToPx(MIN_DISTANCE_FROM_MOUTH_DP)
        val centerX = containerWidth / 2f
        val randomOffsetX = Random.nextFloat() * dpToPx(30f) - dpToPx(15f)

        emotions.add(
            Emotion(
                x = centerX + randomOffsetX,
                y = minTopY + Random.nextFloat() * dpToPx(20f),
                vx = (Random.nextFloat() - 0.5f) * 2f,
                vy = 2f + Random.nextFloat() * 3f,
                radius = radius,
                type = falling.type,
                resourceId = fallingResourceId  // 传递资源ID（支持自定义图片）
            )
        )

        // 检查大小变化
        if (!wasSmall && emotions.size >= SIZE_THRESHOLD) {
            // All icons, including the one just added, are resized to the small radius and clamped
            // back inside the container.
            updateAllEmotionSizes(true)
            onSizeChanged?.invoke(true)
        }

        vibrateLight()
    }

    /**
     * 添加情绪（外部调用，立即添加带动画效果）
     */
    fun addEmotionWithAnimation(type: EmotionType): Boolean {
        // Counts only settled icons. The cap is checked again when the falling icon lands, so an
        // icon still in flight can still be rejected there.
        if (emotions.size >= MAX_EMOTIONS) {
            onMaxReached?.invoke()
            return false
        }

        // 使用下落动画
        startFallingAnimation(type)
        return true
    }

    /**
     * 内部添加情绪
     * @param withVibration 是否震动反馈
     */
    private fun addEmotionInternal(type: EmotionType, withVibration: Boolean): Boolean {
        // Returns false and fires onMaxReached at 60 icons. Otherwise it updates the counts before
        // adding, so listeners see the new total.
        if (emotions.size >= MAX_EMOTIONS) {
            onMaxReached?.invoke()
            return false
        }

        // 更新计数
        counts[type] = (counts[type] ?: 0) + 1
        onCountsChanged?.invoke(counts.toMap())

        val wasSmall = emotions.size >= SIZE_THRESHOLD
        val useSmall = emotions.size >= SIZE_THRESHOLD
        val sizePx = if (useSmall) smallSizePx else largeSizePx
        val radius = sizePx / 2

        // Starts one radius above the container origin, within 20 dp of the centre. On the next
        // step, the top boundary pushes it down to the margin with a bounce.
        emotions.add(
            Emotion(
                x = containerWidth / 2 + Random.nextFloat() * dpToPx(40f) - dpToPx(20f),
                y = -radius,
                vx = (Random.nextFloat() - 0.5f) * 4f,
                vy = Random.nextFloat() * 2f,
                radius = radius,
                type = type
            )
        )

        // 检查是否需要缩小所有情绪
        if (!wasSmall && emotions.size >= SIZE_THRESHOLD) {
            // 达到阈值，所有情绪变小
            updateAllEmotionSizes(true)
            onSizeChanged?.invoke(true)
        }

        if (withVibration) {
            vibrateLight()
        }
        return true
    }

    /**
     * 添加情绪（对外接口）
     */
    fun addEmotion(type: EmotionType): Boolean {
        return addEmotionInternal(type, withVibration = true)
    }

    /**
     * 移除最后一个情绪
     */
    fun removeLastEmotion(): Boolean {
        // Removes the most recently added icon and lowers the count for its type, never below
        // zero. It returns false when the list is empty.
        if (emotions.isEmpty()) return false

        // The list grows back to the large size only when it goes from 30 to 29 icons.
        val wasLarge = emotions.size < SIZE_THRESHOLD
        val removed = emotions.removeLastOrNull() ?: return false

        counts[removed.type] = ((counts[removed.type] ?: 1) - 1).coerceAtLeast(0)
        onCountsChanged?.invoke(counts.toMap())

        // 检查是否需要放大所有情绪
        if (!wasLarge && emotions.size < SIZE_THRESHOLD) {
            updateAllEmotionSizes(false)
            onSizeChanged?.invoke(false)
        }

        return true
    }

    /**
     * 清空所有情绪
     */
    fun clearAll() {
        // Also cancels any falling icon without landing it. The radius of each remaining icon is
        // not changed here, because the list is emptied.
        emotions.clear()
        fallingEmotion = null
        for (type in EmotionType.values()) counts[type] = 0
        onCountsChanged?.invoke(counts.toMap())

        currentSizePx = largeSizePx
        vibrateMedium()
    }

    /**
     * 更新所有情绪的大小
     */
    private fun updateAllEmotionSizes(useSmall: Boolean) {
        // Sets the same radius on every icon and clamps each centre inside the walls, the top
        // margin and the flat floor. The physics then resolves any overlaps this creates.
        val newSizePx = if (useSmall) smallSizePx else largeSizePx
        currentSizePx = newSizePx
        val newRadius = newSizePx / 2

        // 更新所有情绪的半径和位置
        val minTopY = newRadius + dpToPx(MIN_DISTANCE_FROM_MOUTH_DP)  // 最小Y位置（带物理边距）

        for (e in emotions) {
            e.radius = newRadius
            e.x = e.x.coerceIn(newRadius, containerWidth - newRadius)
            e.y = e.y.coerceIn(minTopY, containerHeight - newRadius)
        }
    }

    /**
     * 获取当前情绪总数
     */
    fun getEmotionCount(): Int = emotions.size

    /**
     * 获取各类型情绪数量
     */
    fun getEmotionCounts(): Map<EmotionType, Int> = counts.toMap()

    /**
     * 设置内容边界
     */
    fun setContainerBounds(topPercent: Float, bottomPercent: Float) {
        // Posted, so it runs after layout and uses the scaled bottle height. Only the vertical
        // bounds change; for example, 0.2 of an 1800 px bottle gives containerTop 360.
        post {
            val bitmapHeight = scaledBottleBitmap?.height ?: height
            containerTop = bitmapHeight.toFloat() * topPercent
            containerBottom = bitmapHeight.toFloat() * bottomPercent
            containerHeight = containerBottom - containerTop
            invalidate()
        }
    }
}
