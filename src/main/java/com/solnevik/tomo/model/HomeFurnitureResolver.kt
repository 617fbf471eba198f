/*
 * Chooses a home furniture snapshot from server, cache or bundled default data, repairs it and
 * builds its render plan. `resolve` takes the first candidate whose house passes `hasValidHouse`,
 * then hands it to `repairSnapshot`. That step removes duplicate ids, picks one floor and one wall
 * through `resolveSurface`, and keeps, replaces or drops the other items. Each change is added to
 * a shared `repairs` list, and a non-empty list turns the source into its repaired variant.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.ext.toRoomRenderItem

object HomeFurnitureResolver {
    /**
     * A wall must be type 3, must not have id 1, and `getWallImageUrls` must return a non-null
     * pair.
     */
    internal fun isValidWall(item: FurnitureItem): Boolean {
        return item.id != 1L &&
            item.typeId == 3 &&
            item.getWallImageUrls() != null
    }

    /**
     * A floor must be type 2, must not have id 1, and must have a non-blank image.
     */
    internal fun isValidFloor(item: FurnitureItem): Boolean {
        return item.id != 1L &&
            item.typeId == 2 &&
            item.img.isNotBlank()
    }

    private fun isValidRoomItem(item: FurnitureItem): Boolean {
        // Id 1 only needs a transform. Any other item needs a positive id, an image, and a render
        // conversion that does not throw; `runCatching` turns a thrown exception into invalid.
        if (item.id == 1L) return item.transform != null
        return item.id > 0L &&
            item.img.isNotBlank() &&
            runCatching { item.toRoomRenderItem() }.isSuccess
    }

    private fun hasValidHouse(bean: HomeFurnitureBean): Boolean {
        // Each step throws when it fails, so `isSuccess` is true only if the house exists, its id
        // is positive, the grid config builds, and the shell spec is non-null.
        return runCatching {
            val house = requireNotNull(bean.house)
            val houseId = requireNotNull(house.id?.takeIf { it > 0 })
            house.toRoomGridConfig()
            requireNotNull(house.toRoomShellSpecOrNull(houseId))
        }.isSuccess
    }

    private fun FurnitureItem.asOwned(): FurnitureItem {
        return copy(isHave = true)
    }

    private fun resolveSurface(
        typeId: Int,
        current: List<FurnitureItem>,
        cache: HomeFurnitureBean?,
        default: HomeFurnitureBean,
        predicate: (FurnitureItem) -> Boolean,
        repairType: HomeFurnitureRepair.Type,
        repairs: MutableList<HomeFurnitureRepair>
    ): FurnitureItem {
        // A matching item already in the snapshot is returned as is, and no repair is recorded.
        current.firstOrNull {
            it.typeId == typeId &&
                predicate(it)
        }?.let { return it }

        // Fall back to the cached goods first, then the bundled defaults
        val fallback = requireNotNull(
            sequenceOf(cache?.goods.orEmpty(), default.goods.orEmpty())
                .flatten()
                .firstOrNull { it.typeId == typeId && predicate(it) }
        ) { "No valid fallback furniture for type $typeId" }
        // The repair records the id of the item that was swapped in. If neither the cache nor the
        // defaults has a match, `requireNotNull` above throws `IllegalArgumentException`.
        repairs += HomeFurnitureRepair(repairType, fallback.id)
        return fallback
    }

    private fun repairSnapshot(
        source: HomeFurnitureBean,
        cache: HomeFurnitureBean?,
        default: HomeFurnitureBean,
        repairs: MutableList<HomeFurnitureRepair>
    ): HomeFurnitureBean {
        // `distinctBy` keeps the first item for each id, so goods with ids [5, 5, 7] become the
        // first 5 and the 7.
        val uniqueGoods = source.goods.orEmpty()
            .distinctBy { it.id }
        val cacheById = cache?.goods.orEmpty().associateBy { it.id }
        val defaultById = default.goods.orEmpty().associateBy { it.id }
        val floor = resolveSurface(
            2,
            uniqueGoods,
            cache,
            default,
            HomeFurnitureResolver::isValidFloor,
            HomeFurnitureRepair.Type.FLOOR_REPLACED,
            repairs
        )
        val wall = resolveSurface(
            3,
            uniqueGoods,
            cache,
            default,
            HomeFurnitureResolver::isValidWall,
            HomeFurnitureRepair.Type.WALL_REPLACED,
            repairs
        )
        val repaired = mutableListOf<FurnitureItem>()
        // Floor and wall go first, so the final `distinctBy` keeps them over any later item with
        // the same id.
        repaired += floor.asOwned()
        repaired += wall.asOwned()
        uniqueGoods.forEach { item ->
            when {
                // Surfaces in the snapshot are skipped because the resolved floor and wall were
                // already added.
                item.typeId == 2 ||
                    item.typeId == 3 -> Unit

                // Type 1 items other than id 1 are kept without any validity check.
                item.typeId == 1 && item.id != 1L ->
                    repaired += item.asOwned()

                isValidRoomItem(item) -> repaired += item.asOwned()

                else -> {
                    // The replacement must have the same id and is looked up in the cache before
                    // the defaults. It must itself pass `isValidRoomItem`.
                    val replacement = sequenceOf(cacheById[item.id], defaultById[item.id])
                        .filterNotNull()
                        .firstOrNull(HomeFurnitureResolver::isValidRoomItem)
                    if (replacement != null) {
                        repaired += replacement.asOwned()
                        repairs += HomeFurnitureRepair(
                            HomeFurnitureRepair.Type.FURNITURE_REPLACED,
                            item.id
                        )
                    } else {
                        repairs += HomeFurnitureRepair(
                            HomeFurnitureRepair.Type.FURNITURE_REMOVED,
                            item.id
                        )
                    }
                }
            }
        }
        return source.copy(
            goods = repaired.distinctBy { it.id }
        )
    }

    fun resolve(
        serverData: HomeFurnitureBean?,
        cacheData: HomeFurnitureBean?,
        defaultData: HomeFurnitureBean
    ): ResolvedHomeFurniture {
        // The default is the last fallback and the source of surfaces, so its house must be valid
        // before anything else runs.
        require(hasValidHouse(defaultData)) {
            "Bundled home furniture has an invalid house"
        }
        // Candidates are tried in priority order: server, then cache, then the bundled default.
        val sourceCandidate = listOf(
            serverData to HomeFurnitureSource.SERVER,
            cacheData to HomeFurnitureSource.CACHE,
            defaultData to HomeFurnitureSource.BUNDLED_DEFAULT,
        ).first { (bean, type) ->
            if (bean == null) {
                false
            } else if (type == HomeFurnitureSource.BUNDLED_DEFAULT) {
                // The default is accepted without a second check because it already passed the
                // `require` above.
                true
            } else {
                hasValidHouse(bean)
            }
        }
        // `!!` holds because `first` only returns a pair whose bean is non-null, and the non-null
        // default always matches.
        val source = sourceCandidate.first!!
        var sourceType = sourceCandidate.second
        val repairs = mutableListOf<HomeFurnitureRepair>()
        val repaired = repairSnapshot(source, cacheData, defaultData, repairs)
        val plan = repaired.toHomeFurnitureRenderPlan()
        // The repaired snapshot must still yield a room shell, or `resolve` throws.
        require(plan.roomShell != null) {
            "Resolved home furniture has no valid room shell"
        }
        if (repairs.isNotEmpty()) {
            // For example, a server snapshot whose wall was replaced becomes `SERVER_REPAIRED`. A
            // repaired default stays `BUNDLED_DEFAULT`.
            sourceType = when (sourceType) {
                HomeFurnitureSource.SERVER -> HomeFurnitureSource.SERVER_REPAIRED
                HomeFurnitureSource.CACHE -> HomeFurnitureSource.CACHE_REPAIRED
                else -> HomeFurnitureSource.BUNDLED_DEFAULT
            }
        }
        return ResolvedHomeFurniture(
            data = repaired,
            renderPlan = plan,
            source = sourceType,
            repairs = repairs
        )
    }
}
