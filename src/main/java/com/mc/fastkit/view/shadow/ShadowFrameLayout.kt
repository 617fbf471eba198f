/*
 * Makes a FrameLayout act as an IShadowView by holding one ShadowViewDelegate and forwarding every
 * property and method of that interface to it. The delegate is built from the same Context and
 * AttributeSet as the layout, and the constructor then binds it to this view through init() and
 * into(this). The layout itself keeps no shadow, stroke, color or shape state: every getter reads
 * the delegate on each call and every setter writes straight to it, so there is a single source
 * for these values. Changing how shadows, strokes or shapes behave means changing
 * ShadowViewDelegate, not this class.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.view.StateType

open class ShadowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IShadowView {

    /**
     * Declared above the init block on purpose. Kotlin runs property initializers and init blocks
     * in source order, so the delegate must already exist when init() calls into(this). If it were
     * declared after the init block, it would still be null at that call.
     */
    private val delegate = ShadowViewDelegate(context, attrs)

    /**
     * Runs during construction, after FrameLayout's constructor has finished but before any
     * subclass constructor body or subclass property initializer.
     */
    init {
        init()
    }

    /**
     * Open so that subclasses can add their own setup. An override that skips super.init() also
     * skips the into(this) call. Because this method is called from the constructor, an override
     * still sees its own class's properties uninitialized and should not read them.
     */
    protected open fun init() {
        into(this)
    }

    /**
     * Writing this property assigns delegate.autoInset, while setAutoInset calls the delegate's
     * setter method. Both reach the delegate, but whether they do the same extra work depends on
     * ShadowViewDelegate.
     */
    override var autoInset: Boolean
        get() = delegate.autoInset
        set(value) { delegate.autoInset = value }

    /**
     * Edge and corner treatments are read-only here. They change only through the matching set*
     * methods below, which forward to the delegate.
     */
    override val bottomEdge: EdgeTreatment
        get() = delegate.bottomEdge

    override val bottomLeftCorner: CornerTreatment
        get() = delegate.bottomLeftCorner

    /**
     * Corner sizes are read back as plain Float values, even though the setters also accept a
     * CornerSize.
     */
    override val bottomLeftCornerSize: Float
        get() = delegate.bottomLeftCornerSize

    override val bottomRightCorner: CornerTreatment
        get() = delegate.bottomRightCorner

    override val bottomRightCornerSize: Float
        get() = delegate.bottomRightCornerSize

    /**
     * Content and stroke colors each come as a base, Disable and State triple, all stored only in
     * the delegate. This class never chooses between them.
     */
    override var contentColor: Int
        get() = delegate.contentColor
        set(value) { delegate.contentColor = value }

    /**
     * Writable so callers can set the flag directly. This class never reads or changes it itself.
     */
    override var contentColorDirty: Boolean
        get() = delegate.contentColorDirty
        set(value) { delegate.contentColorDirty = value }

    override var contentColorDisable: Int
        get() = delegate.contentColorDisable
        set(value) { delegate.contentColorDisable = value }

    override var contentColorState: Int
        get() = delegate.contentColorState
        set(value) { delegate.contentColorState = value }

    override val leftEdge: EdgeTreatment
        get() = delegate.leftEdge

    /**
     * An Int passed through unchecked, so any value reaches the delegate.
     */
    override var renderMode: Int
        get() = delegate.renderMode
        set(value) { delegate.renderMode = value }

    override val rightEdge: EdgeTreatment
        get() = delegate.rightEdge

    override var shadowColour: Int
        get() = delegate.shadowColour
        set(value) { delegate.shadowColour = value }

    override var shadowElevation: Float
        get() = delegate.shadowElevation
        set(value) { delegate.shadowElevation = value }

    override var shadowEnable: Boolean
        get() = delegate.shadowEnable
        set(value) { delegate.shadowEnable = value }

    override var shadowFollowContent: Boolean
        get() = delegate.shadowFollowContent
        set(value) { delegate.shadowFollowContent = value }

    override var shadowOffsetX: Float
        get() = delegate.shadowOffsetX
        set(value) { delegate.shadowOffsetX = value }

    override var shadowOffsetY: Float
        get() = delegate.shadowOffsetY
        set(value) { delegate.shadowOffsetY = value }

    /**
     * Returns whatever builder the delegate exposes on each read. Whether edits to it change the
     * drawn shape is up to the delegate.
     */
    override val shapedBuilder: ShapeAppearanceModel.Builder
        get() = delegate.shapedBuilder

    /**
     * Stored only in the delegate. This class does not react to a change of state type itself.
     */
    override var stateType: StateType
        get() = delegate.stateType
        set(value) { delegate.stateType = value }

    override var strokeColor: Int
        get() = delegate.strokeColor
        set(value) { delegate.strokeColor = value }

    override var strokeColorDirty: Boolean
        get() = delegate.strokeColorDirty
        set(value) { delegate.strokeColorDirty = value }

    override var strokeColorDisable: Int
        get() = delegate.strokeColorDisable
        set(value) { delegate.strokeColorDisable = value }

    override var strokeColorState: Int
        get() = delegate.strokeColorState
        set(value) { delegate.strokeColorState = value }

    override var strokeWidth: Float
        get() = delegate.strokeWidth
        set(value) { delegate.strokeWidth = value }

    override var strokeWidthDisable: Float
        get() = delegate.strokeWidthDisable
        set(value) { delegate.strokeWidthDisable = value }

    override var strokeWidthState: Float
        get() = delegate.strokeWidthState
        set(value) { delegate.strokeWidthState = value }

    override val topEdge: EdgeTreatment
        get() = delegate.topEdge

    override val topLeftCorner: CornerTreatment
        get() = delegate.topLeftCorner

    override val topLeftCornerSize: Float
        get() = delegate.topLeftCornerSize

    override val topRightCorner: CornerTreatment
        get() = delegate.topRightCorner

    override val topRightCornerSize: Float
        get() = delegate.topRightCornerSize

    /**
     * The constructor already calls this with the layout itself. Calling it again hands the
     * delegate a different or repeated target.
     */
    override fun into(target: View) {
        delegate.into(target)
    }

    /**
     * Every set* method below returns whatever the delegate's method returns. In a chained call,
     * the receiver of the next step is therefore decided by ShadowViewDelegate, not by this
     * layout.
     */
    override fun setAllCornerSize(cornerSize: Float): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    /**
     * The CornerSize overload accepts sizes that are not fixed pixel values, such as relative
     * sizes from the Material shape library. The Float overload takes a single number.
     */
    override fun setAllCornerSize(cornerSize: CornerSize): IShadowView {
        return delegate.setAllCornerSize(cornerSize)
    }

    /**
     * cornerFamily is an Int taken as is. No range check happens here, so any value reaches the
     * delegate.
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
     * Takes one EdgeTreatment for all four sides. Each side can also be set separately through its
     * own set*Edge method.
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
     * The corner setters come in three forms: family plus Float size, family plus CornerSize, and
     * a ready CornerTreatment. The same pattern repeats for each of the four corners below.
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

    /**
     * Sets only the base content color. The Disable and State variants have their own setters.
     */
    override fun setContentColor(contentColor: Int): IShadowView {
        return delegate.setContentColor(contentColor)
    }

    override fun setContentColorDisable(contentColorDisable: Int): IShadowView {
        return delegate.setContentColorDisable(contentColorDisable)
    }

    override fun setContentColorState(contentColorState: Int): IShadowView {
        return delegate.setContentColorState(contentColorState)
    }

    override fun setLeftEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setLeftEdge(edgeTreatment)
    }

    /**
     * Like the property, this passes the Int mode to the delegate without validation.
     */
    override fun setRenderMode(renderMode: Int): IShadowView {
        return delegate.setRenderMode(renderMode)
    }

    override fun setRightEdge(edgeTreatment: EdgeTreatment): IShadowView {
        return delegate.setRightEdge(edgeTreatment)
    }

    /**
     * The setter is spelled setShadowColor while the property is spelled shadowColour. Both
     * forward to the delegate.
     */
    override fun setShadowColor(shadowColor: Int): IShadowView {
        return delegate.setShadowColor(shadowColor)
    }

    override fun setShadowElevation(shadowElevation: Float): IShadowView {
        return delegate.setShadowElevation(shadowElevation)
    }

    override fun setShadowEnable(shadowEnable: Boolean): IShadowView {
        return delegate.setShadowEnable(shadowEnable)
    }

    override fun setShadowFollowContent(shadowFollowContent: Boolean): IShadowView {
        return delegate.setShadowFollowContent(shadowFollowContent)
    }

    /**
     * Offsets are Floats passed unchanged, so negative values reach the delegate as they are.
     */
    override fun setShadowOffsetX(shadowOffsetX: Float): IShadowView {
        return delegate.setShadowOffsetX(shadowOffsetX)
    }

    override fun setShadowOffsetY(shadowOffsetY: Float): IShadowView {
        return delegate.setShadowOffsetY(shadowOffsetY)
    }

    /**
     * The setter form of stateType, so it can be used in a chain.
     */
    override fun setStateType(stateType: StateType): IShadowView {
        return delegate.setStateType(stateType)
    }

    override fun setStrokeColor(strokeColor: Int): IShadowView {
        return delegate.setStrokeColor(strokeColor)
    }

    override fun setStrokeColorDisable(strokeColorDisable: Int): IShadowView {
        return delegate.setStrokeColorDisable(strokeColorDisable)
    }

    override fun setStrokeColorState(strokeColorState: Int): IShadowView {
        return delegate.setStrokeColorState(strokeColorState)
    }

    /**
     * Sets only the base stroke width. Disable and State widths are set separately, and no bounds
     * check is done here.
     */
    override fun setStrokeWidth(strokeWidth: Float): IShadowView {
        return delegate.setStrokeWidth(strokeWidth)
    }

    override fun setStrokeWidthDisable(strokeWidthDisable: Float): IShadowView {
        return delegate.setStrokeWidthDisable(strokeWidthDisable)
    }

    override fun setStrokeWidthState(strokeWidthState: Float): IShadowView {
        return delegate.setStrokeWidthState(strokeWidthState)
    }

    /**
     * Sets only the top side. The other sides are unaffected unless setAllEdge is used.
     */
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
     * This class never calls setup(), not even from the constructor, so applying the configured
     * values relies on callers or on the delegate itself.
     */
    override fun setup() {
        delegate.setup()
    }
}
