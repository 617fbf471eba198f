/*
 * Geometry tests of the room model, run under Robolectric, which provides the RectF that bounds
 * come back in. Points go through RoomView.transform3DTo2D. Walls and furniture report screen
 * bounds from the same projection. Furniture boxes, collisions, room limits and stacking are
 * compared with assertPoint's 0.002 tolerance.
 */
package com.solnevik.tomo.home

import android.graphics.RectF
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.model.Vector3
import com.solnevik.tomo.model.Wall
import com.solnevik.tomo.model.WallType
import com.solnevik.tomo.view.RoomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room rules RoomView lays its floor, walls and furniture out by (model/): the isometric
 * projection, the boxes of rotated furniture and their collisions, and stacking.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @Test
    fun theRoomIsProjectedIsometricallyWithFlattenedFloorAndUprightHeight() {
        // Turns a projected point into a list, so it can go through assertPoint.
        fun at(x: Float, y: Float, z: Float) = RoomView.transform3DTo2D(Vector3(x, y, z)).let { listOf(it.x, it.y) }
        // the floor corners of the 14.7 room: a diamond 20.79 wide and 12.09 tall
        assertPoint(listOf(0f, -6.044f), at(-7.35f, 0f, -7.35f))
        assertPoint(listOf(10.395f, 0f), at(7.35f, 0f, -7.35f))
        assertPoint(listOf(0f, 6.044f), at(7.35f, 0f, 7.35f))
        // height goes straight up, one unit a unit
        assertPoint(listOf(0f, -14.544f), at(-7.35f, 8.5f, -7.35f))
        // the north wall spans from the back corner to the right corner, floor to ceiling
        assertRect(RectF(0f, -14.544f, 10.395f, 0f), Wall(1, WallType.NORTH, 14.7f, 14.7f, 8.5f).getCompleteWrapBounds())
        assertPoint(listOf(0f, 4.25f, -7.35f), Wall(1, WallType.NORTH, 14.7f, 14.7f, 8.5f).getCenter().let { listOf(it.x, it.y, it.z) })
        // a furniture box is wrapped with all its faces, its floor print without the height
        val cube = Furniture(1, position = Vector3(0f, 0f, 0f), width = 2f, height = 1f, depth = 2f)
        // For a 2×1×2 cube at the origin, the floor print reaches 1.414 across and 0.822 down; the
        // full wrap adds the height of 1 on top, so -0.822 - 1 = -1.822.
        assertRect(RectF(-1.414f, -1.822f, 1.414f, 0.822f), cube.getCompleteWrapBounds())
        assertRect(RectF(-1.414f, -0.822f, 1.414f, 0.822f), cube.getBounds())
    }

    @Test
    fun rotatedFurnitureTurnsItsBoxAndCollidesByBoxes() {
        // Rotating +x by 90° about y gives -z.
        assertPoint(listOf(0f, 0f, -1f), Vector3(1f, 0f, 0f).rotateAroundY(90f).let { listOf(it.x, it.y, it.z) })
        val sofa = Furniture(1, position = Vector3(1f, 0.5f, 1f), rotation = 90f, width = 2f, height = 1f, depth = 1f)
        // Rotated 90°, the sofa's width of 2 runs along z. So x spans 1 ± 0.5, z spans 1 ± 1, and
        // y runs from the position's 0.5 up by its height of 1.
        val box = sofa.getBoundingBox()
        assertPoint(listOf(0.5f, 0.5f, 0f), listOf(box.min.x, box.min.y, box.min.z))
        assertPoint(listOf(1.5f, 1.5f, 2f), listOf(box.max.x, box.max.y, box.max.z))
        // touching faces collide, a gap or a different height does not
        assertTrue(sofa.collidesWith(Furniture(2, position = Vector3(2f, 0f, 1f), width = 1f, height = 1f, depth = 1f)))
        assertFalse(sofa.collidesWith(Furniture(3, position = Vector3(2.1f, 0f, 1f), width = 1f, height = 1f, depth = 1f)))
        assertFalse(sofa.collidesWith(Furniture(4, position = Vector3(1f, 2f, 1f), width = 1f, height = 1f, depth = 1f)))
        // the room is centred on the origin and its walls count as inside
        assertTrue(Furniture(5, position = Vector3(6.35f, 0f, 0f), width = 2f, height = 1f, depth = 2f).isWithinRoom(14.7f, 14.7f))
        assertFalse(Furniture(6, position = Vector3(6.4f, 0f, 0f), width = 2f, height = 1f, depth = 2f).isWithinRoom(14.7f, 14.7f))
    }

    @Test
    fun stackedFurnitureSitsOnTopOfItsBaseAndMovesBetweenBases() {
        val table = Furniture(1, position = Vector3(1f, 0f, 2f), width = 2f, height = 0.8f, depth = 1f, canBeStackedOn = true)
        val shelf = Furniture(2, position = Vector3(-3f, 0f, 0f), width = 1f, height = 2f, depth = 1f, canBeStackedOn = true)
        val lamp = Furniture(3, position = Vector3(0f, 0f, 0f), width = 0.3f, height = 0.5f, depth = 0.3f, canStack = true)
        // Only an item with canStack may go on one with canBeStackedOn, never the other way round.
        assertTrue(lamp.canStackOn(table))
        assertFalse(table.canStackOn(lamp))
        lamp.stackOn(table)
        // Stacking moves the lamp to the table's x and z, at the table's height of 0.8.
        assertPoint(listOf(1f, 0.8f, 2f), listOf(lamp.position.x, lamp.position.y, lamp.position.z))
        // Restacking on the shelf first detaches the lamp from the table.
        lamp.stackOn(shelf)
        assertSame(shelf, lamp.stackedOn)
        assertTrue(table.stackedFurniture.isEmpty())
        assertEquals(listOf(lamp), shelf.stackedFurniture)
        // The shelf's height of 2 sets the lamp's y, and its x and z follow the shelf.
        assertPoint(listOf(-3f, 2f, 0f), listOf(lamp.getTopCenter().x, lamp.position.y, lamp.position.z))
        lamp.unstack()
        assertTrue(shelf.stackedFurniture.isEmpty())
        assertEquals(2f, lamp.position.y, 0f) // it stays where it was
    }

    /**
     * zip stops at the shorter list, so extra entries on either side go unchecked; both lists
     * appear in the failure message.
     */
    private fun assertPoint(expected: List<Float>, actual: List<Float>) =
        expected.zip(actual).forEach { (e, a) -> assertEquals("$expected vs $actual", e, a, 0.002f) }

    private fun assertRect(expected: RectF, actual: RectF) = assertPoint(
        listOf(expected.left, expected.top, expected.right, expected.bottom), listOf(actual.left, actual.top, actual.right, actual.bottom))
}
