/*
 * Renders an isometric room as a ViewGroup with a floor child, wall children and one
 * FurnitureContainer per furniture item, plus an optional background bitmap drawn beneath them in
 * dispatchDraw. Every position goes through transform3DTo2D into room-2D units and then to pixels
 * as roomCenter + (point + offset) * scale. That makes scale, offsetX and offsetY the one camera
 * state: touch panning, pinch zoom, edge auto-pan, anchor clamping and moveToFurniture write it,
 * and updateAllViewLayouts reads it. A DOWN on a movable item starts a furniture drag that is
 * checked for collisions and stacking on every MOVE and is reverted or stacked on UP, while a DOWN
 * elsewhere pans the room. Stacking order on screen is held as translationZ values in
 * furnitureZValues and reassigned by depth rank; containers are built in init, torn down on detach
 * and rebuilt on the next attach.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.model.Vector3
import com.solnevik.tomo.model.Wall
import com.solnevik.tomo.model.WallType
import kotlin.math.abs

/**
 * 房间视图类
 * 负责渲染房间、家具和处理用户交互
 *
 * 功能：
 * - 显示房间底板和墙壁
 * - 支持家具的显示、移动和旋转
 * - 支持房间视图的缩放和拖动
 * - 支持家具重叠和碰撞检测
 */
class RoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 房间尺寸
    private val roomWidth = 14.7f
    /**
     * Room extent in room units, centred on the origin: the floor spans -7.35..7.35 on x and z for
     * checkRoomBounds and calculateRoomBounds2D, and the height feeds the walls and the initial
     * fit.
     */
    private val roomDepth = 14.7f
    private val roomHeight = 8.5f

    // 背景图锚点属性
    private var backgroundAnchorX = -1f  // 背景图锚点X坐标，-1表示使用图片中心
    /**
     * dispatchDraw tests anchors with >= 0, so any negative value, not only -1, falls back to the
     * bitmap centre.
     */
    private var backgroundAnchorY = -1f  // 背景图锚点Y坐标，-1表示使用图片中心
    /**
     * Frame size is in room-2D units, not pixels; both width and height must be > 0 or
     * dispatchDraw uses 1.2 × the room size instead.
     */
    private var backgroundFrameWidth = -1f  // 背景图边框宽度，-1表示不使用，>0时用于缩放
    private var backgroundFrameHeight = -1f  // 背景图边框高度，-1表示不使用，>0时用于缩放

    // 视图变换参数 - scale 会在首次尺寸变化时重新计算
    private var scale = 40f
    /**
     * Offsets are in room-2D units and multiplied by scale at every use, while scale is pixels per
     * room unit, so a 40 px pan at scale 40 changes an offset by 1.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * The pixel centre of this view; the room-2D origin, the projected room centre, lands here
     * when both offsets are zero.
     */
    private var roomCenterX = 0f
    private var roomCenterY = 0f

    /**
     * Furniture translationZ starts here; the floor uses 10 and walls 50, so furniture containers
     * are raised above both.
     */
    private var baseZIndex = 100f // 基础Z轴偏移值
    /**
     * Keyed by furniture id and mirrored into each container's translationZ by
     * updateFurnitureZValue; bringDraggedFurnitureToFront reads its maximum.
     */
    private val furnitureZValues = mutableMapOf<Int, Float>()

    // 触摸交互状态
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set once onInterceptTouchEvent claims a gesture so later MOVEs are claimed without repeating
     * the slop test; cleared on DOWN, UP and CANCEL.
     */
    private var interceptedTouchEvent = false

    // 房间绘制资源
    private lateinit var floorView: FloorView

    // 边框控制相关属性
    private var floorAnchorPoint = Vector3(-7f, 0f, -7f) // 默认锚点为左上角
    /**
     * Pixels the projected anchor must stay inside each edge; applyBoundaryConstraints,
     * getConstrainedOffset and moveToFurniture all clamp against it.
     */
    private var boundaryMargin = 10f // 边界安全边距（像素）

    // 背景图相关属性
    private var backgroundFrameBitmap: Bitmap? = null

    /**
     * 设置地板锚点，限制地板边框不能超过指定点在容器中的位置
     * @param point 地板的锚点（3D房间坐标）
     * @param margin 边界安全边距（像素）
     */
    fun setFloorAnchorPoint(point: Vector3, margin: Float = 10f) {
        // The same Vector3 object is stored, so zeroing y below also changes the caller's
        // instance, and later changes the caller makes to it move the anchor as well.
        floorAnchorPoint = point
        boundaryMargin = margin

        // 锚点固定在地面上(Y=0)
        point.y = 0f

        // 立即应用边界约束
        applyBoundaryConstraints()
        invalidate()
    }

    /**
     * 获取当前地板锚点
     */
    fun getFloorAnchorPoint(): Vector3 = floorAnchorPoint

    /**
     * 清除地板锚点限制
     */
    fun clearFloorAnchorPoint() {
        // Only the anchor is reset; boundaryMargin and the current offsets stay, and the new
        // anchor is enforced on the next clamp.
        floorAnchorPoint = Vector3(-7f, 0f, -7f) // 重置为默认左上角
        invalidate()
    }


    // 动画相关
    private var animatorSet: android.animation.AnimatorSet? = null


    /**
     * 更新房间中心点
     */
    private fun updateRoomCenter() {
        // Same computation as onSizeChanged, from the current width and height.
        roomCenterX = width / 2f
        roomCenterY = height / 2f
    }

    /**
     * 设置背景图片和边框，背景图按锚点对齐并动态缩放
     * @param bitmap 背景图片
     * @param anchorX 锚点X坐标（图片像素）
     * @param anchorY 锚点Y坐标（图片像素）
     * @param frameWidth 边框宽度（用于计算缩放比例）
     * @param frameHeight 边框高度（用于计算缩放比例）
     */
    fun setBackgroundFrame(
        bitmap: Bitmap?,
        anchorX: Float? = null,
        anchorY: Float? = null,
        frameWidth: Float? = null,
        frameHeight: Float? = null
    ) {
        // Only the reference is kept; the bitmap is transformed and drawn afresh in every
        // dispatchDraw.
        backgroundFrameBitmap = bitmap

        // 自动检测锚点模式
        if (bitmap != null && anchorX != null && anchorY != null) {
            // 提供了完整的锚点参数：手动模式
            backgroundAnchorX = anchorX
            backgroundAnchorY = anchorY
        } else if (bitmap != null) {
            // 只设置了bitmap，没有锚点参数：自动使用图片中心作为锚点
            backgroundAnchorX = bitmap.width / 2f
            // Centre anchor in bitmap pixels: a 1000 × 800 image anchors at (500, 400), which
            // dispatchDraw places on the room-2D origin.
            backgroundAnchorY = bitmap.height / 2f
        } else {
            // 清除bitmap时重置锚点
            backgroundAnchorX = -1f
            backgroundAnchorY = -1f
        }

        // 边框大小处理
        if (frameWidth != null && frameHeight != null) {
            // 提供了边框参数
            backgroundFrameWidth = frameWidth
            backgroundFrameHeight = frameHeight
        } else {
            // 没有提供边框参数
            backgroundFrameWidth = -1f
            backgroundFrameHeight = -1f
        }

        // invalidate redraws the background; requestLayout triggers onLayout and with it
        // updateAllViewLayouts.
        invalidate()
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Updated before any relayout, because every pixel mapping adds roomCenterX and
        // roomCenterY.
        roomCenterX = w / 2f
        roomCenterY = h / 2f

        // On first size change, calculate initial scale to fit room
        if (!initialScaleCalculated && w > 0 && h > 0) {
            // Only the first non-zero size fits the room; later size changes keep the current zoom
            // and only move the centre.
            calculateInitialScale(w, h)
            initialScaleCalculated = true
        }

        // 更新所有视图布局
        updateAllViewLayouts()

        // 重新应用边界约束
        applyBoundaryConstraints()
    }


    /**
     * 计算初始缩放比例，使房间适合屏幕
     */
    private var initialScaleCalculated = false

    /**
     * Fits the projected room into 80% of the view on the tighter axis. For the 14.7 × 14.7 × 8.5
     * room the projected box is about 20.79 wide and 20.59 tall, so a 1080 × 1920 view gets scale
     * = min(864 / 20.79, 1536 / 20.59) ≈ 41.6 pixels per unit.
     */
    private fun calculateInitialScale(screenWidth: Int, screenHeight: Int) {
        // 计算房间2D投影的边界
        val bounds = calculateRoomBounds2D(roomWidth, roomDepth, roomHeight)

        // 计算适合屏幕的缩放比例
        val scaleX = screenWidth * 0.8f / bounds.width()
        val scaleY = screenHeight * 0.8f / bounds.height()
        scale = minOf(scaleX, scaleY)

        // 更新边界确保在合理范围内
        MIN_SCALE = scale * 0.7f
        // MIN_SCALE and MAX_SCALE live in the companion object, so every RoomView shares them and
        // each fit overwrites them; scale 41.6 gives a pinch range of about 29.1 to 124.7.
        MAX_SCALE = scale * 3f

        // 重置偏移量以居中房间
        offsetX = 0f
        // Zero offsets put the projected room centre at the view centre before the anchor clamp
        // moves it.
        offsetY = 0f

        // 应用约束并更新视图
        applyBoundaryConstraints()
        updateAllViewLayouts()
        invalidate()
    }

    /**
     * 重置视图以适合屏幕
     */
    fun resetViewToFit() {
        // 重新计算初始缩放
        if (width > 0 && height > 0) {
            calculateInitialScale(width, height)
        }
    }

    /**
     * 应用边界约束，防止地板锚点到达容器8方向的安全边距
     */
    private fun applyBoundaryConstraints() {
        // Without a size the pixel limits mean nothing, so nothing is clamped until the view has
        // been sized.
        if (width == 0 || height == 0) return

        var needsUpdate = false
        var newOffsetX = offsetX
        var newOffsetY = offsetY

        // 获取当前房间锚点在屏幕中的位置
        val currentAnchorPos = getAnchorScreenPosition()

        // 检查左侧边界
        if (currentAnchorPos.x < boundaryMargin) {
            // The pixel shortfall divided by scale gives room units: an anchor at x = 4 px with
            // margin 10 and scale 40 adds 0.15 to offsetX, moving the anchor to exactly 10 px.
            val additionalOffsetX = (boundaryMargin - currentAnchorPos.x) / scale
            newOffsetX = offsetX + additionalOffsetX
            needsUpdate = true
        }

        // 检查右侧边界
        if (currentAnchorPos.x > width - boundaryMargin) {
            // A negative result moves the room left; if the view is narrower than two margins both
            // x branches fire and this right-edge value is the one kept.
            val additionalOffsetX = (width - boundaryMargin - currentAnchorPos.x) / scale
            newOffsetX = offsetX + additionalOffsetX
            needsUpdate = true
        }

        // 检查上侧边界
        if (currentAnchorPos.y < boundaryMargin) {
            val additionalOffsetY = (boundaryMargin - currentAnchorPos.y) / scale
            newOffsetY = offsetY + additionalOffsetY
            needsUpdate = true
        }

        // 检查下侧边界
        if (currentAnchorPos.y > height - boundaryMargin) {
            val additionalOffsetY = (height - boundaryMargin - currentAnchorPos.y) / scale
            newOffsetY = offsetY + additionalOffsetY
            needsUpdate = true
        }

        if (needsUpdate) {
            offsetX = newOffsetX
            offsetY = newOffsetY
        }
    }

    /**
     * 获取房间锚点在屏幕中的位置
     */
    private fun getAnchorScreenPosition(): PointF {
        // The mapping every child uses: 2D point plus offset, times scale, plus the view centre.
        // The default anchor (-7, 0, -7) projects to about (0, -5.76), so at scale 40 with zero
        // offsets it sits about 230 px above the centre.
        val anchorPoint2D = transform3DTo2D(floorAnchorPoint)
        val screenX = roomCenterX + (anchorPoint2D.x * scale + offsetX * scale)
        val screenY = roomCenterY + (anchorPoint2D.y * scale + offsetY * scale)
        return PointF(screenX, screenY)
    }

    /**
     * 检查是否接近边界（用于拖动时的实时检测）
     */
    private fun checkBoundaryDuringDrag(): Boolean {
        // Reports whether the anchor lies inside all four margins, edges included, without
        // touching the offsets.
        if (width == 0 || height == 0) return false

        val anchorPos = getAnchorScreenPosition()

        // 检查是否在边界内
        val withinLeft = anchorPos.x >= boundaryMargin
        val withinRight = anchorPos.x <= width - boundaryMargin
        val withinTop = anchorPos.y >= boundaryMargin
        val withinBottom = anchorPos.y <= height - boundaryMargin

        return withinLeft && withinRight && withinTop && withinBottom
    }

    /**
     * 计算被边界约束后的有效偏移量
     */
    private fun getConstrainedOffset(proposedOffsetX: Float, proposedOffsetY: Float): Pair<Float, Float> {
        // Works on a proposed offset and returns the clamped pair without assigning it, so callers
        // can clamp before they commit.
        if (width == 0 || height == 0) return Pair(proposedOffsetX, proposedOffsetY)

        // 计算使用提议偏移量后的锚点位置
        val anchorPoint2D = transform3DTo2D(floorAnchorPoint)
        val proposedAnchorX = roomCenterX + (anchorPoint2D.x * scale + proposedOffsetX * scale)
        val proposedAnchorY = roomCenterY + (anchorPoint2D.y * scale + proposedOffsetY * scale)

        var constrainedOffsetX = proposedOffsetX
        var constrainedOffsetY = proposedOffsetY

        // 检查并约束X轴
        if (proposedAnchorX < boundaryMargin) {
            // Solves roomCenterX + (anchor.x + offset) * scale = margin for offset: centre 540,
            // margin 10, scale 40 and anchor.x 0 give (10 - 540) / 40 - 0 = -13.25.
            constrainedOffsetX = (boundaryMargin - roomCenterX) / scale - anchorPoint2D.x
        }
        if (proposedAnchorX > width - boundaryMargin) {
            constrainedOffsetX = (width - boundaryMargin - roomCenterX) / scale - anchorPoint2D.x
        }

        // 检查并约束Y轴
        if (proposedAnchorY < boundaryMargin) {
            constrainedOffsetY = (boundaryMargin - roomCenterY) / scale - anchorPoint2D.y
        }
        if (proposedAnchorY > height - boundaryMargin) {
            constrainedOffsetY = (height - boundaryMargin - roomCenterY) / scale - anchorPoint2D.y
        }

        return Pair(constrainedOffsetX, constrainedOffsetY)
    }

    /**
     * One gesture state at a time; UP and CANCEL that reach onTouchEvent always return it to NONE.
     */
    private var currentMode = Mode.NONE // Use Mode enum instead of multiple booleans
    private var lastTouchX = 0f
    private var lastTouchY = 0f



    /**
     * Order matters: findFurnitureAtPoint searches from the end, and the replace-by-copy methods
     * remove an item and append the copy, so an edited item becomes the first hit.
     */
    private val furnitureList = mutableListOf<Furniture>()
    private val wallList = mutableListOf<Wall>()
    /**
     * Set by findFurnitureAtPoint on DOWN in both onInterceptTouchEvent and onTouchEvent and
     * cleared when onTouchEvent sees UP or CANCEL; rotateSelectedFurniture and the container
     * highlights read it.
     */
    private var selectedFurniture: Furniture? = null
    private var dragStartFurniturePos = Vector3(0f, 0f, 0f) // Position when drag started
    private var lastValidPosition = Vector3(0f, 0f, 0f)
    /**
     * Its listener writes scale and the offsets directly; onTouchEvent feeds it every event before
     * its own handling.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * UP restores this Vector3 as the item's position when a drag ends in a collision.
     */
    private var dragStartPosition = Vector3(0f, 0f, 0f) // For reverting invalid moves
    /**
     * Recomputed on each furniture MOVE, null while colliding, highlighted through the containers,
     * then used and cleared on UP.
     */
    private var potentialStackTarget: Furniture? = null // Store potential stack target

    // View容器管理
    private val furnitureContainers = mutableMapOf<Int, FurnitureContainer>()
    /**
     * Keyed by wall id; onAttachedToWindow treats an empty map as the sign that a detach cleared
     * the children.
     */
    private val wallContainers = mutableMapOf<Int, WallContainer>()

    companion object {
        private var MIN_SCALE = 1f // Will be set based on room size during initialization
        // Overwritten by calculateInitialScale; onScale and moveToFurniture clamp against the
        // current pair.
        private var MAX_SCALE = 300f

        // 等轴测投影参数
        private const val cos45 = 0.70710677f  // cos(π/4) ≈ sin(π/4)
        // cos45 and sin45 share one value and are used by both projection directions.
        private const val sin45 = 0.70710677f

        // 动画相关常量
        private const val ANIMATION_DURATION = 500L
        // Default multiplier for moveToFurniture; it multiplies the current scale, so repeated
        // calls zoom further until MAX_SCALE.
        private const val ZOOM_SCALE_FACTOR = 2.0f

        /** The scale a room view starts with, before it fits the room to its size. */
        fun defaultScale(): Float = 40f

        /**
         * 将3D房间坐标转换为2D投影坐标
         */
        fun transform3DTo2D(point: Vector3): PointF {
            // x2D is (x - z)·cos45, and the depth sum (x + z)·sin45 is multiplied by 0.5815 while
            // height y moves straight up the screen. Example: (1, 0, 1) gives x2D 0 and y2D about
            // 0.822, and (1, 1, 1) gives y2D about -0.178.
            val x2D = (point.x * cos45 - point.z * cos45)
            val y2D = -point.y + (point.x * sin45 + point.z * sin45) * 0.5815f
            return PointF(x2D, y2D)
        }

        /**
         * 计算房间2D投影的边界
         */
        private fun calculateRoomBounds2D(
            length: Float,
            width: Float,
            height: Float
        ): RectF {
            // 计算房间底部4个角点在2D空间中的投影位置
            val halfLength = length / 2
            val halfWidth = width / 2

            // 底部四个角点
            val corners = arrayOf(
                Vector3(-halfLength, 0f, -halfWidth), // 左后
                Vector3(halfLength, 0f, -halfWidth),  // 右后
                Vector3(-halfLength, 0f, halfWidth),  // 左前
                Vector3(halfLength, 0f, halfWidth)    // 右前
            )

            // 转换到2D空间
            val corners2D = corners.map { corner ->
                transform3DTo2D(corner)
            }

            // 计算边界
            var minX = Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            var maxX = Float.MIN_VALUE
            var maxY = Float.MIN_VALUE

            // For the 14.7-square floor the four corners project to x ±10.39 and y ±6.04, a floor
            // box about 20.79 × 12.09.
            corners2D.forEach { corner2D ->
                minX = minOf(minX, corner2D.x)
                minY = minOf(minY, corner2D.y)
                maxX = maxOf(maxX, corner2D.x)
                maxY = maxOf(maxY, corner2D.y)
            }

            // 添加垂直高度到边界
            val topCorner2D = transform3DTo2D(Vector3(-halfLength, height, -halfWidth))
            // Only the back-left corner is raised because it has the smallest (x + z) and so
            // projects highest: -8.5 - 6.04 ≈ -14.54, making the box about 20.59 tall.
            minY = minOf(minY, topCorner2D.y)

            return RectF(minX, minY, maxX, maxY)
        }
    }

    /**
     * NONE between gestures; DRAG_FURNITURE moves selectedFurniture, DRAG_ROOM pans through the
     * offsets, and SCALE is set by the pinch listener and sends MOVE events to the slop branch
     * instead of dragging.
     */
    private enum class Mode { NONE, DRAG_FURNITURE, DRAG_ROOM, SCALE }

    private val gridPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
        alpha = 150
    }

    private val floorPaint = Paint().apply {
        color = Color.rgb(240, 240, 240)
        style = Paint.Style.FILL
    }
    /**
     * True from animateToPosition until the scale animator ends; cancelAnimation also clears it.
     */
    private var isAnimatingToFurniture = false

    private val shadowPaint = Paint().apply {
        color = Color.argb(100, 0, 0, 0)
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.BLUE
        textSize = 0.2f
        textAlign = Paint.Align.LEFT
    }

    /**
     * Result of checkCollisions for the dragged item: it stops depth re-ranking, is passed to the
     * selected container through setColliding, and makes UP revert the move.
     */
    private var isColliding = false
    private var isTouchingFurnitureContainer = false

    /**
     * Shared by both drags: for furniture it holds the room-2D gap between the touch and the
     * item's projected position, and for a room pan it holds the DOWN pixel coordinates.
     */
    private var dragStartOffsetX = 0f
    private var dragStartOffsetY = 0f

    // 记录初始触摸位置，用于区分点击和拖动
    private var initialTouchX = 0f
    /**
     * Written only by onInterceptTouchEvent on DOWN; the slop tests in both touch methods measure
     * from here.
     */
    private var initialTouchY = 0f

    // 记录拖动开始时的房间偏移
    private var dragStartRoomOffsetX = 0f
    /**
     * Offsets when a room pan starts; each MOVE adds the total finger travel to these instead of
     * summing per-event deltas.
     */
    private var dragStartRoomOffsetY = 0f

    /**
     * Order matters: the floor is added first so it is the first child, walls and furniture data
     * exist before their containers are built, and layering waits for a post so it runs after the
     * first layout.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT) // 设置背景透明

        // Initialize components and data
        initFloorView()
        addSampleFurniture()
        initializeWalls()

        validateWallConnections()
        setupFurnitureContainers()
        setupWallViews() // 设置墙壁视图
        // Initialize furniture layers
        initializeFurnitureLayers()
    }

    /**
     * A view attached again after a detach rebuilds the furniture and wall views, as init built
     * them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Right after init the maps are already filled, so the first attach skips this and only
        // attaches following a detach rebuild.
        if (wallContainers.isEmpty()) {
            setupFurnitureContainers()
            setupWallViews()
            initializeFurnitureLayers()
        }
    }

    /**
     * Child containers are removed and cleaned up here; onAttachedToWindow rebuilds them.
     */
    override fun onDetachedFromWindow() {
        // Each container leaves the hierarchy before cleanup, and both maps and the z values are
        // cleared so the next attach starts empty; the floor view stays a child and only has
        // cleanup called.
        super.onDetachedFromWindow()
        furnitureContainers.values.forEach {
            removeView(it)
            it.cleanup()
        }
        furnitureContainers.clear()
        furnitureZValues.clear()
        wallContainers.values.forEach {
            removeView(it)
            it.cleanup()
        }
        wallContainers.clear()

        floorView.cleanup()
    }

    /**
     * Two walls are built, ids 1 and 4, and these ids are the keys of wallContainers and the ids
     * setWallCoverImage looks up.
     */
    private fun initializeWalls() {
        wallList.clear()
        // 只初始化底部左上和左下的墙壁
        wallList.add(
            Wall(1, WallType.NORTH, roomWidth, roomDepth, roomHeight, color = 0)
        ) // 北墙（底部左上）
        wallList.add(
            Wall(4, WallType.WEST, roomWidth, roomDepth, roomHeight, color = 0)
        ) // 西墙（底部左下）
    }

    /**
     * 初始化地板视图
     */
    private fun initFloorView() {
        floorView = FloorView(context).apply {
            // The floor gets 0.01 room units of thickness; setFloorThickness can change it later.
            setRoomDimensions(roomWidth, roomDepth, 0.01f)  // 使用1cm厚度

            // 设置布局参数
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Added before the walls, with translationZ 10 below walls at 50 and furniture at 100 or
        // more.
        addView(floorView)

        // 设置Z轴索引，确保地板在底层
        floorView.translationZ = 10f
    }

    /**
     * 设置地板封面图
     */
    fun setFloorCoverImage(coverImage: Bitmap?, opacity: Float = 0.8f, tiling: Boolean = true) {
        // The cover can change what the floor reports as its bounds, so the floor is laid out
        // again right away.
        floorView.setCoverImage(coverImage, opacity, tiling)
        // 更新地板视图的位置和大小
        updateFloorViewLayout()
    }

    /**
     * 更新地板视图布局
     */
    private fun updateFloorViewLayout() {
        // Bounds are room-2D units; they go through the shared pixel mapping, are truncated toward
        // zero and given at least 1 px per side so a collapsed bound still gets a valid layout.
        val bounds = floorView.getBounds()

        val rect = RectF().apply {
            // bounds.left -10.4 with zero offset, scale 40 and centre 540 gives -416 + 540 = 124
            // px.
            left = bounds.left * scale + offsetX * scale + roomCenterX
            top = bounds.top * scale + offsetY * scale + roomCenterY
            right = bounds.right * scale + offsetX * scale + roomCenterX
            bottom = bounds.bottom * scale + offsetY * scale + roomCenterY
        }

        val left = rect.left.toInt()
        val top = rect.top.toInt()
        val right = rect.right.toInt()
        val bottom = rect.bottom.toInt()
        val w = (right - left).coerceAtLeast(1)
        val h = (bottom - top).coerceAtLeast(1)

        floorView.layout(left, top, left + w, top + h)

        // 设置FloorView的偏移和缩放
        floorView.setViewOffset(-bounds.left, -bounds.top)
        // The child gets the negated top-left of its bounds and the current scale, the same terms
        // used to place it here.
        floorView.setViewScale(scale)
    }

    /**
     * 设置墙壁视图
     */
    private fun setupWallViews() {
        // 清除现有墙壁视图
        wallContainers.values.forEach {
            // Old wall views are removed first; without this each rebuild would add a second set
            // of children.
            removeView(it)
        }
        wallContainers.clear()

        // 为每个墙壁创建新的视图
        wallList.forEach { wall ->
            val wallContainer = WallContainer(context).apply {
                setWall(wall)
                // 设置布局参数
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            wallContainers[wall.id] = wallContainer
            addView(wallContainer)
            // Thickness is set after addView, and updateAllWallViewsLayout below places every wall
            // once all exist.
            wallContainer.setWallThickness(0.01f) // 设置墙壁厚度

            // 设置墙壁z-index高于地板
            wallContainer.translationZ = 50f
        }

        // 更新布局
        updateAllWallViewsLayout()
    }

    /**
     * 设置地板厚度
     */
    fun setFloorThickness(thickness: Float) {
        // The floor's bounds are read again after the change, so the layout follows the new
        // thickness.
        floorView.setFloorThickness(thickness)
        updateFloorViewLayout()
        invalidate()
    }

    /**
     * 设置墙壁厚度
     */
    fun setWallThickness(thickness: Float) {
        // Every wall gets the same thickness, then all are relaid out.
        wallContainers.values.forEach { it.setWallThickness(thickness) }
        updateAllWallViewsLayout()
        invalidate()
    }

    /**
     * 更新所有墙壁视图布局
     */
    private fun updateAllWallViewsLayout() {
        // Each container finds its wall by id; a container whose wall is missing keeps its last
        // layout.
        wallContainers.forEach { (wallId, wallContainer) ->
            val wall = wallList.find { it.id == wallId }
            wall?.let {
                updateWallContainerLayout(wallContainer, wall)
            }
        }
    }

    /**
     * 更新指定墙壁视图布局
     */
    private fun updateWallContainerLayout(wallContainer: WallContainer, wall: Wall) {
        val bounds = wall.getCompleteWrapBounds()

        val rect = RectF().apply {
            left = bounds.left * scale + offsetX * scale + roomCenterX
            top = bounds.top * scale + offsetY * scale + roomCenterY
            right = bounds.right * scale + offsetX * scale + roomCenterX
            bottom = bounds.bottom * scale + offsetY * scale + roomCenterY
        }

        val left = rect.left.toInt()
        val top = rect.top.toInt()
        val right = rect.right.toInt()
        val bottom = rect.bottom.toInt()
        val w = (right - left).coerceAtLeast(1)
        val h = (bottom - top).coerceAtLeast(1)

        // Walls get no padding, unlike furniture containers.
        wallContainer.layout(left, top, left + w, top + h)

        wallContainer.setViewOffset(-bounds.left, -bounds.top)
        wallContainer.setViewScale(scale)
    }

    /**
     * 设置指定墙壁的封面图
     */
    fun setWallCoverImage(
        wallId: Int,
        coverImage: Bitmap?,
        opacity: Float = 0.8f,
        tiling: Boolean = true
    ) {
        // 更新墙壁数据
        val wall = wallList.find { it.id == wallId }
        // An unknown id does nothing. The copy replaces the original at the end of wallList, and
        // the container is told about the cover separately because it was given the earlier Wall
        // object.
        wall?.let {
            // 复制墙壁数据并更新封面图
            val updatedWall = it.copy(
                coverImage = coverImage,
                coverImageOpacity = opacity,
                coverImageTiling = tiling
            )

            // 更新墙壁列表
            wallList.remove(it)
            wallList.add(updatedWall)

            // 更新墙壁视图
            val wallContainer = wallContainers[wallId]
            wallContainer?.updateCoverImage(coverImage, opacity, tiling)

            // 更新布局
            updateAllWallViewsLayout()
            invalidate()
        }
    }

    /**
     * 设置家具视图容器
     */
    private fun setupFurnitureContainers() {
        // 清除现有视图
        furnitureContainers.values.forEach {
            // Rebuilds every container from furnitureList and resets all z values to baseZIndex,
            // so callers reapply ordering afterwards.
            removeView(it)
        }
        furnitureContainers.clear()
        furnitureZValues.clear()

        // 为每个家具创建新的容器
        furnitureList.forEach { furniture ->
            val container = FurnitureContainer(context).apply {
                setFurniture(furniture)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Only one container per id is kept, so duplicate ids in furnitureList share the last
            // one created, and an earlier one made for the same id leaves the view.
            furnitureContainers.put(furniture.id, container)?.let { removeView(it) }
            addView(container)
            // Every item starts at the same z until a sort or bring-to-front changes it.
            furnitureZValues[furniture.id] = baseZIndex
        }

        // 更新布局
        updateAllChildViewsLayout()
    }

    /**
     * 更新所有子视图的布局
     */
    private fun updateAllChildViewsLayout() {
        // Items are looked up by id on every pass, so a replaced copy in furnitureList is the one
        // laid out.
        furnitureContainers.forEach { (furnitureId, container) ->
            val furniture = furnitureList.find { it.id == furnitureId }
            furniture?.let {
                updateContainerLayout(container, furniture)
            }
        }
    }

    /**
     * 更新指定家具容器的布局和状态
     */
    private fun updateContainerLayout(container: FurnitureContainer, furniture: Furniture) {
        val bounds = furniture.getCompleteWrapBounds()

        val rect = RectF().apply {
            left = bounds.left * scale + offsetX * scale + roomCenterX
            top = bounds.top * scale + offsetY * scale + roomCenterY
            right = bounds.right * scale + offsetX * scale + roomCenterX
            bottom = bounds.bottom * scale + offsetY * scale + roomCenterY
        }

        val left = rect.left.toInt()
        val top = rect.top.toInt()
        val right = rect.right.toInt()
        val bottom = rect.bottom.toInt()
        val w = (right - left).coerceAtLeast(1)
        val h = (bottom - top).coerceAtLeast(1)

        // 四周各留出2像素
        container.layout(left - 2, top - 2, left + w + 2, top + h + 2)

        container.setViewOffset(-bounds.left, -bounds.top)
        container.setViewScale(scale)
        // Selection, collision and stack highlight are worked out here from this view's fields, so
        // every relayout also refreshes them.
        container.setSelectedState(furniture == selectedFurniture)
        container.setColliding(furniture == selectedFurniture && isColliding)
        container.setStackHighlight(furniture == potentialStackTarget)
        container.updateState()
    }

    /**
     * 计算点在等轴测投影后的深度值（用于Z-index排序）
     * 返回值越大，说明离摄像头越近
     */
    private fun calculateDepthValue(furniture: Furniture): Float {
        // renderPriority dominates at 1000 per step; within one priority height weighs 50, x 0.2
        // and z 0.1, and the last term breaks ties. Example: priority 1 at (2, 0, 3) gives 1000 +
        // 0.4 + 0.3 + 0.023 = 1000.723.
        val pos = furniture.position

        return furniture.type.renderPriority * 1000f +
                (pos.y * 50f +
                pos.x * 0.2f +
                pos.z * 0.1f) +
                (pos.y * 100 + pos.x * 10 + pos.z) * 0.001f
    }

    /**
     * 将深度值转换为 Z-index
     */
    private fun calculateZValueFromDepth(depthValue: Float): Float {
        // 基础Z值 + (10 - 深度值) * 10
        return baseZIndex + (10f - depthValue) * 10f
    }

    /**
     * 更新家具视图的Z-index
     */
    private fun updateFurnitureZValue(furnitureId: Int, zValue: Float) {
        // The map and the container's translationZ change together; without a container only the
        // map is updated.
        furnitureZValues[furnitureId] = zValue
        furnitureContainers[furnitureId]?.apply {
            translationZ = zValue
        }
    }

    /**
     * 按深度重新排序所有家具
     * 确保深度较大(离摄像头更近)的家具显示在上层
     */
    private fun sortAllFurnitureByDepth() {
        // 按深度从小到大排序(离摄像头距离从远到近)
        val sortedFurniture = furnitureList.sortedWith(compareBy(
            { calculateDepthValue(it) },  // 按深度升序
            { it.position.x },            // X坐标次要排序
            { it.id }                     // ID作为最终判断基准
        ))

        // 从小到大设置Z值(后面的覆盖前面的)
        sortedFurniture.forEachIndexed { index, furniture ->
            val zValue = baseZIndex + index.toFloat() * 10f
            // z comes from rank, not from the depth value itself: three items sorted by depth get
            // 100, 110 and 120 however far apart their depths are, with x and then id settling
            // ties.
            updateFurnitureZValue(furniture.id, zValue)
        }
    }

    /**
     * 更新所有家具的层级顺序
     * 根据等轴测投影的深度关系只更新Z-index，不更新布局
     */
    private fun updateAllFurnitureLayers() {
        // Outside a colliding drag, every call overwrites all z values, including one set by
        // bringDraggedFurnitureToFront.
        if (currentMode == Mode.DRAG_FURNITURE && isColliding) {
            return
        }
        sortAllFurnitureByDepth()
    }

    /**
     * 初始化家具图层 - 在所有视图初始化完成后调用
     */
    private fun initializeFurnitureLayers() {
        // 确保所有视图都已测量和布局完成
        post {
            // Posted so it runs after pending measure and layout.
            updateAllFurnitureLayers()
        }
    }

    /**
     * 将拖动的家具移到最上层，不改变其他家具的相对顺序
     */
    private fun bringDraggedFurnitureToFront(furnitureId: Int) {
        // 找到当前最高的z-index
        val maxZ = furnitureZValues.values.maxOrNull() ?: baseZIndex

        // 将拖动的家具设置到比当前最高值高100的位置
        updateFurnitureZValue(furnitureId, maxZ + 100f)
    }

    /**
     * 添加新家具
     */
    fun addFurniture(furniture: Furniture) {
        // Appends, rebuilds every container, lifts the new item to the highest z + 100, and then
        // re-ranks everything by depth unless a colliding drag is in progress.
        furnitureList.add(furniture)
        setupFurnitureContainers()
        bringDraggedFurnitureToFront(furniture.id)
        // 更新所有家具的层级顺序
        updateAllFurnitureLayers()
        invalidate()
    }

    /**
     * Items are lifted one after another, so from a shared base of 100 three items get 200, 300
     * and 400 before the same re-rank.
     */
    fun addFurniture(furniture: List<Furniture>) {
        furnitureList.addAll(furniture)
        setupFurnitureContainers()
        furniture.forEach {
            bringDraggedFurnitureToFront(it.id)
        }

        // 更新所有家具的层级顺序
        updateAllFurnitureLayers()
        invalidate()
    }

    /**
     * 为家具设置封面View提供者
     * 支持自定义View
     */
    fun setFurnitureCoverView(furnitureId: Int, coverViewProvider: FurnitureCoverView) {
        // An unknown id returns without changes.
        val furniture = furnitureList.find { it.id == furnitureId } ?: return
        
        // 更新家具数据
        val updatedFurniture = furniture.copyWithCoverView(coverViewProvider)
        // Removing and appending moves the edited item to the end, so findFurnitureAtPoint tests
        // it first.
        furnitureList.remove(furniture)
        furnitureList.add(updatedFurniture)

        // 更新容器
        furnitureContainers[furnitureId]?.apply {
            // 清理旧Cover和View
            replaceCoverView(coverViewProvider)
        }
        
        updateAllChildViewsLayout()
        invalidate()
    }

    /**
     * 为家具设置自定义View封面（便捷方法）
     */
    fun setFurnitureCustomCoverView(
        furnitureId: Int, 
        viewCreator: (Context) -> View,
        binder: (View, Furniture) -> Unit = { _, _ -> }
    ) {
        // Wraps the two lambdas in a CustomViewCover; the default binder does nothing.
        val customCover = CustomViewCover(
            viewCreator = viewCreator,
            binder = binder
        )
        setFurnitureCoverView(furnitureId, customCover)
    }

    /**
     * 为家具设置文本Cover（便捷方法）
     */
    fun setFurnitureTextCover(
        furnitureId: Int, 
        text: String? = null,
        textColor: Int = Color.WHITE,
        textSize: Float = 14f,
        backgroundColor: Int = Color.argb(150, 0, 0, 0)
    ) {
        setFurnitureCoverView(furnitureId, TextCoverView(text, textColor, textSize, backgroundColor))
    }

    /**
     * 为家具设置组合Cover
     */
    fun setFurnitureCompositeCover(furnitureId: Int, layers: List<FurnitureCoverView>) {
        // Layers are passed to CompositeCoverView in list order.
        setFurnitureCoverView(furnitureId, CompositeCoverView(layers))
    }

    /**
     * 移除家具
     */
    fun removeFurniture(furniture: Furniture) {
        // The list entry and the container both go; the container leaves the hierarchy before
        // cleanup, and its z entry is dropped so it no longer counts toward the maximum in
        // bringDraggedFurnitureToFront.
        furnitureList.remove(furniture)
        furnitureContainers[furniture.id]?.let {
            removeView(it)
            furnitureContainers.remove(furniture.id)
            it.cleanup()
        }
        furnitureZValues.remove(furniture.id)
        invalidate()
    }

    /**
     * 更新家具封面图
     * 有图片时创建图片Cover，无图片时移除Cover
     * @param furnitureId 家具ID
     * @param coverImage 封面图Bitmap
     * @param opacity 透明度，默认0.8
     * @param tiling 是否启用平铺模式，默认true
     */
    fun setFurnitureCoverImage(
        furnitureId: Int,
        coverImage: Bitmap?,
        opacity: Float = 0.8f,
        tiling: Boolean = true
    ) {
        // An unknown id does nothing.
        val furniture = furnitureList.find { it.id == furnitureId }
        furniture?.let { existingFurniture ->
            val newCover = if (coverImage != null) {
                ImageCoverView(bitmap = coverImage, tiling = tiling)
            } else null

            // The copy clears coverView and sets the new provider, or null when there is no image,
            // so an earlier custom cover is not carried over.
            val updatedFurniture = existingFurniture.copy(
                coverImage = coverImage,
                coverView = null,
                coverViewProvider = newCover,
                coverImageOpacity = opacity,
                coverImageTiling = tiling
            )
            
            // 更新家具列表
            furnitureList.remove(existingFurniture)
            furnitureList.add(updatedFurniture)

            // newCover is built exactly when coverImage is non-null, so the non-null assertion
            // below holds in this branch.
            if (coverImage != null) {
                // 有图片时，通过Cover系统设置
                furnitureContainers[furnitureId]?.replaceCoverView(newCover!!)
            } else {
                // 无图片时，移除Cover
                furnitureContainers[furnitureId]?.removeCoverView()
            }

            // 更新布局
            updateAllChildViewsLayout()
            invalidate()
        }
    }

    /**
     * 获取指定家具的容器
     */
    fun getFurnitureContainer(furnitureId: Int): FurnitureContainer? {
        // Null for unknown ids, and for every id between a detach and the next attach, when the
        // map is cleared.
        return furnitureContainers[furnitureId]
    }

    /**
     * 获取家具的封面View
     */
    fun getFurnitureCoverView(furnitureId: Int): View? {
        return furnitureContainers[furnitureId]?.coverView
    }

    /**
     * 获取家具的封面View提供者
     */
    fun getFurnitureCoverProvider(furnitureId: Int): FurnitureCoverView? {
        return furnitureContainers[furnitureId]?.getCoverViewProvider()
    }

    /**
     * 清除所有家具的封面View
     */
    fun clearAllCoverImages() {
        // 遍历副本，避免在遍历时修改列表
        furnitureList.toList().forEach { furniture ->
            val updatedFurniture = furniture.copy(
                coverView = null
            )
            furnitureList.remove(furniture)
            furnitureList.add(updatedFurniture)
        }

        // 清除所有容器的cover view
        furnitureContainers.values.forEach {
            // cleanup is called on every container, but the containers stay children and stay in
            // the map.
            it.cleanup()
        }
        updateAllChildViewsLayout()
        invalidate()
    }

    /**
     * 旋转选中的家具
     * @param degrees 旋转角度（度）
     */
    fun rotateSelectedFurniture(degrees: Float) {
        // Acts only while selectedFurniture is set, which onTouchEvent clears at the end of each
        // gesture it handles.
        selectedFurniture?.let { furniture ->
            // 保存原始旋转角度，以便在发生碰撞时恢复
            val originalRotation = furniture.rotation

            // % keeps the sign of the sum: 350 + 20 gives 10, and 10 - 30 gives -20.
            furniture.rotation = (furniture.rotation + degrees) % 360

            // Check for collisions after rotation
            if (checkCollisions(furniture)) {
                // If collision detected, revert rotation
                furniture.rotation = originalRotation
            } else {
                // Update container view with rotation
                furnitureContainers[furniture.id]?.let {
                    // The view and layout are refreshed only when the rotation is kept.
                    it.updateFurnitureView()
                    updateContainerLayout(it, furniture)
                }
                // Rotation can affect depth sorting, so update layers
                updateAllFurnitureLayers()
            }
            invalidate()
        }
    }


    /**
     * 更新家具视图
     */
    fun updateFurniture(furniture: Furniture) {
        // Replaces the entry with the same id by the given object and moves it to the end; an
        // unknown id is ignored, and the container's view is refreshed without a relayout here.
        val index = furnitureList.find { it.id == furniture.id }
        index?.let {
            furnitureList.remove(it)
            furnitureList.add(furniture)
            furnitureContainers[furniture.id]?.updateFurnitureView()
            // Update layers after furniture state change
            updateAllFurnitureLayers()
            invalidate()
        }
    }

    /**
     * 根据ID获取墙壁
     */
    fun getWallById(wallId: Int): Wall? {
        return wallList.find { it.id == wallId }
    }

    /**
     * 获取所有墙壁
     */
    fun getAllWalls(): List<Wall> {
        // Returns a new list, so callers cannot add or remove walls; the Wall objects in it are
        // the ones this view holds.
        return wallList.toList()
    }

    /**
     * 检查两个家具在XZ平面上是否重叠
     * 使用地面矩形进行重叠检测
     */
    private fun isOverlapping(f1: Furniture, f2: Furniture): Boolean {
        // 计算简单的地面矩形重叠
        val f1Left = f1.position.x - f1.width / 2f
        val f1Right = f1.position.x + f1.width / 2f
        val f1Front = f1.position.z - f1.depth / 2f
        val f1Back = f1.position.z + f1.depth / 2f

        val f2Left = f2.position.x - f2.width / 2f
        val f2Right = f2.position.x + f2.width / 2f
        val f2Front = f2.position.z - f2.depth / 2f
        val f2Back = f2.position.z + f2.depth / 2f

        // The epsilon is applied to both edges, so boxes must overlap by at least 0.02 on each
        // axis: x spans 0..1 and 0.99..2 overlap by 0.01 and count as apart.
        val epsilon = 0.01f

        // 检查XZ平面上的矩形重叠 - 允许边缘接触
        val xOverlap = f1Right - epsilon >= f2Left + epsilon && f1Left + epsilon <= f2Right - epsilon
        val zOverlap = f1Back - epsilon >= f2Front + epsilon && f1Front + epsilon <= f2Back - epsilon

        // X轴和Z轴都重叠才算重叠
        return xOverlap && zOverlap
    }

    /**
     * 检查家具是否完全在房间内
     * 使用与isOverlapping相同的机制确保一致性
     */
    private fun checkRoomBounds(furniture: Furniture): Boolean {
        // 房间边界
        val roomLeft = -roomWidth / 2f
        val roomRight = roomWidth / 2f
        val roomFront = -roomDepth / 2f
        val roomBack = roomDepth / 2f

        // 家具边界
        val furnitureLeft = furniture.position.x - furniture.width / 2f
        val furnitureRight = furniture.position.x + furniture.width / 2f
        val furnitureFront = furniture.position.z - furniture.depth / 2f
        val furnitureBack = furniture.position.z + furniture.depth / 2f

        // 使用相同的epsilon逻辑，允许边缘接触
        val epsilon = 0.01f
        // Here the epsilon lets a box reach 0.01 past a wall: width 1 at x = 6.86 has its right
        // edge at 7.36, and 7.36 - 0.01 ≤ 7.35 passes.
        val xOverlap = furnitureLeft + epsilon >= roomLeft && furnitureRight - epsilon <= roomRight
        val zOverlap =
            furnitureFront + epsilon >= roomFront && furnitureBack - epsilon <= roomBack

        return xOverlap && zOverlap
    }

    /**
     * 检查家具是否与其他家具重叠或越界
     */
    private fun checkCollisions(furniture: Furniture): Boolean {
        // 越界即视为碰撞
        if (!checkRoomBounds(furniture)) return true

        // 检查是否与其他家具重叠
        var isOverlappingWithOther = false

        // 检查与其他家具的碰撞
        for (other in furnitureList) {
            // The loop does not stop at the first hit, and any overlap with a different id makes
            // the result true; height is not compared, so footprints alone decide.
            if (other.id != furniture.id && isOverlapping(furniture, other)) {
                isOverlappingWithOther = true
            }
        }

        return isOverlappingWithOther
    }

    /**
     * 当两个家具重叠时，根据等轴测投影深度关系调整图层顺序
     */
    private fun adjustLayerOrderForCollision(movingFurniture: Furniture, otherFurniture: Furniture) {
        // Compare depth values directly for layering.
        val movingDepth = calculateDepthValue(movingFurniture)
        // The mover is put above the other when its depth value is the smaller of the two.
        val otherDepth = calculateDepthValue(otherFurniture)
        val shouldMovingBeOnTop = movingDepth < otherDepth

        // 获取当前Z值
        val movingContainer = furnitureContainers[movingFurniture.id]
        val otherContainer = furnitureContainers[otherFurniture.id]    
        val movingZ = furnitureZValues[movingFurniture.id] ?: baseZIndex
        val otherZ = furnitureZValues[otherFurniture.id] ?: baseZIndex

        // Nothing changes if either container is missing; a lift happens only when the current z
        // order disagrees, and it sets the lower item 10 above the other.
        if (movingContainer == null || otherContainer == null) return

        // 根据深度关系调整Z值
        if (shouldMovingBeOnTop && movingZ <= otherZ) {
            // 确保移动家具在上层
            updateFurnitureZValue(movingFurniture.id, otherZ + 10f)
        } else if (!shouldMovingBeOnTop && otherZ <= movingZ) {
            // 确保静止家具在上层
            updateFurnitureZValue(otherFurniture.id, movingZ + 10f)
        }
    }

    /**
     * 检查两个家具在XZ平面上是否有重叠，以及是否在Y轴上有重叠
     * 用于判断家具是否发生碰撞
     * @param f1 第一个家具
     * @param f2 第二个家具
     * @return 两个家具是否在3D空间中发生重叠
     */
    private fun isOverlappingWithHeight(f1: Furniture, f2: Furniture): Boolean {
        // 使用更精确的距离检测，参考isOverlapping方法
        val epsilon = 0.01f // 允许边缘接触但防止明显重叠
        
        // 首先检查XZ平面重叠，使用相同的epsilon逻辑
        val xzOverlap = isOverlapping(f1, f2)
        
        // 如果XZ平面不重叠，则肯定没有Y轴重叠，返回false
        if (!xzOverlap) return false

        // 如果XZ平面有重叠，检查Y轴（高度）上是否有重叠
        // 获取Y轴范围
        val f1Bottom = f1.position.y
        // The vertical test uses the same double epsilon, so an item resting exactly on another
        // does not count: y 0..1 against 1..2 needs 0.99 ≥ 1.01, which fails.
        val f1Top = f1.position.y + f1.height
        val f2Bottom = f2.position.y
        val f2Top = f2.position.y + f2.height

        // 检查Y轴上是否有足够的重叠，使用epsilon避免边缘接触误判
        val yOverlap = f1Top - epsilon >= f2Bottom + epsilon && f1Bottom + epsilon <= f2Top - epsilon
        
        return yOverlap
    }

    /**
     * 检查家具是否接近屏幕边缘，如果是则自动移动房间
     */
    private fun checkScreenBoundsAndMoveRoom(furniture: Furniture) {
        // Measures the projected reference point of the item, not its bounds, against a 150 px
        // band inside each edge.
        val edgeDetectionThreshold = 150f // 定义检测边缘的阈值
        // 获取家具在屏幕上的位置
        val furnitureScreenPos = transform3DTo2D(furniture.position)
        val screenX = furnitureScreenPos.x * scale + offsetX * scale + roomCenterX
        val screenY = furnitureScreenPos.y * scale + offsetY * scale + roomCenterY

        // 计算移动量
        var moveX = 0f
        var moveY = 0f
        // Check against view bounds, considering the threshold
        val viewRight = width
        val viewBottom = height        // 线性移动速度计算
        // Speed is 0 at the band's inner edge and 1 at the screen edge: 75 px from the left gives
        // 0.5, and with the 0.15 factor below the offset grows by 0.075, about 3 px per MOVE at
        // scale 40. A point already off-screen gives more than 1.
        val calculateMovementSpeed = { distance: Float, threshold: Float ->
            // 离边缘越近移动越快
            (threshold - distance) / threshold
        }

        // 根据与边缘的距离计算移动方向和移动量
        // 检查左边缘
        if (screenX < edgeDetectionThreshold) {
            // A positive offset moves content right and down, carrying the item away from the left
            // or top edge; the right and bottom cases use negative values.
            moveX = calculateMovementSpeed(screenX, edgeDetectionThreshold)
        }
        // 检查右边缘
        else if (viewRight - screenX < edgeDetectionThreshold) {
            moveX = -calculateMovementSpeed(viewRight - screenX, edgeDetectionThreshold)
        }
        // 检查上边缘
        if (screenY < edgeDetectionThreshold) {
            moveY = calculateMovementSpeed(screenY, edgeDetectionThreshold)
        }
        // 检查下边缘
        else if (viewBottom - screenY < edgeDetectionThreshold) {
            moveY = -calculateMovementSpeed(viewBottom - screenY, edgeDetectionThreshold)
        }

        // 只在需要移动时应用变换
        if (moveX != 0f || moveY != 0f) {
            // Room units moved per MOVE event at full speed.
            val maxOffset = 0.15f
            val resultingMoveX = moveX * maxOffset
            val resultingMoveY = moveY * maxOffset

            // 检查提议的移动后的约束
            val (constrainedMoveX, constrainedMoveY) = getConstrainedDelta(resultingMoveX, resultingMoveY)

            // The delta was clamped by the anchor margins first, so the auto-pan stops where the
            // anchor would leave the view.
            offsetX += constrainedMoveX
            offsetY += constrainedMoveY

            updateAllViewLayouts() // Update layout after moving
            invalidate()
        }
    }

    /**
     * 计算增量移动被边界约束后的实际移动量
     */
    private fun getConstrainedDelta(deltaX: Float, deltaY: Float): Pair<Float, Float> {
        // Clamps the offset the delta would produce and returns only the part of the delta that
        // survives.
        val proposedOffsetX = offsetX + deltaX
        val proposedOffsetY = offsetY + deltaY

        val (constrainedOffsetX, constrainedOffsetY) = getConstrainedOffset(proposedOffsetX, proposedOffsetY)

        return Pair(constrainedOffsetX - offsetX, constrainedOffsetY - offsetY)
    }

    /**
     * Checks if the moving furniture can be stacked onto another piece.
     * @return The furniture it can be stacked on, or null.
     */
    private fun checkStacking(movingFurniture: Furniture): Furniture? {
        // Items without canStack never stack, and the first matching target in list order wins.
        if (!movingFurniture.canStack) return null

        for (staticFurniture in furnitureList) {
            if (staticFurniture.id != movingFurniture.id && staticFurniture.canBeStackedOn) {
                // Use a stricter check for stacking than for general overlap
                if (isOverlappingOnTop(movingFurniture, staticFurniture)) {
                    return staticFurniture
                }
            }
        }
        return null
    }

    /**
     * Checks if a moving furniture is positioned directly on top of a static furniture.
     */
    private fun isOverlappingOnTop(
        stackingFurniture: Furniture,
        targetFurniture: Furniture
    ): Boolean {
        // The larger epsilon needs 0.1 of footprint overlap on each axis instead of 0.02.
        val epsilon = 0.05f // Use a larger epsilon for a stricter XZ overlap check

        val f1Left = stackingFurniture.position.x - stackingFurniture.width / 2f
        val f1Right = stackingFurniture.position.x + stackingFurniture.width / 2f
        val f1Front = stackingFurniture.position.z - stackingFurniture.depth / 2f
        val f1Back = stackingFurniture.position.z + stackingFurniture.depth / 2f

        val f2Left = targetFurniture.position.x - targetFurniture.width / 2f
        val f2Right = targetFurniture.position.x + targetFurniture.width / 2f
        val f2Front = targetFurniture.position.z - targetFurniture.depth / 2f
        val f2Back = targetFurniture.position.z + targetFurniture.depth / 2f

        // Check for strict XZ overlap
        val xOverlap =
            f1Right - epsilon >= f2Left + epsilon && f1Left + epsilon <= f2Right - epsilon
        val zOverlap =
            f1Back - epsilon >= f2Front + epsilon && f1Front + epsilon <= f2Back - epsilon

        // Check if the moving furniture's bottom is approximately at the target's top
        val heightDiff = stackingFurniture.position.y - targetFurniture.position.y
        // The bottom must sit within ±0.1 of the target's top, measured from the target's base: a
        // target at y 0 with height 0.75 accepts y from 0.65 to 0.85.
        val isOnTop =
            heightDiff >= (targetFurniture.height - 0.1f) && heightDiff <= (targetFurniture.height + 0.1f)

        return xOverlap && zOverlap && isOnTop
    }

    /**
     * Gets the gesture when onInterceptTouchEvent claimed it or no child took it; it returns true
     * for every action so the rest of the stream keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Fed before the switch so onScaleBegin can set SCALE before MOVE handling reads
        // currentMode; from then on MOVEs skip both drag branches.
        scaleDetector.onTouchEvent(event)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Ignore touches during scale
                if (currentMode == Mode.SCALE) return true
                val touchX = event.x
                val touchY = event.y
                // Pixels to room-2D: (620, 960) with centre (540, 960), scale 40 and zero offsets
                // gives (2, 0).
                val roomX = (touchX - roomCenterX) / scale - offsetX
                val roomY = (touchY - roomCenterY) / scale - offsetY
                val touchPoint = PointF(roomX, roomY)

                // Find furniture under the touch point
                selectedFurniture = findFurnitureAtPoint(touchPoint)

                // A hit on furniture that cannot move leaves currentMode as it was and keeps
                // selectedFurniture set, which blocks the room pan in the MOVE slop branch.
                if (selectedFurniture != null) {
                    // Start potentially dragging a furniture item
                    if (selectedFurniture!!.canMove) {
                        currentMode = Mode.DRAG_FURNITURE
                        // Store initial positions for dragging
                        dragStartFurniturePos = Vector3(
                            selectedFurniture!!.position.x,
                            selectedFurniture!!.position.y,
                            selectedFurniture!!.position.z
                        )
                        dragStartPosition = Vector3(
                            selectedFurniture!!.position.x,
                            selectedFurniture!!.position.y,
                            selectedFurniture!!.position.z
                        ) // Save start pos

                        // Unstack if the furniture is stacked
                        if (selectedFurniture!!.stackedOn != null) {
                            // The item leaves its support now, because every MOVE forces y to 0.
                            selectedFurniture!!.unstack()
                        }

                        // Precompute offset between touch point and projected position
                        val containerPos = transform3DTo2D(selectedFurniture!!.position)
                        // Keeping the grab offset holds the touched spot under the finger instead
                        // of snapping the item's reference point to it.
                        dragStartOffsetX = touchPoint.x - containerPos.x
                        dragStartOffsetY = touchPoint.y - containerPos.y

                        // Stops ancestors from taking the drag until UP or CANCEL releases it.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        // Bring to front
                        bringDraggedFurnitureToFront(selectedFurniture!!.id)
                        updateAllFurnitureViewsState() // Pass state to views
                    }
                } else {
                    // Start potentially dragging the room
                    currentMode = Mode.DRAG_ROOM
                    // A DOWN on empty space starts a room pan from the current offsets and the
                    // DOWN pixel position.
                    dragStartRoomOffsetX = offsetX
                    dragStartRoomOffsetY = offsetY
                    dragStartOffsetX = touchX
                    dragStartOffsetY = touchY
                }
                lastTouchX = event.x
                lastTouchY = event.y
                invalidate()
                return true // Consume DOWN event
            }

            MotionEvent.ACTION_MOVE -> {
                // If already in a dragging state, handle it
                when (currentMode) {
                    Mode.DRAG_FURNITURE -> {
                        val touchX = event.x
                        val touchY = event.y
                        val roomX = (touchX - roomCenterX) / scale - offsetX
                        val roomY = (touchY - roomCenterY) / scale - offsetY
                        val touchPoint = PointF(roomX, roomY)
                        selectedFurniture?.let {
                            val newPosX = touchPoint.x - dragStartOffsetX
                            val newPosY = touchPoint.y - dragStartOffsetY
                            // transform2DTo3D undoes the projection only for points at y = 0,
                            // which is why y is set to 0 below.
                            val pos = transform2DTo3D(PointF(newPosX, newPosY))
                            // The item stays on the floor for the whole drag; a stack is only
                            // restored on UP through stackOn.
                            it.position = Vector3(pos.x, 0f, pos.y) // Y stays zero

                            // Check for collisions right after moving
                            isColliding = checkCollisions(it)

                            // If not colliding, check for stacking possibility
                            potentialStackTarget = if (!isColliding) {
                                // A stack target is looked for only when the footprint is free.
                                checkStacking(it)
                            } else {
                                null
                            }

                            // Move the room when the furniture approaches the screen edge
                            checkScreenBoundsAndMoveRoom(it)
                            
                            // Only the dragged container is relaid out here; the rest move only
                            // when the auto-pan calls updateAllViewLayouts.
                            val container = furnitureContainers[it.id]
                            if (container != null) {
                                updateContainerLayout(container, it)
                            }
                            // Re-ranked on every MOVE so the dragged item's z follows its depth.
                            updateAllFurnitureLayers()
                            updateAllFurnitureViewsState()
                            invalidate()
                        }
                        lastTouchX = event.x // Update lastTouchX and Y
                        lastTouchY = event.y
                    }

                    Mode.DRAG_ROOM -> {
                        // Calculate the total displacement from the initial touch point
                        val totalDx = event.x - dragStartOffsetX
                        // Total travel from the DOWN point, not a per-event delta, so rounding
                        // does not build up: 80 px right at scale 40 sets offsetX to the start
                        // value + 2 before clamping.
                        val totalDy = event.y - dragStartOffsetY

                        // Calculate the proposed new offset based on the start offset and total displacement
                        val proposedOffsetX = dragStartRoomOffsetX + totalDx / scale
                        val proposedOffsetY = dragStartRoomOffsetY + totalDy / scale
                        val (constrainedOffsetX, constrainedOffsetY) = getConstrainedOffset(proposedOffsetX, proposedOffsetY)
                        offsetX = constrainedOffsetX
                        offsetY = constrainedOffsetY
                        updateAllViewLayouts() // Update layout after moving
                        invalidate()
                        // Do not update lastTouchX/Y here, as we calculate from the start point
                    }

                    else -> {
                        // Check if we should start dragging (to differentiate from click)
                        val dx = Math.abs(event.x - initialTouchX)
                        // Reached in NONE or SCALE; only NONE with nothing selected turns a move
                        // past touchSlop into a room pan.
                        val dy = Math.abs(event.y - initialTouchY)
                        if ((dx > touchSlop || dy > touchSlop) &&
                            currentMode == Mode.NONE && // Still NONE
                            selectedFurniture == null // No furniture selected
                        ) {
                            // Now it's definitely a drag, start room drag
                            currentMode = Mode.DRAG_ROOM
                            // The pan is measured from the DOWN position, so travel inside the
                            // slop still counts.
                            dragStartRoomOffsetX = offsetX
                            dragStartRoomOffsetY = offsetY
                            dragStartOffsetX = initialTouchX
                            dragStartOffsetY = initialTouchY
                        }
                    }
                }
                return true // Consumed MOVE event
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A pinch that began on a movable item also ends here, so that item is reverted or
                // stacked like a normal drag.
                if (currentMode == Mode.DRAG_FURNITURE ||
                    (currentMode == Mode.SCALE && selectedFurniture?.canMove == true)
                ) {
                    selectedFurniture?.let {
                        if (isColliding) {
                            // Restores the object saved on DOWN, including the y it had before
                            // unstack.
                            it.position = dragStartPosition
                            val container = furnitureContainers[it.id]
                            if (container != null) {
                                updateContainerLayout(container, it)
                            }
                        } else {
                            // If not colliding, check for final stacking action
                            potentialStackTarget?.let { stackTarget ->
                                it.stackOn(stackTarget)
                                val container = furnitureContainers[it.id]
                                if (container != null) {
                                    updateContainerLayout(container, it)
                                }
                            }
                        }
                        
                        // MUST reset potentialStackTarget here
                        potentialStackTarget = null
                        // Highlights are refreshed after the stack target is cleared so no
                        // container stays marked.
                        updateAllFurnitureViewsState()
                    }
                    // Allow parent to intercept events again
                    parent?.requestDisallowInterceptTouchEvent(false)
                    isColliding = false // Reset collision state
                }
                currentMode = Mode.NONE
                // Cleared for every gesture end that reaches this view, whatever the mode.
                selectedFurniture = null
                interceptedTouchEvent = false // Reset intercept flag
                invalidate()
                return true // Consume UP/CANCEL event
            }
        }
        // Other actions, such as a second pointer going down, are also consumed.
        return true // 其他事件同样消费
    }


    /**
     * 拦截触摸事件：按下可移动家具或移动超过阈值时拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ViewGroup asks this before children see an event; returning true sends the rest of the
        // gesture, and on DOWN this same event, to onTouchEvent.
        val action = ev.actionMasked

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                interceptedTouchEvent = false
                // The only place the DOWN position for the slop tests is recorded.
                initialTouchX = ev.x
                initialTouchY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y

                // 将屏幕坐标转换为家具坐标
                val touchX = ev.x
                val touchY = ev.y
                val roomX = (touchX - roomCenterX) / scale - offsetX
                val roomY = (touchY - roomCenterY) / scale - offsetY
                val touchPoint = PointF(roomX, roomY)

                // 检查触摸点是否在任何家具内部
                selectedFurniture = findFurnitureAtPoint(touchPoint)
                if (selectedFurniture != null) {
                    // Furniture was touched - now check if it can be moved
                    if (selectedFurniture!!.canMove) {
                        // Furniture can be moved - intercept and let onTouchEvent handle the drag
                        interceptedTouchEvent = true
                        // Claimed at once so no child, such as a cover view, gets a drag that
                        // starts on movable furniture.
                        return true // Intercept immediately
                    } else {
                        // Furniture found but cannot be moved - don't intercept
                    }
                } else {
                    // No furniture touched - don't intercept
                }
                // Empty or non-movable hits fall back to the default, so children may take taps
                // there.
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptedTouchEvent) {
                    return true // Already decided to intercept
                }

                // Check if the movement exceeds the touch slop to decide interception
                val dx = Math.abs(ev.x - initialTouchX)
                val dy = Math.abs(ev.y - initialTouchY)

                // A move past touchSlop pixels on either axis claims the rest of the gesture as a
                // room pan.
                if (dx > touchSlop || dy > touchSlop) {
                    interceptedTouchEvent = true
                    return true // Intercept this event
                }
                return false // Don't intercept yet
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                interceptedTouchEvent = false
                return false // Don't intercept UP/CANCEL
            }
        }

        // 其他情况，不拦截事件
        return false
    }

    /**
     * Walks children from last to first, shifts the touch by this view's left and top, and
     * compares it with each visible child's on-screen rectangle, edges included.
     */
    private fun findTouchedFurnitureContainer(x: Float, y: Float): FurnitureContainer? {
        // 从上到下查找被触摸的家具容器
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is FurnitureContainer) {
                // 如果找到触摸的家具，直接返回
                val location = IntArray(2)
                child.getLocationOnScreen(location)
                val screenX = location[0]
                val screenY = location[1]
                val screenW = child.width
                val screenH = child.height
                val touchX = left + x
                val touchY = top + y
                if (child.visibility == View.VISIBLE &&
                    touchX >= screenX && touchX <= screenX + screenW &&
                    touchY >= screenY && touchY <= screenY + screenH
                ) {
                    return child
                }
            }
        }
        return null  // 未找到
    }

    /**
     * 处理家具拖动开始
     */
    private fun handleFurnitureDragStart(event: MotionEvent, container: FurnitureContainer) {
        // 将屏幕坐标转换为家具坐标
        val touchX = event.x
        // Same drag setup as the DOWN branch of onTouchEvent, but the item comes from a container;
        // it neither asks the parent to stop intercepting nor brings the item to front.
        val touchY = event.y
        val roomX = (touchX - roomCenterX) / scale - offsetX
        val roomY = (touchY - roomCenterY) / scale - offsetY
        val touchPoint = PointF(roomX, roomY)

        // 保存选中的家具
        selectedFurniture = container.getFurniture()

        selectedFurniture?.let {
            currentMode = Mode.DRAG_FURNITURE
            // Store initial positions for dragging
            dragStartFurniturePos =
                Vector3(it.position.x, it.position.y, it.position.z)
            dragStartPosition = Vector3(
                it.position.x,
                it.position.y,
                it.position.z
            ) // Store for revert

            // Unstack if the furniture is stacked
            if (it.stackedOn != null) {
                it.unstack()
            }

            val projPointStart = transform3DTo2D(it.position)

            dragStartOffsetX = touchPoint.x - projPointStart.x
            dragStartOffsetY =
                touchPoint.y - projPointStart.y // Offset based on projected 2D points

            isTouchingFurnitureContainer = false // Reset touching object state
            updateAllFurnitureViewsState()
            invalidate()
        }
    }

    /**
     * 更新所有视图的布局
     */
    private fun updateAllViewLayouts() {
        // Floor, walls and furniture must all be moved after any change to scale, offsets or size,
        // or they drift apart on screen.
        updateFloorViewLayout()
        updateAllWallViewsLayout()
        updateAllChildViewsLayout()
    }

    /**
     * 更新所有家具视图的状态
     */
    private fun updateAllFurnitureViewsState() {
        // Refreshes highlight states without relaying out.
        furnitureContainers.forEach { (furnitureId, container) ->
            val furniture = furnitureList.find { it.id == furnitureId }
            container.setSelectedState(furniture == selectedFurniture)
            // Pass collision state only for the selected furniture
            container.setColliding(furniture == selectedFurniture && isColliding)
            // Pass stack highlight state
            container.setStackHighlight(furniture == potentialStackTarget)
            container.updateState()
        }
    }

    /**
     * 将2D屏幕坐标转换为3D房间坐标
     */
    private fun transform2DTo3D(point2D: PointF): PointF {
        // Inverse of transform3DTo2D for points at y = 0, and the returned y is the room z: (0,
        // 0.822) gives about (1, 1), undoing the forward example.
        val x3D = point2D.x * cos45 + point2D.y * sin45 / 0.5815f
        val y3D = -point2D.x * cos45 + point2D.y * sin45 / 0.5815f
        return PointF(x3D, y3D)
    }

    /**
     * The point and bounds are both room-2D units. && binds tighter than ||, so the second test,
     * within 0.2 of the bounds centre on both axes (8 px at scale 40), matches even furniture that
     * cannot move.
     */
    private fun findFurnitureAtPoint(point: PointF): Furniture? {
        // Iterate through the list in reverse to pick the topmost furniture
        for (furniture in furnitureList.reversed()) {
            val bounds = furniture.getCompleteWrapBounds()

            // Movable furniture whose bounds contain the point, or any furniture whose center is very close
            if (furniture.canMove && bounds.contains(point.x, point.y) ||
                (abs(point.x - bounds.centerX()) < 0.2f && abs(point.y - bounds.centerY()) < 0.2f)
            ) {
                return furniture
            }
        }
        return null // No furniture found at this point
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are taken as given whatever the mode; children are measured only so they
        // have measured sizes, and their positions come from onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 设置自身尺寸 - 我们需要占据父容器的整个空间
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)

        // ViewGroup需要显式测量所有子视图
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * l, t, r and b are ignored; every child is placed from scale, offsets and centre.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 在布局变化时更新所有子视图的布局
        updateAllViewLayouts()
    }

    /**
     * The bitmap is drawn before super.dispatchDraw, so it lies under every child.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Draw background frame image first (at the bottom)
        backgroundFrameBitmap?.let { bitmap ->
            canvas.save()

            // Transform canvas to match furniture coordinate system
            canvas.translate(width / 2f, height / 2f)
            
            // Apply offset and scale first to align with furniture
            canvas.translate(offsetX * scale, offsetY * scale)
            // After these transforms one canvas unit is one room-2D unit with the origin at the
            // projected room centre, the same mapping the children use.
            canvas.scale(scale, scale)
            
            // Draw image by anchoring specified point at coordinate origin
            val matrix = Matrix().apply {
                // Use anchor coordinates or image center if not specified
                val anchorX = if (backgroundAnchorX >= 0) backgroundAnchorX else bitmap.width / 2f
                val anchorY = if (backgroundAnchorY >= 0) backgroundAnchorY else bitmap.height / 2f
                
                // Translate image to anchor specified point at coordinate origin
                postTranslate(-anchorX, -anchorY)
                
                // Apply scaling if frame size is specified, otherwise fall back to the room size
                val useFrame = backgroundFrameWidth > 0 && backgroundFrameHeight > 0
                // Without a frame the bitmap is fitted into 1.2 × the room size, 17.64 × 17.64
                // units.
                val frameWidth = if (useFrame) backgroundFrameWidth else roomWidth * 1.2f
                val frameHeight = if (useFrame) backgroundFrameHeight else roomDepth * 1.2f
                
                // Calculate scale to fit frame size while maintaining aspect ratio
                val scaleX = frameWidth / bitmap.width
                val scaleY = frameHeight / bitmap.height
                // A 1000 × 800 bitmap in that box gets min(0.01764, 0.02205) = 0.01764, covering
                // about 17.64 × 14.11 units, roughly 706 × 564 px at scale 40.
                val finalScale = minOf(scaleX, scaleY)
                
                // Scaling after the anchor translation keeps the anchor on the origin while the
                // image scales around it.
                postScale(finalScale, finalScale)
            }
            
            canvas.drawBitmap(bitmap, matrix, null)
            canvas.restore()
        }
        
        super.dispatchDraw(canvas)
    }

    /**
     * 缩放监听器类
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Switching to SCALE here stops MOVE events from dragging while the pinch lasts.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            currentMode = Mode.SCALE // Set mode for scaling
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val prevScale = scale
            // Clamped to the shared MIN_SCALE..MAX_SCALE range set by the last initial fit.
            scale = (scale * detector.scaleFactor)
                .coerceIn(MIN_SCALE, MAX_SCALE)

            val focusX = detector.focusX
            val focusY = detector.focusY

            // Adjust offset based on scale change to keep the focal point stable
            val scaleFactorChange = (scale / prevScale) - 1f
            // Shifts the offset by the focus's distance from the centre, in room units at the old
            // scale, times the fractional change: focus 100 px right of centre and scale 40 → 44
            // give offsetX -= 100 / 40 × 0.1 = 0.25.
            offsetX -= (focusX - roomCenterX) / prevScale * scaleFactorChange
            offsetY -= (focusY - roomCenterY) / prevScale * scaleFactorChange

            // Update all child view layouts after zoom
            updateAllViewLayouts()
            invalidate()
            return true
        }
        
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Mode is reset in ACTION_UP/CANCEL.
        }
    }

    /**
     * 移动相机到指定家具位置
     * @param furnitureId 目标家具ID
     * @param animate 是否使用动画
     * @param zoomScale 缩放比例，大于1表示放大
     * @param duration 动画持续时间（毫秒）
     */
    fun moveToFurniture(
        furnitureId: Int,
        animate: Boolean = true,
        zoomScale: Float = ZOOM_SCALE_FACTOR,
        duration: Long = ANIMATION_DURATION
    ) {
        // A running animation is stopped first so two sets never drive the same fields.
        animatorSet?.cancel()

        // An unknown id does nothing.
        val furniture = furnitureList.find { it.id == furnitureId } ?: return

        // 将家具3D坐标转换为2D坐标
        val p = transform3DTo2D(furniture.position)

        // 计算目标偏移量（使家具居中）
        val targetOffsetX = -p.x 
        // Negating the projection centres the item at any scale: (3, 0, 1) projects to about
        // (1.41, 1.64), so the offsets become about (-1.41, -1.64).
        val targetOffsetY = -p.y 

        // 计算目标缩放比例
        val targetScale = (scale * zoomScale)
            .coerceIn(MIN_SCALE, MAX_SCALE)

        // 应用边界约束到目标位置
        val anchorPoint2D = transform3DTo2D(floorAnchorPoint)
        // Clamped with targetScale instead of through getConstrainedOffset, which uses the current
        // scale, so the check matches the scale the move ends at.
        val proposedAnchorX = roomCenterX + (anchorPoint2D.x * targetScale + targetOffsetX * targetScale)
        val proposedAnchorY = roomCenterY + (anchorPoint2D.y * targetScale + targetOffsetY * targetScale)
        
        var constrainedOffsetX = targetOffsetX
        var constrainedOffsetY = targetOffsetY
        
        // Before the view has a size the target is used unclamped.
        if (width > 0 && height > 0) {
            if (proposedAnchorX < boundaryMargin) {
                constrainedOffsetX = (boundaryMargin - roomCenterX) / targetScale - anchorPoint2D.x
            }
            if (proposedAnchorX > width - boundaryMargin) {
                constrainedOffsetX = (width - boundaryMargin - roomCenterX) / targetScale - anchorPoint2D.x
            }
            
            if (proposedAnchorY < boundaryMargin) {
                constrainedOffsetY = (boundaryMargin - roomCenterY) / targetScale - anchorPoint2D.y
            }
            if (proposedAnchorY > height - boundaryMargin) {
                constrainedOffsetY = (height - boundaryMargin - roomCenterY) / targetScale - anchorPoint2D.y
            }
        }
        
        val finalTargetOffsetX = constrainedOffsetX
        val finalTargetOffsetY = constrainedOffsetY

        // Without animation the end state is applied at once and laid out in one pass.
        if (animate) {
            animateToPosition(finalTargetOffsetX, finalTargetOffsetY, targetScale, duration)
        } else {
            offsetX = finalTargetOffsetX
            offsetY = finalTargetOffsetY

            scale = targetScale

            updateAllViewLayouts()
            invalidate()
        }
    }


    /**
     * 动画平移和缩放到指定位置
     */
    private fun animateToPosition(
        targetOffsetX: Float,
        targetOffsetY: Float,
        targetScale: Float,
        duration: Long
    ) {
        // Set here and cleared when the scale animator ends.
        isAnimatingToFurniture = true

        // 缩放动画
        val scaleAnimator = android.animation.ValueAnimator.ofFloat(scale, targetScale).apply {
            // Each of the three animators relays out all children in its own update listener, so
            // one frame can run up to three layout passes.
            addUpdateListener { animator ->
                val animatedScale = animator.animatedValue as Float
                scale = animatedScale
                updateAllViewLayouts()
                invalidate()
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(p0: android.animation.Animator) {}
                // Only the scale animator clears the flag; the offset animators have no end
                // listener.
                override fun onAnimationEnd(p0: android.animation.Animator) {
                    isAnimatingToFurniture = false
                }

                override fun onAnimationCancel(p0: android.animation.Animator) {}
                override fun onAnimationRepeat(p0: android.animation.Animator) {}
            })
        }

        // X轴偏移动画
        val offsetXAnimator = android.animation.ValueAnimator.ofFloat(offsetX, targetOffsetX).apply {
            addUpdateListener { animator ->
                offsetX = animator.animatedValue as Float
                updateAllViewLayouts()
                invalidate()
            }
        }

        // Y轴偏移动画
        val offsetYAnimator = android.animation.ValueAnimator.ofFloat(offsetY, targetOffsetY).apply {
            addUpdateListener { animator ->
                offsetY = animator.animatedValue as Float
                updateAllViewLayouts()
                invalidate()
            }
        }

        // 同时执行三个动画
        animatorSet = android.animation.AnimatorSet().apply {
            // All three share one duration and interpolator so scale and offsets stay in step;
            // only the end values were clamped, not the positions in between.
            playTogether(scaleAnimator, offsetXAnimator, offsetYAnimator)
            this.duration = duration
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * 取消当前动画
     */
    fun cancelAnimation() {
        // Scale and offsets stay wherever the animation had got to.
        animatorSet?.cancel()
        animatorSet = null
        isAnimatingToFurniture = false
    }


    // 验证墙壁连接逻辑
    private fun validateWallConnections() {

    }

    // 初始化样本家具
    private fun addSampleFurniture() {
    }
}
