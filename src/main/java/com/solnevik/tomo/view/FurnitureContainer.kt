/*
 * Stacks a FurnitureView that draws one Furniture and an optional cover view from a
 * FurnitureCoverView provider, and stretches both to the container's own bounds. setFurniture must
 * run before any other call that reaches furnitureView, since that field is lateinit. It rebuilds
 * the children, picks the cover provider and pushes the cached selected, colliding and
 * stack-highlight flags into the FurnitureView. Layout scales an ImageView cover through its image
 * matrix and any other cover through scaleX and scaleY. Movable furniture refuses touches at
 * dispatch, and detaching destroys the provider and drops all children.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.solnevik.tomo.model.Furniture

/**
 * 家具容器，包含家具渲染视图和可选的覆盖视图
 * 可移动的家具不处理触摸事件，交由父视图处理
 */
class FurnitureContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only by setFurniture, so setViewOffset, setViewScale, updateState, onMeasure and
     * onLayout throw if they run before it.
     */
    private lateinit var furnitureView: FurnitureView
    var coverView: View? = null
        private set
    private var coverViewProvider: FurnitureCoverView? = null

    /**
     * Null until setFurniture runs and again after cleanup, so the methods guarded by let do
     * nothing in those states.
     */
    private var furniture: Furniture? = null
    private var isSelected = false
    private var isColliding = false
    private var showStackHighlight = false
    private var viewOffsetX = 0f
    private var viewOffsetY = 0f
    private var viewScale = 1f

    // 穿透与触摸状态
    private var isClickThrough = false
    private var isLongClickThrough = false
    private var isTouchingCover = false
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        isFocusable = false
    }

    fun setFurniture(furniture: Furniture) {
        this.furniture = furniture
        // Clears the previous render and cover views so that repeated calls never stack children,
        // but this does not call onDestroy on an old provider.
        removeAllViews()

        // 创建家具渲染视图
        furnitureView = FurnitureView(context).apply {
            setFurniture(furniture)
        }
        // Added before the cover view, so the cover is drawn on top of the rendered furniture.
        addView(furnitureView)

        // 创建覆盖视图
        setupCoverView(furniture)

        // Reapplies flags that were set earlier, because the new FurnitureView starts without
        // them.
        updateState()
    }

    private fun setupCoverView(furniture: Furniture) {
        // An explicit provider wins, then an image or bitmap builds an ImageCoverView that carries
        // the tiling flag, and otherwise no cover view is created.
        val coverProvider = when {
            furniture.coverViewProvider != null -> furniture.coverViewProvider
            furniture.coverImage != null || furniture.coverBitmap != null -> {
                ImageCoverView(furniture.coverImage, furniture.coverBitmap, furniture.coverImageTiling)
            }
            else -> null
        }
        coverProvider?.let { createCoverView(it, furniture) }
    }

    private fun createCoverView(provider: FurnitureCoverView, furniture: Furniture) {
        coverViewProvider = provider
        // The provider is stored before its view exists, so updateCoverView and removeCoverView
        // can reach it later.
        coverView = provider.onCreateView(context).also { view ->
            view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(view)
            // Binds the data before applying rotation, opacity and scale, and takes the scale from
            // the furniture itself rather than from viewScale.
            provider.onBind(furniture)
            provider.updateTransform(furniture.rotation, furniture.coverImageOpacity, furniture.scale)

            // Clearing clickability and listeners lets a touch fall past the cover to the
            // FurnitureView below, while a clickable cover consumes the touch itself.
            if (provider.isClickThrough) {
                // 点击穿透：覆盖视图不接收任何交互
                view.isClickable = false
                view.isFocusable = false
                view.isLongClickable = false
                view.setOnTouchListener(null)
                view.setOnClickListener(null)
                view.setOnLongClickListener(null)
            } else {
                view.isClickable = true
            }
        }
    }
    
    /**
     * 设置覆盖视图的触摸监听器
     * 点击穿透时由容器处理点击
     */
    private fun setupCoverViewTouchListener(view: View, provider: FurnitureCoverView) {
        if (provider.isClickThrough) {
            view.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.x
                        touchStartY = event.y
                        isTouchingCover = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                        view.parent?.requestDisallowInterceptTouchEvent(true)
                        performClick()
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = kotlin.math.abs(event.x - touchStartX)
                        val deltaY = kotlin.math.abs(event.y - touchStartY)
                        if (deltaX > touchSlop || deltaY > touchSlop) {
                            // Moved beyond touch slop: keep parent from intercepting, stop consuming
                            parent?.requestDisallowInterceptTouchEvent(true)
                            false
                        } else {
                            true // Still within touch slop, consume
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isTouchingCover = false
                        // Restore normal parent intercept behavior
                        parent?.requestDisallowInterceptTouchEvent(false)
                        // Check if it was a tap (no significant movement)
                        val deltaX = kotlin.math.abs(event.x - touchStartX)
                        val deltaY = kotlin.math.abs(event.y - touchStartY)
                        if (deltaX <= touchSlop && deltaY <= touchSlop) {
                            performClick()
                        }
                        true
                    }
                    else -> false
                }
            }
            view.isClickable = false
            view.isLongClickable = false
            view.isFocusable = false
        } else {
            view.isClickable = true
            view.setOnTouchListener(null) // Let normal click handling work
        }
    }

    /**
     * 更新覆盖视图（当家具数据变化时）
     */
    fun updateCoverView() {
        // Does nothing unless both a furniture and a provider exist, and it refreshes the existing
        // view without recreating it.
        furniture?.let { furniture ->
            coverViewProvider?.let { provider ->
                provider.onBind(furniture)
                // Uses the furniture's own scale, as when the cover was created.
                provider.updateTransform(furniture.rotation, furniture.coverImageOpacity, furniture.scale)
            }
        }
    }
    
    /**
     * 替换覆盖视图（如 text → image）
     */
    fun replaceCoverView(provider: FurnitureCoverView) {
        // The old provider is destroyed first, so only one cover view is ever attached; with no
        // furniture the old cover is removed and nothing replaces it.
        removeCoverView()
        furniture?.let { createCoverView(provider, it) }
        // Runs after createCoverView, which still receives the previous furniture instance, so
        // that later rebuilds see the new provider.
        furniture = furniture?.copyWithCoverView(provider)
        requestLayout()
        invalidate()
    }

    /**
     * 移除覆盖视图
     */
    fun removeCoverView() {
        // Removes the view before destroying its provider, and is a no-op when there is no cover.
        coverView?.let { removeView(it) }
        coverViewProvider?.onDestroy()
        coverView = null
        coverViewProvider = null
    }

    fun getCoverViewProvider(): FurnitureCoverView? = coverViewProvider

    fun getFurniture(): Furniture? = furniture

    fun setViewOffset(offsetX: Float, offsetY: Float) {
        viewOffsetX = offsetX
        viewOffsetY = offsetY
        furnitureView.setViewOffset(offsetX, offsetY)
    }

    fun setViewScale(scale: Float) {
        viewScale = scale
        furnitureView.setViewScale(scale)
    }

    /**
     * Copies the three cached flags into the render view and redraws it, so each setter below
     * changes one flag and then calls this.
     */
    fun updateState() {
        furnitureView.isSelecteds = isSelected
        furnitureView.isColliding = isColliding
        furnitureView.showStackHighlight = showStackHighlight
        furnitureView.invalidate()
    }

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
        updateState()
    }

    fun setColliding(colliding: Boolean) {
        isColliding = colliding
        updateState()
    }

    fun setStackHighlight(highlight: Boolean) {
        showStackHighlight = highlight
        updateState()
    }

    fun updateFurnitureView() {
        // When furniture is null this skips the re-render, but it still refreshes the state flags
        // and the cover.
        furniture?.let {
            furnitureView.setFurniture(it)
        }
        updateState()
        updateCoverView()
    }

    // ========== FrameLayout 重写 ==========

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 可移动的家具不处理触摸事件，交由父视图处理
        if (furniture?.canMove == true) {
            // Returning false before super means neither this container nor its cover sees the
            // gesture, so the parent receives it from ACTION_DOWN onward.
            return false
        }

        return super.dispatchTouchEvent(ev)
    }
    
    /**
     * 检查触摸点是否在 coverView 区域内
     */
    private fun isTouchOnCoverView(event: MotionEvent): Boolean {
        return coverView?.let { cv ->
            val location = IntArray(2)
            cv.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + cv.width
            val bottom = top + cv.height
            
            val touchX = event.rawX
            val touchY = event.rawY
            
            touchX in left.toFloat()..right.toFloat() && touchY in top.toFloat()..bottom.toFloat()
        } ?: false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Don't intercept when click-through is enabled
        if (isClickThrough) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentW = r - l
        val parentH = b - t

        // 布局 FurnitureView 填满容器
        furnitureView.layout(0, 0, parentW, parentH)

        // Both children are placed at the origin, so any scaling of the cover is anchored at the
        // top-left corner.
        coverView?.let { cv ->
            // coverView 先按测量尺寸布局
            cv.layout(0, 0, cv.measuredWidth, cv.measuredHeight)

            if (cv is ImageView) {
                // Re-layout ImageView to match parent
                cv.layout(0, 0, parentW, parentH)

                // For image cover views, apply the image matrix
                updateImageCoverTransform(parentW, parentH)
            } else {
                // For other views, apply scale transform
                updateCustomViewTransform(cv, parentW, parentH)
            }
        }
    }

    /**
     * Apply transform for image cover views.
     * 如果 coverImageTiling = true，则按宽高分别缩放铺满容器；否则将图片区域映射为容器区域（FILL）。
     * 没有家具数据时使用单位矩阵。
     */
    private fun updateImageCoverTransform(containerWidth: Int, containerHeight: Int) {
        val imageView = coverView as? ImageView ?: return
        val drawable = imageView.drawable ?: return

        // Starts as the identity matrix, which stays in place when furniture is null.
        val matrix = android.graphics.Matrix()

        // In tiling mode each axis is scaled on its own, so a 100x50 drawable in a 300x300
        // container gets scale factors 3 and 6. The other mode maps the drawable bounds onto the
        // container with FILL.
        furniture?.let { f ->
            if (f.coverImageTiling) {
                // 平铺模式：不保留比例，铺满容器
                matrix.setScale(
                    containerWidth.toFloat() / drawable.intrinsicWidth,
                    containerHeight.toFloat() / drawable.intrinsicHeight
                )
            } else {
                matrix.setRectToRect(
                    RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
                    RectF(0f, 0f, containerWidth.toFloat(), containerHeight.toFloat()),
                    android.graphics.Matrix.ScaleToFit.FILL
                )
            }

            // 双层翻转：如果 rotation == 90，内容需要 180° 翻转
            val isDoubleFlipped = f.rotation == 90f
            if (isDoubleFlipped) {
                // Applied after the scale, so the fitted image is flipped about the container's
                // centre; for a 200x100 container that centre is (100, 50).
                matrix.postRotate(180f, containerWidth / 2f, containerHeight / 2f)
            }
        }
        imageView.imageMatrix = matrix
    }

    /**
     * Apply transform for custom views to fill container instead of fit to aspect ratio.
     * Uses scale transform instead of changing the layout.
     */
    private fun updateCustomViewTransform(view: View, parentWidth: Int, parentHeight: Int) {
        val childW = view.width.toFloat()
        val childH = view.height.toFloat()

        // Before the first layout the width or height is zero, so the method returns early and
        // leaves the scale unchanged instead of dividing by zero.
        if (childW <= 0 || childH <= 0) return

        // Scale from the top-left corner
        view.pivotX = 0f
        view.pivotY = 0f
        
        // Calculate scale to fill container
        val scaleX = parentWidth.toFloat() / childW
        // Each axis is scaled on its own, so a 100x40 child in a 300x120 container gets a scale of
        // 3 on both axes, while a 100x100 child in the same container gets 3 and 1.2.
        val scaleY = parentHeight.toFloat() / childH
        
        // Apply scale (don't change view.layout, just use scale)
        view.scaleX = scaleX
        view.scaleY = scaleY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Remeasures both children with the container's raw specs, so their measured sizes ignore
        // the child sizing that FrameLayout's super.onMeasure applies.
        furnitureView.measure(widthMeasureSpec, heightMeasureSpec)
        coverView?.measure(widthMeasureSpec, heightMeasureSpec)
    }
    
    /**
     * Each detach tears down the cover and children, so a container that is reattached needs
     * setFurniture again before it shows anything.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanup()
    }
    
    /**
     * 清理资源：销毁覆盖视图提供者并移除所有子视图
     */
    fun cleanup() {
        // Destroys the provider while its view is still attached, then clears the references and
        // removes every child.
        coverViewProvider?.onDestroy()
        
        coverViewProvider = null
        coverView = null
        furniture = null
        
        // Remove all child views
        removeAllViews()
    }
}
