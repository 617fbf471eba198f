/*
 * Models one piece of room furniture as a mutable data class holding its size, placement, flags
 * and cover-image settings, and derives its geometry from position, rotation and size.
 * getBoundingBox turns the rotated floor footprint into a world-space box, and the collision and
 * room-limit checks reuse that box. getBounds and the face methods project points to the screen
 * through RoomView.transform3DTo2D. Stacking links two instances both ways through stackedOn and
 * stackedFurniture, so hashCode leaves those links out and toString prints only their ids. The
 * cover helpers return copies instead of changing this instance.
 */
package com.solnevik.tomo.model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import com.solnevik.tomo.view.FurnitureCoverView
import com.solnevik.tomo.view.ImageCoverView
import com.solnevik.tomo.view.RoomView
import kotlin.math.abs

/**
 * The default for canDecorate is read from canMove once, when the instance is built, so later
 * changes to the var canMove do not change it.
 */
data class Furniture(
    val id: Int,
    val type: FurnitureType = FurnitureType.NORMAL,
    var position: Vector3,
    var rotation: Float = 0f,
    val width: Float,    // x轴尺寸
    val height: Float,   // y轴尺寸
    val depth: Float,    // z轴尺寸
    val zIndex: Int = 1,  // z-index
    val color: Int = Color.GRAY,
    val label: String = "",
    var canStack: Boolean = false,
    var canMove: Boolean = true,
    var canBeStackedOn: Boolean = false,  // 是否可以被其他家具堆叠
    var stackedOn: Furniture? = null,     // 当前家具堆叠在哪个家具上
    var stackedFurniture: MutableList<Furniture> = mutableListOf(),  // 堆叠在此家具上的其他家具
    val coverBitmap: Bitmap? = null,  // 封面位图
    // 封面图片相关属性
    val coverImage: Any? = null,        // 封面图片资源（可以是URL字符串或网络图片URL）
    var coverViewProvider: FurnitureCoverView? = null, // 封面视图提供者
    val coverImageOpacity: Float = 1f, // 封面图片透明度
    // 画作相关属性
    val coverImageTiling: Boolean = false, // 画作是否平铺
    val coverView: FurnitureCoverView? = null, // 额外的封面视图
    val direction: Int = 0, // 朝向
    val mustOnWall: Boolean = false, // 是否只能挂在墙上
    val isFloorDecoration: Boolean = false, // 是否为地面装饰
    val placementPlane: FurniturePlacementPlane = FurniturePlacementPlane.Floor, // 放置平面
    val layerRole: FurnitureLayerRole = FurnitureLayerRole.Furniture, // 分层角色
    val name: String = "", // 商品名称
    val price: Int = 0, // 价格
    val tinyImg: String = "", // 缩略图
    val isHave: Boolean = false, // 是否已拥有
    val canDecorate: Boolean = canMove, // 装修时可否摆放
    val canRecall: Boolean = true, // 可否收回
    val dragMode: Int = 0, // 拖动方式
    val interactionTargetRole: FurnitureLayerRole? = null, // 交互对象的分层角色
    val source: HomeFurnitureSource? = null, // 数据来源
    val isTurn: Boolean = false, // 是否翻转
) {
    // scale is declared in the body, not the constructor, so copy() resets it to 1f, and the
    // generated equals, hashCode and toString ignore it.
    var scale = 1f

    // 堆叠关系只记录对方 id，避免父子互相引用导致无限递归
    override fun hashCode(): Int = listOf(
        id, type, position, rotation, width, height, depth, zIndex, color, label, canStack, canMove,
        canBeStackedOn, coverBitmap, coverImage, coverViewProvider, coverImageOpacity, coverImageTiling,
        coverView, direction, mustOnWall, isFloorDecoration, placementPlane, layerRole, name, price,
        tinyImg, isHave, canDecorate, canRecall, dragMode, interactionTargetRole, source, isTurn
    ).hashCode()

    // Printing stackedOn and stackedFurniture as ids keeps a parent and its child from printing
    // each other over and over.
    override fun toString(): String = "Furniture(id=$id, type=$type, position=$position, rotation=$rotation, " +
        "width=$width, height=$height, depth=$depth, zIndex=$zIndex, color=$color, label=$label, " +
        "canStack=$canStack, canMove=$canMove, canBeStackedOn=$canBeStackedOn, stackedOn=${stackedOn?.id}, " +
        "stackedFurniture=${stackedFurniture.map { it.id }}, coverBitmap=$coverBitmap, coverImage=$coverImage, " +
        "coverViewProvider=$coverViewProvider, coverImageOpacity=$coverImageOpacity, " +
        "coverImageTiling=$coverImageTiling, coverView=$coverView, direction=$direction, mustOnWall=$mustOnWall, " +
        "isFloorDecoration=$isFloorDecoration, placementPlane=$placementPlane, layerRole=$layerRole, " +
        "name=$name, price=$price, tinyImg=$tinyImg, isHave=$isHave, canDecorate=$canDecorate, " +
        "canRecall=$canRecall, dragMode=$dragMode, interactionTargetRole=$interactionTargetRole, " +
        "source=$source, isTurn=$isTurn)"

    // 封面相关方法
    fun copyWithCoverView(coverView: FurnitureCoverView): Furniture {
        // copy() is shallow, so the new instance shares the same stackedFurniture list object and
        // stackedOn reference as this one.
        return copy(coverViewProvider = coverView)
    }
    
    // 便捷方法：为家具添加图片封面
    fun copyWithImage(imageUrl: String, opacity: Float = coverImageOpacity): Furniture {
        // The URL is stored in coverImage and is also wrapped in a new ImageCoverView. coverBitmap
        // keeps its old value. The opacity defaults to the current coverImageOpacity.
        return copy(
            coverImage = imageUrl,
            coverViewProvider = ImageCoverView(imageUrl = imageUrl),
            coverImageOpacity = opacity
        )
    }
    
    // 便捷方法：为家具添加位图封面
    fun copyWithBitmap(bitmap: Bitmap, opacity: Float = coverImageOpacity): Furniture {
        // This mirrors copyWithImage, but here coverImage keeps its old value and only coverBitmap
        // and the provider change.
        return copy(
            coverBitmap = bitmap,
            coverViewProvider = ImageCoverView(bitmap = bitmap),
            coverImageOpacity = opacity
        )
    }
    
    // position is the center of the footprint in x and z but the base in y. With rotation 0,
    // position (0,0,0), width 2, depth 1 and height 3, the result runs from (-1,0,-0.5) to
    // (1,3,0.5).
    fun getBoundingBox(): BoundingBox {
        val halfWidth = width / 2
        val halfDepth = depth / 2
        
        // 计算旋转后的角点
        val corners = listOf(
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth)
        ).map { it.rotateAroundY(rotation) }
        
        // 转换到世界坐标并找到最小/最大点
        val worldCorners = corners.map { position + it }
        
        // Rotation is only about Y, so the y range needs no rotation. The x/z box is axis-aligned,
        // so a rotated piece gets a box larger than its real footprint.
        return BoundingBox(
            Vector3(
                worldCorners.minOf { it.x },
                position.y,
                worldCorners.minOf { it.z }
            ),
            Vector3(
                worldCorners.maxOf { it.x },
                position.y + height,
                worldCorners.maxOf { it.z }
            )
        )
    }
    
    fun getBounds(): RectF {
        // Only the four bottom corners at min.y are projected, so this rect covers the floor
        // footprint on screen and not the piece's height. getCompleteWrapBounds includes the top.
        val bounds3D = getBoundingBox()
        val corners2D = listOf(
            Vector3(bounds3D.min.x, bounds3D.min.y, bounds3D.min.z),
            Vector3(bounds3D.max.x, bounds3D.min.y, bounds3D.min.z),
            Vector3(bounds3D.max.x, bounds3D.min.y, bounds3D.max.z),
            Vector3(bounds3D.min.x, bounds3D.min.y, bounds3D.max.z)
        ).map { RoomView.transform3DTo2D(it) }
        
        return RectF(
            corners2D.minOf { it.x },
            corners2D.minOf { it.y },
            corners2D.maxOf { it.x },
            corners2D.maxOf { it.y }
        )
    }
    
    fun collidesWith(other: Furniture): Boolean {
        // Both pieces are compared through their axis-aligned boxes, so two rotated pieces can
        // count as colliding when their real footprints do not touch.
        return getBoundingBox().intersects(other.getBoundingBox())
    }
    
    fun isWithinRoom(roomWidth: Float, roomDepth: Float): Boolean {
        val bounds = getBoundingBox()
        val halfWidth = roomWidth / 2
        val halfDepth = roomDepth / 2
        
        // The room is centered on the origin, and the limits are inclusive. For roomWidth 10, x
        // must stay within [-5, 5]. Height is not checked.
        return bounds.min.x >= -halfWidth &&
                bounds.max.x <= halfWidth &&
                bounds.min.z >= -halfDepth &&
                bounds.max.z <= halfDepth
    }
    
    // 堆叠检测方法
    fun canStackOn(target: Furniture): Boolean {
        // Only the two flags decide the result. Sizes and positions play no part.
        return canStack && target.canBeStackedOn
    }
    
    // Detaching from the old parent first keeps this piece in at most one stackedFurniture list,
    // including when it is re-stacked on the same target.
    fun stackOn(target: Furniture) {
        // 先从旧的父家具移除
        stackedOn?.stackedFurniture?.remove(this)
        
        // 设置新的父子关系
        this.stackedOn = target
        // The piece snaps to the target's x/z and to the target's top. Its rotation is kept, and
        // anything stacked on this piece is not moved with it.
        target.stackedFurniture.add(this)
        
        // 更新位置到目标家具的顶部
        position = Vector3(
            target.position.x,
            target.position.y + target.height,
            target.position.z
        )
    }
    
    fun unstack() {
        // Unstacking leaves position unchanged, so the piece stays at its raised height until it
        // is moved.
        stackedOn?.stackedFurniture?.remove(this)
        stackedOn = null
    }
    
    // 获取堆叠位置的上方中心点
    fun getTopCenter(): Vector3 {
        // This is the same point stackOn computes from its target. Rotation about Y does not move
        // the center, so it is ignored here.
        return Vector3(
            position.x,
            position.y + height,
            position.z
        )
    }
    
    /**
     * 获取封装检测所用的完整2D包围框
     * 返回所有可见面的综合边界，而不仅仅是底面
     */
    fun getCompleteWrapBounds(): RectF {
        // 获取所有可见面的顶点
        val allFaces = getAllVisibleFaces2D()

        // 收集所有面的顶点
        val allVertices = allFaces.flatMap { it.toList() }

        // The vertex list always holds 20 points (five faces of four points each), so minOf and
        // maxOf never see an empty list.
        return RectF(
            allVertices.minOf { it.x },
            allVertices.minOf { it.y },
            allVertices.maxOf { it.x },
            allVertices.maxOf { it.y }
        )
    }

    /**
     * 获取绘图所用的所有可见面
     * 包含四个侧面和顶面
     */
    fun getAllVisibleFaces2D(): List<Array<PointF>> {
        val halfWidth = width / 2
        // Corners 0-3 form the bottom and corners 4-7 form the top at the same x/z offsets. The
        // face arrays below refer to them by index, so this order must stay.
        val halfDepth = depth / 2

        // 定义3D空间中的8个顶点
        val corners3D = listOf(
            // 底面4个顶点
            Vector3(-halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, -halfDepth),
            Vector3(halfWidth, 0f, halfDepth),
            Vector3(-halfWidth, 0f, halfDepth),
            // 顶面4个顶点
            Vector3(-halfWidth, height, -halfDepth),
            Vector3(halfWidth, height, -halfDepth),
            Vector3(halfWidth, height, halfDepth),
            Vector3(-halfWidth, height, halfDepth)
        )

        // 应用旋转和平移
        val worldCorners = corners3D.map {
            // Rotating before adding position turns each corner about the piece's own vertical
            // center axis.
            position + it.rotateAroundY(rotation)
        }

        // 转换到2D屏幕坐标
        val corners2D = worldCorners.map {
            RoomView.transform3DTo2D(it)
        }

        // 定义5个面
        val allFaces = listOf(
            arrayOf(corners2D[0], corners2D[1], corners2D[5], corners2D[4]),  // 前 (0,1,5,4)
            arrayOf(corners2D[1], corners2D[2], corners2D[6], corners2D[5]),  // 右 (1,2,6,5)
            arrayOf(corners2D[2], corners2D[3], corners2D[7], corners2D[6]),  // 后 (2,3,7,6)
            arrayOf(corners2D[3], corners2D[0], corners2D[4], corners2D[7]),  // 左 (3,0,4,7)
            arrayOf(corners2D[4], corners2D[5], corners2D[6], corners2D[7])   // 顶 (4,5,6,7)
        )

        // All five faces are returned with no check of which way they face. The bottom face is
        // never included.
        return allFaces
    }

    /**
     * 获取主要可见面（用于绘图）
     * 只返回面积最大的3个面，避免绘图线条过多
     */
    fun getPrimaryVisibleFaces2D(): List<Array<PointF>> {
        // Areas are measured in projected screen space. sortedByDescending is stable, so faces
        // with equal area keep their front, right, back, left, top order.
        val allFaces = getAllVisibleFaces2D()

        // 计算每个面的面积，选择最大的几个面
        return allFaces
            .sortedByDescending { calculatePolygonArea(it) }
            .take(3) // 只取最大的3个面
    }

    /**
     * 计算多边形面积
     */
    private fun calculatePolygonArea(points: Array<PointF>): Float {
        var area = 0f
        val n = points.size
        for (i in 0 until n) {
            // j wraps the last vertex back to the first, which closes the polygon.
            val j = (i + 1) % n
            area += points[i].x * points[j].y
            area -= points[j].x * points[i].y
        }
        // This is the shoelace formula, and abs makes the winding direction irrelevant. For the
        // square (0,0),(2,0),(2,2),(0,2), the sum is 0+4+4+0=8, which gives an area of 4.
        return abs(area) / 2f
    }
}
