/*
 * Holds what is needed to place one piece of furniture on a grid: cell position and size, plane,
 * layer role, rotation, stacking order, fallback color, label, permission flags and optional cover
 * sources with opacity and tiling.
 */
package com.solnevik.tomo.model

import android.graphics.Bitmap
import android.graphics.Color
import com.solnevik.tomo.view.FurnitureCoverView as CoverViewProvider

/**
 * canDecorate defaults to whatever canMove is given, so passing canMove = false also makes the
 * piece undecoratable unless canDecorate is set explicitly.
 */
data class FurnitureGridSpec(
    val id: Long,
    val position: GridPosition,
    val size: GridSize,
    val type: FurnitureType = FurnitureType.NORMAL,
    val placementPlane: FurniturePlacementPlane = FurniturePlacementPlane.Floor,
    val layerRole: FurnitureLayerRole = FurnitureLayerRole.Furniture,
    val rotation: Float = 0f,
    val zIndex: Int = 1,
    val color: Int = Color.GRAY,
    val label: String = "",
    val canMove: Boolean = true,
    val canDecorate: Boolean = canMove,
    val canRecall: Boolean = true,
    val coverBitmap: Bitmap? = null,
    val coverImage: Any? = null,
    val coverViewProvider: CoverViewProvider? = null,
    /** 贴图透明度；默认 1f */
    val coverImageOpacity: Float = 1f,
    /** true = 贴图平铺（tile 重复）。默认 false */
    val coverImageTiling: Boolean = false,
)
