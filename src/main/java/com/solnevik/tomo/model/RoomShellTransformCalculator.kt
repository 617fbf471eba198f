/*
 * Computes the transform that places a loaded room shell image so its back-floor anchor sits on
 * the projected back-left corner of the board. The transform is sized so that one image cell
 * covers one projected tile. It returns null when the loaded size or view scale is not positive,
 * or when the image was resized unevenly.
 */
package com.solnevik.tomo.model

object RoomShellTransformCalculator {
    fun calculate(
        spec: RoomShellSpec,
        loadedWidth: Int,
        loadedHeight: Int,
        boardWidth: Float,
        boardHeight: Float,
        panX: Float,
        panY: Float,
        scale: Float,
        centerX: Float,
        centerY: Float,
    ): RoomShellTransform? {
        if (loadedWidth <= 0 || loadedHeight <= 0 || scale <= 0f) return null

        val widthScale = loadedWidth.toFloat() / spec.sourceWidth.toFloat()
        val heightScale = loadedHeight.toFloat() / spec.sourceHeight.toFloat()
        // The tolerance is 1% of the larger scale. For a 2048x1024 source, a 1024x512 load gives
        // 0.5 and 0.5 and passes, while a 1024x600 load gives 0.5 and about 0.586 and is rejected.
        val scaleTolerance = maxOf(widthScale, heightScale) * 0.01f
        if (kotlin.math.abs(widthScale - heightScale) > scaleTolerance) return null

        val outputCellSize = spec.cellSize * widthScale
        if (outputCellSize <= 0f) return null

        val backTopLeft = RoomProjection.project(Vector3(
            x = -boardWidth / 2f,
            y = 0f,
            z = -boardHeight / 2f,
        ))
        val backLeft = centerX + (panX + backTopLeft.x) * scale
        val backTop = centerY + (panY + backTopLeft.y) * scale
        // This is the view scale times RoomProjection.verticalScale, divided by the loaded cell
        // size in pixels, so one image cell maps onto one board tile.
        val outputTileScale = scale * RoomProjection.verticalScale / outputCellSize

        val anchorX = spec.backFloorX * widthScale
        // The anchor is converted from source pixels to loaded-image pixels before it is scaled,
        // so that translate puts it exactly at (backLeft, backTop).
        val anchorY = spec.backFloorY * heightScale
        return RoomShellTransform(
            scale = outputTileScale,
            translateX = backLeft - anchorX * outputTileScale,
            translateY = backTop - anchorY * outputTileScale,
        )
    }
}
