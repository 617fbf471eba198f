/*
 * Decides the order in which furniture is layered. Each input's rotated footprint is converted to
 * room-corner coordinates and projected to a point that, together with the carpet and pet flags,
 * forms a FurnitureLayerKey. sort then builds a precedence graph in which floor items are chained
 * in key order and each non-floor item is placed before every non-carpet floor item it lines up
 * with on an axis. A topological sort guided by those keys produces the final list.
 */
package com.solnevik.tomo.model

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object FurnitureLayerResolver {

    /**
     * Largest gap at which two minimum coordinates still count as equal; for example, 1.0005 and
     * 1.0 match.
     */
    private const val COORDINATE_TOLERANCE = 0.001f

    data class ResolvedGeometry(
        val key: FurnitureLayerKey,
        val minBusinessX: Float,
        val minBusinessY: Float
    )

    data class LayerNode<T>(
        val originalIndex: Int,
        val value: T,
        val input: FurnitureLayerInput,
        val geometry: ResolvedGeometry
    )

    private fun resolveGeometry(input: FurnitureLayerInput): ResolvedGeometry {
        // 将旋转后的占地矩形四角换算到以房间角为原点的业务坐标，取各轴最小值。
        val rotation = Math.toRadians(input.rotationDegrees.toDouble())
        val cosValue = cos(rotation).toFloat()
        val sinValue = sin(rotation).toFloat()
        val halfWidth = input.width / 2f
        val halfDepth = input.depth / 2f
        val footprint = listOf(
            -halfWidth to -halfDepth,
            halfWidth to -halfDepth,
            halfWidth to halfDepth,
            -halfWidth to halfDepth
        )
        /**
         * With rotation 0, cos is 1 and sin is 0, so a piece 2 wide and 1 deep spans centerDepth ±
         * 0.5 plus half the room depth on X, and centerX ± 1 plus half the room width on Y.
         */
        val projectedBounds = footprint.map { (localX, localZ) ->
            val businessX =
                input.centerDepth + (localX * sinValue + localZ * cosValue) + input.roomDepth / 2f
            val businessY = input.centerX + (localX * cosValue - localZ * sinValue) + input.roomWidth / 2f
            businessX to businessY
        }
        /**
         * Minimums are taken per axis independently, so for a rotated piece they give the
         * bounding-box corner, which need not be an actual footprint corner.
         */
        val minBusinessX = projectedBounds.minOf { it.first }
        val minBusinessY = projectedBounds.minOf { it.second }
        /**
         * For floor items, half the room size is subtracted back out, returning to the centered
         * frame of centerX and centerDepth; in the zero-rotation example the point is (centerX -
         * 1, centerY, centerDepth - 0.5).
         */
        val point = when (input.placementPlane) {
            // 落地物以占地最小角投影，墙面物以中心点投影。
            FurniturePlacementPlane.Floor -> RoomProjection.project(
                Vector3(
                    minBusinessY - input.roomWidth / 2f,
                    input.centerY,
                    minBusinessX - input.roomDepth / 2f
                )
            )
            FurniturePlacementPlane.LeftWall,
            FurniturePlacementPlane.RightWall -> RoomProjection.project(
                Vector3(input.centerX, input.centerY, input.centerDepth)
            )
        }
        /**
         * Carpets get category 0, so they sort before everything else; pets get role 1, so at
         * equal category and depth they follow other roles. Projected y is the main geometric key,
         * and x breaks ties.
         */
        return ResolvedGeometry(
            key = FurnitureLayerKey(
                categoryPriority = if (input.isCarpet) 0 else 1,
                projectedDepth = point.y,
                rolePriority = if (input.layerRole == FurnitureLayerRole.Pet) 1 else 0,
                secondaryAxis = point.x,
                stableId = input.id
            ),
            minBusinessX = minBusinessX,
            minBusinessY = minBusinessY
        )
    }

    private fun sharesBusinessAxis(
        left: ResolvedGeometry,
        right: ResolvedGeometry
    ): Boolean {
        // 任一业务轴上的最小坐标在容差内重合即视为共轴。
        return abs(left.minBusinessX - right.minBusinessX) <= COORDINATE_TOLERANCE ||
            abs(left.minBusinessY - right.minBusinessY) <= COORDINATE_TOLERANCE
    }

    /**
     * Returns only the key and drops the footprint minimums that sort needs for axis matching.
     */
    fun resolve(input: FurnitureLayerInput): FurnitureLayerKey = resolveGeometry(input).key

    fun <T> sort(values: List<T>, inputSelector: (T) -> FurnitureLayerInput): List<T> {
        val nodes = values.mapIndexed { index, value ->
            val input = inputSelector(value)
            LayerNode(index, value, input, resolveGeometry(input))
        }
        // Both are indexed by position in values; an edge from a to b means a must be emitted
        // before b.
        val outgoingEdges = List(nodes.size) { mutableListOf<Int>() }
        val incomingDegree = IntArray(nodes.size)

        // 落地物按图层键排序，相邻两项之间连边。
        val orderedFloorIndices = nodes.indices
            .filter { nodes[it].input.placementPlane == FurniturePlacementPlane.Floor }
            .sortedWith(compareBy(
                { nodes[it].geometry.key },
                { nodes[it].originalIndex }
            ))
        // With floor keys K1 < K2 < K3, this adds edges K1 to K2 and K2 to K3, which fixes their
        // relative order.
        orderedFloorIndices.zipWithNext().forEach { (previous, following) ->
            outgoingEdges[previous].add(following)
            incomingDegree[following]++
        }

        // 墙面物排在与其共轴的非地毯落地物之前。
        for (furnitureIndex in nodes.indices) {
            val furniture = nodes[furnitureIndex]
            if (furniture.input.placementPlane == FurniturePlacementPlane.Floor) continue
            // Only non-carpet floor items receive these edges. Wall items never gain incoming
            // edges, and floor edges only run forward along the chain, so the graph has no cycle
            // and every value is emitted.
            for (carpetIndex in nodes.indices) {
                val carpet = nodes[carpetIndex]
                if (
                    carpet.input.placementPlane == FurniturePlacementPlane.Floor &&
                    !carpet.input.isCarpet &&
                    sharesBusinessAxis(carpet.geometry, furniture.geometry)
                ) {
                    outgoingEdges[furnitureIndex].add(carpetIndex)
                    // A floor item matched by several wall items counts each of those edges, so it
                    // waits until all of those wall items are out.
                    incomingDegree[carpetIndex]++
                }
            }
        }

        // Starts with every wall item, plus the first chained floor item if no wall item points to
        // it.
        val available = nodes.indices
            .filter { incomingDegree[it] == 0 }
            .toMutableList()
        val orderedValues = mutableListOf<T>()

        // 拓扑排序：每次取图层键最小的无前驱节点。
        while (available.isNotEmpty()) {
            // Ties on the key fall back to the original position; scanning the list on each pass
            // makes the loop quadratic.
            val nextIndex = available.minWithOrNull(compareBy(
                { nodes[it].geometry.key },
                { nodes[it].originalIndex }
            )) ?: break
            available.remove(nextIndex)
            orderedValues.add(nodes[nextIndex].value)
            // A floor item becomes available only after its chain predecessor and every matching
            // wall item have been emitted.
            outgoingEdges[nextIndex].forEach { successor ->
                incomingDegree[successor]--
                if (incomingDegree[successor] == 0) available.add(successor)
            }
        }

        return orderedValues
    }
}
