/*
 * Turns a home furniture response into a render plan. The house is validated and converted into
 * grid and roof sizes. The furniture list is checked, deduplicated and split into the floor, the
 * wall with its two images, and the placeable items. Bad house dimensions, ids, floor or wall
 * throw IllegalArgumentException, while an incomplete shell description only leaves roomShell
 * null. forMatchState later trims hidden furniture from a built plan.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.House
import com.solnevik.tomo.ext.isHiddenFurniture

/**
 * items holds every deduplicated item, including the floor, wall and layout items, while roomItems
 * is the subset left for placing in the room.
 */
data class HomeFurnitureRenderPlan(
    val houseId: Int,
    val roomGrid: RoomGridConfig,
    val roomShell: RoomShellSpec?,
    val items: List<FurnitureItem>,
    val floorItem: FurnitureItem,
    val wallItem: FurnitureItem,
    val leftWallImage: String,
    val rightWallImage: String,
    val roomItems: List<FurnitureItem>
)

/**
 * When showUnownedFurniture is true every item is marked owned, otherwise each keeps its own
 * isHave; every item gets roomHave = true.
 */
fun HomeFurnitureBean.toHomeFurnitureRenderPlan(
    showUnownedFurniture: Boolean = true,
): HomeFurnitureRenderPlan {
    val home = house ?: throw IllegalArgumentException("Home furniture response has no house")
    val houseId = home.id?.toInt()?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("Home furniture response has no valid house id")
    val config = home.toRoomGridConfig()
    /**
     * Every id is checked before deduplication, so one non-positive id fails the whole response;
     * distinctBy keeps the first item per id, e.g. ids 5, 7, 5 give 5, 7.
     */
    val roomItems = goods.orEmpty()
        .onEach { item ->
            require(item.id > 0L) { "Home furniture response contains a non-positive furniture id" }
        }
        .distinctBy { it.id }
        .map { item ->
            item.copy(isHave = showUnownedFurniture || item.isHave, roomHave = true)
        }
    /**
     * The PET_FURNITURE_ID item is never taken as floor or wall even if its typeId matches; the
     * first other matching item wins.
     */
    val floor = roomItems.firstOrNull { it.id != PET_FURNITURE_ID && it.typeId == HOME_FLOOR_TYPE }
        ?: throw IllegalArgumentException("Home furniture response has no floor")
    require(floor.img.isNotBlank()) { "Floor ${floor.id} has no image" }
    val wall = roomItems.firstOrNull { it.id != PET_FURNITURE_ID && it.typeId == HOME_WALL_TYPE }
        ?: throw IllegalArgumentException("Home furniture response has no wall")
    /**
     * The wall img must hold two comma-separated URLs, used as the left and right wall in that
     * order.
     */
    val wallImageUrls = wall.getWallImageUrls()
        ?: throw IllegalArgumentException("Wall ${wall.id} has invalid images")
    return HomeFurnitureRenderPlan(
        houseId = houseId,
        roomGrid = config,
        roomShell = home.toRoomShellSpecOrNull(houseId),
        items = roomItems,
        floorItem = floor,
        wallItem = wall,
        leftWallImage = wallImageUrls.first,
        rightWallImage = wallImageUrls.second,
        roomItems = roomItems.filterNot { item ->
            item.id != PET_FURNITURE_ID &&
                item.typeId in listOf(HOME_LAYOUT_TYPE, HOME_FLOOR_TYPE, HOME_WALL_TYPE)
        },
    )
}

/**
 * Length, width and height must each convert to a positive Int or the call throws; width becomes
 * widthCells and length becomes depthCells.
 */
fun House.toRoomGridConfig(): RoomGridConfig {
    val length = length?.toInt()?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("House $id has no valid length")
    val width = width?.toInt()?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("House $id has no valid width")
    val height = height?.toInt()?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("House $id has no valid height")
    // Roof reference sizes are given for an 8x8x6 room and scaled to the actual room.
    val widthVisualUnitCount = width / 8f
    val lengthVisualUnitCount = length / 8f
    val heightVisualUnitCount = height / 6f
    return RoomGridConfig(
        widthCells = width,
        depthCells = length,
        heightCells = height,
        preferredCellPx = ROOM_PREFERRED_CELL_PX,
        minCellPx = ROOM_MIN_CELL_PX,
        maxZoomFactor = scaling?.toFloat()?.takeIf { it.isFinite() && it >= 1f }
            ?: DEFAULT_ROOM_MAX_ZOOM_FACTOR,
        roof = RoofGridConfig(
            widthCells = widthVisualUnitCount * ROOF_REFERENCE_WIDTH_CELLS,
            depthCells = lengthVisualUnitCount * ROOF_REFERENCE_DEPTH_CELLS,
            thicknessCells = heightVisualUnitCount * ROOF_REFERENCE_THICKNESS_CELLS,
            offsetXCells = widthVisualUnitCount * ROOF_REFERENCE_OFFSET_X_CELLS,
            offsetYCells = heightVisualUnitCount * ROOF_REFERENCE_OFFSET_Y_CELLS,
            offsetZCells = lengthVisualUnitCount * ROOF_REFERENCE_OFFSET_Z_CELLS,
        ),
    )
}

/**
 * Returns null at the first missing, blank or non-positive required field; only the relative
 * anchors may stay null.
 */
fun House.toRoomShellSpecOrNull(houseId: Int): RoomShellSpec? {
    val frontImage = house?.takeIf(String::isNotBlank) ?: return null
    val backImage = roofImg?.takeIf(String::isNotBlank) ?: return null
    val width = wholeWidth?.takeIf { it > 0 } ?: return null
    val length = wholeLength?.takeIf { it > 0 } ?: return null
    val viewportX = pointX?.toFloat() ?: return null
    val viewportY = pointY?.toFloat() ?: return null
    val visualUnitSizePx = cellSize.takeIf { it > 0 }?.toFloat() ?: return null
    val designWidthPx = showWidth.takeIf { it > 0 }?.toFloat() ?: return null
    // The back-floor point must lie inside the source size, edges included: width 400 accepts x =
    // 400 but not 401.
    if (viewportX !in 0f..width.toFloat() || viewportY !in 0f..length.toFloat()) return null
    return RoomShellSpec(
        houseId = houseId,
        frameUrl = frontImage,
        roofUrl = backImage,
        sourceWidth = width,
        sourceHeight = length,
        backFloorX = viewportX,
        backFloorY = viewportY,
        cellSize = visualUnitSizePx,
        showWidth = designWidthPx,
        outdoorAnchorX = relativeX?.toFloat(),
        outdoorAnchorY = relativeY?.toFloat(),
    )
}

fun FurnitureItem.getWallImageUrls(): Pair<String, String>? {
    // Splits only at the first comma and trims, so "a.png, b.png" gives (a.png, b.png), "a,b,c"
    // gives (a, b,c), and no comma gives null.
    val urls = img.split(',', limit = 2).map(String::trim)
    if (urls.size != 2 || urls.any(String::isBlank)) return null
    return urls[0] to urls[1]
}

private const val DEFAULT_ROOM_MAX_ZOOM_FACTOR = 2.0f

private const val HOME_LAYOUT_TYPE = 1

private const val HOME_FLOOR_TYPE = 2

private const val HOME_WALL_TYPE = 3

private const val PET_FURNITURE_ID = 1L

private const val ROOF_REFERENCE_WIDTH_CELLS = 10.86f

private const val ROOF_REFERENCE_DEPTH_CELLS = 10.11f

private const val ROOF_REFERENCE_THICKNESS_CELLS = 0.57f

private const val ROOF_REFERENCE_OFFSET_X_CELLS = -0.29f

private const val ROOF_REFERENCE_OFFSET_Y_CELLS = 0.06f

private const val ROOF_REFERENCE_OFFSET_Z_CELLS = -0.54f

private const val ROOF_REFERENCE_ROOM_WIDTH_CELLS = 8f

private const val ROOF_REFERENCE_ROOM_DEPTH_CELLS = 8f

private const val ROOF_REFERENCE_ROOM_HEIGHT_CELLS = 6f

private const val ROOM_MIN_CELL_PX = 16f

private const val ROOM_PREFERRED_CELL_PX = 30f

/**
 * A matched plan is returned as is; otherwise hidden items are dropped from roomItems only,
 * leaving items, floorItem and wallItem unchanged.
 */
fun HomeFurnitureRenderPlan.forMatchState(isMatched: Boolean): HomeFurnitureRenderPlan {
    if (isMatched) return this
    val hiddenFree = roomItems.filterNot(FurnitureItem::isHiddenFurniture)
    // When nothing was removed, the receiver itself is returned rather than a copy.
    return if (hiddenFree.size == roomItems.size) {
        this
    } else {
        copy(roomItems = hiddenFree)
    }
}
