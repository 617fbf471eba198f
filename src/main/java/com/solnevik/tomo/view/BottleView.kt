/*
 * Simulates colored balls moving inside a bottle outline and draws them as a custom Android view.
 * Callers pass accelerometer readings to updateBalls. It applies force, several damping stages and
 * a speed cap, moves each ball, then resolves wall and ball-to-ball contacts before requesting a
 * redraw. onSizeChanged sizes the bottle from the view dimensions and rebuilds bottlePath. The
 * wall checks use a matching piecewise width profile rather than the path itself. The public
 * tuning properties clamp their values in their setters, and the other public methods add, remove,
 * stop, push or reposition balls and return physics and stability text.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.solnevik.tomo.model.Ball
import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * The (Context, AttributeSet?) constructor matches the signature used when the view is inflated
 * from a layout; every ball and paint is created per instance.
 */
class BottleView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    
    // 瓶子属性
    private var bottleWidth: Float = 0f
    /**
     * These bottle sizes stay 0 until the first onSizeChanged, so the wall checks see a zero-width
     * bottle before layout.
     */
    private var bottleHeight: Float = 0f
    private var bottleNeckHeight: Float = 0f
    private var bottleTopWidth: Float = 0f
    private var bottleBottomWidth: Float = 0f
    private val bottleColor: Int = Color.parseColor("#88B4E7")
    /**
     * The path is rebuilt on each size change and stays empty before the first one, so onDraw
     * draws no bottle body until then.
     */
    private val bottlePath = Path()
    
    // 小球列表
    private val balls = mutableListOf<Ball>()
    /**
     * When true, onDraw adds a velocity line to each fast ball and draws the text block from
     * showDebugInfo(canvas).
     */
    var showDebugInfo = false
    
    // 画笔
    private val bottlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bottleColor
        style = Paint.Style.FILL
        alpha = 150
    }
    
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    
    /**
     * This paint is shared by every circle and line, so each draw call first sets its color, and
     * the debug branch switches the style to STROKE and back.
     */
    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 24f
        textAlign = Paint.Align.CENTER
    }
    
    private val random = Random.Default
    
    // 物理参数
    var gravity = 0.5f // 重力加速度
        set(value) {
            // Gravity is added after the sensitivity scaling in updateBalls, so tilt does not
            // amplify it.
            field = value.coerceIn(0f, 5f)
        }
    
    var friction = 0.98f // 摩擦力系数
        set(value) {
            // Clamped below 1, for example 1.2 becomes 0.99, so this factor always shrinks
            // velocity.
            field = value.coerceIn(0.85f, 0.99f) // 严格限制摩擦力范围
        }
    
    var elasticity = 0.8f // 弹性系数（碰撞反弹）
        set(value) {
            field = value.coerceIn(0.1f, 0.95f) // 限制弹性范围
        }
    
    var sensorSensitivity = 8f // 传感器灵敏度
        set(value) {
            // Multiplies the raw accelerometer values before they become per-step force.
            field = value.coerceIn(1f, 20f) // 限制灵敏度范围
        }
    
    var maxSpeed = 30f // 最大速度限制
        set(value) {
            // The cap applies to the whole speed, and updateBalls rescales both components
            // together to respect it.
            field = value.coerceIn(5f, 50f) // 限制最大速度范围
        }
    
    // 可调节的稳定性参数
    var speedDamping = 1.0f // 速度阻尼系数
        set(value) {
            field = value.coerceIn(0.5f, 1.5f)
        }
    
    var minSpeedThreshold = 0.1f // 最小速度阈值，低于此值直接设为0
        set(value) {
            // Used both to zero slow balls when the device is stable and to decide which balls
            // count as moving in the reports.
            field = value.coerceIn(0.01f, 1.0f)
        }
    
    var stationaryDamping = 0.9f // 静止时的强阻尼
        set(value) {
            // Applied on top of the normal friction only on steps where updateBalls is called with
            // isStable true.
            field = value.coerceIn(0.7f, 0.99f)
        }
    
    // 启用/禁用防飘逸功能
    var enableStabilization = true
    
    // 能量衰减（让小球逐渐安定）
    private var energyDecayRate = 0.99f
    
    /**
     * nextFloat is in [0, 1), so the result lies in [min, max).
     */
    private fun randomFloat(min: Float, max: Float): Float {
        return min + random.nextFloat() * (max - min)
    }
    
    /**
     * The view has no size yet at this point, so these balls sit at (0, 0) until onSizeChanged
     * places them.
     */
    init {
        // 初始化几个随机颜色的小球
        repeat(3) {
            addRandomBall()
        }
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // Example for a 1000 x 1000 view: bottle 800 x 800, mouth 320, base 480, neck height 160.
        val finalWidth   = w.toFloat()
        val finalHeight  = h.toFloat()
        val finalBottleWidth = finalWidth * 0.8f
        val finalBottleHeight = finalHeight * 0.8f
        val finalTopWidth = finalBottleWidth * 0.4f
        val finalBottomWidth = finalBottleWidth * 0.6f
        val finalNeckHeight = finalBottleHeight * 0.2f
        
        // 设置瓶子参数
        bottleWidth = finalBottleWidth
        bottleHeight = finalBottleHeight
        bottleTopWidth = finalTopWidth   // 瓶口宽度（更窄）
        bottleBottomWidth = finalBottomWidth // 瓶底宽度（更宽）
        bottleNeckHeight = finalNeckHeight  // 瓶颈高度
        
        // 重新创建瓶子路径
        createBottlePath()
        
        // 重新放置小球在瓶子内部
        balls.forEachIndexed { index, ball ->
            ball.x = finalWidth / 2
            // Balls are stacked down from 30% of the height, one diameter plus 20 px apart, using
            // the radius from before the next line reassigns it; with a radius of 30, index 2
            // lands at 300 + 2 * 80 = 460.
            ball.y = finalHeight * 0.3f + index * (ball.radius * 2 + 20)
            // The integer range gives whole-pixel radii from 25 to 40, and it replaces the radius
            // set in addRandomBall.
            ball.radius = (0..15).random() + 25f
        }
    }
    
    private fun createBottlePath() {
        // The outline uses the full view size, so it runs from 10% to 90% of the height whatever
        // bottleHeight is.
        val centerX = width / 2f
        val topY = height * 0.1f
        val bottomY = height * 0.9f
        val topLeft = centerX - bottleTopWidth / 2
        val topRight = centerX + bottleTopWidth / 2
        val bottomLeft = centerX - bottleBottomWidth / 2
        val bottomRight = centerX + bottleBottomWidth / 2
        
        bottlePath.reset()
        
        // 绘制瓶颈口
        bottlePath.moveTo(topLeft, topY)
        // The mouth is a straight edge of bottleTopWidth across topY.
        bottlePath.lineTo(topRight, topY)
        
        // 右侧瓶颈
        bottlePath.quadTo(
            topRight, topY + bottleNeckHeight,
            centerX + bottleBottomWidth / 3, topY + bottleHeight * 0.4f
        )
        
        // 右侧瓶身
        bottlePath.quadTo(
            centerX + bottleBottomWidth / 2, bottomY - 50,
            bottomRight, bottomY
        )
        
        // 底部
        bottlePath.lineTo(bottomLeft, bottomY)
        
        // 左侧瓶身
        bottlePath.quadTo(
            centerX - bottleBottomWidth / 2, bottomY - 50,
            centerX - bottleBottomWidth / 3, topY + bottleHeight * 0.4f
        )
        
        // 左侧瓶颈
        bottlePath.quadTo(
            centerX - bottleTopWidth / 2, topY + bottleNeckHeight,
            topLeft, topY
        )
        
        // The outline goes down the right side, across the base and up the left side, so closing
        // it joins the last curve back to the mouth corner.
        bottlePath.close()
    }
    
    /**
     * The fill and the border are drawn first, so the balls and the debug text paint over the
     * bottle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 绘制瓶子
        canvas.drawPath(bottlePath, bottlePaint)
        canvas.drawPath(bottlePath, borderPaint)
        
        // 绘制瓶口
        val centerX = width / 2f
        val topY = height * 0.1f
        val topLeft = centerX - bottleTopWidth / 2
        val topRight = centerX + bottleTopWidth / 2
        // A 10 px tall outlined bar over the mouth marks the rim.
        canvas.drawRect(topLeft, topY - 5, topRight, topY + 5, borderPaint)
        
        // 绘制小球
        balls.forEach { ball ->
            ballPaint.color = ball.color
            canvas.drawCircle(ball.x, ball.y, ball.radius, ballPaint)
            
            // 在小球上绘制高光
            ballPaint.color = Color.WHITE
            // The highlight is a white dot one fifth of the radius, shifted up and left by the
            // same fraction.
            canvas.drawCircle(
                ball.x - ball.radius * 0.2f,
                ball.y - ball.radius * 0.2f,
                ball.radius * 0.2f,
                ballPaint
            )
            
            // 调试模式：显示小球速度向量
            if (showDebugInfo && ball.speed > 1f) {
                // The line spans one step of movement, because updateBalls adds the velocity to
                // the position once per call.
                val endX = ball.x + ball.velocityX
                val endY = ball.y + ball.velocityY
                ballPaint.color = Color.RED
                ballPaint.strokeWidth = 2f
                ballPaint.style = Paint.Style.STROKE
                canvas.drawLine(ball.x, ball.y, endX, endY, ballPaint)
                ballPaint.style = Paint.Style.FILL
            }
        }
        
        // 显示调试信息
        if (showDebugInfo) {
            showDebugInfo(canvas)
        }
    }
    
    private fun showDebugInfo(canvas: Canvas) {
        val ballCount = balls.size
        val energy = calculateSystemEnergy()
        val avgSpeed = calculateAverageSpeed()
        
        // trimIndent strips the shared indentation so the block splits cleanly into four lines.
        val debugText = """
            小球数: $ballCount
            系统能量: ${String.format("%.3f", energy)}
            平均速度: ${String.format("%.2f", avgSpeed)}
            运动小球: ${countMovingBalls()}
        """.trimIndent()
        
        val lines = debugText.split("\n")
        // Each line is centered at 85% of the width and placed 30 px below the previous one,
        // starting at the bottle's top edge.
        lines.forEachIndexed { index, line ->
            canvas.drawText(
                line,
                width * 0.85f,
                height * 0.1f + index * 30,
                textPaint
            )
        }
    }
    
    /**
     * Radius falls in [25, 40) and mass in [1, 4); a heavier ball gains less velocity from the
     * same force in updateBalls.
     */
    fun addRandomBall() {
        val colors = listOf(
            Color.RED, Color.GREEN, Color.BLUE, 
            Color.YELLOW, Color.MAGENTA, Color.CYAN,
            Color.parseColor("#FFA500") // 橙色
        )
        
        val ball = Ball(
            x = 0f,  // 视图尺寸确定后再放置
            y = 0f,  // 视图尺寸确定后再放置
            radius = 25f + random.nextFloat() * 15, // 25-40像素
            color = colors.random(),
            mass = 1f + random.nextFloat() * 3f // 1-4的质量
        )
        
        balls.add(ball)
        
        // 如果视图已经测量，立即放置在中心
        if (width > 0 && height > 0) {
            ball.x = width / 2f
            ball.y = height * 0.3f
        }
        
        invalidate()
    }
    
    fun removeLastBall() {
        if (balls.isNotEmpty()) {
            // Removing the newest ball is a no-op on an empty list, so repeated calls are
            // harmless.
            balls.removeAt(balls.size - 1)
            invalidate()
        }
    }
    
    fun clearAllBalls() {
        balls.clear()
        invalidate()
    }
    
    val ballCount: Int
        get() = balls.size
    
    /**
     * Each ball is handled in this order: force, friction, optional stationary damping, energy
     * decay, speed cap, move, wall bounce, then ball contacts.
     */
    fun updateBalls(accelX: Float, accelY: Float, isStable: Boolean = false) {
        // 应用灵敏度系数
        val force = sensorSensitivity
        // Horizontal tilt is negated before use; with sensitivity 8 and accelX 1, a ball of mass 2
        // gains -4 in velocityX before damping.
        val forceX = -accelX * force
        val forceY = accelY * force + gravity // 重力向下
        
        balls.forEach { ball ->
            // 根据速度调整摩擦力（低速时更强的摩擦力）
            val currentSpeed = ball.speed
            // With stabilization on, the friction factor depends on speed; with it off, the plain
            // friction value is used.
            val adaptiveFriction = if (enableStabilization) {
                getSpeedDampingFactor(currentSpeed)
            } else {
                friction
            }
            
            // 更新速度（考虑质量）
            ball.velocityX += forceX / ball.mass
            ball.velocityY += forceY / ball.mass
            
            // 应用自适应摩擦力
            ball.velocityX *= adaptiveFriction
            ball.velocityY *= adaptiveFriction
            
            // 当设备稳定时，应用额外的稳定化处理
            if (isStable && enableStabilization) {
                // 应用静止时的强阻尼
                ball.velocityX *= stationaryDamping
                ball.velocityY *= stationaryDamping
                
                // 如果速度低于阈值，直接设为0
                if (currentSpeed < minSpeedThreshold) {
                    // The test uses the speed measured at the start of this step, before the new
                    // force was added, so a ball that was slow can be stopped even if the force
                    // just pushed it.
                    ball.velocityX = 0f
                    ball.velocityY = 0f
                }
            }
            
            // 应用能量衰减（让小球逐渐安定）
            ball.velocityX *= energyDecayRate
            ball.velocityY *= energyDecayRate
            
            // 限制最大速度
            val speed = ball.speed
            // Example: a speed of 40 with a cap of 30 gives a scale of 0.75, which shortens the
            // velocity without turning it.
            if (speed > maxSpeed) {
                val scale = maxSpeed / speed
                ball.velocityX *= scale
                ball.velocityY *= scale
            }
            
            // 更新位置
            ball.x += ball.velocityX
            ball.y += ball.velocityY
            
            // 边界碰撞检查
            checkBoundaryCollision(ball)
            // Wall clamping runs before ball contacts, so a contact can push a ball back past a
            // wall until the next step corrects it.
            checkBallCollisions(ball)
        }
        
        invalidate()
    }
    
    // 根据速度获取阻尼系数
    private fun getSpeedDampingFactor(speed: Float): Float {
        // Speed 1.0 gives 0.92 and speed 0.3 gives 0.85, so slow balls lose speed faster than the
        // standard friction would remove it.
        return when {
            speed < 0.5f -> 0.85f      // 极低速度：强阻尼
            speed < 2.0f -> 0.92f      // 低速度：中等阻尼
            else -> friction             // 正常速度：标准阻尼
        }
    }
    
    private fun checkBoundaryCollision(ball: Ball) {
        val centerX = width / 2f
        val topY = height * 0.1f
        // These bounds match createBottlePath, keeping the wall checks aligned with the drawn
        // outline vertically.
        val bottomY = height * 0.9f
        
        // 计算当前高度对应的瓶子宽度（基于形状而非固定值）
        val relativeY = ((ball.y - topY) / (bottomY - topY)).coerceIn(0f, 1f)
        
        // 根据瓶子形状计算当前Y位置的可用半宽
        val halfWidth = when {
            // This is a piecewise width profile that follows bottlePath. With top 320 and bottom
            // 480, the neck keeps a half width of 160 and the body widens linearly to 240.
            relativeY < 0.2f -> bottleTopWidth / 2 // 瓶口部分
            relativeY < 0.4f -> {
                // 瓶颈部分，从窄到宽
                (bottleTopWidth + (bottleBottomWidth * 2 / 3 - bottleTopWidth) * (relativeY - 0.2f) / 0.2f) / 2
            }
            else -> bottleBottomWidth / 2 - bottleBottomWidth / 6 * (1f - relativeY) / 0.6f // 瓶身部分
        }
        
        // 上下边界
        if (ball.y - ball.radius < topY) {
            // The ball is pushed back inside and its vertical velocity flips, scaled by
            // elasticity; for example -10 becomes 8 at 0.8.
            ball.y = topY + ball.radius
            ball.velocityY = -ball.velocityY * elasticity
        }
        if (ball.y + ball.radius > bottomY) {
            ball.y = bottomY - ball.radius
            ball.velocityY = -ball.velocityY * elasticity
        }
        
        // 左右边界（基于瓶子形状的动态边界），贴回小球所在一侧
        val offsetX = ball.x - centerX
        if (abs(offsetX) + ball.radius > halfWidth) {
            // The ball is placed against the wall on its own side; with halfWidth 160, radius 30
            // and offset 150 it moves to centerX + 130. A ball exactly on the center line counts
            // as the left side.
            ball.x = centerX + (if (offsetX > 0f) 1f else -1f) * (halfWidth - ball.radius)
            ball.velocityX = -ball.velocityX * elasticity
        }
    }
    
    /**
     * Each call checks one ball against all others, and updateBalls calls it for every ball, so
     * each pair can be visited from both sides in one step.
     */
    private fun checkBallCollisions(currentBall: Ball) {
        balls.forEach { otherBall ->
            if (currentBall != otherBall) {
                val dx = otherBall.x - currentBall.x
                val dy = otherBall.y - currentBall.y
                val distance = sqrt(dx * dx + dy * dy)
                val minDistance = currentBall.radius + otherBall.radius
                
                // Coincident centers are skipped because the normal would need a division by zero.
                if (distance < minDistance && distance > 0) {
                    // 碰撞法线
                    val normalX = dx / distance
                    val normalY = dy / distance
                    
                    // 相对速度
                    val relativeVx = otherBall.velocityX - currentBall.velocityX
                    val relativeVy = otherBall.velocityY - currentBall.velocityY
                    
                    // 相对速度在法线方向的分量
                    val velocityAlongNormal = relativeVx * normalX + relativeVy * normalY
                    
                    // return@forEach skips only this pair and goes on to the next ball. The
                    // response below exactly reverses the normal relative velocity (for example -3
                    // becomes 3), so a second visit to the same pair returns here unless a wall
                    // bounce changed a velocity in between.
                    if (velocityAlongNormal > 0) return@forEach // 球正在分离
                    
                    // 碰撞响应（考虑质量）
                    val totalMass = currentBall.mass + otherBall.mass
                    // Example: normal relative velocity -3 with masses 1 and 2 gives an impulse of
                    // -2, so the lighter ball changes by 4 along the normal and the heavier one by
                    // 2.
                    val impulse = 2 * velocityAlongNormal / totalMass
                    
                    // 更新速度（根据质量比例）
                    currentBall.velocityX += impulse * otherBall.mass * normalX
                    currentBall.velocityY += impulse * otherBall.mass * normalY
                    otherBall.velocityX -= impulse * currentBall.mass * normalX
                    otherBall.velocityY -= impulse * currentBall.mass * normalY
                    
                    // 防止小球重叠（两球各移开重叠量的一半）
                    val overlap = minDistance - distance
                    // Each ball moves half the overlap along the normal, which puts their edges
                    // just touching.
                    val separationX = overlap * normalX * 0.5f
                    val separationY = overlap * normalY * 0.5f
                    
                    currentBall.x -= separationX
                    currentBall.y -= separationY
                    otherBall.x += separationX
                    otherBall.y += separationY
                }
            }
        }
    }
    
    fun setAllBallsSpeed(speedX: Float, speedY: Float) {
        balls.forEach { ball ->
            ball.velocityX = speedX
            ball.velocityY = speedY
        }
        invalidate()
    }
    
    fun applyImpulseToAll(impulseX: Float, impulseY: Float) {
        balls.forEach { ball ->
            ball.velocityX += impulseX / ball.mass
            // The impulse is divided by mass, so 6 on a ball of mass 3 adds 2.
            ball.velocityY += impulseY / ball.mass
        }
        invalidate()
    }
    
    fun resetAllBallsSpeed() {
        balls.forEach { ball ->
            ball.velocityX = 0f
            ball.velocityY = 0f
        }
        invalidate()
    }
    
    /**
     * The parameter hides the maxSpeed property, so the components use the argument, and the
     * property's cap only applies on the next updateBalls.
     */
    fun randomizeBallsSpeed(maxSpeed: Float = 10f) {
        balls.forEach { ball ->
            ball.velocityX = randomFloat(-maxSpeed, maxSpeed)
            ball.velocityY = randomFloat(-maxSpeed, maxSpeed)
        }
        invalidate()
    }
    
    fun stabilizeBalls(gradual: Boolean = true) {
        // The gradual mode cuts each component by 30% and zeroes any component under 0.05, so
        // repeated calls bring every ball to rest.
        if (gradual) {
            // 逐渐减速到静止
            balls.forEach { ball ->
                ball.velocityX *= 0.7f
                ball.velocityY *= 0.7f
                
                // 如果速度很小，直接设为0
                if (kotlin.math.abs(ball.velocityX) < 0.05f) ball.velocityX = 0f
                if (kotlin.math.abs(ball.velocityY) < 0.05f) ball.velocityY = 0f
            }
        } else {
            // 立即停止
            balls.forEach { ball ->
                ball.velocityX = 0f
                ball.velocityY = 0f
            }
        }
        invalidate()
    }
    
    // 校正所有小球位置，将其放回瓶子内
    fun correctBallPositions() {
        // Uses the same width profile as checkBoundaryCollision but changes no velocity. The side
        // limit is computed from the y before the top and bottom clamps move the ball.
        val centerX = width / 2f
        val topY = height * 0.1f
        val bottomY = height * 0.9f
        
        balls.forEach { ball ->
            // 计算当前高度对应的瓶子宽度
            val relativeY = ((ball.y - topY) / (bottomY - topY)).coerceIn(0f, 1f)
            
            val halfWidth = when {
                relativeY < 0.2f -> bottleTopWidth / 2 // 瓶口部分
                relativeY < 0.4f -> {
                    // 瓶颈部分，从窄到宽
                    (bottleTopWidth + (bottleBottomWidth * 2 / 3 - bottleTopWidth) * (relativeY - 0.2f) / 0.2f) / 2
                }
                else -> bottleBottomWidth / 2 - bottleBottomWidth / 6 * (1f - relativeY) / 0.6f // 瓶身部分
            }
            
            // 强制将小球放回边界内
            val offsetX = ball.x - centerX
            if (abs(offsetX) + ball.radius > halfWidth) {
                // The ball keeps its side of the center line, with halfWidth 160 and radius 30
                // giving an offset of 130.
                ball.x = (if (offsetX > 0f) 1f else -1f) * (halfWidth - ball.radius) + centerX
            }
            if (ball.y - ball.radius < topY) {
                ball.y = topY + ball.radius
            }
            if (ball.y + ball.radius > bottomY) {
                ball.y = bottomY - ball.radius
            }
        }
        invalidate()
    }
    
    fun toggleDebugInfo() {
        showDebugInfo = !showDebugInfo
        invalidate()
    }
    
    /**
     * String.format uses the default locale, so the decimal separator can differ between devices.
     */
    fun getPhysicsInfo(): String {
        return """
            灵敏度: ${String.format("%.1f", sensorSensitivity)}
            摩擦力: ${String.format("%.2f", friction)}
            弹性: ${String.format("%.2f", elasticity)}
            重力: ${String.format("%.1f", gravity)}
            最大速度: ${String.format("%.1f", maxSpeed)}
        """.trimIndent()
    }
    
    // 获取稳定性信息
    fun getStabilityInfo(): String {
        // This early return keeps the report from showing figures for an empty bottle.
        if (balls.isEmpty()) return "无小球"
        
        val avgSpeed = calculateAverageSpeed()
        val movingCount = countMovingBalls()
        val totalCount = balls.size
        
        return """
            平均速度: ${String.format("%.3f", avgSpeed)}
            运动小球: $movingCount/$totalCount
            稳定模式: ${if (enableStabilization) "开" else "关"}
            最小阈值: ${String.format("%.2f", minSpeedThreshold)}
        """.trimIndent()
    }
    
    // 计算系统总能量
    private fun calculateSystemEnergy(): Float {
        // Sums the squared velocity components of all balls, with no mass and no one-half factor,
        // so it only serves for comparison between steps.
        return balls.sumOf { (it.velocityX * it.velocityX + it.velocityY * it.velocityY).toDouble() }.toFloat()
    }
    
    // 计算平均速度
    private fun calculateAverageSpeed(): Float {
        // Returning 0 for an empty list keeps the debug text from showing the NaN that average()
        // gives for no elements.
        if (balls.isEmpty()) return 0f
        return balls.map { it.speed }.average().toFloat()
    }
    
    // 统计运动中的小球数量
    private fun countMovingBalls(): Int {
        // Uses the same threshold as the stabilization step, so a raised minSpeedThreshold makes
        // fewer balls count as moving.
        return balls.count { it.speed > minSpeedThreshold }
    }
    
}
