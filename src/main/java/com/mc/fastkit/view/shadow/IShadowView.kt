/*
 * Describes a view whose look is a Material shape with per-state content and stroke colors, stroke
 * widths and a shadow. Settings live in properties; the default chaining setters write them and
 * return this, while shape edits go to shapedBuilder. Changing a content or stroke color, or the
 * state type, raises a dirty flag that asks the next setup to rebuild that color list, so a run of
 * setters should end in setup or into. Nothing here draws; the implementing view does that when
 * the settings are applied.
 */
package com.mc.fastkit.view.shadow

import android.view.View
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType

/**
 * A view drawn with a MaterialShapeDrawable: shape, content/stroke colors per state and a compat
 * shadow. The chaining setters only change the settings; call [setup] (or [into]) to apply them.
 */
interface IShadowView {

    /**
     * The Android state that shows the State values; setStateType also marks both color lists
     * dirty.
     */
    var stateType: StateType
    /**
     * Content color, stroke color and stroke width each come as a triple: the normal value, the
     * State value and the Disable value.
     */
    var contentColor: Int
    var contentColorState: Int
    var contentColorDisable: Int
    var strokeColor: Int
    var strokeColorState: Int
    var strokeColorDisable: Int
    var strokeWidth: Float
    var strokeWidthState: Float
    var strokeWidthDisable: Float
    var shadowEnable: Boolean
    /**
     * Spelled shadowColour here, while its setter is named setShadowColor.
     */
    var shadowColour: Int
    var shadowElevation: Float
    var shadowOffsetY: Float
    var shadowOffsetX: Float
    var shadowFollowContent: Boolean
    var autoInset: Boolean

    /**
     * 0 draws into the background, anything else into the foreground
     */
    var renderMode: Int

    /**
     * These are read-only here; corner changes go through the setters below, which write to
     * shapedBuilder.
     */
    val topLeftCornerSize: Float
    val topRightCornerSize: Float
    val bottomLeftCornerSize: Float
    val bottomRightCornerSize: Float

    val topLeftCorner: CornerTreatment?
    val topRightCorner: CornerTreatment?
    val bottomLeftCorner: CornerTreatment?
    val bottomRightCorner: CornerTreatment?

    val leftEdge: EdgeTreatment?
    val topEdge: EdgeTreatment?
    val rightEdge: EdgeTreatment?
    val bottomEdge: EdgeTreatment?

    /**
     * Builder of the shape; its edits show after the next [setup]
     */
    val shapedBuilder: ShapeAppearanceModel.Builder?

    /**
     * Set when a content color changed, so the color list is rebuilt on the next [setup]
     */
    var contentColorDirty: Boolean

    /**
     * Set when a stroke color changed, so the color list is rebuilt on the next [setup]
     */
    var strokeColorDirty: Boolean

    /**
     * Applies the settings to the last target
     */
    fun setup()

    /**
     * Applies the settings to [target]
     */
    fun into(target: View)

    /**
     * Both color lists depend on which state the State color answers to, so both are marked dirty
     * even though no color changed.
     */
    fun setStateType(stateType: StateType): IShadowView {
        this.stateType = stateType
        contentColorDirty = true
        strokeColorDirty = true
        return this
    }

    /**
     * Each content color setter raises only contentColorDirty, so the stroke list is left as it
     * is.
     */
    fun setContentColor(color: Int): IShadowView {
        contentColor = color
        contentColorDirty = true
        return this
    }

    fun setContentColorState(color: Int): IShadowView {
        contentColorState = color
        contentColorDirty = true
        return this
    }

    fun setContentColorDisable(color: Int): IShadowView {
        contentColorDisable = color
        contentColorDirty = true
        return this
    }

    /**
     * Each stroke color setter raises only strokeColorDirty, so the content list is left as it is.
     */
    fun setStrokeColor(color: Int): IShadowView {
        strokeColor = color
        strokeColorDirty = true
        return this
    }

    fun setStrokeColorState(color: Int): IShadowView {
        strokeColorState = color
        strokeColorDirty = true
        return this
    }

    fun setStrokeColorDisable(color: Int): IShadowView {
        strokeColorDisable = color
        strokeColorDirty = true
        return this
    }

    /**
     * Width setters only store the value and raise no dirty flag, since widths are not part of the
     * color lists.
     */
    fun setStrokeWidth(width: Float): IShadowView {
        strokeWidth = width
        return this
    }

    fun setStrokeWidthState(width: Float): IShadowView {
        strokeWidthState = width
        return this
    }

    fun setStrokeWidthDisable(width: Float): IShadowView {
        strokeWidthDisable = width
        return this
    }

    /**
     * The shadow setters only store values; none of them marks a color list dirty.
     */
    fun setShadowEnable(enable: Boolean): IShadowView {
        shadowEnable = enable
        return this
    }

    fun setShadowColor(color: Int): IShadowView {
        shadowColour = color
        return this
    }

    fun setShadowElevation(elevation: Float): IShadowView {
        shadowElevation = elevation
        return this
    }

    fun setShadowOffsetX(offset: Float): IShadowView {
        shadowOffsetX = offset
        return this
    }

    fun setShadowOffsetY(offset: Float): IShadowView {
        shadowOffsetY = offset
        return this
    }

    fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        this.shadowFollowContent = shadowFollowContent
        return this
    }

    fun setAutoInset(autoInset: Boolean): IShadowView {
        this.autoInset = autoInset
        return this
    }

    fun setRenderMode(renderMode: Int): IShadowView {
        this.renderMode = renderMode
        return this
    }

    /**
     * Every shape setter goes through shapedBuilder?., so while it is null the call does nothing
     * except return this.
     */
    fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        shapedBuilder?.setAllCorners(cornerFamily, cornerSize)
        return this
    }

    /**
     * Sets the family through the float form, then replaces the 0 size of every corner with
     * cornerSize, so the result matches the per-corner family and CornerSize setters.
     */
    fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setAllCorners(cornerFamily, 0f)?.setAllCornerSizes(cornerSize)
        return this
    }

    /**
     * Replaces only the treatment of each corner; the corner sizes stay as they were.
     */
    fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        shapedBuilder?.setAllCorners(cornerTreatment)
        return this
    }

    /**
     * Changes only the sizes; the corner families and treatments stay as they are.
     */
    fun setAllCornerSize(cornerSize: Float): IShadowView {
        shapedBuilder?.setAllCornerSizes(cornerSize)
        return this
    }

    fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setAllCornerSizes(cornerSize)
        return this
    }

    /**
     * Each corner has the same four forms as the all-corner setters: family with a float size,
     * family with a CornerSize, a ready CornerTreatment, or a size alone.
     */
    fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        shapedBuilder?.setTopLeftCorner(cornerFamily, cornerSize)
        return this
    }

    fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setTopLeftCorner(cornerFamily, cornerSize)
        return this
    }

    fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        shapedBuilder?.setTopLeftCorner(cornerTreatment)
        return this
    }

    fun setTopLeftCornerSize(cornerSize: Float): IShadowView {
        shapedBuilder?.setTopLeftCornerSize(cornerSize)
        return this
    }

    fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setTopLeftCornerSize(cornerSize)
        return this
    }

    fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        shapedBuilder?.setTopRightCorner(cornerFamily, cornerSize)
        return this
    }

    fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setTopRightCorner(cornerFamily, cornerSize)
        return this
    }

    fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        shapedBuilder?.setTopRightCorner(cornerTreatment)
        return this
    }

    fun setTopRightCornerSize(cornerSize: Float): IShadowView {
        shapedBuilder?.setTopRightCornerSize(cornerSize)
        return this
    }

    fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setTopRightCornerSize(cornerSize)
        return this
    }

    fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        shapedBuilder?.setBottomLeftCorner(cornerFamily, cornerSize)
        return this
    }

    fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setBottomLeftCorner(cornerFamily, cornerSize)
        return this
    }

    fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        shapedBuilder?.setBottomLeftCorner(cornerTreatment)
        return this
    }

    fun setBottomLeftCornerSize(cornerSize: Float): IShadowView {
        shapedBuilder?.setBottomLeftCornerSize(cornerSize)
        return this
    }

    fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setBottomLeftCornerSize(cornerSize)
        return this
    }

    fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        shapedBuilder?.setBottomRightCorner(cornerFamily, cornerSize)
        return this
    }

    fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setBottomRightCorner(cornerFamily, cornerSize)
        return this
    }

    fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        shapedBuilder?.setBottomRightCorner(cornerTreatment)
        return this
    }

    fun setBottomRightCornerSize(cornerSize: Float): IShadowView {
        shapedBuilder?.setBottomRightCornerSize(cornerSize)
        return this
    }

    fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView {
        shapedBuilder?.setBottomRightCornerSize(cornerSize)
        return this
    }

    /**
     * Edge treatments change the sides of the shape, not its corners; like the corner setters,
     * they do nothing while shapedBuilder is null.
     */
    fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView {
        shapedBuilder?.setAllEdges(edgeTreatment)
        return this
    }

    fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        shapedBuilder?.setLeftEdge(edgeTreatment)
        return this
    }

    fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView {
        shapedBuilder?.setTopEdge(edgeTreatment)
        return this
    }

    fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        shapedBuilder?.setRightEdge(edgeTreatment)
        return this
    }

    fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView {
        shapedBuilder?.setBottomEdge(edgeTreatment)
        return this
    }
}
