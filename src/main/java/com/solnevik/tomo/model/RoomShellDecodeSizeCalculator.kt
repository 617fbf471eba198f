/*
 * Works out the pixel size at which to decode a room shell image: it keeps the source size when
 * the longer side fits the limit, and otherwise shrinks both sides by one shared factor.
 */
package com.solnevik.tomo.model

object RoomShellDecodeSizeCalculator {
    fun calculate(
        sourceWidth: Int,
        sourceHeight: Int,
        maxLongEdge: Int,
    ): RoomShellDecodeSize {
        require(sourceWidth > 0 && sourceHeight > 0) {
            "Room shell source dimensions must be positive"
        }
        require(maxLongEdge > 0) {
            "Room shell max long edge must be positive"
        }

        val longEdge = maxOf(sourceWidth, sourceHeight)
        if (longEdge <= maxLongEdge) {
            return RoomShellDecodeSize(
                width = sourceWidth,
                height = sourceHeight,
            )
        }

        // Example: a 4000x2000 source with a limit of 2048 gives a scale of 0.512 and a size of
        // 2048x1024. Truncating to Int can lose a pixel, and coerceAtLeast stops a very thin side
        // from becoming 0.
        val scale = maxLongEdge.toDouble() / longEdge.toDouble()
        return RoomShellDecodeSize(
            width = (sourceWidth * scale).toInt().coerceAtLeast(1),
            height = (sourceHeight * scale).toInt().coerceAtLeast(1),
        )
    }
}
