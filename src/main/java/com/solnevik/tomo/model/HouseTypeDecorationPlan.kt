/*
 * Turns a purchasable house item into a decoration plan with its room grid and shell, and works on
 * furniture lists that hold floor (type 2) and wall (type 3) surfaces. `toHouseTypeSurfacePlan`
 * takes the first floor and wall in a list and extracts their images.
 * `withHouseTypeDefaultSurfaces` replaces a list's surfaces with those bundled in a plan's
 * included goods.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.House

/**
 * `roomShell` is null when `toRoomShellSpecOrNull` finds no valid shell for the house.
 */
data class HouseTypeDecorationPlan(
    val houseId: Int,
    val name: String,
    val price: Int,
    val previewUrl: String,
    val isOwned: Boolean,
    val roomGrid: RoomGridConfig,
    val roomShell: RoomShellSpec?,
    val includedGoods: List<FurnitureItem>,
)

internal fun FurnitureHouseItem.toHouseTypeDecorationPlan(
    owned: Boolean = false,
): HouseTypeDecorationPlan {
    /**
     * The id must convert to a positive `Int`; for example, an id of 0 or null throws.
     */
    val houseId = id
        ?.toInt()
        ?.takeIf { it > 0 }
        ?: throw IllegalArgumentException("Furniture house has no valid id")
    val house = House(
        house = groundImg,
        height = height,
        id = houseId,
        length = length,
        name = name,
        pointX = pointX,
        pointY = pointY,
        roofImg = roofImg,
        scaling = scaling,
        wholeLength = wholeLength,
        wholeWidth = wholeWidth,
        width = width,
        relativeX = relativeX,
        relativeY = relativeY,
        showWidth = showWidth,
    )

    /**
     * A missing name or preview becomes an empty string and a missing price becomes 0. The plan
     * counts as owned if either the item's own flag or the `owned` argument is true.
     */
    return HouseTypeDecorationPlan(
        houseId = houseId,
        name = name.orEmpty(),
        price = price?.toInt() ?: 0,
        previewUrl = tinyImg.orEmpty(),
        isOwned = this.owned == true || owned,
        roomGrid = house.toRoomGridConfig(),
        roomShell = house.toRoomShellSpecOrNull(houseId),
        includedGoods = includeGoods.orEmpty(),
    )
}

/**
 * Takes the first floor and first wall in list order and throws if either is missing, if the floor
 * image is blank, or if the wall images can't be read. The image pair's first value is the left
 * wall and its second the right.
 */
internal fun List<FurnitureItem>.toHouseTypeSurfacePlan(): HouseTypeSurfacePlan {
    val floor = firstOrNull { it.typeId == HOME_FLOOR_TYPE }
        ?: throw IllegalArgumentException("House decoration plan has no floor")
    require(!floor.img.isBlank()) { "Floor ${floor.id} has no image" }

    val wall = firstOrNull { it.typeId == HOME_WALL_TYPE }
        ?: throw IllegalArgumentException("House decoration plan has no wall")
    val wallImages = wall.getWallImageUrls()
        ?: throw IllegalArgumentException("Wall ${wall.id} has invalid images")

    return HouseTypeSurfacePlan(
        floorItem = floor,
        wallItem = wall,
        leftWallImage = wallImages.first,
        rightWallImage = wallImages.second,
    )
}

internal fun List<FurnitureItem>.withHouseTypeDefaultSurfaces(
    selection: HouseTypeDecorationPlan,
): List<FurnitureItem> {
    // `distinctBy(typeId)` keeps only the first floor and first wall in the package. Both are
    // marked as owned and as owned in the room.
    val packageSurfaces = selection.includedGoods
        .filter { it.typeId == HOME_FLOOR_TYPE || it.typeId == HOME_WALL_TYPE }
        .distinctBy { it.typeId }
        .map { item ->
            item.copy(
                isHave = true,
                roomHave = true,
            )
        }
    // A package with no surfaces leaves the list unchanged.
    if (packageSurfaces.isEmpty()) return this

    val packageSurfaceTypeIds = packageSurfaces.mapTo(mutableSetOf()) { it.typeId }
    // Every existing item of a replaced type is removed and the package surfaces go at the end.
    // For example, a package with only a floor keeps the list's existing walls.
    return filterNot { it.typeId in packageSurfaceTypeIds } + packageSurfaces
}

private const val HOME_FLOOR_TYPE = 2
private const val HOME_WALL_TYPE = 3
