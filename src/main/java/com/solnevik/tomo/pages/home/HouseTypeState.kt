/*
 * Turns the server's house type list and what the session knows into what the house type screen
 * shows. HouseTypeStateResolver.resolve holds all the logic: it takes a HouseTypeStateInput and
 * builds the HouseTypeUiModel rows and the selected one into a HouseTypeState; the other types are
 * plain holders passed to and from the screen.
 */
package com.solnevik.tomo.pages.home

import com.solnevik.tomo.bean.FurnitureHouseItem

/** What the house type screen hands back to its caller. */
enum class HouseTypeAction { Trial, Use }

/** A parsed result of [HouseTypeActivity]: the chosen house, how to take it, and whether it is owned. */
data class HouseTypeResult(
    val houseId: Int,
    val action: HouseTypeAction,
    val owned: Boolean,
)

/** One house type row and detail as the screen shows it. */
data class HouseTypeUiModel(
    val id: Int,
    val name: String,
    val previewUrl: String,
    val thumbnailUrl: String,
    val description: String,
    val designer: String,
    val price: Int,
    val owned: Boolean,
    val isSelected: Boolean,
    val isCurrent: Boolean,
    val unlockRequirement: String,
) {
    val isOwned: Boolean get() = owned
}

/** The server's house types with what this session knows: bought ids, the picked and the displayed house. */
data class HouseTypeStateInput(
    val remoteItems: List<FurnitureHouseItem>,
    val ownedFurnitureIds: Set<Int>,
    val explicitSelectedFurnitureId: Int?,
    val displayCurrentFurnitureId: Int?,
)

/**
 * selectedItem is the row among items whose isSelected is true, or null when items is empty.
 */
data class HouseTypeState(
    val items: List<HouseTypeUiModel>,
    val selectedItem: HouseTypeUiModel?,
)

object HouseTypeStateResolver {

    /**
     * Items without a positive id are left out. A house is owned when the server says so or it was
     * bought in this session. The picked house is the explicit one, else the displayed one, else
     * the first; an id missing from the list falls through to the next.
     */
    fun resolve(input: HouseTypeStateInput): HouseTypeState {
        val remote = input.remoteItems.filter { (it.id ?: 0) > 0 }
        // The filter above kept only positive ids, so the !! here and below cannot fail.
        val ids = remote.map { it.id!! }
        // Example: explicit 9 not in ids [3, 5] and displayed 5 present, so 5 is picked; with no
        // displayed id either, 3 is.
        val selectedId = input.explicitSelectedFurnitureId?.takeIf { it in ids }
            ?: input.displayCurrentFurnitureId?.takeIf { it in ids }
            ?: ids.firstOrNull()
        // A missing price counts as 0 and the unlock requirement is that price as text; isCurrent
        // follows the displayed id alone, so it may differ from isSelected.
        val items = remote.map { item ->
            val id = item.id!!
            val price = item.price ?: 0
            HouseTypeUiModel(
                id = id,
                name = item.name.orEmpty(),
                previewUrl = item.tinyImg.orEmpty(),
                thumbnailUrl = item.tinyImg.orEmpty(),
                description = item.introduction.orEmpty(),
                designer = item.designer.orEmpty(),
                price = price,
                owned = item.owned == true || id in input.ownedFurnitureIds,
                isSelected = id == selectedId,
                isCurrent = id == input.displayCurrentFurnitureId,
                unlockRequirement = price.toString(),
            )
        }
        return HouseTypeState(items, items.firstOrNull { it.isSelected })
    }
}
