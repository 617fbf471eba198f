/*
 * A ConstraintLayout that carries the IShadowView shadow, stroke, content colour and corner and
 * edge shape API by forwarding every IShadowView member to one ShadowViewDelegate built from the
 * same Context and AttributeSet. The layout keeps no shape or colour state of its own: each getter
 * reads the delegate and each setter writes it, so the delegate is the single source of truth.
 * During construction the delegate is created first, and then the init block calls the overridable
 * init(), which hands this layout to the delegate through into(this). After that, callers change
 * the look through the property setters or the chainable set* methods, and setup() is passed
 * straight through.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType

open class ShadowConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,attrs,defStyleAttr), IShadowView {
    /**
     * The delegate must stay declared above the init block, because Kotlin runs property
     * initializers and init blocks in source order. If this line moved below, into(this) would run
     * against a delegate that is still null and throw during construction.
     */
    private val delegate : ShadowViewDelegate = ShadowViewDelegate(context, attrs)

    /**
     * This runs after the ConstraintLayout super constructor and after the delegate exists.
     */
    init {
        init()
    }

    /**
     * This is called from the constructor, so an override runs before the subclass's own property
     * initializers, and those fields still hold default values. An override that does not call
     * super.init() skips into(this), and the delegate never receives this layout as its target.
     */
    protected open fun init() {
        into(this)
    }

    /**
     * The property setter and setAutoInset both forward to the delegate, so reading this back
     * reflects whichever of them was called last only to the extent the delegate shares one field.
     */
    override var autoInset: Boolean
        get() = delegate.autoInset
        set(value) {
            delegate.autoInset = value
        }
    /**
     * The edge and corner values are read-only here and can only be changed through the matching
     * set* methods. They are nullable, and no default is supplied at this level.
     */
    override val bottomEdge: EdgeTreatment?
        get() = delegate.bottomEdge

    override val bottomLeftCorner: CornerTreatment?
        get() = delegate.bottomLeftCorner

    /**
     * Corner sizes are plain Float values taken from the delegate; the CornerSize overloads of the
     * setters are the only way to pass a non-Float size.
     */
    override val bottomLeftCornerSize: Float
        get() = delegate.bottomLeftCornerSize

    override val bottomRightCorner: CornerTreatment?
        get() = delegate.bottomRightCorner

    override val bottomRightCornerSize: Float
        get() = delegate.bottomRightCornerSize

    override var contentColor: Int
        get() = delegate.contentColor
        set(value) {
            delegate.contentColor = value
        }

    /**
     * The dirty flags pass through unchanged, and no code in this class sets or clears them.
     */
    override var contentColorDirty: Boolean
        get() = delegate.contentColorDirty
        set(value) {
            delegate.contentColorDirty = value
        }

    override var contentColorDisable: Int
        get() = delegate.contentColorDisable
        set(value) {
            delegate.contentColorDisable = value
        }

    /**
     * The colour, disabled colour and state colour variants are three separate delegate values,
     * each forwarded on its own with no fallback between them here.
     */
    override var contentColorState: Int
        get() = delegate.contentColorState
        set(value) {
            delegate.contentColorState = value
        }

    override val leftEdge: EdgeTreatment?
        get() = delegate.leftEdge

    override var renderMode: Int
        get() = delegate.renderMode
        set(value) {
            delegate.renderMode = value
        }

    override val rightEdge: EdgeTreatment?
        get() = delegate.rightEdge

    override var shadowColour: Int
        get() = delegate.shadowColour
        set(value) {
            delegate.shadowColour = value
        }

    /**
     * Elevation and the two offsets are Float values, forwarded with no clamping or unit
     * conversion in this class, so any range checks rest with the delegate.
     */
    override var shadowElevation: Float
        get() = delegate.shadowElevation
        set(value) {
            delegate.shadowElevation = value
        }

    override var shadowEnable: Boolean
        get() = delegate.shadowEnable
        set(value) {
            delegate.shadowEnable = value
        }

    override var shadowFollowContent: Boolean
        get() = delegate.shadowFollowContent
        set(value) {
            delegate.shadowFollowContent = value
        }

    override var shadowOffsetX: Float
        get() = delegate.shadowOffsetX
        set(value) {
            delegate.shadowOffsetX = value
        }

    override var shadowOffsetY: Float
        get() = delegate.shadowOffsetY
        set(value) {
            delegate.shadowOffsetY = value
        }

    /**
     * The builder is returned exactly as the delegate holds it, and it may be null.
     */
    override val shapedBuilder: ShapeAppearanceModel.Builder?
        get() = delegate.shapedBuilder

    /**
     * StateType is passed by reference to the delegate, with no validation at this level.
     */
    override var stateType: StateType
        get() = delegate.stateType
        set(value) {
            delegate.stateType = value
        }

    override var strokeColor: Int
        get() = delegate.strokeColor
        set(value) {
            delegate.strokeColor = value
        }

    override var strokeColorDirty: Boolean
        get() = delegate.strokeColorDirty
        set(value) {
            delegate.strokeColorDirty = value
        }

    override var strokeColorDisable: Int
        get() = delegate.strokeColorDisable
        set(value) {
            delegate.strokeColorDisable = value
        }

    override var strokeColorState: Int
        get() = delegate.strokeColorState
        set(value) {
            delegate.strokeColorState = value
        }

    /**
     * The stroke width has normal, disabled and state variants, mirroring the colour triples
     * above, and each is forwarded independently.
     */
    override var strokeWidth: Float
        get() = delegate.strokeWidth
        set(value) {
            delegate.strokeWidth = value
        }

    override var strokeWidthDisable: Float
        get() = delegate.strokeWidthDisable
        set(value) {
            delegate.strokeWidthDisable = value
        }

    override var strokeWidthState: Float
        get() = delegate.strokeWidthState
        set(value) {
            delegate.strokeWidthState = value
        }

    override val topEdge: EdgeTreatment?
        get() = delegate.topEdge

    override val topLeftCorner: CornerTreatment?
        get() = delegate.topLeftCorner

    override val topLeftCornerSize: Float
        get() = delegate.topLeftCornerSize

    override val topRightCorner: CornerTreatment?
        get() = delegate.topRightCorner

    override val topRightCornerSize: Float
        get() = delegate.topRightCornerSize

    /**
     * into can also be called with a View other than this layout, and the delegate then receives
     * that view as its target.
     */
    override fun into(target: View) {
        delegate.into(target)
    }

    /**
     * Every set* method returns the IShadowView that the delegate returns, so chained calls
     * continue on that object.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    /**
     * cornerFamily is an Int passed through untouched; this layout does not check it against any
     * set of allowed values.
     */
    override fun setAllCorners(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setAllCorners(cornerFamily, cornerSize)
    }

    override fun setAllCorners(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setAllCorners(cornerTreatment)
    }

    /**
     * This applies one EdgeTreatment for all edges in a single delegate call instead of four
     * separate set*Edge calls.
     */
    override fun setAllEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setAllEdge(edgeTreatment)
    }

    override fun setAutoInset(autoInset: Boolean): IShadowView {
        return delegate.setAutoInset(autoInset)
    }

    override fun setBottomEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setBottomEdge(edgeTreatment)
    }

    /**
     * Each corner has three overloads: family plus Float size, family plus CornerSize, or a
     * ready-made CornerTreatment. All of them forward as-is.
     */
    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCorner(cornerFamily, cornerSize)
    }

    override fun setBottomLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomLeftCorner(cornerTreatment)
    }

    override fun setBottomLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomLeftCornerSize(cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCorner(cornerFamily, cornerSize)
    }

    override fun setBottomRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setBottomRightCorner(cornerTreatment)
    }

    override fun setBottomRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setBottomRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setBottomRightCornerSize(cornerSize)
    }

    override fun setContentColor(color: Int): IShadowView {
        return delegate.setContentColor(color)
    }

    override fun setContentColorDisable(color: Int): IShadowView {
        return delegate.setContentColorDisable(color)
    }

    override fun setContentColorState(color: Int): IShadowView {
        return delegate.setContentColorState(color)
    }

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setLeftEdge(edgeTreatment)
    }

    /**
     * renderMode is forwarded as a raw Int, with no mapping in this class.
     */
    override fun setRenderMode(renderMode: Int): IShadowView {
        return delegate.setRenderMode(renderMode)
    }

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setRightEdge(edgeTreatment)
    }

    override fun setShadowColor(color: Int): IShadowView {
        return delegate.setShadowColor(color)
    }

    override fun setShadowElevation(elevation: Float): IShadowView {
        return delegate.setShadowElevation(elevation)
    }

    override fun setShadowEnable(enable: Boolean): IShadowView {
        return delegate.setShadowEnable(enable)
    }

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        return delegate.setShadowFollowContent(shadowFollowContent)
    }

    override fun setShadowOffsetX(offset: Float): IShadowView {
        return delegate.setShadowOffsetX(offset)
    }

    override fun setShadowOffsetY(offset: Float): IShadowView {
        return delegate.setShadowOffsetY(offset)
    }

    override fun setStateType(stateType: StateType): IShadowView {
        return delegate.setStateType(stateType)
    }

    override fun setStrokeColor(color: Int): IShadowView {
        return delegate.setStrokeColor(color)
    }

    override fun setStrokeColorDisable(color: Int): IShadowView {
        return delegate.setStrokeColorDisable(color)
    }

    override fun setStrokeColorState(color: Int): IShadowView {
        return delegate.setStrokeColorState(color)
    }

    override fun setStrokeWidth(width: Float): IShadowView {
        return delegate.setStrokeWidth(width)
    }

    override fun setStrokeWidthDisable(width: Float): IShadowView {
        return delegate.setStrokeWidthDisable(width)
    }

    override fun setStrokeWidthState(width: Float): IShadowView {
        return delegate.setStrokeWidthState(width)
    }

    override fun setTopEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setTopEdge(edgeTreatment)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCorner(cornerFamily, cornerSize)
    }

    override fun setTopLeftCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopLeftCorner(cornerTreatment)
    }

    override fun setTopLeftCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopLeftCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopLeftCornerSize(cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: Float): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerFamily: Int, cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCorner(cornerFamily, cornerSize)
    }

    override fun setTopRightCorner(cornerTreatment: CornerTreatment): IShadowView {
        return delegate.setTopRightCorner(cornerTreatment)
    }

    override fun setTopRightCornerSize(cornerSize: Float): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    override fun setTopRightCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setTopRightCornerSize(cornerSize)
    }

    /**
     * Nothing in this class calls setup itself, so callers decide when the delegate runs it.
     */
    override fun setup() {
        delegate.setup()
    }
}
