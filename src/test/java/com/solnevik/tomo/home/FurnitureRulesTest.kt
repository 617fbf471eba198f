/*
 * Unit tests of the room's furniture model, run on the plain JVM. A shared house and a few item
 * builders feed the resolver, which picks the server snapshot, the cache or the bundled default
 * and repairs it into a render plan. The one-click decoration and house-type functions merge a
 * shared layout, or a house's included goods, with the catalog and the user's items. The last
 * tests cover the projection, the shell transform, and the reconciliation that sorts furniture ids
 * by what changed between two lists.
 */
package com.solnevik.tomo.home

import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureTransform
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.House
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.model.HomeFurnitureRepair.Type
import com.solnevik.tomo.model.HomeFurnitureResolver
import com.solnevik.tomo.model.HomeFurnitureSource
import com.solnevik.tomo.model.RoomProjection
import com.solnevik.tomo.model.RoomShellSpec
import com.solnevik.tomo.model.RoomShellTransformCalculator
import com.solnevik.tomo.model.Vector3
import com.solnevik.tomo.model.forMatchState
import com.solnevik.tomo.model.planFurnitureReconciliation
import com.solnevik.tomo.model.resolveOneClickDecorationPlan
import com.solnevik.tomo.model.toHomeFurnitureRenderPlan
import com.solnevik.tomo.model.toHouseTypeDecorationPlan
import com.solnevik.tomo.model.toHouseTypeSurfacePlan
import com.solnevik.tomo.model.withHouseTypeDefaultSurfaces
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The furniture rules of the room: which snapshot and items are rendered, how a shared decoration
 * and a house type become a plan, and where the room and its shell land on screen.
 */
class FurnitureRulesTest {

    /**
     * The house every snapshot shares; as the noShell case shows, a null roof image makes it
     * unusable as a shell.
     */
    private val house = House(house = "front.png", id = 7, length = 8, width = 8, height = 6, pointX = 10, pointY = 20,
        roofImg = "roof.png", wholeLength = 100, wholeWidth = 200, cellSize = 40, showWidth = 420)
    /**
     * The surface plan reads typeId 2 as the floor and typeId 3 as the wall. The wall's img holds
     * the left and right images joined by a comma.
     */
    private val floor = FurnitureItem(id = 2, img = "floor.png", typeId = 2)
    private val wall = FurnitureItem(id = 3, img = "left.png,right.png", typeId = 3)
    /**
     * The only item with typeId 9; forMatchState(false) leaves it out of the room items.
     */
    private val pet = FurnitureItem(id = 1, typeId = 9, transform = FurnitureTransform(1, 1, 1))
    /**
     * A chair placed at x 1 with a 2×2×2 transform by default; passing null gives a chair with no
     * placement.
     */
    private fun chair(id: Long, t: FurnitureTransform? = FurnitureTransform(2, 2, 2, x = 1)) =
        FurnitureItem(id = id, img = "chair.png", typeId = 5, transform = t)

    @Test
    fun resolverKeepsAValidSnapshotAndRepairsOrDropsTheRest() {
        val default = HomeFurnitureBean(listOf(floor, wall, pet), house)
        // The server list has no floor, repeats chair 20, and has chairs 21 and 22 without
        // transforms.
        val server = HomeFurnitureBean(listOf(wall, pet, chair(20), chair(21, null), chair(22, null), chair(20)), house)
        val cache = HomeFurnitureBean(listOf(chair(21)), house)

        // The floor comes from the default (FLOOR_REPLACED), and chair 21 takes the cached chair
        // with its transform (FURNITURE_REPLACED). Chair 22 has a transform nowhere, so it is
        // removed. The repeated 20 appears once, and the floor leads the server's order, giving 2,
        // 3, 1, 20, 21.
        val resolved = HomeFurnitureResolver.resolve(server, cache, default)
        assertEquals(HomeFurnitureSource.SERVER_REPAIRED, resolved.source)
        assertEquals(listOf(Type.FLOOR_REPLACED, Type.FURNITURE_REPLACED, Type.FURNITURE_REMOVED), resolved.repairs.map { it.type })
        assertEquals(listOf(2L, 3L, 1L, 20L, 21L), resolved.data.goods!!.map { it.id })
        assertTrue(resolved.data.goods!!.all { it.isHave })
        val plan = resolved.renderPlan
        // The grid takes the house's length, width and height: 8, 8 and 6 cells.
        assertEquals(listOf(8, 8, 6), listOf(plan.roomGrid.widthCells, plan.roomGrid.depthCells, plan.roomGrid.heightCells))
        assertEquals("left.png" to "right.png", plan.leftWallImage to plan.rightWallImage)
        // Floor and wall become surfaces, so only the three placed items reach roomItems.
        assertEquals(listOf(1L, 20L, 21L), plan.roomItems.map { it.id })
        // When unmatched, item 1 is dropped; when matched, the very same plan instance comes back.
        assertEquals(listOf(20L, 21L), plan.forMatchState(false).roomItems.map { it.id })
        assertSame(plan, plan.forMatchState(true))

        // A snapshot without a usable house gives way to the cache, then to the bundled default.
        val noShell = server.copy(house = house.copy(roofImg = null))
        assertEquals(HomeFurnitureSource.CACHE_REPAIRED, HomeFurnitureResolver.resolve(noShell, cache, default).source)
        assertEquals(HomeFurnitureSource.BUNDLED_DEFAULT, HomeFurnitureResolver.resolve(noShell, null, default).source)
        // A snapshot that has a floor but no wall cannot produce a render plan.
        assertThrows(IllegalArgumentException::class.java) { HomeFurnitureBean(listOf(floor), house).toHomeFurnitureRenderPlan() }
    }

    @Test
    fun oneClickDecorationTakesTheSharedPlacementOverTheCatalog() {
        // The catalog copy of chair 20 carries the name, the image and a full 4×4×4 size.
        val catalogChair = chair(20, FurnitureTransform(length = 4, width = 4, height = 4)).copy(name = "Chair", img = "catalog.png")
        val shared = HomeFurnitureBean(listOf(pet, chair(20, FurnitureTransform(length = 0, width = 6, height = 0, x = 3, y = 1, z = 2)).copy(img = ""),
            chair(30).copy(isSystem = true), chair(40)), house)
        val houses = listOf(FurnitureHouseItem(id = 7))

        // Only id 20 is owned, yet the pet and the system chair also count as had; chair 40 does
        // not.
        val plan = shared.resolveOneClickDecorationPlan(setOf(20L), listOf(catalogChair), houses)
        val (p, c, system, other) = plan.furniture.goods!!
        assertEquals(listOf(true, true, true, false), listOf(p, c, system, other).map { it.isHave })
        assertEquals("Chair" to "catalog.png", c.name to c.img)
        // In the merged transform, zero sizes are filled from the catalog (length 4, height 4),
        // while the shared width 6 and the position 3, 1, 2 are kept.
        assertEquals(FurnitureTransform(length = 4, width = 6, height = 4, x = 3, y = 1, z = 2), c.transform)
        assertSame(houses[0], plan.houseCatalogItem)
        // With nothing owned, no catalog and no houses, the call throws.
        assertThrows(IllegalArgumentException::class.java) { shared.resolveOneClickDecorationPlan(emptySet(), emptyList(), emptyList()) }
    }

    @Test
    fun houseTypePlanGivesGridShellAndDefaultSurfaces() {
        val item = FurnitureHouseItem(id = 7, name = "Loft", price = 200, tinyImg = "t.png", length = 8, width = 10, height = 6,
            groundImg = "front.png", roofImg = "roof.png", wholeLength = 100, wholeWidth = 200, pointX = 10, pointY = 20,
            includeGoods = listOf(floor, wall, chair(20)))
        // owned = true marks the plan as owned; leaving it out gives false, as checked below.
        val plan = item.toHouseTypeDecorationPlan(owned = true)
        assertEquals(listOf(7, 200), listOf(plan.houseId, plan.price))
        assertTrue(plan.isOwned)
        // Grid width is the item's width, 10, and grid depth is its length, 8.
        assertEquals(10 to 8, plan.roomGrid.widthCells to plan.roomGrid.depthCells)
        assertEquals("front.png", plan.roomShell!!.frameUrl)
        // A pointX of 500 gives no shell, where 10 does.
        assertNull(item.copy(pointX = 500).toHouseTypeDecorationPlan().roomShell)
        assertFalse(item.toHouseTypeDecorationPlan().isOwned)

        val mine = listOf(FurnitureItem(id = 12, typeId = 2, img = "old.png"), chair(21))
        // The user's old floor 12 gives way to the house's floor 2, and the wall 3 is added after
        // chair 21. Both defaults come back owned and placed in the room.
        val withDefaults = mine.withHouseTypeDefaultSurfaces(plan)
        assertEquals(listOf(21L, 2L, 3L), withDefaults.map { it.id })
        assertTrue(withDefaults.drop(1).all { it.isHave && it.roomHave })
        val surfaces = withDefaults.toHouseTypeSurfacePlan()
        assertEquals(listOf(2L, 3L), listOf(surfaces.floorItem.id, surfaces.wallItem.id))
        // The right wall image is the part after the comma in the wall's img.
        assertEquals("right.png", surfaces.rightWallImage)
        // A list with no wall item cannot produce a surface plan.
        assertThrows(IllegalArgumentException::class.java) { mine.toHouseTypeSurfacePlan() }
    }

    @Test
    fun projectionAndShellTransformPinTheBackFloorCorner() {
        // The x unit vector projects to √2/2 ≈ 0.7071 across and 1/√6 ≈ 0.4082 down; adding height
        // moves the point up the screen, so its y becomes smaller.
        val p = RoomProjection.project(Vector3(1f, 0f, 0f))
        assertEquals(0.7071f, p.x, 1e-3f)
        assertEquals(0.4082f, p.y, 1e-3f)
        assertTrue(RoomProjection.project(Vector3(1f, 1f, 0f)).y < p.y)

        val spec = RoomShellSpec(7, "front.png", "roof.png", 200, 100, 40f, 30f, 10f, 420f)
        val t = RoomShellTransformCalculator.calculate(spec, 400, 200, 8f, 8f, 0f, 0f, 2f, 100f, 50f)!!
        // The back floor corner of an 8 by 8 room is at -4, 0, -4. The shell point 80, 60 must map
        // onto that corner, projected, scaled by 2 and shifted by 100, 50.
        val corner = RoomProjection.project(Vector3(-4f, 0f, -4f))
        assertEquals(100f + corner.x * 2f, t.mapX(80f), 1e-3f)
        assertEquals(50f + corner.y * 2f, t.mapY(60f), 1e-3f)
        // The shell's scale is 2 × RoomProjection.verticalScale / 20.
        assertEquals(2f * RoomProjection.verticalScale / 20f, t.scale, 1e-5f)
        // With 300 in place of 200 and the last two values set to 0, calculate returns null rather
        // than a transform.
        assertNull(RoomShellTransformCalculator.calculate(spec, 400, 300, 8f, 8f, 0f, 0f, 2f, 0f, 0f))
    }

    @Test
    fun reconcilePlanSortsEachIdByWhatChanged() {
        // Each test item differs from the default only in the arguments it names.
        fun f(id: Int, x: Float = 0f, label: String = "", color: Int = 0) =
            Furniture(id = id, position = Vector3(x, 0f, 0f), width = 1f, height = 1f, depth = 1f, color = color, label = label)
        val current = listOf(f(1), f(2), f(3), f(4), f(5), f(6), f(8))
        // Compared with current: 1 is gone, 7 is new, 2 moved, 3 was relabelled, 4 moved and was
        // relabelled, 5 moved and changed colour, 6 is equal, and 8 was rescaled.
        val incoming = listOf(f(2, x = 1f), f(3, label = "Sofa"), f(4, x = 1f, label = "Bed"), f(5, x = 1f, color = 7), f(6),
            f(7), f(8).apply { scale = 2f })

        val plan = planFurnitureReconciliation(current, incoming)
        assertEquals(setOf(7L), plan.addedIds)
        assertEquals(setOf(1L), plan.removedIds)
        // a new container (other colour) is only a replacement, whatever else changed
        assertEquals(setOf(5L), plan.replacedIds)
        // A scale change counts as a move, so 8 sits with 2 and 4. Item 5 is absent because a
        // replacement is reported only as a replacement.
        assertEquals(setOf(2L, 4L, 8L), plan.movedIds)
        // A label change is an update, so 4 is both moved and updated.
        assertEquals(setOf(3L, 4L), plan.updatedIds)
        assertEquals(setOf(6L), plan.unchangedIds)
    }
}
